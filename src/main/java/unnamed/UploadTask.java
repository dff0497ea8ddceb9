/*
 * Pool task that uploads one crash log through sendReport directly, skipping the network check in
 * send; the directory gets a trailing "/" to match the crashDir format.
 */
package unnamed;

import java.io.File;

class UploadTask implements Runnable {
	
	final CrashUploader uploader;
	final File logFile;

	UploadTask(final CrashUploader uploader, File file) {
		
		this.uploader = uploader;
		this.logFile = file;
	}

	@Override
	public void run() {
		
		uploader.crashReporter.sendReport(logFile.getParent()+"/", logFile.getName());
	}
}
