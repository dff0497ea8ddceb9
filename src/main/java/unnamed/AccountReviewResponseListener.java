/*
 * Volley success callback for the wallet account review request, which branches on the result
 * code. Code 2000 pushes the cash-out and balance figures into the report fragment's chart. Code
 * 3002 opens a confirm dialog whose buttons either lead to pay password setup or dismiss the
 * dialog. Any other code toasts the server message when one is present.
 */
package unnamed;

import com.android.volley.Response;
import com.solrono.doctor.R;
import com.solrono.doctor.bean.wallet.AccountReviewResultBean;
import com.solrono.doctor.ui.activity.wallet.XYWalletIndexActivity;

public class AccountReviewResponseListener implements Response.Listener{

    final XYWalletIndexActivity activity;

    public AccountReviewResponseListener(XYWalletIndexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        // The request must deliver an AccountReviewResultBean; any other type fails here with
        // ClassCastException.
        onAccountReviewResponse((AccountReviewResultBean) o);
    }

    public void onAccountReviewResponse(AccountReviewResultBean response) {
        switch (response.code){
            case 2000:
                // The adapter holds the chart's fragment from the start; it shows the figures once
                // its views exist.
                if (XYWalletIndexActivity.getReportAdapter(activity).getAccountMoneyFragment() != null) {

                    // Values and colors pair by index: cash-out gets the used colour and balance
                    // gets the left colour.
                    double[] values = new double[] { response.data.cashOut,
                            response.data.balance };
                    int[] colors = new int[] { activity.getResources().getColor(R.color.report_used_color),
                            activity.getResources().getColor(R.color.report_left_color) };

                    XYWalletIndexActivity.getReportAdapter(activity).getAccountMoneyFragment().updateReport(values, colors);
                }
                break;
            // pay password not set
            case 3002:
                DialogUtil.showConfirmDialog(activity, null, activity.getString(R.string.account_not_set_pay_pwd), new AccountReviewSetPasswordListener(this), new AccountReviewCancelListener(this));
                break;
            default:
                if (StringUtils.isNotEmpty(response.message)) {
                    ToastUtil.showToast(activity, response.message);
                }
        }
    }

}
