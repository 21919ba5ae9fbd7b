/*
 * Shows a JavaScript-enabled web view that loads whatever CommonComponent.redirectURL holds when
 * the screen is created, so that field must be set before this screen starts. A progress bar
 * appears when a page starts loading and is hidden when it finishes.
 */
package com.rentavo.mobileapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class RedirectContainerActivity extends Activity {

	ProgressBar progressBar;
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.redirect_container);
		progressBar = findViewById(R.id.re_progressBar);
		webView = findViewById(R.id.redirect_view);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				progressBar.setVisibility(View.VISIBLE);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				progressBar.setVisibility(View.GONE);
			}
		});
		// The field is read only once, here, so later changes to it do not reload an open screen.
		webView.loadUrl(CommonComponent.redirectURL);
	}
}
