/*
 * Shows the bundled privacy policy HTML asset in a JavaScript-enabled WebView and keeps in isFrom
 * the screen that opened it. The on-screen back button first walks the WebView's history. With no
 * history left, it returns to the ESBU, Catalog or Container screen named by isFrom, using
 * CLEAR_TOP and "isFrom" set to "PS". The two inner client classes show and hide the
 * webViewProgress bar from page start, finish and progress events. Load errors appear in a dialog
 * whose OK button steps back one page when it can.
 */
package com.rentavo.mobileapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

public class PrivacyStatementActivity extends Activity implements
		View.OnClickListener {

	private String isFrom = "";
	public static final String TAG = null;
	private WebView _webView;
	private Button back_btn;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The launching intent must carry an "isFrom" string extra; the back button compares it
		// against "ESBU", "Catalog" and "Container".
		isFrom = getIntent().getExtras().getString("isFrom");
		// Unlike the other screens, this one always slides in from the right, whoever opened it.
		overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		setContentView(R.layout.activity_privacystatement);
		_webView = findViewById(R.id.pstextview);

      WebSettings webSettings = _webView.getSettings();
      // The private inner classes below share the framework names, so these two lines create those
      // subclasses, not the plain android.webkit ones.
      _webView.setWebViewClient(new WebViewClient());
      _webView.setWebChromeClient(new WebChromeClient());
      webSettings.setJavaScriptEnabled(true);
      _webView.loadUrl("file:///android_asset/PrivacyPolicy.html");
      back_btn = findViewById(R.id.btn_back);
	  back_btn.setOnClickListener(this);
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)  {
	    // Returning true consumes the key, so the system never finishes this activity on back.
	    if ((keyCode == KeyEvent.KEYCODE_BACK) ) {
	    	//return consume
	    	return true;
	    }
		return super.onKeyDown(keyCode, event); 
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_back:
				// History is walked before leaving, so links followed inside the policy page are
				// undone one by one.
				if(_webView.canGoBack()){
					_webView.goBack();
				}else{
					Intent backIntent = new Intent();
					if(isFrom.equals("ESBU")){
						 backIntent = new Intent(PrivacyStatementActivity.this, ESBUActivity.class);
					}else if(isFrom.equals("Catalog")){
						 backIntent = new Intent(PrivacyStatementActivity.this, CatalogActivity.class);
						
					}else if(isFrom.equals("Container")){
						 backIntent = new Intent(PrivacyStatementActivity.this, ContainerActivity.class);
					}
					// CLEAR_TOP brings an existing instance of the target forward and removes
					// every activity above it, rather than adding a new copy on top.
					backIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					backIntent.putExtra("isFrom", "PS");
					startActivity(backIntent);
					finish();
				}
				
				break;
		default:
			break;
		}
	}
	
	private class WebViewClient extends android.webkit.WebViewClient {
		@Override
		public void onReceivedError(WebView view, int errorCode, String description,
				String failingUrl) {
			
			// A new dialog is built for each error, so several failures can stack several dialogs.
			AlertDialog alertDialog = new AlertDialog.Builder(PrivacyStatementActivity.this).create();
			Log.e(TAG, "Error: " + description);
			
			alertDialog.setTitle("Error");
			alertDialog.setMessage(description);
			alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			   public void onClick(DialogInterface dialog, int which) {
					// OK leaves the failed page when there is history; otherwise the dialog just
					// closes.
					if(PrivacyStatementActivity.this._webView.canGoBack()){
						PrivacyStatementActivity.this._webView.goBack();
					}
			   }
			});
			alertDialog.show();
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			ProgressBar progressBar = findViewById(R.id.webViewProgress);
			progressBar.setVisibility(View.GONE);
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			ProgressBar progressBar = findViewById(R.id.webViewProgress);
			progressBar.setVisibility(View.VISIBLE);
		}
	}
	
	private class WebChromeClient extends android.webkit.WebChromeClient {
		public void onProgressChanged (WebView view, int progress){
			ProgressBar progressBar = findViewById(R.id.webViewProgress); 
			// At 100 the bar is hidden; onPageFinished also hides it, so whichever callback comes
			// last sets the final state.
			if(progress == 100) { 
				progressBar.setVisibility(View.GONE); 
			} else{
				progressBar.setVisibility(View.VISIBLE); 
			}
		}
	}
}
