/*
 * Click handler on the drug home screen that opens ContactDialog, with the home screen's self
 * field as its context.
 */
package com.zaldevan.drugssearch;

import android.view.View;

import com.zaldevan.myaccount.ContactDialog;

final class HomeAccountClickListener implements View.OnClickListener {
    final Drug_Home home;

    HomeAccountClickListener(final Drug_Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(final View view) {
        new ContactDialog(home.self).open();
    }
}
