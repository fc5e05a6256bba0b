/*
 * Lists the applicants in IncomeDetailsActivity.personList, showing only each entry's "name" in
 * R.id.applicant. Row taps and the phone icon go to listener classes that receive this activity.
 * On every resume it registers itself in ConnectHealthApi.prescreenActivity and resets the
 * background of IncomeDetailsActivity's continue button. The back key does nothing here.
 */
package com.evrenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import java.util.HashMap;

public class PrescreenResultsActivity extends Activity {
    /**
     * These public static strings are shared across the app and keep their values beyond this
     * screen's lifetime.
     */
    public static String sortKey = "";
    public static String filterKey = "";
    public static String zipCode = "";
    public static String countyName = "";
    public static String householdSize = "";
    ListView eligibilityList;
    private ImageView telephoneIcon;

    int currentIndex = 0;
    int selectedCount = 0;
    int matchCount = 0;
    String resultKey = "";
    private final PrescreenResultsActivity selfActivity = this;
    int pageIndex = 0;

    String statusText = "";
    String detailText = "";
    public int incomeLimit1 = 11670;
    public int incomeLimit2 = 15730;
    public int incomeLimit3 = 19790;
    public int incomeLimit4 = 23850;
    public int incomeLimit5 = 27910;
    public int incomeLimit6 = 31970;
    public int incomeLimit7 = 36030;
    public int incomeLimit8 = 40090;

    public int stepLimit1 = 908;
    public int stepLimit2 = 1226;
    public int stepLimit3 = 1544;
    public int stepLimit4 = 1863;
    public int stepLimit5 = 2181;
    public int stepLimit6 = 2499;

    HashMap resultsMap = new HashMap();
    String applicantName = "";
    String incomeValue = "";
    String householdText = "";
    String resultText = "";
    String statusDetail = "";
    String detailSummary = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_prescreen_results);
        eligibilityList = (ListView) findViewById(R.id.eligiblitylist);
        telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);


        telephoneIcon.setOnClickListener(new PrescreenContactUsClickListener(this));
        // Row taps go to PrescreenItemClickListener with this activity, so the handler can use its
        // fields.
        eligibilityList.setOnItemClickListener(new PrescreenItemClickListener(this));

        try {
            // Rows follow the order of personList, and each map gives exactly one row. Only the
            // "name" key is bound, so any other keys in the maps are not shown.
            SimpleAdapter eligibilityResults = new SimpleAdapter(
                    selfActivity,
                    IncomeDetailsActivity.personList,
                    R.layout.rescreen,
                    new String[]{"name"},
                    new int[]{
                            R.id.applicant
                    }
            );

            eligibilityList.setAdapter(eligibilityResults);

        }catch (Exception ex){

        }
    }

    /**
     * Because super.onBackPressed is never called, the default finish on back does not happen.
     */
    @Override
    public void onBackPressed() {
        // Back navigation is disabled on this screen.
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so ConnectHealthApi holds the instance now in front.
        ConnectHealthApi.prescreenActivity =  selfActivity;
        // The continue button is a static field of IncomeDetailsActivity, and its background is
        // set to the contnue drawable each time this screen resumes.
        IncomeDetailsActivity.continueButton
                .setBackgroundDrawable(getResources().getDrawable(R.drawable.contnue));
    }


}
