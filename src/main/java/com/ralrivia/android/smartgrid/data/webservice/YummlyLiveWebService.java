package com.ralrivia.android.smartgrid.data.webservice;

import android.content.Context;

import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.credentials.YummlyCredentialsManager;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.token.YummlyTokenManager;

/**
 * LiveWebService for the recipe side: the same calls to the same cloud, holding the recipe
 * service's token manager where the listeners built without injection find it.
 */
public class YummlyLiveWebService extends LiveWebService implements YummlyWebService {

    /**
     * The recipe service's token holder of the running web service.
     */
    public static YummlyTokenManager mYummlyTokenManager;

    protected final YummlyCredentialsManager mYummlyCredentialsManager;

    public YummlyLiveWebService(Context context, YummlyCredentialsManager credentialsManager,
                                AccountManager accountManager, YummlyTokenManager yummlyTokenManager,
                                TokenManager tokenManager, RequestQueueWrapper requestQueueWrapper,
                                SmartApplication application,
                                DefaultLocationRequestQueueWrapper defaultLocationRequestQueueWrapper) {
        super(context, null, accountManager, tokenManager, requestQueueWrapper, application,
                defaultLocationRequestQueueWrapper);
        mYummlyCredentialsManager = credentialsManager;
        mYummlyTokenManager = yummlyTokenManager;
    }
}
