/*
 * Shows the state of one oven cavity inside the info layout: idle, offline, set on display, a
 * yummly recipe, a delayed start, or running with temperature, remaining time and mode name. init
 * inflates the layout, binds the views, injects mMercuryStore and subscribes to the event bus.
 * setAppliance then picks a branch for the upper or lower cavity from the selected cavity, the
 * country and the oven's reported state. Favourite cycle names are cached per cavity and filled
 * from the oven's favourite cycles or from a last-recipe request answered through the onEvent
 * methods. setSelectedOvenCavity has to be called before setAppliance.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment.SelectedOvenCavity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAndTimeAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.cook.LastRunningCycleDTO;
import com.ralrivia.android.smartgrid.data.webservice.listener.LastRecipeFailureListener;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Iterator;

import javax.inject.Inject;

import org.joda.time.Period;
import org.json.JSONArray;
import org.json.JSONException;

import timber.log.Timber;

/**
 * An {@link android.view.View} that is used to display the information about an
 * {@link TemperatureAndTimeAppliance}.
 */
public class TemperatureAndTimeInfoView extends ApplianceInfoView implements View.OnClickListener {

	/**
	 * Static, so every instance shares it. Each LastRunningCycleDTO event overwrites it with the
	 * event's message.
	 */
	public static String mScanedReciepeMessage = "";
	/**
	 * Set by setAppliance. Helpers read it even when they are handed an oven parameter, for
	 * example to build status label keys and in showRunningView.
	 */
	private Oven mOven;
	private int mApplianceId;

	/**
	 * Filled by the injector through the InjectAdapter. setAppliance and setFavoriteName use it,
	 * so the injection in init must come first.
	 */
	@Inject
	protected MercuryStore mMercuryStore;

	@InjectView(R.id.info_layout_images_appliance_icon_imageview)
	protected ImageView mApplianceIconImageView;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_state_text_view)
	protected TextView mStateTextView;

	@InjectView(R.id.info_layout_temperature_and_time_based_favorite_name)
	protected TextView mFavoriteNameTextView;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_mode_text_view)
	protected TextView mOvenModeNameTextView;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_hour_text_view)
	protected TextView mTimerHoursValueTextView;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_hour_label_text_view)
	protected TextView mTimerHoursLabelTextView;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_minute_text_view)
	protected TextView mTimerMinutesValueTextView;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_minute_label_text_view)
	protected TextView mTimerMinutesLabelTextView;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_label_text_view)
	protected TextView mTemperatureLabelTextView;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_text_view)
	protected TextView mBakeTempertaureTextView;

	@InjectView(R.id.yummly_state_parent_details)
	protected RelativeLayout mYummlyStateParentLayout;

	@InjectView(R.id.timeInfoViewParentDetails)
	protected RelativeLayout mtimeInfoViewParentDetails;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_running_layout)
	protected RelativeLayout mTemperatureAndTimeApplianceRunningContainer;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_container)
	protected LinearLayout mTemperatureAndTimeApplianceContainer;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_hours_container)
	protected LinearLayout mTemperatureAndTimeApplianceHoursContainer;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_minutes_container)
	protected LinearLayout mTemperatureAndTimeApplianceMinutesContainer;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_temperature_container)
	protected LinearLayout mTemperatureAndTimeApplianceTemperatureContainer;

	@InjectView(R.id.info_layout_images_remote_start_imageview)
	protected ImageView mImageRemoteStartImageView;

	@InjectView(R.id.info_layout_images_kitchen_timer_imageview)
	protected ImageView mImageKitchenTimerImageView;

	@InjectView(R.id.info_layout_oven_status_state_text_view)
	protected TextView mOvenStatusState;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_delayed_layout)
	protected View mTemperatureAndTimeApplianceDelayedContainer;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_delay_time_text_view)
	protected TextView mTemperatureAndTimeApplianceDelayTime;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_delay_cycle_name_text_view)
	protected TextView mTemperatureAndTimeApplianceDelayCycleName;

	@InjectView(R.id.cancel_delay_button)
	protected Button mCancelDelayButton;

	@InjectView(R.id.info_layout_temperature_and_time_based_appliance_set_on_display_layout)
	protected View mSetOnDisplayContainer;

	/**
	 * Used only by a click on the cancel-delay button. When it is null, the click does nothing.
	 */
	private DelayListener mDelayListener;

	public static final String TAG = "TemperatureAndTimeInfoView";

	/**
	 * Holds the last cycle name seen: setFavoriteName stores its cycleKey here and
	 * runningLowerCavity stores its display name. The last-recipe failure event shows it when no
	 * favourite name is cached.
	 */
	String cycleName = "";
	/**
	 * Null means no favourite name is known for the lower cavity, and setFavoriteName then asks
	 * the store for the last recipe instead of showing a name. The offline and idle states reset
	 * it.
	 */
	private String mOvenFavoriteLowerCavityName = null;
	/**
	 * Held per instance, like the lower cavity name, so each view keeps its own cached upper
	 * cavity favourite name.
	 */
	private String mOvenFavoriteUpperCavityName = null;
	/**
	 * Null until setSelectedOvenCavity is called. With null, setAppliance treats the view as the
	 * lower cavity, while the favourite-name methods and event handlers do nothing.
	 */
	private SelectedOvenCavity mSelectedOvenCavity;
	/**
	 * Empty unless the store has a current location, and a null location keeps the previous value.
	 * Only a case-insensitive match of Canada leaves out the yummly branch.
	 */
	private String country = "";

	/**
	 * Interface definition for a callback to be invoked when the delay
	 * is cancelled.
	 */
	public interface DelayListener {
		/**
		 * Fired when the delay is cancelled.
		 */
		void cancelDelay();
	}

	/**
	 * Default constructor.
	 * 
	 * @param context
	 *            The {@link Context} to associate the constructed view to.
	 */
	public TemperatureAndTimeInfoView(Context context) {
		this(context, null);
	}

	/**
	 * Constructor called when view is inflated from layout xml.
	 * 
	 * @param context
	 *            The {@link Context} to associate the constructed view to.
	 * @param attrs
	 *            The attribute set that was supplied to the view upon inflation
	 *            from the layout xml.
	 */
	public TemperatureAndTimeInfoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void init() {
		// Inflates with this view as the parent, so the layout's children become direct content of
		// this view. Binding must follow, because the lookups search those children.
		LayoutInflater.from(getContext()).inflate(R.layout.info_layout_oven_appliance,
				this);
		// Fails if any required id is missing from the inflated layout or has the wrong widget
		// type.
		ButterKnife.inject(this, this);
		// Fills mMercuryStore. setAppliance reads the current location from it, so this must
		// happen before an appliance is shown.
		InjectionUtils.injectClass(getContext(), this);
		// Subscribing lets the two onEvent methods receive last-recipe results and failures.
		EventBusHelper.registerSubscriber(this);

		// Set the default labels for the timer
		mTimerHoursLabelTextView.setText(R.string.hour);
		mTimerMinutesLabelTextView.setText(R.string.minute);

		// The click listener is set through InstrumentationCallbacks with this view as the
		// listener, and onClick then filters by the button id.
		InstrumentationCallbacks.setOnClickListenerCalled(mCancelDelayButton, this);
	}

	public DelayListener getDelayListener() {
		return mDelayListener;
	}

	public void setDelayListener(DelayListener delayListener) {
		mDelayListener = delayListener;
	}

	public SelectedOvenCavity getSelectedOvenCavity() {
		return mSelectedOvenCavity;
	}

	public void setSelectedOvenCavity(SelectedOvenCavity selectedOvenCavity) {
		mSelectedOvenCavity = selectedOvenCavity;
	}

	/**
	 * Used for the yummly case: it clears the state, running, delayed and set-on-display parts so
	 * only the yummly layout shows.
	 */
	private void hideParentDetails() {
		mStateTextView.setVisibility(View.GONE);
		mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
		mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
		mSetOnDisplayContainer.setVisibility(View.GONE);
	}

	@Override
	public void setAppliance(Appliance appliance) {
		// Any appliance that is not an Oven fails this cast, and the exception leaves
		// setAppliance.
		mOven = (Oven) appliance;
		LocationClass loc = mMercuryStore.getCurrentLocation();
		if (loc != null) {
			country = loc.getCountry();
		}
		mApplianceId = mOven.getId();
		// The icon depends on the selected cavity, which is another reason to set the cavity
		// first.
		mApplianceIconImageView.setBackgroundResource(mOven
				.getIconLargeResIdForCavity(mSelectedOvenCavity));
		setTemperatureUnits(mOven.getTemperatureUnits());
		// Starts from the time-info layout on every call; only the yummly branches turn the yummly
		// layout back on.
		mtimeInfoViewParentDetails.setVisibility(View.VISIBLE);
		mYummlyStateParentLayout.setVisibility(View.GONE);
		// Only TOP selects the upper cavity; BOTTOM and null both fall into the lower-cavity
		// setup.
		if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
			setupOvenUpperCavity();
		} else {

			setupOvenLowerCavity();
		}
	}

	/**
	 * Chooses the upper cavity display in this order: yummly recipe (outside Canada only),
	 * offline, idle, programming, and otherwise running. The state string must be non-null for an
	 * online oven, since the contains tests run on it directly.
	 */
	private void setupOvenUpperCavity() {
		String upperCycleState = mOven.getOvenUpperCavityCycleState();
		// The Canada branch below repeats the same tests without the yummly check.
		if (!"Canada".equalsIgnoreCase(country)) {
			// A yummly recipe running in the upper cavity takes the whole card, and the remote
			// start icon follows the upper cavity's remote control flag.
			if (mOven.ifRecipeIsFromYummly() && mOven.ifRecipeRunningInUpperCavity()) {
				mYummlyStateParentLayout.setVisibility(View.VISIBLE);
				hideParentDetails();
				if (mOven.isOvenUpperCavityRemoteControlEnabled()) {
					mImageRemoteStartImageView.setVisibility(View.VISIBLE);

				} else {
					mImageRemoteStartImageView.setVisibility(View.GONE);
				}
			} else if (!mOven.isOnline()) {
				// Clearing the cached favourite name makes the next running pass look it up again.
				mOvenFavoriteUpperCavityName = null;
				showOfflineView();
				mImageRemoteStartImageView.setVisibility(View.GONE);
			} else if (upperCycleState.contains("Idle")) {
				mOvenFavoriteUpperCavityName = null;
				String setOperation = mOven.getOvenUpperCavitySetOperations();
				// && binds tighter than ||, so this reads as (set operations contain SetOnDisplay)
				// or (state contains Programming). For state Idle with set operations
				// SetOnDisplay, the set-on-display view is shown; with null set operations, the
				// idle view is shown.
				if (setOperation != null && setOperation.contains("SetOnDisplay")
						|| upperCycleState != null && upperCycleState.contains("Programming")) {
					showSetOnDisplayView();
				} else {
					showIdleView();
				}
				if (mOven.isOvenUpperCavityRemoteControlEnabled()) {
					mImageRemoteStartImageView.setVisibility(View.VISIBLE);
				} else {
					mImageRemoteStartImageView.setVisibility(View.GONE);
				}

			} else if (upperCycleState.contains("Programming")) {

				// This branch is reached only when the state contains Programming, so the test
				// below holds and set-on-display is shown whatever setOperation holds. The remote
				// start icon is left as it was.
				String setOperation = mOven.getOvenUpperCavitySetOperations();
				if (setOperation != null && setOperation.contains("SetOnDisplay")
						|| upperCycleState != null && upperCycleState.contains("Programming")) {
					showSetOnDisplayView();
				}
			} else if (mOven != null) {
				// Any other online state, such as Preheating, Steady or Delaying, is treated as
				// running and drawn by running.
				mOven.setState(Appliance.State.RUNNING);
				running(mOven);

			}
		} else {

			if (!mOven.isOnline()) {
				mOvenFavoriteUpperCavityName = null;
				showOfflineView();
				mImageRemoteStartImageView.setVisibility(View.GONE);

			} else if (upperCycleState.contains("Idle")) {
				mOvenFavoriteUpperCavityName = null;
				String setOperation = mOven.getOvenUpperCavitySetOperations();
				if (setOperation != null && setOperation.contains("SetOnDisplay")
						|| upperCycleState != null && upperCycleState.contains("Programming")) {
					showSetOnDisplayView();
				} else {
					showIdleView();

				}
				if (mOven.isOvenUpperCavityRemoteControlEnabled()) {
					mImageRemoteStartImageView.setVisibility(View.VISIBLE);
				} else {
					mImageRemoteStartImageView.setVisibility(View.GONE);
				}

			} else if (upperCycleState.contains("Programming")) {

				String setOperation = mOven.getOvenUpperCavitySetOperations();
				if (setOperation != null && setOperation.contains("SetOnDisplay")
						|| upperCycleState != null && upperCycleState.contains("Programming")) {
					showSetOnDisplayView();
				}
			} else if (mOven != null) {
				mOven.setState(Appliance.State.RUNNING);
				running(mOven);

			}

		}
	}

	/**
	 * Lower cavity counterpart of the upper setup. It decides running from
	 * isApplianceRunningOvenLowerCavity instead of a state string, and it matches SetOnDisplay and
	 * Programming exactly (ignoring case) rather than by substring.
	 */
	private void setupOvenLowerCavity() {
		if (!"Canada".equalsIgnoreCase(country)) {
			if (mOven.ifRecipeIsFromYummly() && mOven.ifRecipeRunningInLowerCavity()) {
				mYummlyStateParentLayout.setVisibility(View.VISIBLE);
				hideParentDetails();
				if (mOven.isOvenRemoteControlEnabled()) {
					mImageRemoteStartImageView.setVisibility(View.VISIBLE);

				} else {
					mImageRemoteStartImageView.setVisibility(View.GONE);
				}

			} else if (!mOven.isOnline()) {
				mOvenFavoriteLowerCavityName = null;
				showOfflineView();
			} else if (!mOven.isApplianceRunningOvenLowerCavity()) {
				mOvenFavoriteLowerCavityName = null;
				String doubleOvenOpCntrlState = mOven.getOvenSetOperationsLowerCavity();
				String doubleOvenCycleState = mOven.getOvenDoubleCycleStateLowerCavity();
				// Same precedence as in the upper cavity: either the exact SetOnDisplay operation
				// or the exact Programming state gives the set-on-display view.
				if (doubleOvenOpCntrlState != null
						&& doubleOvenOpCntrlState.equalsIgnoreCase("SetOnDisplay")
						|| doubleOvenCycleState != null
						&& doubleOvenCycleState.equalsIgnoreCase("Programming")) {
					showSetOnDisplayView();
				} else {
					showIdleView();
				}

				if (mOven.isOvenRemoteControlEnabled()) {
					mImageRemoteStartImageView.setVisibility(View.VISIBLE);
				} else {
					mImageRemoteStartImageView.setVisibility(View.GONE);
				}
			} else if (mOven != null) {
				// runningLowerCavity does not mark the state itself; showRunningView does so on
				// its non-delayed paths.
				runningLowerCavity(mOven);

			}

		} else {
			// As in the upper cavity, the Canada branch is the same chain without the yummly
			// check.
			if (!mOven.isOnline()) {
				mOvenFavoriteLowerCavityName = null;
				showOfflineView();
			} else if (!mOven.isApplianceRunningOvenLowerCavity()) {
				mOvenFavoriteLowerCavityName = null;
				String doubleOvenOpCntrlState = mOven.getOvenSetOperationsLowerCavity();
				String doubleOvenCycleState = mOven.getOvenDoubleCycleStateLowerCavity();
				if (doubleOvenOpCntrlState != null
						&& doubleOvenOpCntrlState.equalsIgnoreCase("SetOnDisplay")
						|| doubleOvenCycleState != null
						&& doubleOvenCycleState.equalsIgnoreCase("Programming")) {
					showSetOnDisplayView();
				} else {
					showIdleView();
				}

				if (mOven.isOvenRemoteControlEnabled()) {
					mImageRemoteStartImageView.setVisibility(View.VISIBLE);
				} else {
					mImageRemoteStartImageView.setVisibility(View.GONE);
				}
			} else if (mOven != null) {
				runningLowerCavity(mOven);

			}
		}
	}

	/**
	 * Only a CustomCycleSetId above 1 makes the cavity's mode name come from the oven's favourite
	 * cycles. The values 0 and 1 leave the name set by the running display, and a null cavity
	 * selection does nothing.
	 */
	private void setCycleNameForFav() {
		if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {

			int upperFavorite = mOven.getEntityAttributeInteger((String) null,
					"OvenUpperCavity_CustomCycleSetId", 0);
			if (upperFavorite > 1) {
				setUpperCavityWcloudFavoriteName(mOven);
			}
		} else {
			if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {

				int lowerFavorite = mOven.getEntityAttributeInteger((String) null,
						"OvenLowerCavity_CustomCycleSetId", 0);
				if (lowerFavorite > 1) {
					setLowerCavityWcloudFavoriteName(mOven);
				}

			}
		}

	}

	/**
	 * Takes the first favourite cycle whose key is UserPreference (ignoring case), caches its
	 * display string as the upper favourite name and writes it to the mode name view. With no
	 * match the name stays null and the view gets empty text. The loop stops at the first match
	 * even if reading its name throws.
	 */
	private void setUpperCavityWcloudFavoriteName(Oven mOven2) {
		String favoriteName = null;
		int upperFavorite = mOven2.getEntityAttributeInteger((String) null,
				"OvenUpperCavity_CustomCycleSetId", 0);
		if (upperFavorite > 1) {
			for (int counter = 0; counter < mOven2.getFavCycles().size(); counter++) {
				if (mOven2.getFavCycles().get(counter) != null && mOven2.getFavCycles() != null
						&& "UserPreference".equalsIgnoreCase(mOven2.getFavCycles()
								.get(counter).getCycleKey())) {
					try {
						favoriteName = WCloudUtils.getDisplayString(mOven2
								.getFavCycles().get(counter).getmCycleName());
						mOvenFavoriteUpperCavityName = favoriteName;
					} catch (Exception e) {
						Timber.e(TAG, e.getMessage());
					}
					break;
				}
			}
			mOvenModeNameTextView.setText(favoriteName);
			mOvenStatusState.setVisibility(View.VISIBLE);
		}
	}

	private void setLowerCavityWcloudFavoriteName(Oven mOven2) {
		String favoriteName = null;
		// Reads the set id through getEntityAttributeInteger1 with a null last argument, unlike
		// the upper variant. The rest matches setUpperCavityWcloudFavoriteName but fills the lower
		// cache.
		int lowerFavorite = mOven2.getEntityAttributeInteger1((String) null,
				"OvenLowerCavity_CustomCycleSetId", null);

		if (lowerFavorite > 1) {
			for (int counter = 0; counter < mOven2.getFavCycles().size(); counter++) {
				if (mOven2.getFavCycles().get(counter) != null && mOven2.getFavCycles() != null
						&& "UserPreference".equalsIgnoreCase(mOven2.getFavCycles()
								.get(counter).getCycleKey())) {
					try {
						favoriteName = WCloudUtils.getDisplayString(mOven2
								.getFavCycles().get(counter).getmCycleName());
						mOvenFavoriteLowerCavityName = favoriteName;
					} catch (Exception e) {
						Timber.e(TAG, e.getMessage());
					}
					break;
				}
			}
			mOvenModeNameTextView.setText(favoriteName);
			mOvenStatusState.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Used when the cavity's CustomCycleSetId is 1. With a cached favourite name, the mode view
	 * shows that name and the status line combines the cycle name and target temperature. Without
	 * one, it asks the store for the last recipe of this cavity and leaves the name to the onEvent
	 * handlers.
	 */
	private void setFavoriteName(Oven oven, String cycleKey, String preHeatingTemprature,
			String cycleState) {
		try {
			// Stored first so the failure event can fall back to this cycle name.
			cycleName = cycleKey;
			if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
				if (mOvenFavoriteUpperCavityName != null) {
					mOvenModeNameTextView.setText(WCloudUtils
							.getDisplayString(mOvenFavoriteUpperCavityName));
					mOvenStatusState.setVisibility(View.VISIBLE);
					if (cycleState != null && cycleState.contains("Preheating")) {
						// The label key is built from the cycle state, and cycleState is also
						// passed as the last argument. For example, state Preheating gives
						// OvenUpperCavity_OpStatusState.EnumValues.Preheating.Label.
						String label = WCloudUtils.getCMSValueFromKey(getContext(),
								mOven.getDateModelKey(), "OvenUpperCavity_OpStatusState.EnumValues."
										+ cycleState + ".Label", cycleState);
						mOvenStatusState.setText(String.format(
								getResources().getString(R.string.preheating_display_text_for_favorite),
								WCloudUtils.getDisplayString(label), preHeatingTemprature, cycleKey));
					} else {
						mOvenStatusState.setText(String.format(
								getResources().getString(R.string.normal_display_text_for_favorite),
								WCloudUtils.getDisplayString(cycleKey), preHeatingTemprature));
					}
				} else {
					// The return value is not used. onEvent(LastRunningCycleDTO) fills the cached
					// name, and onEvent(LastRecipeFailureListener) shows cycleName while no name
					// is cached.
					mMercuryStore.getLastRecipeToCook(oven.getSaid(), "OvenUpperCavity");
				}
			} else if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
				// Unlike the upper branch, this one leaves the status line's visibility to the
				// caller and passes cycleKey unchanged into the normal template.
				if (mOvenFavoriteLowerCavityName != null) {
					mOvenModeNameTextView.setText(WCloudUtils
							.getDisplayString(mOvenFavoriteLowerCavityName));
					if (cycleState != null && cycleState.contains("Preheating")) {
						String label = WCloudUtils.getCMSValueFromKey(getContext(),
								mOven.getDateModelKey(), "OvenLowerCavity_OpStatusState.EnumValues."
										+ cycleState + ".Label", cycleState);
						mOvenStatusState.setText(String.format(
								getResources().getString(R.string.preheating_display_text_for_favorite),
								WCloudUtils.getDisplayString(label), preHeatingTemprature, cycleKey));
					} else {
						mOvenStatusState.setText(String.format(
								getResources().getString(R.string.normal_display_text_for_favorite),
								cycleKey, preHeatingTemprature));
					}
				} else {
					mMercuryStore.getLastRecipeToCook(oven.getSaid(), "OvenLowerCavity");
				}
			}
		} catch (Exception e) {
			Timber.e(TAG, e.getMessage());
		}
	}

	/**
	 * Draws the upper cavity while a cycle is active. It checks for idle, sets the remote icon,
	 * then the current and target temperature and the status label. Next it shows either the
	 * delayed start clock or the remaining bake time, and finally the mode name.
	 */
	private void running(Oven oven) {
		try {
			String displayName = oven.getOvenCycleDisplayName(getContext());
			int favoriteCycleId = oven.getOvenUpperCavityCustomCycleSetId();
			String preHeatingTemprature = "";
			// A display name containing Idle means nothing is running, so the idle view replaces
			// the running details and the rest is skipped.
			if (displayName != null && displayName.contains("Idle")) {
				showIdleView();
				if (oven.isOvenUpperCavityRemoteControlEnabled()) {
					mImageRemoteStartImageView.setVisibility(View.VISIBLE);
				} else {
					mImageRemoteStartImageView.setVisibility(View.GONE);
				}
				return;
			}
			if (oven.isOvenUpperCavityRemoteControlEnabled()) {
				mImageRemoteStartImageView.setVisibility(View.VISIBLE);
			} else {
				mImageRemoteStartImageView.setVisibility(View.GONE);
			}
			int currentTemperatureMeasured = oven.getTemperatureCurrentOvenUpperCavity();
			final String temperatureUnit = oven.getOvenUpperCavityDisplaySetTempUnits();
			mTemperatureLabelTextView.setText(getResources().getString(
					R.string.temperature_title));

			// get the target temperature for the bake
			int targetTemperatureSelected = oven.getOvenUpperCavityTargetTemperature();
			// Negative readings skip conversion. DegreesF (in any case) converts as Fahrenheit;
			// any other unit, including null, converts as Celsius.
			if (targetTemperatureSelected >= 0) {
				if (temperatureUnit != null && temperatureUnit.equalsIgnoreCase("DegreesF")) {
					targetTemperatureSelected = TemperatureAppliance
							.getDisplayTempFromSystemTemp(
									TemperatureAppliance.TemperatureUnit.FAHRENHEIT,
									targetTemperatureSelected);
				} else {
					targetTemperatureSelected = TemperatureAppliance.getDisplayTempFromSystemTemp(
							TemperatureAppliance.TemperatureUnit.CELSIUS, targetTemperatureSelected);
				}
			}
			// Only a positive result of getRoundOfFifth yields target temperature text; otherwise
			// the text stays empty.
			int x = WCloudUtils.getRoundOfFifth(targetTemperatureSelected);
			if (x > 0) {
				preHeatingTemprature = getResources().getString(R.string.degrees_format,
						x);
			}

			if (currentTemperatureMeasured >= 0) {
				if (temperatureUnit != null && temperatureUnit.equalsIgnoreCase("DegreesF")) {
					currentTemperatureMeasured = TemperatureAppliance
							.getDisplayTempFromSystemTemp(
									TemperatureAppliance.TemperatureUnit.FAHRENHEIT,
									currentTemperatureMeasured);
				} else {
					currentTemperatureMeasured = TemperatureAppliance
							.getDisplayTempFromSystemTemp(
									TemperatureAppliance.TemperatureUnit.CELSIUS,
									currentTemperatureMeasured);
				}
			}

			String bakeTemperature;

			// A current temperature of 0 or below shows no text.
			if (currentTemperatureMeasured > 0) {
				bakeTemperature = getResources().getString(R.string.degrees_format,
						currentTemperatureMeasured);
			} else {
				bakeTemperature = "";
			}
			mBakeTempertaureTextView.setText(bakeTemperature);
			final String cycleState = oven.getOvenCycleState();

			if (cycleState != null) {
				if (cycleState != null && !cycleState.isEmpty()) {
					final String label = WCloudUtils.getCMSValueFromKey(getContext(),
							mOven.getDateModelKey(), "OvenUpperCavity_OpStatusState.EnumValues."
									+ cycleState + ".Label", cycleState);

					// Preheating puts the target into the status template. Any other state shows
					// only the label and replaces the current temperature with the target
					// temperature.
					if (cycleState.contains("Preheating")) {
						mOvenStatusState.setText(String.format(
								getResources().getString(R.string.preheating_display_text),
								WCloudUtils.getDisplayString(label), preHeatingTemprature));
					} else {
						mOvenStatusState.setText(WCloudUtils.getDisplayString(label));
						mBakeTempertaureTextView.setText(preHeatingTemprature);
					}
				}
			}

			final int timeRemainingToBake;
			final int timeRemainingToStart;
			// While delaying, timeRemainingToStart holds the clock total computed below. That
			// total is nonzero except with no delay at exactly midnight, so the remaining-time
			// branch further down shows the bake time.
			if (cycleState != null && cycleState.contains("Delaying")) {
				int delayStartMinutes = oven.getOvenUpperCavityDelayStartMinutes();
				timeRemainingToBake = oven.getOvenUpperCavityTimeRemainingOnCycle();
				showDelayedView();
				int currentMin = Calendar.getInstance().get(Calendar.MINUTE);
				int currentHour2 = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
				// Seconds since midnight from the current hour and minute, plus delayStartMinutes,
				// which the appliance reports in seconds despite its name. At 14:30 with 0 this is
				// 52200 s, giving hours 14 and minutes 30.
				// totalSeconds * 1000 is int arithmetic and wraps above 2,147,483 seconds.
				int totalSeconds = 60 * 60 * (currentHour2) + 60 * (currentMin)
						+ delayStartMinutes;
				timeRemainingToStart = totalSeconds;
				Period time = new Period(totalSeconds * 1000);
				DecimalFormat dFormat = new DecimalFormat("00");
				int hours = time.getHours();
				int minutes = time.getMinutes();
				// Period keeps hours past 23 rather than rolling them into days, so a start after
				// midnight is wrapped here. For example, 23:30 plus 7200 s gives 25 h 30 min,
				// which is shown as 1:30 AM.
				if (hours >= 24) {
					hours = hours - 24;
				}
				String tipo = "AM";
				// 12-hour conversion: 14 becomes 2 PM, 12 stays 12 PM, 0 becomes 12 AM.
				if (hours > 12) {
					hours = hours - 12;
					if (hours < 12) {
						tipo = "PM";
					}
				} else if (hours == 12) {
					tipo = "PM";
				} else if (hours == 0) {
					hours = 12;
				}
				String delayedTime = String.format(
						getResources().getString(R.string.delay_time), hours,
						dFormat.format(minutes), tipo);
				mTemperatureAndTimeApplianceDelayTime.setText(delayedTime);
				// A display name of None leaves only the target temperature text; otherwise the
				// name and temperature are joined with a space.
				String cycleNameText = TextUtils.equals(displayName, "None") ? preHeatingTemprature
						: displayName + " " + preHeatingTemprature;
				mTemperatureAndTimeApplianceDelayCycleName.setText(cycleNameText);
			} else {
				// Preheating and Steady keep the status line visible. Other states make it
				// INVISIBLE, which keeps its space in the layout. All three read the same
				// remaining time.
				if (cycleState != null && cycleState.contains("Preheating")) {
					timeRemainingToBake = oven.getOvenUpperCavityTimeRemainingOnCycle();
					mOvenStatusState.setVisibility(View.VISIBLE);
					showRunningView();
				} else if (cycleState != null && cycleState.contains("Steady")) {
					timeRemainingToBake = oven.getOvenUpperCavityTimeRemainingOnCycle();
					mOvenStatusState.setVisibility(View.VISIBLE);
					showRunningView();
				} else {
					timeRemainingToBake = oven.getOvenUpperCavityTimeRemainingOnCycle();
					mOvenStatusState.setVisibility(View.INVISIBLE);
					showRunningView();
				}
				timeRemainingToStart = 0;
			}

			// With no remaining time, only the temperature row is shown and the hours and minutes
			// rows are hidden.
			if ((timeRemainingToBake == 0) && (timeRemainingToStart == 0)) {
				mStateTextView.setText("");
				mTemperatureAndTimeApplianceTemperatureContainer.setVisibility(View.VISIBLE);
				mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.GONE);
				mTemperatureAndTimeApplianceMinutesContainer.setVisibility(View.GONE);
				// CustomCycleSetId 1 goes through setFavoriteName. Any other value drops the
				// cached upper name and shows the display name, asking the oven again if it is
				// empty.
				if (favoriteCycleId == 1) {
					setFavoriteName(oven, displayName, preHeatingTemprature, cycleState);
				} else {
					mOvenFavoriteUpperCavityName = null;
					if (!TextUtils.isEmpty(displayName)) {
						mOvenModeNameTextView.setText(displayName);
					} else {
						mOvenModeNameTextView.setText(oven.getOvenCycleDisplayName(getContext()));
					}
				}
			} else {

				// Seconds become hours and minutes: 5400 s gives 1 h 30 min. With 0 hours the
				// hours row is hidden, so only the minutes show. Each count gets its plural label.
				Period time = new Period(timeRemainingToBake * 1000);

				int hours = time.getHours();
				int minutes = time.getMinutes();

				mTimerMinutesValueTextView.setText(Integer.toString(minutes));
				mTimerMinutesLabelTextView.setText(getResources().getQuantityString(
						R.plurals.minutes, minutes));

				mTemperatureAndTimeApplianceMinutesContainer.setVisibility(View.VISIBLE);
				if (hours == 0) {
					mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.GONE);
				} else {
					mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.VISIBLE);

					mTimerHoursValueTextView.setText(Integer.toString(hours));
					mTimerHoursLabelTextView.setText(getResources().getQuantityString(
							R.plurals.hours, hours));
				}
				if (favoriteCycleId == 1) {
					setFavoriteName(oven, displayName, preHeatingTemprature, cycleState);
				} else {
					if (!TextUtils.isEmpty(displayName)) {
						mOvenModeNameTextView.setText(displayName);
					} else {
						mOvenModeNameTextView.setText(oven.getOvenCycleDisplayName(getContext()));
					}
				}
			}
			// Runs last so that a CustomCycleSetId above 1 overrides the mode name set above.
			setCycleNameForFav();
		} catch (Exception e) {
			Timber.e(e, "%s: %s", TAG, e.getMessage());
		}
	}

	/**
	 * Lower cavity counterpart of running. The delayed state is checked first and returns early,
	 * before the idle check, without a status line, remaining time or favourite lookup.
	 */
	private void runningLowerCavity(Oven oven) {
		try {
			String displayName = oven.getOvenCycleDisplayNameLowerCavity(getContext());
			cycleName = displayName;

			int favoriteCycleId = mOven.getEntityAttributeInteger("OvenLowerCavity",
					"OvenLowerCavity_CustomCycleSetId", 0);
			String ovenDoubleCycleStateLowerCavity = oven.getOvenDoubleCycleStateLowerCavity();
			int ovenDoubleTimeRemainingOnCycleLowerCavity = oven
					.getOvenDoubleTimeRemainingOnCycleLowerCavity();
			// This unit value is compared with DegreesF inside getConvertedTemperature for every
			// temperature shown below.
			String enumValue = mOven.getEnumValueFromDDMUsingKey(
					"Sys_DisplaySetTempUnits",
					mOven.getOvenDoubleDisplaySetTempUnits());

			if (ovenDoubleCycleStateLowerCavity != null
					&& ovenDoubleCycleStateLowerCavity.contains("Delaying")) {

				final int timeRemainingToStart = oven
						.getOvenDelayStartMinutesLowerCavity();
				showDelayedView();
				int currentMin = Calendar.getInstance().get(Calendar.MINUTE);
				int currentHour2 = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
				// Same clock arithmetic as the upper cavity: the delay start value is added to the
				// current time as seconds, then wrapped to a 12-hour clock.
				int totalSeconds = 60 * 60 * (currentHour2) + 60 * (currentMin)
						+ timeRemainingToStart;
				Period time = new Period(totalSeconds * 1000);
				DecimalFormat dFormat = new DecimalFormat("00");
				int hours = time.getHours();
				int minutes = time.getMinutes();
				if (hours >= 24) {
					hours = hours - 24;
				}
				String tipo = "AM";
				if (hours > 12) {
					hours = hours - 12;
					if (hours < 12) {
						tipo = "PM";
					}
				} else if (hours == 12) {
					tipo = "PM";
				} else if (hours == 0) {
					hours = 12;
				}
				String delayedTime = String.format(
						getResources().getString(R.string.delay_time), hours,
						dFormat.format(minutes), tipo);

				mTemperatureAndTimeApplianceDelayTime.setText(delayedTime);

				String displayTemperature = getConvertedTemperature(
						oven.getOvenTargetTemperatureLowerCavity(), enumValue, true);

				String delayedCycleName;
				if (TextUtils.equals(displayName, "None")) {
					delayedCycleName = displayTemperature;
				} else {
					delayedCycleName = displayName + " " + displayTemperature;
				}

				mTemperatureAndTimeApplianceDelayCycleName.setText(delayedCycleName);

				return;
			}
			final int timeRemainingToBake;
			final int timeRemainingToStart;
			if (displayName != null && displayName.contains("Idle")) {
				showIdleView();
				if (oven.isOvenRemoteControlEnabled()) {
					mImageRemoteStartImageView.setVisibility(View.VISIBLE);
				} else {
					mImageRemoteStartImageView.setVisibility(View.GONE);
				}
				return;
			} else {
				if (oven.isOvenRemoteControlEnabled()) {
					mImageRemoteStartImageView.setVisibility(View.VISIBLE);
				} else {
					mImageRemoteStartImageView.setVisibility(View.GONE);
				}
			}
			// The current reading is shown unrounded, while the target is passed through
			// getRoundOfFifth.
			String displayTemperature = getConvertedTemperature(
					oven.getOvenDisplayTemperatureLowerCavitySingleDouble(), enumValue,
					false);

			String convertedCelius = getConvertedTemperature(
					oven.getOvenTargetTemperatureLowerCavity(), enumValue, true);
			mTemperatureLabelTextView.setText(getResources().getString(
					R.string.temperature_title));
			mBakeTempertaureTextView.setText(displayTemperature);

			if (ovenDoubleCycleStateLowerCavity != null) {

				final String label = WCloudUtils.getCMSValueFromKey(getContext(),
						mOven.getDateModelKey(), "OvenLowerCavity_OpStatusState.EnumValues."
								+ ovenDoubleCycleStateLowerCavity + ".Label",
						ovenDoubleCycleStateLowerCavity);
				// As in the upper cavity, Preheating puts the target into the status template.
				// Other states show the label and replace the current reading with the target.
				if (ovenDoubleCycleStateLowerCavity.contains("Preheating")) {
					mOvenStatusState.setText(String.format(getResources().getString(
							R.string.preheating_display_text),
							WCloudUtils.getDisplayString(label), convertedCelius));
				} else {
					mOvenStatusState.setText(WCloudUtils.getDisplayString(label));
					mBakeTempertaureTextView.setText(convertedCelius);
				}

			}
			if (ovenDoubleCycleStateLowerCavity != null
					&& ovenDoubleCycleStateLowerCavity.contains("Preheating")) {
				mOvenStatusState.setVisibility(View.VISIBLE);
				showRunningView();
			} else if (ovenDoubleCycleStateLowerCavity != null
					&& ovenDoubleCycleStateLowerCavity.contains("Steady")) {
				mOvenStatusState.setVisibility(View.VISIBLE);
				showRunningView();
			} else {
				mOvenStatusState.setVisibility(View.INVISIBLE);
				showRunningView();
			}
			// Here timeRemainingToStart is always 0, so only the remaining bake time chooses
			// between the two layouts.
			timeRemainingToBake = ovenDoubleTimeRemainingOnCycleLowerCavity;
			timeRemainingToStart = 0;
			if ((timeRemainingToBake == 0) && (timeRemainingToStart == 0)) {
				mStateTextView.setText("");

				mTemperatureAndTimeApplianceTemperatureContainer.setVisibility(View.VISIBLE);
				mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.GONE);
				mTemperatureAndTimeApplianceMinutesContainer.setVisibility(View.GONE);
				// Ids 1 and 0 return here. Any other id falls out of this if and reaches
				// setCycleNameForFav below.
				if (favoriteCycleId == 1) {
					setFavoriteName(oven, displayName, convertedCelius,
							ovenDoubleCycleStateLowerCavity);
					return;
				} else if (favoriteCycleId == 0) {
					if (!TextUtils.isEmpty(displayName)) {
						mOvenModeNameTextView.setText(displayName);
					} else {
						mOvenModeNameTextView.setText(oven.getOvenCycleDisplayNameLowerCavity(getContext()));
					}
					return;
				}

			} else {

				Period time = new Period(ovenDoubleTimeRemainingOnCycleLowerCavity * 1000);

				int hours = time.getHours();
				int minutes = time.getMinutes();

				mTimerMinutesValueTextView.setText(Integer.toString(minutes));
				mTimerMinutesLabelTextView.setText(getResources().getQuantityString(
						R.plurals.minutes, minutes));

				mTemperatureAndTimeApplianceMinutesContainer.setVisibility(View.VISIBLE);
				if (hours == 0) {
					mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.GONE);
				} else {
					mTemperatureAndTimeApplianceHoursContainer.setVisibility(View.VISIBLE);

					mTimerHoursValueTextView.setText(Integer.toString(hours));
					mTimerHoursLabelTextView.setText(getResources().getQuantityString(
							R.plurals.hours, hours));
				}
				// Id 1 returns after setFavoriteName. Every other id shows the display name and
				// continues to setCycleNameForFav.
				if (favoriteCycleId == 1) {

					setFavoriteName(oven, displayName, convertedCelius,
							ovenDoubleCycleStateLowerCavity);
					return;
				} else {
					if (!TextUtils.isEmpty(displayName)) {
						mOvenModeNameTextView.setText(displayName);
					} else {
						mOvenModeNameTextView.setText(oven.getOvenCycleDisplayNameLowerCavity(getContext()));
					}

				}
			}
			setCycleNameForFav();
		} catch (Exception e) {
			Timber.e(TAG, e.getMessage());
		}
	}

	/**
	 * Returns the temperature formatted with degrees_format, or empty text when the final value is
	 * 0 or below or when conversion throws. Negative input skips the unit conversion, and
	 * isFifthCount adds getRoundOfFifth after converting.
	 */
	private String getConvertedTemperature(int targetTemperature, final String temperatureUnit,
			boolean isFifthCount) {
		String convertedCelius = "";
		try {
			if (targetTemperature >= 0) {
				if (temperatureUnit != null && temperatureUnit.equalsIgnoreCase("DegreesF")) {
					targetTemperature = TemperatureAppliance
							.getDisplayTempFromSystemTemp(
									TemperatureAppliance.TemperatureUnit.FAHRENHEIT,
									targetTemperature);
				} else {
					targetTemperature = TemperatureAppliance
							.getDisplayTempFromSystemTemp(
									TemperatureAppliance.TemperatureUnit.CELSIUS,
									targetTemperature);
				}
			}
			if (isFifthCount) {
				targetTemperature = WCloudUtils.getRoundOfFifth(targetTemperature);
			}
			if (targetTemperature > 0) {
				convertedCelius = getResources().getString(R.string.degrees_format,
						targetTemperature);
			}
		} catch (Exception e) {
			Timber.e(TAG, e.getMessage());
		}
		return convertedCelius;
	}

	/**
	 * Maps a cycle name to the cycle set attribute of its mode.
	 */
	private String getModeAttributeForCycle(final String cycleState) {
		// Defaults to CycleSetCommonMode for null or unmatched names. The first matching substring
		// wins, so FrozenBakeFoodPizza maps to CycleSetFrozenBakeFood.
		String attributeName = "CycleSetCommonMode";
		try {
			if (cycleState != null) {
				if (cycleState.contains("CommonMode")) {
					attributeName = "CycleSetCommonMode";
				} else if (cycleState.contains("EasyConvectFood")) {
					attributeName = "CycleSetEasyConvectFood";
				} else if (cycleState.contains("FrozenBakeFood")) {
					attributeName = "CycleSetFrozenBakeFood";
				} else if (cycleState.contains("CleanOvenMode")) {
					attributeName = "CycleSetCleanOvenMode";
				}
			}
		} catch (Exception e) {
			Timber.e(TAG, e.getMessage());
		}
		return attributeName;
	}

	/**
	 * The delayed, running, set-on-display and idle or offline parts are alternatives: each show
	 * method below makes one of them visible and hides the rest.
	 */
	private void showDelayedView() {
		mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.VISIBLE);
		mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
		mSetOnDisplayContainer.setVisibility(View.GONE);
		mStateTextView.setVisibility(View.GONE);
	}

	private void showRunningView() {
		// Besides changing the views, this marks the oven model as RUNNING, so every non-delayed
		// running display changes the model state.
		mOven.setState(Appliance.State.RUNNING);
		mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
		mSetOnDisplayContainer.setVisibility(View.GONE);
		mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.VISIBLE);
		mStateTextView.setVisibility(View.GONE);
	}

	private void hideRunningView() {
		// Leaves the set-on-display container as it is.
		mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
		mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
		mStateTextView.setVisibility(View.GONE);
	}

	private void showIdleView() {
		mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
		mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
		mSetOnDisplayContainer.setVisibility(View.GONE);
		mStateTextView.setVisibility(View.VISIBLE);
		mStateTextView.setText(mStateTextView.getContext().getResources().getString(R.string.idle));
	}

	private void showSetOnDisplayView() {
		mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
		mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
		mStateTextView.setVisibility(View.GONE);
		mSetOnDisplayContainer.setVisibility(View.VISIBLE);
	}

	private void showOfflineView() {
		mTemperatureAndTimeApplianceDelayedContainer.setVisibility(View.GONE);
		mTemperatureAndTimeApplianceRunningContainer.setVisibility(View.GONE);
		mSetOnDisplayContainer.setVisibility(View.GONE);
		mStateTextView.setVisibility(View.VISIBLE);
		mStateTextView
				.setText(mStateTextView.getContext().getResources().getString(R.string.offline));
		// Offline also hides the remote start icon, whatever the cavity's remote control flag
		// says.
		mImageRemoteStartImageView.setVisibility(View.GONE);

	}

	/**
	 * Method for determining if the kitchen timer is enabled or disabled for a given appliance.
	 * 
	 * @param appliance
	 *            The appliance that needs to be checked for kitchen timer enabled.
	 * @return Whether or not the kitchen timer is enabled for the given appliance.
	 */
	public boolean isKitchenTimerEnabled(Oven appliance) {
		// True only for an online oven that is not in a special mode and whose delay start value
		// is not exactly None. A null value counts as allowed.
		return appliance.isOnline() && !appliance.isSpecialModeEnabledOven()
				&& !"None".equals(appliance.getDelayStartAllowed());
	}

	@Override
	public void onClick(View v) {
		// Only the cancel-delay button is handled; other clicks are ignored.
		if (v.getId() == R.id.cancel_delay_button) {
			cancelDelay();
		}
	}

	private void cancelDelay() {
		if (mDelayListener != null) {
			mDelayListener.cancelDelay();
		}
	}

	/**
	 * Takes the answer to a last-recipe request. The first key of the first object in the recipe's
	 * cycle array names the cavity, and the recipe name becomes that cavity's cached favourite
	 * name, shown the next time setFavoriteName runs. A key containing Mwo changes nothing.
	 * Afterwards, or for a null event, a CustomCycleSetId above 1 replaces the name from the
	 * oven's favourite cycles.
	 */
	public void onEvent(LastRunningCycleDTO lastCookedRecipe) throws JSONException {

		if (lastCookedRecipe != null) {
			mScanedReciepeMessage = lastCookedRecipe.getMessage();
			try {
				JSONArray cycle = new JSONArray(lastCookedRecipe.getMyCreationCycle());
				// An empty array skips the cache update but still reaches the favourite-cycle
				// check below.
				if (cycle.length() > 0) {
					Iterator<String> keys = cycle.getJSONObject(0).keys();
					String firstKey = null;
					if (keys.hasNext()) {
						firstKey = keys.next();
					}
					if (firstKey.contains("OvenUpperCavity")) {
						mOvenFavoriteUpperCavityName = lastCookedRecipe.getName();
					} else if (firstKey.contains("OvenLowerCavity")) {
						mOvenFavoriteLowerCavityName = lastCookedRecipe.getName();
					} else if (firstKey.contains("Mwo")) {
					}
					mScanedReciepeMessage = lastCookedRecipe.getMessage();
				}
				if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
					int upperFavorite = mOven.getEntityAttributeInteger((String) null,
							"OvenUpperCavity_CustomCycleSetId", 0);
					if (upperFavorite > 1) {
						// Clearing first means that a failed favourite lookup leaves the upper
						// name null rather than the recipe name.
						mOvenFavoriteUpperCavityName = null;
						setUpperCavityWcloudFavoriteName(mOven);
					}
				} else {
					if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {

						int lowerFavorite = mOven.getEntityAttributeInteger((String) null,
								"OvenLowerCavity_CustomCycleSetId", 0);
						if (lowerFavorite > 1) {
							setLowerCavityWcloudFavoriteName(mOven);
						}
					}
				}
			} catch (Exception e) {
				// JSON and lookup errors are caught and logged here, so callers do not see them.
				Timber.e(TAG, e.getMessage());
			}
		} else {
			if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {

				int upperFavorite = mOven.getEntityAttributeInteger((String) null,
						"OvenUpperCavity_CustomCycleSetId", 0);
				if (upperFavorite > 1) {
					setUpperCavityWcloudFavoriteName(mOven);
				}
			} else {
				if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {

					int lowerFavorite = mOven.getEntityAttributeInteger((String) null,
							"OvenLowerCavity_CustomCycleSetId", 0);
					if (lowerFavorite > 1) {
						setLowerCavityWcloudFavoriteName(mOven);
					}

				}
			}
		}
	}

	/**
	 * When the store could not supply the last recipe, the selected cavity's mode view shows
	 * cycleName, but only if no favourite name is cached. A null cavity selection does nothing.
	 */
	public void onEvent(LastRecipeFailureListener lastRecipeFailureListener) {

		if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
			if (mOvenFavoriteUpperCavityName == null) {
				mOvenModeNameTextView.setText(cycleName);
			}
		} else if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM) {
			if (mOvenFavoriteLowerCavityName == null) {
				mOvenModeNameTextView.setText(cycleName);
			}
		}
	}

	private void setTemperatureUnits(TemperatureAndTimeAppliance.TemperatureUnit temperatureUnit) {

	}
}
