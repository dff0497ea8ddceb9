/*
 * Serializable data holder for one list row: a header flag with a date string, a MessageContent
 * payload, and a SlideMenuView reference that starts as null.
 */
package com.solrono.doctor.ui.adapter.bean;

import com.solrono.doctor.bean.MessageListBean.MessageContent;

import java.io.Serializable;

import unnamed.SlideMenuView;

public class MessageItem implements Serializable{

	private static final long serialVersionUID = 2080111954814007993L;
	public boolean ishead;	
	public String messageyeardate;
	public MessageContent content;
	public SlideMenuView slideView = null;
}
