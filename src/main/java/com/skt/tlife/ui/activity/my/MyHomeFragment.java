/*
 * Shows the My home panel: bindView creates a MyHomePresenter, attaches this fragment as its view
 * and binds the presenter as the layout model. Data flows from presenter to view. loadData asks
 * the presenter to fetch home data, and the presenter calls showEmptyData before the request and
 * refreshData after it succeeds. onResume calls refreshData again. showData switches the whole
 * panel between a logged-in and a logged-out layout, while updateLoginData only rewrites the
 * logged-in fields.
 */
package com.skt.tlife.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.tlife.R;
import com.skt.tlife.databinding.ViewMyHomeBinding;
import com.skt.tlife.ui.base.BaseFragment;

public class MyHomeFragment extends BaseFragment implements MyHomeView
{
    /**
     * Generated binding for view_my_home, set in bindView and used by every display method, so
     * none of them may run before bindView.
     */
    private ViewMyHomeBinding binding;

    private MyHomePresenter presenter = null;

    @Override
    public int getLayoutResId()
    {
        return R.layout.view_my_home;
    }

    @Override
    public void bindView(View rootView)
    {
        binding = ViewMyHomeBinding.bind(rootView);

        presenter = new MyHomePresenter();
        // Attaching registers the presenter on the event bus, so the detachView call in
        // onDestroyView must balance it.
        presenter.attachView(this);

        // initView sets the presenter as the binding model before showData, which reads presenter
        // state.
        initView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // loadData dereferences presenter, so it relies on bindView having run before
        // onViewCreated.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-renders on every resume, so a login or session change made while the fragment was
        // paused appears without a new request.
        refreshData();
    }

    @Override
    public void onDestroyView()
    {
        // The null check covers a destroy that arrives before bindView created the presenter.
        if( presenter != null)
        {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroyView();
    }

    private void initView() {
        Logger.verbose(">> initView()");

        binding.setModel(presenter);

        showData();
    }

    public void loadData() {
        Logger.verbose(">> iniDtata()");

        // A logged-out user triggers no request, so the panel keeps the logged-out layout from
        // showData.
        if( presenter.isLoggedIn() )
            presenter.loadHomeData();
    }

    @Override
    public void showData() {
        // The two layouts are exclusive. Logged in shows loginLayout with counts and hides both
        // logout layouts. Logged out shows the logout layouts and puts "-" in every count.
        if( presenter.isLoggedIn() )
        {
            binding.logoutBenefitLayout.setVisibility(View.GONE);
            binding.loginLayout.setVisibility(View.VISIBLE);

            binding.logoutLayout.setVisibility(View.GONE);

            // The identifier comes from getUserIdentifier, which falls back to the policy customer
            // name before home data arrives. The formatted resource string is rendered as HTML.
            ViewUtil.setHtmlText(binding.versionText, getContext().getString(R.string.my_nickname_bold,presenter.getUserIdentifier()) + "님");
            binding.headerText.setText(presenter.getChargeGroup());
            // An empty or missing charge group hides its row. For example, with no home data
            // getChargeGroup returns "" and the row becomes GONE.
            binding.chargeGroupLayout.setVisibility( TextUtils.isEmpty(presenter.getChargeGroup()) ? View.GONE : View.VISIBLE);

            // The inquiry row is shown only for an MDN login, which matches the presenter's
            // inquiry click handling that sends other users to doTransTid or login.
            binding.inquiryLayout.setVisibility( presenter.isMdnLoggedIn() ? View.VISIBLE : View.GONE);

            binding.myCouponText.setText(presenter.getCpnBoxCountText());
            binding.myBuyText.setText(presenter.getMissionCountText());
            binding.myContentsText.setText(presenter.getContentsBoxCountText());

            binding.logoutText.setText(getContext().getString(R.string.my_mission_label_login));

            // Selected state works as a styling flag here. Logged in clears it on most rows and
            // sets it on the notice and logout text only when the login is not an MDN login.
            // Logged out sets it on all six.
            binding.ticketLayout.setSelected(false);
            binding.accountLayout.setSelected(false);
            binding.noticeLayout.setSelected(!presenter.isMdnLoggedIn());
            binding.logoutText.setSelected(!presenter.isMdnLoggedIn());
            binding.faqText.setSelected(false);
            binding.couponText.setSelected(false);
        }
        else
        {
            binding.logoutBenefitLayout.setVisibility(View.VISIBLE);
            binding.loginLayout.setVisibility(View.GONE);

            binding.logoutLayout.setVisibility(View.VISIBLE);

            binding.logoutText.setText(R.string.my_mission_label_logout);

            binding.myCouponText.setText("-");
            binding.myContentsText.setText("-");
            binding.myBuyText.setText("-");

            binding.ticketLayout.setSelected(true);
            binding.accountLayout.setSelected(true);
            binding.noticeLayout.setSelected(true);
            binding.logoutText.setSelected(true);
            binding.faqText.setSelected(true);
            binding.couponText.setSelected(true);
        }
    }

    /**
     * Rewrites the logged-in fields after new home data arrives without touching layout
     * visibility. It also fills the remaining-ticket text, which showData never sets, but only for
     * an MDN login.
     */
    private void updateLoginData() {
        Logger.verbose(">> updateLoginData()");

        binding.chargeGroupLayout.setVisibility( TextUtils.isEmpty(presenter.getChargeGroup()) ? View.GONE : View.VISIBLE);
        binding.headerText.setText(presenter.getChargeGroup());

        binding.myBuyText.setText(presenter.getMissionCountText());

        ViewUtil.setHtmlText(binding.versionText, getContext().getString(R.string.my_nickname_bold, presenter.getUserIdentifier()) + "님");

        if( presenter.isMdnLoggedIn() )
        {
            ViewUtil.setHtmlText(binding.myTicketText, getContext().getString(R.string.my_remain_ticket, presenter.getFormattedPoint()));
        }

        binding.myCouponText.setText(presenter.getCpnBoxCountText());
        binding.myContentsText.setText(presenter.getContentsBoxCountText());
    }

    @Override
    public void showEmptyData() {
        Logger.verbose(">> displayEmptyData()");

        // Placeholders are written only for an MDN login, so other logins keep whatever showData
        // put there.
        if (presenter.isMdnLoggedIn()) {
            binding.headerText.setText("-");
            binding.myBuyText.setText("-");
            binding.versionText.setText("-");
            ViewUtil.setHtmlText(binding.myTicketText, getContext().getString(R.string.my_remain_ticket, "-"));
            binding.myCouponText.setText("-");
            binding.myContentsText.setText("-");
        }
    }

    @Override
    public void refreshData() {
        // showData first picks the layout, then updateLoginData overwrites the fields with current
        // presenter values. This is what the presenter calls after a successful load.
        showData();

        if (presenter.isLoggedIn()) {
            updateLoginData();
        }
    }

}
