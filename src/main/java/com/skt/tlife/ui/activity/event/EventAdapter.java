/*
 * Builds one row per event banner. Each row is inflated once through data binding, with its
 * binding kept in the view tag for reuse, its image sized to a fixed ratio of the screen width,
 * and the presenter bound as its click target. Every getView call then tags the image with its row
 * position and starts loading that event's image from its URL.
 */
package com.skt.tlife.ui.activity.event;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.view.ViewGroup;

import com.skt.common.utility.AppUtils;
import com.skt.common.utility.ViewUtil;
import com.skt.core.serverinterface.data.main.event.EventBannerData;
import com.skt.tlife.R;
import com.skt.tlife.databinding.EventItemBinding;
import com.skt.tlife.ui.args.BaseListAdapter;
import com.skt.tlife.ui.args.ImageManager;

public class EventAdapter extends BaseListAdapter<EventBannerData.EventListInfo> {

    // ◆ 멤버 변수 ===================================
    private int               screenWidth;
    private int               imageHeight;
    private EventPresenter    presenter;
    

    // ◆ 함수 구현 ===================================

    //==============================
    // ☞ Constructor Functions.
    //==============================
    public EventAdapter(Context context, EventPresenter presenter) {
        super(context, R.layout.view_event_item);
        
        this.presenter = presenter;
        this.screenWidth = AppUtils.getDisplayWidth(getContext());
        // Integer arithmetic gives a 141:360 height-to-width ratio; for example a 1080-pixel-wide
        // screen gives 1080 * 141 / 360 = 423 pixels, with any remainder dropped.
        this.imageHeight = (screenWidth * 141) / 360; 
    }

    //==============================
    // ☞ Overrided Functions.
    //==============================
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
    	//==============================
    	// reference the item view
    	//==============================
        EventItemBinding binding;

        if (convertView == null) {
        	//------------------------------------------------
        	// create the view  
        	//------------------------------------------------
            binding = DataBindingUtil.inflate(inflater, resourceId, parent, false);
            convertView = binding.getRoot();            
            // The binding goes into the tag so recycled views skip inflation and the else branch
            // can cast it back.
            convertView.setTag(binding);

            //------------------------------------------------
            // 뷰의 세로 사이즈 정보 등록
            //------------------------------------------------
            binding.divider.setVisibility(View.GONE);            
            // Height and presenter are set only when a view is first inflated, because they are
            // the same for every row.
            binding.image.getLayoutParams().height = imageHeight;

            //------------------------------------------------
            // 뷰의 이벤트 리시버 등록
            //------------------------------------------------
            binding.setItem(presenter);
        } else {
        	//------------------------------------------------
        	// get the view
        	//------------------------------------------------
            binding = (EventItemBinding) convertView.getTag();
        }

		//------------------------------------------------
		// 표시하고자 하는 데이터의 존재 여부에 따라 처리  
		//------------------------------------------------
		EventBannerData.EventListInfo data = getItem(position);
		// When getItem gives null, the view is returned as it is, with no new tag or image
		// request.
		if (data != null) {
			// The presenter's onItemClick reads this tag back as the index into its own event
			// list.
			binding.image.setTag(position);
			// Resets the recycled image view using the white color resource before the new image
			// is requested.
			ViewUtil.setImageOrClear(binding.image, R.color.color_white);
			final String url = data.getEventImgUrl();
			ImageManager.getInstance(getContext()).displayImage(binding.image, url, screenWidth);
		}

        return convertView;
    }
    
}
