package unnamed;

/**
 * 标签选中事件监听器
 * 
 */
public interface TagSelectedListener {
	/**
	 * 被选中时触发该事件
	 * @param pos 选中标签位置
	 */
	void onTagSelected(int pos);

}
