/*
 * Base RecyclerView adapter for the benefit box lists. It gets its item count from a
 * BenefitBoxPresenter and offers helpers to inflate rows and load thumbnails. The three thumbnail
 * pixel sizes are read once in the constructor from the presenter's context, so the presenter must
 * already have a context at that point.
 */
package com.skt.tlife.ui.fragment.my.benefitbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.skt.common.utility.ViewUtil;
import com.skt.tlife.R;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.ImageManager;

public class BenefitBoxListAdapter extends RecyclerView.Adapter {

    /**
     * Package-private and shared with subclasses; a null presenter makes getItemCount return 0.
     */
    BenefitBoxPresenter presenter;
    private int thumbnailHeight;
    private int thumbnailWidth;
    private int digitalThumbnailWidth;

    public BenefitBoxListAdapter(BenefitBoxPresenter presenter) {
        this.presenter = presenter;
        // Pixel sizes are resolved once from dimension resources and reused for every bind.
        thumbnailWidth = UiUtil.getDimenPixelSize(this.presenter.getContext(), R.dimen.benefitbox_thumnail_width);
        thumbnailHeight = UiUtil.getDimenPixelSize(this.presenter.getContext(), R.dimen.benefitbox_thumnail_height);
        digitalThumbnailWidth = UiUtil.getDimenPixelSize(this.presenter.getContext(), R.dimen.digital_contents_thumnail_width);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Returns null and binds nothing at this level.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

    }

    @Override
    public int getItemCount() {
        return getPresenter() == null ? 0 : getPresenter().getItemCount();
    }

    protected View inflateView(Context aContext, int layout) {
        // Inflates without a parent, so the row's root layout params from XML are not applied.
        return View.inflate(aContext, layout, null);
    }

    protected BenefitBoxPresenter getPresenter() {
        return presenter;
    }

    /**
     * An empty or null url only paints a grey placeholder background and requests no image.
     * Otherwise the background turns white and the image is loaded. When notImageManager is true,
     * it is resized to the fixed thumbnail width and height. When it is false, it goes through the
     * cached path at the digital-content width, passing the cached flag through.
     */
    protected void bindThumbnail(ImageView imageView, String url, boolean notImageManager, boolean cached) {
        if(TextUtils.isEmpty(url)) {
            ViewUtil.setBackgroundRes(imageView, R.color.color_e2e2e2);
        } else {
            ViewUtil.setBackgroundRes(imageView, R.color.color_white);
            if (notImageManager) {
                ImageManager.getInstance(getPresenter().getContext()).displayImageResized(imageView, url, thumbnailWidth, thumbnailHeight);
            } else {
                ImageManager.getInstance(getPresenter().getContext()).displayImageCached(imageView, url, digitalThumbnailWidth, cached);
            }
        }
    }

}
