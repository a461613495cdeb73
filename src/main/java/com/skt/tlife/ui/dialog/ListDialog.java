/*
 * Single-choice list dialog on the default list layout: showList fills the list from a string
 * array or array resource, checks the given row and stores it in the shared selectedIndex. Tapping
 * a row only updates selectedIndex without dismissing. The choice therefore reaches the caller
 * through a positive button bound with an IndexClickListener.
 */
package com.skt.tlife.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;

import com.skt.common.log.Logger;
import com.skt.common.utility.ViewUtil;
import com.skt.tlife.R;
import com.skt.tlife.ui.args.BaseListAdapter;

public class ListDialog extends CommonDialog {
	protected ListView listView;
	
	/**
	 * Read whenever a row is inflated, so a subclass that changes it affects only rows created
	 * afterwards.
	 */
	protected int itemLayoutRes = R.layout.dialog_default_list_item;
	
	public ListDialog(Context context) {
		super(context, R.layout.dialog_default_list);
		setupViews();
	}
	
	private void setupViews(){
		Logger.verbose(">> initUI()");

		listView = (ListView) findViewById(R.id.listView);
		listView.setItemsCanFocus(false);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	}

	@Override
	public void show() {
		super.show();
	}

	public void showList(int listArrayRes, int checkedItem) {
		showList(getContext().getResources().getStringArray(listArrayRes), checkedItem);
	}

	public void showList(String[] items, final int checkedItem) {		
		TextListAdapter adapter = new TextListAdapter(getContext(), items, null);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> l, View v, int position, long id) {
				// Does not dismiss; the tapped index waits for the positive button.
				selectedIndex = position;
			}
		});
		// Both the checked row and selectedIndex start at checkedItem, so pressing positive
		// without tapping reports it.
		listView.setItemChecked(checkedItem, true);

		selectedIndex = checkedItem;
	}

	public class TextListAdapter extends ArrayAdapter<String> {
		private String[] items;

		public TextListAdapter(Context context, String[] resource, String[] objects) {
			super(context, android.R.layout.simple_list_item_single_choice, resource);
			items = resource;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View itemView = convertView;

			// A recycled row is reused as is; only a missing one is inflated from itemLayoutRes.
			if (itemView == null) {
				LayoutInflater inflater = getLayoutInflater();
				itemView = inflater.inflate(itemLayoutRes, parent, false);
			}

			CheckedTextView checkedTextView = (CheckedTextView) BaseListAdapter.ViewHolder.findView(itemView,
					R.id.dialogListItemTV);
			if( items != null ) {
				ViewUtil.setText(checkedTextView, items[position]);
			}

			return itemView;
		}
	}
}
