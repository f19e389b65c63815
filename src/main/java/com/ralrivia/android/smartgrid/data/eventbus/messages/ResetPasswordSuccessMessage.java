package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * <p>Message sent when request password reset completes successfully.</p>
 */
public class ResetPasswordSuccessMessage extends WhirlpoolMessage { }
