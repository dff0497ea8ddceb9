/*
 * Maps exam item names, read from string resources, to numeric item ids and to positions in a
 * fixed list of twelve items. The static initializer first fills EXAM_ITEM_IDS_BY_NAME with 26
 * name-to-id entries, then builds EXAM_ITEM_NAMES and the parallel EXAM_ITEM_CODES array, whose
 * index i belongs to the same item. Each name comes from DoctorApplication's context, so that
 * context must be available when the class first loads. getItemId refills an empty map;
 * getItemIndex and indexOfItemName scan the arrays and return 0 when nothing matches.
 */
package unnamed;

import android.content.Context;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;

import java.util.HashMap;
import java.util.Map;

public class ExamItemMap {
	/**
	 * Twelve display names in list order; EXAM_ITEM_CODES holds each one's id at the same index.
	 */
	public static String[] EXAM_ITEM_NAMES;
	public static int[] EXAM_ITEM_CODES;
	// 获取检查项的ID
	public static Map<String, Integer> EXAM_ITEM_IDS_BY_NAME;
	
	
	static {
		// The map is filled before the arrays are built. Both steps need
		// DoctorApplication.getContextInstance() to return a usable context when the class loads.
		initNameIdMap();
		EXAM_ITEM_NAMES = new String[] {
				DoctorApplication.getContextInstance().getString(R.string.xm_blood_pluse),
				DoctorApplication.getContextInstance().getString(R.string.xm_xmzs),
				DoctorApplication.getContextInstance().getString(R.string.xm_ml),
				DoctorApplication.getContextInstance().getString(R.string.xm_xjhyl),
				DoctorApplication.getContextInstance().getString(R.string.xm_zssxy),
				DoctorApplication.getContextInstance().getString(R.string.xm_xnmgxl),
				DoctorApplication.getContextInstance().getString(R.string.xm_wzdmsyx),
				DoctorApplication.getContextInstance().getString(R.string.xm_pjdmy),
				DoctorApplication.getContextInstance().getString(R.string.xm_zwzzl),
				DoctorApplication.getContextInstance().getString(R.string.xm_zssyx),
				DoctorApplication.getContextInstance().getString(R.string.xm_mlzs),
				DoctorApplication.getContextInstance().getString(R.string.xm_xjssl)};
		// Parallel to EXAM_ITEM_NAMES: index 0 is the name with id 26 and index 2 the one with id
		// 1. Changing one array means changing the other array and the map to match.
		EXAM_ITEM_CODES = new int[] { 26, 27, 1, 11, 12, 13, 15, 17, 19, 2,
				25, 4 };
	}
	private static void initNameIdMap() {
		// The map is created once and cleared on every call, so a repeat call rebuilds all entries
		// from the current resource strings.
		if (EXAM_ITEM_IDS_BY_NAME==null) {
			EXAM_ITEM_IDS_BY_NAME = new HashMap<String , Integer>();
		}
		Context mContext =DoctorApplication.getContextInstance();
		EXAM_ITEM_IDS_BY_NAME.clear();
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_ml), 1);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_zssyx), 2);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_xjssl), 4);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_xjhyl), 11);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_zssxy), 12);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_xnmgxl), 13);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_wzdmsyx), 15);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_pjdmy), 17);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_zwzzl), 19);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_mlzs), 25);		
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_blood_pluse), 26);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_xmzs), 27);
		
		// These fourteen ids have names but no place in the twelve-item arrays, so getItemIndex
		// returns 0 for them.
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_xsmrl), 3);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_xssjjq), 5);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_sxfs), 6);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_mbxl), 7);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_xscl), 8);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_xzzs), 9);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_xsmxl), 10);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_pjmy), 16);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_zssxzl), 18);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_xynzzl), 20);	
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_dmxrl), 21);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_xrlzs), 22);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_pjxhsj), 23);
		EXAM_ITEM_IDS_BY_NAME.put(mContext.getString(R.string.xm_zhfsxs), 24);
		
	}
	
	public static int getItemId(String name) {
        if (EXAM_ITEM_IDS_BY_NAME == null || EXAM_ITEM_IDS_BY_NAME.size()<=0) {
            initNameIdMap();
        }
		// An unknown name gives null from get, and intValue then throws NullPointerException.
		return EXAM_ITEM_IDS_BY_NAME.get(name).intValue();
	}

	public static int getItemIndex(int itemId) {
		// Zero, negative and unlisted ids, such as 3, return 0, the same index as the first item.
		if (itemId>0) {
			for (int i=0; i<EXAM_ITEM_CODES.length; i++) {
				if (EXAM_ITEM_CODES[i]==itemId) return i;
			}
		}
		return 0;
	}
	
	public static int indexOfItemName(String name) {
		// name=="" compares references, so another empty string is not caught here; it matches no
		// name in the loop and still ends at 0.
		if (name==null || name=="") return 0;
		for (int i=0; i<EXAM_ITEM_NAMES.length; i++) {
			if (EXAM_ITEM_NAMES[i].equals(name)) return i;
		}
		
		// The xm_shrink_pluse and xm_diastole_pluse names are not in the list but map to index 1,
		// the entry with id 27.
		if (DoctorApplication.getContextInstance().getString(R.string.xm_shrink_pluse).equals(name) 
				|| DoctorApplication.getContextInstance().getString(R.string.xm_diastole_pluse).equals(name)) return 1;
		
		return 0;
	}
}
