/*
 * Collects the sixteen child views of a digital-content detail block into public final fields, so
 * callers can fill and show or hide them without lookups. The constructor maps all of them in one
 * mapBindings pass over the id table, casts each slot to its widget type and then invalidates the
 * binding. Nothing is bound from data: the dirty flag is the only state, set under the object lock
 * by invalidateAll and cleared by executeBindings. bind guards construction with a tag check.
 */
package com.skt.tlife.databinding;

import android.view.View;

import com.skt.tlife.R;

/**
 * Binding for the details of digital contents: category, writer, translator, publisher, series
 * state and the description with its more button.
 */
public class BenefitDetailInfoDigitalBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the block includes no other layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 16 are numbered in this order; slot 0 is the root. Adding an id means adding
        // a slot here, raising the count passed to mapBindings and adding a matching cast in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.seriseInfoTitleTV, 1);
        sViewsWithIds.put(R.id.digitalContentCategoryTV, 2);
        sViewsWithIds.put(R.id.digitalWriterLabelTV, 3);
        sViewsWithIds.put(R.id.digitalWriterTV, 4);
        // The translator label and text sit inside this layer; the fields expose both the layer
        // and its children.
        sViewsWithIds.put(R.id.translatorLayerLL, 5);
        sViewsWithIds.put(R.id.digitalTranslatorLabelTV, 6);
        sViewsWithIds.put(R.id.digitalTranslatorTV, 7);
        // The publisher row is exposed as a layer as well as its text, so the two can be handled
        // apart.
        sViewsWithIds.put(R.id.publisherLL, 8);
        sViewsWithIds.put(R.id.digitalPublisherTV, 9);
        sViewsWithIds.put(R.id.completedLayerLL, 10);
        sViewsWithIds.put(R.id.digitalCompletedTV, 11);
        sViewsWithIds.put(R.id.digitalContentDescriptionTV, 12);
        // The more-button layer holds the more label and the button, mapped to slots 14 and 15.
        sViewsWithIds.put(R.id.moreButtonLayerRL, 13);
        sViewsWithIds.put(R.id.moreLabelTV, 14);
        sViewsWithIds.put(R.id.moreViewButtonBT, 15);
        // Slot 16, the last one; this is why the count passed to mapBindings is 17.
        sViewsWithIds.put(R.id.bottomMarginViewV, 16);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView seriseInfoTitleTV;
    public final android.widget.TextView digitalContentCategoryTV;
    public final android.widget.TextView digitalWriterLabelTV;
    public final android.widget.TextView digitalWriterTV;
    public final android.widget.LinearLayout translatorLayerLL;
    public final android.widget.TextView digitalTranslatorLabelTV;
    public final android.widget.TextView digitalTranslatorTV;
    public final android.widget.LinearLayout publisherLL;
    public final android.widget.TextView digitalPublisherTV;
    public final android.widget.LinearLayout completedLayerLL;
    public final android.widget.TextView digitalCompletedTV;
    public final android.widget.TextView digitalContentDescriptionTV;
    /**
     * Typed as RelativeLayout, unlike the other layers, which are LinearLayouts; the cast in the
     * constructor must match the layout.
     */
    public final android.widget.RelativeLayout moreButtonLayerRL;
    public final android.widget.TextView moreLabelTV;
    /**
     * Typed as Button, so the view at slot 15 must be a Button or a subclass of it.
     */
    public final android.widget.Button moreViewButtonBT;
    public final android.view.View bottomMarginViewV;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BenefitDetailInfoDigitalBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 17 is the root plus the sixteen mapped ids. Each slot is cast below to the
        // type of its field, and a wrong type throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root once mapBindings has read it.
        this.rootLayout.setTag(null);
        this.seriseInfoTitleTV = (android.widget.TextView) bindings[1];
        this.digitalContentCategoryTV = (android.widget.TextView) bindings[2];
        this.digitalWriterLabelTV = (android.widget.TextView) bindings[3];
        this.digitalWriterTV = (android.widget.TextView) bindings[4];
        this.translatorLayerLL = (android.widget.LinearLayout) bindings[5];
        this.digitalTranslatorLabelTV = (android.widget.TextView) bindings[6];
        this.digitalTranslatorTV = (android.widget.TextView) bindings[7];
        this.publisherLL = (android.widget.LinearLayout) bindings[8];
        this.digitalPublisherTV = (android.widget.TextView) bindings[9];
        this.completedLayerLL = (android.widget.LinearLayout) bindings[10];
        this.digitalCompletedTV = (android.widget.TextView) bindings[11];
        this.digitalContentDescriptionTV = (android.widget.TextView) bindings[12];
        this.moreButtonLayerRL = (android.widget.RelativeLayout) bindings[13];
        this.moreLabelTV = (android.widget.TextView) bindings[14];
        this.moreViewButtonBT = (android.widget.Button) bindings[15];
        this.bottomMarginViewV = (android.view.View) bindings[16];
        setRootTag(root);
        // Leaves the flag at 1 and schedules a rebind, so the binding stays pending until that
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true whenever the flag is nonzero; the initial value and the value set by
            // invalidateAll both qualify.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared inside one lock so an invalidation from another thread is not
            // lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static BenefitDetailInfoDigitalBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag fails equals here too, so an untagged view also throws.
        if (!"layout/view_benefit_detail_info_digital_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BenefitDetailInfoDigitalBinding(bindingComponent, view);
    }
}
