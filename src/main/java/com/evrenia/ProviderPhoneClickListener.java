/*
 * Places a call to the number shown in a provider row's phone view, using the adapter's activity
 * to start it.
 */
package com.evrenia;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ProviderPhoneClickListener implements View.OnClickListener {
	private final ProviderAddressViewHolder holder;
	final ProviderAddressAdapter adapter;

	ProviderPhoneClickListener(ProviderAddressAdapter adapter,ProviderAddressViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	public final void onClick(View view) {
		// A blank or whitespace-only number does nothing. Otherwise the trimmed text becomes a
		// tel: URI.
		if (!(holder.phoneView.getText().toString().trim().equals(""))) {
		String uri = "tel:" + holder.phoneView.getText().toString().trim();
		// ACTION_CALL dials straight away rather than opening the dialer, and it needs the
		// CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL);
		intent.setData(Uri.parse(uri));
		adapter.activity.startActivity(intent);
		}
	}
}
