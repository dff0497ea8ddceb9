/*
 * Draws its own text, set through setContent, with a private Paint and breaks it into lines by
 * adding up per-character widths against the available width. onMeasure stores the usable width in
 * lineMaxWidth and calls computeContentHeight to count lines for the height. onDraw then wraps the
 * text again by the same rule and draws it line by line. lineMaxWidth and contentHeight are
 * static, so all instances write the same two fields.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Vector;

import com.solrono.doctor.R;

public class CYTextView extends TextView {
    /**
     * 所画的文本内容
     */
    private String text = "";

    /**
     * 画笔对象
     */
    private Paint paint = null;

    /**
     * 行距
     */
    private float lineSpacing = 0;

    /**
     * 内容高度
     */
    public static int contentHeight;
    
    /**
     * 每行最大的宽度
     */
    public static int lineMaxWidth;
    /**
     * 尺寸是否可以改变
     */
    private boolean sizeCanChange = false;
    /**
     * 初始的字体大小
     */
    private float textSize = 0f;
    /**
     * 当前字体大小
     */
    private float currentTextSize = 0f;

    public CYTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by index: 1 is the text size (default 20), 2 the color, and 3 the
        // line spacing (default 6). Index 0 is read through getColor as a plain int and picks the
        // typeface.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CYTextView);
        float size = typedArray.getDimension(1, 20);
        int color = typedArray.getColor(2, 0xaa000000);
        float spacing = typedArray.getDimension(3, 6);
        int family = typedArray.getColor(0, 0);
        typedArray.recycle();
        lineSpacing = spacing;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        textSize = size;
        currentTextSize = textSize;
        paint.setTextSize(currentTextSize);
        switch (family) {
        case 0:
            paint.setTypeface(Typeface.DEFAULT);
            break;
        case 1:
            paint.setTypeface(Typeface.SANS_SERIF);
            break;
        case 2:
            paint.setTypeface(Typeface.SERIF);
            break;
        case 3:
            paint.setTypeface(Typeface.MONOSPACE);
            break;
        default:
            paint.setTypeface(Typeface.DEFAULT);
            break;
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw still draws whatever TextView holds from setText; the text drawn below
        // comes only from setContent.
        super.onDraw(canvas);
        // lineMaxWidth and contentHeight are static, so all instances share them; the width is
        // taken again from this view's own measured width. Drawing waits until a measure has
        // made the width positive.
        lineMaxWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        if (lineMaxWidth > 0) {
            // 第几行
            int line = 0;
            // 保存行的数组
            Vector<String> y = new Vector<String>();
            // The line pitch is the glyph height from top to descent, rounded up, plus lineSpacing
            // cut to an int. orlHeight is the same height without spacing and sets the first
            // baseline.
            Paint.FontMetrics fm = paint.getFontMetrics();
            // 获取行高,加上行间距
            int lineHeight = (int) Math.ceil(fm.descent - fm.top) + (int) lineSpacing;
            // 原行高
            int orlHeight = (int) Math.ceil(fm.descent - fm.top);
            // 行宽
            int width = 0;
            // 起始字符位置
            int start = 0;
            // 获取文本行数
            int len = 0;
            // Example with lineMaxWidth 30, every character 10 px wide and text "abcd": widths run
            // 10, 20, 30, then 40 at d. 40 exceeds 30 and d's own width, so "abc" is emitted,
            // start moves to d, and i-- revisits d, which as the last character forms its own
            // line. A character wider than the line stays alone on its line because width >
            // charWidth is false for it.
            for (int i = 0; i < text.length(); i++) {
                // 迭代字符
                char temp = text.charAt(i);
                // 获取字符宽度
                float[] widths = new float[1];
                String str = String.valueOf(temp);
                paint.getTextWidths(str, widths);
                // 遇到换行符时结束当前行
                if (temp == '\n') {
                    // A newline ends the line without being part of it, and a newline at the very
                    // end adds no empty line after it.
                    len++;
                    width = 0;
                    // 加入选择集
                    y.addElement(text.substring(start, i));
                    start = i + 1;
                } else {
                    int charWidth = (int) Math.ceil(widths[0]);
                    // 累计宽度
                    width = width + charWidth;
                    // 获取行宽，如果大于屏幕宽度则换行（行首字符不换行）
                    if (width > lineMaxWidth && width > charWidth) {
                        y.addElement(text.substring(start, i));
                        len++;
                        start = i;
                        width = 0;
                        i--;
                    } else if (i == (text.length() - 1)) {
                        // 最后一行没达到换行宽度的处理
                        len++;
                        y.addElement(text.substring(start, text.length()));
                    }
                }
            }
            // Only the len collected lines are drawn, so empty text draws nothing. This height
            // leaves out padding, unlike computeContentHeight.
            contentHeight = len * lineHeight + 2;
            for (int i = 0; i < len; i++) {
                // 每行向下移动
                canvas.drawText(y.elementAt(i), getPaddingLeft() + 2, getPaddingTop() + orlHeight + lineHeight
                        * line, paint);
                line++;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // lineMaxWidth must be set before measureHeight, because computeContentHeight wraps
        // against it.
        int width = this.measureWidth(widthMeasureSpec);
        lineMaxWidth = width - getPaddingLeft() - getPaddingRight();
        int height = measureHeight(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private int measureHeight(int measureSpec) {
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        computeContentHeight();
        int result = specSize;
        // Content height decides the result only for UNSPECIFIED; EXACTLY and AT_MOST both take
        // the full offered size.
        switch (specModel) {
        case MeasureSpec.EXACTLY:
            result = specSize;
            break;
        case MeasureSpec.AT_MOST:
            result = specSize;
            break;
        case MeasureSpec.UNSPECIFIED:
            result = contentHeight;
            break;
        }
        return result;
    }
    private void computeContentHeight(){
        contentHeight = 0;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // 获取行高,加上行间距
        int lineHeight = (int) Math.ceil(fm.descent - fm.top) + (int) lineSpacing;

        // 行宽
        int width = 0;
        // 获取文本行数
        int len = 0;
        // Uses the same wrapping rule as onDraw but only counts lines. If lineMaxWidth is zero or
        // less, every character after the first on a line forces a break, so each character with
        // positive width counts as its own line.
        for (int i = 0; i < text.length(); i++) {
            // 迭代字符
            char temp = text.charAt(i);
            // 获取字符宽度
            float[] widths = new float[1];
            String str = String.valueOf(temp);
            paint.getTextWidths(str, widths);
            // 遇到换行符时结束当前行
            if (temp == '\n') {
                len++;
                int start = i + 1;
                width = 0;
            } else {
                int charWidth = (int) Math.ceil(widths[0]);
                // 累计宽度
                width = width + charWidth;
                // 获取行宽，如果大于屏幕宽度则换行（行首字符不换行）
                if (width > lineMaxWidth && width > charWidth) {
                    len++;
                    width = 0;
                    i--;
                } else if (i == (text.length() - 1)) {
                    // 最后一行没达到换行宽度的处理
                    len++;
                }
            }
        }
        // Example: 3 lines at a pitch of 26 with 8 px padding on top and bottom gives 3 * 26 + 2 +
        // 8 + 8 = 96.
        contentHeight = len * lineHeight + 2 + getPaddingBottom() + getPaddingTop();
    }

    private int measureWidth(int measureSpec) {
        int specModel = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        // 500 is the width used when the parent sets no limit.
        int result = 500;
        switch (specModel) {
        case MeasureSpec.EXACTLY:
            result = specSize;
            break;
        case MeasureSpec.AT_MOST:
            result = specSize;
            break;
        case MeasureSpec.UNSPECIFIED:
            result = result;
            break;
        }
        return result;
    }

    /**
     * A null argument would make the later text.length() calls throw. requestLayout is needed
     * because the line count, and so the height, depends on the text.
     */
    public void setContent(String t) {
        text = t;
        this.requestLayout();
        invalidate();
    }

    /**
     * 设置是否字体可变
     * 
     * @param b
     */
    public void setSizeCanChange(boolean b) {
        // Only stores the flag and reapplies currentTextSize, which nothing here changes after
        // construction.
        sizeCanChange = b;
        paint.setTextSize(currentTextSize);
    }
}
