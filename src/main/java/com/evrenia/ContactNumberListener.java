/*
 * Click listener for a TextView holding a phone number; it opens the dialer with that number and
 * leaves placing the call to the user.
 */
package com.evrenia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * The number of a "Contact us" dialog: a tap opens the dialer with the number shown filled in.
 */
public final class ContactNumberListener implements View.OnClickListener {

	@Override
	public void onClick(View v) {
		Intent dial = new Intent(Intent.ACTION_DIAL);
		// The text goes into the URI untrimmed; the view must be a TextView.
		dial.setData(Uri.parse("tel:" + ((TextView) v).getText()));
		v.getContext().startActivity(dial);
	}
}
