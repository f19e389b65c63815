/*
 * Failure event type for app updates that adds nothing to FailureMessage.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages

class AppUpdateFailureMessage : FailureMessage()
