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
      // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP. Activities above an existing MainActivity
      // close instead of a new one being stacked.
      intent.setFlags(67108864);
      summaryData.startActivity(intent);
      summaryData.finish();
   }
}
