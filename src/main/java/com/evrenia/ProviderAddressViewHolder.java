/*
 * Holds one provider row's address, phone and zipcode views for reuse by ProviderAddressAdapter.
 */
package com.evrenia;

import android.widget.TextView;

final class ProviderAddressViewHolder {
	protected TextView addressView;
	protected TextView phoneView;
	protected TextView zipcodeView;
}
