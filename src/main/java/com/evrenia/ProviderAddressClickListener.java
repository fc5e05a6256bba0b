/*
 * Opens Provider_Detail_Address for a saved-provider row. It sets the "provider_address"
 * preference to "1" and passes the provider key as "plan_id" and the row's position in
 * providerListLayout as "id".
 */
package com.evrenia;

import android.content.Intent;
import android.util.Log;
import android.view.View;

final class ProviderAddressClickListener implements View.OnClickListener {
    final Faq_Group group;
    private final String providerKey;
    private final View view;

    ProviderAddressClickListener(Faq_Group group, String providerKey, View view) {
        this.group = group;
        this.providerKey = providerKey;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        ConnectHealthApi.savePreference(this.group.self, "provider_address", "1");
        Intent intent = new Intent(this.group, Provider_Detail_Address.class);
        intent.putExtra("plan_id", providerKey);
        // The position is looked up at click time, so it reflects rows removed earlier; a row no
        // longer in the layout gives -1.
        this.group.selectedIndex = this.group.providerListLayout.indexOfChild(view);
        Log.i("-1", String.valueOf(this.group.selectedIndex));
        intent.putExtra("id", this.group.selectedIndex);
        this.group.startActivity(intent);
    }
}
