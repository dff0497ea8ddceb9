/*
 * Single picture response with the JSON data key read into the private result field.
 */
package com.solrono.doctor.bean;

import com.google.gson.annotations.SerializedName;

public class PictureResultBean extends BaseBean {

    @SerializedName("data")
    private PictureBean result;

    /**
     * Creates and stores an empty PictureBean when data was absent, so callers never get null and
     * repeated calls return the same object.
     */
    public PictureBean getResult() {
        if (result == null) {
            result = new PictureBean();
        }
        return result;
    }

    public void setResult(PictureBean result) {
        this.result = result;
    }

}
