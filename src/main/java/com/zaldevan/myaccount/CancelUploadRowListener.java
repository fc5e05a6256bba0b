package com.zaldevan.myaccount;

import android.view.View;

final class CancelUploadRowListener implements View.OnClickListener {

    CancelUploadRowListener(Verfications verfications, View row) {
        this.verfications = verfications;
        this.row = row;
    }

    /**
     * Removes the row at one index from the container, rowImageViews, documentSpinners and
     * bitmaps together, keeping the per-row lists aligned.
     */
    @Override
    public final void onClick(View view) {
        verfications.selectedRow = verfications.rowContainer.indexOfChild(row);
        verfications.rowImageViews.remove(verfications.selectedRow);
        verfications.rowContainer.removeViewAt(verfications.selectedRow);
        verfications.documentSpinners.remove(verfications.selectedRow);
        verfications.bitmaps.remove(verfications.selectedRow);

    }

    final Verfications verfications;
    private final View row;
}
