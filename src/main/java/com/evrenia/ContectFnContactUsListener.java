package com.evrenia;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

final class ContectFnContactUsListener implements View.OnClickListener {
	/**
	 * Builds a fresh contact dialog on every click. Tapping the number view calls through
	 * ContactNumberListener, and the button closes the dialog.
	 */
	public final void onClick(View v) {
		Log.i("dfsfdsfdsf", "sdfsfsdf");
		final Dialog dialog = new Dialog(activity);
		dialog.setContentView(R.layout.custom_dialog);
		dialog.setTitle("Contact us");
		TextView text = (TextView) dialog.findViewById(R.id.txt);
		text.setText("You can call us at the number(s) below");
		TextView number = (TextView) dialog.findViewById(R.id.txt2);
		number.setOnClickListener(new ContactNumberListener());
		Button btn = (Button) dialog.findViewById(R.id.dialogButton);
		btn.setOnClickListener(new DialogDismissListener(this,dialog));
		dialog.show();
	}

	final ContectFnActivity activity;

	ContectFnContactUsListener(ContectFnActivity activity) {
		super();
		this.activity = activity;
	}
}
