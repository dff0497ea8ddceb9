/*
 * List entry for record rows. It extends the base item with its own checked flag and month-header
 * flag, kept separate from the inherited selected flag and type constants, and holds the record it
 * displays.
 */
package unnamed;

import com.solrono.doctor.bean.wallet.MentionCashRecordBean;

public class MentionCashRecordItem extends BaseMessageItem {
	
	/**
	 * 用于表示是否选中
	 */
	public boolean checked = false;
	
	/**
	 * 是否为月份标题条目
	 */
	public boolean isHead = false;
	
	/**
	 * 用于显示的提现记录
	 */
	public MentionCashRecordBean record;
}
