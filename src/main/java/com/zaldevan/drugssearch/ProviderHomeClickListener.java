/*
 * Click handler that leaves the provider screen for MainActivity. CLEAR_TOP drops any activities
 * stacked above an existing MainActivity, and finish() closes the provider screen so that back
 * does not return to it.
 */
package com.zaldevan.drugssearch;

import android.content.Intent;
import android.view.View;

import com.evrenia.MainActivity;

final class ProviderHomeClickListener implements View.OnClickListener {
    final DrugProvider provider;

    ProviderHomeClickListener(final DrugProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onClick(final View view) {
        final Intent intent = new Intent(provider.getBaseContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        provider.startActivity(intent);
        provider.finish();
    }
}
