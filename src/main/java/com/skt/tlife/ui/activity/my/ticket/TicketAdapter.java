/*
 * Renders one tab's ticket history in a RecyclerView, reading rows straight from the presenter's
 * ticket list, so it shows whatever the presenter last stored. Each holder binds the presenter as
 * its layout model. bindHolder fills in the title, date, count and condition-dependent styling for
 * each row.
 */
package com.skt.tlife.ui.activity.my.ticket;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.skt.common.utility.DateUtil;
import com.skt.common.utility.FormatUtils;
import com.skt.core.serverinterface.data.my.common.ETicketConditionCode;
import com.skt.core.serverinterface.data.my.etc.TicketboxData;
import com.skt.tlife.R;
import com.skt.tlife.databinding.ViewMyTicketItemBinding;

public class TicketAdapter extends RecyclerView.Adapter<TicketAdapter.TicketViewHolder> {

	/**
	 * Source of every row. getItemCount and bindHolder both read presenter.getTickets(), so the
	 * list has to be updated before notifyDataSetChanged is called.
	 */
	private TicketPresenter presenter;
	private Context context;

	public TicketAdapter(Context context, TicketPresenter presenter) {
		this.context = context;
		this.presenter = presenter;
	}

	@Override
	public TicketAdapter.TicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(TicketAdapter.TicketViewHolder holder, int position) {
		bindHolder(holder, position);
	}

	public TicketAdapter.TicketViewHolder createHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_ticket_item, parent, false);
		return new TicketViewHolder(itemView, presenter);
	}

	public void bindHolder(final TicketViewHolder holder, int position) {
		TicketboxData.MyTicketBoxListInfo item = presenter.getTickets().get(position);
		if (item != null) {
			// The row position is stored as a tag, and TicketPresenter.onItemClick casts a view
			// tag back to an int to find the ticket.
			holder.binding.ticketLayout.setTag(position);
			holder.binding.ticketUseButton.setText(item.getAcmlUseCaseCd().getTicketConditionDesc());
			holder.binding.ticketTitleText.setText(item.getAcmlUseDscr());

			// The date is set only when present; an empty value clears the text view.
			if(!TextUtils.isEmpty(item.getAcmlUseDt())){
				String date = DateUtil.convertDate(10, item.getAcmlUseDt(), 11);
				holder.binding.ticketDateText.setText(date);
			} else {
				holder.binding.ticketDateText.setText("");
			}
			holder.binding.ticketCountText.setText(FormatUtils.formatNumber(item.getTicketCnt()));

			// Both branches set both colors and the image visibility, so a recycled holder never
			// keeps a previous row's styling. The TICKET_CONDITION_USE code gets color_666666 and
			// a visible ticketImage. Every other code gets color_ff3a48 and an INVISIBLE image,
			// which still takes up its space.
			if(ETicketConditionCode.TICKET_CONDITION_USE == item.getAcmlUseCaseCd()){
				//사용함
				holder.binding.ticketCountText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
				holder.binding.ticketText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
				holder.binding.ticketImage.setVisibility(View.VISIBLE);
			} else {
				holder.binding.ticketCountText.setTextColor(ContextCompat.getColor(context, R.color.color_ff3a48));
				holder.binding.ticketText.setTextColor(ContextCompat.getColor(context, R.color.color_ff3a48));
				holder.binding.ticketImage.setVisibility(View.INVISIBLE);
			}
		}
	}

	@Override
	public int getItemCount() {
		return presenter.getTickets().size();
	}

	/**
	 * Binds the inflated row once and sets the presenter as the binding's model, so expressions in
	 * the row layout can reach it.
	 */
	static class TicketViewHolder extends RecyclerView.ViewHolder {
		private final ViewMyTicketItemBinding binding;

		public TicketViewHolder(View itemView, TicketPresenter presenter) {
			super(itemView);
			binding = DataBindingUtil.bind(itemView);
			binding.setModel(presenter);
		}
	}
}
