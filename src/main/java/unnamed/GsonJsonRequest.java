/*
 * Volley request that sends an optional JSON string body with a fixed set of headers and turns the
 * response into an object of class type with Gson. The response body is first inflated according
 * to its Content-Encoding header (gzip or deflate), then decoded with the charset from the
 * response headers, trimmed and parsed. Decoding and JSON errors become a ParseError, and a parsed
 * object goes to the listener given at construction.
 */
package unnamed;

import com.google.gson.Gson;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.JsonSyntaxException;
import com.solrono.doctor.R;
import com.solrono.doctor.base.DoctorApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.json.JSONObject;

public class GsonJsonRequest<T> extends JsonRequest<T> {

	private final Gson parser; 
    private final Class<T>  type;

    private final Response.Listener<T> listener;

	/**
	 * The body comes from the JSON string handed to JsonRequest, so this empty map, rebuilt on
	 * each call, adds no parameters.
	 */
	@Override
	protected Map<String, String> getParams() {
		
		Map<String, String> params = new HashMap<String, String>();
		return params;
	}
	
	@Override
	public Map<String, String> getHeaders() {
		
		// A new map is built per call; the key and secret headers are read from string resources
		// through the application context, so that context must exist before the request is sent.
		Map<String, String> headers = new java.util.HashMap<String, String>();
		headers.put("Content-Type", "application/json;");
	    headers.put("Accept-Encoding", "gzip, deflate");
	    headers.put("Accept-Charset", "UTF-8,*;q=0.5");
	    headers.put("Cache-Control", "no-cache");
		headers.put("Accept-Language", StringUtils.getAcceptLanguage());
	    headers.put("App-Version", "Android_v"+AppDeviceUtil.versionName);
	    headers.put("Organization-ID", DoctorApplication.getContextInstance().getString(R.string.organization_id));
	    headers.put("Service-Key", DoctorApplication.getContextInstance().getString(R.string.service_key));
	    headers.put("Service-Secret", DoctorApplication.getContextInstance().getString(R.string.service_secret));
        return headers;
	}
	
    public GsonJsonRequest(int method, String url, JSONObject jsonObject, Class<T> type,  
    		Response.Listener<T> listener,  
    		Response.ErrorListener errorListener) {
    	
        // A null JSONObject sends no body; otherwise its toString text is the body.
        super(method, url, jsonObject == null ? null : jsonObject.toString(), listener, errorListener);
        Logger.v(url+"    JSON:"+(jsonObject != null ? jsonObject.toString() : null));
        this.type = type;
        this.listener = listener;
        parser = new Gson();
    }

    public GsonJsonRequest(int method, String url, String jsonPara, Class<T> type,  
    		Response.Listener<T> listener,  
    		Response.ErrorListener errorListener) {
    	
        super(method, url, jsonPara == null ? null : jsonPara, listener, errorListener);
        Logger.v(url+"    JSON:"+(jsonPara != null ? jsonPara : null));
        this.type = type;
        this.listener = listener;
        parser = new Gson();
    }
    
    public GsonJsonRequest(int method, String url, Class<T> type,
    		Response.Listener<T> listener,  
    		Response.ErrorListener errorListener) {
    	
        // Without a body argument, nothing is sent in the request body and nothing is logged.
        super(method, url, null, listener, errorListener);
        this.type = type;
        this.listener = listener;
        parser = new Gson();
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        
    	try {
        	
            // HttpHeaderParser.parseCharset falls back to ISO-8859-1 when the Content-Type header
            // has no charset.
            String jsonString = new String(decodeBody(response),
                    HttpHeaderParser.parseCharset(response.headers));
        	Logger.v("TAG", "jsonString="+jsonString);
            // The cache headers from the response are kept with the parsed result so Volley's
            // cache can use them.
            return Response.success(
                    parser.fromJson(jsonString.trim(), type),  
                    HttpHeaderParser.parseCacheHeaders(response));  
        } catch (UnsupportedEncodingException e) {  
            return Response.error(new ParseError(e));  
        } catch (IOException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {

        	Logger.v("JsonSyntaxException:"+e.getMessage());
        	return Response.error(new ParseError(e));
        }
    }

    /**
     * The Content-Encoding header is matched case-insensitively; if keys differing only in case
     * both appear, the last one iterated wins.
     */
    private static byte[] decodeBody(NetworkResponse response) throws IOException {
        String encoding = null;
        if (response.headers != null) {
            for (Map.Entry<String, String> e : response.headers.entrySet()) {
                if ("Content-Encoding".equalsIgnoreCase(e.getKey())) {
                    encoding = e.getValue();
                }
            }
        }
        // No encoding header, null data or empty data returns the bytes unchanged, so an
        // uncompressed body skips inflation.
        if (encoding == null || response.data == null || response.data.length == 0) {
            return response.data;
        }
        String enc = encoding.trim().toLowerCase(Locale.US);
        InputStream in;
        // "gzip" is checked first, so a value listing both, such as "gzip, deflate", is read as
        // gzip; any other encoding returns the raw bytes.
        if (enc.contains("gzip")) {
            in = new GZIPInputStream(new ByteArrayInputStream(response.data));
        } else if (enc.contains("deflate")) {
            in = new InflaterInputStream(new ByteArrayInputStream(response.data));
        } else {
            return response.data;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // Each read returns at most 4096 bytes, so a 10000-byte inflated body needs at least
            // three reads before -1 ends the loop.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed even when reading throws, and that IOException then reaches
            // parseNetworkResponse as a ParseError.
            in.close();
        }
    }

    @Override
    protected void deliverResponse(T response) {
    	
    	// With a null listener the result is dropped.
    	if(listener!=null){
    		
    		listener.onResponse(response);
    	}
    }
}
