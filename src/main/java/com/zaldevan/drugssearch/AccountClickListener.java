package com.zaldevan.drugssearch;

import android.view.View;

import com.zaldevan.myaccount.ContactDialog;

final class AccountClickListener
  implements View.OnClickListener
{
  final DrugList list;

  AccountClickListener(DrugList list)
  {
    this.list = list;
  }

  @Override
  public final void onClick(View view)
  {
    // Uses DrugList's self field as the context for ContactDialog.
    new ContactDialog(this.list.self).open();
  }
}
