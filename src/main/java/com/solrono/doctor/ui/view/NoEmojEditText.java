/*
 * An EditText that attaches an EmojiFilterWatcher to itself in each constructor. It also offers a
 * static check that flags text containing characters outside an allowed set. The static accessors
 * read and write one instance's length, text and detection flag, and each setter returns the value
 * it stored.
 */
package com.solrono.doctor.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import unnamed.EmojiFilterWatcher;

public class NoEmojEditText extends EditText {
	private int lastLength;
	private Context hostContext;
	private String lastText;
	//标记是否检测到表情输入
	private boolean emojiDetected;

	public static int setLastLength(NoEmojEditText text, int lastLength) {
		text.lastLength = lastLength;
		return lastLength;
	}

	public static String setLastText(NoEmojEditText text, String lastText) {
		text.lastText = lastText;
		return lastText;
	}

	public static boolean isEmojiDetected(NoEmojEditText text) {
		return text.emojiDetected;
	}

	public static boolean setEmojiDetected(NoEmojEditText text, boolean emojiDetected) {
		text.emojiDetected = emojiDetected;
		return emojiDetected;
	}

	public static int getLastLength(NoEmojEditText text) {
		return text.lastLength;
	}

	public static Context getHostContext(NoEmojEditText text) {
		return text.hostContext;
	}

	public static String getLastText(NoEmojEditText text) {
		return text.lastText;
	}

	public NoEmojEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		hostContext = context;
		addTextWatcher();
	}

	public NoEmojEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		hostContext = context;
		addTextWatcher();
	}

	public NoEmojEditText(Context context) {
		super(context);
		hostContext = context;
		addTextWatcher();
	}

	private void addTextWatcher() {
		addTextChangedListener(new EmojiFilterWatcher(this));
	}

	/**
	 * 判断字符串是否包含表情输入 包含表情输入返回true
	 */
	public static boolean containsEmoji(String input) {
		boolean nonAsciiCharacterDetected = false;
		// A null input throws here. The loop stops at the first disallowed char, and an empty
		// string gives false.
		int len = input.length();
		for (int i = 0; i < len; i++)
			if (!isAllowedChar(input.charAt(i))) {
				nonAsciiCharacterDetected = true;
				break;
			}
		return nonAsciiCharacterDetected;

	}

	/**
	 * 允许的字符
	 * @param c 输入的字符
	 */
	private static boolean isAllowedChar(char c) {
		
		// The allowed chars are 0x0, tab, line feed, carriage return and the ranges 0x20–0xD7FF
		// and 0xE000–0xFFFD. Surrogate chars fall outside these, so any character stored as a
		// surrogate pair, as most emoji are, makes containsEmoji return true.
		return ((c == 0x0) || (c == 0x9) || (c == 0xA) || (c == 0xD)
				|| ((c >= 0x20) && (c <= 0xD7FF))
				|| ((c >= 0xE000) && (c <= 0xFFFD)) || ((c >= 0x10000) && (c <= 0x10FFFF)));
	}

}
