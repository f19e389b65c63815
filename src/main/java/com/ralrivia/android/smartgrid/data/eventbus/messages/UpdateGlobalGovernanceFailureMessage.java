package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * <p>Message sent when Event Bus fails to update global governance info.</p>
 */
public class UpdateGlobalGovernanceFailureMessage extends FailureMessage {
}
