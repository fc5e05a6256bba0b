/*
 * Fills provider address rows with zipcode, phone and address text from a list of maps. It
 * attaches a listener to each row's phone view that dials that number. Every item becomes a row.
 */
package com.evrenia;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public final class ProviderAddressAdapter extends BaseAdapter {
	Activity activity;
	ArrayList items;

	public ProviderAddressAdapter(Context context, ArrayList items) {
		super();
		activity = (Activity) context;
		this.items = items;
	}

	public final int getCount() {
		// A null list throws here, because there is no guard as in PlanListAdapter.
		return items.size();
	}

	/**
	 * Returns the map's "id" value rather than the map itself. This value may be null if the key
	 * is absent.
	 */
	public final Object getItem(int position) {
		return ((HashMap) items.get(position)).get("id");
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		View rowView = convertView;
		ProviderAddressViewHolder holder;
		if (rowView == null) {
			rowView = activity.getLayoutInflater().inflate(R.layout.provideraddresslayout,
							null);
			holder = new ProviderAddressViewHolder();
			// The ids pair as follows: provider_detail_address8 shows zipcode, address2 shows
			// phone and address5 shows the address.
			holder.zipcodeView = (TextView) rowView.findViewById(R.id.provider_detail_address8);
			holder.phoneView = ((TextView) rowView.findViewById(R.id.provider_detail_address2));
			holder.addressView = ((TextView) rowView.findViewById(R.id.provider_detail_address5));
			rowView.setTag(holder);
		}
		holder = (ProviderAddressViewHolder) rowView.getTag();
		holder.zipcodeView.setText((CharSequence) ((HashMap) items.get(position)).get("zipcode"));
		holder.phoneView.setText((CharSequence) ((HashMap) items.get(position)).get("Phone_1"));
		holder.addressView.setText((CharSequence) ((HashMap) items.get(position)).get("address"));
		// A fresh listener is attached on every bind and holds the current holder. A recycled row
		// therefore dials the number it now shows.
		holder.phoneView.setOnClickListener(new ProviderPhoneClickListener(this,holder));
		return rowView;
	}
}
