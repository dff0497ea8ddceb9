/*
 * Runnable started by CrashHandler that sends one saved crash file, named by crashInfo, from the
 * handler's crashDir through its reporter.
 */
package unnamed;

class CrashSendTask implements Runnable {

	final CrashHandler crashHandler;
	final String crashInfo;

	CrashSendTask(final CrashHandler crashHandler, String crashInfo) {
		this.crashHandler = crashHandler;
		this.crashInfo = crashInfo;
	}

	@Override
	public void run() {
		crashHandler.reporter.send(crashHandler.crashDir, crashInfo);
	}
}
