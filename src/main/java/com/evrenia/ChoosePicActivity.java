/*
 * Lets the user take a photo or pick one through an image chooser, and returns it to the caller as
 * a bitmap. onClick launches request 1 for the camera or request 2 for the library, the latter
 * only when external storage is readable, and records RESULT_OK once the launch succeeds.
 * onActivityResult puts the image into the SelectedPic extra of the launching intent and into
 * ConnectHealthApi.currentBitmap, then sets that intent as the result and finishes. A cancelled
 * pick leaves this screen open.
 */
package com.evrenia;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class ChoosePicActivity extends Activity implements View.OnClickListener {
	private Button cameraButton, libraryButton;
	Intent launchIntent;
	/**
	 * Static, so the last library pick outlives this activity instance; only the library branch
	 * assigns it.
	 */
	static Bitmap selectedBitmap;
	/**
	 * Passed to setResult. It stays 0, which is RESULT_CANCELED, until a launch in onClick
	 * succeeds, and the same-named parameter of onActivityResult hides it there.
	 */
	private int resultCode = 0;
	
	/**
	 * Returns true for a mounted or read-only mounted state, and false for any other state or if
	 * the state query throws.
	 */
	private static boolean isExternalStorageReadable() {
	    // Returns true if external storage for photos is available
	    String state;
	    try {
	        state = Environment.getExternalStorageState();
	    } catch (Exception e) {
	        return false;
	    }
	    boolean readable = false;
	    if (Environment.MEDIA_MOUNTED.equals(state)) {
	        // We can read and write the media
	        try {
	        	
	        	Log.i("isSdReadable", "External storage card is readable." );
	        }catch(Exception  e) {
	        }
	        return true;
	        
	    } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
	        // We can only read the media
	        try {

	            Log.i("isSdReadable", "External storage card is readable." );
	            readable = true;
	        }catch(Exception  e) {
	        }
	        
	    } else {
	        // Something else is wrong. It may be one of many other states, but all we need
	        //  to know is we can neither read nor write
	        readable = false;
	    }
	    return readable;
	    
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		InputStream inputStream = null;

		Log.i("code ::", String.valueOf(requestCode)+"::"+String.valueOf(resultCode));

		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			Log.i("camera/gallery", "Result ok");

			// Request 1 is the camera launch; a result without extras leaves the activity open
			// with no result set.
			if (requestCode == 1) {

				Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap photo = extras.getParcelable("data");

					// launchIntent is the intent that started this screen, so the caller gets its
					// own extras back with SelectedPic added.
					launchIntent.putExtra("SelectedPic", photo);
					ConnectHealthApi.currentBitmap = photo;
					setResult(this.resultCode, launchIntent);
					finish();

				}
			}

			else if (requestCode == 2) {

				Uri imageUri = data.getData();
				Log.i("url....", "13213" + imageUri.toString());

				ContentResolver resolver = this.getApplication()
						.getContentResolver();

				// If the URI cannot be opened the error is only printed, and decoding continues
				// with a null stream.
				try {
					inputStream = resolver.openInputStream(imageUri);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}

				BitmapFactory.Options options = new BitmapFactory.Options();
				// Decodes at half width and height: a 4000x3000 photo becomes 2000x1500 before the
				// thumbnail step.
				options.inSampleSize = 2;
				try {
					Bitmap bitmap = BitmapFactory
							.decodeStream(inputStream, null, options);
					if (inputStream != null)
						inputStream.close();
					// Scales and centre-crops to exactly 100x100 pixels; the orientation fix then
					// uses the original URI.
					bitmap = ThumbnailUtils.extractThumbnail(bitmap, 100,
							100);
					selectedBitmap = ConnectHealthApi
							.correctBitmapOrientation(bitmap,
									imageUri);
					launchIntent.putExtra("SelectedPic", selectedBitmap);
					ConnectHealthApi.currentBitmap = selectedBitmap;
					setResult(this.resultCode, launchIntent);
				} catch (Exception e) {
					e.printStackTrace();
				}

				// Finishes even when decoding threw, in which case setResult may not have run.
				finish();
			}

		}

		else if (resultCode == RESULT_CANCELED)
			Log.i("camera/gallery", "Result cancel");

		else
			Log.i("camera/gallery", "Result else");

	}

	public void onBackPressed() {

		finish();
		return;
	}

	public void onClick(View view) {
		if (view.getId() == R.id.camerabtn) {
			Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString());

			try {
				startActivityForResult(cameraIntent, 1);
				// Set only after startActivityForResult returns without throwing, so a failed
				// launch keeps the cancelled code.
				resultCode = RESULT_OK;
			} catch (Exception e) {
				Toast.makeText(ChoosePicActivity.this, null, Toast.LENGTH_SHORT).show();
			}

		}

		if (view.getId() == R.id.librarybtn) {
			if(isExternalStorageReadable()) {
			Intent intent = new Intent(Intent.ACTION_PICK,
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.setType("image/*");
			intent.setAction(Intent.ACTION_GET_CONTENT);
			try {
				startActivityForResult(
						Intent.createChooser(intent, "Complete action using"),
						2);
				resultCode = RESULT_OK;
			} catch (Exception e) {
				Toast.makeText(ChoosePicActivity.this, null, Toast.LENGTH_SHORT).show();
			}
		}else {
			
			Toast.makeText(ChoosePicActivity.this, null, Toast.LENGTH_SHORT).show();
		}

	}}

	protected void onCreate(Bundle savedInstanceState) {
		// Captured before anything else because onActivityResult writes the picked image into this
		// intent.
		launchIntent = getIntent();
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		super.setContentView(R.layout.activity_choose_pic);

		cameraButton = (Button) findViewById(R.id.camerabtn);
		libraryButton = (Button) findViewById(R.id.librarybtn);

		libraryButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);

		Log.i("intent", launchIntent.toString());
	}

	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// No view may hold the focus on this screen
		if (getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		return true;
	}

}
