/*
 * Shows the detergent level of a washer's single-reservoir bulk dispenser. onCreate stores only
 * the appliance id, re-fetches the appliance from mMercuryStore and checks whether the current
 * location is the US. initView then reads the header label from the CMS literal map and builds the
 * status button through getStatusButton. It then writes a tip whose text depends on the detergent
 * level. For US locations on models other than the VMAX20 key, it also parses the CMS supply items
 * and shows the last one with a purchase button. onCreate must run before initView, because
 * initView and its helpers read the fields it sets.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DetergentAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.RadiantLevel1Button;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import timber.log.Timber;

public class JanusStausLevel1Fragment extends
        ApplianceStatusFragment {

    /**
     * Bundle key that newInstance writes and onCreate reads back, so the two must stay the same
     * string.
     */
    private static final String ARG_APPLIANCE = "RadiantStatusLevel1Fragment.Appliance";
    /**
     * Charset names used to turn CMS text back into proper characters. Each char becomes one
     * ISO-8859-1 byte, and the bytes are then decoded as UTF-8.
     */
    public final static String ISO_8859_1 = "ISO-8859-1";
    public final static String UTF_8 = "UTF-8";
    int applianceId;
    private SupplyListItemView mSupplyListItemView;
    private DetergentAppliance mDetergentAppliance;
    /**
     * Defaults to false and is set only in onCreate. It gates setupSupplyView in initView.
     */
    boolean isLocationUS;
    private LocationClass checkLocation;

    /**
     * Only the id goes into the arguments. The appliance object is looked up again from the store
     * in onCreate, so the id is all that survives recreation.
     */
    public static JanusStausLevel1Fragment newInstance(Appliance appliance) {
        JanusStausLevel1Fragment fragment = new JanusStausLevel1Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, appliance.getId());
        fragment.setArguments(args);
        return fragment;
    }

    private Washer mRadiant;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applianceId = getArguments().getInt(ARG_APPLIANCE);
        // Both casts apply to the same stored appliance. It must be a Washer that also implements
        // DetergentAppliance, or a ClassCastException is thrown here.
        mDetergentAppliance = (DetergentAppliance) mMercuryStore.getApplianceById(applianceId);
        mRadiant = (Washer) mMercuryStore.getApplianceById(applianceId);

        // Supplies are only shown for locations in the US

        checkLocation = mMercuryStore.getCurrentLocation();

        // With no current location the code is empty and never matches, so isLocationUS stays
        // false.
        String countryCode = checkLocation != null ? String.valueOf(checkLocation.getCountry()) : "";

        // The comparison ignores case, so "us" and "US" both match the resource value.
        if (countryCode.equalsIgnoreCase(getString(R.string.country_us))) {
            // US Only
            isLocationUS = true;
        }
    }

    /**
     * Parses the CMS supply JSON, removes four warranty and service entries and copies the rest
     * into mSuppliesList. If a container exists and does not already hold the view, it shows only
     * the last remaining supply. Example: for keys A, Warranty, B, the list becomes [A, B] and B
     * is shown.
     */
    private void setupSupplyView() {

        LinkedHashMap<String, SupplyItemLiteral> supplyItemMap = new LinkedHashMap<>();

        // Made visible before any CMS data is read, so it is shown even when no supply view ends
        // up being added.
        mRelated_Product.setVisibility(View.VISIBLE);


        Appliance appliance;

        appliance = mMercuryStore.getApplianceById(applianceId);

        CMSModel cmsModel = WCloudUtils.readCMSFile(getActivity(), appliance.getDateModelKey());

        if (cmsModel != null) {
            if (cmsModel.getMobileLiterals() != null) {
                if (cmsModel.getMobileLiterals().getSupplyItem() != null) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<LinkedHashMap<String, SupplyItemLiteral>>() {
                    }.getType();
                    // The TypeToken makes Gson build a LinkedHashMap, which keeps the JSON key
                    // order and so decides which supply counts as last. Gson yields null for an
                    // empty document, hence the check below.
                    supplyItemMap = gson.fromJson(cmsModel.getMobileLiterals().getSupplyItem(), type);
                    if (supplyItemMap != null) {
                        // These entries are not purchasable supplies, so they are taken out before
                        // the list is built.
                        if (supplyItemMap.containsKey("ExtendedWarranty")) {
                            supplyItemMap.remove("ExtendedWarranty");
                        }

                        if (supplyItemMap.containsKey("ScheduleService")) {
                            supplyItemMap.remove("ScheduleService");
                        }

                        if (supplyItemMap.containsKey("Warranty")) {
                            supplyItemMap.remove("Warranty");
                        }

                        if (supplyItemMap.containsKey("ExtendedServicePlan")) {
                            supplyItemMap.remove("ExtendedServicePlan");
                        }
                    }
                    try {
                        // If supplyItemMap is null, values() throws; the catch then leaves
                        // mSuppliesList with whatever value it already had.
                        mSuppliesList = new ArrayList<SupplyItemLiteral>(supplyItemMap.values());
                    } catch (NullPointerException e) {
                        Timber.e("");
                    }

                }
            }
        }

        // Builds the supply view at most once per container and only when a container exists.
        if (mSupplyContainer == null || (mSupplyListItemView != null && mSupplyListItemView.getParent() == mSupplyContainer)) {
            return;
        }

        // Only the last supply in the list is shown
        SupplyItemLiteral mLastSupply = null;
        // The loop leaves the final element in mLastSupply. An empty list leaves it null, and the
        // method returns below.
        for (SupplyItemLiteral supply : mSuppliesList) {
            mLastSupply = supply;
        }
        if (mLastSupply == null) {
            return;
        }

        final SupplyItemLiteral supply = mLastSupply;

        mSupplyListItemView = new SupplyListItemView(getActivity());
        // The click handler captures the final local copy, so each purchase click refers to this
        // exact supply.
        mSupplyListItemView.setSupply(supply, view -> onPurchaseButtonClick(supply),appliance);

        // Clearing the container first means it holds only this one view. Together with the parent
        // check above, repeat calls add no duplicates.
        mSupplyContainer.removeAllViews();
        mSupplyListItemView.setPurchaseBottonVisible();
        mSupplyListItemView.setArrowVisiblity(View.GONE);
        mSupplyContainer.addView(mSupplyListItemView);
    }

    /**
     * Sets the page up in this order: the optional supply view, the header label read from CMS,
     * the button from getStatusButton and the action bar title, and finally the tip text for the
     * model type.
     */
    @Override
    protected void initView() {

        super.initView();
        setDetailPagePadding();

        if (isLocationUS) {
            // VMAX20 models never get the supply view, even in the US.
            if (mRadiant != null && !mRadiant.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                setupSupplyView();
            }
        }

        // Falls back to "DetergentStatus" when the CMS file or the label key is missing.
        String header = getCMSFeature(mRadiant, "WashCavity_OpStatusBulkDispense1Level.Label", "DetergentStatus");
        mHeaderTitle.setVisibility(View.GONE);
        mjanusaffreshLayout.setVisibility(View.GONE);
        String calloutMsg = getString(R.string.detergent_status);
        try {
            // Undoes UTF-8 text read as Latin-1; for example, "Ã©" becomes "é". Both charsets are
            // standard in Java, so the resource fallback above is kept only if decoding throws.
            calloutMsg = new String(header.getBytes(ISO_8859_1), UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // getStatusButton also hides mHeaderTitle and sets a title, so the CMS header is read
        // twice per initView.
        ApplianceStatusButton mainButton = getStatusButton();
        // The action bar title always comes from the string resource, not from CMS.
        setupActionBarEditMode(0, 0, null, null, getString(R.string.detergent_status));
        mainButton.setTitleText(calloutMsg);

        if (mRadiant != null && mRadiant.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            // When the next cycle's dispense is disabled, DISABLED is shown whatever the sensor
            // reports.
            setVmaxDetergentStatus1Level(isDispDetDisabledForNext() ? DetergentAppliance.VmaxDetergentStatus2Level.DISABLED : mRadiant.getVmax1DetergentStatus(), mRadiant);
        } else {
            setRadiantDetergentStatus1Level(mRadiant.getRadiantLevel1DetergentStatus(), mRadiant);
        }
    }

    // If the condition is true, detergent status will render disabled, instead of the actual one
    private boolean isDispDetDisabledForNext() {
        // Compares the string form of the enable status without regard to case.
        return mRadiant.getDetergentEnableStatus().toString().equalsIgnoreCase("BulkDispenseEnableNextCycleDisabled");
    }


    /**
     * Maps each of six VMAX levels to its description key under
     * WashCavity_OpStatusBulkDispense1Level. Any other state is logged, and the method returns
     * without touching the tip.
     */
    public void setVmaxDetergentStatus1Level(DetergentAppliance.VmaxDetergentStatus2Level detergentSensorState, Appliance appliance) {
        String cmsValue;
        switch (detergentSensorState) {
            case LOW:
                cmsValue = WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                        "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelLow.Description",
                        "WashCavity_OpStatusBulkDispense1Level");
                break;
            case MID:
                cmsValue = WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                        "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelMid.Description",
                        "WashCavity_OpStatusBulkDispense1Level");
                break;
            case HIGH:
                cmsValue = WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                        "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelHigh.Description",
                        "WashCavity_OpStatusBulkDispense1Level");
                break;
            case FULL:
                cmsValue = WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                        "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelFull.Description",
                        "WashCavity_OpStatusBulkDispense1Level");
                break;
            case DISABLED:
                cmsValue = WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                        "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelDisabled.Description",
                        "WashCavity_OpStatusBulkDispense1Level");
                break;
            case EMPTY:
                cmsValue = WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                        "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelEmpty.Description",
                        "WashCavity_OpStatusBulkDispense1Level");
                break;
            default:
                Timber.e("unknown button state : " + detergentSensorState.toString());
                return;
        }
        // A null or empty CMS value leaves mTipTextView as it was, neither changed nor hidden.
        if (!TextUtils.isEmpty(cmsValue)) {
            String finalvalue = WCloudUtils.getDisplayString(cmsValue);
            mTipTextView.setText(finalvalue);
            mTipTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Unlike the VMAX method, this one formats and shows the CMS value for DISABLED, EMPTY, LOW
     * and FULL even when the value is empty. Any other state is logged and leaves the tip
     * unchanged.
     */
    public void setRadiantDetergentStatus1Level(DetergentAppliance.RadiantDetergentStatus1Level detergentSensorState, Appliance appliance) {
        String cmsValue;

        switch (detergentSensorState) {
            case DISABLED:
                cmsValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                        "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelDisabled.Description",
                        "WashCavity_OpStatusBulkDispense1Level"));
                mTipTextView.setText(cmsValue);
                mTipTextView.setVisibility(View.VISIBLE);
                break;
            case EMPTY:
                cmsValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                        "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelEmpty.Description",
                        "WashCavity_OpStatusBulkDispense1Level"));
                mTipTextView.setText(cmsValue);
                mTipTextView.setVisibility(View.VISIBLE);
                break;
            case LOW:
                cmsValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                        "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelLow.Description",
                        "WashCavity_OpStatusBulkDispense1Level"));
                mTipTextView.setText(cmsValue);
                mTipTextView.setVisibility(View.VISIBLE);
                break;
            case FULL:
                cmsValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                        "WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelFull.Description",
                        "WashCavity_OpStatusBulkDispense1Level"));
                mTipTextView.setText(cmsValue);
                mTipTextView.setVisibility(View.VISIBLE);
                break;
            default:
                Timber.e("unknown button state : " + detergentSensorState.toString());
                return;
        }
    }

    /**
     * Looks the key up in the CMS ddm literal map and returns defaultValue when the CMS file is
     * missing or lacks the key. Example: with no "WashCavity_OpStatusBulkDispense1Level.Label"
     * entry, the result is "DetergentStatus". getdDMLiterals must not return null, since
     * containsKey is called on it directly.
     */
    public String getCMSFeature(Appliance appliance, String key, String defaultValue){
        CMSModel cmsModel = WCloudUtils.readCMSFile(getActivity(), appliance.getDateModelKey());
        HashMap<String, String> ddmLiteralMap = new HashMap<String, String>();
        if(cmsModel != null){
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, String>>(){}.getType();
            ddmLiteralMap = cmsModel.getdDMLiterals();
            if (ddmLiteralMap.containsKey(key)) {
                return ddmLiteralMap.get(key);
            } else {
                return defaultValue;
            }
        }
        else{
            return defaultValue;
        }
    }

    /**
     * Builds a new RadiantLevel1Button on each call and applies the Radiant level. VMAX20 models
     * then get their level applied over it, with the same next-cycle DISABLED rule as initView.
     * initView sets the title again on the returned button.
     */
    @Override
    protected ApplianceStatusButton getStatusButton() {
        final  RadiantLevel1Button mainButton = new RadiantLevel1Button(getContext());

        mainButton.setRadiantDetergentStatus1Level(mDetergentAppliance.getRadiantLevel1DetergentStatus(),mRadiant);
        String header = getCMSFeature(mRadiant, "WashCavity_OpStatusBulkDispense1Level.Label", "DetergentStatus");
        mHeaderTitle.setVisibility(View.GONE);
        String calloutMsg = getString(R.string.detergent_status);
        try {
            calloutMsg = new String(header.getBytes(ISO_8859_1), UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        mainButton.setTitleText(calloutMsg);

        if (mRadiant != null && mRadiant.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            mainButton.setVmaxDetergentStatus2Level(isDispDetDisabledForNext() ? DetergentAppliance.VmaxDetergentStatus2Level.DISABLED : mRadiant.getVmax1DetergentStatus(), mRadiant);
        }

       return mainButton;

    }

    @Override
    public boolean usesInjection() {
        return true;
    }
}
