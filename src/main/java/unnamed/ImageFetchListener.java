/*
 * Download callback for ImageFetchThread. Each progress value is posted to the activity's Handler
 * as a message with what=1 and arg1=progress, and a finished file is passed to ApkUpdater for
 * install; errors are ignored.
 */
package unnamed;

import android.os.Message;

import com.solrono.doctor.ui.activity.IndexActivity;

import java.io.File;

class ImageFetchListener implements DownloadListener {
	
	final ImageFetchThread parent;
	
	ImageFetchListener(ImageFetchThread parent){
		
		this.parent = parent;
	}

	@Override
	public void onError() {
	}

	@Override
	public void onProgress(int progress) {
		
		Message msg = new Message();
		msg.what = 1;
		msg.arg1 = progress;
		IndexActivity.getHandler(parent.activity).sendMessage(msg);
	}

	@Override
	public void onFinished(File file) {
		
		ApkUpdater.getInstance().installApk(IndexActivity.getActivityContext(parent.activity), file);
	}
}
