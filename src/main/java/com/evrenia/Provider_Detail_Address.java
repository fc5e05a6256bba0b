/*
 * Shows one provider's name and address list, and lets the user save that provider. onCreate uses
 * the "id" intent extra and two stored flags to choose which of three static lists supplies the
 * provider key and name. It then requests "get_provider_detail" with
 * ProviderDetailResponseHandler. showAddressList turns a JSON array of addresses into maps for
 * ProviderAddressAdapter. saveProvider sends "save_provider" with the device id and the key.
 * showAlert shows an OK dialog whose button is handled by ProviderDetailFinishListener.
 */
package com.evrenia;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.evrenia.api.ApiClient;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class Provider_Detail_Address extends Activity {

	public ListView addressListView;
	private ImageView telephoneIcon;
	private Button saveButton;
	private TextView providerNameText;
	private TextView providerAddressText;
	private TextView providerCityText;
	private TextView providerZipText;
	private TextView providerStateText;
	private TextView providerPhoneText;
	private TextView providerFaxText;
	private TextView providerExtraText;
	private ImageView homeIcon;
	ProgressDialog progressDialog;
	/**
	 * -1 means the intent carried no "id" extra; providerKey is then still null when the detail
	 * request is built.
	 */
	private int selectedIndex = -1;
	/**
	 * Static and shared; showAddressList replaces it with a new list on each call, so earlier
	 * entries are dropped.
	 */
	public static ArrayList providerList = null;
	final Provider_Detail_Address activity = this;
	String providerKey, deviceId = "";
	public final ConnectHealthApi apiServices = new ConnectHealthApi(activity);

	/**
	 * Static helper that takes the activity explicitly; the OK button's listener receives the same
	 * activity.
	 */
	static void showAlert(Provider_Detail_Address detail, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(detail.activity);
		builder.setTitle("C4HCO");
		builder.setMessage(message);
		builder.setPositiveButton("OK", new ProviderDetailFinishListener(detail));
		builder.show();
	}

	/**
	 * Runs asynchronously; the outcome arrives in ProviderDetailSaveResultHandler. Any exception while
	 * building the request is swallowed, with no message.
	 */
	static void saveProvider(Provider_Detail_Address detail, String deviceId, String providerKey) {
		try {
			RequestParams params = new RequestParams();
			params.put("device_id", deviceId);
			params.put("provider_key", providerKey);
			Log.i("RequestParams", params.toString());
			ApiClient.getFromApi("save_provider", params, new ProviderDetailSaveResultHandler(detail));
		} catch (Exception e) {
		}
	}

	/* fills the address list from the provider detail response */
	static void showAddressList(Provider_Detail_Address detail, JSONArray array) {
		providerList = new ArrayList();
		try {
			Log.i("jsonarray", array.toString());
			if (array != null) {
				providerList.clear();
				for (int index = 0; index < array.length(); index++) {
					HashMap<String, String> map = new HashMap<String, String>();
					JSONObject jsonObject = array.getJSONObject(index);
					Log.i("c", jsonObject.toString());
					// Keys are renamed on the way in: "city" becomes "City", "zip_code" becomes
					// "zipcode", "phone_1" becomes "Phone_1". If any of the eleven fields is
					// absent, getString throws, and the catch leaves the list view without a new
					// adapter.
					map.put("provider_key", jsonObject.getString("provider_key"));
					map.put("City", jsonObject.getString("city"));
					map.put("address", jsonObject.getString("address"));
					map.put("zipcode", jsonObject.getString("zip_code"));
					map.put("Phone_1", jsonObject.getString("phone_1"));
					map.put("Phone_2", jsonObject.getString("phone_2"));
					map.put("Phone_3", jsonObject.getString("phone_3"));
					map.put("state", jsonObject.getString("state"));
					map.put("Fax_1", jsonObject.getString("fax_1"));
					map.put("Fax_2", jsonObject.getString("fax_2"));
					map.put("Fax_3", jsonObject.getString("fax_3"));
					Log.i("user..", map.toString());
					providerList.add(map);
				}
				Log.i("user..", providerList.toString());
			}
			// The adapter is set only after every element has been read without an error.
			ProviderAddressAdapter adapter = new ProviderAddressAdapter(detail.activity, providerList);
			detail.addressListView.setAdapter(adapter);
		} catch (Exception e) {
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_provider__detail__address);
		homeIcon = (ImageView) findViewById(R.id.homeicon);
		saveButton = (Button) findViewById(R.id.provider_save);
		providerNameText = (TextView) findViewById(R.id.provider_detail_address1);
		providerCityText = (TextView) findViewById(R.id.provider_detail_address3);
		providerAddressText = (TextView) findViewById(R.id.provider_detail_address4);
		addressListView = (ListView) findViewById(R.id.address_list_view);
		providerZipText = (TextView) findViewById(R.id.provider_detail_address6);
		providerStateText = (TextView) findViewById(R.id.provider_detail_address7);
		providerPhoneText = (TextView) findViewById(R.id.provider_detail_address9);
		providerFaxText = (TextView) findViewById(R.id.provider_detail_address10);
		providerExtraText = (TextView) findViewById(R.id.provider_detail_address11);
		// The device id sent with saveProvider is the platform's ANDROID_ID.
		deviceId = android.provider.Settings.Secure.getString(getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
		Log.i("uuid", deviceId);
		saveButton.setOnClickListener(new ProviderDetailSaveListener(this));
		homeIcon.setOnClickListener(new ProviderDetailHomeListener(this));
		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		telephoneIcon.setOnClickListener(new ProviderDetailContactButtonListener(this));
		// The extra is used as an index into whichever static list the branch below picks.
		selectedIndex = getIntent().getIntExtra("id", -1);
		try{
			if (selectedIndex != -1) {
				// "search_doctors" is checked before "provider_address", and the doctor list is
				// the fallback. Example: id 3 with "search_doctors" set to "1" reads
				// Search_providerActivity.providers.get(3). The save button is hidden only for
				// saved providers.
				if (ConnectHealthApi.getPreference(activity, "search_doctors").equals("1")) {
					Log.i("id", String.valueOf(selectedIndex));
					saveButton.setVisibility(View.VISIBLE);
					providerKey = (String) ((HashMap) Search_providerActivity.providers.get(selectedIndex)).get("provider_key");
					providerNameText.setText((CharSequence) ((HashMap) Search_providerActivity.providers.get(selectedIndex)).get("name"));
				} else if (ConnectHealthApi.getPreference(activity, "provider_address").equals("1")) {
					Log.i("id", String.valueOf(selectedIndex));
					saveButton.setVisibility(View.GONE);
					providerKey = (String) ((HashMap) Faq_Group.savedProviders.get(selectedIndex)).get("provider_key");
					providerNameText.setText((CharSequence) ((HashMap) Faq_Group.savedProviders.get(selectedIndex)).get("name"));
				} else {
					Log.i("id", String.valueOf(selectedIndex));
					saveButton.setVisibility(View.VISIBLE);
					providerKey = (String) ((HashMap) FindDoctorActivity.doctorList.get(selectedIndex)).get("provider_key");
					providerNameText.setText((CharSequence) ((HashMap) FindDoctorActivity.doctorList.get(selectedIndex)).get("name"));
				}
			}
			// With no network, only a toast is shown and no detail request is sent.
			if (ConnectHealthApi.isNetworkAvailable(getApplicationContext())) {
				RequestParams params = new RequestParams();
				params.put("provider_key", providerKey);
				Log.i("RequestParams", params.toString());
				ApiClient.getFromApi("get_provider_detail", params, new ProviderDetailResponseHandler(this));
			} else {
				Toast.makeText(activity, "network not available", Toast.LENGTH_SHORT).show();
			}
		}catch(Exception e){

		}
	}
}
