package com.ralrivia.android.smartgrid.data.token;

/**
 * In-memory holder of the recipe service's tokens.
 */
public class YummlyLiveTokenManager extends LiveTokenManager implements YummlyTokenManager {
}
