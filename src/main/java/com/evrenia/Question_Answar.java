/*
 * Shows the questions of one FAQ group. It reads the group index from the launching intent's "id"
 * extra and looks up that entry's "group_name" in the shared ConnectHealthApi.faqGroups list for
 * the header. When the network check passes, it starts a QuestionFetchTask with this activity to
 * fill questionList. The home and telephone icons get their click listeners before any of this, so
 * they are attached even if the lookup throws.
 */
package com.evrenia;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

public class Question_Answar extends Activity {

	ListView questionList;
	private int groupId = -1;
	TextView headerText;
	final Question_Answar self = this;
	final ConnectHealthApi helper = new ConnectHealthApi(self);
	String groupName = "";
	TextView questionText;
	private ImageView telephoneIcon;
	ProgressDialog progressDialog;
	private ImageView homeIcon;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_question__answar);

		questionList = (ListView) findViewById(R.id.grouplist_two);
		headerText = (TextView) findViewById(R.id.faq_list_text_view1);

		homeIcon = (ImageView) findViewById(R.id.homeicon);
		homeIcon.setOnClickListener(new HomeButtonListener(self));

		questionText = (TextView) findViewById(R.id.question1);

		Typeface face = Typeface.createFromAsset(getAssets(),
				"fonts/pt_sans_caption_bold.ttf");

		questionText.setTypeface(face);

		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		telephoneIcon.setOnClickListener(new QuestionContactListener(self));

		try {

			Intent intent = getIntent();
			// A missing extra gives -1, which skips the header lookup. A present id is used as a
			// list index, so an out-of-range id throws and is caught below, which skips the fetch
			// too.
			groupId = intent.getIntExtra("id", -1);
			if (groupId != -1) {
				groupName = (String) ((HashMap) ConnectHealthApi.faqGroups
						.get(groupId)).get("group_name");
				headerText.setText(groupName);
			}
			if (helper.isNetworkAvailable(self)) {

				new QuestionFetchTask(Question_Answar.this).execute();

				Log.i("error", "error");

			} else {
				Toast.makeText(self, "network not available", Toast.LENGTH_SHORT)
						.show();

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
