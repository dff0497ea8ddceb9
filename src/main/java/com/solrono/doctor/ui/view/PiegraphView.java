package com.solrono.doctor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ItemChangeCallback;

/**
 * 饼形统计图：各项按数值画扇区，选中项向外突出；点击扇区选中该项并回调 ItemChangeCallback
 */
public class PiegraphView extends View {

    private static final int DEFAULT_COLOR = Color.rgb(0xe0, 0xe0, 0xe0);

    private String[] itemColors = null;   // 各项颜色 "#rrggbb"
    private Double[] itemsValues = null;  // 各项数值
    private int selectedItem = -1;        // 选中项
    private boolean touchEnabled = true;  // 是否可点击选择
    private float startAngle = 90;        // 第一项的起始角度（底部）

    private ItemChangeCallback itemSelectedListener = null;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF oval = new RectF();

    public PiegraphView(Context context) {
        super(context);
    }

    public PiegraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PiegraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setitemColors(String[] colors) {
        this.itemColors = colors;
        invalidate();
    }

    public void setitemsValues(Double[] values) {
        this.itemsValues = values;
        invalidate();
    }

    public void setItemSelectedListener(ItemChangeCallback listener) {
        this.itemSelectedListener = listener;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    /**
     * 设置选中项，不回调
     */
    public void setSelectedItem(int index, boolean anim) {
        selectedItem = index;
        invalidate();
    }

    /**
     * 选中某项并回调选中项改变
     */
    public void selectItem(int index, boolean anim) {
        setSelectedItem(index, anim);
        if (itemSelectedListener != null && itemsValues != null && index >= 0 && index < itemsValues.length) {
            float[] center = sliceCenter(index);
            itemSelectedListener.onItemChanged(index, itemColors == null || index >= itemColors.length ? null : itemColors[index],
                    itemsValues[index], center[0], center[1]);
        }
    }

    private double total() {
        double total = 0;
        if (itemsValues != null) {
            for (Double value : itemsValues) {
                total += value == null ? 0 : value;
            }
        }
        return total;
    }

    private float radius() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f * 0.9f;
    }

    /** 扇区的起始角度和扫过角度 */
    private float[] sliceAngles(int index) {
        double total = total();
        float angle = startAngle;
        for (int i = 0; i < index; i++) {
            angle += (float) (360 * value(i) / total);
        }
        return new float[] { angle, (float) (360 * value(index) / total) };
    }

    private double value(int i) {
        return itemsValues[i] == null ? 0 : itemsValues[i];
    }

    private float[] sliceCenter(int index) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        if (total() <= 0) {
            return new float[] { cx, cy };
        }
        float[] angles = sliceAngles(index);
        double middle = Math.toRadians(angles[0] + angles[1] / 2);
        float r = radius() / 2;
        return new float[] { cx + (float) (r * Math.cos(middle)), cy + (float) (r * Math.sin(middle)) };
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float r = radius();
        double total = total();
        paint.setStyle(Paint.Style.FILL);
        if (total <= 0) {
            paint.setColor(DEFAULT_COLOR);
            canvas.drawCircle(cx, cy, r, paint);
            return;
        }
        for (int i = 0; i < itemsValues.length; i++) {
            float[] angles = sliceAngles(i);
            if (angles[1] <= 0) {
                continue;
            }
            float dx = 0, dy = 0;
            // 选中项沿扇区中线向外突出
            if (i == selectedItem) {
                double middle = Math.toRadians(angles[0] + angles[1] / 2);
                dx = (float) (r * 0.08f * Math.cos(middle));
                dy = (float) (r * 0.08f * Math.sin(middle));
            }
            paint.setColor(itemColors != null && i < itemColors.length ? Color.parseColor(itemColors[i]) : DEFAULT_COLOR);
            oval.set(cx - r + dx, cy - r + dy, cx + r + dx, cy + r + dy);
            canvas.drawArc(oval, angles[0], angles[1], true, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || itemsValues == null || total() <= 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
            if (Math.sqrt(dx * dx + dy * dy) <= radius()) {
                float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
                for (int i = 0; i < itemsValues.length; i++) {
                    float[] angles = sliceAngles(i);
                    float offset = ((angle - angles[0]) % 360 + 360) % 360;
                    if (angles[1] > 0 && offset < angles[1]) {
                        selectItem(i, true);
                        break;
                    }
                }
            }
        }
        return true;
    }
}
