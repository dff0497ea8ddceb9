package unnamed;

/**
 * 城市选择监听器
 */
public interface CascadePickerListener {
	/**
	 * 城市选中事件
	 * @param sToVisit 最终结果
	 * @param province 省份
	 * @param city 城市
	 * @param area 地区
	 */
	void onSelected(String sToVisit,String province, String city, String area);
}
