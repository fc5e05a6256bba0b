package com.zaldevan.drugssearch;

import android.view.View;

import com.zaldevan.myaccount.ContactDialog;

/**
 * Opens the account screen through ContactDialog, with the provider's self reference as context.
 */
final class ProviderAccountClickListener implements View.OnClickListener {
    final DrugProvider provider;

    ProviderAccountClickListener(final DrugProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onClick(final View view) {
        new ContactDialog(provider.self).open();
    }
}
