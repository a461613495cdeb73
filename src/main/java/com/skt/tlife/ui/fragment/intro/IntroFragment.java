/*
 * Shows one page of a three-step tutorial. The position argument (0, 1 or 2) picks the title,
 * description and product images from three parallel drawable arrays. It also sets which of the
 * three star views is visible and the layout weights of the spacer and the description image.
 * Everything is set once in bindView from the position read in onCreate.
 */
package com.skt.tlife.ui.fragment.intro;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.skt.common.log.Logger;
import com.skt.tlife.R;
import com.skt.tlife.databinding.IntroBinding;
import com.skt.tlife.ui.base.BaseFragment;

public class IntroFragment extends BaseFragment {

    /**
     * The three arrays are indexed by the same position, so they must keep the same length and
     * step order as the switch cases.
     */
    private static final int[] tutoTxt1Drawables = new int[] {
            R.drawable.tuto_txt1_1step,
            R.drawable.tuto_txt1_2step,
            R.drawable.tuto_txt1_3step,
    };

    private static final int[] tutoTxt2Drawables = new int[] {
            R.drawable.tuto_txt2_1step,
            R.drawable.tuto_txt2_2step,
            R.drawable.tuto_txt2_3step,
    };

    private static final int[] tutoImgDrawables = new int[] {
            R.drawable.tuto_img_1step,
            R.drawable.tuto_img1_2step,
            R.drawable.tuto_img_3step,
    };

    /* Argument */
    private int position;

    /* View */
    private IntroBinding binding;

    /**
     * @return IntroFragment
     */
    public static IntroFragment newInstance(int position) {
        IntroFragment fragment = new IntroFragment();

        Bundle args = new Bundle();

        args.putInt("POSITION", position);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments, position stays at the int default of 0, so the first step is
            // shown.
            position = getArguments().getInt("POSITION");
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_intro;
    }

    @Override
    public void bindView(View view) {
        binding = DataBindingUtil.bind(view);
        setupTutorialView(view);
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void setupTutorialView(View view) {
        Logger.verbose(">> initView()");

        // Images are cleared first so that a failed lookup below leaves an empty view.
        binding.titleImage.setImageDrawable(null);
        binding.descImage.setImageDrawable(null);
        binding.productImage.setImageDrawable(null);

        switch (position) {
            // LinearLayout weights share the spare space: on step 0 the spacer gets 19 parts to
            // the description's 52. A position outside 0 to 2 leaves the layout's own weights and
            // stars.
            case 0:
                ((LinearLayout.LayoutParams)binding.padView.getLayoutParams()).weight = 19.0f;
                ((LinearLayout.LayoutParams)binding.descImage.getLayoutParams()).weight = 52.0f;

                binding.star1View.setVisibility(View.VISIBLE);
                binding.star2View.setVisibility(View.GONE);
                binding.star3View.setVisibility(View.GONE);
                break;
            case 1:
                ((LinearLayout.LayoutParams)binding.padView.getLayoutParams()).weight = 27.0f;
                ((LinearLayout.LayoutParams)binding.descImage.getLayoutParams()).weight = 42.0f;

                binding.star1View.setVisibility(View.GONE);
                binding.star2View.setVisibility(View.VISIBLE);
                binding.star3View.setVisibility(View.GONE);
                break;
            case 2:
                ((LinearLayout.LayoutParams)binding.padView.getLayoutParams()).weight = 8.0f;
                ((LinearLayout.LayoutParams)binding.descImage.getLayoutParams()).weight = 61.0f;

                binding.star1View.setVisibility(View.GONE);
                binding.star2View.setVisibility(View.GONE);
                binding.star3View.setVisibility(View.VISIBLE);
                break;
        }

        // Each lookup has its own try so that one failing index, such as position 3, is logged
        // without stopping the other two images.
        try {
            binding.titleImage.setImageResource(tutoTxt1Drawables[position]);
        } catch (Exception e) {
            Logger.error(e);
        }

        try {
            binding.descImage.setImageResource(tutoTxt2Drawables[position]);
        } catch (Exception e) {
            Logger.error(e);
        }

        try {
            binding.productImage.setImageResource(tutoImgDrawables[position]);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * No data is loaded here; the page is fully built in bindView.
     */
    private void initData() {
        Logger.verbose(">> initData()");
    }
}
