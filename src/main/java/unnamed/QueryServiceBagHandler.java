/*
 * Routes integer messages posted to this handler onto the query screen: 2000 loads the service bag
 * list, 2001 shows the loading dialog and 2002 hides it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.solrono.doctor.ui.activity.servicebag.QueryServiceBagActivity;

public class QueryServiceBagHandler extends Handler {

    final QueryServiceBagActivity activity;

    public QueryServiceBagHandler(QueryServiceBagActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        // Any other what value falls through to default, so posting an unlisted code does nothing.
        switch (message.what) {
            case 2000:
                QueryServiceBagActivity.loadServiceBags(this.activity);
                break;
            case 2001:
                DialogUtil.showLoading(this.activity);
                break;
            case 2002:
                DialogUtil.hideLoading();
                break;
            default:
                break;
        }
    }

}
