package com.evrenia;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

final class PlanItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final Result_Plan plan;

    PlanItemClickListener(Result_Plan r) {
        this.plan = r;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int pos, long id)
    {
        Log.i("list","list");

        // Rows open the detail screen only while my_plan_flag is not "1"; the row position is sent
        // as "id".
        if(!ConnectHealthApi.getPreference(plan.self, "my_plan_flag").equals("1"))
        {
            Intent in = new Intent( plan, Plan_Detail.class);
            in.putExtra("id", pos);
            plan.startActivity(in);
        }
    }
}
