package com.zaldevan.drugssearch;

import android.content.Intent;
import android.view.View;

import com.evrenia.MainActivity;

final class HomeClickListener
  implements View.OnClickListener
{
  final DrugList list;

  HomeClickListener(DrugList paramDrugList)
  {
    this.list = paramDrugList;
  }

  @Override
  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.list.getBaseContext(), MainActivity.class);
    // Activities above an existing MainActivity are finished. DrugList then finishes itself as
    // well.
    localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    this.list.startActivity(localIntent);
    this.list.finish();
  }
}
