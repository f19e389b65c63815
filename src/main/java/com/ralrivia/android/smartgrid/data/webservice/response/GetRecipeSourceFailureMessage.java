package com.ralrivia.android.smartgrid.data.webservice.response;

import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;

/**
 * Event bus response message, created on failures for fetching recipe source.
 */
public class GetRecipeSourceFailureMessage extends FailureMessage {
}
