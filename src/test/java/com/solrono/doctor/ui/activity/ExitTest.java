/*
 * Checks leaving the app with the back key. Back shows a yes/no dialog. The right button only
 * closes the dialog. The left button finishes the main screen and tries to end the process, which
 * is blocked here and counted.
 */
package com.solrono.doctor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;

import java.security.Permission;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	@BeforeClass
	public static void startServer() {
		AppRunner.server();
	}

	/** The app ends its process after finishing its screens; the test JVM must outlive that. */
	static final class NoExit extends SecurityManager {
		/**
		 * Counts the exit attempts, so the test can require exactly one.
		 */
		int exits;

		/**
		 * An empty body permits every other check, so only exiting is blocked.
		 */
		@Override
		public void checkPermission(Permission perm) {
		}

		@Override
		public void checkExit(int status) {
			exits++;
			// Throwing stops System.exit from ending the JVM, and the exception reaches the click
			// below.
			throw new SecurityException("exit " + status);
		}
	}

	/**
	 * Back on the main screen must show the confirm dialog with the exit question. The dialog is
	 * returned so that one of its buttons can be clicked.
	 */
	private static Dialog pressBack(Activity index) {
		index.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(index.getString(R.string.sure_exit_xiaoyun),
				((TextView) dialog.findViewById(R.id.yes_no_text)).getText().toString());
		return dialog;
	}

	@Test
	public void backAsksToConfirmAndConfirmingFinishesTheApp() {
		AppRunner.newProcess();
		Activity index = AppRunner.start(new Intent(AppRunner.app(), IndexActivity.class));

		Dialog dialog = pressBack(index);
		// The right button cancels: the dialog goes away and the screen stays.
		dialog.findViewById(R.id.rightBtn).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(index.isFinishing());

		dialog = pressBack(index);
		NoExit guard = new NoExit();
		// The guard is installed only around the click that exits, and the finally block removes
		// it, so later code runs without it.
		System.setSecurityManager(guard);
		try {
			dialog.findViewById(R.id.leftBtn).performClick();
		} catch (SecurityException exited) {
			// the process would end here
		} finally {
			System.setSecurityManager(null);
		}
		assertFalse(dialog.isShowing());
		assertTrue(index.isFinishing());
		// Exactly one exit attempt, after the screen had started finishing.
		assertEquals(1, guard.exits);
	}
}
