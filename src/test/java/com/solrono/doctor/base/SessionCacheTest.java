/*
 * Checks that a login survives a process restart and that a logout removes it. The test logs in
 * with a user, an organisation and a VoIP account, and waits until the database can load them
 * back. It then starts a new process and reads the session back. After a logout and another new
 * process, there is no current user, and the login id is an empty string rather than null.
 */
package com.solrono.doctor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.solrono.doctor.AppRunner;
import com.solrono.doctor.bean.VoipAccountResult.VoipAccount;
import com.solrono.doctor.bean.user.OrganizationBean;
import com.solrono.doctor.bean.user.UserInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DatabaseManager;

@RunWith(RobolectricTestRunner.class)
public class SessionCacheTest {

	@BeforeClass
	public static void startServer() {
		AppRunner.server();
	}

	@Test
	public void loginIsKeptAcrossRestartAndLogoutClearsIt() {
		AppRunner.newProcess();
		UserInfo user = new UserInfo();
		user.id = "DOC0101";
		user.name = "沈若川";
		OrganizationBean org = new OrganizationBean();
		org.id = "ORG0101";
		org.name = "青川社区卫生服务中心";
		VoipAccount voip = new VoipAccount();
		voip.voipAccount = "80010000000101";
		voip.voipPwd = "pw0101";

		DoctorApplication.login(user, org, voip);
		// Polls for up to 5 s instead of assuming both records are stored the moment login
		// returns.
		assertTrue(AppRunner.waitFor(() -> DatabaseManager.getInstance().loadUserInfo() != null
				&& DatabaseManager.getInstance().loadVoipAccount() != null, 5000));

		// The new process keeps only what was stored, so every value below must come back from the
		// database.
		AppRunner.newProcess();
		UserInfo back = DoctorApplication.getCurrentUser();
		assertEquals("DOC0101", back.id);
		assertEquals("沈若川", back.name);
		assertEquals("青川社区卫生服务中心", back.organization.name);
		assertEquals("80010000000101", DoctorApplication.getVoipAccount().voipAccount);
		assertEquals("DOC0101", DoctorApplication.getLoginUserId());

		DoctorApplication.logout();
		AppRunner.newProcess();
		assertNull(DoctorApplication.getCurrentUser());
		// After a logout, the login id is an empty string, not null.
		assertEquals("", DoctorApplication.getLoginUserId());
	}
}
