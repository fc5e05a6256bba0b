/*
 * Starts the All_druck_plan_list activity from DrugList, which is not finished, so it stays open
 * beneath the new one.
 */
package com.zaldevan.drugssearch;

import android.content.Intent;
import android.view.View;

import com.evrenia.All_druck_plan_list;

final class OpenPlanListListener
  implements View.OnClickListener
{
  final DrugList list;

  OpenPlanListListener(DrugList list)
  {
    this.list = list;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.list, All_druck_plan_list.class);
    this.list.startActivity(intent);
  }
}
