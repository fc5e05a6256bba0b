/*
 * Opens Plan_Detail for a tapped plan row and passes the row position as the int extra "id". When
 * the "my_plan_flag" preference is "1", taps do nothing.
 */
package com.evrenia;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class PlanItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Result_Plan activity;

    PlanItemClickListener(Result_Plan activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Log.i("list","list");

        if(!ConnectHealthApi.getPreference(activity.self, "my_plan_flag").equals("1"))
        {
            Intent intent = new Intent( activity, Plan_Detail.class);
            // The adapter position is sent; the long id argument is ignored.
            intent.putExtra("id", position);
            activity.startActivity(intent);
        }
    }
}
