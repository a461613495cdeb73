/*
 * Generic ArrayAdapter base over an internal ArrayList. The constructor stores the row layout id
 * and sets up an inflater and an ImageManager for subclasses. Items are read through a
 * bounds-checked getItem and appended through addItems, and ViewHolder caches child-view lookups
 * per row.
 */
package com.skt.tlife.ui.args;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import com.skt.common.utility.DeviceInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends ArrayAdapter<T> {
    protected int resourceId;
    protected LayoutInflater inflater = null;
    protected ImageManager appHelper;

    @SuppressWarnings("unchecked")
    public static class ViewHolder {

        /**
         * Stores a SparseArray as the row's tag, so only the first lookup of an id calls
         * findViewById. The tag must be unset or already such a SparseArray, otherwise the cast
         * throws.
         */
        public static <T extends View> T findView(View view, int id) {
            SparseArray<View> holder = (SparseArray<View>) view.getTag();
            if (holder == null) {
                holder = new SparseArray<>();
                view.setTag(holder);
            }

            View childView = holder.get(id);
            if (childView == null) {
                childView = view.findViewById(id);
                holder.put(id, childView);
            }

            return (T) childView;
        }
    }

    public BaseListAdapter(Context context, int resId) {
        super(context, resId, new ArrayList<T>());
        resourceId = resId;
        setNotifyOnChange(true);
        inflater = LayoutInflater.from(context);
        appHelper = ImageManager.getInstance(context);
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions, and every position on an empty list, return null instead of
        // throwing.
        if (getCount() == 0 || position < 0 || getCount() <= position) {
            return null;
        }
        return super.getItem(position);
    }

    @TargetApi(11)
    public void addItems(List<T> items) {
        if (items != null) {
            // Older API levels add one item at a time, notifying after each add because
            // setNotifyOnChange is true.
            if (11 <= DeviceInfo.getApiLevelNumber())
                super.addAll(items);
            else {
                int size = items.size();
                for (int i = 0; i < size; i++)
                    super.add(items.get(i));
            }
        }
    }
}
