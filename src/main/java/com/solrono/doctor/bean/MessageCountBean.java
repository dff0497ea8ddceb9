/*
 * Response whose data holds the system and advisory message counts.
 */
package com.solrono.doctor.bean;

public class MessageCountBean  extends BaseBean {

    private static final long serialVersionUID = 6830087637447633376L;

    public static class MessageCount {
        public int systemCount;
        public int advisoryCount;
    }
    
    public MessageCount data;
    
}
