package com.solrono.doctor;

import android.app.ActivityGroup;
import android.app.TabActivity;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Host part: Robolectric's own ActivityGroup and TabActivity shadows answer getCurrentActivity and
 * getTabHost from fields of their own rather than from the hosted activities and the layout. These
 * replace them with nothing: Android's ActivityGroup and TabActivity run as on a phone.
 */
@Implements(ActivityGroup.class)
public class ShadowRealActivityGroup extends ShadowActivity {

	@Implements(TabActivity.class)
	public static class ShadowRealTabActivity extends ShadowRealActivityGroup {
	}
}
