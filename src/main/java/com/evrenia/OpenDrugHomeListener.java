/*
 * Menu handler that marks the drug search item as selected and sets every other MainActivity menu
 * item back to the unselected color. It then starts the Drug_Home screen.
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;

import com.zaldevan.drugssearch.Drug_Home;

final class OpenDrugHomeListener implements View.OnClickListener {
    final MainActivity activity;

    OpenDrugHomeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity.myProviderItem.setBackgroundResource(R.color.imageView1);
        MainActivity.stopForPlanItem.setBackgroundResource(R.color.imageView1);
        MainActivity.myDoctorsItem.setBackgroundResource(R.color.imageView1);
        MainActivity.familyDetailsItem.setBackgroundResource(R.color.imageView1);
        MainActivity.faqItem.setBackgroundResource(R.color.imageView1);
        MainActivity.savePlanItem.setBackgroundResource(R.color.imageView1);
        MainActivity.myAccountItem.setBackgroundResource(R.color.imageView1);
        // imageView is the selected color and imageView1 the unselected one; each menu listener
        // here uses the same pair.
        MainActivity.drugSearchItem.setBackgroundResource(R.color.imageView);
        Intent intent = new Intent(activity, Drug_Home.class);
        activity.startActivity(intent);
    }
}
