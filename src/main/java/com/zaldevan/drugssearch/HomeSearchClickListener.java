/*
 * Click handler that opens the DrugsSearch screen. It does not call finish, so the home screen
 * stays on the back stack.
 */
package com.zaldevan.drugssearch;

import android.content.Intent;
import android.view.View;

final class HomeSearchClickListener implements View.OnClickListener {
    final Drug_Home home;

    HomeSearchClickListener(final Drug_Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(home.self, DrugsSearch.class);
        home.startActivity(intent);
    }
}
