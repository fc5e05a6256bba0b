/*
 * Supplies plan rows to a list, filling each row's name, "$"-prefixed rate and logo from a list of
 * maps. Logos come from a Base64 string cached in preferences under the trimmed logo URL. If no
 * logo is cached, ImageLoader fetches the image from that URL.
 */
package com.evrenia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public final class PlanListAdapter extends BaseAdapter {
	Activity activity;
	ArrayList items;

	public PlanListAdapter(Context context, ArrayList planItems) {
		super();
		activity = (Activity) context;
		items = planItems;
	}

	/**
	 * Returns null if the string is not valid Base64 or the bytes are not a decodable image,
	 * because the exception is swallowed.
	 */
	private static Bitmap decodeBase64(String input) {
		Bitmap bitmap = null;
		try {
			byte[] bytes = Base64.decode(input, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeByteArray(bytes, 0,
					bytes.length);
		} catch (Exception e) {
			e.getMessage();
		}
		return bitmap;
	}

	/**
	 * One fewer row than items is reported, so the last map is never shown. Five items give four
	 * rows at positions 0 to 3. A null, empty or one-item list gives 0.
	 */
	public final int getCount() {
		int size = 0;
		if ((items != null) && (items.size() > 1))
			size = items.size() - 1;
		return size;
	}

	public final Object getItem(int position) {
		return ((HashMap) items.get(position)).get("id");
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView,
			ViewGroup parent) {
		View rowView = convertView;
		// Only a freshly inflated row builds a holder. Recycled rows reuse the tagged holder and
		// are only refilled below.
		if (rowView == null) {
			LayoutInflater inflater = activity
					.getLayoutInflater();
			rowView = inflater.inflate(R.layout.planlist,
					null);
			PlanViewHolder newHolder = new PlanViewHolder();
			newHolder.planName = ((TextView) rowView
					.findViewById(R.id.plan_name));
			newHolder.planCost = ((TextView) rowView
					.findViewById(R.id.plan_cost));
			newHolder.planImage = ((ImageView) rowView
					.findViewById(R.id.plan_image));
			rowView.setTag(newHolder);
		}
		PlanViewHolder holder = (PlanViewHolder) rowView.getTag();
		holder.planName.setText((CharSequence) ((HashMap) items
				.get(position)).get("plan_name"));
		holder.planCost.setText("$"
				+ ((HashMap) items.get(position)).get("rate"));
		// The trimmed URL is both the cache key and the fetch address. A missing "logo_url" makes
		// trim throw.
		String url = ((String) ((HashMap) items.get(position)).get("logo_url"))
				.trim();
		// "0" means no cached Base64 logo is stored for this URL yet
		if (ConnectHealthApi.getPreference(activity, url).equals("0")) {
			ImageLoader imageLoader = new ImageLoader(activity);
			imageLoader.displayImage(activity, url,
					holder.planImage);
		} else {
			try {
				// A cache entry that fails to decode leaves a null bitmap, which clears the image.
				holder.planImage.setImageBitmap(decodeBase64(ConnectHealthApi
						.getPreference(activity, url)));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return rowView;
	}
}
