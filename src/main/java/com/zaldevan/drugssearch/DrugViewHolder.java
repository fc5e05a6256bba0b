/*
 * Holds one drug row's checkbox and name views while DrugListAdapter binds that row.
 */
package com.zaldevan.drugssearch;

import android.widget.CheckBox;
import android.widget.TextView;

final class DrugViewHolder
{
    CheckBox drugCheckBox;
    TextView drugNameView;

    DrugViewHolder() {
    }
}
