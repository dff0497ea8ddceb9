/*
 * Background thread that downloads the APK at url through ApkUpdater, reporting progress and
 * completion to ImageFetchListener.
 */
package unnamed;

import com.solrono.doctor.ui.activity.IndexActivity;

public class ImageFetchThread extends Thread {
	
	final IndexActivity activity;
	final String url;
	
	public ImageFetchThread(IndexActivity activity, String url){
		
		this.activity = activity;
		this.url = url;
	}

	@Override
	public void run() {
		
		ApkUpdater.getInstance().downloadApk(IndexActivity.getActivityContext(activity), url, new ImageFetchListener(this));
	}
}
