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

    public MyAccountAdapter(Context context, ArrayList arraylist) {
        activity = (Activity) context;
        items = arraylist;
    }

    private static Bitmap decodeBase64(String s) {
        Bitmap bitmap = null;
        try {
            byte abyte0[] = Base64.decode(s, 0);
            bitmap = BitmapFactory.decodeByteArray(abyte0, 0, abyte0.length);
        } catch (Exception exception) {
            exception.getMessage();
        }
        return bitmap;
    }

    @Override
    public final int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final Object getItem(int i) {
        return ((HashMap) items.get(i)).get("plan_id");
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        if (view == null) {
            view = activity.getLayoutInflater().inflate(R.layout.planlist, null);
        }
        TextView textview = (TextView) view.findViewById(R.id.plan_name);
        TextView textview1 = (TextView) view.findViewById(R.id.plan_cost);
        ImageView imageview = (ImageView) view.findViewById(R.id.plan_image);
        textview.setText((CharSequence) ((HashMap) items.get(i)).get("plan_name"));
        textview1.setText("$" + (String) ((HashMap) items.get(i)).get("rate"));
        // The trimmed logo URL is also the preference key of a cached Base64 logo ("0": none).
        String s = ((String) ((HashMap) items.get(i)).get("logo_url")).trim();
        if (ConnectHealthApi.getPreference(activity, s).equals("0")) {
            (new ImageLoader(activity)).displayImage(activity, s, imageview);
        } else {
            imageview.setImageBitmap(decodeBase64(ConnectHealthApi.getPreference(activity, s)));
        }
        return view;
    }

    final Activity activity;
    final ArrayList items;
}
