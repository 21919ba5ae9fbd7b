/*
 * Hosts a WebView that starts on the catalog HTML5 page and intercepts every link the page
 * follows. Vendor-site links are stored in CommonComponent.redirectURL and opened in
 * RedirectContainerActivity, mailto links become an email intent, and other links load in place
 * while mCurrentUrl records them. The on-screen back button returns to CatalogActivity when
 * mCurrentUrl is the catalog root or the WebView has no history; otherwise it steps back one page.
 * The flag isBack, set by that button, makes the next matching book link load the catalog start
 * page instead. The WebView's state is saved and restored with the activity, and the hardware back
 * key is swallowed.
 */
package com.rentavo.mobileapp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.MailTo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

@SuppressWarnings("deprecation")
public class ContainerActivity extends Activity implements View.OnClickListener {

	ProgressBar progressBar;
	protected static final String TAG = "LF Container";
	private WebView webView;
	protected FrameLayout webViewPlaceholder;
	/**
	 * Last URL loaded through shouldOverrideUrlLoading's fallback branch; null until the first
	 * such link.
	 */
	private String mCurrentUrl;
	private TextView textView;
	private Button back_btn;
	private boolean isloaded = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getIntent().getExtras().getString("isFrom").equals("Catalog")) {
			overridePendingTransition(R.anim.pull_in_from_right, R.anim.hold);
		} else {
			overridePendingTransition(R.anim.pull_in_from_left, R.anim.hold);
		}
		// Window features must be requested before setContentView, so this order cannot change.
		requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
		setProgressBarIndeterminateVisibility(true);
		setContentView(R.layout.activity_container);
		initUI();
	}

	/**
	 * Set by the back button and cleared only when the book-link branch fires. A back tap that
	 * leaves the activity does not clear it, but a new activity starts with it false.
	 */
	boolean isBack = false;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// return consume
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.privacystmt:
			Intent psIntent = new Intent(ContainerActivity.this,
					PrivacyStatementActivity.class);
			psIntent.putExtra("isFrom", "Container");
			startActivity(psIntent);
			finish();
			break;
		case R.id.btn_back:
			Log.e(TAG, "mCurrentUrl: " + mCurrentUrl);
			Intent backIntent = new Intent(ContainerActivity.this,
					CatalogActivity.class);
			isBack = true;
			// Exact string match, so a trailing slash or a deeper catalog path does not count as
			// the root and falls through to the history check.
			if (mCurrentUrl != null
					&& mCurrentUrl
							.equals("http://catalogs.vendor.example")) {
				backIntent.putExtra("isFrom", "Container");
				startActivity(backIntent);
				finish();
			} else {
				if (webView != null && webView.canGoBack()) {
					webView.goBack();
				} else {
					backIntent.putExtra("isFrom", "Container");
					startActivity(backIntent);
					finish();
				}
			}
			break;

		default:
			break;
		}
	}

	protected void initUI() {
		webViewPlaceholder = findViewById(R.id.web_view);
		back_btn = findViewById(R.id.btn_back);
		back_btn.setOnClickListener(this);
		textView = findViewById(R.id.privacystmt);
		textView.setOnClickListener(this);
		progressBar = findViewById(R.id.progressBar1);

		// The WebView field is null on each new instance, so this block builds and configures the
		// WebView once per activity. A later initUI call only re-adds the existing view.
		if (null == webView) {
			CookieSyncManager.createInstance(this);
			CookieSyncManager.getInstance().startSync();
			
			
			
			webView = new WebView(this);
			webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.FILL_PARENT));
			webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			
			
			webView.setScrollbarFadingEnabled(true); 
			WebSettings settings = webView.getSettings();
			settings.setSupportZoom(true);
			settings.setBuiltInZoomControls(true);
			settings.setLoadsImagesAutomatically(true);
			settings.setJavaScriptEnabled(true);
			settings.setDomStorageEnabled(true);
			settings.setLoadWithOverviewMode(true);
			settings.setUseWideViewPort(true);
			settings.setPluginState(WebSettings.PluginState.ON);
			// One dialog is created up front and shared by every error callback; each error
			// overwrites its title and message before showing it.
			final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

			webView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageStarted(WebView view, String url,
						Bitmap favicon) {
					progressBar.setVisibility(View.VISIBLE);
					super.onPageStarted(view, url, favicon);
				}

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					Log.e(TAG, "url: " + url);
					// Vendor links leave this WebView on its current page and open in a separate
					// activity.
					if (url.contains("www.vendor.example")
							|| url.contains("http://vendor.example")
							|| url.contains("http://vendor.example")) {

						CommonComponent.redirectURL = url;
						Intent intent = new Intent(ContainerActivity.this,RedirectContainerActivity.class);
						startActivity(intent);
					}else if(isBack && url != null  && url.contains("app.asp?RelId=5.5.10.8&BookCode=")){
							view.loadUrl("http://catalogs.vendor.example/html5");
							isBack = false;
					} 
					else if (url.startsWith("mailto:")) {

						// MailTo.parse splits the link into to, subject, body and cc for the email
						// intent, and the current page is then reloaded.
						MailTo mt = MailTo.parse(url);
						Intent i = newEmailIntent(ContainerActivity.this,
								mt.getTo(), mt.getSubject(), mt.getBody(),
								mt.getCc());
						startActivity(i);
						view.reload();

					} else {

						view.loadUrl(url);
						// Only this branch updates mCurrentUrl, so redirected, mailto and reset
						// URLs never become the current URL.
						mCurrentUrl = url;
					}

					return true;

				}

				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					progressBar.setVisibility(View.GONE);
					isloaded = true;
					webViewPlaceholder.setVisibility(View.VISIBLE);
				}

				@Override
				public void onReceivedError(WebView view, int errorCode,
						String description, String failingUrl) {
					Log.e(TAG, "Error: " + description);
					Toast.makeText(ContainerActivity.this, "Error " + description, Toast.LENGTH_SHORT).show();
					
					alertDialog.setTitle("Error");
					alertDialog.setMessage(description);
					// The handler does nothing, so OK only dismisses the dialog.
					alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
					   public void onClick(DialogInterface dialog, int which) {
					   }
					});
					alertDialog.show();
				}
			});
			// A load started by the app does not pass through shouldOverrideUrlLoading, so this
			// first page leaves mCurrentUrl null.
			webView.loadUrl("http://catalogs.vendor.example/html5");
		}
		// The placeholder is made visible in onPageFinished once a page has loaded.
		webViewPlaceholder.addView(webView);
	}

	/**
	 * EXTRA_EMAIL and EXTRA_CC take String arrays, so each single address is wrapped. A null cc is
	 * put as null, and the rfc822 type limits the chooser to apps that handle mail messages.
	 */
	public static Intent newEmailIntent(Context context, String address,
			String subject, String body, String cc) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { address });
		intent.putExtra(Intent.EXTRA_TEXT, body);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		intent.putExtra(Intent.EXTRA_CC, cc == null ? null : new String[] { cc });
		intent.setType("message/rfc822");
		return intent;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (webView != null) {
			// The same WebView instance is detached and reattached with fill-parent layout params,
			// so the loaded page is kept rather than rebuilt.
			webViewPlaceholder.removeView(webView);
		}
		super.onConfigurationChanged(newConfig);

		webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		webViewPlaceholder.addView(webView);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// saveState writes the WebView's back/forward history into the bundle; onCreate builds a
		// fresh WebView before onRestoreInstanceState puts that history back.
		webView.saveState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		webView.restoreState(savedInstanceState);
	}
}
