/*
 * Uploads one crash log over FTP to a remote directory built as
 * /Android/<package>/<prd|debug>/<yyyy-MM-dd> and deletes the local file once the upload reports
 * success.
 */
package unnamed;

import android.content.Context;

import com.solrono.doctor.R;

import java.io.File;

public class FtpCrashReporter extends BaseCrashReporter{

	private Context context2 = null;
	
	public FtpCrashReporter(Context context) {
		
		super(context);
		this.context2 = context;
	}

	@Override
	public void sendReport(String fileDir, String fileName) {
		
		Logger.v("TAG", "sendCrashInfo fileDir="+fileDir+",fileName="+fileName);
		// 系统属性 crash.ftp.host / crash.ftp.port 可改指其他服务器
		String host = System.getProperty("crash.ftp.host", "203.0.113.10");
		String port = System.getProperty("crash.ftp.port", "21");
		String user = "crash_uploader";
		String pass = "FTP_PASSWORD";
		StringBuffer fileFullPath = new StringBuffer();
		fileFullPath.append("/").append("Android").append("/").append(context2.getPackageName());
		fileFullPath.append("/");
		// Only the string resource value "formal" selects "prd"; any other value selects "debug".
		if("formal".equals(context2.getResources().getString(R.string.publish_environment))){
			fileFullPath.append("prd");
		}else{
			fileFullPath.append("debug");
		}
		fileFullPath.append("/").append(StringUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));
		Logger.v("TAG", "sendCrashInfo remotePath="+fileFullPath.toString());
		// The file is deleted only when ftpUpload returns "1"; any other result leaves it in place
		// for CrashUploader to pick up on its next start.
		if("1".equals(FtpUploader.getInstance().ftpUpload(host, port, user, pass, fileFullPath.toString(), fileDir, fileName))){
			
			new File(fileDir, fileName).delete();
		}
	}

}
