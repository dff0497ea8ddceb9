/*
 * Holds the single Volley RequestQueue, which init must create before getRequestQueue is used. It
 * also turns response bytes into text, inflating them first when they start with the gzip header.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.zip.GZIPInputStream;

public class NetworkHelper {
	
    public static final int DEFAULT_TIMEOUT_MS = 40 * 1000;

    private static RequestQueue requestQueue;

    private NetworkHelper() {
    }

    public static void init(Context context) {
        
        requestQueue = Volley.newRequestQueue(context);
    }

    public static RequestQueue getRequestQueue() {
    	
        if (requestQueue != null) {
        	
            return requestQueue;
        } else {
        	
            throw new IllegalStateException("Not initialized");
        }
    }
    
    /**
     * Builds a 16-bit value from the first two bytes: 0x1f then 0x8b gives 0x1f00 | 0x8b = 0x1f8b.
     * The second byte is masked because 0x8b as a Java byte is negative and would otherwise set
     * every high bit.
     */
    private static int readShort(byte[] data) {
        int result = 0;
        result |= data[0];
        result <<= 8;
        result |= (data[1] & 0xff);
        return result;
    }

    public static String gunzipToString(byte[] data) {

    	boolean isGZIP = true;
        // At least two bytes are needed; shorter or null data throws here, outside the try block.
        byte[] header = new byte[] {data[0],data[1]};
        // gzip streams start with the bytes 0x1f 0x8b
        if (readShort(header) != 0x1f8b) {
        	isGZIP = false;
        }

        InputStream in = null;
        StringBuilder sb = new StringBuilder();
		try {
			
			in = new ByteArrayInputStream(data);
			if(isGZIP){
				
				in = new GZIPInputStream(in);
			}
            // InputStreamReader uses the platform default charset, and readLine drops line
            // terminators, so "a\nb" comes back as "ab".
            BufferedReader reader = new BufferedReader(new InputStreamReader(in), 1000);
            String line = reader.readLine();
            while(null != line) {
            	
            	sb.append(line);
                line = reader.readLine();
            }
			in.close();
		} catch (Exception e) {
			
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ignored) {
				}
			}
		}
        return sb.toString();
    }
}
