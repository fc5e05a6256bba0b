package com.evrenia;

import android.content.Intent;
import android.view.View;

final class SummaryHomeClickListener implements View.OnClickListener {
   final Summary_Data summaryData;

   SummaryHomeClickListener(Summary_Data data) {
      this.summaryData = data;
   }

   @Override
   public final void onClick(View view) {
      Intent intent = new Intent(summaryData.getBaseContext(), MainActivity.class);
      // CLEAR_TOP closes the activities above an existing MainActivity instead of stacking a new
      // one.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      summaryData.startActivity(intent);
      summaryData.finish();
   }
}
