/*
 * Activity that binds twenty-eight text cells, seven for each of four categories, plus home and
 * phone icons. It then starts MaxVarianceFetchTask with itself when ConnectHealthApi reports a
 * network. The cells are package-private so code given this activity can write them.
 */
package com.evrenia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Screen that lists four high-cost service categories (transplant, radiation, chemotherapy,
 * infusion therapy). Its data load is started only when the network check passes.
 */
public class Max_Variance extends Activity {

		private ImageView homeIcon;
		/**
		 * Final alias of this activity, used for the api helper, the network check and the toast.
		 */
		final Max_Variance self = this;
		final ConnectHealthApi api = new ConnectHealthApi(self);
		ProgressDialog progressDialog;
		/**
		 * Each category has a label, then name, in-network and out-of-network cells for a copay
		 * row and the same three for a coinsurance row.
		 */
		TextView transplantLabel, transplantName1, transplantCopayIn, transplantCopayOut, transplantName2, transplantCoinsIn, transplantCoinsOut;
		TextView radiationLabel, radiationName1, radiationCopayIn, radiationCopayOut, radiationName2, radiationCoinsIn, radiationCoinsOut;
		TextView chemotherapyLabel, chemoName1, chemoCopayIn, chemoCopayOut, chemoName2, chemoCoinsIn, chemoCoinsOut;
		TextView infusionLabel, infusionName1, infusionCopayIn, infusionCopayOut, infusionName2, infusionCoinsIn, infusionCoinsOut;
		private ImageView telephoneIcon;

		@Override
		protected void onCreate(Bundle savedInstanceState)
		{
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			this.setContentView(R.layout.activity_max_variance);

			// Each category has a heading row, a copay row and a coinsurance row.
			transplantLabel = (TextView) findViewById(R.id.rw1maxc1);
			// Ids encode row and column. Category k uses rows 3k-2 to 3k, so transplant (k=1) uses
			// rows 1 to 3, and each row has columns 1 to 3.
			transplantName1 = (TextView) findViewById(R.id.rw2maxc1);
			transplantCopayIn = (TextView) findViewById(R.id.rw2maxc2);
			transplantCopayOut = (TextView) findViewById(R.id.rw2maxc3);
			transplantName2 = (TextView) findViewById(R.id.rw3maxc1);
			transplantCoinsIn = (TextView) findViewById(R.id.rw3maxc2);
			transplantCoinsOut = (TextView) findViewById(R.id.rw3maxc3);

			// Radiation is k=2, so it uses rows 4, 5 and 6.
			radiationLabel = (TextView) findViewById(R.id.rw4maxc1);
			radiationName1 = (TextView) findViewById(R.id.rw5maxc1);
			radiationCopayIn = (TextView) findViewById(R.id.rw5maxc2);
			radiationCopayOut = (TextView) findViewById(R.id.rw5maxc3);
			radiationName2 = (TextView) findViewById(R.id.rw6maxc1);
			radiationCoinsIn = (TextView) findViewById(R.id.rw6maxc2);
			radiationCoinsOut = (TextView) findViewById(R.id.rw6maxc3);

			// Chemotherapy is k=3, which gives rows 7 to 9.
			chemotherapyLabel = (TextView) findViewById(R.id.rw7maxc1);
			chemoName1 = (TextView) findViewById(R.id.rw8maxc1);
			chemoCopayIn = (TextView) findViewById(R.id.rw8maxc2);
			chemoCopayOut = (TextView) findViewById(R.id.rw8maxc3);
			chemoName2 = (TextView) findViewById(R.id.rw9maxc1);
			chemoCoinsIn = (TextView) findViewById(R.id.rw9maxc2);
			chemoCoinsOut = (TextView) findViewById(R.id.rw9maxc3);

			// Infusion is k=4, which gives rows 10 to 12, the last rows the layout is asked for.
			infusionLabel = (TextView) findViewById(R.id.rw10maxc1);
			infusionName1 = (TextView) findViewById(R.id.rw11maxc1);
			infusionCopayIn = (TextView) findViewById(R.id.rw11maxc2);
			infusionCopayOut = (TextView) findViewById(R.id.rw11maxc3);
			infusionName2 = (TextView) findViewById(R.id.rw12maxc1);
			infusionCoinsIn = (TextView) findViewById(R.id.rw12maxc2);
			infusionCoinsOut = (TextView) findViewById(R.id.rw12maxc3);

			homeIcon = (ImageView) findViewById(R.id.homeicon);
			// Both header listeners are built with this activity.
			homeIcon.setOnClickListener(new MaxVarianceHomeListener(Max_Variance.this));

			telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
			telephoneIcon.setOnClickListener(new MaxVarianceContactListener(Max_Variance.this));

			if(ConnectHealthApi.isNetworkAvailable(self))
			{
				// Started only after all twenty-eight cells are bound, so the task finds none of
				// them null.
				new MaxVarianceFetchTask(Max_Variance.this).execute();

				Log.i("error", "error");
			}
			else{
				// Without a network nothing is loaded, and the cells keep whatever the layout
				// defines.
				Toast.makeText(self, "network not available", Toast.LENGTH_SHORT).show();
			}

		}

}
