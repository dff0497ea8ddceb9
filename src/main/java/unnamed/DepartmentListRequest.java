/*
 * Posts a department lookup for ConfigApi.getDepartmentList. The constructor keeps the parent id,
 * and getParams adds it to the base map under the key parentId when Volley builds the body.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.dictionary.DepartResultBean;

import java.util.Map;

class DepartmentListRequest extends GsonRequest<DepartResultBean> {
	
	final String parentId;
	final ConfigApi owner;
	
	DepartmentListRequest(ConfigApi owner, int method, String url, Class<DepartResultBean> clazz,
			Listener<DepartResultBean> listener,
			ErrorListener errorListener, final String parentId) {
		super(method, url, clazz, listener,	errorListener);
		this.owner = owner;
		this.parentId = parentId;

	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		
		params.put("parentId", parentId);
		
		return params;
	}
}
