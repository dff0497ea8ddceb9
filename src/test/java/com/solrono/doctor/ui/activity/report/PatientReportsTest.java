package com.solrono.doctor.ui.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.solrono.doctor.AppRunner;
import com.solrono.doctor.bean.consultation.PrivacyInfoResultBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ReplacementServer;
import unnamed.DoctorApi;

/** A patient's health records and reports, opened on PersonalTabActivity as the consultation, chat and privacy screens open it. */
@RunWith(RobolectricTestRunner.class)
public class PatientReportsTest {

	private static ReplacementServer server;

	@BeforeClass
	public static void startServer() {
		server = AppRunner.server();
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
