/*
 * Declares no members, so it carries only what BaseBean provides.
 */
package com.solrono.doctor.bean.result;

import com.solrono.doctor.bean.BaseBean;

public class StringResultBean extends BaseBean {
}
