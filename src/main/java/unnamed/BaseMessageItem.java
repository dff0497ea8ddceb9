/*
 * Base list entry that holds a title and a selected flag, with constants that tell normal rows
 * from head rows.
 */
package unnamed;

public class BaseMessageItem {
	
	/**
	 * 标题
	 */
	public String title;
	
	/**
	 * 一般条目
	 */
	public static final int TYPE_NORMAL = 0;
	
	/**
	 * 标题条目
	 */
	public static final int TYPE_HEAD = 1;
	
	/**
	 * 是否选中
	 */
	public boolean selected;
}
