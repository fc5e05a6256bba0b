/*
 * Fills eight text fields with one broker's values, sets two bundled fonts on them and a heading,
 * and wires the home icon, telephone icon, phone number and email address to click listeners. The
 * listeners are attached before the values are filled. The lookup runs only when the intent
 * carried an id, so a missing id leaves the layout's own text in place.
 */
package com.evrenia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

/**
 * Shows one broker's details, taken from ConnectHealthApi.helperResults using the "id" extra from
 * the starting intent.
 */
public class DetailofBrokerActivity extends Activity {
	//getIntent() is a method from the started activity
	private TextView nameText,streetAddressText,cityText,zipCodeText,serviceAreaText,languageText;
	/**
	 * These two are package-private, unlike the other detail fields, and they also serve as tap
	 * targets for the call and email listeners.
	 */
	TextView phoneText,emailText;
	private ImageView homeIcon;
	
	private ImageView telephoneIcon;
	/**
	 * -1 means no broker was chosen; getIntExtra uses the same value as its default, so an intent
	 * without "id" leaves it at -1.
	 */
	private int selectedBrokerId=-1;
	private final DetailofBrokerActivity activity=this;
	private TextView brokerText;
	public final ConnectHealthApi appState = new ConnectHealthApi(activity);
	
		
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_detailof_broker);
        nameText=(TextView)findViewById(R.id.nameofboker);
        streetAddressText=(TextView)findViewById(R.id.street_addresssofboker);
        cityText=(TextView)findViewById(R.id.cityofboker);
        zipCodeText=(TextView)findViewById(R.id.zipcodeofboker);

        phoneText=(TextView)findViewById(R.id.phoneofboker);
        emailText=(TextView)findViewById(R.id.emailofboker);
        serviceAreaText=(TextView)findViewById(R.id.servicearea);
        languageText=(TextView)findViewById(R.id.language);
      
        brokerText=(TextView)findViewById(R.id.broker1);
        
        // The font loads sit outside the try below, so a missing asset fails onCreate instead of
        // being caught.
        Typeface typeface=Typeface.createFromAsset(getAssets(), "fonts/pt_sans_caption_bold.ttf");
        brokerText.setTypeface(typeface);
        
        Typeface typeface2=Typeface.createFromAsset(getAssets(),"fonts/PTS55F.ttf");
        nameText.setTypeface(typeface2);
        streetAddressText.setTypeface(typeface2);
        cityText.setTypeface(typeface2);
        zipCodeText.setTypeface(typeface2);
        phoneText.setTypeface(typeface2);
        emailText.setTypeface(typeface2);
        serviceAreaText.setTypeface(typeface2);
        languageText.setTypeface(typeface2);
        
        
        Intent intent=getIntent();
        this.homeIcon=(ImageView)findViewById(R.id.homeicon);
        this.homeIcon.setOnClickListener(new BrokerBackToMainListener(this));
        this.phoneText.setOnClickListener(new BrokerCallClickListener(this));
        // Unlike the other listeners, this one is built without a reference to the activity.
        this.emailText.setOnClickListener(new BrokerEmailClickListener());
        
        
        this.telephoneIcon=(ImageView)findViewById(R.id.telephoneicon);
        this.telephoneIcon.setOnClickListener(new BrokerContactDialogListener(this));
       
        this.selectedBrokerId=intent.getIntExtra("id", -1);
        // The empty catch stops filling at the first failure, such as an unknown id or a value
        // that is not a CharSequence. Fields already set keep their values and the rest keep their
        // layout text.
        try{
        if(selectedBrokerId!=-1)
        {
            
            Log.i("id", String.valueOf(selectedBrokerId));
        	
            // Each line fetches the same entry again. The keys differ in case ("name", "address",
            // "zipcode" versus "City", "Phone", "Email", "Service Area", "Language") and must
            // match exactly. A missing key gives null, which the TextView shows as empty.
            this.nameText.setText((CharSequence) ((HashMap) ConnectHealthApi.helperResults.get(selectedBrokerId)).get("name"));        	
        	this.streetAddressText.setText((CharSequence) ((HashMap) ConnectHealthApi.helperResults.get(selectedBrokerId)).get("address"));
        	this.cityText.setText((CharSequence) ((HashMap) ConnectHealthApi.helperResults.get(selectedBrokerId)).get("City"));
        	this.zipCodeText.setText((CharSequence) ((HashMap) ConnectHealthApi.helperResults.get(selectedBrokerId)).get("zipcode"));
        	this.phoneText.setText((CharSequence) ((HashMap) ConnectHealthApi.helperResults.get(selectedBrokerId)).get("Phone"));
        	this.emailText.setText((CharSequence) ((HashMap) ConnectHealthApi.helperResults.get(selectedBrokerId)).get("Email"));
        	this.serviceAreaText.setText((CharSequence) ((HashMap) ConnectHealthApi.helperResults.get(selectedBrokerId)).get("Service Area"));
        	this.languageText.setText((CharSequence) ((HashMap) ConnectHealthApi.helperResults.get(selectedBrokerId)).get("Language"));

        }
         
        
    }
    catch(Exception e){
    	
    }
        
        
        }




}
