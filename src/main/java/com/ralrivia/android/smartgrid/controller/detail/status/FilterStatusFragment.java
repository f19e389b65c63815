/*
 * Shows an appliance's filter status page and lets the user reset its filter tracker. The fragment
 * receives only an appliance id and re-reads the appliance from mMercuryStore in onCreate.
 * initView and getStatusButton then shape the header, tip, video, status button and reset view by
 * appliance type. A reset goes through resetStatus: for a dishwasher, saveFilterStatusFav submits
 * a "UserPreference" favorite with filter_status set to Green through createFave, and other
 * appliances call resetAffreshStatus. The results come back as event-bus messages, whose onEvent
 * handlers dismiss the progress dialog and either mark the filter GOOD and redraw the page or show
 * a toast.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Composter;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.FilterAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.AffreshStatusResetView;
import com.ralrivia.android.smartgrid.view.ApplianceStatusButtonsContainer;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.FilterStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * STATUS VIEW
 * fragment content status view for filter status
 */
public class FilterStatusFragment extends ApplianceStatusFragment {

    /**
     * Re-read from the store on create and on supply updates, and set locally to GOOD after a
     * successful reset.
     */
    private FilterAppliance mFilterAppliance;
    /**
     * Taken from the arguments; the supplies, update and set-failure handlers ignore messages
     * whose appliance id differs from this one.
     */
    private int mApplianceId;
    private SupplyListItemView mSupplyListItemView;
    /**
     * Created by setupResetCounterView only for non-dishwasher appliances, so it stays null for a
     * dishwasher.
     */
    private AffreshStatusResetView mFilterStatusResetView;
    private static final String EXTRA_APPLIANCE = "AffreshStatusFragment.Appliance";

    /**
     * Creates a new fragment instance for the fragment
     *
     * @param appliance appliance instance
     * @return instance of the FilterStatusFragment
     */
    public static FilterStatusFragment newInstance(FilterAppliance appliance) {
        // Only the id goes into the arguments, so a recreated fragment can look the appliance up
        // again from its Bundle.
        Bundle args = new Bundle();
        args.putInt(EXTRA_APPLIANCE, ((Appliance) appliance).getId());
        FilterStatusFragment fragment = new FilterStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mApplianceId = getArguments().getInt(EXTRA_APPLIANCE);
        // The cast needs the store to return a FilterAppliance for this id; a null result is
        // tolerated by the null checks in initView and getStatusButton.
        mFilterAppliance = (FilterAppliance) mMercuryStore.getApplianceById(mApplianceId);
        // The loaded supplies arrive later as an ApplianceSuppliesUpdatedMessage, handled by the
        // first onEvent below.
        mMercuryStore.loadSupplies(mApplianceId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    protected void initView() {
        super.initView();

        if (mFilterAppliance != null && mFilterAppliance instanceof Dishwasher) {
            setDishwasher(true);
            mHeaderTitle.setText(R.string.dish_filter_status);
            mHeaderTitle.setTypeface(Typeface.DEFAULT_BOLD);
            mTipTextView.setText(getString(R.string.filter_status_dish_description));
            mTipTextView.setVisibility(View.VISIBLE);

            // A dishwasher hides the video border but still shows the provisioning video through
            // setupVideo.
            mVideoBorder.setVisibility(View.GONE);
            setupSupplyView();
            setupVideo();
        } else if (mFilterAppliance != null && mFilterAppliance instanceof Washer) {
            setDishwasher(false);
            mVideoBorder.setVisibility(View.VISIBLE);
            mTipTextView.setText(getString(R.string.washer_affresh_tip));
            mTipTextView.setVisibility(View.VISIBLE);
        } else if (mFilterAppliance != null && mFilterAppliance instanceof Composter) {
            setDishwasher(false);
            mTipTextView.setText(getString(R.string.composter_filter_status_tip));
            mTipTextView.setVisibility(View.VISIBLE);
        }

        // A dishwasher resets from its status button instead.
        if (mFilterAppliance != null && !(mFilterAppliance instanceof Dishwasher)) {
            setupResetCounterView();
        }

        setDetailPagePadding();

    }


    @Override
    protected ApplianceStatusButton getStatusButton() {
        FilterStatusButton button = new FilterStatusButton(getActivity());
        if (mFilterAppliance != null) {
            if (mFilterAppliance instanceof Dishwasher) {
                // A dishwasher shows its own status variants: a stored ORDERED is displayed as
                // ORDERED_DISH and a stored REPLACE as NEED_CLEAN, while any other status passes
                // through unchanged.
                if (mFilterAppliance.getFilterStatus().equals(FilterAppliance.FilterStatus.ORDERED)) {
                    button.setFilterStatus(FilterAppliance.FilterStatus.ORDERED_DISH);
                } else if (mFilterAppliance.getFilterStatus().equals(FilterAppliance.FilterStatus.REPLACE)) {
                    button.setFilterStatus(FilterAppliance.FilterStatus.NEED_CLEAN);
                } else {
                    button.setFilterStatus(mFilterAppliance.getFilterStatus());
                }
            } else {
                button.setFilterStatus(mFilterAppliance.getFilterStatus());
            }
            Appliance appliance = mMercuryStore.getApplianceById(mApplianceId);
            // The title is looked up by the appliance's model key under the
            // Cavity_CycleStatusOdometer.Label key, with "Filter Status" passed along as the
            // fallback argument.
            String filterStatus = WCloudUtils.getCMSValueFromKey(getActivity(), appliance.getDateModelKey(), "Cavity_CycleStatusOdometer.Label", "Filter Status");
            button.setTitleText(WCloudUtils.getDisplayString(filterStatus));
            if (mFilterAppliance != null && mFilterAppliance instanceof Dishwasher) {
                // This tests the stored status, so the reset action appears whenever the mapped
                // status shown on the button is NEED_CLEAN or ORDERED_DISH.
                FilterAppliance.FilterStatus storedStatus = mFilterAppliance.getFilterStatus();
                boolean needClean = (storedStatus == FilterAppliance.FilterStatus.NEED_CLEAN || storedStatus == FilterAppliance.FilterStatus.ORDERED_DISH
                        || storedStatus == FilterAppliance.FilterStatus.REPLACE || storedStatus == FilterAppliance.FilterStatus.ORDERED);
                if (needClean) {
                    button.setResetBtnVisibility();
                    button.setButtonAction(view -> resetStatus());
                    button.setResetText(getString(R.string.filter_status_header), getString(R.string.reset_tracker_text));
                }
            } else if (mFilterAppliance != null && mFilterAppliance instanceof Composter) {
                // A composter replaces the CMS-derived title with the fixed resource string.
                button.setTitleText(getString(R.string.filter_status));
            }
        }
        return button;
    }

    /**
     * method to set the video view for filter status
     */
    private void setupVideo() {
        // The video view may be absent, so it is only shown when it exists.
        if (mProvisioningVideo != null) {
            mProvisioningVideo.setVisibility(View.VISIBLE);
        }
    }



    /**
     * EVENT METHOD
     *
     * @param event ApplianceSuppliesUpdatedMessage
     */

    public void onEvent(ApplianceSuppliesUpdatedMessage event) {

        int appId = event.getApplianceId();
        // If the store no longer returns this appliance, the previous reference is kept and only
        // the supply view is rebuilt.
        if (appId == mApplianceId) {
            if (mMercuryStore.getApplianceById(appId) != null) {
                mFilterAppliance = (FilterAppliance) mMercuryStore.getApplianceById(appId);
            }

            setupSupplyView();

        }
    }

    /**
     * EVENT METHOD
     *
     * @param event ApplianceUpdatedMessage
     */
    public void onEvent(ApplianceUpdatedMessage event) {
        int applianceId = event.getApplianceId();
        // The dialog is dismissed for an update to any appliance, before the id and tag filter is
        // applied.
        dismissProgressDialog();
        if (applianceId == mApplianceId
                && event.getTag() != null
                && event.getTag().equals(Appliance.ApplianceRequestTag.SET_FILTER_STATUS)) {
            Toast.makeText(getActivity(), getString(R.string.reset_filter_success_text), Toast.LENGTH_SHORT).show();
            // Updating the local copy to GOOD lets a later getStatusButton draw the good state
            // without waiting for a reload.
            mFilterAppliance.setFilterStatus(FilterAppliance.FilterStatus.GOOD);
        }
    }

    /**
     * Saves the user preference favorite cycle with the filter status set to green
     * @param said said of the appliance
     */
    private void saveFilterStatusFav(String said) {
        // A request is only built for a dishwasher that is not a smartgrid model and has
        // downloaded cycles. In every other case the method returns without sending anything,
        // matching the condition under which resetStatus shows its progress dialog.
        Appliance applianceById = mMercuryStore.getApplianceBySaid(said);
        LinkedHashMap<String, Object> lcycle = new LinkedHashMap<String, Object>();
        if (applianceById != null && applianceById.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)
                && !applianceById.isSmartgridDishwasher(applianceById.getDateModelKey())) {
            if (applianceById != null && null != applianceById.getDownloadMyCycles()) {
                String userPrefFavCycleId = null;
                for (int i = 0; i < applianceById.getDownloadMyCycles().size(); i++) {
                    // The name match ignores case, and if several cycles match, the last one wins.
                    if ("UserPreference".equalsIgnoreCase(applianceById.getDownloadMyCycles().get(i).getCycleName())) {
                        userPrefFavCycleId = applianceById.getDownloadMyCycles().get(i).getFavCycleId();
                        // Starting from the existing options keeps the user's other preference
                        // values in the saved favorite; with no match, lcycle stays an empty map
                        // and the favorite id stays null.
                        lcycle = (LinkedHashMap) applianceById.getDownloadMyCycles().get(i).getMyCyclesOptionsObjects();
                    }
                }

                List<FavoritesList> favoritesList = new ArrayList<FavoritesList>();
                List<FavoriteCycles> favoriteCycles = new ArrayList<FavoriteCycles>();
                EntityCycleCreation entityCycleCreation = new EntityCycleCreation();
                MyCreationCycle cycle = new MyCreationCycle();
                ArrayList<LinkedHashMap<String, Object>> tempVariable = new ArrayList<LinkedHashMap<String, Object>>();

                // Green is the filter state written into the preference options; it pairs with the
                // GOOD status that refreshView sets once the save succeeds.
                lcycle.put("filter_status", "Green");

                if (!tempVariable.contains(lcycle)) {
                    tempVariable.add(lcycle);
                }
                cycle.setTempVariable(tempVariable);
                entityCycleCreation.setCycle(cycle);

                CycleInfo cycleinfo = new CycleInfo(entityCycleCreation);
                // The request wraps exactly one favorite, named UserPreference, inside one
                // FavoritesList; it reuses the matched favorite id, or null when none matched.
                FavoriteCycles favoriteCycles1 = new FavoriteCycles(userPrefFavCycleId, "UserPreference", null, cycleinfo);
                favoriteCycles.add(favoriteCycles1);

                FavoritesList favlist1 = new FavoritesList(favoriteCycles);
                favoritesList.add(favlist1);

                mMercuryStore.loadAccount(mAccountManager.getId());
                // The request is keyed by the appliance's said together with the account id and
                // current location from mAccountManager.
                FavCreateRequest favLoadRequest = new FavCreateRequest(applianceById.getSaid(), mAccountManager.getId(), mAccountManager.getCurrentLocation(), favoritesList);
                mMercuryStore.createFave(favLoadRequest);
            }

        }
    }


    /**
     * EVENT METHOD
     */
    public void onEvent(SendFavoriateSuccessMessage message) {
        // This handler does not check the appliance id, so any favorite-save success redraws this
        // page in the GOOD state.
        dismissProgressDialog();
        refreshView();
    }

    /**
     * EVENT METHOD
     */
    public void onEvent(FailureMessage message) {
        // Only the dialog is cleared; unlike the set-failure handler, no toast is shown.
        dismissProgressDialog();
    }

    /**
     * Refresh the view
     */
    public void refreshView() {
        // Builds a fresh GOOD button and swaps it in at index 0 of mMainLayout, so the page
        // reflects the reset without reloading the appliance.
        FilterStatusButton button = new FilterStatusButton(getActivity());
        button.setFilterStatus(FilterAppliance.FilterStatus.GOOD);
        // The model is set to GOOD too, so the status stays consistent with the button if
        // getStatusButton runs again.
        mFilterAppliance.setFilterStatus(FilterAppliance.FilterStatus.GOOD);
        button.setStatusContainerInfoLayout();
        button.hideInfoButton();
        mHeaderTitle.setText(button.getTitleText());

        ApplianceStatusButtonsContainer statusContainer = new ApplianceStatusButtonsContainer(getActivity());

        statusContainer.setStatusButton(button);
        if (mMainLayout != null && mMainLayout.getChildCount() > 0) {
            // The old status container is removed first so that only one container sits at the top
            // of the layout.
            mMainLayout.removeViewAt(0);
        }
        mMainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        mMainLayout.addView(statusContainer, 0);


        boolean needClean = (mFilterAppliance.getFilterStatus() == FilterAppliance.FilterStatus.NEED_CLEAN || mFilterAppliance.getFilterStatus() == FilterAppliance.FilterStatus.ORDERED_DISH);
        if (needClean) {
            button.setResetBtnVisibility();
            button.setButtonAction(view -> resetStatus());
            button.setResetText(getString(R.string.filter_status_header), getString(R.string.reset_tracker_text));
        }

    }

    /**
     * EVENT METHOD
     */
    public void onEvent(SetApplianceDataObjectFailureMessage event) {
        int applianceId = event.getApplianceId();
        dismissProgressDialog();

        // Only failures of this appliance's SET_FILTER_STATUS request are reported; other failures
        // just close the dialog.
        if (applianceId == mApplianceId && event.getRequestTag() != null && event.getRequestTag().equals(Appliance.ApplianceRequestTag.SET_FILTER_STATUS)) {
            // When the shared handler deals with a connectivity or authentication failure, the
            // generic reset-failure toast is skipped.
            if (handleConnectivityOrAuthenticationFailure(event)) {
                return;
            }

            Toast.makeText(getActivity(), getString(R.string.reset_filter_failure_text), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * METHOD SUPPLY DETAILS
     */
    private void setupSupplyView() {
    }


    private void setupResetCounterView() {

        // Checking mFilterStatusResetView keeps repeated initView calls from adding a second reset
        // view to the container.
        if (mFilterResetContainer != null && mFilterStatusResetView == null) {
            mFilterStatusResetView = new AffreshStatusResetView(getActivity());

            mFilterStatusResetView.setResetTitle();

            mFilterResetContainer.addView(mFilterStatusResetView);

            if (mFilterAppliance != null) {
                // The reset button is enabled only when the status is REPLACE; for example, GOOD
                // or ORDERED leaves it disabled.
                mFilterStatusResetView.setButtonEnabled(mFilterAppliance.getFilterStatus() == FilterAppliance.FilterStatus.REPLACE);
            }

            // Uses the same resetStatus path as the dishwasher's status-button action.
            mFilterStatusResetView.setButtonAction(view -> resetStatus());
        }
    }

    /**
     * network call to reset
     */
    private void resetStatus() {
        Appliance appliance = mMercuryStore.getApplianceById(mApplianceId);
        // Dishwashers reset by saving the UserPreference favorite, whose success arrives as
        // SendFavoriateSuccessMessage.
        if (appliance != null && appliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
            saveFilterStatusFav(appliance.getSaid());
            // This mirrors the check inside saveFilterStatusFav, so the progress dialog only
            // appears when a request is actually sent and a success or failure message will
            // dismiss it.
            if (!appliance.isSmartgridDishwasher(appliance.getDateModelKey()) && appliance.getDownloadMyCycles() != null) {
                showProgressDialog(R.string.resetting);
            }
        } else {
            // Non-dishwashers reset through the store; the outcome is reported by the
            // ApplianceUpdatedMessage or SetApplianceDataObjectFailureMessage handlers tagged
            // SET_FILTER_STATUS.
            mMercuryStore.resetAffreshStatus(mApplianceId);
        }
        if (mFilterAppliance != null && !(mFilterAppliance instanceof Dishwasher)) {
            // The reset view is disabled right after the request so that a second tap cannot send
            // another reset.
            mFilterStatusResetView.setEnabled(false);
        }

    }

    /**
     * Event method
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }
}
