/*
 * Shows one child's entry form in a repeated sequence, one screen pass per child. onCreate wires
 * the icons, the submit button, the two tobacco radio buttons and a two-character age field to
 * listener objects. onResume advances a static child counter, labels the screen, switches the
 * button to a done image on the last child and prefills age and tobacco from the "child_info"
 * preference. The counter and the chosen age and tobacco values are static, so they persist across
 * instances of this screen and other classes can read them.
 */
package com.evrenia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AddChildActivity extends Activity {

	Button addChildButton;
	private TextView childLabel;
	RadioButton tobaccoYesRadio;
	RadioButton tobaccoNoRadio;
	private ImageView phoneIcon;
	private ImageView homeIcon;


	/**
	 * Final reference to the activity, passed to ConnectHealthApi.getPreference as the context.
	 */
	final AddChildActivity self = this;
	/**
	 * Start at "Not Sure". onResume overwrites them only when the stored entry for the current
	 * child has a value; otherwise the previous child's value stays.
	 */
	public static String childAge = "Not Sure";
	public static String childTobacco = "Not Sure";
	private TextView childCounterLabel;
	public static int savedChildCount = 0;
	public static int childCountB = 0;
	EditText childAgeField;
	/**
	 * One-based number of the child being shown; zero until the first onResume.
	 */
	public static int childIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_add_child);

		// Any failure here, such as a missing view, is printed and leaves the remaining views
		// unwired.
		try {
			addChildButton = (Button) findViewById(R.id.add_child);
			homeIcon = (ImageView) findViewById(R.id.homeicon);
			homeIcon.setOnClickListener(new AddChildHomeListener(this));
			phoneIcon = (ImageView) findViewById(R.id.telephoneicon);
			phoneIcon.setOnClickListener(new AddChildContactUsListener(this));
			// Click action to add child button
			addChildButton.setOnClickListener(new AddChildSubmitListener(this));
			
			tobaccoYesRadio = (RadioButton) findViewById(R.id.Radio1);
			/** Listening select field */
			tobaccoYesRadio.setOnClickListener(new AddChildYesListener(this)); 
			
			tobaccoNoRadio = (RadioButton) findViewById(R.id.Radio2);
			tobaccoNoRadio.setOnClickListener(new NoOptionClickListener(this));

			childLabel = (TextView) findViewById(R.id.child1);

			// set typeface
			Typeface font = Typeface.createFromAsset(getAssets(),
					"fonts/pt_sans_caption_bold.ttf");
			childLabel.setTypeface(font);
			tobaccoYesRadio.setTypeface(font);
			tobaccoNoRadio.setTypeface(font);

			childAgeField = (EditText) findViewById(R.id.childdateofbirth);
			InputFilter[] ageFilters = new InputFilter[1];
			// Limits the age field to at most two characters, e.g. "12".
			ageFilters[0] = new InputFilter.LengthFilter(2);
			childAgeField.setFilters(ageFilters);
		    childAgeField.setOnClickListener(new AddChildNoOpListener(this));
		    childAgeField.setOnEditorActionListener(new AddChildEditorActionListener(this));
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		try{
			// A set flag restarts numbering at child 1 and is then cleared so that later resumes
			// keep counting.
			if (No_Of_Child.childAddition == 1) {
				AddChildActivity.childIndex = 0;
				No_Of_Child.childAddition = 0;
			}
			// Every resume advances the counter, so returning to this screen counts as the next
			// child.
			AddChildActivity.childIndex += 1;
			childCounterLabel = (TextView) findViewById(R.id.childcounter);
			childCounterLabel.setText("CHILD " + AddChildActivity.childIndex);
			StopForPlanActivity.childIndex++;
			Log.i("child_counter",
					String.valueOf(StopForPlanActivity.childIndex));
			// Example: with childCount "3", the done image appears on the third resume after a
			// reset. A non-numeric count throws here and skips the prefill below.
			if (Integer.parseInt(No_Of_Child.childCount) == AddChildActivity.childIndex) {
				Log.i("child_counter", String.valueOf(AddChildActivity.childIndex));
				addChildButton.setBackgroundDrawable(getResources().getDrawable(
						R.drawable.done));

			}
			String childInfoJson = ConnectHealthApi.getPreference(self,
					"child_info");
			JSONTokener tokener = new JSONTokener(childInfoJson);
			JSONArray childInfoArray = new JSONArray(tokener);
			Log.i("jsonarray", String.valueOf(childInfoArray.length()));
			// Only the first object of the stored array is read; its keys carry the child number,
			// e.g. "childage2" for child 2.
			JSONObject json = childInfoArray.getJSONObject(0);
			Log.i("jsonarray", String.valueOf(childInfoArray.length()));
			
			// getString throws when the key is missing, which lands in the catch and skips the
			// tobacco step too.
			if (!json.getString("child" + "age" + AddChildActivity.childIndex).equals("")) {
				childAgeField.setText(json.getString("child" + "age"+ AddChildActivity.childIndex));
				AddChildActivity.childAge = json.getString("child"+ "age"
						+ AddChildActivity.childIndex);
			}

			Log.i("child", String.valueOf(AddChildActivity.childIndex));

			// Any value other than "yes" or "no" leaves both radios and childTobacco as they were.
			if (json.getString("child" + "tabboc" + AddChildActivity.childIndex).equals("yes")) {
				Log.i("male", "male");
				tobaccoYesRadio.setChecked(true);
				tobaccoNoRadio.setChecked(false);
				AddChildActivity.childTobacco = "yes";
			} else if (json.getString("child" + "tabboc" + AddChildActivity.childIndex).equals("no")) {
				Log.i("female", "female");
				tobaccoYesRadio.setChecked(false);
				tobaccoNoRadio.setChecked(true);
				AddChildActivity.childTobacco = "no";
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
	    View focus = getCurrentFocus();
	    if (focus != null) {
	        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	    }
	    // Returning true consumes every touch that reaches the activity after hiding the keyboard.
	    return true;
	}

}
