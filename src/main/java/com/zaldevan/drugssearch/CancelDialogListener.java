package com.zaldevan.drugssearch;

import android.content.DialogInterface;

final class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  final DrugList list;

  CancelDialogListener(DrugList paramDrugList)
  {
    this.list = paramDrugList;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Only dismisses the dialog; DrugList stays open.
    paramDialogInterface.cancel();
  }
}
