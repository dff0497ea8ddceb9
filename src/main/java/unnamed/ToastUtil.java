/*
 * Shows Android toasts from a resource id or a text, short or long, and builds a centred custom
 * toast with an icon above a line of text. show, showToast and the plain overloads all reduce to
 * showShortToast, while showResultToast picks the length from its flag.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Toast 提示工具
 */
public class ToastUtil {

    public static void showShortToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
    }

    public static void showLongToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void show(Context context, int resId) {
        showShortToast(context, resId);
    }

    public static void show(Context context, String text) {
        showShortToast(context, text);
    }

    public static void showToast(Context context, String text) {
        showShortToast(context, text);
    }

    /**
     * 显示操作结果提示
     * @param shortTime true 短时显示，false 长时显示（如服务器返回的失败原因）
     */
    public static void showResultToast(Context context, String text, boolean shortTime) {
        Toast.makeText(context, text, shortTime ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    /** 创建带图标的居中提示（未显示，由调用者 show） */
    public static Toast createErrorToast(Context context, int iconResId, int textResId) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // Converts 16 dp to pixels, for example 32 px on a screen of density 2.0.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        // Both colours are ARGB: a partly see-through black backing here and fully opaque white
        // text below.
        layout.setBackgroundColor(0xCC000000);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconResId);
        layout.addView(icon);
        TextView text = new TextView(context);
        text.setText(textResId);
        text.setTextColor(0xFFFFFFFF);
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        // A Toast created with new needs its view set before show. The one returned here has it,
        // lasts the short length and sits centred with no offset.
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        return toast;
    }
}
