/*
 * Lists the three benefit boxes with their string resources and a numeric code. A box's tab index
 * is its position in TYPES, which fromIndex and getTabIndex use in both directions.
 */
package com.skt.tlife.ui.fragment.my.benefitbox;

import com.skt.tlife.R;

public enum BenefitBoxType {

    CouponBox(100, R.string.coupon_box, R.string.benefitbox_header_coupon, R.string.benefitbox_empty_coupon, R.string.benefitbox_sort_popup_title_coupon),
    ContentsBox(200, R.string.contents_box, R.string.benefitbox_header_contents, R.string.benefitbox_empty_contents, R.string.benefitbox_sort_popup_title_contents),
    PurchaseBox(300, R.string.purchase_box, R.string.benefitbox_header_purchase, R.string.benefitbox_empty_purchase, R.string.benefitbox_sort_popup_title_purchase);

    /**
     * Tab order is the order of this array: coupon is 0, contents is 1 and purchase is 2.
     */
    private static final BenefitBoxType[] TYPES = {CouponBox, ContentsBox, PurchaseBox};

    private int code;
    private int titleRes;
    private int headerRes;
    private int emptyRes;
    private int sortTitleRes;

    BenefitBoxType(int code, int titleRes, int headerRes, int emptyRes, int sortTitleRes) {
        this.code = code;
        this.titleRes = titleRes;
        this.headerRes = headerRes;
        this.emptyRes = emptyRes;
        this.sortTitleRes = sortTitleRes;
    }

    public int getCode() {
        return code;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getHeaderRes() {
        return headerRes;
    }

    public int getEmptyRes() {
        return emptyRes;
    }

    public int getSortTitleRes() {
        return sortTitleRes;
    }

    /**
     * Finds this box's index by matching codes in TYPES; for PurchaseBox (code 300), it returns 2.
     * The throw is reached only for a constant left out of TYPES.
     */
    public int getTabIndex() {
        for (int i = 0, length = BenefitBoxType.getTypes().length; i < length; i++) {
            if (BenefitBoxType.getTypes()[i].getCode() == getCode()) {
                return i;
            }
        }
        throw new RuntimeException("unknown Tab position. Position: " + getCode());
    }

    /**
     * Indexes TYPES directly, so an index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
     */
    public static BenefitBoxType fromIndex(int index) {
        return BenefitBoxType.getTypes()[index];
    }

    /**
     * Returns the shared array itself, so writes to it would change fromIndex and getTabIndex.
     */
    public static BenefitBoxType[] getTypes() {
        return TYPES;
    }
}
