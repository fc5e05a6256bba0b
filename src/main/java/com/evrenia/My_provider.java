/*
 * Offers two routes, a new provider search and the saved providers list, plus home and telephone
 * icons. Each is wired to a listener class that receives this activity. Back resets seven
 * MainActivity menu icons to one background color and then finishes.
 */
package com.evrenia;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

public class My_provider extends Activity {
	
	private Button newProviderButton,savedProvidersButton;
	int myProviderFlag=0;
	final My_provider self = this;
	private ImageView homeIcon,telephoneIcon;
	@Override
    public void onBackPressed() {
           // A null static icon stops the resets at that point; the exception is dropped and
           // finish still runs.
           try { 
			   
			   MainActivity.menuIcon1.setBackgroundResource(R.color.imageView1);
			   MainActivity.menuIcon2.setBackgroundResource(R.color.imageView1);
			   MainActivity.menuIcon3.setBackgroundResource(R.color.imageView1);
			   MainActivity.menuIcon4.setBackgroundResource(R.color.imageView1);
			   MainActivity.menuIcon5.setBackgroundResource(R.color.imageView1);
			   MainActivity.menuIcon6.setBackgroundResource(R.color.imageView1);
			   MainActivity.menuIcon7.setBackgroundResource(R.color.imageView1);
		} catch (Exception e) {
		}
           finish();
    }
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// If inflation throws, the error is only printed and the lookups below find no views.
		try{
			setContentView(R.layout.activity_my_provider);
		}
		catch(Exception e){
			e.printStackTrace();
			
		}
		newProviderButton = (Button)findViewById(R.id.new_provider);
		savedProvidersButton = (Button) findViewById(R.id.my_saved_provider);
		
		telephoneIcon = (ImageView) findViewById(R.id.telephoneicon);
		homeIcon = (ImageView) findViewById(R.id.homeicon);
		
		
		homeIcon.setOnClickListener(new ProviderHomeClickListener(self));
		telephoneIcon.setOnClickListener(new ProviderContactDialogListener(self));
		newProviderButton.setOnClickListener(new SearchProviderClickListener(self));
		savedProvidersButton.setOnClickListener(new SavedProvidersClickListener(self));
		
		
	}

}
