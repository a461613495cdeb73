/*
 * Shows one tab's ticket history, using EInquireTypeCode A, S and U for positions 0, 1 and 2. The
 * activity creates one fragment per tab and calls onTabSelected and onTabUnselected. tabPosition
 * holds the selected index, or the sentinel 999 when this tab is not selected, and a load starts
 * only while it is not 999. The fragment owns a TicketPresenter that fetches pages into a list
 * that TicketAdapter renders. The presenter calls back into showTicketList or showEmpty.
 */
package com.skt.tlife.ui.activity.my.ticket;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.skt.common.log.Logger;
import com.skt.core.serverinterface.data.my.common.EInquireTypeCode;
import com.skt.core.serverinterface.data.my.etc.TicketboxData;
import com.skt.tlife.R;
import com.skt.tlife.analytics.AnalyticsTracker;
import com.skt.tlife.databinding.ViewMyTicketBreakdownBinding;
import com.skt.tlife.ui.args.EndlessScrollListener;
import com.skt.tlife.ui.base.BaseFragment;

public class TicketListFragment extends BaseFragment implements TicketListView {
    private ViewMyTicketBreakdownBinding binding;
	private TicketAdapter adapter;

    private TicketPresenter presenter;

    /**
     * Query type used for the reload on resume. onPause sets it from tabPosition, and it defaults
     * to A.
     */
    private EInquireTypeCode inquireType = EInquireTypeCode.A;

    /**
     * Sentinel 999 means this fragment's tab is not selected, and isTabSelected tests for it.
     */
    private int tabPosition = 999;
    /**
     * This fragment's own page index. It stays -1 until onCreate reads the POSITION argument, and
     * hasPosition checks for that.
     */
    int position = -1;

    /**
     * Set on every pause so that the next resume refetches page 1 if the tab is still selected.
     */
    private boolean needsReload = false;

    public static TicketListFragment newInstance(int position) {
        TicketListFragment f = new TicketListFragment();
        Bundle b = new Bundle();
        b.putInt("POSITION", position);
        f.setArguments(b);
        return f;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Reads the argument stored by newInstance. A missing key would read as 0.
        position = getArguments().getInt("POSITION");
        presenter = new TicketPresenter();
        // Created here because both initData and initListView use the presenter. attachView also
        // records analytics page and action events.
        presenter.attachView(this);
	}

	@Override
	public int getLayoutResId() {
		return R.layout.view_my_ticketbreakdown;
	}

	/**
	 * Initialize views
	 *
	 * @param view layout 의 View 객체
	 */
	@Override
	public void bindView(View view) {
        binding = DataBindingUtil.bind(view);

        // Loads at once only if onTabSelected has already marked a tab as selected. Otherwise the
        // first load comes from onTabSelected.
        initData();
        initListView(view);
	}

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
	public void onResume() {
		super.onResume();

        if (needsReload) {
            // Example: a pause while tab 1 is selected sets inquireType to S, and the next resume
            // calls loadTickets(S). If the tab was unselected in between, the flag is just
            // cleared.
            if (isTabSelected()) {
                presenter.loadTickets(inquireType);
            }

            needsReload = false;
        }
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onPause() {
		super.onPause();
        needsReload = true;

        // With tabPosition 999, none of the branches match, so the previous inquireType is kept.
        if (tabPosition == 0) {
            inquireType = EInquireTypeCode.A;
        } else if (tabPosition == 1) {
            inquireType = EInquireTypeCode.S;
        } else if (tabPosition == 2) {
            inquireType = EInquireTypeCode.U;
        }
	}

	@Override
	public void onDestroyView() {
        if (presenter != null) {
            // detachView clears the presenter's view reference and logs a back event before the
            // view goes away.
            presenter.detachView();
            // Cleared after detaching so the null check above prevents detaching twice.
            presenter = null;
        }

		super.onDestroyView();
	}

	/**
	 * Initialize views
	 *
	 */
	private void initListView(View view) {
        Logger.verbose(">> initView()");

        adapter = new TicketAdapter(getContext(), presenter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.ticketList.setLayoutManager(layoutManager);
        binding.ticketList.setAdapter(adapter);
        // The page and item count arguments are unused because the presenter tracks its own page.
        // With tabPosition 999, no request is made.
        binding.ticketList.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (tabPosition == 0) {
                    presenter.loadMoreTickets(EInquireTypeCode.A);
                } else if (tabPosition == 1) {
                    presenter.loadMoreTickets(EInquireTypeCode.S);
                } else if (tabPosition == 2) {
                    presenter.loadMoreTickets(EInquireTypeCode.U);
                }
            }
        });
    }

	/**
	 * Init data
	 *
	 */
    private void initData() {
        Logger.verbose(">> initData()");
        // Position 1 maps to S, 2 maps to U, and anything else, including 0, maps to A.
        if (isTabSelected()) {
            if (tabPosition == 1) {
                presenter.loadTickets(EInquireTypeCode.S);
            } else if (tabPosition == 2) {
                presenter.loadTickets(EInquireTypeCode.U);
            } else {
                presenter.loadTickets(EInquireTypeCode.A);
            }
        }
    }

    public void onTabSelected(int tabPosition) {
        // Stored even when the index belongs to another fragment, which makes isTabSelected true.
        // Only a match with this fragment's own position logs the tab event and loads page 1.
        this.tabPosition = tabPosition;

        if (isSelectedPosition(tabPosition)) {

            if (tabPosition == 0) { //전체
                AnalyticsTracker.trackActionEvent("나의_티켓", "전체Tab","-");
                presenter.loadTickets(EInquireTypeCode.A);
            } else if (tabPosition == 1) { //적립
                AnalyticsTracker.trackActionEvent("나의_티켓", "적립Tab","-");
                presenter.loadTickets(EInquireTypeCode.S);
            } else if (tabPosition == 2) { //사용
                AnalyticsTracker.trackActionEvent("나의_티켓", "사용Tab","-");
                presenter.loadTickets(EInquireTypeCode.U);
            }
        }
    }

    public void onTabUnselected(int tabPosition) {
        // Clears the selection only when it is the index this fragment recorded, so an unselect
        // for a different index does not wipe it.
        if (this.tabPosition == tabPosition) {
            this.tabPosition = 999;
        }
    }

    private boolean isSelectedPosition(int tabPosition) {
        // Always false until the POSITION argument has been read.
        return hasPosition() && (tabPosition == this.position);
    }

    public boolean isTabSelected() {
        return tabPosition != 999;
    }

    public boolean hasPosition() {
        return (-1 != position);
    }

    @Override
    public void showTicketList(TicketboxData data) {
        // Refreshed first because the adapter reads the presenter's list directly. With null data
        // the list still refreshes, but the total and visibility are left unchanged.
        adapter.notifyDataSetChanged();

        if (data != null) {
            // The total is pushed to the host only when the host is a TicketActivity.
            if (getActivity() instanceof TicketActivity) {
                TicketActivity activity = (TicketActivity) getActivity();
                activity.setTotalCount(data.getTotTicketCount());
            }

            binding.ticketNoList.setVisibility(View.GONE);
            binding.ticketList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmpty() {
        binding.ticketList.setVisibility(View.GONE);
        binding.ticketNoList.setVisibility(View.VISIBLE);

        // The empty message depends on the selected tab. With 999, the text keeps its previous
        // value.
        if (tabPosition == 0) {
            binding.myTicketText.setText(getString(R.string.no_all_ticketlist));
        } else if (tabPosition == 1) {
            binding.myTicketText.setText(getString(R.string.no_get_ticketlist));
        } else if (tabPosition == 2) {
            binding.myTicketText.setText(getString(R.string.no_use_ticketlist));
        }
    }
}
