/*
 * Shows one community's detail screen: a header with avatar, counts and description, a three-tab
 * pager (articles, members, broadcasts), and a title bar that fades in as the header fades out.
 * onCreate reads the zone id and name from the intent, wires the views, then queues a header
 * message and an unread message on the handler. The public static methods hand requestDetail,
 * bindDetail, applyTitleAlpha and several fields to code outside the instance, and the Volley
 * detail listener is built around this activity. The shared fields tabMode, headState and
 * memberMsgPrompt tie things together: the tab group writes tabMode, and the extra button, the
 * unread badge and the header toggle all read it. Child screens answer through result codes that
 * reload the header, close this screen, or make one tab's holder reload through onScrollBottom.
 */
package com.solrono.doctor.ui.activity.community;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;
import com.solrono.doctor.bean.community.CommunityDetailBean;
import com.solrono.doctor.bean.community.CommunityDetailItem;
import com.solrono.doctor.bean.result.StringResult;
import com.solrono.doctor.bean.user.UserInfo;
import com.solrono.doctor.ui.activity.base.BaseFragmentActivity;
import com.solrono.doctor.ui.view.InnerLinearLayout;
import com.solrono.doctor.ui.view.NoScrollViewPager;
import com.solrono.doctor.ui.view.PulldownViewGroup;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.AppDeviceUtil;
import unnamed.CommunityDetailBackInterceptor;
import unnamed.CommunityDetailCloseListener;
import unnamed.CommunityDetailEditClickListener;
import unnamed.CommunityDetailErrorListener;
import unnamed.CommunityDetailHandler;
import unnamed.CommunityDetailLoadListener;
import unnamed.CommunityDetailPagerAdapter;
import unnamed.CommunityDetailResultListener;
import unnamed.CommunityDetailScrollListener;
import unnamed.CommunityRequests;
import unnamed.ImageUtils;
import unnamed.Logger;
import unnamed.ScrollTabHolder;
import unnamed.ToastUtil;

/**
 * Acts as its own page-change, click and tab-check listener, and as the ScrollTabHolder the pager
 * adapter is given, so list scrolling in the tabs reaches onScroll2 here.
 */
public class XYCommunityDetailActivity extends BaseFragmentActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener, ScrollTabHolder {

    private ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Avatar options: stretched to the exact view size, cached in memory and on disk, decoded as
     * RGB_565 (two bytes per pixel), a default background when the URL is empty or loading fails,
     * and corners rounded by a dimension resource. That resource is read at field initialisation,
     * so the application context must already exist when the activity is constructed.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED).cacheInMemory(true).cacheOnDisk(true)
            .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
            .showImageForEmptyUri(R.drawable.community_default_bg)
            .showImageOnFail(R.drawable.community_default_bg)
            .displayer(
                    new RoundedBitmapDisplayer(DoctorApplication.getContextInstance().getResources()
                            .getDimensionPixelSize(R.dimen.circle_photo_angle_size))).build();

    /**
     * -1 marks the collapsed header; headState only ever holds this or 0 (expanded).
     */
    private final int unsetIndex = -1;

    private final int initialIndex = 0;

    /**
     * The tab modes are 100, 101 and 102; adding initialIndex (0) leaves them unchanged.
     */
    private final int articleTabMode = 100;

    private final int memberTabMode = 101;

    private final int broadcastTabMode = 102;

    /**
     * Starts as 101, the member tab, matching viewPager.setCurrentItem(1) in initViews.
     */
    private int tabMode = initialIndex + memberTabMode;

    /**
     * NoScrollViewPager
     */
    private NoScrollViewPager viewPager = null;

    private CommunityDetailPagerAdapter pagerAdapter = null;

    /**
     * Page indication.
     */
    private RadioGroup tabIndicator = null;

    private LinearLayout contentLayout = null;

    private TitleBar titleBar = null;

    private TextView titleText = null;

    private View scrollView = null;

    private int headState = unsetIndex;

    private String[] indicationTitles = null;

    /**
     * Copied from headState at construction, so it starts at -1.0f; in this file it is read only
     * in a log line.
     */
    private float headScrollY = headState;

    /**
     * The sum of the title bar height and the pull-down indicator height; onPageSelected subtracts
     * it from the content height.
     */
    private int titleBarHeight = 0;

    private PulldownViewGroup pulldownGroup = null;

    private ImageView headImage = null;

    private TextView nameText = null;

    private TextView memberText = null;

    private TextView fansText = null;

    private TextView articleText = null;

    private TextView storeText = null;

    private TextView descText = null;

    /**
     * Action button of the current tab.
     */
    private ImageView extraButton = null;

    /**
     * Badge flag from the last detail, kept so that checking the member tab again can restore the
     * badge.
     */
    private boolean memberMsgPrompt = false;

    private String zoneId = null;

    private String zoneName = null;

    /**
     * The groupChatId obtained from server via request detail of community
     */
    private String groupChatId = null;

    /**
     * request and result code.
     */
    private final int REQUEST_CODE_BASE = 1000;

    /**
     * The request codes are 1001 to 1003.
     */
    private final int REQUEST_ADD_ARTICLE = REQUEST_CODE_BASE + 1;

    private final int REQUEST_MEMBER_LIST = REQUEST_CODE_BASE + 2;

    private final int REQUEST_ADD_BROADCAST = REQUEST_CODE_BASE + 3;

    /**
     * The result codes are 1010 to 1014. onActivityResult switches on these result codes and never
     * looks at the request code.
     */
    private final int RESULT_REFRESH = REQUEST_CODE_BASE + 10;

    private final int RESULT_FINISH = REQUEST_CODE_BASE + 11;

    private final int RESULT_REFRESH_ARTICLE = REQUEST_CODE_BASE + 12;

    private final int RESULT_REFRESH_MEMBER = REQUEST_CODE_BASE + 13;

    private final int RESULT_REFRESH_BROADCAST = REQUEST_CODE_BASE + 14;

    /**
     * The handler message ids are 2000 and 2001.
     */
    private final int MSG_LOAD_HEADER = 2000;

    private final int MSG_LOAD_UNREAD = MSG_LOAD_HEADER + 1;

    /**
     * Created at field initialisation with a reference to this activity, so handler messages can
     * act on the instance.
     */
    private Handler handler = new CommunityDetailHandler(this);

    /**
     * The detail, string-result and error listeners are each built around this activity and passed
     * to the request helper.
     */
    private Response.Listener<CommunityDetailBean> detailListener = new CommunityDetailLoadListener(this);

    private Response.Listener<StringResult> stringListener = new CommunityDetailResultListener(this);

    private Response.ErrorListener errorListener = new CommunityDetailErrorListener(this);

    /**
     * Accessors used by the handler and listeners of this screen.
     */
    public static void loadDetail(XYCommunityDetailActivity activity) {
        activity.requestDetail();
    }

    public static void setTitleAlpha(XYCommunityDetailActivity activity, float alpha) {
        activity.applyTitleAlpha(alpha);
    }

    public static void showDetail(XYCommunityDetailActivity activity, CommunityDetailItem item) {
        activity.bindDetail(item);
    }

    public static CommunityDetailPagerAdapter getPagerAdapter(XYCommunityDetailActivity activity) {
        return activity.pagerAdapter;
    }

    public static String getZoneId(XYCommunityDetailActivity activity) {
        return activity.zoneId;
    }

    public static String[] getIndicationTitles(XYCommunityDetailActivity activity) {
        return activity.indicationTitles;
    }

    public static String getGroupChatId(XYCommunityDetailActivity activity) {
        return activity.groupChatId;
    }

    public static String getZoneName(XYCommunityDetailActivity activity) {
        return activity.zoneName;
    }

    public static Handler getHandler(XYCommunityDetailActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The titles come from the indication_titles string array and are exposed through
        // getIndicationTitles.
        indicationTitles = getResources().getStringArray(R.array.indication_titles);

        // For example, a 48px title bar plus an 8px indicator gives 56px.
        titleBarHeight =
                getResources().getDimensionPixelSize(R.dimen.titlebar_height)
                        + getResources().getDimensionPixelSize(
                                R.dimen.circle_pull_down_indicator);
        setContentView(R.layout.community_details_layout);

        // The launching intent must carry extras holding zone_id and zone_name. Both are read
        // before initViews because initTitleBar shows zoneName.
        zoneId = getIntent().getExtras().getString("zone_id");
        zoneName = (getIntent().getExtras().getString("zone_name"));

        initViews();

        // Both messages are queued only after the views exist, so any handling that touches views
        // finds them set.
        handler.sendEmptyMessage(MSG_LOAD_HEADER);
        handler.sendEmptyMessage(MSG_LOAD_UNREAD);
    }

    private void initViews() {
        headImage = (ImageView) findViewById(R.id.imageview1);
        nameText = (TextView) findViewById(R.id.txt_name);
        memberText = (TextView) findViewById(R.id.txt_member);
        fansText = (TextView) findViewById(R.id.txt_fans);
        articleText = (TextView) findViewById(R.id.txt_article);
        storeText = (TextView) findViewById(R.id.txt_store);
        descText = (TextView) findViewById(R.id.txt_desc);
        extraButton = (ImageView) findViewById(R.id.extra_btn);
        extraButton.setOnClickListener(this);

        // Starts on page 1 (members) to match the initial tabMode. An offscreen limit of 3 keeps
        // every one of the three tab pages created, so their holders stay registered.
        viewPager = (NoScrollViewPager) findView(R.id.viewpager);
        pagerAdapter = new CommunityDetailPagerAdapter(this, getSupportFragmentManager());
        pagerAdapter.setScrollTabHolder(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(1);
        viewPager.setOnPageChangeListener(this);
        viewPager.setOffscreenPageLimit(3);
        viewPager.setNoScroll(true);
        viewPager.setCanScrollListener(new CommunityDetailBackInterceptor(this));

        tabIndicator = (RadioGroup) findView(R.id.tab_page_indicator);
        tabIndicator.setOnCheckedChangeListener(this);

        scrollView = findView(R.id.scroll_view);

        contentLayout = (LinearLayout) findView(R.id.layout1);

        // headLayout must be set here, before applyTitleAlpha below, which changes its alpha.
        headLayout = (RelativeLayout) findView(R.id.layout_head);
        findView(R.id.img_arrow).setOnClickListener(this);
        contentLayout.setOnClickListener(this);

        // Uses the same id, txt_name, as nameText, so both fields point at one view.
        titleText = (TextView) findView(R.id.txt_name);

        initTitleBar();

        // At alpha 0 the title bar's bottom view and centre text are invisible, the header is
        // fully opaque, and the back icon gets the start color.
        applyTitleAlpha(0.0f);

        pulldownGroup = (PulldownViewGroup) findView(R.id.layout_top);
        pulldownGroup.setScrollListener(new CommunityDetailScrollListener(this));
        pulldownGroup.setNeedJump(false);
        // layout1 is fetched again as InnerLinearLayout, the same view as contentLayout, and its
        // scrollParent is pointed at the pull-down group.
        InnerLinearLayout inner = (InnerLinearLayout) findView(R.id.layout1);
        inner.scrollParent = pulldownGroup;
    }

    private void bindDetail(CommunityDetailItem item) {
        imageLoader.displayImage(item.headUrl, headImage, displayOptions);
        nameText.setText(item.name);
        memberText.setText(getString(R.string.xy_community_home_member, item.memberCount));
        fansText.setText(getString(R.string.xy_community_home_fans, item.fansCount));
        articleText.setText(getString(R.string.xy_community_home_artical, item.articleCount));
        storeText.setText(getString(R.string.xy_community_home_favor, item.favoriteCount));

        // A free, open-ended zone (price exactly 0.0 and validDuration -1) uses desc2, which shows
        // the description and the max and current member counts. Anything else, for example price
        // 0.0 with duration 30, uses desc1, which adds price and duration.
        if (item.mdse.pricing == 0.0f && item.mdse.validDuration == -1) {
            descText.setText(getString(R.string.xy_community_main_desc2, item.description,
                    item.memberMaxCount, item.memberCount));
        } else {
            descText.setText(getString(R.string.xy_community_main_desc1, item.description,
                    item.memberMaxCount, item.memberCount, item.mdse.pricing,
                    item.mdse.validDuration));
        }

        // Stored for the broadcast tab's extra button.
        groupChatId = item.groupChatId;
        // updateUnreadMsg uses its argument rather than the field, so storing the flag afterwards
        // does not change the badge.
        updateUnreadMsg(item.memberMsgPrompt);
        memberMsgPrompt = item.memberMsgPrompt;
    }

    public void updateUnreadMsg(boolean prompt) {
        // The badge shows only when the member tab is active and prompt is true; on the article or
        // broadcast tab it is always hidden.
        Logger.log("TAG", "pageState=" + tabMode);
        ImageView imgView = (ImageView) findView(R.id.img_unread_msg);
        if (tabMode == initialIndex + memberTabMode) {
            int visibility = prompt ? View.VISIBLE : View.GONE;
            imgView.setVisibility(visibility);
        } else {
            imgView.setVisibility(View.GONE);
        }
    }

    private void requestDetail() {
        CommunityRequests req = CommunityRequests.getInstance();
        // Sends the request for zoneId; a success goes to detailListener and a failure to
        // errorListener.
        req.requestCommunityDetail(this, detailListener, errorListener, zoneId);
    }

    @Override
	protected void onResume() {
		super.onResume();
		// Each resume queues the unread and header messages again, so on a normal start they are
		// queued from both onCreate and here.
		handler.sendEmptyMessage(MSG_LOAD_UNREAD);
		handler.sendEmptyMessage(MSG_LOAD_HEADER);
		// Every registered tab holder is told to reload through onScrollBottom; null entries are
		// skipped.
		SparseArrayCompat<ScrollTabHolder> holders = pagerAdapter.getHolders();
		for (int i = 0; i < holders.size(); i++) {
			ScrollTabHolder holder = holders.valueAt(i);
			if (holder != null) {
				holder.onScrollBottom();
			}
		}
	}

    private void initTitleBar() {
        titleBar = (TitleBar) findView(R.id.titlebar);
        // Needs zoneName, which onCreate sets before initViews.
        titleBar.setCenterTitle(zoneName);
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0,
                new CommunityDetailCloseListener(this));
        titleBar.setRightButton(getString(R.string.edit), new CommunityDetailEditClickListener(this));
    }
    
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.log("TAG", "XYCommunityDetailActivity onActivityResult requestCode="
				+ requestCode + ",resultCode=" + resultCode);
		// A tab's own request goes on to its fragment.
		super.onActivityResult(requestCode, resultCode, data);
		ScrollTabHolder holder;
		SparseArrayCompat<ScrollTabHolder> fragMap = pagerAdapter.getHolders();
		// Dispatches on the child's result code alone. 1010 reloads the header and unread state,
		// 1011 closes this screen, and 1012 to 1014 reload one tab.
		switch (resultCode) {
		case RESULT_REFRESH:
			handler.sendEmptyMessage(MSG_LOAD_UNREAD);
			handler.sendEmptyMessage(MSG_LOAD_HEADER);
			break;
		case RESULT_FINISH:
			finish();
			break;
		case RESULT_REFRESH_ARTICLE:
			// valueAt takes a storage index, not a key, so 0, 1 and 2 reach the first, second and
			// third holders in the sparse array.
			holder = fragMap.valueAt(0);
			if (holder != null) {
				holder.onScrollBottom();
			}
			break;
		case RESULT_REFRESH_MEMBER:
			holder = fragMap.valueAt(1);
			if (holder != null) {
				holder.onScrollBottom();
			}
			break;
		case RESULT_REFRESH_BROADCAST:
			holder = fragMap.valueAt(2);
			if (holder != null) {
				holder.onScrollBottom();
			}
			break;
		default:
			break;
		}

	}

	/**
	 * Required by the base class; this screen never swaps fragments this way.
	 */
	@Override
	public void showFragment(Fragment fragment, String tag) {
	}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The arrow toggles the header: collapsed (-1) expands, expanded (0) collapses.
            case R.id.img_arrow:
                if (headState == unsetIndex) {
                    setHeadExpanded(true);
                    Logger.log(
                            "TAG",
                            "Viewh.getTranslationY=" + ViewHelper.getTranslationY(contentLayout));

                } else if (headState == 0) {
                    Logger.log("TAG", "onClick mHeadScrollY = " + headScrollY);
                    setHeadExpanded(false);
                }
                break;
            // The action depends on the active tab: add an article, open the member list, or send
            // a broadcast.
            case R.id.extra_btn:
                if (tabMode == initialIndex + articleTabMode) {
                    // The current user must be non-null. Only an auditStatus of approve or audited
                    // opens the article editor; unapprove, add_audit and any other status each
                    // show their own toast.
                    UserInfo info = DoctorApplication.getCurrentUser();
                    if ("approve".equals(info.auditStatus) || "audited".equals(info.auditStatus)) {
                        Intent i = new Intent(this, AddArticalActivity.class);
                        i.putExtra("open_mode", "add");
                        i.putExtra("zone_id", zoneId);
                        // The article editor opens in add mode for this zone and reports back
                        // through the result codes handled in onActivityResult.
                        startActivityForResult(i, REQUEST_ADD_ARTICLE);
                    } else if("unapprove".equals(info.auditStatus)){
                    	
                    	ToastUtil.show(this, R.string.check_info_failed_toast);
                    }else if("add_audit".equals(info.auditStatus)){
                    	ToastUtil.show(this, R.string.check_info_init_toast);
                    }
                    else{
                    	ToastUtil.show(this, R.string.check_info_edited_toast);
                    }

                } else if (tabMode == initialIndex + memberTabMode) {
                    // The member list receives the zone id and name, and its result is handled in
                    // onActivityResult.
                    Intent i = new Intent(this, MemberListActivity.class);
                    i.putExtra("zone_id", zoneId);
                    i.putExtra("zone_name", zoneName);
                    startActivityForResult(i, REQUEST_MEMBER_LIST);
                } else if (tabMode == initialIndex + broadcastTabMode) {
                    // groupChatId comes from the last loaded detail.
                    Intent i = new Intent(this, AddBroadcastActivity.class);
                    i.putExtra("group_chat_id", groupChatId);
                    i.putExtra("zone_id", zoneId);
                    startActivityForResult(i, REQUEST_ADD_BROADCAST);
                }
                break;
            default:
                break;
        }
    }

    private RelativeLayout headLayout = null;

    /**
     * Expanding sizes scrollView to fill the screen below the header and tab strip. Collapsing
     * hides it, returns it to wrap-content height and reopens pull-down scrolling.
     */
    private void setHeadExpanded(boolean expanded) {
        ImageView img = (ImageView) findView(R.id.img_arrow);
        ViewGroup.LayoutParams params = scrollView.getLayoutParams();
        if (expanded) {
            headState = 0;
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }

            findView(R.id.split_view).setVisibility(View.GONE);
            // The height comes from measured sizes, so it holds only after layout. For example,
            // 1920 - 400 (header) - 120 (tabs) - 75 (frame top) = 1325px.
            int size =
                    DoctorApplication.getDisplayMetrics().heightPixels - headLayout.getMeasuredHeight()
                            - tabIndicator.getMeasuredHeight() - AppDeviceUtil.getVisibleFrameTop(this);
            Logger.log("TAG", "size=" + size);
            params.height = size;
            scrollView.setVisibility(View.VISIBLE);
            scrollView.setLayoutParams(params);
            img.setImageResource(R.drawable.hide_icon);
            // The pull-down offset resets to zero and the title alpha to 0, so the header shows
            // fully while expanded.
            pulldownGroup.scrollTo(0, 0);
            applyTitleAlpha(0.0f);

            // Pull-down scrolling stays locked while expanded; onScroll2 also keeps it locked in
            // this state.
            pulldownGroup.setCanScroll(false);

            // The extra button slides 200px down over 500ms. fillAfter keeps it there until the
            // reverse animation on collapse.
            TranslateAnimation animation = new TranslateAnimation(0, 0, 0, 200);
            animation.setDuration(500);
            animation.setFillAfter(true);
            extraButton.startAnimation(animation);
        } else {
            findView(R.id.split_view).setVisibility(View.VISIBLE);
            headState = -1;
            scrollView.setVisibility(View.GONE);
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            scrollView.setLayoutParams(params);
            img.setImageResource(R.drawable.load_more);

            pulldownGroup.setCanScroll(true);

            TranslateAnimation animation = new TranslateAnimation(0, 0, 200, 0);
            animation.setDuration(500);
            animation.setFillAfter(true);
            extraButton.startAnimation(animation);
        }

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each tab sets the pager page, tabMode, the action icon and the badge. Only the member
        // tab restores the cached prompt.
        switch (checkedId) {
            case R.id.rediobutton1:
                viewPager.setCurrentItem(0);
                tabMode = initialIndex + articleTabMode;
                extraButton.setImageResource(R.drawable.community_add_artical_icon);
                updateUnreadMsg(false);
                break;
            case R.id.rediobutton2:
                viewPager.setCurrentItem(1);
                tabMode = initialIndex + memberTabMode;
                extraButton.setImageResource(R.drawable.community_member_icon);
                updateUnreadMsg(memberMsgPrompt);
                break;
            case R.id.rediobutton3:
                viewPager.setCurrentItem(2);
                tabMode = initialIndex + broadcastTabMode;
                extraButton.setImageResource(R.drawable.community_send_broadcast_icon);
                updateUnreadMsg(false);
                break;
        }
        // Any tab change, including one driven by onPageSelected, collapses the header.
        setHeadExpanded(false);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float duration, int state) {
    }

    @Override
    public void onPageSelected(int position) {

        // Every holder gets the same offset: content height minus titleBarHeight plus the
        // content's current translationY. For example, 900 - 56 + (-100) = 744.
        SparseArrayCompat<ScrollTabHolder> fragMap = pagerAdapter.getHolders();
        ScrollTabHolder holder = fragMap.valueAt(position);
        int size = fragMap.size();
        int localFinalValue = 0;
        for (int i = 0; i < size; i++) {
            localFinalValue = 0;
            localFinalValue =
                    (int) (contentLayout.getHeight() - titleBarHeight + ViewHelper
                            .getTranslationY(contentLayout));
            fragMap.valueAt(i).onItemPosition(localFinalValue);
        }
        // Checks the radio button for the page. Checking an already-checked button does not fire
        // the listener, and setting the pager to its current page does not select it again, so the
        // two callbacks do not loop.
        switch (position) {
            case 0:
                tabIndicator.check(R.id.rediobutton1);
                break;
            case 1:
                tabIndicator.check(R.id.rediobutton2);
                break;
            case 2:
                tabIndicator.check(R.id.rediobutton3);
                break;
        }
    }

    /**
     * Define what you want to do when listView scroll
     */
    @Override
    public void onScroll2(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount, int pagePosition) {

        // With no first child, such as an empty list, the pull-down lock is left as it was.
        if (view.getChildAt(0) != null) {
            // The list is at its very top only when the first item is visible and its top sits at
            // the list's top padding.
            if (firstVisibleItem == 0 && view.getChildAt(0).getTop() == view.getPaddingTop()) {

                // At the top, pull-down scrolling opens only while the header is collapsed.
                if (headState != 0) {
                    pulldownGroup.setCanScroll(true);
                } else {
                    pulldownGroup.setCanScroll(false);
                }

            } else {
                pulldownGroup.setCanScroll(false);
            }
        }
    }

    /**
     * These ScrollTabHolder callbacks do nothing here; onScroll2 is the one the activity acts on.
     */
    @Override
    public void onItemPosition(int i) {
    }

    @Override
    public void onScrollStateChanged2(AbsListView view, int scrollState) {
    }

    @Override
    public void setLoading(boolean loading) {
    }

    /**
     * Cross-fades the title bar and header. For example, 0.25 gives the title bar's bottom view
     * and centre text alpha 0.25 and the header 0.75.
     */
    private void applyTitleAlpha(float alpha) {
        titleBar.getBottomView().setAlpha(alpha);
        titleBar.getCenterTextView().setAlpha(alpha);

        headLayout.setAlpha(1.0f - alpha);

        tintLeftImage(alpha);
    }

	/**
	 * Recolors the back icon and the right button text to match the fade, blending from the
	 * color_255_102_102_102 resource at alpha 0 to white at alpha 1.
	 */
	private void tintLeftImage(float alpha) {
		ImageView image = titleBar.getLeftImageButton();
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image.getLayoutParams();
		// An unconstrained measure and layout gives the back button a size, so its drawing cache
		// can be built even before the first layout pass.
		image.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		image.layout(0, 0, image.getMeasuredWidth(), image.getMeasuredHeight());
		image.setDrawingCacheEnabled(true);
		image.setWillNotCacheDrawing(false);
		image.setWillNotDraw(false);
		image.buildDrawingCache();
		// Restores the layout params saved before the manual measure and layout.
		image.setLayoutParams(params);
		Bitmap bmp = image.getDrawingCache();
		ArgbEvaluator evaluator = new ArgbEvaluator();
		int value = (Integer) evaluator.evaluate(alpha,
				getResources().getColor(R.color.color_255_102_102_102),
				getResources().getColor(R.color.white));
		Log.e("TAG", "value=" + value);
		// The tinted snapshot replaces the button's image, so each call starts from whatever image
		// the previous call left.
		image.setImageBitmap(ImageUtils.tintBitmap(bmp, value));
		titleBar.getRightView().setTextColor(value);
	}
    
	@Override
	public void onScrollBottom() {
	}

	/**
	 * Exposes the pull-down group to code outside this activity.
	 */
	public PulldownViewGroup getPulldownGroup() {
		return pulldownGroup;
	}

}
