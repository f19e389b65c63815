/*
 * Carries a list of UserNestPreferencesResponse objects; unlike most sibling messages, the list
 * can be replaced after construction through the setter.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;

import java.util.List;

public class NestPreferencesSuccessMessage extends WhirlpoolMessage
{
 /**
  * Package-private and held by reference: getters return the same list the constructor or setter
  * received, with no copy made, and null if null was passed.
  */
 List<UserNestPreferencesResponse> userNestPreferencesResponse;

    public NestPreferencesSuccessMessage(List<UserNestPreferencesResponse> userNestPreferencesResponse) {
        this.userNestPreferencesResponse = userNestPreferencesResponse;
    }

    public List<UserNestPreferencesResponse> getUserNestPreferencesResponse() {
        return userNestPreferencesResponse;
    }

    public void setUserNestPreferencesResponse(List<UserNestPreferencesResponse> userNestPreferencesResponse) {
        this.userNestPreferencesResponse = userNestPreferencesResponse;
    }
}
