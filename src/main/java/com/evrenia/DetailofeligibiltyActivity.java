/*
 * Hosts a pager of income-detail pages and exposes its pager and flags as statics for other
 * classes. Pressing back clears shared eligibility state held in static fields of
 * ConnectHealthApi, IncomeDetailsActivity and EligibilityPageFragment, then sets exitFlag to 1 and
 * finishes.
 */
package com.evrenia;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.ImageView;

public class DetailofeligibiltyActivity extends FragmentActivity {
	/**
	 * Static, so it refers to the pager of the most recently created instance.
	 */
	public static ViewPager pager;
	public static int exitFlag = 0;
	public static int selectedPage = 0;
	public static int aptcFlag = 0;
	private ImageView telephoneIcon;
	private ImageView homeIcon;
	IncomeDetailsPagerAdapter pagerAdapter;
	public final DetailofeligibiltyActivity activity = this;

	@Override
	public void onBackPressed() {
		// All the resets share one try, so an exception at any step skips the later resets and
		// finish, and the screen stays open.
		try {
			ConnectHealthApi.savePreference(this.activity, "Sub", "0.0");
			ConnectHealthApi.pendingCount = 0;
			IncomeDetailsActivity.resultList.clear();
			IncomeDetailsActivity.personList.clear();
			ConnectHealthApi.aptcData.clear();
			IncomeDetailsActivity.continueButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.contnue));
			IncomeDetailsActivity.eligibleAmount = "";
			IncomeDetailsActivity.eligibilityStatus = "";
			IncomeDetailsActivity.programResult = "";
			IncomeDetailsActivity.medicaidType = "";
			IncomeDetailsActivity.aptcType = "";
			IncomeDetailsActivity.csrType = "";
			EligibilityPageFragment.csrEligibleFlag = 0;
			IncomeDetailsActivity.chpType = "";
			exitFlag = 1;
			this.finish();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any exception during setup is printed and swallowed, and the activity stays open with
		// whatever was set before it.
		try {
			// No saved pages are restored: a page takes its values only through its constructor,
			// so the adapter builds each one again.
			super.onCreate(null);
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_detailofeligibilty);
			pager = (ViewPager) findViewById(R.id.pager);
			pagerAdapter = new IncomeDetailsPagerAdapter(
					getSupportFragmentManager());
			pager.setAdapter(pagerAdapter);
			// PrescreenResultsActivity passes the tapped member's position as "id".
			pager.setCurrentItem(getIntent().getIntExtra("id", 0));
			// Stores this instance in a static field of ConnectHealthApi; onBackPressed does not
			// clear it, so it stays there after the activity finishes.
			ConnectHealthApi.detailActivity = this;
			this.telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
			this.telephoneIcon.setOnClickListener(new EligibilityContactDialogListener(this));
			this.homeIcon = (ImageView) findViewById(R.id.homeicon);
			this.homeIcon.setOnClickListener(new EligibilityResetListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
