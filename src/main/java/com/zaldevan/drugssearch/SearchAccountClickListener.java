package com.zaldevan.drugssearch;

import android.view.View;

import com.zaldevan.myaccount.ContactDialog;

final class SearchAccountClickListener implements View.OnClickListener {
    final DrugsSearch search;

    SearchAccountClickListener(final DrugsSearch search) {
        this.search = search;
    }

    @Override
    public final void onClick(final View view) {
        // The search activity itself serves as the context for ContactDialog.
        new ContactDialog(search).open();
    }
}
