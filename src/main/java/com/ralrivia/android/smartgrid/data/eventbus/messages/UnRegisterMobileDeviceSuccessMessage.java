package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * <p>Message sent when mobile device unregistered successfully.</p>
 */
public class UnRegisterMobileDeviceSuccessMessage extends WhirlpoolMessage {
}
