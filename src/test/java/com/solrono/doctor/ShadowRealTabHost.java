package com.solrono.doctor;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Host part: Robolectric's own TabHost and TabSpec shadows keep a list of tabs and start no tab
 * content, so a TabActivity (the patient records' tabs) would show nothing. These replace them with
 * nothing: Android's TabHost runs as on a phone.
 */
@Implements(TabHost.class)
public class ShadowRealTabHost extends ShadowViewGroup {

	@Implements(TabHost.TabSpec.class)
	public static class ShadowRealTabSpec {
	}
}
