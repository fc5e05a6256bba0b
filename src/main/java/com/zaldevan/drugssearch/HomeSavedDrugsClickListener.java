/*
 * Click handler that writes "1" under the "saved_drugs" preference and only then opens DrugList,
 * so the flag is already stored when DrugList starts.
 */
package com.zaldevan.drugssearch;

import android.content.Intent;
import android.view.View;

import com.evrenia.ConnectHealthApi;

final class HomeSavedDrugsClickListener implements View.OnClickListener {
    final Drug_Home home;

    HomeSavedDrugsClickListener(Drug_Home home) {
        this.home = home;
    }

    @Override
    public final void onClick(final View view) {
        ConnectHealthApi.savePreference(home.self, "saved_drugs", "1");
        Intent intent = new Intent(home.self, DrugList.class);
        home.startActivity(intent);
    }
}
