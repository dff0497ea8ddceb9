/*
 * Plain data holder for one action entry: its main and secondary text, visibility and enabled
 * flags, background and text colours, icon resource, click listener and checkable flag. Every
 * field is public and set directly by callers, and two state constants are provided alongside.
 */
package unnamed;

import android.view.View;

/*******************************************************************************************
 * 
 * 		行为条目
 * 
 ******************************************************************************************/

public class ActionItem {

	/**
	 * 行为状态
	 */
	public static final int STATE_NORMAL = 0;
	public static final int STATE_ACTIVE = 1;
	
	/**
	* 内容
	*/
	public String text;

	/**
	 * 辅助内容
	 */
	public String subText;

	/**
	 * 标识指定条目显示
	 */
	public boolean visible;

	/**
	 * 标识指定条目使用
	 */
	public boolean enabled;

	public int backgroundColor;
	public int textColor;
	
	public int iconRes;

	public View.OnClickListener clickListener = null;
	
	public boolean checkable = false;
}
