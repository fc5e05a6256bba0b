/*
 * Account detail screen with no title bar. onCreate wires its home and telephone icons, and each
 * onResume shows the shared ConnectHealthApi.currentBitmap when it is set. The system back key
 * resets MainActivity's seven static menu tabs to one color and finishes the screen.
 */
package com.zaldevan.myaccount;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.evrenia.ConnectHealthApi;
import com.evrenia.MainActivity;
import com.evrenia.R;

/**
 * Account detail screen that shows the image held in ConnectHealthApi.currentBitmap.
 */
public class MyAccountDetail extends Activity {

    Button uploadButton;
    ImageView uploadImage;
	private ImageView homeIcon, telephoneIcon;

	@Override
	public void onBackPressed(){
		// A tab that throws, for example because it is not set, stops the later resets. The
		// exception is caught so that finish() still runs.
		try{
			MainActivity.menuTab1.setBackgroundResource(R.color.imageView1);
			MainActivity.menuTab2.setBackgroundResource(R.color.imageView1);
			MainActivity.menuTab3.setBackgroundResource(R.color.imageView1);
			MainActivity.menuTab4.setBackgroundResource(R.color.imageView1);
			MainActivity.menuTab5.setBackgroundResource(R.color.imageView1);
			MainActivity.menuTab6.setBackgroundResource(R.color.imageView1);
			MainActivity.menuTab7.setBackgroundResource(R.color.imageView1);
		}catch (Exception e){
			e.printStackTrace();
		}
		finish();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_my_account_detail);

        uploadButton = (Button) findViewById(R.id.upload_a_image11);
        uploadImage = (ImageView) findViewById(R.id.upload_a_image12);
		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
        homeIcon = (ImageView) findViewById(R.id.homeicon);
        homeIcon.setOnClickListener(new MyAccountDetailHomeListener(this));
        telephoneIcon.setOnClickListener(new MyAccountDetailTelephoneListener(this));
	}

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the bitmap in onResume rather than onCreate picks up a bitmap set while this
        // screen was in the background. When it is null, the view keeps whatever it already
        // showed.
        if(ConnectHealthApi.currentBitmap != null) {
            uploadImage.setImageBitmap(ConnectHealthApi.currentBitmap);
        }
    }
}
