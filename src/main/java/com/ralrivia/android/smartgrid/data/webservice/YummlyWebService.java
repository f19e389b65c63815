package com.ralrivia.android.smartgrid.data.webservice;

/**
 * The cloud calls made on behalf of the recipe side of the app. They are the calls of WebService,
 * sent with the recipe service's own credentials at hand.
 */
public interface YummlyWebService extends WebService {
}
