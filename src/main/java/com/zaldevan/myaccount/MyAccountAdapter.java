/*
 * Binds saved-plan HashMap rows to R.layout.planlist views, showing each plan's name, its rate
 * after a dollar sign, and a logo. The logo comes from a Base64 image cached in preferences under
 * the trimmed logo URL when one is stored. Otherwise ImageLoader displays it for that URL.
 */
package com.zaldevan.myaccount;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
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

/**
 * The saved plans of "MY PLAN" (get_plan): one row per plan, read for "plan_name", "rate" and
 * "logo_url". get_plan sends no trailing Error row, so every entry is shown.
 */
public final class MyAccountAdapter extends BaseAdapter {

    public MyAccountAdapter(Context context, ArrayList items) {
        activity = (Activity) context;
        this.items = items;
    }

    /**
     * Returns null when decoding throws or the bytes are not an image; setImageBitmap(null) then
     * leaves the image view empty.
     */
    private static Bitmap decodeBase64(String base64) {
        Bitmap bitmap = null;
        try {
            byte bytes[] = Base64.decode(base64, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception exception) {
            exception.getMessage();
        }
        return bitmap;
    }

    @Override
    public final int getCount() {
        // A null items list counts as zero rows, so the list shows empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the row's "plan_id" value rather than the row map.
        return ((HashMap) items.get(position)).get("plan_id");
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.planlist, null);
        }
        TextView planName = (TextView) view.findViewById(R.id.plan_name);
        TextView planCost = (TextView) view.findViewById(R.id.plan_cost);
        ImageView planImage = (ImageView) view.findViewById(R.id.plan_image);
        planName.setText((CharSequence) ((HashMap) items.get(position)).get("plan_name"));
        // The rate is appended to "$" as stored; a row with no "rate" key shows "$null".
        planCost.setText("$" + ((HashMap) items.get(position)).get("rate"));
        // The trimmed logo URL is also the preference key of a cached Base64 logo ("0": none).
        String logoUrl = ((String) ((HashMap) items.get(position)).get("logo_url")).trim();
        // Example: a stored value of "0" sends the URL to ImageLoader; any other stored value is
        // decoded as Base64 and set directly. A row with no "logo_url" throws NullPointerException
        // at the trim above.
        if (ConnectHealthApi.getPreference(activity, logoUrl).equals("0")) {
            (new ImageLoader(activity)).displayImage(activity, logoUrl, planImage);
        } else {
            planImage.setImageBitmap(decodeBase64(ConnectHealthApi.getPreference(activity, logoUrl)));
        }
        return view;
    }

    final Activity activity;
    final ArrayList items;
}
