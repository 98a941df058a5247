/*
 * Holds shipment data parsed by Gson: transportName, singleNumber, a searchUrl and a list of
 * TransportMsg entries. It also builds a one-line label for display from the name and number.
 */
package com.android.administrator.learningdrops.entity;

import com.android.administrator.shawbeframe.utils.Validator;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Logistics {
    @Expose
    @SerializedName("transportName")
    private String transportName;

    @Expose
    @SerializedName("singleNumber")
    private String singleNumber;

    @Expose
    @SerializedName("searchUrl")
    private String searchUrl;

    public String getSearchUrl() {
        return searchUrl;
    }

    @Expose
    @SerializedName("transportMsgList")
    private List<TransportMsg> transportMsgList;

    public List<TransportMsg> getTransportMsgList() {
        return transportMsgList;
    }

    public String getDisplayText() {
        // Not shipped yet
        if (Validator.isEmpty(transportName))
            return "未发货";
        // Otherwise the label is the name, a colon, a space and the number, so transportName
        // "Carrier" with singleNumber "123" gives "Carrier: 123".
        StringBuffer retVal = new StringBuffer();
        retVal.append(transportName).append(": ").append(singleNumber);

        return retVal.toString();
    }
}
