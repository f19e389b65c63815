package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * <p>Message sent when global governance info successfully updated.</p>
 */
public class UpdateGlobalGovernanceSuccessMessage extends WhirlpoolMessage {
}
