package com.solrono.doctor.ui.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.solrono.doctor.AppRunner;
import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.login.LoginActivity;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ReplacementServer;
import unnamed.DoctorApi;

/** A patient's health records and reports, opened on PersonalTabActivity as the consultation, chat and privacy screens open it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PatientReportsTest {

	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
	}

	/** Logs in on the login screen, then opens the patient's records as the consultation details do (or, with a date, the chat's privacy adapter). */
	private static PersonalTabActivity open(String userId, String authType, String date) {
		AppRunner.newProcess();
		Activity login = AppRunner.start(new Intent(AppRunner.app(), LoginActivity.class));
		((EditText) login.findViewById(R.id.login_username_edittext)).setText("linzy01");
		((EditText) login.findViewById(R.id.login_password_edittext)).setText("pass1234");
		login.findViewById(R.id.btn_login).performClick();
		assertTrue(AppRunner.waitFor(login::isFinishing, 10000));
		List<PrivacyInfoResultBean> answer = new ArrayList<PrivacyInfoResultBean>();
		DoctorApi.getInstance().getPrivacyInfo(null, answer::add, null, userId, authType);
		assertTrue(AppRunner.waitFor(() -> answer.size() == 1, 10000));
		Intent intent = new Intent(AppRunner.app(), PersonalTabActivity.class);
		intent.putExtra("id", userId);
		intent.putExtra("content", answer.get(0).data.get(0));
		if (date != null) {
			intent.putExtra("date", date);
		}
		return (PersonalTabActivity) AppRunner.start(intent);
	}

	@Test
	public void privacyFlagsEnableTheTabsAndTheFirstEnabledOneOpens() {
		PersonalTabActivity tabs = open("USR0002", "advisory", null);
		AppRunner.waitFor(() -> false, 1500);
		assertFalse(tabs.findViewById(R.id.rediobutton1).isEnabled() || tabs.findViewById(R.id.rediobutton2).isEnabled());
		assertTrue(tabs.findViewById(R.id.rediobutton3).isEnabled() && tabs.findViewById(R.id.rediobutton4).isEnabled());
		assertTrue(tabs.getCurrentActivity() instanceof AvgPulsePressureReportListActivity);
		tabs.findViewById(R.id.rediobutton4).performClick();
		assertTrue(tabs.getCurrentActivity() instanceof HealthRecordIndexActivity);
	}

	@Test
	public void privacySettingsAnswerThePatientsGrantsOfOneAuthType() {
		List<PrivacyInfoResultBean> answers = new ArrayList<PrivacyInfoResultBean>();
		DoctorApi.getInstance().getPrivacyInfo(null, answers::add, null, "USR0001", "circle");
		DoctorApi.getInstance().getPrivacyInfo(null, answers::add, null, "USR0003", "advisory");
		assertTrue(AppRunner.waitFor(() -> answers.size() == 2, 10000));
		PrivacyInfoResultBean circle = answers.get(0).data.isEmpty() ? answers.get(1) : answers.get(0);
		assertEquals(1, circle.data.size());
		assertEquals("circle", circle.data.get(0).authType);
		assertTrue(circle.data.get(0).detectionRecord && circle.data.get(0).healthRecord);
		assertFalse(circle.data.get(0).healthTrend || circle.data.get(0).healthReport);
		assertTrue((answers.get(0) == circle ? answers.get(1) : answers.get(0)).data.isEmpty());
	}
}
