/*
 * Static helpers that validate user input with regular expressions, convert between dp, sp and
 * pixels, and measure text drawn with a Paint. They also turn timestamps or text dates into date
 * parts and relative Chinese time labels, format second counts as day/hour/minute/second text, and
 * find private members by reflection. The methods keep no state; they share only the private
 * time-unit constants at the bottom and the StringUtils and Logger helpers. Most validators
 * compile their pattern on each call and anchor it with ^ and $, so find() acts as a full match.
 * The date helpers tell digit-only millisecond timestamps from text dates with isInteger.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.text.Editable;
import android.widget.Toast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils
{
	/**
	 * 判断字符串是否是手机号
	 * @param phoneNumber 带验证的电话号码的字符串
	 * @return true 是电话号码，false 非手机号
	 */
    public static boolean isMobilePhone(String phoneNumber)
    {
       // Exactly eleven digits and nothing else: "12345678901" passes, while "+12345678901" and
       // "1234567890" fail. A null argument makes Pattern.matcher throw NullPointerException.
       Pattern pattern = Pattern.compile("^\\d{11}$");
       Matcher matcher = pattern.matcher(phoneNumber);
       return matcher.find();
    }
    
    /**
     * 判断字符串是否是固定电话
     */
    public static boolean isLandlinePhone(String phoneNumber)
    {
       // An optional 3–4 digit prefix, with or without a hyphen, then 7–8 digits: "010-12345678"
       // and "12345678" pass, "12345" fails. The prefix needs no separator, so an 11-digit mobile
       // number also matches as 3 + 8 digits.
       Pattern pattern = Pattern.compile("^(\\d{3,4}|(\\d{3,4}-))?\\d{7,8}$");
       Matcher matcher = pattern.matcher(phoneNumber);
       return matcher.find();
    }
    
    /**
     * 判断邮箱
     * @param email
     */
    public static boolean isEmail(String email)
    {
       // The part before @ is optional, so an address starting with @ passes, and it allows only
       // letters, digits and single - or _, so a dot before the @ fails. After the domain label
       // comes a 2–3 letter ending plus an optional 2-letter one: .com.cn passes, .info fails.
       Pattern pattern = Pattern.compile("^(?:[-_]?[a-zA-Z0-9]+(?:[-_][a-zA-Z0-9]+)*)?@[-_]?[a-zA-Z0-9]+(?:[-_][a-zA-Z0-9]+)*[\\.][A-Za-z]{2,3}([\\.][A-Za-z]{2})?$");
       Matcher matcher = pattern.matcher(email);
       return matcher.find();
    }
    
    /**
     * 输入的最后一个字符不是数字或字母时删除它并提示
     */
    public static void restrictToAlphanumeric(Editable editable, Context context)
    {
    	// Only the last character is checked, so a bad character earlier in the text, for example
    	// from a paste, stays. An empty Editable makes substring throw; the catch swallows that
    	// and any other exception, and nothing changes.
    	try
    	{
    		String charStr = editable.toString();
			char c=charStr.substring(charStr.length()-1, charStr.length()).toCharArray()[0]; 
			// Only ASCII 0–9, A–Z and a–z survive; a Chinese character or '_' is deleted and a
			// long toast is shown.
			if((c<'0' || c>'9') && (c<'A' || c>'Z') && (c<'a' || c>'z')){ 
				editable.delete(charStr.length()-1, charStr.length()); 
				Toast.makeText(context, "只接受数字或者字母", Toast.LENGTH_LONG).show();
			} 
    		
    	}
    	catch (Exception ex)
    	{
    		
    	}
    }
    
    /**
     * 判断是否以字母开头，由字母、数字、-、_ 组成
     */
    public static boolean isValidUsername(String username)
    {
       // The name must start with an ASCII letter, then any mix of letters, digits, _ and -. A
       // single letter passes; an empty string fails.
       Pattern pattern = Pattern.compile("^[a-zA-Z][a-zA-Z0-9_-]*$");
       Matcher matcher = pattern.matcher(username);
       return matcher.find();
    }
    
    /**
     * 判断是否以数字开头
     */
    public static boolean startsWithDigit(String str)
    {
    	// Only the first character is tested, so "1abc" gives true and "" gives false.
    	Pattern pattern = Pattern.compile("^[0-9]");
    	Matcher matcher = pattern.matcher(str);
    	return matcher.find();
    }
    
    /**
     * One letter or digit first and one last, with 2–14 in between, so 4 to 16 alphanumerics in
     * all: "abc" fails, "abcd" passes.
     */
    public static boolean isValidUserId(String str) {
    	Pattern pattern = Pattern.compile("^[a-zA-Z0-9][a-zA-Z0-9]{2,14}[a-zA-Z0-9]$");
    	Matcher matcher = pattern.matcher(str);
    	return matcher.find();
    }
    
    /**
     * The number in text, or fallback when text is not a number.
     */
    public static float parseFloatOr(String text, float fallback)
    {
        try {
            // Float.parseFloat trims surrounding whitespace and accepts forms such as "1e3" and
            // "NaN". A null text throws NullPointerException, which this catch does not handle.
            return Float.parseFloat(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static boolean isInteger(String str)
    {
    	// Null and empty give false. The pattern is an optional minus and then at least one digit,
    	// so "-12" passes and "+12", "1.0" and "-" fail. Length is not limited, so a passing
    	// string can still be too long for Long.valueOf.
    	if (null == str || "".equals(str))
    	{
    		return false;
    	}
    	else
    	{
    		Pattern pattern = Pattern.compile("^(-)?[0-9]*[0-9]$");
    		Matcher matcher = pattern.matcher(str);
    		return matcher.find();	
    	}
    	
    }
    public static boolean isBankCardNumber(String str){
    	boolean isCorrect ;
    	// Sixteen to nineteen digits and nothing else, so spaces or hyphens between digit groups
    	// make it fail.
    	Pattern pattern = Pattern.compile("^[0-9]{16,19}$");
    	Matcher matcher = pattern.matcher(str);
    	isCorrect = matcher.find();
    	return isCorrect;
    }
  //返回距给定时间戳的天数，至少为1
    public static int getDaysSince(String timestamp)
    {
    	int day;
    	// A timestamp that is not all digits returns 0, below the minimum of 1 otherwise returned.
    	if(!CommonUtils.isInteger(timestamp)){
    		return 0;
    	}
    	long DAY_OF_MILLISENCOND = 24 * 60 * 60 * 1000;  
    	// The timestamp is read as epoch milliseconds; Long.valueOf throws on a digit string too
    	// long for a long.
    	long elapsed = System.currentTimeMillis() - Long.valueOf(timestamp);
    	Logger.log( "TAG","day / (DAY_OF_MILLISENCOND * 1.0f)=" +elapsed / (DAY_OF_MILLISENCOND * 1.0f));
    	// Elapsed days are rounded up, so 36 hours = 1.5 days gives 2. Zero elapsed time or a
    	// future timestamp gives 0 or less and falls back to 1.
    	if((int)Math.ceil(elapsed / (DAY_OF_MILLISENCOND * 1.0f)) > 0){
    		day = (int)Math.ceil(elapsed / (DAY_OF_MILLISENCOND * 1.0f));
    	}else{
    		day =1;
    	}
    	return day;
    }
	
    /**
	    * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	    */
	   public static int dpToPx(Context context, int dp)
	   {
		   // density is the display's dp-to-pixel factor. Adding 0.5 before the int cast rounds
		   // positive results to nearest: 3 dp at 1.5 gives 4.5 + 0.5 = 5.
		   final float scale = context.getResources().getDisplayMetrics().density;
		   return (int) (dp * scale+0.5);		   
	   }

	   /**
	    * 根据手机的分辨率从 px(像素) 的单位 转成为 dp(像素)
	    */
	   public static int pxToDp(Context context, int px)
	   {
		   // The inverse of dpToPx with the same rounding: 45 px at density 1.5 gives 30 + 0.5,
		   // cast to 30.
		   final float scale = context.getResources().getDisplayMetrics().density;
			   return (int) (px / scale + 0.5);
	   }

	   /**
	    * 根据手机的分辨率从 sp(像素) 的单位 转成为 px(像素)
	    */
	   public static int spToPx(Context context, int spValue)
	   {
		   // scaledDensity also folds in the user's font-size setting, unlike the density used by
		   // dpToPx.
		   final float scale = context.getResources().getDisplayMetrics().scaledDensity;
		   return (int) (spValue * scale + 0.5);
	   }
	 /**
	  * Height from ascent, which is negative above the baseline, down to descent, rounded up plus
	  * 2 pixels: ascent −28.2 and descent 7.4 give ceil(35.6) + 2 = 38.
	  */
	 public static int getFontHeight(Paint p) {
    	 Paint.FontMetrics fm = p.getFontMetrics(); 
    	 return (int)Math.ceil(fm.descent - fm.ascent)+2; 
     }
	    /**
	     * The same value as getFontHeight, returned as a float.
	     */
	    public static float getFontHeightFloat(Paint p) { 
	        Paint.FontMetrics fm = p.getFontMetrics(); 
	        return (float)Math.ceil(fm.descent - fm.ascent)+2; 
	    }
    	// 测量给定的字符串在所提供的画笔（style）作用下的长度
     public static int measureTextWidth(Paint p, String string) {
    	 // Each character width is rounded up before summing, so the total can exceed
    	 // Paint.measureText: three widths of 5.2 give 18, not 15.6. Null or empty text gives 0.
    	 if(string==null||string.length()<=0)return 0;
        float[] widths = new float[string.length()];
        p.getTextWidths(string, widths);

        int wordLen = 0;
        for (int i = 0; i < string.length(); i++) {
            wordLen += (int) Math.ceil(widths[i]);
        }
        return wordLen;
    }
    
	/**
     * 
     * @param dateStr
     * @param segmentIndex => {0=>year,1=>month,2=>day,-1=>year+month+day} 
     */
    public static String getDateSegment(String dateStr, int segmentIndex)
    {
    	String segment = null;   
    	// Null or empty input gives "".
    	if (null == dateStr || "".equals(dateStr))
    	{
    		segment = "";
    	}
    	else if (!CommonUtils.isInteger(dateStr))
    	{
    		// Text input is split on '-': "1-2-3" with index 1 gives "2". Fewer than three parts,
    		// or a chosen part that is not an integer, gives "". Index -1 returns the input
    		// unchanged. With exactly three parts, an index above 2 throws
    		// ArrayIndexOutOfBoundsException.
    		String [] dateSegements = dateStr.split("-");
    		if (dateSegements.length < 3)
    		{
    			segment = "";
    		}
    		else
    		{
    			if (-1 != segmentIndex)
    			{
    				segment = isInteger(dateSegements[segmentIndex])? dateSegements[segmentIndex] : "";
    			}
    			else
    			{
    				segment = dateStr;
    			}
    		}
    	}
    	else
    	{
    		// Digit-only input is a millisecond timestamp, formatted with hh, which is a 12-hour
    		// clock. Index -1 returns that whole text, time included. Otherwise the date before
    		// the first space is split, and an index above 2 is clamped to the day part.
    		dateStr = StringUtils.formatDate(Long.valueOf(dateStr), "yyyy-MM-dd hh:mm");
    		if (-1 != segmentIndex)
    		{
    			int addrIndex = dateStr.indexOf(" ");
    			String [] dateSegements = dateStr.substring(0, addrIndex).split("-");
    			if (dateSegements.length < 3)
        		{
        			segment = "";
        		}
        		else
        		{
    				segment = dateSegements[segmentIndex > 2 ? 2 : segmentIndex];
        		}
			}
    		else
    		{
    			segment = dateStr;
    		}
    	}
    	
    	return segment;
    }
    
    public static boolean isDateFormat(String dateStr)
    {
    	if ("".equals(dateStr) || null == dateStr)
    	{
    		return false;
    	}
    	
		// The pattern is not anchored, so any text containing four digits, '-', one or two digits,
		// '-', one or two digits passes, even with other text around it. Month and day values are
		// not range-checked.
		Pattern pattern = Pattern.compile("[0-9]{4}-[0-9]{1,2}-[0-9]{1,2}");
		Matcher matcher = pattern.matcher(dateStr);
		return matcher.find();	
    }
    
    /**
     * 格式化过去时间为相对时间
     * @param str 时间戳 或则 标准时间
     */
    public static String formatRelativeTime(String str)
    {
    	String formatedTime = str;
    	long dateValue = 0;
    	// Non-numeric input goes through StringUtils.parseDate. A result of 0 means unparsable, and
    	// the input is returned unchanged.
    	if (!isInteger(str))
    	{
    		dateValue = StringUtils.parseDate(str);
    		if (0L == dateValue)
    		{
        		return str;
        	}
    	}
    	else
    	{
    		// For digit-only input dateValue stays 0, so the next block parses the text as a
    		// millisecond timestamp. For text input it already holds the parsed value.
    		dateValue = 0;
    	}
    	
    	if (0L == dateValue)
    	{
    		dateValue = Long.valueOf(str);
    	}
    	
    	// Both instants go through the same pattern and are split into year, month and day
    	// strings.
    	String todayDateStr = StringUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd");
    	String dateDateStr = StringUtils.formatDate(dateValue, "yyyy-MM-dd");
    	
    	String[] todayDate = todayDateStr.split("-");
    	String[] toDate = dateDateStr.split("-");
    	// Year, month and day-of-month are compared. Anything more than one day back, or in a
    	// different month, gets the full date format.
    	int dayDiff = Integer.valueOf(todayDate[2]) - Integer.valueOf(toDate[2]); 
    	// Only day-of-month is subtracted, so the 1st against the 31st of the previous month takes
    	// the full format through the month check. A later time in the same month gives a negative
    	// dayDiff, stays in the short branch, and gets no 昨天 from the switch's default case.
    	if (dayDiff > 1 || Integer.valueOf(todayDate[1]) != Integer.valueOf(toDate[1])
    			|| !todayDate[0].equals(toDate[0]))
    	{
    		formatedTime = StringUtils.formatDate(dateValue, "yyyy年MM月dd日 HH:mm");
    	}
    	else
    	{
    		String dayTypeStr = "";
    		final int dayOfHour = Integer.valueOf(StringUtils.formatDate(dateValue, "HH"));
    		// The hour comes from HH (0–23): 0–4 is 凌晨, 5–12 is 上午 and 13–23 is 下午.
    		if(dayOfHour < 5)
    		{
    			dayTypeStr = "凌晨";
    		}
    		else if(dayOfHour >= 5 && dayOfHour <= 12)
    		{
    			dayTypeStr = "上午";
    		}
    		else
    		{
    			dayTypeStr = "下午";
    		}
    		
    		switch (dayDiff)
    		{
    			case 1:
    				dayTypeStr = "昨天"+ dayTypeStr;
    				break;
    				
    			case 0:
    				dayTypeStr = "" + dayTypeStr;
    				break;
				default:
					break;
    		}
    		// The clock part uses 12-hour hh, so 14:05 today reads 下午 02:05 and 09:30 yesterday
    		// reads 昨天上午 09:30.
    		formatedTime = dayTypeStr + " " + StringUtils.formatDate(dateValue, "hh:mm");
    	}
    	
    	return formatedTime;
     
    }
    
	 /**
     * 分钟转为时间格式，例如2天2小时49分
     * @param time 分钟
     * @param flag true 时附加秒数
     */
	public static String formatMinutesDuration(int time, boolean flag)
    {
    	// Minutes times 60 gives seconds; a count above 35,791,394 minutes overflows int.
    	return formatDurationChinese(time * 60, flag);
    }
    
    /**
     * 秒转为时间格式，例如2天2小时49分
     * @param time 秒
     * @param flag true 时附加秒数；false 且不足一小时时在分后加“钟”
     */
    public static String formatDurationChinese(int time, boolean flag)
    {
        // 天
        int day = Math.abs(time) / SECONDS_PER_DAY;
        // Math.abs drops the sign, and each unit takes what the larger ones leave: 183,000 s is 2
        // days (172,800), 2 hours (7,200), 50 minutes (3,000) and 0 seconds, giving 2天2小时50分.
        int hour = (Math.abs(time) - SECONDS_PER_DAY * day) / SECONDS_PER_HOUR;
        int minute = (Math.abs(time) - SECONDS_PER_DAY * day - hour
                * SECONDS_PER_HOUR)
                / SECONDS_PER_MINUTE;
        int second =  // 秒
                (Math.abs(time) - SECONDS_PER_DAY * day - hour
                        * SECONDS_PER_HOUR - minute * SECONDS_PER_MINUTE);

        StringBuffer sb = new StringBuffer();
        
        // Zero units are left out, so 0 s gives "" and 45 s with flag false also gives "".
        if (day > 0)
        {
            sb.append(day);
            sb.append("天");
        }
        if (hour > 0)
        {
            sb.append(hour);
            sb.append("小时");
        }
        if (minute > 0)
        {
            sb.append(minute);
            sb.append("分");
            
            // 钟 is added only when minutes are the largest unit and flag is false: 300 s gives
            // 5分钟, 3,900 s gives 1小时5分.
            if (!flag && 0 == day && 0 == hour)
            {
            	sb.append("钟");
            }
        }
        
        // With flag true, seconds appear only when non-zero: 65 s gives 1分5秒, 60 s gives 1分.
        if (flag)
        {
        	 if (second > 0)
             {
                 sb.append(second);
                 sb.append("秒");
             }
        	 else if(second > 0)
        	 {
        		 sb.append("0");
        		 sb.append("秒");
        	 }
		}
        
        return sb.toString();
    }
    
    /**
     * Unlike formatDurationChinese, minutes and seconds always appear, padded to two digits, while
     * days and hours appear only when non-zero and unpadded: 65 s gives 01分05秒, 3,600 s gives
     * 1小时00分00秒.
     */
    public static String formatClock(int time)
    {
        // 天
        int day = Math.abs(time) / SECONDS_PER_DAY;
        int hour = (Math.abs(time) - SECONDS_PER_DAY * day) / SECONDS_PER_HOUR;
        int minute = (Math.abs(time) - SECONDS_PER_DAY * day - hour
                * SECONDS_PER_HOUR)
                / SECONDS_PER_MINUTE;
        int second =  // 秒
                (Math.abs(time) - SECONDS_PER_DAY * day - hour
                        * SECONDS_PER_HOUR - minute * SECONDS_PER_MINUTE);

        StringBuffer sb = new StringBuffer();
        DecimalFormat df = new DecimalFormat("00");

        if (day > 0)
        {
            sb.append(day);
            sb.append("天");
        }
        if (hour > 0)
        {
            sb.append(hour);
            sb.append("小时");
        }
        if (minute > 0)
        {
            sb.append(df.format(minute));
            sb.append("分");
        }
        else
        {
        	 sb.append("00");
             sb.append("分");        	
        }
        if (second > 0)
        {
            sb.append(df.format(second));
            sb.append("秒");
        }
        else
        {
        	sb.append("00");
            sb.append("秒");
        }
        return sb.toString();
    }
    
	// Reflect
    public static Field findField(Object target, String name) {
        Class clazz = target.getClass();
        Field field = null;
        // The walk goes from the runtime class up to, but not including, Object, and each later
        // match overwrites the earlier one. When a subclass and a superclass both declare the
        // name, the superclass field is returned. The result is null if no class declares it, and
        // every exception is ignored.
        while (clazz != Object.class) {

            try {
                field = clazz.getDeclaredField(name);
                field.setAccessible(true);
            } catch (Exception e) {
            }

            clazz = clazz.getSuperclass();
        }

        return field;
    }

    public static Method findMethod(Object target, String name,
            Class... parameterTypes) {
        Class clazz = target.getClass();
        Method method = null;
        // Same upward walk as findField, so the highest declaring class wins. Parameter types must
        // match the declaration exactly, and only NoSuchMethodException is caught.
        while (clazz != Object.class) {
            try {
                method = clazz.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }

            clazz = clazz.getSuperclass();
        }

        return method;
    }

    public static Constructor findConstructor(Object target, String name,
            Class... parameterTypes) {
        Class clazz = target.getClass();
        Constructor constructor = null;
        // The lookup uses parameter types only, along the same upward walk, so a matching
        // superclass constructor replaces one found in the target's own class.
        while (clazz != Object.class) {
            try {
                constructor = clazz.getDeclaredConstructor(parameterTypes);
                constructor.setAccessible(true);
            } catch (NoSuchMethodException e) {
            }

            clazz = clazz.getSuperclass();
        }

        return constructor;
    }
    
    public static boolean isIdCardNumber(String str)
    {
        boolean isCorrect ;
        // Not anchored, so any string containing 17 consecutive digits followed by a digit or X
        // check character passes.
        Pattern pattern = Pattern.compile("[0-9]{17}[0-9Xx]");
        Matcher matcher = pattern.matcher(str);
        isCorrect = matcher.find();
        return isCorrect;
    }
    
    public static boolean isSameOrBothEmpty(String str1, String str2)
    {
    	// Two values that StringUtils.isEmpty considers empty count as equal. One empty and one
    	// non-empty never do.
    	return (StringUtils.isEmpty(str1) && StringUtils.isEmpty(str2)) 
    			|| (!StringUtils.isEmpty(str1) && !StringUtils.isEmpty(str2) && (str2.equals(str1)));
    }
    
    /** 同 isSameOrBothEmpty：两者相同或都为空 */
    public static boolean isSame(String str1, String str2)
    {
    	return isSameOrBothEmpty(str1, str2);
    }
	
	/**
	 * 一天的秒数
	 */
	private static final int SECONDS_PER_DAY = 86400;
	/**
	 * 一个小时的秒数
	 */
	private static final int SECONDS_PER_HOUR = 3600;
	/**
	 * 一分钟的秒数
	 */
	private static final int SECONDS_PER_MINUTE = 60;
	/**
	 * 86,400,000 = 24 × 3,600 × 1,000, which is below 2^31, so the int literal fits.
	 */
	private static final long MILLIS_PER_DAY = 86400000;
}
