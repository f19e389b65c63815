/*
 * Request body holding a list of UserNotificationResponse entries under "attributes". The list is
 * filled through the setter, not a constructor.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserNotificationRequestBody extends RequestBody {

    /**
     * Null until setAttribute is called, because no constructor sets it.
     */
    @SerializedName("attributes")
    protected List<UserNotificationResponse> attribute;

    public List<UserNotificationResponse> getAttribute() {
        return attribute;
    }

    public void setAttribute(List<UserNotificationResponse> attribute) {
        this.attribute = attribute;
    }
}
