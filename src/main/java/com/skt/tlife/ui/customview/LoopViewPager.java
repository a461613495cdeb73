package com.skt.tlife.ui.customview;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager that goes round: after the last item comes the first again, and before the first the
 * last. With two or more items the pager holds one extra page at each end (pager position 0
 * shows the last item, count + 1 the first) and jumps from it to its twin once the swipe settles.
 * The adapter it is given sees pager positions (turn them into items with toRealPosition);
 * getAdapter, getCurrentItem, setCurrentItem and the page listeners deal in item positions.
 */
public class LoopViewPager extends ViewPager {

    private PagerAdapter adapter;
    private LoopAdapter loopAdapter;
    private final List<OnPageChangeListener> listeners = new ArrayList<>();
    /** True while the base pager pages itself; it then passes pager positions. */
    private boolean basePaging;

    public LoopViewPager(Context context) {
        super(context);
        init();
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The item shown at a pager position when the adapter holds count items: position 1 is item
     * 0, 0 is the last item and count + 1 the first. With one item or none there is no extra page.
     */
    public static int toRealPosition(int position, int count) {
        if (count <= 0) {
            return 0;
        }
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    private static boolean loops(int count) {
        return count > 1;
    }

    private void init() {
        super.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int real = toRealPosition(position, realCount());
                for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageScrolled(real, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                int real = toRealPosition(position, realCount());
                for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int count = realCount();
                if (state == SCROLL_STATE_IDLE && loops(count)) {
                    int position = LoopViewPager.super.getCurrentItem();
                    if (position == 0) {
                        LoopViewPager.super.setCurrentItem(count, false);
                    } else if (position == count + 1) {
                        LoopViewPager.super.setCurrentItem(1, false);
                    }
                }
                for (OnPageChangeListener l : new ArrayList<>(listeners)) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int realCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null && loopAdapter != null) {
            this.adapter.unregisterDataSetObserver(loopAdapter.observer);
        }
        this.adapter = adapter;
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(loopAdapter.observer);
        }
        super.setAdapter(loopAdapter);
        if (loops(realCount())) {
            super.setCurrentItem(1, false);
        }
    }

    /** The adapter given to setAdapter. */
    @Override
    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** The item position of the page shown. */
    @Override
    public int getCurrentItem() {
        return toRealPosition(super.getCurrentItem(), realCount());
    }

    /** Shows the item at this item position (item 0 is pager position 1 when the pager loops). */
    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(loops(realCount()) && !basePaging ? item + 1 : item);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(loops(realCount()) && !basePaging ? item + 1 : item, smoothScroll);
    }

    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        basePaging = true;
        try {
            return super.executeKeyEvent(event);
        } finally {
            basePaging = false;
        }
    }

    @Override
    public boolean performAccessibilityAction(int action, Bundle arguments) {
        basePaging = true;
        try {
            return super.performAccessibilityAction(action, arguments);
        } finally {
            basePaging = false;
        }
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeOnPageChangeListener(OnPageChangeListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void clearOnPageChangeListeners() {
        listeners.clear();
    }

    /** Shows the caller's pages with the extra page at each end. */
    private class LoopAdapter extends PagerAdapter {

        private final PagerAdapter inner;

        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        };

        LoopAdapter(PagerAdapter inner) {
            this.inner = inner;
        }

        @Override
        public int getCount() {
            int count = inner.getCount();
            return loops(count) ? count + 2 : count;
        }

        @Override
        public void startUpdate(ViewGroup container) {
            inner.startUpdate(container);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return inner.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            inner.destroyItem(container, position, object);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            inner.setPrimaryItem(container, position, object);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            inner.finishUpdate(container);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return inner.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            int position = inner.getItemPosition(object);
            return position >= 0 && loops(inner.getCount()) ? position + 1 : position;
        }

        @Override
        public Parcelable saveState() {
            return inner.saveState();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            inner.restoreState(state, loader);
        }
    }
}
