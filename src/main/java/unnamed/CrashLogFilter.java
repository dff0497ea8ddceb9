/*
 * FileFilter that accepts a file when CrashUploader.isCrashLog accepts its name, so "crash-x.log"
 * passes.
 */
package unnamed;

import java.io.File;
import java.io.FileFilter;

class CrashLogFilter implements FileFilter {
	
	final CrashUploader uploader;
	
	CrashLogFilter(final CrashUploader uploader){
		
		this.uploader = uploader;
	}

	@Override
	public boolean accept(File file) {

		return uploader.isCrashLog(file.getName());
	}
}
