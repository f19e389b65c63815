/*
 * Exposes the YummlyAuthResponse as a public final field. The final modifier fixes only the
 * reference after construction, not the state of the object it points to.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.YummlyAuthResponse;

public class RequestYummlyTokenSuccessMessage extends WhirlpoolMessage {
    public final YummlyAuthResponse yummlyAuthResponse;
    public RequestYummlyTokenSuccessMessage(YummlyAuthResponse pYummlyAuthResponse) {
        yummlyAuthResponse = pYummlyAuthResponse;
    }
}
