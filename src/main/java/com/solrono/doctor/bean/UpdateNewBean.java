/*
 * Response whose data carries a single prompt flag.
 */
package com.solrono.doctor.bean;

public class UpdateNewBean extends BaseBean {
	
    public class UpdateNew{
	    public boolean prompt;
	    
    }
	
	public UpdateNew data;

}
