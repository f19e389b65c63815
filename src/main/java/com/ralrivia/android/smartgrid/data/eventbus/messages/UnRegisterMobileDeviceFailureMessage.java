package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * <p>Message sent from failed to unregister mobile device.</p>
 */
public class UnRegisterMobileDeviceFailureMessage extends FailureMessage {

}
