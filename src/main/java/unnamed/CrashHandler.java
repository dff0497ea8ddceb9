/*
 * Replaces the process-wide uncaught-exception handler. On a crash it writes device details and
 * the stack trace to a log file in crashDir, hands that file name to the ReportSender on a new
 * thread, then passes the crash to the handler installed before it or, if there was none, kills
 * the process. init must run before a crash so that context, reporter and crashDir are set;
 * BaseCrashReporter does this. deviceInfo is a field, so entries gathered for a crash overwrite
 * those of the same key.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class CrashHandler implements Thread.UncaughtExceptionHandler { 
    private static CrashHandler instance = null;  
    //系统默认的UncaughtException处理类  
    private Thread.UncaughtExceptionHandler defaultHandler;  
    //程序的Context对象  
    private Context context;  
    //用来存储设备信息  
    private Map<String, String> deviceInfo  = new HashMap<String, String>();  
  
    private DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
    ReportSender reporter = null;
    String crashDir = null;
      
    /**
     * CrashHandler 为单例模式
     */
    private CrashHandler(){  
    }  
      
    /**
     * 获取CrashHandler实例 
     */
    public static CrashHandler getInstance(){
    	
        // Created on the first call; later calls return the same object.
        if(instance == null) 
        	instance = new CrashHandler();  
        return instance;
    } 	
      
    public void init(Context context, ReportSender reporter, String crashDir){
    	
    	this.context = context;
    	this.reporter = reporter;
    	this.crashDir = crashDir;
        // The previous default is read before this object replaces it, so uncaughtException can
        // chain to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();  
        Thread.setDefaultUncaughtExceptionHandler(this);  
    } 
    
    /** 
     * 当发生Uncaught异常的时候调用 
     */
    @Override  
    public void uncaughtException(Thread thread, Throwable ex) {
    	
    	Logger.v("TAG", "uncaughtException");
    	// The returned value is the log file name (or null), not the text; CrashSendTask passes it
    	// to ReportSender.send as the file name.
    	String crashInfo = collectCrashInfo(ex);
    	if(reporter!=null)
    		new Thread(new CrashSendTask(this, crashInfo)).start();
    	
        // Delegating lets the earlier handler do its own crash handling; with none, the process is
        // killed and exit status 1 is reported.
        if (defaultHandler != null) { 
            defaultHandler.uncaughtException(thread, ex);  
        }else{  
        	
            android.os.Process.killProcess(android.os.Process.myPid());  
            System.exit(1);  
        }  
    }  
    
    /** 
     * 收集异常信息
     */
    private String collectCrashInfo(Throwable ex){
    	
    	String fileName = null;
    	if (ex == null) {
    		
    		fileName = null;
    	}else{

    		collectDeviceInfo(context);
    		fileName = saveCrashInfoToFile(ex);
    	}
        return fileName;
    }
      
    /** 
     * 收集设备信息 
     */
    private void collectDeviceInfo(Context context){  
    	
        try {  
            PackageManager pm = context.getPackageManager();  
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);  
            if (pi != null) {  
            	
                // A null versionName is stored as the text "null".
                String versionName = pi.versionName == null ? "null" : pi.versionName;  
                String versionCode = pi.versionCode + "";  
                deviceInfo.put("versionName", versionName);  
                deviceInfo.put("versionCode", versionCode);  
            }  
        } catch (PackageManager.NameNotFoundException e) {  
            e.printStackTrace();  
        }  
        
        // Every declared field of Build is read with get(null); a read that throws, or a null
        // value whose toString throws, is caught per field, so the remaining fields are still
        // collected.
        Field[] fields = Build.class.getDeclaredFields();  
        for (Field field : fields){  
        	
            try {  
                field.setAccessible(true);  
                deviceInfo.put(field.getName(), field.get(null).toString());  
                Logger.v("TAG", field.getName() + " : " + field.get(null));  
            } catch (Exception e) {  
            	e.printStackTrace();
            }  
        }  
    }  
    
    /** 
     * 保存错误信息到文件中 
     * @return 返回文件名称,便于将文件传送到服务器  
     */
    private String saveCrashInfoToFile(Throwable ex){
    	
    	Logger.v("TAG", "saveCrashInfo2File");

    	StringBuffer sb = new StringBuffer();
        // Lines are "key=value" in HashMap iteration order, which is unspecified.
        for (Map.Entry<String, String> entry : deviceInfo.entrySet()) {  
            sb.append(entry.getKey() + "=" + entry.getValue() + "\n");  
        }  
          
        StringWriter writer = new StringWriter();  
        PrintWriter printWriter = new PrintWriter(writer);  
        ex.printStackTrace(printWriter);  
        Throwable cause = ex.getCause();  
        
        // Each cause in the chain is also printed on its own after the top-level trace.
        while (cause != null) {
        	
            cause.printStackTrace(printWriter);  
            cause = cause.getCause();  
        }  
        
        printWriter.close();  
        String result = writer.toString();  
        sb.append(result);
        
        String fileName = null;
        try {
        	
	        PackageManager pm = context.getPackageManager();  
	        PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);  
	        String date = dateFormat.format(new Date());  
            // The name has the form "crash-<package>_v<versionName>_<yyyyMMddHHmmss>.log", which
            // CrashUploader.isCrashLog accepts because it starts with "crash" and ends with
            // ".log".
            fileName = "crash-" + context.getPackageName() + "_v" + pi.versionName + "_" + date + ".log";  
            
            File dir = new File(crashDir);
            if (!dir.exists()) {
            	
                dir.mkdirs();  
            }  
            // crashDir must end with a separator because the name is appended to it directly.
            FileOutputStream fos = new FileOutputStream(crashDir + fileName);
            try {
                // getBytes encodes with the platform default charset.
                fos.write(sb.toString().getBytes());
            } finally {
                fos.close();
            }
        } catch (Exception e) {  
        	e.printStackTrace();
        }  
        // If getPackageInfo throws, the name stays null; a failure after the name is built still
        // returns it, whether or not the file was written.
        return fileName;
    } 
}
