/*
 * Lists withdrawal accounts on two pages, bank card and the other type, inside a NoScrollViewPager
 * whose swiping is turned off. The RadioGroup therefore switches pages, and onCheckedChanged and
 * onPageSelected keep the group and the pager in step. The right title button toggles a
 * PopupButtonWindow type menu and rotates its icon. Choosing a type can open
 * MentionCashAccountInfoActivity for a result with the type extra. On RESULT_OK, onActivityResult
 * reloads the matching fragment and selects its tab. Fragments, popup state and the menu flag are
 * read and written by the menu listeners and pager adapter through the static accessors at the
 * bottom.
 */
package com.solrono.doctor.ui.activity.wallet;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.base.BaseFragmentActivity;
import com.solrono.doctor.ui.dialog.popupwindow.PopupButtonWindow;
import com.solrono.doctor.ui.dialog.popupwindow.PopupButtonWindow.Direction;
import com.solrono.doctor.ui.fragment.MentionCashAccountFragment;
import com.solrono.doctor.ui.view.NoScrollViewPager;
import com.solrono.doctor.ui.view.TitleBar;

import unnamed.Logger;
import unnamed.MentionCashPagerAdapter;
import unnamed.MentionCashTypeClickListener;
import unnamed.TypePopupDismissListener;

/**
 * 提现账户列表界面，具体列表功能由子Fragment<code>MentionCashAccountFragment</code>完成
 * 
 */
public class MentionCashAccountListActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**开启修改或添加账号信息的页面*/
    private static final int OPEN_EDIT_ACCOUNT_REQUEST_CODE = 1000;
    /**
     * ViewPager
     */
    private NoScrollViewPager viewPager = null;
    /**
     * RadioGroup
     */
    private RadioGroup radioGroup = null;

    /**
     * Flipped on each right-button tap; rotateArrow reads it to decide the icon angle.
     */
    private boolean menuOpened = false;
    /**
     * 标题栏
     */
    private TitleBar titleBar = null;

    /**
     * Set from outside through setBankFragment and setAliFragment and null until then, which is
     * why onActivityResult checks for null before reloading.
     */
    private MentionCashAccountFragment bankFragment;
    private MentionCashAccountFragment aliFragment;

    private PopupButtonWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and the views wired before super.onCreate runs.
        setContentView(R.layout.layout_slidemenu_with_view_pager);
        initViews();
        super.onCreate(savedInstanceState);
    }

    /**
     * 初始化控件以及监听器
     */
    private void initViews() {
        // 初始化viewpager
        viewPager = (NoScrollViewPager) findView(R.id.viewPager);
        // With swiping off, the radio buttons are the way to change pages.
        viewPager.setNoScroll(true);
        viewPager.setAdapter(new MentionCashPagerAdapter(this, getSupportFragmentManager()));
        viewPager.setOnPageChangeListener(this);

        titleBar = (TitleBar) findView(R.id.titlebar);
        setupTitleBar(titleBar);

        radioGroup = (RadioGroup) findView(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);

        // Only button1 (page 0, bank card) and button3 (page 1) are used in the tab row.
        findView(R.id.button2).setVisibility(View.GONE);
        // 提现类型，银行卡和支付宝
        ((RadioButton) findView(R.id.button1)).setText(R.string.bank_card);
        ((RadioButton) findView(R.id.button3)).setText(R.string.alipay);
        // Checking button1 fires onCheckedChanged, which selects page 0 at startup.
        radioGroup.check(R.id.button1);
    }

    /**
     * 初始化标题栏
     * 
     * @param titleBar
     *            标题栏句柄
     */
    private void setupTitleBar(TitleBar titleBar) {
        titleBar.setCenterTitle(getString(R.string.mention_cash_account));
        titleBar.setCenterTextColor(getResources().getColor(R.color.white));
        titleBar.setLeftImageButton(R.drawable.transparent, R.drawable.title_back, 0, this);
        titleBar.setRightImageButton(R.drawable.btn_add_white, R.drawable.transparent, 0, this);

    }

    @Override
    public void showFragment(Fragment fragment, String tag) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Maps the pager index back to its radio button: 0 to button1, 1 to button3.
        switch (arg0) {
            case 0:
                radioGroup.check(R.id.button1);
                break;
            case 1:
                radioGroup.check(R.id.button3);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_right_imagebutton:
                showPopupMenu();
                break;
            case R.id.titlebar_left_imagebutton:
                finish();
            default:
                break;
        }

    }

    /**
     * RadioButtionGroup的点击效果实现页面切换
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the radio button to its page: button1 to 0, button3 to 1.
        switch (checkedId) {
            case R.id.button1:
                viewPager.setCurrentItem(0);
                break;

            case R.id.button3:
                viewPager.setCurrentItem(1);
                break;

            default:
                break;
        }
    }

    /**
     * 显示类型选择菜单
     */
    private void showPopupMenu() {
        // The flag is flipped before rotating, and a new popup is built on every tap rather than
        // reused.
        menuOpened = !menuOpened;
        rotateArrow(menuOpened);
        int[] ids = null;
        String[] texts = null;
        int[] imageResoures = null;
        // In the popup, button1 stands for bank card and button2 for the other type, unlike the
        // tab row, which uses button3 for the other type.
        ids = new int[] { R.id.button1, R.id.button2 };
        texts = new String[] { getResources().getString(R.string.bank_card), getResources().getString(R.string.alipay) };
        imageResoures = new int[] { R.drawable.menu_bank_selector, R.drawable.menu_alipay_selector };
        popupWindow = new PopupButtonWindow(this, null, null, ids, texts, imageResoures, new MentionCashTypeClickListener(this), Direction.TOP);
        // The dismiss listener receives this activity, so it can reach the menu flag and arrow
        // through the static accessors.
        popupWindow.setOnDismissListener(new TypePopupDismissListener(this));
        popupWindow.showAsDropDown(findView(R.id.titlebar));
    }

    /**
     * 打开添加账号信息的页面
     * 
     * @param accountType
     *            提现账号类型，pay_bank或pay_ali
     */
    private void openAccountInfo(String accountType) {
        Intent intent = new Intent(this, MentionCashAccountInfoActivity.class);
        // The extra key must match the one MentionCashAccountInfoActivity reads, spelling
        // included.
        intent.putExtra("mention_cash_accoun_type", accountType);
        startActivityForResult(intent, OPEN_EDIT_ACCOUNT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.verbose("MentionCashAccountListActivity onActivityResult");
        // The result intent must carry the type extra. Only the fragment for that type is
        // reloaded, and only if it has been registered.
        if (requestCode == OPEN_EDIT_ACCOUNT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            String accountType = data.getStringExtra("mention_cash_accoun_type");
            if (bankFragment != null && "pay_bank".equals(accountType)) {
                bankFragment.reloadAccountList();
            }
            if (aliFragment != null && "pay_ali".equals(accountType)) {
                aliFragment.reloadAccountList();
            }
            // Any type other than "pay_bank" selects the button3 tab.
            radioGroup.check("pay_bank".equals(accountType) ? R.id.button1 : R.id.button3);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 标题栏控件旋转
     */
    private void rotateArrow(boolean isOpened) {
        // The angle comes from the menuOpened field: -45 degrees while the menu is open and 0 when
        // closed.
        ObjectAnimator.ofFloat(titleBar.getRightImageButton(), "rotation", new float[] { menuOpened ? -45.0F : 0f }).start();
    }

    // 以下方法供菜单监听器和页面适配器访问界面数据
    public static PopupButtonWindow getPopupWindow(MentionCashAccountListActivity activity) {
        return activity.popupWindow;
    }

    /**
     * Fragments are registered here by outside callers, and the later reloads in onActivityResult
     * depend on that.
     */
    public static MentionCashAccountFragment setBankFragment(MentionCashAccountListActivity activity, MentionCashAccountFragment fragment) {
        activity.bankFragment = fragment;
        return fragment;
    }

    public static void accessOpenAccountInfo(MentionCashAccountListActivity activity, String accountType) {
        activity.openAccountInfo(accountType);
    }

    /**
     * Lets the menu listeners reset the flag so the next tap toggles from the right state.
     */
    public static boolean setMenuOpened(MentionCashAccountListActivity activity, boolean opened) {
        activity.menuOpened = opened;
        return opened;
    }

    public static MentionCashAccountFragment setAliFragment(MentionCashAccountListActivity activity, MentionCashAccountFragment fragment) {
        activity.aliFragment = fragment;
        return fragment;
    }

    public static void accessRotateArrow(MentionCashAccountListActivity activity, boolean isOpened) {
        activity.rotateArrow(isOpened);
    }

    public static boolean isMenuOpened(MentionCashAccountListActivity activity) {
        return activity.menuOpened;
    }

    public static MentionCashAccountFragment getBankFragment(MentionCashAccountListActivity activity) {
        return activity.bankFragment;
    }

    public static MentionCashAccountFragment getAliFragment(MentionCashAccountListActivity activity) {
        return activity.aliFragment;
    }
}
