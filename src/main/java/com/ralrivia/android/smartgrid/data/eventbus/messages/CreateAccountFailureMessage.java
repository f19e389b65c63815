/*
 * Account-creation failure that can inspect the server error list it inherits from FailureMessage
 * and report whether the request hit a duplicate username.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.ErrorResponse;

public class CreateAccountFailureMessage extends FailureMessage {
    public static final String DUPLICATE_USERNAME_ERROR = "Username has already been taken";
    public static final String MEMBER_ERROR = "member";
    public  int errorCode = 0;
    /**
     * check whether the request failed due to duplicate username
     *
     * @return true if duplicate user name.
     */
    public boolean isDuplicateUsername() {

        // A null or empty error list gives false; otherwise the first error with code 200 returns
        // true, so one match among several errors is enough.
        if (mErrorResponseList != null && !mErrorResponseList.isEmpty()) {
            for (ErrorResponse errorResponse : mErrorResponseList.getErrors()) {
                if(errorResponse.getCode() == 200){
                    return true;
                }
            }
        }

        return false;
    }

}
