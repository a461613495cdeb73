/*
 * Maps each server badge code to a label and a drawable; Hot and HotDeal share the same drawable.
 * fromCode scans the values in declaration order and returns the first with an equal code, or null
 * when none matches, including for a null code, since equals(null) is false.
 */
package com.skt.tlife.ui.type;

import com.skt.tlife.R;

/**
 * 배지 클래스
 *
 */
public enum Badge {
	Best("Best", "DP10301", R.drawable.co_img_badge_best),
	Free("Free", "DP10302", R.drawable.co_img_badge_fre),
	New("New", "DP10303", R.drawable.co_img_badge_new),
    Hot("Hot", "DP10304", R.drawable.co_img_badge_hot),
    Recommend("추천", "DP10305", R.drawable.co_img_badge_rec),
	HotDeal("핫딜", "DP10306", R.drawable.co_img_badge_hot),
	SpecialPrice("특가", "DP10307", R.drawable.co_img_badge_spe),
	Single("단독", "DP10308", R.drawable.co_img_badge_single),
    Encore("앵콜", "DP10309", R.drawable.co_img_badge_enc),
    OneDay("단 하루", "DP10310", R.drawable.co_img_badge_one),
    SKTOnly("SKT전용", "DP10311", R.drawable.co_img_badge_skyonly),
	TMSOnly("SKT 52 only", "DP10316", R.drawable.co_img_badge_sk52),
	TMSAddDC("맞춤", "DP10317", R.drawable.co_img_badge_fit),
	WelcomeCoupon("선착순", "DP10318", R.drawable.co_img_badge_order),
	;


	private String label;
	private String code;
	private int iconRes;

	Badge(String label, String code, int iconRes) {
		this.label = label;
		this.code = code;
		this.iconRes = iconRes;
	}
	
	public static Badge fromCode(String code) {
		for (Badge badge : Badge.values()) {
			if (badge.code.equals(code)) {
				return badge;
			}
		}

		return null;
	}

	public int getIconRes() {
		return iconRes;
	}
}
