/*
 * Handles the submit button on the add-child screen. It checks that an age was typed and that a
 * tobacco status other than "Not Sure" was chosen, then stores the child under numbered keys in
 * two shared JSON objects held by ConnectHealthApi and saves each one as a preference. Static
 * fields of AddChildActivity carry state from screen to screen: savedChildCount numbers the keys,
 * and childIndex is compared with No_Of_Child.childCount to decide whether this is the last child.
 * On the last child the screen closes; otherwise a fresh AddChildActivity is started for the next
 * one.
 */
package com.evrenia;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;

final class AddChildSubmitListener implements View.OnClickListener {

    /**
     * The activity is the source of the age field and the button, and its self field is the
     * context used for preferences and Toasts.
     */
    final AddChildActivity activity;

    AddChildSubmitListener(AddChildActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only emptiness is tested here, so an empty field stops at the "Please enter Age" Toast.
        if (!this.activity.childAgeField.getText().toString().equals("")) {

            // "Not Sure" counts as no answer, so the user is asked to pick a status.
            if (!AddChildActivity.childTobacco.equals("Not Sure")) {
                AddChildActivity.childAge = this.activity.childAgeField.getText().toString();

                // childCount is kept as text and parsed on each click, so a non-numeric value
                // makes parseInt throw NumberFormatException out of onClick. When the parsed count
                // equals childIndex, for example "2" and 2, this child is treated as the last one.
                if (Integer.parseInt(No_Of_Child.childCount) == AddChildActivity.childIndex) {


                    Log.i("child_counter", String.valueOf(AddChildActivity.childIndex));
                    try {

                        this.activity.addChildButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.done));
                        // The counter is raised before the keys are built, so the keys use the new
                        // value. With savedChildCount at 0 before the click, the keys become
                        // "childtabboc1" and "childage1".
                        AddChildActivity.savedChildCount++;
                        ConnectHealthApi.childInfoJson.put("childtabboc" +
                                AddChildActivity.savedChildCount, AddChildActivity.childTobacco);


                        ConnectHealthApi.childInfoJson.put("childage" +
                                AddChildActivity.savedChildCount, AddChildActivity.childAge);
                        // The whole child info object becomes element 0 of a one-item array. The saved
                        // text therefore holds the keys of earlier children too.
                        JSONArray childArray = new JSONArray();
                        childArray.put(0, ConnectHealthApi.childInfoJson);
                        ConnectHealthApi.savePreference(this.activity.self, "child_info", childArray.toString());

                        Log.i("child_info", childArray.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // A separate try, so a JSON failure on the child info object does not stop the
                    // child addition object from being updated. "num_child" mirrors the counter.
                    try {
                        ConnectHealthApi.childAdditionJson.put("childtabboc" +
                                AddChildActivity.savedChildCount, AddChildActivity.childTobacco);

                        ConnectHealthApi.childAdditionJson.put("childage" +
                                AddChildActivity.savedChildCount, AddChildActivity.childAge);
                        ConnectHealthApi.childAdditionJson.put("num_child", AddChildActivity.savedChildCount);
                        JSONArray childArray = new JSONArray();
                        childArray.put(0, ConnectHealthApi.childAdditionJson);
                        ConnectHealthApi.savePreference(this.activity.self, "child_additon", childArray.toString());
                        Log.i("child_additon", childArray.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Resetting childIndex lets a later pass through the child screens count again
                    // from zero.
                    AddChildActivity.childIndex = 0;
                    // No new screen is started on this path, so entering children ends here.
                    this.activity.finish();
                } else {
                    // This is not the last child. The same two objects are updated as in the
                    // branch above, and here "num_child" is written before the age key.
                    this.activity.addChildButton.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.addchild_hov));
                    AddChildActivity.savedChildCount++;
                    Log.i("child_counter", String.valueOf(AddChildActivity.savedChildCount));
                    try {
                        ConnectHealthApi.childInfoJson.put("childtabboc" +
                                AddChildActivity.savedChildCount, AddChildActivity.childTobacco);

                        ConnectHealthApi.childInfoJson.put("childage" +
                                AddChildActivity.savedChildCount, AddChildActivity.childAge);
                        JSONArray childArray = new JSONArray();
                        childArray.put(0, ConnectHealthApi.childInfoJson);
                        ConnectHealthApi.savePreference(this.activity.self, "child_info", childArray.toString());
                        Log.i("child_info", childArray.toString());


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        ConnectHealthApi.childAdditionJson.put("childtabboc" +
                                AddChildActivity.savedChildCount, AddChildActivity.childTobacco);
                        ConnectHealthApi.childAdditionJson.put("num_child", AddChildActivity.savedChildCount);
                        ConnectHealthApi.childAdditionJson.put("childage" +
                                AddChildActivity.savedChildCount, AddChildActivity.childAge);
                        JSONArray childArray = new JSONArray();
                        childArray.put(0, ConnectHealthApi.childAdditionJson);
                        ConnectHealthApi.savePreference(this.activity.self, "child_additon", childArray.toString());
                        Log.i("child_additon", childArray.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The next child is entered on a new instance, while the static counters carry
                    // over to it.
                    Intent intent = new Intent(this.activity, AddChildActivity.class);

                    this.activity.startActivity(intent);
                    this.activity.finish();
                }
            } else {
                // This is reached only when the status is still "Not Sure".
                Toast.makeText(this.activity.self, "Please select your tobacco status", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this.activity.self, "Please enter Age", Toast.LENGTH_SHORT).show();
        }
    }
}
