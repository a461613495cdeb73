/*
 * Binds the customer-center layout to its views. The constructor looks each view up once into
 * final fields, and a CustomerCenterPresenter set through setCustomerCenterHandler or setVariable
 * becomes the click handler of three views. The shared state is a dirty bit mask guarded by the
 * object's lock: setters and invalidateAll set bits and request a rebind. executeBindings later
 * takes and clears the mask, and reattaches listeners when either of the two bits it tests is set.
 * One CustomerCenterClickListener is created lazily and reused, so every rebind points the same
 * object at the current presenter.
 */
package com.skt.tlife.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.tlife.R;
import com.skt.tlife.ui.activity.my.customercenter.CustomerCenterPresenter;
import com.skt.tlife.ui.customview.CustomTitleBar;

public class MyCustomerCenterBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings fills every slot from this view tree alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;



    /**
     * Maps view ids to slots 4 to 13 of the bindings array. Slots 1 to 3 are not listed here and
     * are filled from the tags the layout gave those views, and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.titlebar, 4);

        sViewsWithIds.put(R.id.mVersionInfoTV, 5);

        sViewsWithIds.put(R.id.updateTV, 6);

        sViewsWithIds.put(R.id.mchannelidtitleTV, 7);

        sViewsWithIds.put(R.id.channelidTV, 8);

        sViewsWithIds.put(R.id.mcopyBT, 9);

        sViewsWithIds.put(R.id.urbanAirshipLL, 10);

        sViewsWithIds.put(R.id.urbanAirshipTV, 11);

        sViewsWithIds.put(R.id.buildTimeLL, 12);

        sViewsWithIds.put(R.id.buildTimeTV, 13);

    }

    // views

    public final LinearLayout buildTimeLayout;
    public final TextView buildTimeText;

    public final TextView channelIdText;
    public final TextView copyrightText;
    public final TextView openSourceText;
    public final TextView versionInfoText;
    private final RelativeLayout rootLayout;

    public final TextView channelIdTitleText;
    public final Button copyButton;
    public final CustomTitleBar titleBar;
    public final RelativeLayout updateRow;
    public final TextView updateText;
    public final LinearLayout urbanAirshipLayout;
    public final TextView urbanAirshipText;



    // variables

    private CustomerCenterPresenter customerCenter;



    // listeners

    private CustomerCenterClickListener clickListener;



    // runtime

    private long dirtyFlags = -1;



    // constructor

    public MyCustomerCenterBinding(DataBindingComponent bindingComponent, View root) {

        // The 0 means no observable fields are tracked, which is why onFieldChange has no case.
        super(bindingComponent, root, 0);

        // Walks the tree once into a 14-slot array. Each cast below depends on its slot holding
        // the widget type the layout declares, or a ClassCastException follows.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);

        this.buildTimeLayout = (LinearLayout) bindings[12];

        this.buildTimeText = (TextView) bindings[13];

        this.channelIdText = (TextView) bindings[8];

        this.copyrightText = (TextView) bindings[2];

        // Clears the binding tag used to find this view, leaving the tag free for other code. Only
        // slots 0 to 3 were found by tag, so only they are cleared.
        this.copyrightText.setTag(null);

        this.openSourceText = (TextView) bindings[1];

        this.openSourceText.setTag(null);

        this.versionInfoText = (TextView) bindings[5];

        this.rootLayout = (RelativeLayout) bindings[0];

        this.rootLayout.setTag(null);

        this.channelIdTitleText = (TextView) bindings[7];

        this.copyButton = (Button) bindings[9];

        this.titleBar = (CustomTitleBar) bindings[4];

        this.updateRow = (RelativeLayout) bindings[3];

        this.updateRow.setTag(null);

        this.updateText = (TextView) bindings[6];

        this.urbanAirshipLayout = (LinearLayout) bindings[10];

        this.urbanAirshipText = (TextView) bindings[11];

        // Tags the root with this binding so the library can find the binding again from the view.
        setRootTag(root);

        // Sets the full-rebind bit, so the first pass sets the three listeners, to null if no
        // presenter has been set yet.
        invalidateAll();

    }



    @Override

    public void invalidateAll() {

        synchronized (this) {

            // Assigns rather than ORs. 0x2 is the full-rebind bit, and executeBindings tests 0x3,
            // so the next pass rebinds whether or not a presenter was set. Example: invalidateAll
            // gives 0x2, setCustomerCenterHandler ORs in 0x1 to make 0x3, and one pass handles
            // both.
            dirtyFlags = 0x2L;

        }

        // Asks the base class to schedule a pass that ends in executeBindings; several requests
        // made before that pass share it.
        requestRebind();

    }



    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            // Any set bit means a setter or invalidateAll ran since the last executeBindings.
            if (dirtyFlags != 0) {

                return true;

            }

        }

        return false;

    }



    @Override

    public boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Only id 1 is known. It goes through the typed setter so the dirty bit and the rebind
        // request come with it, and a value of another type fails the cast.
        switch (variableId) {

            case 1:

                setCustomerCenterHandler((CustomerCenterPresenter) variable);

                variableSet = true;

                break;

            default:

                // Returning false tells the caller this layout has no variable with that id.
                return false;

        }

        return variableSet;

    }



    // override functions

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {

            default: {

                return false;

            }

        }

    }



    @Override

    protected void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            // Snapshots the mask and clears it under the lock, so a setter running during the pass
            // sets bits for the next pass instead of having them lost.
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }

        // Reads the presenter into a local once, so both blocks below use the same value.
        CustomerCenterPresenter customerCenterPresenter = customerCenter;

        CustomerCenterClickListener customerCenterCenterViewOnClickAndroidViewViewNull = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With no presenter the listener stays null, so the next block removes click handling
            // from the three views.
            if(customerCenterPresenter != null) {

                CustomerCenterClickListener newCustomerCenterCenterViewOnClickAndroidViewViewNull = clickListener;

                // Created on first use and cached, so rebinding with a new presenter repoints the
                // same listener instead of allocating a new one.
                if(newCustomerCenterCenterViewOnClickAndroidViewViewNull == null) {
                    newCustomerCenterCenterViewOnClickAndroidViewViewNull = new CustomerCenterClickListener();
                    clickListener = newCustomerCenterCenterViewOnClickAndroidViewViewNull;
                }

                // bindHandler returns the listener itself here because the presenter is non-null.
                customerCenterCenterViewOnClickAndroidViewViewNull = newCustomerCenterCenterViewOnClickAndroidViewViewNull.bindHandler(customerCenterPresenter);
            }

        }

        // Uses the same mask as above: either the presenter bit or the full-rebind bit reattaches
        // the listeners.
        if ((dirtyFlags & 0x3L) != 0) {

            this.copyrightText.setOnClickListener(customerCenterCenterViewOnClickAndroidViewViewNull);

            this.openSourceText.setOnClickListener(customerCenterCenterViewOnClickAndroidViewViewNull);

            this.updateRow.setOnClickListener(customerCenterCenterViewOnClickAndroidViewViewNull);

        }

    }



    // non override functions

    public void setCustomerCenterHandler(CustomerCenterPresenter customerCenter) {

        this.customerCenter = customerCenter;

        synchronized(this) {

            // Sets only the presenter bit; 0x1 alone still passes the 0x3 test in executeBindings.
            dirtyFlags |= 0x1L;

        }

        // Tells observers of this binding that property id 1 changed.
        notifyPropertyChanged(1);

        super.requestRebind();

    }



    public static MyCustomerCenterBinding bind(View view, DataBindingComponent bindingComponent) {

        // The root must carry this layout's tag string. The constructor clears the root's tag, so
        // a view from another layout, or a root already bound, fails here.
        if (!"layout/activity_my_mycustomercenter_0".equals(view.getTag())) {

            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());

        }

        return new MyCustomerCenterBinding(bindingComponent, view);

    }
    /**
     * Forwards every click on a bound view to the presenter's handleClick along with the clicked
     * view, so the presenter tells the views apart.
     */
    public static class CustomerCenterClickListener implements View.OnClickListener {

        private CustomerCenterPresenter handler;

        public CustomerCenterClickListener bindHandler(CustomerCenterPresenter value) {
            this.handler = value;
            // Returning null for a null presenter lets the caller pass the result straight to
            // setOnClickListener to clear click handling.
            return (value == null) ? null : this;
        }



        @Override
        public void onClick(View v) {

            this.handler.handleClick(v);

        }

    }

}
