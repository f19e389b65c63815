/*
 * Base Volley success listener that runs shared post-response work before handing the parsed body
 * to an optional callback. Volley calls the final onResponse, which first runs onSmartResponse and
 * then forwards the same response to mOnResponseCallback if one is set. Subclasses override
 * onSmartResponse and call super. The default onSmartResponse compares the notice IDs that
 * GsonRequest exposes statically with those stored in PreferenceManager. When they differ it asks
 * MercuryStore for notice details, and when no IDs are present it clears the stored notice data.
 * The manager fields are filled by InjectionUtils when a non-null context is passed, or from
 * outside; without them the notice check stops early.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.appliance.CommandSequenceManager;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;
import com.ralrivia.android.smartgrid.data.document.DocumentManager;
import com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager;
import com.ralrivia.android.smartgrid.data.energy.EnergyProviderManager;
import com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager;
import com.ralrivia.android.smartgrid.data.notification.NotificationsManager;
import com.ralrivia.android.smartgrid.data.preferences.PreferenceManager;
import com.ralrivia.android.smartgrid.data.programs.ProgramsManager;
import com.ralrivia.android.smartgrid.data.rate.RatePlanManager;
import com.ralrivia.android.smartgrid.data.service.ServiceManager;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.token.YummlyTokenManager;
import com.ralrivia.android.smartgrid.data.webservice.WebService;
import com.ralrivia.android.smartgrid.data.webservice.request.GsonRequest;
import com.ralrivia.android.smartgrid.util.InjectionUtils;

import java.util.Arrays;

import javax.inject.Inject;

import timber.log.Timber;

public class SmartSuccessListener<T> implements Response.Listener<T> {
	/**
	 * Built from the runtime class, so a StateCountrySuccessListener logs under
	 * WPSG:StateCountrySuccessListener.
	 */
	protected final String TAG = "WPSG:" + getClass().getSimpleName();

	@Inject
	protected YummlyTokenManager mYummlyTokenManager;
	@Inject
	protected CredentialsManager mCredentialsManager;
	@Inject
	protected TokenManager mTokenManager;
	@Inject
	protected AccountManager mAccountManager;
	@Inject
	protected WebService mWebService;
	@Inject
	protected MercuryStore mMercuryStore;
	@Inject
	protected ApplianceManager mApplianceManager;
	@Inject
	protected CommandSequenceManager mCommandSequenceManager;
	@Inject
	protected EnergyProviderManager mEnergyProviderManager;
	@Inject
	protected EnergyHistoryManager mEnergyHistoryManager;
	@Inject
	protected RatePlanManager mRatePlanManager;
	@Inject
	protected DocumentManager mDocumentManager;
	@Inject
	protected NotificationsManager mNotificationsManager;
	@Inject
	protected ProgramsManager mProgramsManager;
	@Inject
	protected ServiceManager mServiceManager;
	@Inject
	protected PreferenceManager mPreferenceManager;
	@Inject
	protected AmazonDetailsProviderManager mAmazonDetailsProviderManager;
	@Inject
	protected ScanToCookManager mScanToCookManager;

	/**
	 * Callback interface for delivering parsed responses.
	 */
	public interface OnResponseCallback<T> {
		/**
		 * Called when a response is received.
		 */
		public void onResponse(T response);
	}

	protected Context mContext;

	protected OnResponseCallback<T> mOnResponseCallback;
    /**
     * Holder for an id that the caller sets; within this class it is only read back by
     * getRequestId.
     */
    protected long mRequestId;

    public long getRequestId() {
        return mRequestId;
    }

    public void setRequestId(long mRequestId) {
        this.mRequestId = mRequestId;
    }

    public SmartSuccessListener() {
		this(null);
	}

	public SmartSuccessListener(Context context) {
		this(context, null);
	}

	/**
	 * With a null context, mContext is not set and no injection happens, so the manager fields
	 * stay null until they are injected elsewhere.
	 */
	public SmartSuccessListener(Context context,
			OnResponseCallback<T> onResponseCallback) {
		if (context != null) {
			mContext = context;
			InjectionUtils.injectClass(context, this);
		}
		mOnResponseCallback = onResponseCallback;

		Timber.tag(TAG);
	}

	/**
	 * Override this method to customize your Smart Response
	 */
	public void onSmartResponse(T response) {
		checkForWPNoticeID();
	}

	/**
	 * Final, so every subclass keeps the same order: its own onSmartResponse work runs before the
	 * external callback sees the response.
	 */
	@Override
	public final void onResponse(T response) {
		onSmartResponse(response);

		// check for included response callback
		if (mOnResponseCallback != null) {
			mOnResponseCallback.onResponse(response);
		}
	}

	/**
	 * The method to set the response callback after the request is created
	 * 
	 * @param callback
	 */
	public void setOnResponseCallback(OnResponseCallback<T> callback) {
		mOnResponseCallback = callback;
	}

	/**
	 * Fetches notice details when the notice IDs of the last response differ
	 * from the stored ones, and clears the stored notice data when none are sent.
	 */
	public void checkForWPNoticeID() {
		try {
			String noticeID = GsonRequest.getWPNoticeID();
			// Read before the null check, so mStatusCode is refreshed even when no
			// PreferenceManager was injected.
			mStatusCode = GsonRequest.getResponseStatusCode();
			// The manager is null when the listener was built without a context and not injected
			// otherwise. In that case the check is skipped instead of failing.
			if (mPreferenceManager == null) {
				return;
			}

			String prefNoticeID = null;

			prefNoticeID = mPreferenceManager.getWPNoticeID();

			if (null != noticeID) {
				String[] noticeIDsArray = noticeID.split(",");
				if (!TextUtils.isEmpty(prefNoticeID)) {

					// The comparison depends on order and spaces. Received A,B against stored A,B
					// matches and nothing is fetched, while B,A or A, B counts as different and
					// triggers a fetch.
					if (!Arrays
							.equals(noticeIDsArray,
									prefNoticeID.split(",")))

					{
						getNoticeIDDetails(noticeID);
					}
				} else {
					// When no IDs are stored (null or empty), any received list counts as new.
					getNoticeIDDetails(noticeID);
				}
			}

			else {
				// A null notice ID means there are no notices, so all stored notice state is
				// reset.
				deleteNoticeIDFromPreferences();
			}
		} catch (Exception e) {
			// Any exception is logged and swallowed, so a failure in the notice check never stops
			// onResponse from reaching the callback.
			Timber.e(e.getMessage(), e);
		}
	}

	/**
	 * This method is used to clear all notice related shared preferences
	 */

	private void deleteNoticeIDFromPreferences() {
		// Clears the ID list, the cached details and the setEOLMessage flag together, so a later
		// check starts with no stored notice.
		mPreferenceManager.setWPNoticeID(null);
		mPreferenceManager.setWPNoticeDetailsData(null);
		mPreferenceManager.setEOLMessage(false);
	}

	/**
	 * This method is used to fetch the notice details when a member or client
	 * token is available
	 * 
	 * @param noticeID
	 */
	private void getNoticeIDDetails(String noticeID) {
		// Details are requested only when a member or client token exists. Otherwise nothing
		// changes, and the next response is compared against the same stored IDs again.
		if (mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER) != null
				|| mTokenManager.getTokenOfType(TokenManager.TokenType.CLIENT) != null) {
			mMercuryStore.getWPNoticeIdDetails();
		}
	}

	/**
	 * Package-private. It is overwritten on each notice check with the status code that
	 * GsonRequest exposes.
	 */
	int mStatusCode;
}
