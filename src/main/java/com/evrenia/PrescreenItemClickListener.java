/*
 * Opens DetailofeligibiltyActivity for a tapped row. The row's adapter position, not the id
 * argument, is passed as the int extra "id".
 */
package com.evrenia;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class PrescreenItemClickListener implements AdapterView.OnItemClickListener 
{	
	final PrescreenResultsActivity activity;
	
	PrescreenItemClickListener(PrescreenResultsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		Intent intent = new Intent(activity, DetailofeligibiltyActivity.class);
	     intent.putExtra("id",position);
	     activity.startActivity(intent);			
	}
}
