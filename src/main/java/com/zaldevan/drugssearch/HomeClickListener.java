package com.zaldevan.drugssearch;

import android.content.Intent;
import android.view.View;

import com.evrenia.MainActivity;

final class HomeClickListener
  implements View.OnClickListener
{
  final DrugList list;

  HomeClickListener(DrugList list)
  {
    this.list = list;
  }

  @Override
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.list.getBaseContext(), MainActivity.class);
    // Activities above an existing MainActivity are finished. DrugList then finishes itself as
    // well.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    this.list.startActivity(intent);
    this.list.finish();
  }
}
