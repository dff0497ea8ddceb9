/*
 * Volley error callback for the speciality edit screen. It only dismisses the loading indicator;
 * it shows no error message and leaves the screen open.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.solrono.doctor.ui.activity.user.SpecialityEditActivity;

public class SpecialityEditErrorListener implements Response.ErrorListener {
   SpecialityEditActivity activity;
   public SpecialityEditErrorListener(SpecialityEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onErrorResponse(VolleyError error) {
      DialogUtil.dismissLoading();
   }
}
