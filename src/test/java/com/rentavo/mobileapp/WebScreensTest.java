/*
 * Robolectric tests for the web catalog screen and the privacy statement screen. They cover how
 * catalog links are routed by host or scheme, the back and privacy buttons, error reporting,
 * keeping the web view across rotation, and restoring its history from saved state. Web view
 * callbacks are called directly on the client each screen installed, and history entries are
 * pushed onto the shadow so the back buttons have somewhere to go.
 */
package com.rentavo.mobileapp;

import static com.rentavo.mobileapp.LaunchTest.next;
import static com.rentavo.mobileapp.LaunchTest.start;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Web catalog: links, buttons, load errors and rotation; privacy statement. */
@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

	/**
	 * Start page the catalog screen must load on creation.
	 */
	static final String HOME = "http://catalogs.vendor.example/html5";

	/**
	 * The web view has no id of its own; it sits as the first child of the R.id.web_view
	 * container, so it is fetched by position.
	 */
	static WebView catalogView(ContainerActivity container) {
		return (WebView) ((ViewGroup) container.findViewById(R.id.web_view)).getChildAt(0);
	}

	@Test
	public void catalogLinks() {
		ContainerActivity container = start(ContainerActivity.class, "Catalog");
		WebView webView = catalogView(container);
		WebViewClient client = shadowOf(webView).getWebViewClient();
		View progress = container.findViewById(R.id.progressBar1);
		assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());
		client.onPageStarted(webView, HOME, null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		client.onPageFinished(webView, HOME);
		assertEquals(View.GONE, progress.getVisibility());

		// Links off the catalog host are taken over (true) and opened in the vendor page screen
		// through the shared static field, with no isFrom extra.
		assertTrue(client.shouldOverrideUrlLoading(webView, "http://www.vendor.example/tools"));
		next(container, RedirectContainerActivity.class, null);
		assertEquals("http://www.vendor.example/tools", CommonComponent.redirectURL);

		// A mailto link becomes an ACTION_SEND intent: the address before "?" becomes EXTRA_EMAIL,
		// and the subject, body and cc parameters fill the subject, text and CC extras.
		client.shouldOverrideUrlLoading(webView, "mailto:sales@vendor.example?subject=Hi&body=Text&cc=me@vendor.example");
		Intent mail = shadowOf(container).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "sales@vendor.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Hi", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Text", mail.getStringExtra(Intent.EXTRA_TEXT));
		assertArrayEquals(new String[] { "me@vendor.example" }, mail.getStringArrayExtra(Intent.EXTRA_CC));

		// Links on the catalog host load in place and start no other screen.
		client.shouldOverrideUrlLoading(webView, "http://catalogs.vendor.example/page2");
		assertEquals("http://catalogs.vendor.example/page2", shadowOf(webView).getLastLoadedUrl());
		assertNull(shadowOf(container).getNextStartedActivity());
	}

	@Test
	public void containerButtons() {
		ContainerActivity container = start(ContainerActivity.class, "Catalog");
		WebView webView = catalogView(container);
		// Two history entries make going back possible, so back steps the web view back once
		// instead of leaving.
		shadowOf(webView).pushEntryToHistory(HOME);
		shadowOf(webView).pushEntryToHistory("http://catalogs.vendor.example/page2");
		container.findViewById(R.id.btn_back).performClick();
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(container.isFinishing());

		// A link to the app.asp page on the catalog host sends the view to the start page instead
		// of loading that link.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView,
				"http://catalogs.vendor.example/app.asp?RelId=5.5.10.8&BookCode=77");
		assertEquals(HOME, shadowOf(webView).getLastLoadedUrl());

		// With no history left, back opens the catalog menu tagged Container and closes this
		// screen.
		container.findViewById(R.id.btn_back).performClick();
		next(container, CatalogActivity.class, "Container");
		assertTrue(container.isFinishing());

		// The privacy button tags the privacy screen with Container and closes this screen, even
		// when this screen was opened from the privacy statement.
		container = start(ContainerActivity.class, "PS");
		container.findViewById(R.id.privacystmt).performClick();
		next(container, PrivacyStatementActivity.class, "Container");
		assertTrue(container.isFinishing());
	}

	@Test
	public void loadErrorShowsToastAndAlert() {
		ContainerActivity container = start(ContainerActivity.class, "Catalog");
		WebView webView = catalogView(container);
		// One load error is reported two ways: a toast that prefixes the description with "Error
		// ", and a dialog that stays until OK is tapped.
		shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host not found", HOME);
		assertEquals("Error host not found", ShadowToast.getTextOfLatestToast());
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals("Error", shadowOf(alert).getTitle());
		assertEquals("host not found", shadowOf(alert).getMessage());
		assertEquals("OK", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText());
	}

	@Test
	public void rotationKeepsTheWebViewAndItsState() {
		ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class,
				new Intent().putExtra("isFrom", "Catalog")).setup();
		ContainerActivity container = controller.get();
		WebView webView = catalogView(container);
		// Copying the current configuration and changing only the orientation simulates a
		// rotation.
		Configuration landscape = new Configuration(container.getResources().getConfiguration());
		landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(landscape);
		// The same instance afterwards shows the activity was not recreated, and a single child
		// shows the web view was not added a second time.
		assertSame(container, controller.get());
		assertSame(webView, catalogView(container));
		assertEquals(1, ((ViewGroup) container.findViewById(R.id.web_view)).getChildCount());

		shadowOf(webView).pushEntryToHistory(HOME);
		shadowOf(webView).pushEntryToHistory("http://catalogs.vendor.example/page2");
		// Saving after two history entries and building a fresh screen from that bundle must
		// restore both the current URL and the back history.
		Bundle state = new Bundle();
		controller.saveInstanceState(state);
		ContainerActivity restored = Robolectric.buildActivity(ContainerActivity.class,
				new Intent().putExtra("isFrom", "Catalog")).setup(state).get();
		assertEquals("http://catalogs.vendor.example/page2", catalogView(restored).getUrl());
		assertTrue(catalogView(restored).canGoBack());
	}

	@Test
	public void privacyStatement() throws Exception {
		PrivacyStatementActivity ps = start(PrivacyStatementActivity.class, "Catalog");
		WebView webView = ps.findViewById(R.id.pstextview);
		View progress = ps.findViewById(R.id.webViewProgress);
		assertEquals("file:///android_asset/PrivacyPolicy.html", shadowOf(webView).getLastLoadedUrl());
		// Opening the asset proves the privacy page ships in the app's assets; close() releases
		// the stream.
		ps.getAssets().open("PrivacyPolicy.html").close();
		// Progress below 100 shows the bar, and 100 hides it.
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
		assertEquals(View.GONE, progress.getVisibility());

		shadowOf(webView).pushEntryToHistory("file:///android_asset/PrivacyPolicy.html");
		shadowOf(webView).pushEntryToHistory("http://www.vendor.example/missing");
		ps.findViewById(R.id.btn_back).performClick();
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		assertFalse(ps.isFinishing());
		shadowOf(webView).pushEntryToHistory("http://www.vendor.example/missing");
		// A load error on the privacy screen shows an Error dialog whose OK button steps the web
		// view back; the click runs once the main looper is idled, which gives the second goBack.
		shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "host not found", "http://www.vendor.example/missing");
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Error", shadowOf(alert).getTitle());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, shadowOf(webView).getGoBackInvocations());

		// Each origin screen, paired by index with its isFrom name, must be restarted with
		// CLEAR_TOP and the reply tag PS when back is pressed without history.
		Class<?>[] screens = { ESBUActivity.class, CatalogActivity.class, ContainerActivity.class };
		String[] names = { "ESBU", "Catalog", "Container" };
		for (int i = 0; i < names.length; i++) {
			ps = start(PrivacyStatementActivity.class, names[i]);
			ps.findViewById(R.id.btn_back).performClick();
			Intent back = next(ps, screens[i], "PS");
			assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
			assertTrue(ps.isFinishing());
		}
	}
}
