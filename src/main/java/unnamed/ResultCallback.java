/*
 * Callback that receives a single string result.
 */
package unnamed;

public interface ResultCallback {
	public void onResult(String result);
}
