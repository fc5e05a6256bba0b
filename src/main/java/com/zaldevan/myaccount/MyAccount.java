/*
 * Account menu screen. onCreate looks up six menu rows plus the back button and the home and
 * telephone icons, and gives each one a click listener built with this activity. The
 * change-reporting row gets NoOpClickListener. The system back key resets the background of
 * MainActivity's seven static menu tabs to one color before the screen finishes.
 */
package com.zaldevan.myaccount;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evrenia.MainActivity;
import com.evrenia.R;

public class MyAccount extends Activity {
	
	

	/**
	 * Clickable LinearLayout rows, each given its own listener in onCreate.
	 */
	LinearLayout applicationStatusLayout, eligibilityStatusLayout, myPlanLayout, newMessagesLayout,changeReportingLayout, verificationLayout; /*This Layout Are Used To open another page*/

	private ImageView homeIcon, telephoneIcon;
	private Button backButton;
    final MyAccount account = this;

    @Override
	public void onBackPressed(){
		// If any tab throws, for example because it is not set yet, the tabs after it keep their
		// color. The exception is caught and printed so that finish() still runs.
		try{
			MainActivity.menuTab1.setBackgroundResource(R.color.imageView1);
			MainActivity.menuTab2.setBackgroundResource(R.color.imageView1);
			MainActivity.menuTab3.setBackgroundResource(R.color.imageView1);
			MainActivity.menuTab4.setBackgroundResource(R.color.imageView1);
			MainActivity.menuTab5.setBackgroundResource(R.color.imageView1);
			MainActivity.menuTab6.setBackgroundResource(R.color.imageView1);
			MainActivity.menuTab7.setBackgroundResource(R.color.imageView1);
		}catch (Exception e){
			e.printStackTrace();
		}
		finish();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, or findViewById returns null and the
        // setOnClickListener calls fail.
        setContentView(R.layout.activity_my_account);

        // to get back button and assign the function.
        applicationStatusLayout = (LinearLayout)findViewById(R.id.appication_status);
        eligibilityStatusLayout = (LinearLayout)findViewById(R.id.eligilbility_status);
        myPlanLayout = (LinearLayout)findViewById(R.id.my_plan);
        newMessagesLayout = (LinearLayout)findViewById(R.id.new_messages);
        verificationLayout = (LinearLayout)findViewById(R.id.verification_button);
        changeReportingLayout = (LinearLayout)findViewById(R.id.Button_change_Reporting);

        telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
        homeIcon = (ImageView) findViewById(R.id.homeicon);
        backButton = (Button)findViewById(R.id.back_button);
        backButton.setOnClickListener(new MyAccountResetListener(this));
        homeIcon.setOnClickListener(new MyAccountHomeListener(this));
        telephoneIcon.setOnClickListener(new MyAccountTelephoneListener(this));

        // Each row listener receives this activity, which is the only state it is given.
        applicationStatusLayout.setOnClickListener(new OpenApplicationStatusListener(this));
        eligibilityStatusLayout.setOnClickListener(new OpenEligibilityStatusListener(this));
        myPlanLayout.setOnClickListener(new OpenPlanListener(this));
        newMessagesLayout.setOnClickListener(new OpenMessagesListener(this));
        verificationLayout.setOnClickListener(new OpenVerificationsListener(this));
        changeReportingLayout.setOnClickListener(new NoOpClickListener(this));
    }
}
