package com.evrenia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CoverGuideEmailListener implements View.OnClickListener {
    final Cover_guide coverGuide;

    CoverGuideEmailListener(Cover_guide cover_guide) {
        coverGuide = cover_guide;
    }

    @Override
    public final void onClick(View view) {
        String s1 = "mailto:" + coverGuide.emailText.getText().toString().trim();
        // SENDTO with a mailto: address opens the mail app on that address.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(s1));
        coverGuide.startActivity(intent);
    }
}
