/*
 * Checks that the terms link on the registration screen opens TermsActivity, which shows the
 * agreement title and loads the agreement page into its web view. A loading dialog stays until the
 * page is reported finished.
 */
package com.solrono.doctor.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TermsTest {

	@BeforeClass
	public static void startServer() {
		AppRunner.server();
	}

	@Test
	public void registrationOpensTheAgreement() {
		AppRunner.newProcess();
		Activity register = AppRunner.start(new Intent(AppRunner.app(), RegisterActivity.class));
		register.findViewById(R.id.txt_condition).performClick();
		Activity terms = AppRunner.follow();
		assertTrue(terms instanceof TermsActivity);
		assertTrue(AppRunner.texts(terms).contains(terms.getString(R.string.agreement)));

		WebView web = (WebView) terms.findViewById(R.id.webview);
		String url = shadowOf(web).getLastLoadedUrl();
		assertEquals("http://cdn.example/prototype/app/doctor-agreement.html", url);
		// a loading dialog covers the page until the web view has loaded it
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// Robolectric's web view loads nothing, so the finish the client would receive is
		// delivered by calling it directly.
		shadowOf(web).getWebViewClient().onPageFinished(web, url);
		assertFalse(loading.isShowing());
	}
}
