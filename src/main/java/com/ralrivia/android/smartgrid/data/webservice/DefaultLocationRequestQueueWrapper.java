package com.ralrivia.android.smartgrid.data.webservice;

/**
 * A queue of its own for the default-location loads, so that they neither wait behind nor are
 * held up by the other calls.
 */
public interface DefaultLocationRequestQueueWrapper extends RequestQueueWrapper {
}
