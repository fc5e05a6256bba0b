/*
 * Holds the name label and the delete button of one drug list row.
 */
package com.zaldevan.drugssearch;

import android.widget.Button;
import android.widget.TextView;

final class DeleteRowHolder {
    protected Button deleteButton;
    protected TextView nameView;
}
