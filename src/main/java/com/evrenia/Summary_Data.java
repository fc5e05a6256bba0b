/*
 * Shows a plan summary as eight rows of three text views and eight section layouts, bound in
 * onCreate, with this activity handed to SummaryLoadTask to load the data. The task starts only
 * when a network is available; otherwise a toast appears and the table keeps its layout text.
 * formatDollars turns whole-dollar strings into display amounts.
 */
package com.evrenia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Summary_Data extends Activity {
	// Progress dialog
    ProgressDialog progressDialog;
    /**
     * These text views and section layouts are package-private, so code in this package that holds
     * the activity, such as SummaryLoadTask, can reach them.
     */
    TextView row1Col1Text, row1Col2Text, row1Col3Text, row2Col1Text, row2Col2Text, row2Col3Text, row3Col1Text, row3Col2Text, row3Col3Text,
                row4Col1Text, row4Col2Text, row4Col3Text, row5Col1Text, row5Col2Text, row5Col3Text, row6Col1Text, row6Col2Text, row6Col3Text,
                row7Col1Text, row7Col2Text, row7Col3Text, row8Col1Text, row8Col2Text, row8Col3Text;
    LinearLayout section1Layout, section2Layout, section3Layout, section4Layout, section5Layout, section6Layout, section7Layout, section8Layout;
    final Summary_Data activity = this;
    /**
     * Built during field setup with this activity, before onCreate runs.
     */
    final ConnectHealthApi utils = new ConnectHealthApi(activity);
    private ImageView homeIcon;
    private ImageView telephoneIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_summary__data);

        row1Col1Text = (TextView)findViewById(R.id.rw1c1);
        row1Col2Text = (TextView)findViewById(R.id.rw1c2);
        row1Col3Text = (TextView)findViewById(R.id.rw1c3);

        row2Col1Text = (TextView)findViewById(R.id.rw2c1);
        row2Col2Text = (TextView)findViewById(R.id.rw2c2);
        row2Col3Text = (TextView)findViewById(R.id.rw2c3);

        row3Col1Text = (TextView)findViewById(R.id.rw3c1);
        row3Col2Text = (TextView)findViewById(R.id.rw3c2);
        row3Col3Text = (TextView)findViewById(R.id.rw3c3);

        row4Col1Text = (TextView)findViewById(R.id.rw4c1);
        row4Col2Text = (TextView)findViewById(R.id.rw4c2);
        row4Col3Text = (TextView)findViewById(R.id.rw4c3);

        row5Col1Text = (TextView)findViewById(R.id.rw5c1);
        row5Col2Text = (TextView)findViewById(R.id.rw5c2);
        row5Col3Text = (TextView)findViewById(R.id.rw5c3);

        row6Col1Text = (TextView)findViewById(R.id.rw6c1);
        row6Col2Text = (TextView)findViewById(R.id.rw6c2);
        row6Col3Text = (TextView)findViewById(R.id.rw6c3);

        row7Col1Text = (TextView)findViewById(R.id.rw7c1);
        row7Col2Text = (TextView)findViewById(R.id.rw7c2);
        row7Col3Text = (TextView)findViewById(R.id.rw7c3);

        row8Col1Text = (TextView)findViewById(R.id.rw8c1);
        row8Col2Text = (TextView)findViewById(R.id.rw8c2);
        row8Col3Text = (TextView)findViewById(R.id.rw8c3);


        section1Layout = (LinearLayout)findViewById(R.id.layout1);
        section2Layout = (LinearLayout)findViewById(R.id.layout2);
        section3Layout = (LinearLayout)findViewById(R.id.layout3);
        section4Layout = (LinearLayout)findViewById(R.id.layout4);
        section5Layout = (LinearLayout)findViewById(R.id.layout5);
        section6Layout = (LinearLayout)findViewById(R.id.layout6);
        section7Layout = (LinearLayout)findViewById(R.id.layout7);
        section8Layout = (LinearLayout)findViewById(R.id.layout8);

        // The network is checked once per creation, and nothing retries the load later.
        if(ConnectHealthApi.isNetworkAvailable(activity)) {

            new SummaryLoadTask(this).execute();
            Log.i("error", "error");

        } else{

            Toast.makeText(activity, "network not available", Toast.LENGTH_SHORT).show();

        }

        //home icon
        homeIcon = (ImageView)findViewById(R.id.homeicon);
        // The icons are wired whether or not the load task started.
        homeIcon.setOnClickListener(new SummaryHomeClickListener(this));
        //phone icon
        telephoneIcon = (ImageView)findViewById(R.id.telephoneicon);
        telephoneIcon.setOnClickListener(new SummaryContactDialogClickListener(this));

    }

    /**
     * Returns cost unchanged when it already starts with "$" or is "Not Applicable" or "N/A".
     * Otherwise it parses cost as an int and adds "$" and comma grouping, so "12500" gives
     * "$12,500". A decimal, empty or oversized value throws NumberFormatException, and null throws
     * NullPointerException at startsWith.
     */
    public static String formatDollars(String cost){

        DecimalFormat formatter = new DecimalFormat();
        // Only the grouping separator is fixed to a comma; the rest of the pattern comes from the
        // default locale.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(',');
        formatter.setDecimalFormatSymbols(symbols);
        if(cost.startsWith("$") || cost.equals("Not Applicable") || cost.equals("N/A")) return cost;
        else return "$" + formatter.format(Integer.parseInt(cost));

    }



}
