/*
 * EditText drawn as a row of password cells: a rounded border, a white inner fill, split lines
 * dividing the width into passwordLength cells, and one marker per typed character as a circle,
 * square or bitmap chosen by passwordStyle. Colors, sizes, the drawable and the cell count come
 * from styled attributes in the constructor. onTextChanged stores the typed length and
 * invalidates, so onDraw repaints the markers, and the setters change state and redraw. onDraw
 * does not call the EditText's own drawing, so the characters themselves are never painted.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.solrono.doctor.R;

import unnamed.ImageUtils;

public class InputPasswordView extends EditText {

	/**
	 * 边框颜色
	 */
	private int boundColor = 0;

	/**
	 * 分隔线颜色
	 */
	private int splitColor = 0;

	/**
	 * 密码显示的颜色
	 */
	private int passwordColor = 0;

	/**
	 * 密码显示的形式 : 0为实心圆点,1为实心矩形,2为图片
	 */
	private int passwordStyle = 0;

	/**
	 * 密码圆点大小(圆点的半径或者矩形的宽高)
	 */
	private int passwordSize = 0;

	/**
	 * 密码图片，当为图片显示方式的时候
	 */
	private Bitmap passwordBitmap = null;

	/**
	 * 画笔
	 */
	private Paint borderPaint = null;

	/**
	 * 边界圆角半径
	 */
	private int boundRadius = 0;

	/**
	 * 输入密码长度,如为6，则以<code> <item>xxx</item> * <item> xxx</item> * <item>
	 * xxx</item> * <item> xxx</item> * <item> xxx</item> * <item> xxx</item> *
	 * </code>显示在界面<br>
	 * 当密码显示方式为图片显示或者纯色显式时候，也代表着显示密码的个数
	 */
	private int passwordLength = 0;

	/**
	 * 用户已输入的密码长度
	 */
	private int inputLength = 0;

	/**
	 * 直接在xml指定的类型
	 */
	/** 实心圆 */
	private final int STYLE_CIRCLE = 0;
	/** 实心矩形 */
	private final int STYLE_SQUARE = 1;
	/** 图片 */
	private final int STYLE_BITMAP = 2;

	/**
	 * 边界线宽
	 */
	private int boundWidth = 1;

	public InputPasswordView(Context context) {
		this(context, null);
	}

	public InputPasswordView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public InputPasswordView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Attributes are read by index 0..7, so the order must match
		// R.styleable.InputPasswordView. The defaults are a 15 px size and 6 cells.
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.InputPasswordView);
		boundColor = ta.getColor(0, context.getResources().getColor(R.color.default_split_color));
		splitColor = ta.getColor(1, context.getResources().getColor(R.color.default_split_color));
		passwordColor = ta.getColor(2, 0);
		passwordStyle = ta.getInteger(3, 0);
		passwordSize = ta.getDimensionPixelSize(4, 15);
		Drawable passwordDrawable = ta.getDrawable(5);
		boundRadius = ta.getDimensionPixelSize(6, 0);
		passwordLength = ta.getInteger(7, 6);
		ta.recycle();

		// One paint is reused for border, fill, lines and markers, so each drawing step sets its
		// color first.
		borderPaint = new Paint();
		borderPaint.setColor(boundColor);
		borderPaint.setStrokeWidth(1);
		borderPaint.setAntiAlias(true);

		// 如果图片显示密码
		if (passwordDrawable != null) {
			passwordBitmap = ImageUtils
					.drawableToBitmap(passwordDrawable);
		}

		// Clears the will-not-draw flag so the framework keeps calling onDraw for this view.
		setWillNotDraw(false);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float viewWidth = getMeasuredWidth() - getPaddingLeft()
				- getPaddingRight();
		float viewHeight = getMeasuredHeight() - getPaddingTop()
				- getPaddingBottom();

		RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
		borderPaint.setColor(boundColor);
		canvas.drawRoundRect(rectF, boundRadius, boundRadius, borderPaint);

		// Inset by boundWidth on every side, so after the white fill only a boundWidth-wide ring
		// of boundColor stays visible.
		RectF rectF2 = new RectF(rectF.left + boundWidth,
				rectF.top + boundWidth, rectF.right
						- boundWidth, rectF.bottom
						- boundWidth);
		borderPaint.setColor(Color.WHITE);
		canvas.drawRoundRect(rectF2, boundRadius, boundRadius, borderPaint);

		borderPaint.setColor(splitColor);

		// 画分隔线
		for (int i = 1; i < passwordLength; i++) {
			// Lines sit at i/passwordLength of the width, e.g. width 300 and 6 cells give x = 50,
			// 100, 150, 200, 250.
			float startX = viewWidth * i / (passwordLength * 1.0f);
			float startY = 0;
			float stopX = startX;
			float stopY = viewHeight;
			canvas.drawLine(startX, startY, stopX, stopY, borderPaint);
		}

		float singleWidth = viewWidth / (passwordLength * 1.0f);
		float singleHeight = viewHeight / 2.0f;

		// 画黑点
		for (int i = 0; i < this.inputLength; i++) {
			float tempPaddingLeft = (singleWidth / 2.0f);
			float tempPaddingTop = singleHeight;

			switch (passwordStyle) {
			// 实心圆
			case STYLE_CIRCLE:
				borderPaint.setColor(passwordColor);
				// Circle centered in cell i with radius passwordSize, e.g. cell width 50 and i = 2
				// give x = 25 + 100 plus the left padding.
				canvas.drawCircle(tempPaddingLeft + i * singleWidth
						+ getPaddingLeft(), tempPaddingTop + getPaddingTop(),
						passwordSize, borderPaint);
				break;

			case STYLE_SQUARE:
				borderPaint.setColor(passwordColor);
				// Offsets center the square in its cell, e.g. a cell of 50 and a size of 15 leave
				// 17.5 px on each side.
				tempPaddingLeft = (singleWidth - passwordSize) / 2.0f;
				tempPaddingTop = (viewHeight - passwordSize) / 2.0f;
				canvas.drawRect(tempPaddingLeft + i * singleWidth
						+ getPaddingLeft(), tempPaddingTop + getPaddingTop(),
						tempPaddingLeft + i * singleWidth + getPaddingLeft()
								+ passwordSize, getPaddingTop()
								+ tempPaddingTop + passwordSize, borderPaint);
				break;

			case STYLE_BITMAP:
				if (passwordBitmap != null) {
					borderPaint.setColor(getResources().getColor(
							android.R.color.transparent));

					// The bitmap is centered using its own pixel size, not passwordSize.
					tempPaddingLeft = (singleWidth - passwordBitmap.getWidth()) / 2.0f;
					tempPaddingTop = (viewHeight - passwordBitmap.getHeight()) / 2.0f
							+ getPaddingTop();
					canvas.drawBitmap(passwordBitmap, tempPaddingLeft + i
							* singleWidth + getPaddingLeft(), tempPaddingTop,
							borderPaint);
				}

				break;

			default:
				break;
			}

		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore,
			int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Marker count follows the full text length, whether characters were added or removed.
		inputLength = text.toString().length();
		invalidate();
	}

	/**
	 * 设置边框颜色
	 * 
	 * @param boundColor
	 */
	public void setBoundColor(int boundColor) {
		this.boundColor = boundColor;
		invalidate();
	}

	/**
	 * 设置分割线颜色
	 * 
	 * @param splitColor
	 */
	public void setSplitColor(int splitColor) {
		this.splitColor = splitColor;
		invalidate();
	}

	/**
	 * 显示密码的个数
	 * 
	 * @param passwordLenght
	 */
	public void setPasswordLenght(int passwordLenght) {
		// Counts below 1 are ignored, leaving the current count and drawing unchanged.
		if (passwordLenght >= 1) {
			this.passwordLength = passwordLenght;
			invalidate();
		}
	}

	/**
	 * 返回密码的个数
	 * 
	 * @return
	 */
	public int getPasswordLenght() {
		return passwordLength;
	}

}
