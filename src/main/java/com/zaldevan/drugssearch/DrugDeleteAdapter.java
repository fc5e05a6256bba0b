/*
 * List adapter that shows saved drugs by name, each row with a delete button, and sends the server
 * request that deletes a drug. Each entry in items is a HashMap read through its "name" and
 * "rxcui" keys. A click reaches deleteDrug through DeleteClickListener, which records the row
 * index in selectedPosition. DeleteDrugCallback later reads that index, the list and
 * progressDialog back from this adapter.
 */
package com.zaldevan.drugssearch;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import com.evrenia.ConnectHealthApi;
import com.evrenia.R;
import com.evrenia.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

public final class DrugDeleteAdapter extends BaseAdapter {
    ProgressDialog progressDialog;

    Activity activity;
    ArrayList items;
    /**
     * Only one index is held, so a second deleteDrug call replaces it before the first reply
     * arrives.
     */
    int selectedPosition;

    public DrugDeleteAdapter(Context context, ArrayList items) {
        // The context must be an Activity, or this cast throws; the progress dialog is built on
        // it.
        this.activity = (Activity) context;
        this.items = items;
    }

    public final void deleteDrug(final String rxcui, final int position) {
        final RequestParams params = new RequestParams();
        // The stored "udid" preference is sent as a request parameter together with the rxcui.
        final String preference = ConnectHealthApi.getPreference(activity, "udid");
        params.put("udid", preference);
        params.put("rxcui", rxcui);
        Log.i("params", params.toString());
        selectedPosition = position;
        ApiClient.getFromApi("deletedrug", params, new DeleteDrugCallback(this));
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        // Returns the row's rxcui string, not the whole map.
        return ((HashMap)items.get(position)).get("rxcui");
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            final LayoutInflater inflater = LayoutInflater.from(activity);
            convertView = inflater.inflate(R.layout.druglist, null);
        }
        DeleteRowHolder rowHolder = new DeleteRowHolder();
        rowHolder.nameView = ((TextView) convertView.findViewById(R.id.plan_name));
        rowHolder.deleteButton = ((Button) convertView.findViewById(R.id.delete_button));
        convertView.setTag(rowHolder);
        rowHolder.nameView.setText((CharSequence) ((HashMap)items.get(position)).get("name"));
        rowHolder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        return convertView;
    }
}
