/*
 * View holder base that inflates its item layout from a resource id and leaves binding by position
 * to subclasses.
 */
package com.skt.tlife.ui.args;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(ViewGroup parent, int layoutId) {
        super(View.inflate(parent.getContext(), layoutId, null));
    }

    public abstract void bind(int position);
}
