/*
 * Handles Submit on the plan share dialog. It validates the trimmed email and name, hides the
 * keyboard and, if the network is available, sends the plan by email through
 * Plan_Detail.sendPlanEmail and closes the dialog. The checks run in order (empty email, bad
 * format, empty name) and stop at the first failure, putting an error on that field and focusing
 * it. With no network, a toast appears and the dialog stays open with its input.
 */
package com.evrenia;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PlanDetailEmailSubmitListener implements View.OnClickListener {

    PlanDetailEmailSubmitListener(Plan_Detail activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View v) {
        String email = activity.mailEdit.getText().toString().trim();
        String name = activity.friendNameEdit.getText().toString().trim();

        String emailValidator = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

        Pattern pattern = Pattern.compile(emailValidator);
        Matcher matcher = pattern.matcher(email);

        if (TextUtils.isEmpty(email)) {
            activity.mailEdit.setError("Please enter mail id");
            activity.mailEdit.requestFocus();

        } else if (!matcher.matches()) {
            activity.mailEdit.setError(email + " is invalid email");
            activity.mailEdit.requestFocus();

        } else if (TextUtils.isEmpty(name)) {
            activity.friendNameEdit.setError("Please enter name");
            activity.friendNameEdit.requestFocus();

        } else {
            
            try {
                InputMethodManager imm = (InputMethodManager) activity.activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Keyboard failures are caught so they cannot block sending.
                imm.hideSoftInputFromWindow(activity.friendNameEdit.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
           
            if (activity.api.isNetworkAvailable(activity
                    .getApplicationContext())) {

                // The CSR percentage and native-status values come from preferences, the plan id
                // and cost from Plan_Detail statics, and the four deductible and cost fields from
                // the activity.
                Plan_Detail.sendPlanEmail(activity, Plan_Detail.selectedPlanId, ConnectHealthApi
                        .getPreference(activity.activity, "csr_percentage_value"),
                        ConnectHealthApi.getPreference(activity.activity,
                                "csr_alaska_native_status"), email,
                        Plan_Detail.selectedPlanCost,
                        activity.deductiblePersonText,
                        activity.deductibleFamilyText,
                        activity.costPersonText,
                        activity.costFamilyText, name);
                // The dialog is dismissed only after sendPlanEmail returns. A failed check or a
                // missing network never reaches this line, so the dialog stays open in those
                // cases.
                dialog.dismiss();

            } else {

                Toast.makeText(activity.activity, "network not available",
                        Toast.LENGTH_SHORT).show();
            }

        }
    }

    final Plan_Detail activity;
    private final Dialog dialog;
}
