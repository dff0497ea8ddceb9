/*
 * Full-screen share sheet drawn over a blurred capture of the current screen. Construction
 * inflates the share layout and captures the activity below the status bar into pictureView. It
 * then adds one button per entry in texts, each with its icon, optional id and the caller's
 * listener. Before the first draw, SharePreDrawListener reads pictureView's drawing cache, and
 * applyBlurBackground shrinks it, blurs it and sets it as rootLayout's background. getHeight is
 * overridden to return the status bar height, which places and sizes the capture.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;

import java.lang.reflect.Field;

public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

	private View contentView;
	private Context context;

	ImageView pictureView;
	RelativeLayout rootLayout;

	/**
	 * The id must belong to the inflated content, since findViewById returns null otherwise.
	 */
	public void setViewVisibility(int viewId, int visibility) {
		if (contentView != null) {
			contentView.findViewById(viewId).setVisibility(visibility);
		}
	}

	public SharePopupWindow(Context context, String title, String content, int[] ids, String[] texts, int[] pics,
			View.OnClickListener listener) {
		super(context);

		initPopup(context, title, content, ids, texts, pics, listener);
	}

	private void initPopup(Context context, String title, String content, int[] ids, String[] texts, int[] pics,
			View.OnClickListener listener) {
		this.context = context;
		contentView = LayoutInflater.from(context).inflate(R.layout.popup_share_window, null);

		// 设置SharePopupWindow的View
		this.setBackgroundDrawable(new ColorDrawable(this.context.getResources().getColor(R.color.black_alpha_80)));
		this.setFocusable(true);
		this.setContentView(contentView);
		// 设置SharePopupWindow弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置SharePopupWindow弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		this.setAnimationStyle(android.R.style.Animation_Toast);

		initContent(title, content, ids, texts, pics, listener);
	}

	private void initContent(String title, String content, int[] ids, String[] texts, int[] pics,
			View.OnClickListener listener) {
		rootLayout = (RelativeLayout) contentView.findViewById(R.id.relativelayout);

		// getHeight here is the status bar height, not the window's; e.g. a 1920 px screen with a
		// 75 px status bar gives a 1845 px capture starting at y = 75.
		int height = context.getApplicationContext().getResources().getDisplayMetrics().heightPixels - getHeight();
		int width = context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
		int y = getHeight();
		// The context must be an Activity for this cast.
		Bitmap bitmap = ScreenCapture.capture((Activity) context, 0, y, width, height);
		pictureView = (ImageView) contentView.findViewById(R.id.picture);
		// Registered before the bitmap is set; it fires at the next draw, after setImageBitmap has
		// run.
		addPreDrawListener();
		pictureView.setImageBitmap(bitmap);
		// 事件设置
		rootLayout.setOnClickListener(this);

		TextView text_title = (TextView) contentView.findViewById(R.id.text_title);

		// 页面事件初始化
		ImageView text_cancel = (ImageView) contentView.findViewById(R.id.share_cancel);
		text_cancel.setOnClickListener(this);

		LinearLayout linearLayout = (LinearLayout) contentView.findViewById(R.id.layout_other);

		// An empty title hides the title view, and no texts hides the button row.
		if (StringUtils.isEmpty(title)) {
			text_title.setVisibility(View.GONE);
		} else {
			text_title.setText(title);
		}
		if (texts == null || texts.length == 0) {
			linearLayout.setVisibility(View.GONE);
		} else {
			// Zero width with weight 1 splits the row evenly; one params object is shared by all
			// buttons.
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

			for (int i = 0; i < texts.length; i++) {
				// pics needs an icon at each index of texts, while ids may be shorter, leaving
				// later buttons with their default id.
				TextView text = new Button(context);
				text.setLayoutParams(param);
				text.setText(texts[i]);
				text.setCompoundDrawablesWithIntrinsicBounds(null, context.getResources().getDrawable(pics[i]), null,
						null);
				// 10 dp in pixels via the screen density, e.g. 30 px at density 3.
				text.setCompoundDrawablePadding((int) (10 * DoctorApplication.getScreenDensity()));
				text.setTextColor(context.getResources().getColorStateList(R.color.black));
				text.setTextSize(16);
				text.setPadding(0, (int) (10 * DoctorApplication.getScreenDensity()), 0,
						(int) (10 * DoctorApplication.getScreenDensity()));
				text.setBackgroundDrawable(null);

				if (ids != null && i < ids.length) {
					text.setId(ids[i]);
				}

				// Every button shares the caller's listener, which can tell them apart by the ids
				// set above.
				text.setOnClickListener(listener);

				linearLayout.addView(text);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Background taps only log; only the cancel image closes the window.
		switch (v.getId()) {
		case R.id.relativelayout:
			Logger.verbose("relativelayout dismiss!");
			break;
		case R.id.share_cancel:
			this.dismiss();
			Logger.verbose("text_cancel dismiss!");
			break;
		default:
			break;
		}
	}

	// 将图片设置成毛玻璃效果
	@SuppressLint("NewApi")
	void applyBlurBackground(Bitmap bitmap, View frontView) {
		System.currentTimeMillis();
		// Drawing at one fifth size cuts blur work, e.g. a 1080x1920 root gives a 216x384 overlay
		// blurred with radius 20.
		float scaleFactor = 5f;
		float radius = 20f;

		Bitmap overlay = Bitmap.createBitmap((int) (frontView.getMeasuredWidth() / scaleFactor),
				(int) (frontView.getMeasuredHeight() / scaleFactor), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(overlay);
		// Translate and scale map the front view's position into the small overlay so the matching
		// part of the capture lands at its origin.
		canvas.translate(-frontView.getLeft() / scaleFactor, -frontView.getTop() / scaleFactor);
		canvas.scale(1 / scaleFactor, 1 / scaleFactor);
		Paint paint = new Paint();
		paint.setFlags(Paint.FILTER_BITMAP_FLAG);
		canvas.drawBitmap(bitmap, 0, 0, paint);

		overlay = ImageShareUtil.fastBlur(overlay, (int) radius, true);

		frontView.setBackground(new BitmapDrawable(context.getResources(), overlay));
	}

	// 返回状态栏高度
	@Override
	public int getHeight() {
		// Reads the hidden status_bar_height dimen id through reflection; on any failure the stack
		// trace is printed and 0 returned, so the capture then spans the full screen.
		Class<?> c;
		int height = 0;
		try {
			c = Class.forName("com.android.internal.R$dimen");
			Object obj = c.newInstance();
			Field field = c.getField("status_bar_height");
			int resId = Integer.parseInt(field.get(obj).toString());
			height = context.getResources().getDimensionPixelSize(resId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return height;
	}

	private void addPreDrawListener() {
		pictureView.getViewTreeObserver().addOnPreDrawListener(new SharePreDrawListener(this));
	}

}
