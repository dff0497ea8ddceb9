/*
 * Shows one medical article (title, creation time, body, an optional thumbnail, and read and
 * favorite counts), fetched by the article id passed in the intent. onCreate binds the views and
 * then posts msgPreview and msgLoadDetail, in that order, to a handler whose handling is in
 * ArticalDetailsHandler. fetchDetail sends the request through CommunityRequests. Its listener
 * classes call back through static accessors such as bindDetailFrom and setPreviewVisibleFrom. The
 * photo preview overlay is closed by back or its close callback. The edit button opens
 * AddArticalActivity for approved users, and a done result from there is passed on to this
 * screen's caller.
 */
package com.solrono.doctor.ui.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.community.CommunityArticalDetailBean;
import com.solrono.doctor.bean.community.CommunityArticalListItem;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.ui.activity.base.BaseTitleActivity;
import com.solrono.doctor.ui.view.PhotoSelectedPreview;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.ArticalDetailsDetailListener;
import unnamed.ArticalDetailsErrorListener;
import unnamed.ArticalDetailsHandler;
import unnamed.ArticalDetailsRefreshCallback;
import unnamed.ArticalDetailsSuccessListener;
import unnamed.ArticalPictureClickListener;
import unnamed.CommunityRequests;
import unnamed.ImageLoaderConfig;
import unnamed.ToastUtil;

/**
 * 类描述：医学文章详情
 */
public class ArticalDetailsActivity extends BaseTitleActivity implements
		View.OnClickListener {
	private RelativeLayout articleLayout;
	private TextView titleView;
	private TextView summaryView;
	private TextView contentView;
	private ImageView imageView;
	private TextView browseView;
	private TextView favoriteView;

	/**
	 * Shared ImageLoader instance; bindDetail uses it to load the thumbnail with
	 * ImageLoaderConfig.defaultPhotoOptions.
	 */
	private ImageLoader imageLoader = ImageLoader.getInstance();

	private String articleId = null;
	private String zoneId = null;
	private boolean isEditing = false;

	/**
	 * Request code for the edit screen. resultDoneCode is the result it must return for this
	 * screen to forward and close.
	 */
	private final int requestEditCode = 1000;
	private final int resultDoneCode = 1012;

	/**
	 * What-codes posted to the handler: load detail, preview setup and favorite.
	 */
	private final int msgLoadDetail = 2000;
	private final int msgPreview = 2001;
	private final int msgFavorite = 2002;

	private PhotoSelectedPreview photoPreview = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.community_artical_activity_layout);

		// getExtras() is used directly, so the intent must carry extras, normally with artical_id
		// and zone_id.
		articleId = getIntent().getExtras().getString("artical_id");
		zoneId = getIntent().getExtras().getString("zone_id");
		setChineseLocale();
		// Both messages go through the same main-thread handler, so msgPreview is handled before
		// msgLoadDetail.
		handler.sendEmptyMessage(msgPreview);
		handler.sendEmptyMessage(msgLoadDetail);
	}

	private void setChineseLocale() {
		articleLayout = (RelativeLayout) findViewById(R.id.artical_layout);
		titleView = (TextView) findViewById(R.id.artical_title_tv);
		summaryView = (TextView) findViewById(R.id.artical_summary_tv);
		contentView = (TextView) findViewById(R.id.artical_main_tv);
		imageView = (ImageView) findViewById(R.id.artical_image);
		browseView = (TextView) findViewById(R.id.browse_tv);
		favoriteView = (TextView) findViewById(R.id.favorite_tv);
		photoPreview = (PhotoSelectedPreview)findViewById(R.id.layout_photo_preview);
		// The preview is view-only here, so its delete control is hidden.
		photoPreview.setDeleteVisible(false);
		photoPreview.setCloseListener(new ArticalDetailsRefreshCallback(this));
	}

	/**
	 * A field initializer runs during construction, so the handler exists before onCreate posts to
	 * it.
	 */
	private Handler handler = new ArticalDetailsHandler(this);

	/**
	 * Static accessors for the separate handler, listener and callback classes, which hold only
	 * this activity.
	 */
	public static void bindDetailFrom(ArticalDetailsActivity activity, CommunityArticalListItem detail) {
		activity.bindDetail(detail);
	}

	public static Handler getHandler(ArticalDetailsActivity activity) {
		return activity.handler;
	}

	public static void requestDetail(ArticalDetailsActivity activity) {
		activity.fetchDetail();
	}

	public static void setPreviewVisibleFrom(ArticalDetailsActivity activity, boolean isVisible) {
		activity.setPreviewVisible(isVisible);
	}

	public static PhotoSelectedPreview getPhotoPreview(ArticalDetailsActivity activity) {
		return activity.photoPreview;
	}

	// 请求医学文章详情
	private void fetchDetail() {
		// Asynchronous. The outcome arrives in responseListener on success or errorListener on
		// failure.
		CommunityRequests.getInstance().requestArticleDetail(this,
				responseListener, errorListener, articleId);
	}

	// 监听医学文章详情
	private Response.Listener<CommunityArticalDetailBean> responseListener = new ArticalDetailsDetailListener(
			this);
	private Response.Listener<StringResult> articleListener = new ArticalDetailsSuccessListener(
			this);
	// 请求网络出错
	private Response.ErrorListener errorListener = new ArticalDetailsErrorListener(this);

	// 具体界面展示
	private void bindDetail(CommunityArticalListItem detail) {
		// The summary view is filled with the creation date-time, not with a summary.
		titleView.setText(detail.articleTitle);
		summaryView.setText(detail.createDatetime);
		contentView.setText(detail.articleContent);

		// 有图片时显示缩略图
		if ((detail.pictureList != null) && detail.pictureList.length() > 0) {
			imageView.setVisibility(View.VISIBLE);
			imageView.setOnClickListener(new ArticalPictureClickListener(this,
					detail));
			// Example: a URL ending in photo.jpg is loaded as photo.160X160.jpg.
			imageLoader.displayImage(toThumbnailUrl(detail.pictureList),
					imageView, ImageLoaderConfig.defaultPhotoOptions);
		}

		// readCount and favoriteCount are inserted into format strings from the resources.
		browseView.setText(getString(R.string.xy_community_home_read,
				detail.readCount));
		favoriteView.setText(getString(R.string.xy_community_home_favor,
				detail.favoriteCount));
	}

	/**
	 * 图片地址转缩略图地址
	 */
	private String toThumbnailUrl(String url) {
		// Every ".jpg" in the string is replaced. A URL without ".jpg" comes back unchanged.
		String thumbnailUrl = url.replace(".jpg", ".160X160.jpg");
		return thumbnailUrl;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the edit request is handled. Any other result code from the editor leaves this
		// screen open.
		switch (requestCode) {
		case requestEditCode:
			if (resultDoneCode == resultCode) {
				setResult(resultDoneCode);
				finish();
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		// Back first hides the preview if it is visible or invisible. Only when it is already gone
		// does back leave the screen.
		if(View.GONE != photoPreview.getVisibility()){
			photoPreview.setVisibility(View.GONE);
		}else{
			super.onBackPressed();
		}
	}

	@Override
	protected void initTitleBar(TitleBar titleBar) {
		titleBar.setCenterTitle(getString(R.string.xy_community_artical_details));
		titleBar.setLeftButton(R.drawable.transparent, R.drawable.title_back, 0, this);
		titleBar.setRightButton(getString(R.string.edit), this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titlebar_left_imagebutton:
			finish();
			break;
		case R.id.titlebar_right_btn:
			editArticle();
			break;
		}
	}

	/**
	 * 实现编辑文章
	 */
	private void editArticle() {
		// auditStatus "approve" or "audited" may edit. "unapprove" and "add_audit" each get their
		// own toast, and any other value, null included, gets the last toast.
		UserInfo currentUser = DoctorApplication.getCurrentUser();
		// 如果当前用户是审核通过的医生，可以编辑信息
		if ("approve".equals(currentUser.auditStatus)
				|| "audited".equals(currentUser.auditStatus)) {
			Intent intent = new Intent(this, AddArticalActivity.class);
			intent.putExtra("open_mode", "edit");
			intent.putExtra("zone_id", zoneId);
			intent.putExtra("artical_id", articleId);
			startActivityForResult(intent, requestEditCode);
		} else if ("unapprove".equals(currentUser.auditStatus)) {
			ToastUtil.showShortToast(this, R.string.check_info_failed_toast);
		} else if ("add_audit".equals(currentUser.auditStatus)) {
			ToastUtil.showShortToast(this, R.string.check_info_init_toast);
		} else {
			ToastUtil.showShortToast(this,
					R.string.check_info_edited_toast);
		}
	}
	
	/**
	 * Toggles between VISIBLE and GONE, so onBackPressed treats a shown preview as open.
	 */
	private void setPreviewVisible(boolean isVisible){
		photoPreview.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}
}
