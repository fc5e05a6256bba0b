/*
 * Click listener for a TextView holding an e-mail address; it builds a mailto intent from the
 * shown text and starts it from the view's context.
 */
package com.evrenia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * The e-mail address of an agent's or an assistance site's details: a tap opens the mail app on
 * the address shown.
 */
final class BrokerEmailClickListener implements View.OnClickListener {

	@Override
	public final void onClick(View view) {
		// ACTION_SENDTO with a mailto URI targets mail apps rather than a general share chooser.
		Intent mailIntent = new Intent(Intent.ACTION_SENDTO);
		// Trimmed so spaces around the address in the label do not reach the URI; the view must be
		// a TextView or the cast fails.
		mailIntent.setData(Uri.parse("mailto:" + ((TextView) view).getText().toString().trim()));
		view.getContext().startActivity(mailIntent);
	}
}
