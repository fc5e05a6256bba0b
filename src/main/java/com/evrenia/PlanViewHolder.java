/*
 * Holds one plan row's name, cost and logo views, so PlanListAdapter looks them up once per
 * inflated row.
 */
package com.evrenia;

import android.widget.ImageView;
import android.widget.TextView;

final class PlanViewHolder {
	protected TextView planCost;
	protected ImageView planImage;
	protected TextView planName;
}
