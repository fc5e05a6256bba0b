/*
 * Click handler for the first prescreen radio: it checks it, unchecks the second, then opens the
 * leave-page dialog; an exception while building the dialog is only logged.
 */
package com.evrenia;

import android.view.View;

final class FirstRadioSelectListener implements View.OnClickListener {
    final EligibilityPageFragment fragment;

    FirstRadioSelectListener(EligibilityPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {

		fragment.prescreenRadio1.setChecked(true);
		fragment.prescreenRadio2.setChecked(false);
		try {
			fragment.showLeaveConfirmDialog();
		} catch (Exception e) {
			e.printStackTrace();
		}

    }
}
