/*
 * Shows the cleaning-reminder status of one washer or dishwasher and lets the user act on it.
 * newInstance stores only the appliance id, and onCreate loads the appliance from the store and
 * records whether the current location is the US. initView then builds a layout for the appliance
 * type: dishwashers get a tip, a reset control and, for one model prefix, a supply offer; washers
 * with certain data-model keys get a CMS description, a cycle-selection button and, in the US
 * only, a supply offer. reset() sends a command whose success or failure arrives later through the
 * onEvent handlers, which close the progress dialog and update the status and views.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.controller.cycles.UtilitySelectionActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ResetAffreshStatusFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AffreshAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.AffreshStatusResetView;
import com.ralrivia.android.smartgrid.view.ApplianceStatusButtonsContainer;
import com.ralrivia.android.smartgrid.view.button.AffreshStatusComboButton;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * AffreshStatusWasherFragment handles the Affresh Status for Washer and Dishwasher
 *
 * @see ApplianceStatusFragment
 */
public class AffreshStatusWasherFragment extends ApplianceStatusFragment {

    /**
     * Argument key under which newInstance stores the appliance id that onCreate reads back.
     */
    private static final String EXTRA_APPLIANCE = "AffreshStatusFragment.Appliance";
    private int mApplianceId;
    private AffreshAppliance mAffreshAppliance;
    private AffreshStatusResetView mAffreshStatusResetView;
    private SupplyListItemView mSupplyListItemView;
    private Washer mWasher;
    private LocationClass checkLocation;
    boolean isLocationUS;
    /**
     * Charset names used in initView to re-decode CMS text: the string's characters are turned
     * back into bytes one per character, then those bytes are read as UTF-8.
     */
    public static final String ISO_8859_1 = "ISO-8859-1";
    public static final  String UTF_8 = "UTF-8";
    /**
     * Only the integer id goes into the arguments, so the fragment must fetch the live appliance
     * from the store in onCreate. The cast assumes the AffreshAppliance passed in is also an
     * Appliance.
     */
    public static AffreshStatusWasherFragment newInstance(AffreshAppliance appliance) {

        Bundle args = new Bundle();
        args.putInt(EXTRA_APPLIANCE, ((Appliance) appliance).getId());

        AffreshStatusWasherFragment fragment = new AffreshStatusWasherFragment();
        fragment.setArguments(args);

        return fragment;

    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mApplianceId = getArguments().getInt(EXTRA_APPLIANCE);
        // Both the cast here and the instanceof checks below rely on the store returning an object
        // that implements AffreshAppliance for this id.
        mAffreshAppliance = (AffreshAppliance) mMercuryStore.getApplianceById(mApplianceId);
        // mWasher stays null for dishwashers; getStatusButton passes it on to the combo button in
        // either case.
        if (mAffreshAppliance instanceof Washer) {
            mWasher = (Washer) mAffreshAppliance;
        }
        checkLocation = mMercuryStore.getCurrentLocation();
        // Starting from an empty string means a missing location never matches the US name, so
        // isLocationUS stays false.
        String country = "";
        if (checkLocation != null) {
            country = String.valueOf(checkLocation.getCountry());
        }
        // The comparison ignores case, so "us" and "US" both match the resource value.
        if (country.equalsIgnoreCase(getString(R.string.country_us))) {
            isLocationUS = true;
        }
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        setupActionBarEditMode(0, 0, null,
                null, getString(R.string.clean_washer_status));

        // Dishwasher is tested first, and the washer branch runs only for Washer instances; an
        // appliance that is neither gets just the action bar title from this method.
        if (mAffreshAppliance instanceof Dishwasher) {
            mTipTextView.setText(getString(R.string.dishwasher_affresh_tip));
            setupResetCounterView();
            // Only models whose truncated number starts with "WDT99" offer a supply item here;
            // onEvent for supply updates uses the same prefix check.
            if (mMercuryStore.getApplianceById(mApplianceId).getTruncatedModelNumber().startsWith("WDT99")) {
                setupSupplyView();
            }
        } else if (mAffreshAppliance instanceof Washer) {
            // The key is matched by substring, so any data-model key containing one of these four
            // names gets the custom washer layout; setupSupplyView repeats the same four checks to
            // decide on the FAQ label.
            if (mMercuryStore.getApplianceById(mApplianceId).getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO") || mMercuryStore.getApplianceById(mApplianceId).getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL") || mMercuryStore.getApplianceById(mApplianceId).getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || mMercuryStore.getApplianceById(mApplianceId).getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                mTipTextView.setVisibility(View.GONE);
                mjanusaffreshLayout.setVisibility(View.VISIBLE);
                mHeaderTitle.setVisibility(View.GONE);
                // The description is looked up by key in the appliance's CMS data, with the second
                // key given as the fallback value.
                String description= WCloudUtils.getCMSValueFromKey(getActivity(), mApplianceManager.getCurrentApplianceId(), "WashCavity_CycleStatusCleanReminder.Description", "WashCavity_CycleStatusCleanReminder");
                try {
                    // If the charset were unsupported the exception is only printed, and the text
                    // from the CMS lookup is shown unchanged.
                    description = new String(description.getBytes(ISO_8859_1),UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                affreshstatusDesc.setText(description);
                mCleanWasherView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The trailing true is passed to the selection screen together with this
                        // appliance's id.
                        Intent intent = UtilitySelectionActivity.newIntent(getActivity(), mApplianceId, true);
                        startActivity(intent);
                    }
                });
                // Outside the US the related-product area is hidden and setupSupplyView is not
                // called, so no supply item is built for the washer.
                if (isLocationUS) {
                    mRelated_Product.setVisibility(View.VISIBLE);
                    setupSupplyView();
                } else {
                    mRelated_Product.setVisibility(View.GONE);
                }
            }
        }
    }
    /**
     * Returns the CMS literal stored under FeatureKey for the appliance's data-model key, or the
     * Featurelabel argument when the CMS file is missing, has no literals, or lacks the key.
     * Called with null as the default, a null result means no label exists.
     */
    public String getCMSFeature(Appliance appliance, String FeatureKey, String Featurelabel) {

        CMSModel cmsModel = WCloudUtils.readCMSFile(getActivity(), appliance.getDateModelKey());
        HashMap<String, String> temp = new HashMap<>();
        if (cmsModel != null) {
            Gson gson = new Gson();
            Type mapType = new TypeToken<HashMap<String, String>>() {
            }.getType();

            temp = cmsModel.getdDMLiterals();
            if (temp != null) {
                if (temp.containsKey(FeatureKey)) {
                    Featurelabel = temp.get(FeatureKey);
                }
            }
        }
        return Featurelabel;
    }

    @Override
    protected ApplianceStatusButton getStatusButton() {
        AffreshStatusComboButton  affreshStatusComboButton = new AffreshStatusComboButton(getActivity());
        String title = getCMSFeature(mMercuryStore.getApplianceById(mApplianceId), "WashCavity_CycleStatusCleanReminder.Label", null);
        // This resource string stays when the CMS has no label. Otherwise it is replaced by the
        // CMS label, re-decoded as UTF-8.
        String valueUS = getString(R.string.affresh_status);
        if (title != null) {
            valueUS = WCloudUtils.getDisplayString(title);
        }
        affreshStatusComboButton.setTitleText(valueUS);
        affreshStatusComboButton.setAffreshStatus(mAffreshAppliance.getAffreshStatusCombo(), mWasher);
        return affreshStatusComboButton;

    }

    /**
     * Reacts only to supply updates for this fragment's appliance. mAffreshAppliance is reloaded
     * first so later redraws use the updated object.
     */
    public void onEvent(final ApplianceSuppliesUpdatedMessage message) {

        final int applianceId = message.getApplianceId();

        if (applianceId == mApplianceId) {

            mAffreshAppliance = (AffreshAppliance) mMercuryStore.getApplianceById(applianceId);
            if (mMercuryStore.getApplianceById(applianceId).getCategory().equals("DISHWASHER")) {
                if (mMercuryStore.getApplianceById(applianceId).getTruncatedModelNumber().startsWith("WDT99")) {
                    // Once mSupplyListItemView exists, setupSupplyView only refreshes
                    // mSuppliesList and returns before touching the views.
                    setupSupplyView();
                }
            }
        }
    }


    /**
     * The status is set to GOOD locally once this appliance's reset command succeeds, without
     * waiting for fresh appliance data. Only the dishwasher layout is redrawn here.
     */
    public void onEvent(SendCommandSuccessMessage message) {
        if (message.getTag() != Appliance.ApplianceRequestTag.SET_AFFRESH_NEEDED
                || !((Appliance) mAffreshAppliance).getSaid().equals(message.getSaid())) {
            return;
        }
        // The dialog opened by reset() is closed here, but only after the tag and serial checks
        // above pass.
        dismissProgressDialog();
        Toast.makeText(getActivity(), getString(R.string.reset_affresh_success_text), Toast.LENGTH_SHORT)
                .show();
        mAffreshAppliance.setAffreshStatus(AffreshAppliance.AffreshStatus.GOOD);
        if(mAffreshAppliance instanceof  Dishwasher) {
            refreshView();
        }
    }


    /**
     * Rebuilds the status header from a new status button and reuses one reset view. Index 0 of
     * mMainLayout is assumed to hold the status container, so the old one at index 0 is removed
     * and the new one inserted at index 0, which keeps later children in place.
     */
    public void refreshView() {
        ApplianceStatusButton applianceStatusButton = getStatusButton();
        if (applianceStatusButton != null) {
            applianceStatusButton.setStatusContainerInfoLayout();
            applianceStatusButton.hideInfoButton();
            mHeaderTitle.setText(applianceStatusButton.getTitleText());
            ApplianceStatusButtonsContainer applianceStatusButtonsContainer = new ApplianceStatusButtonsContainer(getActivity());
            applianceStatusButtonsContainer.setStatusButton(applianceStatusButton);
            if (mMainLayout != null && mMainLayout.getChildCount() > 0) {
                mMainLayout.removeViewAt(0);
            }
            mMainLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            mMainLayout.addView(applianceStatusButtonsContainer, 0); // Adding a status button.
        }


        // Shares the mAffreshStatusResetView field with setupResetCounterView, so whichever runs
        // first adds the only reset view to the container.
        if (mAffreshStatusResetView == null) {
            mAffreshStatusResetView = new AffreshStatusResetView(getActivity());
            mFilterResetContainer.addView(mAffreshStatusResetView);
            mAffreshStatusResetView.setButtonAction(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reset();
                }
            });

        }
        // The reset button is enabled only while the appliance still needs cleaning, and it is
        // shown at half opacity when it is not.
        mAffreshStatusResetView.setButtonEnabled(mAffreshAppliance.isAffreshNeededCombo());
        if (!mAffreshAppliance.isAffreshNeededCombo()) {
            mAffreshStatusResetView.setAlpha(0.5f);
        }
    }


    /**
     * The dialog is closed before the id check, so a failure reported for any appliance closes it.
     * The generic toast appears only when the base class does not treat the failure as a
     * connectivity or login problem.
     */
    public void onEvent(ResetAffreshStatusFailureMessage message) {
        dismissProgressDialog();
        if (message.getApplianceId() == mApplianceId) {
            if (!handleConnectivityOrAuthenticationFailure(message)) {
                Toast.makeText(getActivity(), getString(R.string.reset_affresh_failure_text), Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Loads supply items from the CMS JSON into a LinkedHashMap, which keeps their JSON order,
     * removes four warranty and service entries, and shows one remaining item with a purchase
     * button. For example, entries Filter, Warranty, Cleaner leave Filter and Cleaner, and Cleaner
     * is shown.
     */
    private void setupSupplyView() {
        Appliance appliance = mMercuryStore.getApplianceById(mApplianceId);
        CMSModel cmsModel = WCloudUtils.readCMSFile(getActivity(), appliance.getDateModelKey());
        LinkedHashMap<String, SupplyItemLiteral> temp = new LinkedHashMap<String, SupplyItemLiteral>();
        if (cmsModel != null) {
            Gson gson = new Gson();
            Type mapType = new TypeToken<LinkedHashMap<String, SupplyItemLiteral>>() {
            }.getType();
            // getSupplyItem is parsed as JSON, and a null result leaves mSuppliesList unchanged.
            temp = gson.fromJson(cmsModel.getMobileLiterals().getSupplyItem(), mapType);
            if (temp != null) {
                if (temp.containsKey("ExtendedWarranty")) {
                    temp.remove("ExtendedWarranty");
                }
                if (temp.containsKey("ScheduleService")) {
                    temp.remove("ScheduleService");
                }
                if (temp.containsKey("Warranty")) {
                    temp.remove("Warranty");
                }
                if (temp.containsKey("ExtendedServicePlan")) {
                    temp.remove("ExtendedServicePlan");
                }
                // mSuppliesList is replaced before the guard below, so it is updated even when the
                // view already exists.
                mSuppliesList = new ArrayList<SupplyItemLiteral>(temp.values());
            }
        }

        // Ensures the list item view is built at most once per fragment view and only when the
        // supply container exists.
        if (mSupplyContainer == null || mSupplyListItemView != null) {
            return;
        }

        // The last supply item in the list is the one shown
        SupplyItemLiteral supplyItemToDisplay = null;
        if (mSuppliesList != null && !mSuppliesList.isEmpty()) {
            // Each item overwrites the last, so the final entry in CMS order is the one kept.
            for (final SupplyItemLiteral supplyItem : mSuppliesList) {
                    supplyItemToDisplay = supplyItem;
            }
        }
        if (supplyItemToDisplay == null) {
            return;
        }

        // A final copy is needed so the anonymous click listener can capture it.
        final SupplyItemLiteral purchaseLiteral = supplyItemToDisplay;

        mSupplyListItemView = new SupplyListItemView(getActivity());
        mSupplyListItemView.setSupply(supplyItemToDisplay, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPurchaseButtonClick(purchaseLiteral);
            }
        }, appliance);

        // Clearing the container first removes anything placed there before the item and the label
        // are added.
        mSupplyContainer.removeAllViews();
        mSupplyListItemView.setPurchaseBottonVisible();
        mSupplyListItemView.setArrowVisiblity(View.GONE);
        mSupplyContainer.addView(mSupplyListItemView);
        // Appliances that do not match the four laundry keys, which includes every dishwasher
        // reaching this method, also get an underlined, centered FAQ videos label below the supply
        // item.
        if (!(mMercuryStore.getApplianceById(mApplianceId).getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO") || mMercuryStore.getApplianceById(mApplianceId).getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL") || mMercuryStore.getApplianceById(mApplianceId).getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || mMercuryStore.getApplianceById(mApplianceId).getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER"))) {
            TextView faqVideos = new TextView(getActivity());
            faqVideos.setText(R.string.faq_videos);
            faqVideos.setPaintFlags(faqVideos.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            faqVideos.setGravity(Gravity.CENTER_HORIZONTAL);
            mSupplyContainer.addView(faqVideos);
        }
    }

    /**
     * Adds the reset control for dishwashers at most once. It is skipped when the container is
     * missing or when refreshView has already created the view.
     */
    private void setupResetCounterView() {
        //Filter buttons should be set up only once, Add check if the view is already added
        if (mFilterResetContainer == null || mAffreshStatusResetView != null)
            return;
        mAffreshStatusResetView = new AffreshStatusResetView(getActivity());
        mFilterResetContainer.addView(mAffreshStatusResetView);
        //Disable Reset button if no affreshNeeded
        mAffreshStatusResetView.setButtonEnabled(mAffreshAppliance.isAffreshNeededCombo());
        if (!mAffreshAppliance.isAffreshNeededCombo()) {
            mAffreshStatusResetView.setAlpha(0.5f);
        }
        mAffreshStatusResetView.setButtonAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reset();
            }
        });
    }

    /**
     * Sends "AffreshNeeded" = 0 tagged SET_AFFRESH_NEEDED; the success handler matches on that tag
     * and this appliance's serial. The progress dialog shown afterwards is closed by either result
     * handler.
     */
    private void reset() {
        Appliance appliance = mMercuryStore.getApplianceById(mApplianceId);
        ApplianceCommandRequest req = appliance.setCommandRequest("AffreshNeeded", 0);
        mMercuryStore.sendCommand(appliance.getSaid(), req, Appliance.ApplianceRequestTag.SET_AFFRESH_NEEDED
        );
        showProgressDialog(R.string.resetting);
    }
}
