/*
 * Mutable row model for HealthRecordIndexAdapter: type is TYPE_SECTION (1) or TYPE_ITEM (0), with
 * title, selection flag, record and image URL.
 */
package unnamed;

import com.solrono.doctor.bean.healthrecord.HealthRecordInfoBean;

public class HealthRecordEntry {
	public final static int TYPE_SECTION = 1;
	public final static int TYPE_ITEM = 0;
	public String title;
	public int type;
	public boolean selected;
	public HealthRecordInfoBean record;
	public String imageUrl;
	final HealthRecordIndexAdapter host;
	
	public HealthRecordEntry(HealthRecordIndexAdapter healthRecordIndexAdapter) {
		host = healthRecordIndexAdapter;
	}
}
