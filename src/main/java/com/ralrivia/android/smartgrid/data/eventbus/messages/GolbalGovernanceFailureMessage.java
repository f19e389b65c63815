/*
 * Failure message adding no state; receivers recognise it only by its class.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class GolbalGovernanceFailureMessage  extends FailureMessage{

    public GolbalGovernanceFailureMessage(){
        super();
    }
}
