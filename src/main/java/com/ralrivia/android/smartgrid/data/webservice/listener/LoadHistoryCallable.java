package com.ralrivia.android.smartgrid.data.webservice.listener;

import com.ralrivia.android.smartgrid.data.webservice.response.HistoryModeResponse;

import java.util.concurrent.Callable;

/**
 * When called, passes the stored listener and response to
 * LoadHistoryListener.createCTOcycleHistoryList and returns its result unchanged.
 */
class LoadHistoryCallable implements Callable {

	private final LoadHistoryListener listener;
	private final HistoryModeResponse response;

	public LoadHistoryCallable(final LoadHistoryListener listener, final HistoryModeResponse response) {
		this.listener = listener;
		this.response = response;
	}

	@Override
	public Object call() {
		return LoadHistoryListener.createCTOcycleHistoryList(listener, response);
	}
}
