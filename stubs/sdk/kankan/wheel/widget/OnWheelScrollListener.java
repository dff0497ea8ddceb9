// Stand-in for the kankan wheel picker library (not to be had here), written from the app's calls.
package kankan.wheel.widget;

/**
 * The wheel scroll listener type the app implements (it registers none, so the stand-in wheel has
 * no way to add one).
 */
public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
