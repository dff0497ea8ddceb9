/*
 * Checks the crash path from end to end: a crash in one start is written to a log file, and the
 * next start on Wi-Fi sends that log by FTP and deletes it. The test stands in for the process's
 * default handler, starts the app offline, and crashes a separate thread. It then checks that the
 * crash was passed on and that one log exists. Next it starts a local FTP server, switches the
 * network to Wi-Fi, starts the app again, and checks that exactly one file holding the crash
 * arrived.
 */
package com.solrono.doctor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.solrono.doctor.AppRunner;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@RunWith(RobolectricTestRunner.class)
public class CrashUploadTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void crashLogIsWrittenThenSentAtNextStartOnWifi() throws Exception {
		DoctorApplication app = (DoctorApplication) AppRunner.app();
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// the process's own last-resort handler, which the crash handler hands the crash on to
		AtomicReference<Throwable> passedOn = new AtomicReference<Throwable>();
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> passedOn.set(e));

		// a start while offline, then a crash
		shadowOf(cm).setActiveNetworkInfo(null);
		app.onCreate();
		// The throw happens on its own thread so that it reaches the uncaught-exception path
		// instead of failing the test method.
		Thread crashing = new Thread(() -> {
			throw new IllegalStateException("boom");
		});
		crashing.start();
		crashing.join();
		assertEquals("boom", passedOn.get().getMessage());
		// Looks in the same place the crash logs are kept: under the package's folder on external
		// storage when it is mounted, otherwise under the app's files folder.
		File crashDir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
				? new File(Environment.getExternalStorageDirectory(), app.getPackageName() + "/crash") : new File(app.getFilesDir(), "crash");
		List<File> logs = crashLogs(crashDir);
		assertEquals(1, logs.size());
		assertTrue(new String(Files.readAllBytes(logs.get(0).toPath()), "UTF-8").contains("boom"));

		// the next start, on Wi-Fi, sends the leftover log and deletes it
		File ftpHome = folder.newFolder("ftp");
		FtpServer ftp = ftpServer(ftpHome);
		try {
			shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
					ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
			app.onCreate();
			// The upload runs off the test thread, so the test polls for up to 10 s until no log
			// is left.
			assertTrue(AppRunner.waitFor(() -> crashLogs(crashDir).isEmpty(), 10000));
			try (Stream<Path> sent = Files.walk(ftpHome.toPath())) {
				List<Path> files = sent.filter(Files::isRegularFile).collect(Collectors.toList());
				assertEquals(1, files.size());
				assertTrue(files.get(0).toString().contains("Android/" + app.getPackageName() + "/debug/"));
				assertTrue(new String(Files.readAllBytes(files.get(0)), "UTF-8").contains("boom"));
			}
		} finally {
			ftp.stop();
		}
	}

	/**
	 * listFiles returns null when the folder does not exist yet, which counts as no logs. Only
	 * names of the form crash*.log are counted.
	 */
	private static List<File> crashLogs(File dir) {
		File[] files = dir.listFiles((d, name) -> name.startsWith("crash") && name.endsWith(".log"));
		return files == null ? Collections.<File>emptyList() : java.util.Arrays.asList(files);
	}

	private static FtpServer ftpServer(File home) throws Exception {
		int port;
		// Binding to port 0 lets the system choose a free port, which is read and released before
		// the FTP listener binds to it.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		FtpServerFactory factory = new FtpServerFactory();
		ListenerFactory listener = new ListenerFactory();
		listener.setServerAddress("127.0.0.1");
		listener.setPort(port);
		factory.addListener("default", listener.createListener());
		BaseUser user = new BaseUser();
		user.setName("crash_uploader");
		user.setPassword("FTP_PASSWORD");
		user.setHomeDirectory(home.getAbsolutePath());
		// The single user gets write permission, and its home is the temporary folder, so any
		// uploaded file lands under ftpHome.
		user.setAuthorities(Collections.singletonList(new WritePermission()));
		factory.getUserManager().save(user);
		FtpServer server = factory.createServer();
		server.start();
		// The host and port are published as system properties, and the second start reads them to
		// find this server.
		System.setProperty("crash.ftp.host", "127.0.0.1");
		System.setProperty("crash.ftp.port", String.valueOf(port));
		return server;
	}
}
