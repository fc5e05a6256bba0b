/*
 * Shows one member's eligibility result as a pager page: the Medicaid, CSR, CHP and APTC result
 * views are marked according to the eligibility type passed to the constructor, and for APTC pages
 * the subsidy is fetched by AptcSubsidyTask and computed here by calculateSubsidy. The prescreen
 * radio buttons open a leave dialog or a reset dialog whose listeners save flags or tear down the
 * flow. aptcResultFlag, incomeJson and csrEligibleFlag are static, so every page shares them and
 * pages built earlier affect later ones. Tasks, dialogs and listeners reach back through
 * package-level fields such as rootView, apiClient and progressDialog.
 */
package com.evrenia;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONObject;

public final class EligibilityPageFragment extends
		android.support.v4.app.Fragment {
	private LinearLayout prescreenLayout;
	public RadioButton prescreenRadio1, prescreenRadio2;
	int pageIndex;

	/**
	 * Set to 1 by ConfirmAptcDialogListener and saved as a preference; static, so shared by every
	 * page.
	 */
	public static int aptcResultFlag = 0;
	/**
	 * Static and overwritten by each AptcSubsidyTask or PlanFetchTask from the "income_hendle"
	 * preference; it keeps its last value when that JSON does not parse.
	 */
	public static JSONObject incomeJson = null;

	/**
	 * Static and only ever assigned 1, by APTC, CSR, "True" and APTC-with-CSR pages, so a CHP page
	 * built after any of them shows the prescreen question.
	 */
	public static int csrEligibleFlag = 0;

	public static String defaultRate = "0.0";

	/**
	 * Created and shown by each task's onPreExecute and dismissed in its onPostExecute, so it is
	 * null until a task has started.
	 */
	ProgressDialog progressDialog;

	// Variable Declaration
	private ImageView nextButton, previousButton;

	private int memberCount;

	private String eligibilityName, eligibilityType;

	String fplPercent, chpPercent;
	private String subType, extraCost;
	TextView csr1Text, csr2Text, aptc1Text, aptc2Text, medicaid1Text,
			medicaid2Text, chp1Text, chp2Text;

	TextView eligibilityNameText;

	public EligibilityPageFragment() {

		super();

	}

	/**
	 * Page values arrive only through this constructor. fplPercent and chpPercent must be
	 * numeric strings, because AptcSubsidyTask parses them and passes the smaller one to
	 * calculateSubsidy as the FPL.
	 */
	public EligibilityPageFragment(String fplPercent, String chpPercent, String name,
			String eligibilityType, int memberCount, String subType,
			int pageIndex, String extraCost) {
		super();
		this.fplPercent = fplPercent;
		this.chpPercent = chpPercent;
		eligibilityName = name;
		this.eligibilityType = eligibilityType;
		this.memberCount = memberCount;
		this.subType = subType;
		this.pageIndex = pageIndex;
		this.extraCost = extraCost;
	}

	/**
	 * Returns a monthly subsidy: tierTwoRate minus the monthly contribution for the FPL band,
	 * rounded to cents, floored at zero, then plus extraCost. A rounded FPL below 133 or above 400
	 * matches no band and returns 0.0 without extraCost. income and familyFpl are always parsed,
	 * tierTwoRate and extraCost only inside a band, and a bad number throws NumberFormatException
	 * to the caller.
	 */
	public double calculateSubsidy(String income, String familyFpl, String tierTwoRate) {

		double contributionPercent = 0;
		// Math.round rounds half up, so "149.5" becomes 150 and uses the 150 band.
		int fpl = (int) Math.round(Double.parseDouble(familyFpl));
		double yearlyIncome, subsidy = 0.0,monthlyContribution = 0.0;
		double bandOffset, bandWidth, bandFraction;
		Log.i("fpl", String.valueOf(fpl));
		yearlyIncome = (Double.parseDouble(income));

		// contributionPercent is a yearly income percentage, interpolated linearly within each FPL
		// band
		if (fpl >= 133 && fpl < 150) {

			// bandFraction goes from 0 at fpl 133 to 16/17 at 149, so contributionPercent rises
			// from 3 toward the 4 where the next band starts.
			bandOffset = fpl - 133;
			bandWidth = 17.0;
			bandFraction = bandOffset / bandWidth;
			Log.i("a", String.valueOf(bandOffset));
			Log.i("b", String.valueOf(bandWidth));
			Log.i("c", String.valueOf(bandFraction));
			Log.i("f", String.valueOf(contributionPercent));
			contributionPercent = 3 + (1.0*bandFraction);
			Log.i("f", String.valueOf(contributionPercent));
			// Dividing by 1200 is dividing by 100 for the percent and by 12 for the month. Income
			// 24000 at contributionPercent = 3.5 gives 24000 × 3.5 / 1200 = 70.0.
			monthlyContribution = (yearlyIncome*contributionPercent)/1200;
			Log.i("aptc_minus_rate", String.valueOf(monthlyContribution));
			double unroundedSubsidy = Double.parseDouble(tierTwoRate) - monthlyContribution;
			// Rounds to cents half up: 96.6666 becomes 9666.66, rounds to 9667, giving 96.67.
			subsidy = Math.round(unroundedSubsidy * 100) / 100.0;
			// The floor applies before extraCost is added, so rate 50 against a contribution of 70
			// gives 0.0 plus extraCost.
			if (subsidy < 0) {

				subsidy = 0.0;
			}

			subsidy = subsidy + Double.parseDouble(extraCost);

		}

		else if (fpl >= 150 && fpl < 200) {
			// At fpl 175: bandOffset = 25, bandFraction = 0.5, so contributionPercent = 4 + 1.15 =
			// 5.15. With income 24000 and rate 300, the result is 300 − 103.0 = 197.00 before extraCost.
			bandOffset = fpl - 150;
			bandWidth = 50.0;
			bandFraction = bandOffset / bandWidth;
			Log.i("a", String.valueOf(bandOffset));
			Log.i("b", String.valueOf(bandWidth));
			Log.i("c", String.valueOf(bandFraction));
			contributionPercent = 4 + (2.3*bandFraction);
			Log.i("f", String.valueOf(contributionPercent));
			monthlyContribution = (yearlyIncome*contributionPercent)/1200;
			Log.i("aptc_minus_rate", String.valueOf(monthlyContribution));
			double unroundedSubsidy = Double.parseDouble(tierTwoRate) - monthlyContribution;
			subsidy = Math.round(unroundedSubsidy * 100) / 100.0;
			if (subsidy < 0) {

				subsidy = 0.00;
			}

			subsidy = subsidy + Double.parseDouble(extraCost);
		}

		else if (fpl >= 200 && fpl < 250) {
			// At fpl 225: bandOffset 25, bandFraction 0.5, contributionPercent 6.3 + 0.875 =
			// 7.175; income 36000 then gives 36000 × 7.175 / 1200 = 215.25 a month.
			bandOffset = fpl - 200;
			bandWidth = 50.0;
			bandFraction = bandOffset / bandWidth;
			Log.i("a", String.valueOf(bandOffset));
			Log.i("b", String.valueOf(bandWidth));
			Log.i("c", String.valueOf(bandFraction));
			// This step is 8.05 − 6.3 computed in doubles, so contributionPercent climbs to the next
			// band's 8.05 start without a jump.
			contributionPercent = 6.3 + (1.7500000000000009*bandFraction);
			Log.i("f", String.valueOf(contributionPercent));
			
			monthlyContribution = (yearlyIncome*contributionPercent)/1200;
			Log.i("aptc_minus_rate", String.valueOf(monthlyContribution));
			double unroundedSubsidy = Double.parseDouble(tierTwoRate) - monthlyContribution;
			subsidy = Math.round(unroundedSubsidy * 100) / 100.0;
			if (subsidy < 0) {

				subsidy = 0.0;
			}

			subsidy = subsidy + Double.parseDouble(extraCost);
		}

		else if (fpl >= 250 && fpl < 300) {
			// At fpl 280: bandFraction 30 / 50 = 0.6, contributionPercent 8.05 + 0.87 = 8.92;
			// income 48000 gives a monthly contribution of 356.8.
			bandOffset = fpl - 250;
			bandWidth = 50.0;
			bandFraction = bandOffset / bandWidth;
			Log.i("a", String.valueOf(bandOffset));
			Log.i("b", String.valueOf(bandWidth));
			Log.i("c", String.valueOf(bandFraction));
			// This step is 9.5 − 8.05, so contributionPercent meets the flat 9.5 used from 300 up.
			contributionPercent = 8.05 + (1.4499999999999993*bandFraction);
			Log.i("f", String.valueOf(contributionPercent));
		
			monthlyContribution = (yearlyIncome*contributionPercent)/1200;
			Log.i("aptc_minus_rate", String.valueOf(monthlyContribution));
			double unroundedSubsidy = Double.parseDouble(tierTwoRate) - monthlyContribution;
			subsidy = Math.round(unroundedSubsidy * 100) / 100.0;
			if (subsidy < 0) {

				subsidy = 0.0;
			}

			subsidy = subsidy + Double.parseDouble(extraCost);
		}

		
		else if (fpl >= 300 && fpl <= 400) {
			// Flat 9.5 percent with 400 included: income 60000 gives 475.0 a month, so rate 500
			// yields 25.0 before extraCost; fpl 401 falls through to 0.0.
			monthlyContribution = (yearlyIncome*9.5)/1200;
			Log.i("aptc_minus_rate", String.valueOf(monthlyContribution));
			double unroundedSubsidy = Double.parseDouble(tierTwoRate) - monthlyContribution;
			subsidy = Math.round(unroundedSubsidy * 100) / 100.0;
			if (subsidy < 0) {

				subsidy = 0.0;
			}

			subsidy = subsidy + Double.parseDouble(extraCost);
			Log.i("aptc_total_rate", "" + subsidy);
		}

		return (subsidy);

		
	}

	/**
	 * Opened from the first prescreen radio. OK runs ConfirmAptcDialogListener, which saves flags
	 * and may start PlanFetchTask; Cancel unchecks both radios. It builds on rootView, so
	 * onCreateView must have run.
	 */
	public void showLeaveConfirmDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				rootView.getContext());

		// set title
		alertDialogBuilder.setTitle("Confirm");

		// set dialog message
		alertDialogBuilder.setMessage("Do you really want to leave this page? ")
				.setPositiveButton("OK", new ConfirmAptcDialogListener(this))
				.setNegativeButton("Cancel", new CancelDialogListener(this));

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	/**
	 * Set in onCreateView; the dialogs, listeners and both tasks take their Context from it, so
	 * they all need the view to exist first.
	 */
	View rootView;
	/**
	 * Created in onCreateView with the page's context; the tasks and ConfirmAptcDialogListener use
	 * it for network checks and requests.
	 */
	public ConnectHealthApi apiClient = null;

	/**
	 * Opened from the second prescreen radio. It shows the same message as the leave dialog, but
	 * OK runs ResetFlowDialogListener, which clears the shared flow state and returns to
	 * MainActivity; Cancel clears both radios.
	 */
	public void showResetConfirmDialog() {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				rootView.getContext());

		// set title
		alertDialogBuilder.setTitle("Confirm");

		// set dialog message
		alertDialogBuilder.setMessage("Do you really want to leave this page? ")
				.setPositiveButton("OK", new ResetFlowDialogListener(this))
				.setNegativeButton("Cancel", new ClearRadioCancelListener(this));

		AlertDialog alertDialog = alertDialogBuilder.create();
		alertDialog.show();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("Test", "hello");

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.pager_layout, container, false);
		apiClient = new ConnectHealthApi(rootView.getContext());

		aptc1Text = (TextView) rootView.findViewById(R.id.aptc1);
		aptc2Text = (TextView) rootView.findViewById(R.id.aptc2);
		csr1Text = (TextView) rootView.findViewById(R.id.csr1);
		csr2Text = (TextView) rootView.findViewById(R.id.csr2);
		chp1Text = (TextView) rootView.findViewById(R.id.CHP1);
		chp2Text = (TextView) rootView.findViewById(R.id.CHP2);
		prescreenLayout = (LinearLayout) rootView
				.findViewById(R.id.prescreen_question);
		medicaid1Text = (TextView) rootView.findViewById(R.id.Medicaid1);
		medicaid2Text = (TextView) rootView.findViewById(R.id.Medicaid2);
		eligibilityNameText = (TextView) rootView
				.findViewById(R.id.eligiblityname);
		nextButton = (ImageView) rootView.findViewById(R.id.previous);
		previousButton = (ImageView) rootView
				.findViewById(R.id.previous_hov);
		prescreenRadio1 = (RadioButton) rootView
				.findViewById(R.id.prescreen_radio1);
		prescreenRadio2 = (RadioButton) rootView
				.findViewById(R.id.prescreen_radio2);
		// One try covers all setup below, so an exception at any step skips the rest, including
		// the radio listeners, yet rootView is still returned.
		try {

			// Only page 0 gets the "Primary " prefix.
			if (pageIndex == 0) {
				eligibilityNameText.setText("Primary " + eligibilityName);
			} else
				eligibilityNameText.setText(eligibilityName);

			// Arrow wiring works as follows. memberCount 1 only swaps the image and adds no listener.
			// The last page gets a back listener only, middle pages get both, and the first page
			// (when not last) gets forward only. The last-page test relies on
			// IncomeDetailsActivity.resultList holding one entry per page.
			if (memberCount == 1)
				nextButton.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.next_hov));
			else if (pageIndex == IncomeDetailsActivity.resultList.size() - 1) {

				nextButton.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.next_hov));
				previousButton.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.previous));
				try {
					previousButton
							.setOnClickListener(new LastPagePreviousListener(this));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (pageIndex > 0) {
				nextButton.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.next));
				previousButton.setBackgroundDrawable(getResources()
						.getDrawable(R.drawable.previous));
				try {
					nextButton
							.setOnClickListener(new MiddlePageNextListener(this));
					previousButton
							.setOnClickListener(new MiddlePagePreviousListener(
									this));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				try {
					nextButton
							.setOnClickListener(new FirstPageNextListener(this));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			Log.e("key", eligibilityType);
			// The type checks are separate ifs, so an "APTC" page also reaches the APTC-with-CSR
			// block at the end, which can override what this block set.
			if (eligibilityType.equals("APTC")) {

				medicaid2Text.setText("Not Eligible");
				medicaid2Text
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.noteligible));
				csr2Text.setText("Not Eligible");
				csr2Text.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.noteligible));
				chp2Text.setText("Not Eligible");
				chp2Text.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.noteligible));
				// Static, so this reaches CHP pages created later and makes their prescreen
				// question visible.
				csrEligibleFlag = 1;
				ConnectHealthApi.savePreference(rootView.getContext(),
						"csr_percentage_value", "-1");
				// Only APTC pages fetch a subsidy; AptcSubsidyTask writes the dollar amount into
				// aptc2Text when it completes, and the network is checked again inside the task.
				boolean networkAvailable = apiClient
						.isNetworkAvailable(rootView.getContext());
				if (networkAvailable) {

					new AptcSubsidyTask(this)
							.execute();
					Log.i("error", "error");

				} else {
					Toast.makeText(rootView.getContext(),
							"network not available", Toast.LENGTH_SHORT).show();
				}

			}
			if (eligibilityType.equals("CHP")) {

				medicaid2Text.setText("Not Eligible");
				medicaid2Text
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.noteligible));
				csr2Text.setText("Not Eligible");
				csr2Text.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.noteligible));
				aptc2Text.setText("Not Eligible");
				aptc2Text.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.noteligible));
				// Depends on pages built before this one, since csrEligibleFlag is static and only
				// ever set to 1.
				if (csrEligibleFlag == 1)
					prescreenLayout.setVisibility(View.VISIBLE);
				else
					prescreenLayout.setVisibility(View.GONE);
				ConnectHealthApi.savePreference(rootView.getContext(),
						"csr_percentage_value", "-1");
			}
			if (eligibilityType.equals("CSR")) {

				medicaid2Text.setText("Not Eligible");
				medicaid2Text
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.noteligible));
				csrEligibleFlag = 1;
				chp2Text.setText("Not Eligible");
				chp2Text.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.noteligible));
				aptc2Text.setText("Not Eligible");
				aptc2Text.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.noteligible));
				// CSR is the one single type that stores fplPercent instead of "-1"; all pages
				// write the same key, so the last page built decides the saved value.
				ConnectHealthApi.savePreference(rootView.getContext(),
						"csr_percentage_value", fplPercent);
			}
			if (eligibilityType.equals("Medicaid")) {
				csr2Text.setText("Not Eligible");
				csr2Text.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.noteligible));
				chp2Text.setText("Not Eligible");
				chp2Text.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.noteligible));
				aptc2Text.setText("Not Eligible");
				aptc2Text.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.noteligible));

				// Medicaid pages always hide the prescreen question, whatever csrEligibleFlag
				// holds.
				prescreenLayout.setVisibility(View.GONE);
				ConnectHealthApi.savePreference(rootView.getContext(),
						"csr_percentage_value", "-1");

			}
			// A "True" page marks all four results Not Eligible and does not change the prescreen
			// layout's visibility.
			if (eligibilityType.equals("True")) {
				Log.e("dsfjkdsfjkdjf", "testing");
				medicaid2Text.setText("Not Eligible");
				medicaid2Text
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.noteligible));
				csr2Text.setText("Not Eligible");
				csr2Text.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.noteligible));
				chp2Text.setText("Not Eligible");
				chp2Text.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.noteligible));
				aptc2Text.setText("Not Eligible");
				aptc2Text.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.noteligible));
				csrEligibleFlag = 1;
				ConnectHealthApi.savePreference(rootView.getContext(),
						"csr_percentage_value", "-1");
			}

			// Runs after the APTC block, overriding its csr2Text and its "-1" preference: the CSR
			// result shows the eligible drawable with empty text, and fplPercent is saved.
			if (eligibilityType.equals("APTC")
					&& subType.equals("CSR")) {
				chp2Text.setText("Not Eligible");
				chp2Text.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.noteligible));
				medicaid2Text.setText("Not Eligible");
				medicaid2Text
						.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.noteligible));
				csr2Text.setText("");
				csr2Text.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.eligble));

				csrEligibleFlag = 1;

				ConnectHealthApi.savePreference(rootView.getContext(),
						"csr_percentage_value",
						this.fplPercent);

			}

			// The first radio opens the leave dialog and the second the reset dialog; both
			// listeners check their own button and uncheck the other first.
			prescreenRadio1.setOnClickListener(new FirstRadioSelectListener(
					this));
			prescreenRadio2.setOnClickListener(new SecondRadioSelectListener(
					this));

		} catch (Exception e) {
			e.printStackTrace();
		}

		return rootView;

	}

}
