/*
 * Splash screen: it shows the splash layout, reads the "BUnit" preference and checks whether a
 * private file named "lf_user" exists. It then starts a background thread that waits up to
 * _splashTime milliseconds in 100 ms steps. After that it opens ESBUActivity with "isFrom" set to
 * "Splash" and finishes itself. A touch-down clears _active, which ends the wait after the current
 * step.
 */
package com.rentavo.mobileapp;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Window;

import java.util.Arrays;

public class LFMobileApp extends Activity {
	// setup a preference variable
	public static final String PREFS_NAME = "LFPrefsFile";
	SharedPreferences userSettings;
	private String[] files;
    private String  userChoice;
    
    protected boolean _active = true;
    /**
     * 1500 ms means 15 loop passes of 100 ms when the screen is not touched.
     */
    protected int _splashTime = 1500; // time to display the splash screen in ms

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.splash);
	    // restore preferences
	  	userSettings = getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	   	userChoice = userSettings.getString("BUnit", "");
	   	
  		// initialize our filelist to those in the directory and see if anyone was saved
        files = this.fileList(); 
        boolean isFileExist = Arrays.asList(files).contains("lf_user");
       
        System.out.println("isFileExist = "+isFileExist);
	    // thread for displaying the splash screen
	    Thread splashTread = new Thread() {
	        @Override
	        public void run() {
	            try {
	                int waited = 0;
	                // Trace: untouched, waited goes 0, 100, … 1500 and the loop exits after 15
	                // sleeps. If touched at 450 ms, the loop exits after the sleep in progress,
	                // about 500 ms in.
	                while(_active && (waited < _splashTime)) {
	                    sleep(100);
	                    // Once _active is false, the counter stops advancing, and the loop
	                    // condition already ends the wait.
	                    if(_active) {
	                        waited += 100;
	                    }
	                }
	            } catch(InterruptedException e) {
	                // do nothing
	            } finally {
	                // Runs in finally, so ESBUActivity is started when the wait ends, whether it
	                // ended normally or by interruption.
	                Intent newIntent = new Intent(LFMobileApp.this, ESBUActivity.class);  
					newIntent.putExtra("isFrom", "Splash");
					startActivity(newIntent);
					finish();
	            }
	        }
	    };
	    splashTread.start();

	}
	@Override
    public boolean onTouchEvent(MotionEvent evt)
    {
        if(evt.getAction() == MotionEvent.ACTION_DOWN)
        {
            _active = false;
        }
        // Every touch event is consumed, not just touch-down.
        return true;
    }

}
