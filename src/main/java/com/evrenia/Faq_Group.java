/*
 * Shows one of two lists on the same screen, chosen by the my_provider_flag preference: the FAQ
 * group list from ConnectHealthApi.faqGroups, or this device's saved providers fetched from the
 * get_save_provider endpoint. For saved providers, showSavedProviders turns the JSON reply into
 * the static savedProviders list. showProviders then builds one buildProviderRow view per entry
 * inside providerListLayout. A delete sends delete_provider, and handleDeleteResponse removes the
 * list entry and the row at the position of lastProviderView, so list order and row order must
 * stay the same. Replies are handled by the handler objects given to ApiClient, and most failures
 * are caught and only logged.
 */
package com.evrenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.evrenia.api.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class Faq_Group extends Activity {
	private ImageView homeIcon;
	private ImageView telephoneIcon;
	private TextView titleText;
	ProgressDialog progressDialog;
	ListView groupList;
	LinearLayout providerListLayout;
	
	/**
	 * Static, so it is shared by every instance of this screen. handleDeleteResponse uses it to
	 * find the row and, through the row's child index, the matching savedProviders entry. It must
	 * refer to a row currently inside providerListLayout when a delete reply arrives.
	 */
	static View lastProviderView;
	/**
	 * Replaced with a new list on every showSavedProviders call. handleDeleteResponse drops the
	 * deleted provider and redraws the rows from the rest.
	 */
	public static ArrayList savedProviders;
	
	String deviceId="";
	int selectedIndex = -1;
	/**
	 * A final alias of this, so listeners and the static helpers below can pass the activity as a
	 * Context; helper on the next line is built with it during field initialisation.
	 */
	final Faq_Group self = this;
	final ConnectHealthApi helper = new ConnectHealthApi(self);

	ScrollView providerScroll;

	@Override
	public void onBackPressed() {			//call to clear background color when back button pressed
		// Every tab gets the same imageView1 color, so no tab is left highlighted after this
		// screen closes; these are static views on MainActivity and must already be assigned.
		MainActivity.tab1.setBackgroundResource(R.color.imageView1);
		MainActivity.tab2.setBackgroundResource(R.color.imageView1);
		MainActivity.tab3.setBackgroundResource(R.color.imageView1);
		MainActivity.tab4.setBackgroundResource(R.color.imageView1);
		MainActivity.tab5.setBackgroundResource(R.color.imageView1);
		MainActivity.tab6.setBackgroundResource(R.color.imageView1);

		finish();

	}
			@Override                           //list of group onCreate
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			
			setContentView(R.layout.activity_faq__group);
			
			groupList=(ListView)findViewById(R.id.grouplist_one);
			titleText = (TextView) findViewById(R.id.faq1);
			
			providerListLayout = (LinearLayout) findViewById(R.id.provider_plan_list);
			providerScroll = (ScrollView) findViewById(R.id.provider_scroll);
			// This ANDROID_ID value is what the saved-provider request sends as device_id, so the
			// server list is tied to this device.
			deviceId=Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID); 
					Log.i("uuid",deviceId);
			
			String myProviderFlag = ConnectHealthApi.getPreference(self, "my_provider_flag");
			// The flag is read and then reset to "0". Only the launch that set it to "1" shows
			// saved providers; any later open falls back to the group list unless the flag is set
			// again.
			ConnectHealthApi.savePreference(self, "my_provider_flag", "0");
			
			if (myProviderFlag.equals("1")) {
				titleText.setText("SAVED PROVIDERS LIST");
				providerListLayout.setVisibility(View.VISIBLE);
				providerScroll.setVisibility(View.VISIBLE);
				groupList.setVisibility(View.GONE);
				
				// Without a network only a toast is shown, and the saved provider area stays
				// empty.
				if (helper.isNetworkAvailable(getApplicationContext())) {	
					try {
						RequestParams requestParams = new RequestParams();
						requestParams.put("device_id", deviceId);
						Log.i("RequestParams",requestParams.toString());
				    	// The reply goes to SavedProvidersResponseHandler; any exception while
				    	// building or sending the request is swallowed with no message.
				    	ApiClient.getFromApi("get_save_provider",requestParams, new SavedProvidersResponseHandler(this));
				    	
					} catch (Exception e) {
					}
				
				} else {
					Toast.makeText(self, "network not available", Toast.LENGTH_SHORT).show();
				}
					
			} else {
				
				providerListLayout.setVisibility(View.GONE);
				providerScroll.setVisibility(View.GONE);
				groupList.setVisibility(View.VISIBLE);
				// Cleared here so it reads "1" only after showSavedProviders has parsed at least
				// one saved provider.
				ConnectHealthApi.savePreference(self, "saved_providers_flag1", "0");
				
				// A non-empty cached faqGroups list is bound directly with no request;
				// GroupLoadTask is started only when that list is empty.
				if(ConnectHealthApi.faqGroups.size()>0)
				{
					try{
						// Each map in faqGroups must hold a "group_name" value, which is shown in
						// the name_group text view of a group_list row.
						SimpleAdapter adapter=new SimpleAdapter(self, ConnectHealthApi.faqGroups, R.layout.group_list, new String[]{ "group_name"}, new int[]{R.id.name_group});
						groupList.setAdapter(adapter);
						
						Log.i("asdasdsad", "dasdsad");
					}catch(Exception e)
					{
						e.printStackTrace();
					}
				}else{
					if(helper.isNetworkAvailable(self))
					{
						new GroupLoadTask(this).execute();
						
						Log.i("error", "error");
					}else{
						Toast.makeText(self, "network not available", Toast.LENGTH_SHORT).show();
					}
				
				}
			}
			
			//Module for back
			homeIcon=(ImageView)findViewById(R.id.homeicon);
			
			homeIcon.setOnClickListener(new FaqHomeClickListener(this));
					
			Typeface typeFace = Typeface.createFromAsset(getAssets(), "fonts/pt_sans_caption_bold.ttf");
			titleText.setTypeface(typeFace);
			
			//Module for Contact
			telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
				
			telephoneIcon.setOnClickListener(new FaqContactClickListener(this));
		
			// Attached in both branches, even when the group list stays hidden or empty.
			groupList.setOnItemClickListener(new FaqItemClickListener(this));
			
		}
	/*************************** save provider list ********************************/



							// displays saved providers plan


	private View buildProviderRow(String name, final String providerId) {	
		Log.i("plan_id",providerId);
		LayoutInflater inflater = self.getLayoutInflater();//get layout file
		final View providerView;
		LinearLayout addressLayout;
	
		// Inflating with a null parent means the root's layout attributes from saved_provider are
		// not applied; addView in showProviders later gives the row default layout parameters.
		providerView = inflater.inflate(R.layout.saved_provider,
				null);
	
	
		addressLayout = (LinearLayout) providerView.findViewById(R.id.layout_provider_name);
		Button deleteButton = null;
		try {
			TextView providerName = (TextView) providerView
					.findViewById(R.id.saved_provider1);
			providerName.setText(name);
			deleteButton = (Button) providerView
					.findViewById(R.id.delete_button_provider);
			
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		// Each listener gets this row and its provider_key, so a tap acts on that one provider.
		deleteButton.setOnClickListener(new DeleteProviderClickListener	(self, providerView, providerId));
		addressLayout.setOnClickListener(new ProviderAddressClickListener( self, providerId,providerView));
		return providerView;
	}
	
	
	/*******************************delete saved provider**********************************/
	
									//delete saved provider alert dialog	
	void showMessage(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(self);
		builder.setTitle("C4HCO");
		builder.setMessage(msg);
		builder.setPositiveButton("OK", new FaqExitDialogListener(this));
		builder.show();
	}
	
									//sends the delete request for a saved provider
	static void deleteProvider(Faq_Group group, String udid, String providerKey) {
		try {
			// Sends the device value as udid together with provider_key. The row itself is only
			// removed later, when DeleteProviderResponseHandler's reply reaches
			// handleDeleteResponse; request errors are swallowed.
			RequestParams requestParams = new RequestParams();
			requestParams.put("udid", udid);
			requestParams.put("provider_key", providerKey);
			Log.i("RequestParams", requestParams.toString());
			ApiClient.getFromApi("delete_provider", requestParams, new DeleteProviderResponseHandler(group));
		} catch (Exception e) {
		}
	}
	
									//reads the saved providers returned by the server
	static void showSavedProviders(Faq_Group group, JSONArray providers) {
		// A fresh list replaces the old one on every call. With a null array it stays empty, and
		// showProviders then leaves the current rows untouched.
		savedProviders = new ArrayList();
		try {
			Log.i("json3", "json3");
			if (providers != null) {
				savedProviders.clear();
				for (int index = 0; index < providers.length(); index++) {
					JSONObject provider = providers.getJSONObject(index);
					Log.i("json4", "json4");
					HashMap map = new HashMap();
					// Every object must carry provider_key, name, address and zipcode. If one is
					// missing, getString throws, the catch logs it, and no rows are redrawn, even
					// for entries already read.
					map.put("provider_key", provider.getString("provider_key"));
					map.put("name", provider.getString("name"));
					map.put("address", provider.getString("address"));
					map.put("zipcode", provider.getString("zipcode"));
					// Written once per entry, so it ends as "1" whenever the array holds at least
					// one provider, and stays at the "0" set in onCreate for an empty array.
					ConnectHealthApi.savePreference(group.self, "saved_providers_flag1", "1");
					savedProviders.add(map);
				}
				Log.i("list", savedProviders.toString());
			}
			group.showProviders(savedProviders);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
									//handles the server reply to a delete request
	static void handleDeleteResponse(Faq_Group group, String response) {
		try {
			JSONObject result = new JSONObject(response);
			Log.i("json3", "json3");
			if (response != null) {
				if (result.getString("success").equals("true")) {
					Log.i("list", response);
					// The index is read from the layout before the row is removed, because the
					// row's position is what matches the list position. For example, deleting the
					// second of three rows removes savedProviders entry 1 and then that view,
					// leaving two entries and two rows.
					savedProviders.remove(group.providerListLayout.indexOfChild(lastProviderView));
					group.providerListLayout.removeView(lastProviderView);
					group.showMessage(result.getString("message"));
				} else if (result.getString("success").equals("false")) {
					group.showMessage(result.getString("message"));
				}
			}
			// Runs after both success and failure; after a failure the unchanged list just
			// rebuilds the same rows.
			group.showProviders(savedProviders);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
									//show the saved providers plan
	private void showProviders(ArrayList providerList) {
	
		// With an empty list nothing is cleared. After the last provider is deleted, the layout is
		// left as removeView made it, already empty.
		if (providerList.size() > 0) {
			if (providerListLayout.getChildCount() > 0) {
				// Old rows are dropped first so a redraw never duplicates rows. Rebuilding in list
				// order keeps each child index equal to its list index.
				providerListLayout.removeAllViews();
			}
			Iterator it = providerList.iterator();
			while (it.hasNext()) {
				HashMap provider = (HashMap) it.next();
				View providerView = buildProviderRow((String) provider
						.get("name"), (String) provider.get("provider_key"));
				providerListLayout.addView(providerView);
				
			}
		}
	
	}
		

	
	@Override
	protected void onResume() {
		super.onResume();
	}

	

}
