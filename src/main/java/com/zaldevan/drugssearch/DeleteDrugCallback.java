package com.zaldevan.drugssearch;

import android.app.ProgressDialog;
import android.util.Log;

import org.json.JSONObject;

/**
 * Response handler for one delete request. It creates, shows and dismisses the adapter's progress
 * dialog.
 */
public final class DeleteDrugCallback extends com.a.a.a.i {

    final DrugDeleteAdapter adapter;

    public DeleteDrugCallback(final DrugDeleteAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public final void a() {
        super.a();
        adapter.progressDialog = new ProgressDialog(adapter.activity);
        adapter.progressDialog.setMessage("Getting Details...");
        // The user cannot dismiss it; only the dismiss in c() below closes it.
        adapter.progressDialog.setCancelable(false);
        adapter.progressDialog.show();
    }

    @Override
    public final void a(int i, JSONObject jsonobject) {
        super.a(i, jsonobject);
        Log.i("success", jsonobject.toString());
        // The row is found by the index recorded in deleteDrug, not by rxcui.
        adapter.items.remove(adapter.selectedPosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void a(Throwable throwable, JSONObject jsonobject) {
        super.a(throwable, jsonobject);
    }

    @Override
    public final void c() {
        super.c();
        adapter.progressDialog.dismiss();
    }
}
