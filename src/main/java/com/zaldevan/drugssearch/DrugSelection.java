/*
 * Holds one search-list row's checked flag, read by position from checkStates.
 */
package com.zaldevan.drugssearch;

public final class DrugSelection {
    final DrugsSearch search;
    boolean checked;
    String label;

    public DrugSelection(DrugsSearch context) {
        search = context;

    }
}
