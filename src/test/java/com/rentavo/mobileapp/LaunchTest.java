/*
 * Robolectric tests for the launch flow. The launcher's splash screen hands off to the landing
 * screen, the landing and catalog menus start the right screens with the right "isFrom" tag, and
 * the vendor page loads the shared redirect URL. Shared helpers start a screen with an "isFrom"
 * extra, check the next started intent, and poll for the splash hand-off; WebScreensTest reuses
 * start and next.
 */
package com.rentavo.mobileapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Splash, landing screen, catalog menu and vendor page. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	/**
	 * Runs the full create, start and resume lifecycle so click handlers are wired before the
	 * views are clicked.
	 */
	static <T extends Activity> T start(Class<T> type, String isFrom) {
		return Robolectric.buildActivity(type, new Intent().putExtra("isFrom", isFrom)).setup().get();
	}

	/**
	 * Pops the next started intent from the shadow's queue, so each call consumes one intent; a
	 * null isFrom expects the extra to be absent, and if nothing was started the dereference
	 * throws instead of failing an assertion.
	 */
	static Intent next(Activity activity, Class<?> expected, String isFrom) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		assertEquals(isFrom, intent.getStringExtra("isFrom"));
		return intent;
	}

	static void waitForNext(Activity activity) throws InterruptedException {
		// Polls every 50 ms for up to 10 seconds because the splash screen starts its next screen
		// on its own timing, not during the call; peek leaves the intent in the queue for next()
		// to consume and check.
		long until = System.currentTimeMillis() + 10000;
		while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < until) {
			Thread.sleep(50);
		}
		next(activity, ESBUActivity.class, "Splash");
	}

	static Activity launch() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.rentavo.mobileapp");
		// Resolves the launcher activity from the manifest, so the test checks that the real entry
		// point is the splash screen; a launcher class that is not an Activity throws
		// ClassCastException.
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, launch).setup().get();
	}

	@Test
	public void splashOpensLandingAfterItsTime() throws Exception {
		long begun = System.currentTimeMillis();
		Activity splash = launch();
		assertTrue(splash instanceof LFSplashScreen);
		waitForNext(splash);
		// The hand-off must take at least 1.5 seconds, measured from before launch.
		assertTrue(System.currentTimeMillis() - begun >= 1500);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void touchSkipsTheSplash() throws Exception {
		LFSplashScreen splash = (LFSplashScreen) launch();
		// With the splash time raised to 60 seconds, a hand-off within waitForNext's 10-second
		// limit can only come from the touch.
		splash._splashTime = 60000;
		splash.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		waitForNext(splash);
	}

	@Test
	public void landingOpensCatalogAndPrivacy() {
		ESBUActivity esbu = start(ESBUActivity.class, "Splash");
		esbu.findViewById(R.id.Bunits).performClick();
		next(esbu, CatalogActivity.class, "ESBU");
		assertFalse(esbu.isFinishing());
		esbu.findViewById(R.id.privacystmt).performClick();
		next(esbu, PrivacyStatementActivity.class, "ESBU");
		assertTrue(esbu.isFinishing());
	}

	@Test
	public void catalogMenu() {
		CatalogActivity catalog = start(CatalogActivity.class, "ESBU");
		assertTrue(catalog.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		catalog.findViewById(R.id.catalogsBtn).performClick();
		next(catalog, ContainerActivity.class, "Catalog");
		assertFalse(catalog.isFinishing());
		catalog.findViewById(R.id.privacystmt).performClick();
		next(catalog, PrivacyStatementActivity.class, "Catalog");
		assertTrue(catalog.isFinishing());

		// Arriving from the web catalog changes the back button: it restarts the landing screen
		// with CLEAR_TOP and closes the menu.
		catalog = start(CatalogActivity.class, "Container");
		catalog.findViewById(R.id.btn_back).performClick();
		Intent back = next(catalog, ESBUActivity.class, "Catalog");
		assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(catalog.isFinishing());
	}

	@Test
	public void vendorPageLoadsTheRedirectUrl() {
		// Set before the screen is created because onCreate reads it.
		CommonComponent.redirectURL = "http://www.vendor.example/products";
		RedirectContainerActivity page = Robolectric.setupActivity(RedirectContainerActivity.class);
		WebView webView = page.findViewById(R.id.redirect_view);
		View progress = page.findViewById(R.id.re_progressBar);
		assertEquals(CommonComponent.redirectURL, shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		// The client's callbacks are invoked by hand to drive the progress bar's visibility.
		shadowOf(webView).getWebViewClient().onPageStarted(webView, CommonComponent.redirectURL, null);
		assertEquals(View.VISIBLE, progress.getVisibility());
		shadowOf(webView).getWebViewClient().onPageFinished(webView, CommonComponent.redirectURL);
		assertEquals(View.GONE, progress.getVisibility());
		page.onBackPressed();
		assertTrue(page.isFinishing());
	}
}
