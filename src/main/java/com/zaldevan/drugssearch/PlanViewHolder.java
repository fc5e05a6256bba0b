/*
 * Caches one plan row's name, cost and image views for reuse.
 */
package com.zaldevan.drugssearch;

import android.widget.ImageView;
import android.widget.TextView;

final class PlanViewHolder {

	protected TextView planName;
	protected TextView planCost;
	protected ImageView planImage;
	
	PlanViewHolder() {
		}

}
