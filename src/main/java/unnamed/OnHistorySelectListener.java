/*
 * Single-method callback interface that passes the chosen history keyword to its implementer.
 */
package unnamed;

/**
 * 搜索历史弹窗中选中一条历史关键字时回调
 */
public interface OnHistorySelectListener {
    void onSelected(String keyword);
}
