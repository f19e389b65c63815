/*
 * Message holding a ParseGgsResponse given to the constructor and returned by
 * getGlobalGoverningStates. The field has package access and is not final, so other classes in
 * this package can reach or replace it directly.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.model.ParseGgsResponse;

public class GetGlobalGovernanceSuccessMessage extends WhirlpoolMessage {

    ParseGgsResponse mGlobalGoverningStates;

    public GetGlobalGovernanceSuccessMessage(ParseGgsResponse globalGoverningStates){
        mGlobalGoverningStates = globalGoverningStates;
    }

    public ParseGgsResponse getGlobalGoverningStates() {
        return mGlobalGoverningStates;
    }
}
