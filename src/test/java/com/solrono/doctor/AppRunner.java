package com.solrono.doctor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.solrono.doctor.ui.activity.login.LoginActivity;
import com.solrono.doctor.ui.view.CustomCalendarView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.Set;
import java.util.function.BooleanSupplier;

import stubs.server.ReplacementServer;
import unnamed.CalendarViewState;
import unnamed.NetworkHelper;

/**
 * Runs the app as a phone would, inside Robolectric, against the replacement server: the server is
 * started in-process and the JVM's proxy settings send the app's requests to it.
 */
public final class AppRunner {

	private static ReplacementServer server;

	private AppRunner() {
	}

	/**
	 * Starts the replacement server once and points the app's HTTP traffic at it. Each Robolectric
	 * sandbox (a test class with another configuration) has its own server, so every call points the
	 * JVM-wide proxy settings at this sandbox's one again.
	 */
	public static ReplacementServer server() {
		if (server == null) {
			try {
				server = ReplacementServer.start(0);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
		return server;
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Starts the activity the manifest names as launcher, as the home screen would. */
	public static Activity launch() {
		Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		return start(intent);
	}

	public static Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A new process logs in on the login screen; returns the screen the app opens then. */
	public static Activity logIn(String account, String password) {
		newProcess();
		Activity login = start(new Intent(app(), LoginActivity.class));
		((EditText) login.findViewById(R.id.login_username_edittext)).setText(account);
		((EditText) login.findViewById(R.id.login_password_edittext)).setText(password);
		login.findViewById(R.id.btn_login).performClick();
		if (!waitFor(login::isFinishing, 10000)) {
			throw new AssertionError("the login screen stays");
		}
		return follow();
	}

	/** Starts the activity the app asked for last, or returns null when it asked for none. */
	public static Activity follow() {
		Intent next = shadowOf(app()).getNextStartedActivity();
		return next == null ? null : start(next);
	}

	/** Waits for the app to ask for a screen, then starts it. */
	public static Activity next() {
		if (!waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null, 10000)) {
			throw new AssertionError("no screen was asked for");
		}
		return follow();
	}

	/** Waits for a dialog showing this text and returns it. */
	public static Dialog dialog(String text) {
		if (!waitFor(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			TextView message = d == null || !d.isShowing() ? null : (TextView) d.findViewById(R.id.yes_no_text);
			return message != null && message.getText().toString().contains(text);
		}, 10000)) {
			throw new AssertionError(text);
		}
		return ShadowDialog.getLatestDialog();
	}

	/** The user taps a day on the calendar page showing it (the cells are where the page last drew them). */
	@SuppressWarnings("unchecked")
	public static void tapDay(ViewPager months, Calendar day) throws Exception {
		View screen = months.getRootView();
		screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
		Field cells = CustomCalendarView.class.getDeclaredField("cells");
		cells.setAccessible(true);
		for (int i = 0; i < months.getChildCount(); i++) {
			View page = months.getChildAt(i).findViewById(R.id.calendar_view);
			for (CalendarViewState cell : (List<CalendarViewState>) cells.get(page)) {
				if (CalendarViewState.getDayIndex(cell) == 2 && CalendarViewState.getText(cell).equals("" + day.get(Calendar.DAY_OF_MONTH))
						&& CalendarViewState.getRowIndex(cell) == day.get(Calendar.MONTH) && CalendarViewState.getColumnIndex(cell) == day.get(Calendar.YEAR)) {
					Rect at = CalendarViewState.getBounds(cell);
					page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.exactCenterX(), at.exactCenterY(), 0));
					return;
				}
			}
		}
		throw new AssertionError("no page shows " + day.getTime());
	}

	/** The user's finger drags the view's content by (dx, dy) on the screen and lets go. */
	public static void drag(Activity screen, View view, int dx, int dy) {
		Rect r = new Rect();
		view.getGlobalVisibleRect(r);
		long t = SystemClock.uptimeMillis();
		int x = r.left + 5;
		int y = r.top + 5;
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 15; i++) {
			screen.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 15, y + dy * i / 15, 0));
		}
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
	}

	/** Moves the main looper's clock on by the given time, running what falls due. */
	public static void advance(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The step runs while the server cannot be reached; it must end true. */
	public static void offline(Callable<Boolean> step) throws Exception {
		String port = System.getProperty("http.proxyPort");
		System.setProperty("http.proxyPort", "1");
		try {
			if (!step.call()) {
				throw new AssertionError("the step did not end true while offline");
			}
		} finally {
			System.setProperty("http.proxyPort", port);
		}
	}

	/** The retry toast shows and the loading dialog is gone. */
	public static boolean toldToRetry(Activity a) {
		return waitFor(() -> a.getString(R.string.connecting_fail_retry).equals(ShadowToast.getTextOfLatestToast())
				&& (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()), 10000);
	}

	/** Lets background threads and the main looper run until the condition holds. */
	public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return false;
			}
		}
	}

	/** Waits until every request the app has sent has had its answer handled on the main thread. */
	public static void settle() {
		Set<?> inFlight;
		try {
			Field field = RequestQueue.class.getDeclaredField("mCurrentRequests");
			field.setAccessible(true);
			inFlight = (Set<?>) field.get(NetworkHelper.getRequestQueue());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		if (!waitFor(() -> {
			synchronized (inFlight) {
				return inFlight.isEmpty();
			}
		}, 10000)) {
			throw new AssertionError("requests still open: " + inFlight);
		}
	}

	/** The texts of the shown text views of a screen, in layout order. */
	public static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	/** The texts of the shown text views under a view (a list row, say), in layout order. */
	public static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		collect(view, texts);
		return texts;
	}

	/** The screen finished with a result; the one that started it for a result gets it. */
	public static void returnResult(Activity child, Activity parent, Intent started) {
		if (!waitFor(child::isFinishing, 10000)) {
			throw new AssertionError("the screen stays open");
		}
		shadowOf(parent).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = ((TextView) view).getText();
			CharSequence hint = ((TextView) view).getHint();
			if (text != null && text.length() > 0) {
				texts.add(text.toString());
			} else if (hint != null && hint.length() > 0) {
				texts.add(hint.toString());
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}

	/**
	 * The app keeps its session in static fields; a new process starts without them. Tests share
	 * one class loader, so each test begins as a new process would.
	 */
	public static void newProcess() {
		try {
			Field user = Class.forName("com.solrono.doctor.base.DoctorApplication").getDeclaredField("userInfo");
			user.setAccessible(true);
			user.set(null, null);
			// the activities of an earlier test are not those of this process
			Field stack = Class.forName("unnamed.ActivityStackManager").getDeclaredField("activityStack");
			stack.setAccessible(true);
			stack.set(null, null);
			// nor the VoIP session of an earlier test
			Field voip = Class.forName("unnamed.VoipHelper").getDeclaredField("sInstance");
			voip.setAccessible(true);
			voip.set(null, null);
			Class.forName("com.yuntongxun.ecsdk.ECDevice").getMethod("unInitial").invoke(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
