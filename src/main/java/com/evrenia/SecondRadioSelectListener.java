/*
 * Click handler for the second prescreen radio: it checks it, unchecks the first, then opens the
 * reset dialog, with no catch around that call.
 */
package com.evrenia;

import android.view.View;

final class SecondRadioSelectListener implements View.OnClickListener {
    final EligibilityPageFragment fragment;

    SecondRadioSelectListener(EligibilityPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

		fragment.prescreenRadio1.setChecked(false);
		fragment.prescreenRadio2.setChecked(true);
		fragment.showResetConfirmDialog();

    }
}
