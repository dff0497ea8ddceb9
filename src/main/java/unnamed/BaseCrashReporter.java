/*
 * Base crash reporter that, given a non-null Context, picks a crash-log directory, installs
 * CrashHandler as the default uncaught-exception handler and starts CrashUploader on that
 * directory. Subclasses supply sendReport, which send calls only while a network is available.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;

public abstract class BaseCrashReporter implements ReportSender {

	protected static final String defaultCrashDir = Environment.getExternalStorageDirectory().getAbsolutePath()+"/crash/";
	private String crashDir = defaultCrashDir;
	private Context context = null;
	
	public BaseCrashReporter(Context context){
		if(context!=null){
			this.context = context;
			Logger.v("TAG", "context.getFilesDir()="+context.getFilesDir());
			// Mounted external storage gives "<external>/<package>/crash/", otherwise
			// "<filesDir>/crash/"; the trailing slash matters because CrashHandler appends file
			// names directly.
			crashDir = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ? Environment.getExternalStorageDirectory()+"/"+context.getPackageName()+"/crash/":context.getFilesDir()+"/crash/";
			CrashHandler.getInstance().init(context, this, crashDir);
			CrashUploader.getInstance().start(this, crashDir, 3);
		}
	}
	
	@Override
	public void send(String fileDir, String fileName) {
		if(NetworkUtil.isNetworkAvailable(context))
			sendReport(fileDir, fileName);
	}
	
	public abstract void sendReport(String fileDir, String fileName);

	public Context getContext() {
		return context;
	}

}
