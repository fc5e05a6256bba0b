/*
 * Dialog button listener that cancels the dialog whose button was clicked, whatever the button
 * index.
 */
package com.zaldevan.drugssearch;

import android.content.DialogInterface;

final class CancelDialogListener
  implements DialogInterface.OnClickListener
{
  final DrugList list;

  CancelDialogListener(DrugList list)
  {
    this.list = list;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
