/*
 * Shows a list of plan maps, each with a plan name, tier text and a logo. Rows are inflated once
 * and then recycled through a PlanViewHolder kept in the view's tag. A logo comes from a Base64
 * string stored in preferences under the trimmed logo_url when one exists, and is otherwise
 * fetched by ImageLoader.
 */
package com.zaldevan.drugssearch;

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

import com.evrenia.ConnectHealthApi;
import com.evrenia.ImageLoader;
import com.evrenia.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class PlanListAdapter extends BaseAdapter {

	Activity activity;
	ArrayList plans;

	public PlanListAdapter(Context activity, ArrayList plans) {
		this.activity = (Activity) activity;
		this.plans = plans;

	}

	@Override
	public int getCount() {
		// The last entry of plans is never shown as a row: five plans give four rows, and one
		// plan, zero plans or a null list give none.
		return (plans != null && plans.size() > 1) ? plans.size() - 1 : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the plan's id value rather than the map itself.
		return ((HashMap) plans.get(position)).get("id");
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlanViewHolder holder;
		if (convertView == null) {
			LayoutInflater inflater = activity.getLayoutInflater();
			convertView = inflater.inflate(R.layout.planlist, null);
			holder = new PlanViewHolder();
			holder.planName = (TextView) convertView.findViewById(R.id.plan_name);
			holder.planCost = (TextView) convertView.findViewById(R.id.plan_cost);
			holder.planImage = (ImageView) convertView.findViewById(R.id.plan_image);
			convertView.setTag(holder);
		} else {
			holder = (PlanViewHolder) convertView.getTag();
		}
		holder.planName.setText((CharSequence) ((HashMap) plans.get(position)).get("plan_name"));
		holder.planCost.setText((CharSequence) ((HashMap) plans.get(position)).get("tier"));

			// A plan map without logo_url throws here, so each map needs one; the trimmed URL is
			// also the preference key for the stored image.
			String logo = ((String)((HashMap) plans.get(position)).get("logo_url")).trim();
			String storedLogo= ConnectHealthApi.getPreference(activity, logo);
			// no stored logo, load it with the image loader
			if(storedLogo.equals("0")){
				(new ImageLoader(activity)).displayImage(activity, logo, holder.planImage);
			}else{
			// decode the stored Base64 logo
				try{
					Bitmap bitmap=decodeLogo(storedLogo);
					holder.planImage.setImageBitmap(bitmap);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			
			return convertView;
	}
	
	/**
	 * Returns null when Base64 decoding throws; bytes that BitmapFactory cannot decode also give
	 * null, and setImageBitmap then receives that null.
	 */
	private static Bitmap decodeLogo(String base64logo){
		Bitmap bitmap;
		try{

			byte[] decodedByte = Base64.decode(base64logo,Base64.DEFAULT) ;
			bitmap = BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length );
		}catch (Exception e){
			e.getMessage();
			return null;
		}
		return bitmap;
	}


}
