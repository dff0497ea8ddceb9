/*
 * Keeps one static current dialog and one separate tip dialog, and routes the many show and
 * dismiss aliases through a few core methods. Every loading, progress, confirm or custom dialog
 * goes through showCurrent, which closes the open current dialog before recording and showing the
 * new one, so calls replace rather than stack. The tip dialog has its own slot and opens on top
 * without touching the current one. dismissDialog and all its aliases never close the tip dialog;
 * only dismissTipDialog does. updateProgress acts only while the current dialog is a progress bar
 * dialog.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.solrono.doctor.R;

/**
 * 对话框工具：同一时间只保留一个当前对话框（加载、进度、确认、提示或自定义），
 * 显示新的对话框前关闭旧的，dismiss 系列方法关闭当前对话框。
 * 确认类对话框左按钮为确定（第一个监听），右按钮为取消（第二个监听），按钮监听自行关闭对话框。
 */
public class DialogUtil {

    /**
     * The dialog that dismissDialog and its aliases close; null when none is recorded.
     */
    private static BaseDialog currentDialog = null;
    /**
     * A slot of its own, so a tip can stay above a loading or confirm dialog.
     */
    private static BaseDialog tipDialog = null;

    private static void showCurrent(BaseDialog dialog) {
        // The old dialog is closed before its reference is overwritten; otherwise it would stay on
        // screen with nothing left to close it.
        dismissDialog();
        currentDialog = dialog;
        dialog.show();
    }

    /*************************** 加载对话框 ***************************/

    public static void showLoading(Context context) {
        // The one- and two-argument forms are always cancelable by the back key.
        showLoading(context, null, true);
    }

    public static void showLoading(Context context, String message) {
        showLoading(context, message, true);
    }

    /**
     * @param message    为空时显示默认文字
     * @param cancelable 返回键能否关闭
     */
    public static void showLoading(Context context, String message, boolean cancelable) {
        showCurrent(new LoadingDialog(context, R.layout.dlg_loading, message, null, cancelable));
    }

    /**
     * showLoadingDialog, showProgress, show and the one- and three-argument showProgressDialog
     * only forward to showLoading, so they all show the same loading dialog, not a progress bar.
     */
    public static void showLoadingDialog(Context context) {
        showLoading(context);
    }

    public static void showLoadingDialog(Context context, String message) {
        showLoading(context, message);
    }

    public static void showLoadingDialog(Context context, String message, boolean cancelable) {
        showLoading(context, message, cancelable);
    }

    public static void showProgress(Context context) {
        showLoading(context);
    }

    public static void showProgress(Context context, String message) {
        showLoading(context, message);
    }

    public static void showProgress(Context context, String message, boolean cancelable) {
        showLoading(context, message, cancelable);
    }

    public static void showProgressDialog(Context context) {
        showLoading(context);
    }

    public static void showProgressDialog(Context context, String message, boolean cancelable) {
        showLoading(context, message, cancelable);
    }

    public static void show(Context context) {
        showLoading(context);
    }

    public static void show(Context context, String message) {
        showLoading(context, message);
    }

    /*************************** 进度条对话框 ***************************/

    /** 带标题、文字和进度条（0~100）的对话框，进度由 updateProgress 更新 */
    public static void showProgressDialog(Context context, String title, String message, boolean cancelable) {
        // Unlike the three-argument showProgressDialog, this four-argument overload builds a real
        // progress bar dialog.
        ProgressMessageDialog dialog = new ProgressMessageDialog(context, R.layout.dlg_progressbar, title, message,
                null, cancelable);
        // A maximum of 100 lets updateProgress pass a percentage straight through; 45 fills the
        // bar to 45 of 100.
        dialog.setMaxProgress(100);
        showCurrent(dialog);
    }

    /** 更新当前进度条对话框的文字与进度，当前不是进度条对话框时不做处理 */
    public static void updateProgress(String text, int progress) {
        // read once: the download thread that ends the dialog (ApkUpdater.installApk) may clear it meanwhile
        BaseDialog dialog = currentDialog;
        if (dialog instanceof ProgressMessageDialog) {
            ((ProgressMessageDialog) dialog).setMessage(text);
            ((ProgressMessageDialog) dialog).setProgress(progress);
        }
    }

    /*************************** 确认、提示对话框 ***************************/

    public static void showConfirmDialog(Context context, String title, String message,
            View.OnClickListener okListener, View.OnClickListener cancelListener) {
        // Null texts keep the default button labels, and the dialog stays cancelable.
        showConfirmDialog(context, title, message, null, null, okListener, cancelListener, true);
    }

    /**
     * @param okText     左按钮文字，为 null 时为“确定”
     * @param cancelText 右按钮文字，为 null 时为“取消”
     * @param cancelable 返回键能否关闭
     */
    public static void showConfirmDialog(Context context, String title, String message, String okText,
            String cancelText, View.OnClickListener okListener, View.OnClickListener cancelListener,
            boolean cancelable) {
        YesNoDialog dialog = new YesNoDialog(context, title, message, null, cancelable);
        dialog.setCancelable(cancelable);
        // Labels change only when a text is given.
        if (okText != null) {
            dialog.setLeftText(okText);
        }
        if (cancelText != null) {
            dialog.setRightText(cancelText);
        }
        // Both listeners are set even when null, and the dialog is shown only after all setup.
        dialog.setPositiveListener(okListener);
        dialog.setNegativeListener(cancelListener);
        showCurrent(dialog);
    }

    /** 只有一个按钮的提示对话框 */
    public static void showConfirmDialog(Context context, String title, String message, String buttonText,
            View.OnClickListener listener) {
        // Replaces the current dialog like every other showCurrent call, unlike showTipDialog.
        showCurrent(oneButtonDialog(context, title, message, buttonText, listener));
    }

    private static YesNoDialog oneButtonDialog(Context context, String title, String message, String buttonText,
            View.OnClickListener listener) {
        // Always cancelable by the back key, for both the one-button confirm and the tip dialog.
        YesNoDialog dialog = new YesNoDialog(context, title, message, null, true);
        dialog.setCancelable(true);
        dialog.setLeftText(buttonText);
        dialog.setPositiveListener(listener);
        // Hiding the right button leaves the left one as the only button, and no negative listener
        // is attached.
        dialog.findViewById(R.id.rightBtn).setVisibility(View.GONE);
        return dialog;
    }

    /**
     * The showDialog, showChoiceDialog and showAlertDialog overloads below only forward to the
     * showConfirmDialog with matching arguments.
     */
    public static void showDialog(Context context, String title, String message,
            View.OnClickListener okListener, View.OnClickListener cancelListener) {
        showConfirmDialog(context, title, message, okListener, cancelListener);
    }

    public static void showDialog(Context context, String title, String message,
            View.OnClickListener okListener, View.OnClickListener cancelListener, boolean cancelable) {
        showConfirmDialog(context, title, message, null, null, okListener, cancelListener, cancelable);
    }

    public static void showDialog(Context context, String title, String message, String okText,
            String cancelText, View.OnClickListener okListener, View.OnClickListener cancelListener,
            boolean cancelable) {
        showConfirmDialog(context, title, message, okText, cancelText, okListener, cancelListener, cancelable);
    }

    public static void showDialog(Context context, String title, String message, String buttonText,
            View.OnClickListener listener) {
        showConfirmDialog(context, title, message, buttonText, listener);
    }

    public static void showChoiceDialog(Context context, String title, String message, String okText,
            String cancelText, View.OnClickListener okListener, View.OnClickListener cancelListener,
            boolean cancelable) {
        showConfirmDialog(context, title, message, okText, cancelText, okListener, cancelListener, cancelable);
    }

    public static void showAlertDialog(Context context, String title, String message, String buttonText,
            View.OnClickListener listener) {
        showConfirmDialog(context, title, message, buttonText, listener);
    }

    /** 提示对话框：显示在当前对话框之上，不关闭它 */
    public static void showTipDialog(Context context, String title, String message, String buttonText,
            View.OnClickListener listener) {
        // Only one tip at a time: an earlier tip is closed first.
        dismissTipDialog();
        tipDialog = oneButtonDialog(context, title, message, buttonText, listener);
        tipDialog.show();
    }

    /*************************** 自定义对话框 ***************************/

    /** 以 view 为内容的对话框，view 中的按钮由调用者设置监听 */
    public static void showCustomDialog(Context context, View view, boolean cancelable) {
        // No title is passed; the caller's view is the whole content.
        YesNoDialog dialog = new YesNoDialog(context, (String) null, view, cancelable);
        dialog.setCancelable(cancelable);
        showCurrent(dialog);
    }

    /*************************** 关闭当前对话框 ***************************/

    public static void dismissDialog() {
        // Does nothing when no current dialog is recorded. Clearing the field afterwards stops a
        // later call from dismissing the same dialog twice and lets updateProgress see that no
        // progress dialog is open.
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    /**
     * dismiss, closeDialog, dismissConfirmDialog and the loading and progress variants close only
     * the current dialog.
     */
    public static void dismiss() {
        dismissDialog();
    }

    public static void closeDialog() {
        dismissDialog();
    }

    public static void dismissConfirmDialog() {
        dismissDialog();
    }

    public static void dismissTipDialog() {
        // Same null check and reset as dismissDialog, but for the tip slot only.
        if (tipDialog != null) {
            tipDialog.dismiss();
            tipDialog = null;
        }
    }

    public static void dismissLoading() {
        dismissDialog();
    }

    public static void dismissLoadingDialog() {
        dismissDialog();
    }

    public static void hideLoading() {
        dismissDialog();
    }

    public static void dismissProgress() {
        dismissDialog();
    }

    public static void dismissProgressDialog() {
        dismissDialog();
    }
}
