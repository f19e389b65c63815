/*
 * Failure message type for the opt-out request; its error description is exactly FailureMessage's.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;

public class GetOptOutFailureListener extends FailureMessage {
  @Override
  public String getErrorDescription() {
    return super.getErrorDescription();
  }
}
