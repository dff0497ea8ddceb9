/*
 * Holds state for HealthRecordIndexAdapter: two insertion-ordered maps, which start empty and keep
 * keys in the order they were put, and a patient name.
 */
package unnamed;

import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;

class HealthRecordCache {
	final HealthRecordIndexAdapter host;
	/**
	 * Records are keyed first by a string, then by an integer within that string.
	 */
	LinkedHashMap<String, LinkedHashMap<Integer, HealthRecordInfoBean>> recordsByTypeAndId;
	LinkedHashMap<String, ArrayList<HealthRecordInfoBean>> recordListsByKey;
	String patientName;

	HealthRecordCache(HealthRecordIndexAdapter healthRecordIndexAdapter) {
		host = healthRecordIndexAdapter;
		recordsByTypeAndId = new LinkedHashMap<String, LinkedHashMap<Integer, HealthRecordInfoBean>>();
		recordListsByKey = new LinkedHashMap<String, ArrayList<HealthRecordInfoBean>>();
	}
}
