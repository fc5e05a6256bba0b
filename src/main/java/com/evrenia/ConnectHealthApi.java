/*
 * Sends HTTP form POSTs to one backend and turns the JSON replies into lists of string maps that
 * the app's screens read, alongside small helpers for image orientation, preferences, a log file
 * and a network check. Each request method builds its URL as baseUrl plus an endpoint name, sends
 * URL-encoded pairs through the instance's HttpClient, stores the reply text in responseBody, then
 * parses it as a JSON array into one static list. A return of "SERVER" means that list now holds
 * the new rows, and "NO SERVER" means the request or the parse failed. Because responseBody and
 * the result lists are shared, a caller should let one call finish and read its list before
 * starting another that writes the same state.
 */
package com.evrenia;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NoRouteToHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Instances own only the HTTP client, the context and the reply buffers, while every parsed result
 * lives in static fields, so results fetched through one instance are visible through all others.
 * Every request method blocks the calling thread until the whole reply has been read or an
 * exception ends the call.
 */
public final class ConnectHealthApi {
    
    /**
     * Created once in the constructor and reused by every request method on this instance, so all
     * calls share its connection handling and default parameters.
     */
    private final HttpClient httpClient;
    /**
     * Prefix for every endpoint: methods append names such as faq_group or get_rate with no
     * separator, so the value must end with a slash for the URLs to resolve.
     */
    String baseUrl; 
	public static DetailofeligibiltyActivity detailActivity;
	public static int pendingCount=0;
	public static Bitmap currentBitmap;
	
	
	/**
	 * Only getProviders uses it, to write the raw provider reply into the app's preferences.
	 */
	private final Context context;
	/**
	 * Only fetchFaqGroups assigns it, and closes it after reading, so each call to that method
	 * opens a fresh reader over the new response.
	 */
	private BufferedReader responseReader = null;
	/**
	 * Holds the last reply read by any request method on this instance; each method overwrites it
	 * before parsing, so after a call it belongs to that call only. deletePlan and savePlan return
	 * it directly.
	 */
	private String responseBody = "";
	
	public ArrayList<HashMap<String, String>> listItems = new ArrayList<HashMap<String, String>>();
	
	
	public static ArrayList<JSONArray> pendingItems = new ArrayList<JSONArray>();	
	
	public static ArrayList<HashMap<String, String>> selectedItems = new ArrayList<HashMap<String, String>>();
	
	public static ArrayList<HashMap<String, String>> tempItems = new ArrayList<HashMap<String, String>>();

	
	public static HashMap<String, String> stateMap = new HashMap<String, String>();
	
	public static HashMap<String, String> planMap = new HashMap<String, String>();
	
	public static HashMap<String, String> carrierMap = new HashMap<String, String>();
	
	public static ArrayList<HashMap<String,Object>> contactActivityMaps=new ArrayList<HashMap<String,Object>>();
	public static HashMap<String, Object> contactActivities = new HashMap<String, Object>();
	
	public static ArrayList<HashMap<String,Object>> applicantActivityMaps=new ArrayList<HashMap<String,Object>>();
	public static HashMap<String, Object> applicantActivities = new HashMap<String, Object>();
	
	public static ArrayList<HashMap<String,Object>> incomeActivityMaps=new ArrayList<HashMap<String,Object>>();
	public static HashMap<String, Object> incomeActivities = new HashMap<String, Object>();
	
	public static ArrayList<HashMap<String,String>> unusedQItems=new ArrayList<HashMap<String,String>>();
	public static HashMap<String, String> maternityMap = new HashMap<String, String>();
	
	public static ArrayList<HashMap<String,String>> serviceItems=new ArrayList<HashMap<String,String>>();
	public static HashMap<String, String> mhbMap = new HashMap<String, String>();
	
	public static ArrayList<HashMap<String,String>> incomeMaps=new ArrayList<HashMap<String,String>>();
	public static HashMap<String, String> incomeMap = new HashMap<String, String>();
	
	public static PrescreenResultsActivity prescreenActivity = null;
	
	public static FamilyDetailsActivity familyDetailsActivity = null;
	
	public static ArrayList<HashMap<String,String>> benefitHistory=new ArrayList<HashMap<String,String>>();
	/**
	 * Filled by getRateByUdid: one map per plan with plan_name, rate, plan_id and logo_url, then
	 * one final map that holds only the server's Error value.
	 */
	public static ArrayList<HashMap<String,String>> udidRates=new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> aptcItems=new ArrayList<HashMap<String,String>>();
	/**
	 * fetchFaqGroups replaces this with one map per group under the key group_name; faqQuestions
	 * on the next line is replaced by getFaqQuestions with question and answer pairs.
	 */
	public static ArrayList<HashMap<String,String>> faqGroups=new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> faqQuestions=new ArrayList<HashMap<String,String>>();
	/**
	 * Filled by getRates; each map holds a single rate key, one per element of the get_rate reply,
	 * in reply order.
	 */
	public static ArrayList<HashMap<String,String>> rateResults=new ArrayList<HashMap<String,String>>();
	
	public static ArrayList<HashMap<String,String>> providerItems=new ArrayList<HashMap<String,String>>();  
	
	/**
	 * metalTiers and planTypes are cleared together and refilled by getProviderList, each map
	 * holding one metal_tier or plan_type string.
	 */
	public static ArrayList<HashMap<String,String>> metalTiers=new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> planTypes=new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> zipItems=new ArrayList<HashMap<String,String>>();
	public static HashMap<String, String> countyMap = new HashMap<String, String>();
	
	public static ArrayList<HashMap<String,String>> aptcData=new ArrayList<HashMap<String,String>>();  
	public static HashMap<String, String> aptcMap = new HashMap<String, String>();
	public static ArrayList<HashMap<String,String>> planList=new ArrayList<HashMap<String,String>>();
	/**
	 * Filled by getGeneralBenefits with twenty deductible and counter fields per reply element.
	 */
	public static ArrayList<HashMap<String,String>> generalBenefits=new ArrayList<HashMap<String,String>>();  
	/**
	 * The lists from here through majorServiceItems are each owned by one benefit method, which
	 * clears and refills it; every map carries name1, name2 and the in-network and out-of-network
	 * copay and coinsurance amounts, and some also carry Limit_Quantity and name3.
	 */
	public static ArrayList<HashMap<String,String>> addBenefitItems = new ArrayList<HashMap<String,String>>();
	
	public static ArrayList<HashMap<String,String>> maternityItems=new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> testingItems=new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> hcsItems=new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> medicalDeviceItems = new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> emergencyItems = new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> prescriptionItems = new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> harsItems = new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> homecareItems = new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> facilityItems = new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> mhbItems = new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> dentalItems = new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> povItems = new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> majorServiceItems = new ArrayList<HashMap<String,String>>();
	/**
	 * Filled by getPlans with the same four keys as the udidRates plan rows, but with no Error
	 * entry at the end.
	 */
	public static ArrayList<HashMap<String,String>> planItems = new ArrayList<HashMap<String,String>>();
	
	public static ArrayList<HashMap<String,String>> zipCodeItems=new ArrayList<HashMap<String,String>>();
	
	public static HashMap<String, String> zipCodeMap = new HashMap<String, String>();
	/**
	 * Same layout as udidRates, filled by modifyRates: plan rows followed by one Error-only map.
	 */
	public static ArrayList<HashMap<String,String>> modRateItems=new ArrayList<HashMap<String,String>>();
	public static ArrayList<HashMap<String,String>> rateHistory=new ArrayList<HashMap<String,String>>();  
	
	
	public static HashMap<String, String> countyCache = new HashMap<String, String>();
	
	public static ArrayList<HashMap<String,String>> planHistory=new ArrayList<HashMap<String,String>>();
	
	public static HashMap<String, String> networkMap = new HashMap<String, String>();
	
	public static ArrayList<HashMap<String,String>> networkItems=new ArrayList<HashMap<String,String>>();
	
	public static HashMap<String, String> benefitMap = new HashMap<String, String>();
	
	public static ArrayList<HashMap<String,String>> coverageItems=new ArrayList<HashMap<String,String>>();
	
	public static HashMap<String, String> coverageMap = new HashMap<String, String>();
	
	/**
	 * Filled by getCountiesByZip, one map per county under the key County.
	 */
	public static ArrayList<HashMap<String,String>> countyItems=new ArrayList<HashMap<String,String>>();
	/**
	 * Filled by getAllUsers, one map per helper with ten contact and location fields.
	 */
	public static ArrayList<HashMap<String,String>> helperResults=new ArrayList<HashMap<String,String>>();
	/**
	 * Filled by getProviders, one map per carrier with the keys Carrier and logo.
	 */
	public static ArrayList<HashMap<String,String>> carrierItems=new ArrayList<HashMap<String,String>>();
	
	public static JSONObject childInfoJson = new JSONObject();
	public static JSONObject childAdditionJson = new JSONObject();
	public static JSONObject primaryBackJson = new JSONObject();
	public static JSONObject primaryForwardJson = new JSONObject();
	public static JSONObject contactBackJson = new JSONObject();
	public static JSONObject contactForwardJson = new JSONObject();
	public static JSONObject zipJson = new JSONObject();
	public static JSONObject incomeBackJson = new JSONObject();
	public static int totalIncome;
	public static JSONObject incomePersonsJson = new JSONObject();
	public static JSONObject incomePlanJson = new JSONObject();

	
	/**
	 * Builds a new HTTP client for this instance and reads the endpoint prefix from the
	 * evrenia.api system property, using the built-in default when that property is unset; the
	 * context is kept for preference writes made by getProviders.
	 */
	public ConnectHealthApi(Context context) {
        super();
        this.httpClient = new DefaultHttpClient();
        this.context = context;
        // The prefix is read once here, so changing the system property later only affects
        // instances created after the change.
        baseUrl=System.getProperty("evrenia.api", "http://203.0.113.10/service/api/");
        Log.i("url",baseUrl);
        
    }
	
	/**
	 * Returns a bitmap rotated by degrees. createBitmap sizes the result to the rotated bounds, so
	 * for 90 or 270 degrees width and height swap: a 640 by 480 source becomes 480 by 640. The
	 * source bitmap is not modified, and for the non-zero angles passed by
	 * correctBitmapOrientation the result is a separate bitmap.
	 */
	private static Bitmap rotateBitmap(Bitmap original, int degrees) {

        int width = original.getWidth();
        int height = original.getHeight();
        System.out.println("w*h " + width + "*" + height);

        // postRotate turns around the origin; createBitmap then offsets the transformed bounds
        // back to zero, so no pixels are cut off by the rotation.
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);

        // The final true enables filtering during the transform, which smooths the output for
        // angles that are not multiples of 90 and changes nothing visible for the right angles
        // used here.
        Bitmap rotatedBitmap = Bitmap.createBitmap(original, 0, 0, width,
                        height, matrix, true);

        return rotatedBitmap;

	}

	/**
	 * Reads the EXIF orientation tag of the file behind imagePath and turns the bitmap so it
	 * displays upright. Tag 6 is undone with a 90 degree turn, 8 with 270 and 3 with 180; any
	 * other value, including the mirrored ones, leaves the bitmap as given. Failure to read the
	 * EXIF data also returns the input unchanged.
	 */
	public static Bitmap correctBitmapOrientation(Bitmap bitmap,
	                Uri imagePath) {
	
	        ExifInterface exif = null;
	        // The path handed to ExifInterface is everything after the first seven characters of
	        // the uri text, so imagePath must be a file uri; a uri text shorter than seven
	        // characters throws StringIndexOutOfBoundsException, which this catch does not handle.
	        try {
	
	                // strips the "file://" scheme from the uri
	                exif = new ExifInterface(imagePath.toString().substring(7));
	
	        } catch (IOException e) {
	
	                e.printStackTrace();
	
	        }
	
	        // With no readable EXIF block or no orientation tag there is nothing to correct, so
	        // the input bitmap is returned as the same object.
	        if (exif == null || exif.getAttribute(ExifInterface.TAG_ORIENTATION) == null) {
	                return bitmap;
	        }
	
	        Log.d("EXIF value", exif.getAttribute(ExifInterface.TAG_ORIENTATION));
	
	        // Example: a portrait photo stored sideways with tag 6 comes back turned 90 degrees,
	        // so a 4000 by 3000 bitmap becomes 3000 by 4000.
	        if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6")) {
	
	                bitmap = rotateBitmap(bitmap, 90);
	
	        } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")) {
	
	                bitmap = rotateBitmap(bitmap, 270);
	
	        } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")) {
	
	                bitmap = rotateBitmap(bitmap, 180);
	
	        } 
	        // The result is either the original object or a new rotated one, so callers cannot
	        // assume they received a copy.
	        return bitmap;
	
	}

    /**
     * Reads a string from the app's private preference file; a key that was never saved yields
     * "0", so a stored "0" and a missing value look the same to callers.
     */
    public static String getPreference(Context context, String key){
        SharedPreferences prefs = context.getSharedPreferences("pericent_pref", Context.MODE_PRIVATE);
        return prefs.getString(key, "0");
    } //getPreference()
    
    /**
     * Writes one string into the same preference file that getPreference reads. commit writes to
     * storage synchronously before returning, and its success flag is ignored here.
     */
    public static void savePreference(Context context, String key, String value) {
		SharedPreferences prefs = context.getSharedPreferences("pericent_pref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
	}
	
    /**
     * Appends a timestamped entry to a log file named by a relative path, which Java resolves
     * against the process's working directory, creating the file first if it does not exist. Each
     * entry is a newline, the local time as day, full month name, year and 12-hour hours and
     * minutes with no AM or PM marker, then " =>", a newline, the text followed by three spaces,
     * and finally a line separator.
     */
    public static void appendLog(String text)
    {       
       File logFile = new File("sdcard/connecthealth.LogFile");
       // If creating the file fails, the error is only printed and the write below is still
       // attempted; any failure there is also only printed, so callers never learn whether an
       // entry was written.
       if (!logFile.exists())
       {
          try
          {
             logFile.createNewFile();
          } 
          catch (IOException e)
          {
             e.printStackTrace();
          }
       }
       try
       {
          // true appends to the file
          SimpleDateFormat   sdf     = new SimpleDateFormat("dd MMMM yyyy hh:mm");     
          Calendar cal = Calendar.getInstance();  
  		  text=sdf.format(cal.getTime())+" =>\n"+text+"   ";
          // A new writer is opened and closed for every entry, so nothing stays buffered between
          // calls and each entry reaches the file before this method returns.
          BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true)); 
          buf.append("\n"+text);  
          buf.newLine();
          buf.close();
       }
       catch (IOException e)
       {
          e.printStackTrace();
       }
    }
    
    /**
     * Delegates to a new NetworkChecker built from the caller's context on every call, so no
     * result is cached between checks.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkChecker networkChecker = new NetworkChecker(context);
        return networkChecker.isNetworkAvailable();
    }

	/**
	 * Posts an empty request to faq_group and rebuilds faqGroups from the reply. Unlike the other
	 * request methods it reads the body line by line through responseReader rather than
	 * EntityUtils, adding a newline after every line, which the JSON tokener skips as whitespace.
	 * Returns "SERVER" after a successful parse and "NO SERVER" otherwise.
	 */
	public final String fetchFaqGroups() {
		
		// No form entity is set and the expect-continue flag is left at the client default, so
		// this POST carries no parameters.
		HttpPost post = new HttpPost(baseUrl+"faq_group");
      
       try {
           HttpResponse response = httpClient.execute(post);
	          
           responseReader = new BufferedReader(new InputStreamReader(
           		response.getEntity().getContent()));
        StringBuffer sb = new StringBuffer("");

   		String s = "";
           // readLine strips each line ending, and the appended newline restores a separator, so
           // tokens that were split across lines stay apart in responseBody.
           while ((s = responseReader.readLine()) != null) {
               sb.append(s + "\n");
           }

           responseReader.close();
           responseBody=sb.toString();
           Log.d("data",responseBody);
           
       } catch (NoRouteToHostException e) {
           // Both catch branches print the stack trace and return "NO SERVER", so callers cannot
           // tell an unreachable host from any other failure, including a reply with no entity.
           e.printStackTrace();
           return "NO SERVER";
       } catch (Exception exception) {
           exception.printStackTrace();
           
           return "NO SERVER";
       }

       try {
       	
               // A reply that is not a JSON array, such as a JSON object or an HTML error page,
               // throws here before faqGroups is cleared, so the previous groups stay in place.
               JSONTokener tokner=new JSONTokener(responseBody);
    			JSONArray jArray=new JSONArray(tokner);
    			// Clearing only after the array parsed means a successful call always replaces the
    			// list, and a reply of [] empties it while still returning "SERVER". An element
    			// without group_name throws mid-loop and leaves the groups before it in the list.
    			faqGroups.clear();
			    for (int i = 0; i <jArray.length(); i++) {
			    	JSONObject json_data = jArray.getJSONObject(i);
			    	HashMap<String,String> map=new HashMap<String,String>();
			    	
			    	
			    	map.put("group_name", json_data.getString("group_name"));
			    	
			    	faqGroups.add(map);
			    	
			    		
			    }
			    Log.i("user..",faqGroups.toString());
              
          return "SERVER";

       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }

       // Reached only when parsing failed, because every successful path returns "SERVER" inside
       // the try.
       return "NO SERVER";
	}
	
	/**
	 * Asks the delete_plan endpoint to remove planId for deviceId and returns the reply body
	 * unparsed, or "NO SERVER" when the request fails. No static list is changed, so callers must
	 * check the returned text themselves, and a reply whose body were exactly "NO SERVER" would
	 * look like a failure.
	 */
	public final String deletePlan(String planId, String deviceId) {
		
		
		// Log.i throws NullPointerException for a null message, and these calls sit outside the
		// try, so a null planId or deviceId reaches the caller as an exception.
		Log.i("plan_id",planId);
		Log.i("device_id",deviceId);
		HttpPost post = new HttpPost(
				baseUrl+"delete_plan");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       // The pairs become an application/x-www-form-urlencoded body holding device_id and plan_id.
       list.add(new BasicNameValuePair("device_id", deviceId));
       list.add(new BasicNameValuePair("plan_id", planId));
       
       try {
           // UrlEncodedFormEntity encodes the pairs with the library's default charset; its
           // declared UnsupportedEncodingException would be handled by the general catch below.
           post.setEntity(new UrlEncodedFormEntity(list));
           // With expect-continue off the client sends the form body right away rather than
           // sending an Expect header and waiting for a 100 Continue reply first.
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           // EntityUtils reads the whole entity into one string, decoding with the charset named
           // in Content-Type or the HTTP default when none is given, and closes the content stream
           // afterwards.
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           // ClientProtocolException covers HTTP protocol errors; other I/O failures such as a
           // refused connection or a timeout fall to the next branch, and both return "NO SERVER".
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }
       return responseBody;
     
	}
	
	/**
	 * Searches get_all_users for helpers of the given type within miles of zipcode, sent as
	 * radius, and rebuilds helperResults with ten contact fields per entry. Unlike most methods
	 * the HttpPost is built inside the try, so a malformed baseUrl that makes the HttpPost
	 * constructor throw IllegalArgumentException still comes back as "NO SERVER".
	 */
	public final String getAllUsers(String type, String zipcode, String miles) {
		
		// All three arguments must be non-null because Log.i rejects a null message with
		// NullPointerException before the try is entered.
		Log.i("provider",type);
		Log.i("zipcode",zipcode);
		Log.i("miles",miles);
		try {
			
			HttpPost post = new HttpPost(
					baseUrl+"get_all_users");
	      
			final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
	       list.add(new BasicNameValuePair("type", type));
	       list.add(new BasicNameValuePair("zipcode", zipcode));
	       list.add(new BasicNameValuePair("radius", miles));       
	       
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
           
       }catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
    	   Log.i("json1","json1");
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
           Log.i("json2","json2");
           
           Log.i("json3","json3");
           
           // Clearing happens only after the reply parsed as an array, so a non-array reply leaves
           // the previous helper list in place and returns "NO SERVER".
           helperResults.clear();
		    for (int i = 0; i <jArray.length(); i++) {
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	Log.i("json4","json4");
		    	
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	// Keys are copied with the server's exact spelling and case, such as City, Phone
		    	// and Service Area; a missing key makes getString throw, ending the loop with the
		    	// earlier entries kept and "NO SERVER" returned.
		    	map.put("name", json_data.getString("name"));
		    	map.put("City", json_data.getString("City"));
		    	map.put("address", json_data.getString("address"));
		    	map.put("zipcode", json_data.getString("zipcode"));
		    	map.put("Phone", json_data.getString("Phone"));
		    	map.put("Email", json_data.getString("Email"));
		    	map.put("Service Area", json_data.getString("Service Area"));
		    	map.put("Language", json_data.getString("Language"));
		    	map.put("state", json_data.getString("state"));
		    	map.put("Company", json_data.getString("Company"));
		    	
		    	helperResults.add(map);
		    	
		    		
		    }
		    Log.i("list",helperResults.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Stores a plan for deviceId through save_plan together with its name and rate, and like
	 * deletePlan returns the raw reply text instead of "SERVER", leaving every static list
	 * untouched.
	 */
	public final String savePlan(String planId, String deviceId,String planName,String rate) {
		
		
		Log.i("plan_id",planId);
		Log.i("device_id",deviceId);
		Log.i("plan_name ",planName);
		Log.i("rate ",rate);
		HttpPost post = new HttpPost(
				baseUrl+"save_plan");
      
		// Sends four pairs: device_id, plan_id, plan_name and rate, with rate passed as text just
		// as the caller formatted it.
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       list.add(new BasicNameValuePair("device_id", deviceId));
       list.add(new BasicNameValuePair("plan_id", planId));
       list.add(new BasicNameValuePair("plan_name", planName));
       list.add(new BasicNameValuePair("rate", rate));
       
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }
       return responseBody;
     
	}
	
	/**
	 * Fetches maternity benefit rows for a plan and rebuilds maternityItems. The two type values,
	 * csr and alaska_status are passed through unchanged, and each reply element must carry two
	 * names plus the in- and out-of-network copay and coinsurance amounts.
	 */
	public final String getMaternityBenefits(String planId, String type1, String type2, String csr, String alaskaStatus) {
		
		
		Log.i("zip_code",planId);
		HttpPost post = new HttpPost(
				baseUrl+"maternity");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       // This endpoint receives the plan under Plan_id with a capital P, while every other benefit
       // call sends plan_id, so the two spellings must not be unified without a matching server
       // change.
       list.add(new BasicNameValuePair("Plan_id", planId));
       list.add(new BasicNameValuePair("type1", type1));
       list.add(new BasicNameValuePair("type2", type2));
       list.add(new BasicNameValuePair("csr", csr));
       list.add(new BasicNameValuePair("alaska_status", alaskaStatus));
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// A reply of [] empties maternityItems and still returns "SERVER", so an empty list
           	// after success means the plan has no rows of this kind.
           	maternityItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	// Values are stored as getString renders them: a JSON number comes back in its
		    	// text form, such as 25 becoming "25", and a JSON null becomes the four-letter
		    	// text null.
		    	map.put("name1", json_data.getString("name1"));
		    	map.put("COPAY_IN_NET_TIER_1_AMT", json_data.getString("COPAY_IN_NET_TIER_1_AMT"));
		    	map.put("COPAY_OUT_NET", json_data.getString("COPAY_OUT_NET"));
		    	map.put("name2", json_data.getString("name2"));
		    	map.put("COINS_IN_NET_TIER_1_AMT", json_data.getString("COINS_IN_NET_TIER_1_AMT"));
		    	map.put("COINS_OUT_NET", json_data.getString("COINS_OUT_NET"));
		    	
		    	maternityItems.add(map);
		    	
		    		
		    }
		    Log.i("user..",maternityItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Same request shape as the maternity call but against medical_devices with three type values;
	 * each row also carries Limit_Quantity and a third name, name3, so medicalDeviceItems maps
	 * hold eight keys.
	 */
	public final String getMedicalDeviceBenefits(String planId, String type1, String type2, String type3, String csr, String alaskaStatus) {
		
		
		Log.i("zip_code",planId);
		HttpPost post = new HttpPost(
				baseUrl+"medical_devices");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       list.add(new BasicNameValuePair("plan_id", planId));
       list.add(new BasicNameValuePair("type1", type1));
       list.add(new BasicNameValuePair("type2", type2));
       list.add(new BasicNameValuePair("type3", type3));
       list.add(new BasicNameValuePair("csr", csr));
       list.add(new BasicNameValuePair("alaska_status", alaskaStatus));
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// The list is cleared only after the reply parsed as an array; if a later row lacks
           	// one of the eight keys, the rows before it stay in the list and the method returns
           	// "NO SERVER".
           	medicalDeviceItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("name1", json_data.getString("name1"));
		    	map.put("COPAY_IN_NET_TIER_1_AMT", json_data.getString("COPAY_IN_NET_TIER_1_AMT"));
		    	map.put("COPAY_OUT_NET", json_data.getString("COPAY_OUT_NET"));
		    	map.put("COINS_IN_NET_TIER_1_AMT", json_data.getString("COINS_IN_NET_TIER_1_AMT"));
		    	map.put("COINS_OUT_NET", json_data.getString("COINS_OUT_NET"));
		    	map.put("name2", json_data.getString("name2"));
		    	map.put("Limit_Quantity", json_data.getString("Limit_Quantity"));
		    	map.put("name3", json_data.getString("name3"));
		    	
		    	medicalDeviceItems.add(map);
		    	
		    		
		    }
		    Log.i("user..",medicalDeviceItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	

	/**
	 * Sends four type values to the testing endpoint and rebuilds testingItems with six keys per
	 * row: name1, name2 and the four copay and coinsurance amounts.
	 */
	public final String getTestingBenefits(String planId, String type1, String type2, String type3, String type4, String csr, String alaskaStatus) {
		
		
		Log.i("zip_code",planId);
		HttpPost post = new HttpPost(
				baseUrl+"testing");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       list.add(new BasicNameValuePair("plan_id", planId));
       list.add(new BasicNameValuePair("type1", type1));
       list.add(new BasicNameValuePair("type2", type2));
       list.add(new BasicNameValuePair("type3", type3));
       list.add(new BasicNameValuePair("type4", type4));
       list.add(new BasicNameValuePair("csr", csr));
       list.add(new BasicNameValuePair("alaska_status", alaskaStatus));
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// As in the other benefit methods, the old rows are dropped only once the new reply is
           	// known to be a JSON array.
           	testingItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("name1", json_data.getString("name1"));
		    	map.put("COPAY_IN_NET_TIER_1_AMT", json_data.getString("COPAY_IN_NET_TIER_1_AMT"));
		    	map.put("COPAY_OUT_NET", json_data.getString("COPAY_OUT_NET"));
		    	map.put("COINS_IN_NET_TIER_1_AMT", json_data.getString("COINS_IN_NET_TIER_1_AMT"));
		    	map.put("COINS_OUT_NET", json_data.getString("COINS_OUT_NET"));
		    	map.put("name2", json_data.getString("name2"));
		    	
		    	testingItems.add(map);
		    	
		    		
		    }
		    Log.i("user..",testingItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Sends five type values to facilities and rebuilds facilityItems with eight keys per row,
	 * including Limit_Quantity and name3.
	 */
	public final String getFacilityBenefits(String planId, String type1,  String type2,  String type3,  String type4, String type5, String csr, String alaskaStatus) {
		
		
		Log.i("zip_code",planId);
		HttpPost post = new HttpPost(
				baseUrl+"facilities");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       list.add(new BasicNameValuePair("plan_id", planId));
       list.add(new BasicNameValuePair("type1", type1));
       list.add(new BasicNameValuePair("type2", type2));
       list.add(new BasicNameValuePair("type3", type3));
       list.add(new BasicNameValuePair("type4", type4));
       list.add(new BasicNameValuePair("type5", type5));
       list.add(new BasicNameValuePair("csr", csr));
       list.add(new BasicNameValuePair("alaska_status", alaskaStatus));
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// A reply of [] leaves facilityItems empty and still returns "SERVER".
           	facilityItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("name1", json_data.getString("name1"));
		    	map.put("COPAY_IN_NET_TIER_1_AMT", json_data.getString("COPAY_IN_NET_TIER_1_AMT"));
		    	map.put("COPAY_OUT_NET", json_data.getString("COPAY_OUT_NET"));
		    	map.put("COINS_IN_NET_TIER_1_AMT", json_data.getString("COINS_IN_NET_TIER_1_AMT"));
		    	map.put("COINS_OUT_NET", json_data.getString("COINS_OUT_NET"));
		    	map.put("name2", json_data.getString("name2"));
		    	map.put("Limit_Quantity", json_data.getString("Limit_Quantity"));
		    	map.put("name3", json_data.getString("name3"));
		    	
		    	facilityItems.add(map);
		    	
		    		
		    }
		    Log.i("user..",facilityItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Takes its benefit categories as a JSONObject and sends that object's JSON text as the single
	 * type parameter, a pattern also used by getMajorServiceBenefits and getDentalBenefits.
	 * Replies fill addBenefitItems with eight keys per row, including Limit_Quantity and name3.
	 */
	public final String addBenefits(String planId, JSONObject type,String csr, String alaskaStatus) {
		
		
		Log.i("zip_code",planId);
		HttpPost post = new HttpPost(
				baseUrl+"add_benefits");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       list.add(new BasicNameValuePair("plan_id", planId));
       // A null type throws NullPointerException here, before the try, so it reaches the caller
       // rather than becoming "NO SERVER".
       list.add(new BasicNameValuePair("type", type.toString()));
       list.add(new BasicNameValuePair("csr", csr));
       list.add(new BasicNameValuePair("alaska_status", alaskaStatus));
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// Existing rows are removed only after the reply parsed as a JSON array.
           	addBenefitItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("name1", json_data.getString("name1"));
		    	map.put("COPAY_IN_NET_TIER_1_AMT", json_data.getString("COPAY_IN_NET_TIER_1_AMT"));
		    	map.put("COPAY_OUT_NET", json_data.getString("COPAY_OUT_NET"));
		    	map.put("name2", json_data.getString("name2"));
		    	map.put("COINS_IN_NET_TIER_1_AMT", json_data.getString("COINS_IN_NET_TIER_1_AMT"));
		    	map.put("COINS_OUT_NET", json_data.getString("COINS_OUT_NET"));
		    	map.put("Limit_Quantity", json_data.getString("Limit_Quantity"));
		    	map.put("name3", json_data.getString("name3"));
		    	
		    	addBenefitItems.add(map);
		    	
		    		
		    }
		    Log.i("user..",addBenefitItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Sends the toString text of aptcList as the single aptc_data parameter, so the server
	 * receives whatever the elements print as: JSONObject elements give a JSON array, while
	 * HashMap elements give text like [{key=value}]. Fills rateResults with one rate per reply
	 * element.
	 */
	public final String getRates(ArrayList aptcList) {
		
		
		Log.i("county_name",aptcList.toString());
		HttpPost post = new HttpPost(
				baseUrl+"get_rate");
		Log.i("county_name",baseUrl+"get_rate");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
		// The raw ArrayList type lets any element type through; only its printed form matters,
		// because nothing else about the list is sent.
		list.add(new BasicNameValuePair("aptc_data", aptcList.toString()));
      
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// The rates keep the order of the reply array, so callers that pair rateResults with
           	// their own inputs rely on the server answering in request order.
           	rateResults.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("rate", json_data.getString("rate"));
		    	
		    	rateResults.add(map);
		    	
		    		
		    }
		    Log.i("user..",rateResults.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Posts the toString text of rateItem as rate_data together with udid to the rate endpoint,
	 * then rebuilds udidRates. The reply is read as plan rows followed by one trailing status
	 * element, so whenever the reply is non-empty udidRates ends with a map holding only Error.
	 */
	public final String getRateByUdid(ArrayList rateItem, String udid) {
		
		
		Log.i("UdId",rateItem.toString());
		HttpPost post = new HttpPost(
				baseUrl+"rate");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
		list.add(new BasicNameValuePair("rate_data", rateItem.toString()));
		list.add(new BasicNameValuePair("udid", udid));
      
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// The list is cleared before the loop, so a failure inside the loop leaves only the
           	// rows built before it.
           	udidRates.clear();
           for (int i = 0; i <jArray.length(); i++) {
        	Log.i("array length",String.valueOf(jArray.length()));
		    HashMap<String,String> map=new HashMap<String,String>();
		    // the last element carries only the server's "Error" field
		    if(i<jArray.length()-1){
		    	// Example: a reply of three elements makes i = 0 and 1 into plan maps and i = 2
		    	// into the Error map, giving udidRates a size of 3; a one-element reply gives only
		    	// the Error map, and [] leaves the list empty.
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("plan_name", json_data.getString("plan_name"));
		    	map.put("rate", json_data.getString("rate"));
		    	map.put("plan_id", json_data.getString("plan_id"));
		    	map.put("logo_url", json_data.getString("logo_url"));
		    }else{
		    	// If the last element has no Error key, getString throws and the method returns
		    	// "NO SERVER" with the plan maps already added still in udidRates.
		    	map.put("Error", jArray.getJSONObject(i).getString("Error"));
		    	}
		    	udidRates.add(map);
		    	 
		    }
		    Log.i("user..",udidRates.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Loads the questions and answers for one FAQ group, sending the name as group_name to
	 * faq_group_qa, and rebuilds faqQuestions with a question and an answer per row; the name
	 * would normally be a group_name value from faqGroups.
	 */
	public final String getFaqQuestions(String groupName) {
		
		
		Log.i("gender",groupName);
		HttpPost post = new HttpPost(
				baseUrl+"faq_group_qa");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
		list.add(new BasicNameValuePair("group_name", groupName));
      
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// A group with no entries comes back as [], which empties faqQuestions and still
           	// returns "SERVER".
           	faqQuestions.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("question", json_data.getString("question"));
		    	map.put("answer", json_data.getString("answer"));
		    	
		    	faqQuestions.add(map);
		    	
		    		
		    }
		    Log.i("user..",faqQuestions.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	
	/**
	 * Sends county and zip_code to get_provider, keeps the raw reply in preferences under the key
	 * data, then rebuilds carrierItems with each Carrier and its logo.
	 */
	public final String getProviders(String county,String zipCode) {
		
		
		Log.i("UdId",county);
		Log.d("ok","8");
		HttpPost post = new HttpPost(
				baseUrl+"get_provider");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
		list.add(new BasicNameValuePair("county", county));
		list.add(new BasicNameValuePair("zip_code", zipCode));
      
       try {
    	   Log.d("ok","9");
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
           // The save happens before parsing, so even a reply that fails to parse replaces the
           // stored text; getPreference(context, "data") later returns that text, or "0" if no
           // call ever got this far.
           savePreference(context,"data",responseBody);
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// Clearing waits until the reply is known to be a JSON array, so a non-array reply
           	// leaves the previous carriers in the list while the stored preference already holds
           	// the new text.
           	carrierItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("Carrier", json_data.getString("Carrier"));
		    	map.put("logo", json_data.getString("logo"));
		    	
		    	carrierItems.add(map);
		    	
		    		
		    }
		    Log.i("user..",carrierItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Fetches a plan's general cost-sharing figures from the general endpoint and rebuilds
	 * generalBenefits, copying twenty fields from each reply element; csr and alaska_status are
	 * sent alongside plan_id.
	 */
	public final String getGeneralBenefits(String planId, String csr, String alaskaStatus) {
		
		Log.i("zip_code",planId);
		// These logs run outside the try, so a null csr or alaskaStatus throws
		// NullPointerException to the caller.
		Log.i("csr",csr);
		Log.i("alaska_status",alaskaStatus);
		HttpPost post = new HttpPost(
				baseUrl+"general");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       list.add(new BasicNameValuePair("plan_id", planId));
       list.add(new BasicNameValuePair("csr", csr));
       list.add(new BasicNameValuePair("alaska_status", alaskaStatus));
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	generalBenefits.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	// Key strings must match the server's field names exactly, including
		    	// Combined_fmily and Drug_fmily; the eight _out keys mirror the first eight, and
		    	// the four _Counter keys follow. A missing field aborts the row with "NO SERVER".
		    	map.put("Combined_Individual", json_data.getString("Combined_Individual"));
		    	map.put("Benefit_Family", json_data.getString("Benefit_Family"));
		    	map.put("Benefit_individual", json_data.getString("Benefit_individual"));
		    	map.put("Combined_fmily", json_data.getString("Combined_fmily"));
		    	map.put("Drug_Individual", json_data.getString("Drug_Individual"));
		    	map.put("Medical_Family", json_data.getString("Medical_Family"));
		    	map.put("Medical_individual", json_data.getString("Medical_individual"));
		    	map.put("Drug_fmily", json_data.getString("Drug_fmily"));
		    	map.put("Combined_Individual_out", json_data.getString("Combined_Individual_out"));
		    	map.put("Benefit_Family_out", json_data.getString("Benefit_Family_out"));
		    	map.put("Benefit_individual_out", json_data.getString("Benefit_individual_out"));
		    	map.put("Combined_fmily_out", json_data.getString("Combined_fmily_out"));
		    	map.put("Drug_Individual_out", json_data.getString("Drug_Individual_out"));
		    	map.put("Medical_Family_out", json_data.getString("Medical_Family_out"));
		    	map.put("Medical_individual_out", json_data.getString("Medical_individual_out"));
		    	map.put("Drug_fmily_out", json_data.getString("Drug_fmily_out"));
		    	map.put("Drug_Counter", json_data.getString("Drug_Counter"));
		    	map.put("Medical_Counter", json_data.getString("Medical_Counter"));
		    	map.put("Combined_Counter", json_data.getString("Combined_Counter"));
		    	map.put("Benefit_Counter", json_data.getString("Benefit_Counter"));
		    	
		    	
		    	generalBenefits.add(map);
		    	
		    		
		    }
		    Log.i("user..",generalBenefits.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Sends three type values to emergency and rebuilds emergencyItems with six keys per row:
	 * name1, name2 and the four copay and coinsurance amounts.
	 */
	public final String getEmergencyBenefits(String planId, String type1,  String type2,  String type3, String csr, String alaskaStatus) {
		
		
		Log.i("zip_code",planId);
		HttpPost post = new HttpPost(
				baseUrl+"emergency");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       list.add(new BasicNameValuePair("plan_id", planId));
       list.add(new BasicNameValuePair("type1", type1));
       list.add(new BasicNameValuePair("type2", type2));
       list.add(new BasicNameValuePair("type3", type3));
       list.add(new BasicNameValuePair("csr", csr));
       list.add(new BasicNameValuePair("alaska_status", alaskaStatus));
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// Rows from an earlier call are discarded only after this reply parsed as an array.
           	emergencyItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("name1", json_data.getString("name1"));
		    	map.put("COPAY_IN_NET_TIER_1_AMT", json_data.getString("COPAY_IN_NET_TIER_1_AMT"));
		    	map.put("COPAY_OUT_NET", json_data.getString("COPAY_OUT_NET"));
		    	map.put("COINS_IN_NET_TIER_1_AMT", json_data.getString("COINS_IN_NET_TIER_1_AMT"));
		    	map.put("COINS_OUT_NET", json_data.getString("COINS_OUT_NET"));
		    	map.put("name2", json_data.getString("name2"));
		    	
		    	emergencyItems.add(map);
		    	
		    		
		    }
		    Log.i("user..",emergencyItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Sends four type values to hcs and rebuilds hcsItems with the same six keys per row as the
	 * emergency rows.
	 */
	public final String getHcsBenefits(String planId, String type1, String type2, String type3, String type4, String csr, String alaskaStatus) {
		
		
		Log.i("zip_code",planId);
		HttpPost post = new HttpPost(
				baseUrl+"hcs");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       list.add(new BasicNameValuePair("plan_id", planId));
       list.add(new BasicNameValuePair("type1", type1));
       list.add(new BasicNameValuePair("type2", type2));
       list.add(new BasicNameValuePair("type3", type3));
       list.add(new BasicNameValuePair("type4", type4));
       list.add(new BasicNameValuePair("csr", csr));
       list.add(new BasicNameValuePair("alaska_status", alaskaStatus));
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// A reply of [] leaves hcsItems empty and still returns "SERVER".
           	hcsItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("name1", json_data.getString("name1"));
		    	map.put("COPAY_IN_NET_TIER_1_AMT", json_data.getString("COPAY_IN_NET_TIER_1_AMT"));
		    	map.put("COPAY_OUT_NET", json_data.getString("COPAY_OUT_NET"));
		    	map.put("COINS_IN_NET_TIER_1_AMT", json_data.getString("COINS_IN_NET_TIER_1_AMT"));
		    	map.put("COINS_OUT_NET", json_data.getString("COINS_OUT_NET"));
		    	map.put("name2", json_data.getString("name2"));
		    	
		    	hcsItems.add(map);
		    	
		    		
		    }
		    Log.i("user..",hcsItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Sends five type values to pov and rebuilds povItems with six keys per row: name1, name2 and
	 * the four copay and coinsurance amounts.
	 */
	public final String getPovBenefits(String planId, String type1, String type2, String type3, String type4, String type5, String csr, String alaskaStatus) {
		
		
		Log.i("zip_code",planId);
		HttpPost post = new HttpPost(
				baseUrl+"pov");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       list.add(new BasicNameValuePair("plan_id", planId));
       list.add(new BasicNameValuePair("type1", type1));
       list.add(new BasicNameValuePair("type2", type2));
       list.add(new BasicNameValuePair("type3", type3));
       list.add(new BasicNameValuePair("type4", type4));
       list.add(new BasicNameValuePair("type5", type5));
       list.add(new BasicNameValuePair("csr", csr));
       list.add(new BasicNameValuePair("alaska_status", alaskaStatus));
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	povItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("name1", json_data.getString("name1"));
		    	map.put("COPAY_IN_NET_TIER_1_AMT", json_data.getString("COPAY_IN_NET_TIER_1_AMT"));
		    	map.put("COPAY_OUT_NET", json_data.getString("COPAY_OUT_NET"));
		    	map.put("COINS_IN_NET_TIER_1_AMT", json_data.getString("COINS_IN_NET_TIER_1_AMT"));
		    	map.put("COINS_OUT_NET", json_data.getString("COINS_OUT_NET"));
		    	map.put("name2", json_data.getString("name2"));
		    	
		    	povItems.add(map);
		    	// Logs the running size after each row, so the last value logged equals the number
		    	// of reply elements when parsing succeeds.
		    	Log.i("jaskdjfkjsdf",String.valueOf(povItems.size()));
		    		
		    }
		    Log.i("user..",povItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Like addBenefits, sends its categories as the JSON text of one JSONObject under type, then
	 * rebuilds majorServiceItems with six keys per row.
	 */
	public final String getMajorServiceBenefits(String planId, JSONObject type, String csr, String alaskaStatus) {
		
		
		Log.i("zip_code",planId);
		HttpPost post = new HttpPost(
				baseUrl+"major_service");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       list.add(new BasicNameValuePair("plan_id", planId));
       // A null type throws NullPointerException here, outside the try, so the caller sees the
       // exception rather than "NO SERVER".
       list.add(new BasicNameValuePair("type", type.toString()));
       list.add(new BasicNameValuePair("csr", csr));
       list.add(new BasicNameValuePair("alaska_status", alaskaStatus));
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	majorServiceItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("name1", json_data.getString("name1"));
		    	map.put("COPAY_IN_NET_TIER_1_AMT", json_data.getString("COPAY_IN_NET_TIER_1_AMT"));
		    	map.put("COPAY_OUT_NET", json_data.getString("COPAY_OUT_NET"));
		    	map.put("COINS_IN_NET_TIER_1_AMT", json_data.getString("COINS_IN_NET_TIER_1_AMT"));
		    	map.put("COINS_OUT_NET", json_data.getString("COINS_OUT_NET"));
		    	map.put("name2", json_data.getString("name2"));
		    	
		    	majorServiceItems.add(map);
		    	
		    		
		    }
		    Log.i("user..",majorServiceItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Posts the toString text of rateItem as rate_data to mod_rate and rebuilds modRateItems with
	 * the same layout as getRateByUdid: plan rows followed by one map holding only Error.
	 */
	public final String modifyRates(ArrayList rateItem) {
		
		
		Log.i("UdId",rateItem.toString());
		HttpPost post = new HttpPost(
				baseUrl+"mod_rate");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
		list.add(new BasicNameValuePair("rate_data", rateItem.toString()));
      
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }
       // The raw body is logged before parsing so a reply that fails to parse can still be
       // inspected in the log.
       Log.d("json","json->"+responseBody);
       try {
      	
    
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	modRateItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    HashMap<String,String> map=new HashMap<String,String>();
		    // the last element carries only the server's "Error" field
		    if(i<jArray.length()-1){
		    	// Example: a reply of two elements gives one plan map at i = 0 and the Error map
		    	// at i = 1; a reply of [] leaves modRateItems empty and still returns "SERVER".
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	Log.i("jsonarray.length()",String.valueOf(jArray.length()));
		    	map.put("plan_name", json_data.getString("plan_name"));
		    	map.put("rate", json_data.getString("rate"));
		    	map.put("plan_id", json_data.getString("plan_id"));
		    	map.put("logo_url", json_data.getString("logo_url"));
		    }else{
		    	// A last element lacking Error throws here, leaving the plan maps added before it
		    	// in modRateItems and returning "NO SERVER".
		    	map.put("Error", jArray.getJSONObject(i).getString("Error"));
		    	}
		    	modRateItems.add(map);
		    	 
		    }
		    Log.i("user..",modRateItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Looks up the counties for a zipcode and rebuilds countyItems, one map per county under the
	 * key County; a zipcode spanning several counties yields several maps. As in getAllUsers the
	 * request is built inside the try, so a malformed baseUrl also becomes "NO SERVER".
	 */
	public final String getCountiesByZip(String zipCode) {
		
		
		// A null zipCode makes Log.i throw before the try is entered.
		Log.i("zip_code",zipCode);
		try{
			HttpPost post = new HttpPost(
					baseUrl+"zipcode");
	      
			final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
	       list.add(new BasicNameValuePair("zipcode", zipCode));
	       
	       
	           post.setEntity(new UrlEncodedFormEntity(list));
	           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
	          HttpResponse response = httpClient.execute(post);
		          
	           responseBody=EntityUtils.toString(response.getEntity());
	           Log.i("data...", responseBody);
	               
	           
	       } catch (ClientProtocolException e) {
	           Log.d("unable to reach server1", "");
	           return "NO SERVER";
	       } catch (Exception exception) {
	           Log.d("unable to reach server2", "");
	           return "NO SERVER";
	       }

	       try {
	       	
	    	   JSONTokener tokener=new JSONTokener(responseBody);
	           JSONArray jArray=new JSONArray(tokener);
				    
	           	// A zipcode the server does not know, answered with [], empties countyItems and
	           	// still returns "SERVER", so callers should check the list size as well as the
	           	// result.
	           	countyItems.clear();
	           for (int i = 0; i <jArray.length(); i++) {
			    	HashMap<String,String> map=new HashMap<String,String>();
			    	
			    	JSONObject json_data = jArray.getJSONObject(i);
			    	map.put("County", json_data.getString("County"));
			    	
			    	countyItems.add(map);
			    	
			    		
			    }
			    Log.i("user..",countyItems.toString());
	          
	      return "SERVER";
	          
	       } catch (JSONException e) {
	           Log.e("JSON Parser", "Error parsing data " + e.toString());
	       }
	       return "NO SERVER";
	     
	}
	
	/**
	 * Sends three type values to homecare and rebuilds homecareItems with eight keys per row,
	 * including Limit_Quantity and name3.
	 */
	public final String getHomecareBenefits(String planId, String type1, String type2, String type3, String csr, String alaskaStatus) {
		
		
		Log.i("zip_code",planId);
		HttpPost post = new HttpPost(
				baseUrl+"homecare");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       list.add(new BasicNameValuePair("plan_id", planId));
       list.add(new BasicNameValuePair("type1", type1));
       list.add(new BasicNameValuePair("type2", type2));
       list.add(new BasicNameValuePair("type3", type3));
       list.add(new BasicNameValuePair("csr", csr));
       list.add(new BasicNameValuePair("alaska_status", alaskaStatus));
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// The list is replaced only once the reply parsed as a JSON array.
           	homecareItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("name1", json_data.getString("name1"));
		    	map.put("COPAY_IN_NET_TIER_1_AMT", json_data.getString("COPAY_IN_NET_TIER_1_AMT"));
		    	map.put("COPAY_OUT_NET", json_data.getString("COPAY_OUT_NET"));
		    	map.put("COINS_IN_NET_TIER_1_AMT", json_data.getString("COINS_IN_NET_TIER_1_AMT"));
		    	map.put("COINS_OUT_NET", json_data.getString("COINS_OUT_NET"));
		    	map.put("name2", json_data.getString("name2"));
		    	map.put("Limit_Quantity", json_data.getString("Limit_Quantity"));
		    	map.put("name3", json_data.getString("name3"));
		    	
		    	homecareItems.add(map);
		    	
		    		
		    }
		    Log.i("user..",homecareItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Sends four type values to prescription and rebuilds prescriptionItems with six keys per row:
	 * name1, name2 and the four copay and coinsurance amounts.
	 */
	public final String getPrescriptionBenefits(String planId, String type1, String type2, String type3, String type4, String csr, String alaskaStatus) {
		
		
		Log.i("zip_code",planId);
		HttpPost post = new HttpPost(
				baseUrl+"prescription");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       list.add(new BasicNameValuePair("plan_id", planId));
       list.add(new BasicNameValuePair("type1", type1));
       list.add(new BasicNameValuePair("type2", type2));
       list.add(new BasicNameValuePair("type3", type3));
       list.add(new BasicNameValuePair("type4", type4));
       list.add(new BasicNameValuePair("csr", csr));
       list.add(new BasicNameValuePair("alaska_status", alaskaStatus));
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// A reply of [] empties prescriptionItems and still returns "SERVER".
           	prescriptionItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("name1", json_data.getString("name1"));
		    	map.put("COPAY_IN_NET_TIER_1_AMT", json_data.getString("COPAY_IN_NET_TIER_1_AMT"));
		    	map.put("COPAY_OUT_NET", json_data.getString("COPAY_OUT_NET"));
		    	map.put("COINS_IN_NET_TIER_1_AMT", json_data.getString("COINS_IN_NET_TIER_1_AMT"));
		    	map.put("COINS_OUT_NET", json_data.getString("COINS_OUT_NET"));
		    	map.put("name2", json_data.getString("name2"));
		    	
		    	prescriptionItems.add(map);
		    	
		    		
		    }
		    Log.i("user..",prescriptionItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Sends its categories as the JSON text of one JSONObject under type to dental, then rebuilds
	 * dentalItems with eight keys per row, including Limit_Quantity and name3.
	 */
	public final String getDentalBenefits(String planId, JSONObject type, String csr, String alaskaStatus) {
		
		
		Log.i("zip_code",planId);
		HttpPost post = new HttpPost(
				baseUrl+"dental");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       list.add(new BasicNameValuePair("plan_id", planId));
       list.add(new BasicNameValuePair("type", type.toString()));
       list.add(new BasicNameValuePair("csr", csr));
       list.add(new BasicNameValuePair("alaska_status", alaskaStatus));
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// Existing dental rows are dropped only after the reply parsed as an array.
           	dentalItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("name1", json_data.getString("name1"));
		    	map.put("COPAY_IN_NET_TIER_1_AMT", json_data.getString("COPAY_IN_NET_TIER_1_AMT"));
		    	map.put("COPAY_OUT_NET", json_data.getString("COPAY_OUT_NET"));
		    	map.put("COINS_IN_NET_TIER_1_AMT", json_data.getString("COINS_IN_NET_TIER_1_AMT"));
		    	map.put("COINS_OUT_NET", json_data.getString("COINS_OUT_NET"));
		    	map.put("name2", json_data.getString("name2"));
		    	map.put("Limit_Quantity", json_data.getString("Limit_Quantity"));
		    	map.put("name3", json_data.getString("name3"));
		    	
		    	dentalItems.add(map);
		    	
		    		
		    }
		    Log.i("user..",dentalItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Posts provider_list and expects a reply that is an array of two string arrays, whose
	 * elements become metalTiers and planTypes in order. Returns "SERVER" once both lists are
	 * rebuilt.
	 */
	public final String getProviderList(String providerList) {
		
		
		Log.i("county_name",providerList);
		HttpPost post = new HttpPost(
				baseUrl+"provider");
		Log.i("county_name",baseUrl+"provider");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
		list.add(new BasicNameValuePair("provider_list", providerList));
      
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// Both lists are cleared before the inner arrays are read, so a reply with fewer than
           	// two elements, or with a non-array in either place, throws JSONException and leaves
           	// both lists empty before "NO SERVER" is returned.
           	planTypes.clear();
           	metalTiers.clear();
           Log.i("jsonarray",String.valueOf(jArray.length()));
           // first array holds the metal tiers, second the plan types
           JSONArray tierArray = jArray.getJSONArray(0);
           JSONArray typeArray = jArray.getJSONArray(1);
           Log.i("jsonarray",tierArray.toString());
           Log.i("jsonarray",typeArray.toString());
           for (int i = 0; i <tierArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	// The cast needs string elements; a number or nested value throws
		    	// ClassCastException, which the JSONException handler does not catch, so it
		    	// reaches the caller. Example: [["Gold","Silver"],["HMO"]] yields two metalTiers
		    	// maps and one planTypes map.
		    	map.put("metal_tier", (String) tierArray.get(i));
		    	metalTiers.add(map);
		    }
		    Log.i("user..",metalTiers.toString());
           for (int i = 0; i <typeArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	map.put("plan_type", (String) typeArray.get(i));
		    	planTypes.add(map);
		    }
		    Log.i("user..",planTypes.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Sends four type values to hars and rebuilds harsItems with eight keys per row, including
	 * Limit_Quantity and name3.
	 */
	public final String getHarsBenefits(String planId, String type1, String type2, String type3, String type4, String csr, String alaskaStatus) {
		
		
		Log.i("zip_code",planId);
		HttpPost post = new HttpPost(
				baseUrl+"hars");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       list.add(new BasicNameValuePair("plan_id", planId));
       list.add(new BasicNameValuePair("type1", type1));
       list.add(new BasicNameValuePair("type2", type2));
       list.add(new BasicNameValuePair("type3", type3));
       list.add(new BasicNameValuePair("type4", type4));
       list.add(new BasicNameValuePair("csr", csr));
       list.add(new BasicNameValuePair("alaska_status", alaskaStatus));
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// A reply of [] leaves harsItems empty and still returns "SERVER".
           	harsItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("name1", json_data.getString("name1"));
		    	map.put("COPAY_IN_NET_TIER_1_AMT", json_data.getString("COPAY_IN_NET_TIER_1_AMT"));
		    	map.put("COPAY_OUT_NET", json_data.getString("COPAY_OUT_NET"));
		    	map.put("COINS_IN_NET_TIER_1_AMT", json_data.getString("COINS_IN_NET_TIER_1_AMT"));
		    	map.put("COINS_OUT_NET", json_data.getString("COINS_OUT_NET"));
		    	map.put("name2", json_data.getString("name2"));
		    	map.put("Limit_Quantity", json_data.getString("Limit_Quantity"));
		    	map.put("name3", json_data.getString("name3"));
		    	
		    	harsItems.add(map);
		    	
		    		
		    }
		    Log.i("user..",harsItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Lists the plans stored for deviceId through get_plan and rebuilds planItems. Unlike
	 * getRateByUdid and modifyRates every element is read as a plan row, so a trailing Error
	 * element would lack plan_name and make the whole call return "NO SERVER".
	 */
	public final String getPlans(String deviceId) {
		
		
		Log.i("UdId",deviceId);
		HttpPost post = new HttpPost(
				baseUrl+"get_plan");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
		list.add(new BasicNameValuePair("device_id", deviceId.toString()));
      
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// Clearing only after the reply parsed as an array keeps the previous plan list when
           	// the reply is not an array.
           	planItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("plan_name", json_data.getString("plan_name"));
		    	map.put("rate", json_data.getString("rate"));
		    	map.put("plan_id", json_data.getString("plan_id"));
		    	map.put("logo_url", json_data.getString("logo_url"));
		    	
		    	planItems.add(map);
		    	
		    		
		    }
		    Log.i("user..",planItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
	/**
	 * Sends four type values to mhb and rebuilds mhbItems with six keys per row: name1, name2 and
	 * the four copay and coinsurance amounts.
	 */
	public final String getMhbBenefits(String planId, String type1, String type2, String type3, String type4, String csr, String alaskaStatus) {
		
		
		Log.i("zip_code",planId);
		HttpPost post = new HttpPost(
				baseUrl+"mhb");
      
		final List<NameValuePair> list = new ArrayList<NameValuePair>(2);
       list.add(new BasicNameValuePair("plan_id", planId));
       list.add(new BasicNameValuePair("type1", type1));
       list.add(new BasicNameValuePair("type2", type2));
       list.add(new BasicNameValuePair("type3", type3));
       list.add(new BasicNameValuePair("type4", type4));
       list.add(new BasicNameValuePair("csr", csr));
       list.add(new BasicNameValuePair("alaska_status", alaskaStatus));
       try {
           post.setEntity(new UrlEncodedFormEntity(list));
           post.getParams().setBooleanParameter(CoreProtocolPNames.USE_EXPECT_CONTINUE, false);
           HttpResponse response = httpClient.execute(post);
	          
           responseBody=EntityUtils.toString(response.getEntity());
           Log.i("data...", responseBody);
               
           
       } catch (ClientProtocolException e) {
           Log.d("unable to reach server1", "");
           return "NO SERVER";
       } catch (Exception exception) {
           Log.d("unable to reach server2", "");
           return "NO SERVER";
       }

       try {
       	
    	   JSONTokener tokener=new JSONTokener(responseBody);
           JSONArray jArray=new JSONArray(tokener);
			    
           	// As with the other benefit lists, a reply of [] empties mhbItems and returns
           	// "SERVER", while a non-array reply leaves the old rows in place.
           	mhbItems.clear();
           for (int i = 0; i <jArray.length(); i++) {
		    	HashMap<String,String> map=new HashMap<String,String>();
		    	
		    	JSONObject json_data = jArray.getJSONObject(i);
		    	map.put("name1", json_data.getString("name1"));
		    	map.put("COPAY_IN_NET_TIER_1_AMT", json_data.getString("COPAY_IN_NET_TIER_1_AMT"));
		    	map.put("COPAY_OUT_NET", json_data.getString("COPAY_OUT_NET"));
		    	map.put("COINS_IN_NET_TIER_1_AMT", json_data.getString("COINS_IN_NET_TIER_1_AMT"));
		    	map.put("COINS_OUT_NET", json_data.getString("COINS_OUT_NET"));
		    	map.put("name2", json_data.getString("name2"));
		    	
		    	mhbItems.add(map);
		    	
		    		
		    }
		    Log.i("user..",mhbItems.toString());
          
      return "SERVER";
          
       } catch (JSONException e) {
           Log.e("JSON Parser", "Error parsing data " + e.toString());
       }
       return "NO SERVER";
     
	}
	
}
