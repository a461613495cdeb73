/*
 * Shows a single-choice list of string items inside the common dialog, with an optional extra row
 * for using a ticket instead. Tapping a list row stores its position in the shared selectedIndex,
 * reports it to the caller's IndexClickListener as a positive click and dismisses the dialog.
 * Tapping the ticket row does the same with index -1. showList and showTicketOption are meant to
 * run before show, which resizes the list only when showList built an adapter.
 */
package com.skt.tlife.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.tlife.R;
import com.skt.tlife.dialog.UiUtil;
import com.skt.tlife.ui.args.BaseListAdapter;

public class ChallengeDialog extends CommonDialog {
	private ChallengeListAdapter adapter;
	private RelativeLayout useTicketLayout;
	private CheckedTextView useTicketCheck;
	
	private TextView emptyView;
	
	private ListView listView;

	/**
	 * Set by showTicketOption and never reset, so once a positive count has been passed, the
	 * ticket row is shown on every later call.
	 */
	private boolean hasTicket;

	public ChallengeDialog(Context context) {
		super(context);
		setupViews();
	}
	
	private void setupViews(){
		Logger.verbose(">> initUI()");
		// Inflates the challenge layout into the base content panel; the views found below come
		// from it, so this must run first.
		addContentLayout(R.layout.dialog_mission_challenge);
		
		useTicketLayout = (RelativeLayout) findViewById(R.id.useTicketRL);
		useTicketCheck = (CheckedTextView) findViewById(R.id.useTicketCTV);

		emptyView = (TextView) findViewById(R.id.listEmptyTV);
		
		listView = (ListView) findViewById(R.id.listView);
		listView.setItemsCanFocus(false);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	@Override
	public void show() {
		if( adapter != null ) {
			// Sets the list height from UiUtil.getListViewHeight before the window is shown; with
			// no adapter (empty items or no showList call) the layout height is kept.
			listView.getLayoutParams().height = UiUtil.getListViewHeight(listView);
		}
		
		super.show();
	}

	public void showTicketOption(int count, final IndexClickListener listener) {

		if( count > 0 ) {
			hasTicket = true;
		}
		
		if( hasTicket == true ) {
			String ticketMsg = getContext().getString(R.string.popup_ticket_and_mission_challenge_msg2, count);
			ViewUtil.setHtmlText(useTicketCheck, ticketMsg);
			useTicketCheck.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// -1 marks the ticket choice, apart from any list position, since positions
					// start at 0.
					selectedIndex = -1;
					
					if( listener != null ) {
						listener.onClick(ChallengeDialog.this, DialogInterface.BUTTON_POSITIVE
								, selectedIndex);
					}
					
					dismiss();
				}
			});
			
			useTicketLayout.setVisibility(View.VISIBLE);
		}
	}

	public void showList(String[] items, final IndexClickListener listener) {
		if( items == null || items.length == 0 ) {
			listView.setVisibility(View.GONE);
			
			emptyView.setVisibility(View.VISIBLE);
		} else {
			adapter = new ChallengeListAdapter(getContext(), items, null);

			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> l, View v, int position, long id) {
					selectedIndex = position;
					
					if( listener != null ) {
						listener.onClick(ChallengeDialog.this, DialogInterface.BUTTON_POSITIVE
								, position);
					}
					
					dismiss();
				}
			});
			
			// Preselects the first row, so a positive button bound through the base class reports
			// 0 unless a row was tapped.
			selectedIndex = 0;
		}
	}
	
	public class ChallengeListAdapter extends ArrayAdapter<String> {
		private String[] items;

		public ChallengeListAdapter(Context context, String[] resource, String[] objects) {
			super(context, android.R.layout.simple_list_item_single_choice, resource);
			items = resource;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View itemView = convertView;

			// A recycled row is reused as is; only a missing one is inflated.
			if (itemView == null) {
				LayoutInflater inflater = getLayoutInflater();
				itemView = inflater.inflate(R.layout.dialog_mission_challenge_list_item, parent, false);
			}

			CheckedTextView checkedTextView = (CheckedTextView) BaseListAdapter.ViewHolder.findView(itemView,
					R.id.dialogListItemTV);
			// Each row is clipped to one line of text.
			checkedTextView.setMaxLines(1);
			if( items != null ) {
				ViewUtil.setText(checkedTextView, items[position]);
			}

			return itemView;
		}
	}
	
}
