/*
 * Lets the user search drugs, choose some of them, and pick a county from a zip code, sharing its
 * fields with the listener, adapter and handler classes in this package. onCreate binds the views,
 * requests the full drug list through DrugsLoadHandler when the network is up, and wires each
 * widget to its listener. searchDrugs feeds the list adapter, checkStates is read by the same
 * positions, and selectedDrugs collects the chosen drug maps that submitDrugs sends.
 */
package com.zaldevan.drugssearch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;

import com.evrenia.ConnectHealthApi;
import com.evrenia.MainActivity;
import com.evrenia.R;
import com.evrenia.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrugsSearch extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Self reference used as the Context by helper, dialogs and toasts, and reached by the helper
     * classes as search.context.
     */
    final     DrugsSearch context = this;
    public final ConnectHealthApi helper = new ConnectHealthApi(context);
    DrugListAdapter drugAdapter = new DrugListAdapter(this);
    ArrayList       searchDrugs = new ArrayList();
    ArrayList       selectedDrugs = new ArrayList();
    ArrayList       checkStates   =  new ArrayList();
    /**
     * drugMaps and drugIds are static, so they outlive this activity and are shared by every
     * instance; DrugsLoadHandler replaces them on each load.
     */
    public static ArrayList drugMaps= null;
    public static ArrayList    drugIds= null;

    Button advanceSearchButton;
    EditText drugEditor;
    ListView drugsListView;
    private ImageView                    telephoneIcon;
    private ImageView                    homeIcon;
    ListView drugList;
    LinearLayout countyLayout;
    EditText zipEditText;
    Spinner countySpinner;
    String zipCode;
    /**
     * Also static, so a chosen county stays set across visits until a new one is picked or a
     * no-match lookup clears it.
     */
    public static String selectedCounty="";
    /**
     * Whichever request handler or task started most recently holds this dialog, because each of
     * them assigns its own dialog here.
     */
    ProgressDialog progressDialog;

    String selectedItem;

    AutoCompleteTextView autoCompleteInput;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_drugs_search);
        telephoneIcon=(ImageView)findViewById(R.id.telephoneicon);
        homeIcon=(ImageView)findViewById(R.id.homeicon);
        countyLayout=(LinearLayout)findViewById(R.id.county_visiable);
        zipEditText=(EditText)findViewById(R.id.stopzipcode);
        // The length cap of five matches the exact length at which ZipTextWatcher starts a county
        // lookup.
        zipEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(5)});
        countySpinner=(Spinner)findViewById(R.id.stopzipcode1);
        drugList=(ListView)findViewById(R.id.drug_list);
        advanceSearchButton=(Button)findViewById(R.id.advance_search);
        drugEditor=(EditText)findViewById(R.id.drug_editor);
        drugsListView=(ListView)findViewById(R.id.list_drugs);
        drugEditor.addTextChangedListener(new SearchTextWatcher(this));
        // The catalogue is requested only when the network is up, but the listeners below are
        // wired in both cases.
        if(helper.isNetworkAvailable(context)) {
            try{

                RequestParams params = new RequestParams();
                params.put("udid", ConnectHealthApi.getPreference(context, "udid"));
                ApiClient.getFromApi("getAllDrugsnew", params, new DrugsLoadHandler(this));

            }catch (Exception e)
            {
            }
            Log.i("error","error");
        }
        else
            Toast.makeText(context,"network not available",Toast.LENGTH_SHORT).show();

        advanceSearchButton.setOnClickListener(new SearchSubmitClickListener(this));
        homeIcon.setOnClickListener(new SearchMainClickListener(this));
        telephoneIcon.setOnClickListener(new SearchAccountClickListener(this));
        drugList.setOnItemClickListener(new DrugItemClickListener(this));
        countySpinner.setOnItemSelectedListener(new CountySelectListener(this));
        zipEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        zipEditText.addTextChangedListener(new ZipTextWatcher(this));

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Stores the tapped item's text in selectedItem and hides the soft keyboard for
        // autoCompleteInput's window.
        Log.e("hhsdf","dsfdsf");
        selectedItem= parent.getItemAtPosition(position).toString();
        InputMethodManager imm = (InputMethodManager)context.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(autoCompleteInput.getApplicationWindowToken(),0);
        Log.i("AutoComplete", autoCompleteInput.getText().toString() + selectedItem);
    }


    //// @desc      Sends the selected drugs to the server.
    //// @param     is the string which represent the udid.
    public final void submitDrugs(String udid) {
        try {
            RequestParams params = new RequestParams();
            JSONObject request = new JSONObject();

            JSONArray drugArray=new JSONArray();

            // Only a non-empty selection is sent; an empty one shows the prompt instead.
            if(selectedDrugs.size() != 0){
                if(selectedDrugs != null){
                    // Each selected map becomes one object, with rxcui taken from drug_id and name
                    // from drug_name, so two selected drugs give a drug array of two objects.
                    for(int i=0;i<selectedDrugs.size();i++){

                        JSONObject drugJson=new JSONObject();

                        drugJson.put("rxcui",((HashMap)selectedDrugs.get(i)).get("drug_id"));
                        drugJson.put("name",((HashMap)selectedDrugs.get(i)).get("drug_name"));

                        drugArray.put(drugJson);
                    }

                    request.put("udid", udid);
                    request.putOpt("drug", drugArray);
                    // The whole request object goes as one JSON string in the request parameter,
                    // with udid inside it rather than as its own parameter.
                    params.put("request", request.toString());
                    ApiClient.getFromApi("adddrug", params, new SaveDrugsHandler(this));
                }
            }else{
                showMessage("Please select at least one");
            }

            // This runs in both branches, so an empty selection logs empty params.
            Log.i("request",params.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //// @desc      Shows a message dialog; Ok clears the drug editor and closes the screen.
    //// @param     is the message to show.
    public final void showMessage(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setNegativeButton("Ok", new ResetDialogListener(this));
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onBackPressed(){
        super.onBackPressed();
        // The parent call runs first; any exception from resetting MainActivity.selectedView's
        // background is printed and ignored.
        try{
            MainActivity.selectedView.setBackgroundResource(R.color.imageView1);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity itself hides the keyboard from the focused view, and
        // returning true marks the event as consumed.
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        return true;
    }
}
