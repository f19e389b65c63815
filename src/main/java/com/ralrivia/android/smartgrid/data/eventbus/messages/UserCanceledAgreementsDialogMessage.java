package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * Message sent when the user canceled the agreements dialog
 */
public class UserCanceledAgreementsDialogMessage extends WhirlpoolMessage {
}
