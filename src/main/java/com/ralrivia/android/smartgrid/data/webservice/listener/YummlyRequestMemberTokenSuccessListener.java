/*
 * Stores a member token from a successful auth response. It writes the access and refresh tokens
 * and one shared expiry into the inherited token manager and, when it is set, the static one on
 * YummlyLiveWebService. It then records the account id, saves the refresh token as credentials,
 * posts RequestMemberTokenSuccessMessage and asks the store for state and country.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestMemberTokenSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.YummlyLiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.response.YummlyAuthResponse;
import com.ralrivia.android.smartgrid.util.DateUtils;

import org.joda.time.DateTime;

public class YummlyRequestMemberTokenSuccessListener extends
        SmartSuccessListener<YummlyAuthResponse> {

	public YummlyRequestMemberTokenSuccessListener(Context context) {
		super(context);
	}
	@Override
    public void onSmartResponse(YummlyAuthResponse yar) {
		super.onSmartResponse(yar);
		// A null access token or a zero expiry returns before any state is changed, so no message
		// is posted and no lookup starts.
		if ((yar.getAccessToken() == null) || (yar.getExpiresIn() == 0)) {
			return;
		}
		mYummlyTokenManager.setClientToken(yar.getAccessToken());
		mYummlyTokenManager.setRefreshToken(yar.getRefreshToken());

		// The static manager may be null; when present it gets the same tokens, keeping both
		// managers in step.
		if (YummlyLiveWebService.mYummlyTokenManager != null) {
			YummlyLiveWebService.mYummlyTokenManager.setClientToken(yar.getAccessToken());
			YummlyLiveWebService.mYummlyTokenManager.setRefreshToken(yar.getRefreshToken());
		}

		// One expiry, counted in seconds from now (3600 gives one hour ahead), is used for both
		// the client and the refresh token.
		DateTime clientTokenExpirationDate = DateUtils
				.convertDurationInSecondsToDateTimeFromNow(yar.getExpiresIn());
		
		// The id is turned into a string and parsed, so a non-numeric id throws
		// NumberFormatException after the tokens are already stored.
		mAccountManager.setId(Integer.parseInt(yar
				.getAccountId().toString()));
		mYummlyTokenManager
				.setRefreshTokenExpirationDate(clientTokenExpirationDate);
		mYummlyTokenManager
				.setClientTokenExpirationDate(clientTokenExpirationDate);

		if (YummlyLiveWebService.mYummlyTokenManager != null) {
			YummlyLiveWebService.mYummlyTokenManager.setRefreshTokenExpirationDate(clientTokenExpirationDate);
			YummlyLiveWebService.mYummlyTokenManager.setClientTokenExpirationDate(clientTokenExpirationDate);
		}

		mCredentialsManager.storeRefreshTokenCredentials(yar.getRefreshToken());
		
		EventBusHelper.postMessage(new RequestMemberTokenSuccessMessage());
		
		mMercuryStore.getStateCountry();
	}
}
