/*
 * Eligibility status screen. onCreate sets its layout and gives the back button, the home icon and
 * the telephone icon each an eligibility listener built with this activity. The private view
 * fields are used only there.
 */
package com.zaldevan.myaccount;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import com.evrenia.R;

public class EligibiltyStatus  extends  Activity{

    private ImageView homeIcon, telephoneIcon;
    private Button backButton;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eligibilty_status);

        telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
        homeIcon = (ImageView) findViewById(R.id.homeicon);
        backButton = (Button)findViewById(R.id.back_button);
        backButton.setOnClickListener(new EligibilityCloseListener(this));
        homeIcon.setOnClickListener(new EligibilityHomeListener(this));
        telephoneIcon.setOnClickListener(new EligibilityTelephoneListener(this));


    }

}
