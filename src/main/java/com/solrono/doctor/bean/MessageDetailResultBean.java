/*
 * Response for a single message, reusing MessageListBean.MessageContent as its data.
 */
package com.solrono.doctor.bean;

public class MessageDetailResultBean extends BaseBean{
    private static final long serialVersionUID = -1675979923929404813L;
    public MessageListBean.MessageContent data;
}
