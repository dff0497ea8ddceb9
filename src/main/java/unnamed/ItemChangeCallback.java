package unnamed;

/**
 * 饼图（PiegraphView）选中项改变回调
 */
public abstract class ItemChangeCallback {

    /**
     * @param itemIndex 选中项的索引
     * @param itemKey 选中项的颜色
     * @param itemValue 选中项的数值
     * @param rectX 选中扇区中心点 x
     * @param rectY 选中扇区中心点 y
     */
    public abstract void onItemChanged(int itemIndex, String itemKey, Double itemValue, float rectX, float rectY);
}
