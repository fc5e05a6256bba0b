/*
 * Click handler that leaves the drug home screen for MainActivity. FLAG_ACTIVITY_CLEAR_TOP drops
 * any activities above an existing MainActivity, and finish() also closes this screen.
 */
package com.zaldevan.drugssearch;

import android.content.Intent;
import android.view.View;

import com.evrenia.MainActivity;

final class HomeMainClickListener implements View.OnClickListener {
    final Drug_Home home;

    HomeMainClickListener(final Drug_Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(home.getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        home.startActivity(intent);
        home.finish();
    }
}
