/*
 * Singleton that uploads leftover crash logs. start records the reporter and directory and creates
 * a fixed thread pool. Only when the reporter has a Context and Wi-Fi is connected, it submits one
 * UploadTask per crash log found, then shuts the pool down so queued uploads finish but no new
 * ones are accepted.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CrashUploader {

	private static CrashUploader instance = null;
	private ExecutorService executor = null;
	BaseCrashReporter crashReporter = null;
	private String logDir = null;
	
	private CrashUploader(){
		
	}
	
	public static CrashUploader getInstance(){
		
		if(instance==null)
			instance = new CrashUploader();
		return instance;
	}
	
	public void init(BaseCrashReporter crashReporter){
		
		initWithDir(crashReporter, BaseCrashReporter.defaultCrashDir);
	}
	
	public void initWithDir(BaseCrashReporter crashReporter, String logDir){
		
		// The pool size defaults to 3.
		start(crashReporter, logDir, 3);
	}
	
	public void start(BaseCrashReporter crashReporter, String logDir, int poolSize){
		
		this.crashReporter = crashReporter;
		this.logDir = logDir;
		// Each start call creates a new pool and replaces the reference to any earlier one.
		executor = Executors.newFixedThreadPool(poolSize);
		try{
			
			if(this.crashReporter.getContext()!=null&&NetworkUtil.isWifiConnected(this.crashReporter.getContext()))	//wifi状态下上传
				uploadCrashLogs();
		}catch(Exception e){
			
			e.printStackTrace();
		}
	}
	
	private void uploadCrashLogs(){

		Logger.v("TAG", "uploadCrashInfo mCrashLogDir="+logDir);	
		//列举路径中文件列表
		if(!StringUtils.isEmpty(logDir)){
			
	        File dir = new File(logDir);
	        if(dir.isDirectory()){
	        	
	        	// listFiles can return null on an I/O error; the resulting exception reaches the
	        	// catch in start.
	        	File[] files = dir.listFiles();
	        	for (int i = 0; i < files.length; i++) {
	        		
	        		File file = files[i];
	        		if(isCrashLog(file.getName()))
	        			executor.submit(new UploadTask(this, file));
	        	}
	        }
	        executor.shutdown();
		}
	}
	
	/**
	 * Names must start with "crash" and end with ".log": "crash-a.log" gives true, while
	 * "crash.txt" and null give false.
	 */
	boolean isCrashLog(String fileName){
		
    	if(StringUtils.isEmpty(fileName))
    		return false;
    	else if(fileName.startsWith("crash")&&fileName.endsWith(".log"))
    		return true;
    	else
    		return false;
	}
	
    private void findCrashLogs(String logDir){
    	
		//列举路径中文件列表
		if(StringUtils.isEmpty(logDir))
			return;
        File dir = new File(logDir);
        File[] files = dir.listFiles(new CrashLogFilter(this));
        if(files!=null)
	        for (int i = 0; i < files.length; i++) {
	        	
				File file = files[i];
	        }
    }
}
