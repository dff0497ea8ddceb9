/*
 * Volley request with no body that sends device and app headers. It reads the response through
 * NetworkHelper.gunzipToString, which inflates gzip bodies and leaves others as they are, and
 * parses it with Gson into the class given at construction. Any failure becomes a ParseError.
 */
package unnamed;

import com.google.gson.Gson;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

public class GsonRequest<T> extends Request<T> {

	private final Gson parser; 
    private final Class<T>  type;

    private final Response.Listener<T> listener;

    public GsonRequest(int method, String url, Class<T> type,  
    		Response.Listener<T> listener,  
    		Response.ErrorListener errorListener) {
    	
        super(method, url, errorListener);
        Logger.v(url);
        this.type = type;
        this.listener = listener;
        parser = new Gson();
    }
    
    @Override
    public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
    	
    	// Whatever policy the caller passes is replaced: a 40 000 ms initial timeout from
    	// NetworkHelper.DEFAULT_TIMEOUT_MS, one retry and backoff 1.0. Under that backoff Volley
    	// doubles the timeout to 80 000 ms for the retry.
    	return super.setRetryPolicy(new DefaultRetryPolicy(NetworkHelper.DEFAULT_TIMEOUT_MS, 1, 1.0F));
    }
	
	@Override
	protected Map<String, String> getParams() {
		
		// Volley 对每个参数值做 URL 编码，值为 null 时整个请求失败：值为 null 的参数不发送
		Map<String, String> params = new HashMap<String, String>() {
			@Override
			public String put(String key, String value) {
				return value == null ? remove(key) : super.put(key, value);
			}
		};
		return params;
	}
	
	@Override
	public Map<String, String> getHeaders() {
		
		Map<String, String> headers = new HashMap<String, String>();
        headers.put("Accept-Encoding", "gzip, deflate");
        headers.put("Accept-Charset", "UTF-8,*;q=0.5");
        headers.put("Cache-Control", "no-cache");
		headers.put("Accept-Language", StringUtils.getAcceptLanguage());
        headers.put("App-Version", AppDeviceUtil.versionName);
        headers.put("Device-Model", AppDeviceUtil.deviceModel);
        headers.put("Device-Brand", AppDeviceUtil.deviceBrand);
        headers.put("System-Type", AppDeviceUtil.platformName);	
        headers.put("System-Version", AppDeviceUtil.osVersion);
        headers.put("App-Type", AppDeviceUtil.appName);
        headers.put("Token", "");
        return headers;
	}

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        
    	Response<T> ptResponse;
        try {
        	
        	// getParams builds a new empty map on each call, so this logs an empty map.
        	Logger.v("TAG", "Request Params="+getParams());
            // Empty or null data throws inside gunzipToString, and the catch below turns that into
            // a ParseError.
            String jsonString = NetworkHelper.gunzipToString(response.data);
        	ptResponse = Response.success( parser.fromJson(jsonString.trim(), type), HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {

        	Logger.v("JsonSyntaxException:"+e.getMessage());
        	ptResponse = Response.error(new ParseError(e));
        }
		return ptResponse;
    }

    @Override
    protected void deliverResponse(T response) {
    	
    	// With a null listener the result is dropped.
    	if(listener!=null){
    		
    		listener.onResponse(response);
    	}
    }
}
