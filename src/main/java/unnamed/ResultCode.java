/*
 * Integer values for the code field of server responses, compared directly against a bean's code,
 * as MyCloudBadgeListener and MyZoneBadgeListener do with CODE_2000. Each constant's name is just
 * the number it holds, including the negative ones.
 */
package unnamed;

/**
 * 请求返回数据中的code值
 *
 */
public class ResultCode {
	
	public static final int CODE_2000 = 2000;//正常
	public static final int CODE_3001 = 3001;
	public static final int CODE_3002 = 3002;
	public static final int CODE_3003 = 3003;
	public static final int CODE_3004 = 3004;
	public static final int CODE_3005 = 3005;
	public static final int CODE_3006 = 3006;
	public static final int CODE_3007 = 3007;
	public static final int CODE_3008 = 3008;
	public static final int CODE_3009 = 3009;
	public static final int CODE_3010 = 3010;
	public static final int CODE_3014 = 3014;
	public static final int CODE_3016 = 3016;
	public static final int CODE_3017 = 3017;
	public static final int CODE_4001 = 4001;
	public static final int CODE_4002 = 4002;
	
	public static final int CODE_MINUS_1 = -1;
	public static final int CODE_MINUS_3 = -3;
	public static final int CODE_MINUS_11 = -11;
	
	
}
