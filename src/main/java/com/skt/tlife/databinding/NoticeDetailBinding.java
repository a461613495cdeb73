/*
 * Connects the views of the activity_notice_detail layout to a NoticeDetailPresenter so that a tap
 * on the close button reaches the presenter's onLinkClick. The title, date, image, description and
 * title bar views are only looked up by id and are never written here. The constructor maps the
 * tree and calls invalidateAll. setNoticeItem stores the presenter, sets a second dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock, then installs a
 * reused NoticeDetailClickListener on the close button, or null when no presenter is set.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;
import com.skt.tlife.ui.activity.my.notice.NoticeDetailPresenter;

public class NoticeDetailBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titlebar, 2);
        // Slots 2 to 6 are filled by view id; slot 0 is the root and slot 1 the close button.
        sViewsWithIds.put(R.id.mNoticetitleTV, 3);
        sViewsWithIds.put(R.id.mNoticedateTV, 4);
        sViewsWithIds.put(R.id.mNoticeimgIV, 5);
        sViewsWithIds.put(R.id.mNoticeDescTV, 6);
    }
    // views
    public final android.widget.Button closeButton;
    public final android.widget.TextView dateText;
    public final android.widget.TextView descText;
    public final android.widget.ImageView imageView;
    public final android.widget.TextView titleText;
    public final com.skt.tlife.ui.customview.CustomTitleBar titleBar;
    private final android.widget.RelativeLayout rootLayout;
    // variables
    private com.skt.tlife.ui.activity.my.notice.NoticeDetailPresenter noticeItem;
    private com.skt.tlife.databinding.NoticeDetailBinding.NoticeDetailClickListener clickListener;
    // bit flags of bindings waiting to be executed
    private long mDirtyFlags = -1L;

    public NoticeDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 7 covers slots 0 through 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.descText = (android.widget.TextView) bindings[6];
        this.closeButton = (android.widget.Button) bindings[1];
        // Only the close button and the root get their tags reset to null; views found by id keep
        // theirs.
        this.closeButton.setTag(null);
        this.dateText = (android.widget.TextView) bindings[4];
        this.imageView = (android.widget.ImageView) bindings[5];
        this.titleText = (android.widget.TextView) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (com.skt.tlife.ui.customview.CustomTitleBar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced, yet the 0x3 mask in
                // executeBindings still matches 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Only id 1 is accepted; a value that is not a NoticeDetailPresenter fails the cast
            // with ClassCastException, and false marks any other id as unknown to this layout.
            case 1 :
                setNoticeItem((com.skt.tlife.ui.activity.my.notice.NoticeDetailPresenter) variable);
                return true;
            default:
                return false;
        }
    }

    public void setNoticeItem(com.skt.tlife.ui.activity.my.notice.NoticeDetailPresenter NoticeItem) {
        this.noticeItem = NoticeItem;
        synchronized(this) {
            // ORing keeps a pending 0x2, so after invalidateAll and then setNoticeItem the flags
            // are 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * With 0 observed fields passed to the constructor, no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags under the lock makes any setter call during binding set fresh bits
        // and request a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A single read keeps the null check and setValue on the same presenter.
        com.skt.tlife.ui.activity.my.notice.NoticeDetailPresenter noticeItem = this.noticeItem;
        com.skt.tlife.databinding.NoticeDetailBinding.NoticeDetailClickListener clickListenerNoticeItemOnLinkClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null presenter leaves the listener variable null, which removes the close
                // button's click listener.
                if (noticeItem != null) {
                    // read noticeItem::onLinkClick(android.view.View)
                    if (clickListener == null) { clickListener = new com.skt.tlife.databinding.NoticeDetailBinding.NoticeDetailClickListener();}
                    // The same listener object is kept across rebinds; only its presenter changes.
                    clickListenerNoticeItemOnLinkClickAndroidViewViewOnClickListener = clickListener.setValue(noticeItem);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A tap on the close button calls the presenter's onLinkClick with the button as the
            // view.
            this.closeButton.setOnClickListener(clickListenerNoticeItemOnLinkClickAndroidViewViewOnClickListener);
        }
    }

    public static NoticeDetailBinding bind(View root, android.databinding.DataBindingComponent component) {
        // A root without exactly this tag, including a null tag, throws instead of being bound.
        if (!"layout/activity_notice_detail_0".equals(root.getTag()))
        {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new NoticeDetailBinding(component, root);
    }

    public static class NoticeDetailClickListener implements android.view.View.OnClickListener{
        private NoticeDetailPresenter value;
        public NoticeDetailClickListener setValue(NoticeDetailPresenter value) {
            this.value = value;
            // Returning null for a null presenter yields setOnClickListener(null) rather than a
            // listener whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.onLinkClick(view); 
        }
    }
}
