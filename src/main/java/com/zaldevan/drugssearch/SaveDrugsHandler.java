package com.zaldevan.drugssearch;

import android.app.ProgressDialog;
import android.util.Log;

import org.json.JSONObject;

/**
 * Handles the adddrug reply for DrugsSearch and owns its "Saving Drugs ..." dialog.
 */
final class SaveDrugsHandler extends com.a.a.a.i {
    final DrugsSearch search;

    SaveDrugsHandler(DrugsSearch context) {
        search = context;
    }

    @Override
    public final void a()
    {
        super.a();
        search.progressDialog = new ProgressDialog(search.context);
        search.progressDialog.setMessage("Saving Drugs ...");
        search.progressDialog.show();
        search.progressDialog.setCancelable(false);
    }

    /**
     * Success goes through showMessage, so confirming it closes DrugsSearch.
     */
    @Override
    public final void a(int i, JSONObject jsonobject)
    {
        super.a(i, jsonobject);
        search.showMessage("Successfully Inserted");
    }

    @Override
    public final void a(Throwable throwable, JSONObject jsonobject)
    {
        super.a(throwable, jsonobject);
        Log.i("failure", jsonobject.toString());
    }

    @Override
    public final void c()
    {
        // Dismisses the dialog opened above before handing on to the superclass.
        search.progressDialog.dismiss();
        super.c();
    }
}
