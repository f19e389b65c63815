/*
 * Sends Yummly collaboration, account-link, account-unlink and recipe-cancel requests through the
 * web service, and reads a locally stored collaboration flag from the account manager. Each
 * outgoing call builds its own success listener from the context, plus an error listener that
 * carries a LoadTermsAgreementFailureMessage, and hands both to the matching WebService method.
 * Only getCollaborationStatus gives its listeners a request id, taken from a counter kept per
 * instance, and returns that id to the caller. The link, unlink and cancel calls return nothing.
 * getYummlyLocalCollaboration makes no web request; it returns the account manager's flag.
 */
package com.ralrivia.android.smartgrid.data;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;
import com.ralrivia.android.smartgrid.data.document.DocumentManager;
import com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager;
import com.ralrivia.android.smartgrid.data.energy.EnergyProviderManager;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadTermsAgreementFailureMessage;
import com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager;
import com.ralrivia.android.smartgrid.data.model.nestpojos.StructureObject;
import com.ralrivia.android.smartgrid.data.notification.NotificationsManager;
import com.ralrivia.android.smartgrid.data.preferences.PreferenceManager;
import com.ralrivia.android.smartgrid.data.programs.ProgramsManager;
import com.ralrivia.android.smartgrid.data.rate.RatePlanManager;
import com.ralrivia.android.smartgrid.data.service.ServiceManager;
import com.ralrivia.android.smartgrid.data.token.YummlyTokenManager;
import com.ralrivia.android.smartgrid.data.webservice.WebService;
import com.ralrivia.android.smartgrid.data.webservice.YummlyWebService;
import com.ralrivia.android.smartgrid.data.webservice.listener.SmartErrorListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SmartSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.YummlyCancelRecipeSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.YummlyGetCollaborationStatusSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.YummlyLinkAccountSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.YummlyUnlinkAccountSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;

public class YummlyLiveMercuryStore implements YummlyMercuryStore
{
    private Context mContext;

    private WebService mWebService;

    private YummlyWebService mYummlyWebService;

    private CredentialsManager mCredentialsManager;

    private AccountManager mAccountManager;

    private ApplianceManager mApplianceManager;

    /**
     * Shared by every request that gets an id. nextRequestId pre-increments, so the first id
     * issued is 1 and zero is never handed out.
     */
    private long mRequestIdCounter = 0L;

    private YummlyTokenManager mTokenManager;

    private ServiceManager mServiceManager;

    private EnergyHistoryManager mEnergyHistoryManager;

    private RatePlanManager mRatePlanManager;

    private EnergyProviderManager mEnergyProviderManager;

    private PreferenceManager mPreferenceManager;

    private DocumentManager mDocumentManager;

    private NotificationsManager mNotificationManager;

    private ProgramsManager mProgramsManager;

    private NestAuthResponse nestAuthResponse;

    private StructureObject structureObject;

    private ScanToCookManager mScanToCookManager;

    private int mAccountId;

    /**
     * Only stores the fifteen collaborators it is given; no request is made and no counter is
     * touched during construction.
     */
    public YummlyLiveMercuryStore(final Context context, final YummlyWebService yummlyWebService,
            final WebService service, final CredentialsManager credentialsManager, final AccountManager accountManager,
            final ApplianceManager applianceManager, final YummlyTokenManager yummlyTokenManager,
            final ServiceManager serviceManager, final EnergyHistoryManager energyHistoryManager,
            final RatePlanManager ratePlanManager, final EnergyProviderManager energyProviderManager,
            final DocumentManager documentManager, final NotificationsManager notificationManager,
            final PreferenceManager preferenceManager, ProgramsManager programsManager)
    {
        mContext = context;
        mYummlyWebService = yummlyWebService;
        mWebService = service;
        mCredentialsManager = credentialsManager;
        mAccountManager = accountManager;
        mApplianceManager = applianceManager;
        mTokenManager = yummlyTokenManager;
        mServiceManager = serviceManager;
        mEnergyHistoryManager = energyHistoryManager;
        mRatePlanManager = ratePlanManager;
        mEnergyProviderManager = energyProviderManager;
        mDocumentManager = documentManager;
        mNotificationManager = notificationManager;
        mPreferenceManager = preferenceManager;
        mProgramsManager = programsManager;
    }

    @Override
    public long getCollaborationStatus()
    {
        // Both listeners are new for each call, so a listener never serves two requests.
        YummlyGetCollaborationStatusSuccessListener collaborationStatusSuccessListener=new YummlyGetCollaborationStatusSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadTermsAgreementFailureMessage());

        // The request is sent first; setupRequestId then stamps both listeners with one shared id
        // and returns it.
        mWebService.getYummlyCollaborationStatus( collaborationStatusSuccessListener, errorListener);

        return setupRequestId(collaborationStatusSuccessListener, errorListener);
    }

    @Override
    public void linkWhrWithYummlyAccount()
    {
        YummlyLinkAccountSuccessListener linkAccountSuccessListener = new YummlyLinkAccountSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadTermsAgreementFailureMessage());

        // No request id is set on these listeners and nothing comes back to the caller, so callers
        // cannot tell this request apart from others by id.
        mWebService.linkWhrWithYummlyAccount(linkAccountSuccessListener, errorListener);
    }

    @Override
    public void unlinkWhrWithYummlyAccount()
    {
        YummlyUnlinkAccountSuccessListener unlinkAccountSuccessListener = new YummlyUnlinkAccountSuccessListener(
                mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadTermsAgreementFailureMessage());

        mWebService.unlinkWhrWithYummlyAccount(unlinkAccountSuccessListener, errorListener);
    }

    @Override
    public void cancelRecipe(String applianceId, String cookingId)
    {
        YummlyCancelRecipeSuccessListener cancelRecipeSuccessListener = new YummlyCancelRecipeSuccessListener(
                mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadTermsAgreementFailureMessage());

        // The arguments go to cancelCooking in the same order they arrive: appliance id first,
        // then cooking id.
        mWebService.cancelCooking(applianceId, cookingId, cancelRecipeSuccessListener, errorListener);
    }

    @Override
    public boolean getYummlyLocalCollaboration()
    {
        // Reads the flag held by the account manager; it changes only when something calls
        // setLocalYummlyCollaborationStatus there.
        return mAccountManager.getLocalYummlyCollaborationStatus();
    }

    private long nextRequestId()
    {
        // Pre-increment: the counter starts at 0, so successive calls return 1, 2, 3 and so on.
        return ++mRequestIdCounter;
    }

    private long setupRequestId(final SmartSuccessListener successListener, final SmartErrorListener errorListener)
    {
        // One id goes to both listeners, so whichever listener fires reports the same request. For
        // example, the third call to getCollaborationStatus tags both listeners with 3 and returns
        // 3.
        final long requestId = nextRequestId();

        successListener.setRequestId(requestId);
        errorListener.setRequestId(requestId);

        return requestId;
    }
}
