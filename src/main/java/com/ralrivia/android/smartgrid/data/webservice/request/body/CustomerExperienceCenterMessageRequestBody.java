/*
 * Write-only message body: a caller fills it through the setters, and it is serialised to JSON
 * under the keys named in each @SerializedName. The Java field names can therefore change freely,
 * but the annotation strings must stay as they are. With no getters, the values are read back only
 * through serialisation.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a message sent to the customer experience centre about an appliance.
 */
public class CustomerExperienceCenterMessageRequestBody extends RequestBody {

    /**
     * applianceId is a primitive int, so an appliance that was never set is sent as 0 rather than
     * left empty.
     */
    @SerializedName("applianceId")
    private int applianceId;

    @SerializedName("from")
    private String from;

    @SerializedName("bodyMessage")
    private String bodyMessage;

    /**
     * status is an int as well and goes out as 0 when not set, while any String field left unset
     * stays null.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("attachmentName")
    private String attachmentName;

    @SerializedName("attachmentPath")
    private String attachmentPath;

    @SerializedName("templateName")
    private String templateName;

    @SerializedName("templatePath")
    private String templatePath;

    @SerializedName("brand")
    private String brand;

    @SerializedName("subject")
    private String subject;

    public void setApplianceId(int applianceId) {
        this.applianceId = applianceId;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setBodyMessage(String bodyMessage) {
        this.bodyMessage = bodyMessage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    public void setAttachmentPath(String attachmentPath) {
        this.attachmentPath = attachmentPath;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setTemplatePath(String templatePath) {
        this.templatePath = templatePath;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
