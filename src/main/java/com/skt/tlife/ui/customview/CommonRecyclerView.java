/*
 * Extends RecyclerView with a LinearLayoutManager and one shared scroll listener that serves three
 * optional callbacks: a page request as the list nears its end, the scroll direction with the last
 * visible position, and the first visible position with its top pixel. Each setter stores its
 * callback and registers the listener, and onScrolled runs only the parts whose callback is set.
 * The paging counters live in fields that setPageInfo resets, so it should be called for each new
 * list before paging can start.
 */
package com.skt.tlife.ui.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import com.skt.tlife.dialog.ScrollPositionHelper;

/**
 * RecyclerView custom 클래스 -> EndlessScroll(무한스크롤), UpAndDown(방향성에 따른 동작), 위치 갱신 리스너 모음
 *
 */
public class CommonRecyclerView extends RecyclerView {

	private OnEndlessScrollListener endlessScrollListener;
	private OnUpAndDownScrollListener upAndDownScrollListener;
	private OnRefreshPositionListener refreshListener;

	private ScrollPositionHelper paginator;
    private LinearLayoutManager layoutManager;
	private int touchSlop 			= 0;
	private int previousTotal 		= 0;
	/**
	 * Stays 0 until setPageInfo runs, so the check currentPage < pageCount fails and no page is
	 * requested before then.
	 */
	private int pageCount;
	/**
	 * Starts true so the first rise of the item count clears it; true again while a requested page
	 * has not yet arrived.
	 */
	private boolean loading			= true;
	private boolean scrollingUp 	= false;
	private int scrolledDistance 	= 0;
	private int currentPage			= 1;
	
	
	public CommonRecyclerView(Context context) {
		super(context);
		init();
	}
	
	public CommonRecyclerView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CommonRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}


	private void init() {
		this.layoutManager = new LinearLayoutManager(getContext());
		this.setLayoutManager(layoutManager);
		paginator = ScrollPositionHelper.create(this);

		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
	}

	/**
	 * 무한스크롤 리스너
	 * @param endlessScrollListener
	 */
	public void setEndlessScrollListener(OnEndlessScrollListener endlessScrollListener) {
		this.endlessScrollListener = endlessScrollListener;

		// Removing first means calling several setters still leaves exactly one registration, so
		// onScrolled is not run twice per scroll.
		super.removeOnScrollListener(scrollListener);
		super.addOnScrollListener(scrollListener);
	}

	/**
	 * 방향성 리스너
	 * @param upAndDownScrollListener
	 */
	public void setUpAndDownScrollListener(OnUpAndDownScrollListener upAndDownScrollListener) {
		this.upAndDownScrollListener = upAndDownScrollListener;
		super.removeOnScrollListener(scrollListener);
		super.addOnScrollListener(scrollListener);
	}

    public void setEnableRefreshListener(OnRefreshPositionListener refreshListener) {
        this.refreshListener = refreshListener;
        super.removeOnScrollListener(scrollListener);
        super.addOnScrollListener(scrollListener);
    }

	/**
	 * 페이지갯수 설정 진행
	 * @param totalPage
	 * @param pageCount total, pageCount
	 */
	public void setPageInfo(int totalPage, int pageCount) {
		// Ceiling division: totalPage 45 with pageCount 10 gives pages 4, remainder 5 > 0, so 5
		// pages; 40 with 10 gives 4. A pageCount of 0 throws ArithmeticException.
		int pages = totalPage / pageCount;
		this.pageCount = totalPage % pageCount > 0 ? pages + 1 : pages;
		// Resets all paging and direction state so a new list starts again from page 1 and waits
		// for its first items.
		this.currentPage= 1;

		this.previousTotal 	= 0;
		this.loading 		= true;
		this.scrollingUp 	= false;
		this.scrolledDistance 	= 0;
	}
	
    private OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int visibleItemCount 	= recyclerView.getChildCount();
            int totalItemCount 		= paginator.getItemCount();
            // getItemCount here returns the first visible position, not a count.
            int firstVisibleItem 	= getItemCount();

            if (endlessScrollListener != null) {
                // A count above previousTotal means the requested page has arrived, so loading is
                // cleared and the new count becomes the baseline.
                if (loading && totalItemCount > previousTotal) {
                    loading = false;
                    previousTotal = totalItemCount;
                }

                if (!loading && currentPage < pageCount) {
                    // Fires when the first visible position is within 5 of where the last
                    // screenful starts: total 20, visible 6, first 9 gives 14 <= 14, so page
                    // currentPage + 1 is requested.
                    if ((totalItemCount - visibleItemCount) <= (firstVisibleItem + 5)) {
                        currentPage++;
                        endlessScrollListener.onPageRequested(currentPage);
                        // Blocks further requests until the count grows past previousTotal again.
                        loading = true;
                    }
                }
            }

            if (upAndDownScrollListener != null) {
                // The reset runs on every step that moves against the current scrollingUp value,
                // so the flag flips only when a single event's dy is larger than touchSlop: with
                // touchSlop 8 and scrollingUp false, repeated dy of -5 leave the distance at -5
                // and never flip it.
                if ((dy < 0 && !scrollingUp) ||
                        (dy > 0 && scrollingUp)) {
                    scrolledDistance 	= 0;
                }


                scrolledDistance = scrolledDistance + dy;
                // first 3 with 5 children visible gives lastItem 7.
                int lastItem = firstVisibleItem + visibleItemCount - 1;

                if (dy < 0)// up
                {
                    if (touchSlop < Math.abs(scrolledDistance)) {
                        scrollingUp = true;
                    }

                    // Called on every upward event, whether or not scrollingUp has flipped; dy of
                    // 0 calls nothing.
                    upAndDownScrollListener.onScrollDirectionChanged(true, lastItem);
                }
                else if (dy > 0) // down
                {
                    if (touchSlop < scrolledDistance) {
                        scrollingUp = false;
                    }

                    upAndDownScrollListener.onScrollDirectionChanged(false, lastItem);
                }

            }

            // Reported only while the view for that position is laid out; its top is negative when
            // the row is partly scrolled above the list.
            if(refreshListener != null && layoutManager.findViewByPosition(firstVisibleItem) != null) {
                refreshListener.onPositionChanged(firstVisibleItem, layoutManager.findViewByPosition(firstVisibleItem).getTop());
            }
        }
    };

	/**
	 * Returns the helper's first visible position, creating the helper if it is still null.
	 */
	public int getItemCount() {
		if (paginator == null) {
			paginator = ScrollPositionHelper.create(this);
		}

		return paginator.findFirstVisibleItemPosition();
	}


	public interface OnEndlessScrollListener {
		void onPageRequested(int page);
	}

	public interface OnUpAndDownScrollListener {
		void onScrollDirectionChanged(boolean isTop, int lastVisiblePosition);
	}

    public interface OnRefreshPositionListener {
        void onPositionChanged(int index, int top);
    }

}
