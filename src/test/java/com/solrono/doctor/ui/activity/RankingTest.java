/*
 * Checks that the ranking entry on the main screen opens RankingActivity, that the opened screen
 * shows the ranking title, and that its close button finishes it. The replacement server is
 * started once for the whole class.
 */
package com.solrono.doctor.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.user.RankingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {

	@BeforeClass
	public static void startServer() {
		AppRunner.server();
	}

	@Test
	public void rankingOpensFromTheMainScreenAndCloses() {
		AppRunner.newProcess();
		Activity index = AppRunner.start(new Intent(AppRunner.app(), IndexActivity.class));
		index.findViewById(R.id.index_ranking).performClick();
		// The tap only asks for the next screen; follow starts that screen so it can be checked as
		// a RankingActivity.
		Activity ranking = AppRunner.follow();
		assertTrue(ranking instanceof RankingActivity);
		assertTrue(AppRunner.texts(ranking).contains(ranking.getString(R.string.ranking_title)));
		ranking.findViewById(R.id.img_close).performClick();
		assertTrue(ranking.isFinishing());
	}
}
