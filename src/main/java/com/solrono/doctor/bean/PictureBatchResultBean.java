/*
 * Response whose data is a list of PictureBean entries.
 */
package com.solrono.doctor.bean;

import java.util.ArrayList;

public class PictureBatchResultBean extends BaseBean {

	public ArrayList<PictureBean> data;

}
