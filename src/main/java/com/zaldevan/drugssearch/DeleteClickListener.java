/*
 * Click handler for one row's delete button. It passes the row's "rxcui" value and the row index
 * fixed at construction to the adapter's deleteDrug.
 */
package com.zaldevan.drugssearch;

import android.view.View;

import java.util.HashMap;

final class DeleteClickListener implements View.OnClickListener {
    final DrugDeleteAdapter adapter;
    private final int position;

    DeleteClickListener(final DrugDeleteAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        adapter.deleteDrug((String) ((HashMap)adapter.items.get(position)).get("rxcui"), position);
    }
}
