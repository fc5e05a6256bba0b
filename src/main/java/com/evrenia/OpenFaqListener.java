/*
 * Menu handler that highlights the FAQ item and resets the other items. It then switches off two
 * provider flags in preferences and starts Faq_Group.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

final class OpenFaqListener implements View.OnClickListener {
    final MainActivity activity;

    OpenFaqListener(MainActivity targetActivity) {
        activity = targetActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.stopForPlanItem.setBackgroundResource(R.color.imageView1);
        MainActivity.myDoctorsItem.setBackgroundResource(R.color.imageView1);
        MainActivity.familyDetailsItem.setBackgroundResource(R.color.imageView1);
        // FAQ is the one item set to imageView here, and the other seven go back to imageView1.
        MainActivity.faqItem.setBackgroundResource(R.color.imageView);
        MainActivity.savePlanItem.setBackgroundResource(R.color.imageView1);
        MainActivity.myProviderItem.setBackgroundResource(R.color.imageView1);
        MainActivity.myAccountItem.setBackgroundResource(R.color.imageView1);
        MainActivity.drugSearchItem.setBackgroundResource(R.color.imageView1);
        // The saved-providers mode of My Providers opens the same screen; from here it lists the FAQ.
        ConnectHealthApi.savePreference(activity, "my_provider_flag", "0");
        ConnectHealthApi.savePreference(activity, "saved_providers_flag1", "0");

        // Both flags are already stored as "0" when Faq_Group is launched, so the saved-providers
        // mode is off for this screen.
        Intent intent = new Intent(activity, Faq_Group.class);
        activity.startActivity(intent);
    }
}
