/*
 * Parses a push payload JSON string into its type and result fields.
 */
package unnamed;

import com.solrono.doctor.receiver.PushMessageReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage {
	
	final PushMessageReceiver receiver;
	public static final String AUDIT_TYPE = "audit";
	
	public String type;
	public String result;
	
	public PushMessage(PushMessageReceiver receiver, String jsonStr){
		
		this.receiver = receiver;
		if(StringUtils.isNotEmpty(jsonStr)){
			
			try {
				
				JSONObject jsonObject = new JSONObject(jsonStr);
				// A missing key makes opt return null, which the "" + concatenation turns into the
				// text "null"; invalid JSON or an empty string leaves both fields null.
				type = ""+jsonObject.opt("type");
				result = ""+jsonObject.opt("result");
			} catch (JSONException e) {
				
				e.printStackTrace();
			}
		}
	}
}
