/*
 * Response envelope whose data is a single DoctorServiceBean.
 */
package com.solrono.doctor.bean;

public class DoctorServiceResultBean extends BaseBean{
    private static final long serialVersionUID = 3582058520723042662L;

    public DoctorServiceBean data;

}
