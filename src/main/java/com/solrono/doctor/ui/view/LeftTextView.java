/*
 * Vertical axis strip for a chart: draws right-aligned scale labels against its right edge and a
 * grey axis line along that edge. The first label is pinned at the top margin and the last at the
 * bottom margin; those between are placed by value using scaleFactor, which onDraw recomputes from
 * the measured height and the range given to setValueRange. Labels appear only once setScale has
 * supplied at least six, and setValueRange does not redraw by itself.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.util.AttributeSet;
import android.view.View;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;

public class LeftTextView extends View {

	// 画笔
	private Paint textPaint = new Paint();
	// View高度
	private int viewHeight = 0;
	private int viewWidth = 0;
	// 控件上下间距
	private float textMargin = 0f;
	// 最大值
	private float maxValue = 0;
	// 缩小因子:刻度线数字最大数值间距/(最大值－最小值)
	private float scaleFactor = 1;
	// 最小值
	private float minValue = 0;

	// 刻度数字
	private String[] scaleLabels;

	private Context context;

	public LeftTextView(Context context) {
		super(context);
		this.context = context;
		initPaint();
	}

	/**
	 * 
	 * 构造方法是父类继承的构造方法
	 * 
	 */
	public LeftTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaint();
	}

	public LeftTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initPaint();
	}

	/**
	 * 初始化所有参数
	 */
	private void initPaint() {
		// The margin is cut to whole pixels: 20 dp, e.g. 40 px at density 2.
		textMargin = (int) (20 * DoctorApplication.getDisplayMetrics().density);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(14 * DoctorApplication.getDisplayMetrics().scaledDensity);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextAlign(Align.RIGHT);
		setBackgroundColor(Color.WHITE);
		invalidate();
	}

	/**
	 * 设置坐标系的最大值和最小值
	 */
	public void setValueRange(float max, float min) {
		this.maxValue = max;
		this.minValue = min;
	}

	/**
	 * 设置刻度
	 */
	public void setScale(String[] labels) {
		this.scaleLabels = labels;
		invalidate();
	}

	/**
	 * 旋转角度写字
	 */
	private void drawRotatedText(Canvas c, String text, float x, float y,
			Paint p, float angle) {
		// 判断是否有翻转角度
		if (angle != 0) {
			c.rotate(angle, x, y);
		}
		// 绘制文本
		c.drawText(text, x, y, p);
		// Rotates back around the same point so later drawing is not turned; every call here
		// passes 0.
		if (angle != 0) {
			c.rotate(-angle, x, y);
		}
	}

	/**
	 * 绘制 检测范围
	 * 
	 * @param canvas
	 */
	private void drawScaleLabels(Canvas canvas) {
		if (scaleLabels == null || scaleLabels.length < 6) {
			return;
		}
		// Color is set on each draw because the axis line below leaves the paint grey.
		textPaint.setColor(context.getResources().getColor(R.color.dark_gray));
		for (int i = 0; i < scaleLabels.length; i++) {
			if (i == 0) {
				drawRotatedText(canvas, scaleLabels[i], viewWidth
						- 2 * DoctorApplication.getDisplayMetrics().density, textMargin + 7
						* DoctorApplication.getDisplayMetrics().scaledDensity, textPaint, 0f);
				continue;
			}
			if (i == scaleLabels.length - 1) {
				drawRotatedText(canvas, scaleLabels[i], viewWidth
						- 2 * DoctorApplication.getDisplayMetrics().density, viewHeight
						- textMargin + 7 * DoctorApplication.getDisplayMetrics().scaledDensity,
						textPaint, 0f);
				continue;
			}
			// Middle labels must parse as floats. Example: height 400, margin 20 and range 0..100
			// give scaleFactor 3.6, so label 50 sits at 400 - 20 - 180 = 200, with 7 sp added to
			// the baseline.
			drawRotatedText(canvas, scaleLabels[i], viewWidth - 2
					* DoctorApplication.getDisplayMetrics().density, viewHeight
					- textMargin
					- ((Float.valueOf(scaleLabels[i]) - minValue) * scaleFactor)
					+ 7 * DoctorApplication.getDisplayMetrics().scaledDensity, textPaint, 0f);

		}
		textPaint.setARGB(255, 204, 204, 204);
		textPaint.setStrokeWidth(1 * DoctorApplication.getDisplayMetrics().density);
		canvas.drawLine(viewWidth, 8, viewWidth, viewHeight - 8, textPaint);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// 计算出因子
		scaleFactor = (((viewHeight - 2 * textMargin)) / (maxValue - minValue));
		// 绘制数字
		drawScaleLabels(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Sizes are kept for onDraw, which uses the height for scaleFactor.
		viewHeight = getDefaultSize(getSuggestedMinimumHeight(),
				heightMeasureSpec);
		viewWidth = getDefaultSize(getSuggestedMinimumWidth(),
				widthMeasureSpec);
		// viewWidth also places the labels and the axis line.
		setMeasuredDimension(viewWidth, viewHeight);
	}

}
