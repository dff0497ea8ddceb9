/*
 * Static helpers that all end in contactCustomerService; openHelp, open and navigateToPayPassword
 * only forward, so a change to the phone flow reaches every entry point.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.solrono.doctor.R;
import com.solrono.doctor.ui.activity.wallet.MentionCashActivity;

/**
 * 钱包帮助与客服：标题栏“?”帮助、账户冻结或提现受限时的“联系客服”，都拨打客服电话
 */
public class PayPasswordNavigator {

    /**
     * 拨打客服电话 customer_service_phone（去掉“-”）
     */
    public static void contactCustomerService(Activity activity) {
        // Example: a stored number 12-34 becomes 1234 before the tel: URI is built.
        String tel = activity.getString(R.string.customer_service_phone).replace("-", "");
        Intent phoneIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
        try {
            activity.startActivity(phoneIntent);
        } catch (SecurityException e) {
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
        }
    }

    /**
     * 标题栏“?”帮助
     */
    public static void openHelp(Activity activity) {
        contactCustomerService(activity);
    }

    public static void open(Activity activity) {
        openHelp(activity);
    }

    /**
     * 账户冻结对话框的“联系客服”
     */
    public static void navigateToPayPassword(MentionCashActivity activity) {
        contactCustomerService(activity);
    }
}
