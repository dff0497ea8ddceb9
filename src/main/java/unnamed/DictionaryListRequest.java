/*
 * Posts the dictionary category that ConfigApi.getDictionaryList fetches from the network when its
 * local cache misses. The constructor stores the category, and getParams adds it under the key
 * category to the base map.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.solrono.doctor.bean.dictionary.DictionaryTypeResultBean;

import java.util.Map;

class DictionaryListRequest extends GsonRequest<DictionaryTypeResultBean> {
	
	final String category;
	final ConfigApi owner;
	
	DictionaryListRequest(ConfigApi owner, int method, String url, Class<DictionaryTypeResultBean> clazz,
			Listener<DictionaryTypeResultBean> listener,
			ErrorListener errorListener, final String category) {
		super(method, url, clazz, listener,	errorListener);
		this.owner = owner;
		this.category = category;

	}

	@Override
	protected Map<String, String> getParams() {
		Map<String, String> params = super.getParams();
		
		params.put("category", category);
		
		return params;
	}
}
