package com.ralrivia.android.smartgrid.data.token;

/**
 * Holds the recipe service's own tokens, apart from the cloud tokens of TokenManager.
 */
public interface YummlyTokenManager extends TokenManager {
}
