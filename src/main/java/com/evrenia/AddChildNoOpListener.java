/*
 * Click handler tied to AddChildActivity whose onClick does nothing, so the clicked view gets no
 * reaction.
 */
package com.evrenia;

import android.view.View;

final class AddChildNoOpListener implements View.OnClickListener {
    final AddChildActivity activity;

    AddChildNoOpListener(AddChildActivity addChildActivity) {
        activity = addChildActivity;
    }

    @Override
    public final void onClick(View view) {
    }
}
