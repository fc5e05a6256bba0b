/*
 * Places a phone call to the number shown in the cover guide screen's phone text view when the
 * attached view is clicked.
 */
package com.evrenia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CoverGuideCallListener implements View.OnClickListener {
    final Cover_guide coverGuide;

    CoverGuideCallListener(Cover_guide cover_guide) {
        coverGuide = cover_guide;
    }

    @Override
    public final void onClick(View view) {
        // Spaces at either end are trimmed before the tel: prefix is added, so " 5550100 " becomes
        // tel:5550100.
        String phoneUri = "tel:" + coverGuide.phoneText.getText().toString().trim();
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse(phoneUri));
        coverGuide.startActivity(intent);
    }
}
