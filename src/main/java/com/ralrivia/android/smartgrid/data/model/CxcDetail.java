/*
 * Maps the CA, US, IN and MX keys of a support-contact JSON object to one CustomerSupportDetails
 * each, so a caller picks a country's block through the matching getter. A country key absent from
 * the JSON makes its getter return null. Only the IN and MX entries have setters.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CxcDetail implements Serializable {
    @SerializedName("CA")
    @Expose
    private CustomerSupportDetails caCustomerSupport;
    @SerializedName("US")
    @Expose
    private CustomerSupportDetails usCustomerSupport;
    @SerializedName("IN")
    @Expose
    private CustomerSupportDetails inCustomerSupport;
    @SerializedName("MX")
    @Expose
    private CustomerSupportDetails mXCustomerSupport;

    public CustomerSupportDetails getCaCustomerSupport() {
        return caCustomerSupport;
    }

    public CustomerSupportDetails getUsCustomerSupport() {
        return usCustomerSupport;
    }

    public CustomerSupportDetails getInCustomerSupport() {
        return inCustomerSupport;
    }

    public void setInCustomerSupport(CustomerSupportDetails inCustomerSupport) {
        this.inCustomerSupport = inCustomerSupport;
    }

    public CustomerSupportDetails getmXCustomerSupport() {
        return mXCustomerSupport;
    }

    public void setmXCustomerSupport(CustomerSupportDetails mXCustomerSupport) {
        this.mXCustomerSupport = mXCustomerSupport;
    }
}
