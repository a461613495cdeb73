/*
 * Adapter base that keeps a presenter for context access and forwards binding to the view holder's
 * own bind(position), so item-specific drawing lives in BaseViewHolder subclasses.
 */
package com.skt.tlife.ui.args;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.skt.tlife.ui.base.BasePresenter;

public abstract class BaseRecyclerAdapter<T extends BasePresenter> extends RecyclerView.Adapter {
    /* [BasePresenter] */
    protected T presenter;

    public BaseRecyclerAdapter(T presenter) {
        this.presenter = presenter;
    }

    public Context getContext() {
        return presenter.getContext();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast requires every holder created by subclasses to extend BaseViewHolder.
        bindItem((BaseViewHolder) viewHolder, position);
    }

    public void bindItem(BaseViewHolder viewHolder, int position) {
        viewHolder.bind(position);
    }
}
