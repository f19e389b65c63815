/*
 * Shows the level of a combo appliance's second bulk dispenser, which the code treats as set to
 * either detergent or softener. onCreate resolves the appliance from the id in the arguments.
 * initView then fills the supply shelf from the appliance's CMS file and reads the dispenser's
 * current selection (InputMode) from the shadow value of WashCavity_OpSetBulkDispense2Selection.
 * That selection drives the action bar title, the status button's CMS label and the tip text.
 * isJanusCombo decides whether setJanusDetergentStatus2Level or setRadiantDetergentStatus2Level
 * sets the tip. The two differ only in whether the CMS key includes the selection, and
 * getCMSFeature supplies labels from the DDM literals with a default.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Combo;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DetergentAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.RadiantLevel2Button;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import timber.log.Timber;

public class RadiantStatusLevel2Fragment extends ApplianceStatusFragment {
    /**
     * Bundle key for the appliance id, which onCreate reads back.
     */
    private static final String ARG_APPLIANCE = "RadiantStatusLevel2Fragment.Appliance";
    private DetergentAppliance mDetergentAppliance;
    private Combo mRadiant;
    private SupplyListItemView mSupplyListItemView;
    int applianceId;
    /**
     * The two selection values the tip setters accept. With any other InputMode, the tip text is
     * left as it was and the action bar keeps its default title.
     */
    public static final String BULK_DISPENSE_SELECT_DETERGENT = "BulkDispenseSelectDetergent";
    public static final String BULK_DISPENSE_SELECT_SOFTENER = "BulkDispenseSelectSoftener";
    public static final String UNKNOWN_BUTTON_STATE = "unknown button state : ";
    /**
     * Keys that setupSupplyView removes from the supply shelf before listing it.
     */
    public static final String EXTENDED_WARRANTY = "ExtendedWarranty";
    public static final String WARRANTY = "Warranty";
    public static final String EXTENDED_SERVICE_PLAN = "ExtendedServicePlan";
    public static final String SCHEDULE_SERVICE = "ScheduleService";


    /**
     * Only the appliance id goes into the arguments, so a re-created fragment can look the
     * appliance up again.
     */
    public static RadiantStatusLevel2Fragment newInstance(Combo appliance) {
        RadiantStatusLevel2Fragment fragment = new RadiantStatusLevel2Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, appliance.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws NullPointerException if the fragment was built without newInstance, because the
        // arguments are then null.
        applianceId = getArguments().getInt(ARG_APPLIANCE);
        // Both fields hold the appliance for this id, under different casts. A stored appliance of
        // the wrong type makes the cast throw.
        mDetergentAppliance = (DetergentAppliance) mMercuryStore.getApplianceById(applianceId);
        mRadiant = (Combo) mMercuryStore.getApplianceById(applianceId);
    }


    /**
     * Refreshes mSuppliesList from the CMS supply JSON and, the first time a container exists,
     * adds one purchasable supply row. A missing CMS file or null parse result leaves
     * mSuppliesList unchanged.
     */
    private void setupSupplyView() {
        // Related products
        mRelated_Product.setVisibility(View.VISIBLE);
        Appliance appliance = mMercuryStore.getApplianceById(applianceId);
        CMSModel model = WCloudUtils.readCMSFile(getActivity(), appliance.getDateModelKey());
        ArrayList<SupplyItemLiteral> arrayList;
        LinkedHashMap<String, SupplyItemLiteral> cmsSupplies;
        if (model != null) {
            Gson gson = new Gson();
            Type supplyShelf = new TypeToken<LinkedHashMap<String, SupplyItemLiteral>>() {
            }.getType();
            // The LinkedHashMap type token keeps the JSON key order for the list built below.
            cmsSupplies = gson.fromJson(model.getMobileLiterals().getSupplyItem(), supplyShelf);
            if (cmsSupplies != null) {
                //Remove hardcoded ExtendedWarranty & ScheduleService, ExtendedServicePlan, Warranty key from only Supply Shelf
                if (cmsSupplies.containsKey(EXTENDED_WARRANTY)) {
                    //Remove hardcoded ExtendedWarranty key from Supply Shelf
                    cmsSupplies.remove(EXTENDED_WARRANTY);
                }
                if (cmsSupplies.containsKey(SCHEDULE_SERVICE)) {
                    //Remove hardcoded ScheduleService key from Supply Shelf
                    cmsSupplies.remove(SCHEDULE_SERVICE);
                }
                if (cmsSupplies.containsKey(WARRANTY)) {
                    //Remove hardcoded Warranty key from Supply Shelf
                    cmsSupplies.remove(WARRANTY);
                }
                if (cmsSupplies.containsKey(EXTENDED_SERVICE_PLAN)) {
                    //Remove hardcoded ExtendedServicePlan key from Supply Shelf
                    cmsSupplies.remove(EXTENDED_SERVICE_PLAN);
                }
                // Only the four service and warranty keys are gone. For example, supplies {Filter,
                // Warranty, Pod} become [Filter, Pod].
                arrayList = new ArrayList<>(cmsSupplies.values());
                mSuppliesList = arrayList;
            }
        }


        // Supplies
        if (mSupplyContainer != null && mSupplyListItemView == null) {
            SupplyItemLiteral item = null;
            // After the loop, item is the last element of mSuppliesList, or null if the list is
            // empty.
            for (SupplyItemLiteral tmp : mSuppliesList) {
                item = tmp;
            }
            // With no supply, the method returns before building the row. mSupplyListItemView
            // stays null and a later call can try again.
            if (item == null) {
                return;
            }
            // The lambda needs an effectively final variable, and item is reassigned in the loop.
            final SupplyItemLiteral firstApplianceSupply = item;
            mSupplyListItemView = new SupplyListItemView(getActivity());
            mSupplyListItemView.setSupply(item, view -> onPurchaseButtonClick(firstApplianceSupply), appliance);
            mSupplyContainer.removeAllViews();
            mSupplyListItemView.setPurchaseBottonVisible();
            mSupplyListItemView.setArrowVisiblity(View.GONE);
            mSupplyContainer.addView(mSupplyListItemView);
        }
    }


    @Override
    protected void initView() {
        super.initView();
        setupSupplyView();
        // Used only to decide between the Janus and Radiant tip keys below.
        final String dataModelKey = mRadiant.getDateModelKey();
        // InputMode may be null or any other value. TextUtils.equals compares null without
        // throwing.
        String InputMode = mRadiant.getShadowValueFromDDM(mRadiant, "WashCavity_OpSetBulkDispense2Selection");
        // Stays radiant_detergent_one for the detergent selection and for any value other than the
        // two selections.
        int titleId = R.string.radiant_detergent_one;
        if (TextUtils.equals(InputMode, BULK_DISPENSE_SELECT_DETERGENT)) {
            titleId = R.string.radiant_detergent_one;
        } else if (TextUtils.equals(InputMode, BULK_DISPENSE_SELECT_SOFTENER)) {
            titleId = R.string.radiant_detergent_two;
        }
        String mEnumvalue = "WashCavity_OpStatusBulkDispense2Level.WashCavity_OpSetBulkDispense2Selection.EnumValues.";
        // The label key carries the selection. For example, BulkDispenseSelectSoftener gives
        // WashCavity_OpStatusBulkDispense2Level.WashCavity_OpSetBulkDispense2Selection.EnumValues.BulkDispenseSelectSoftener.Label.
        // A null InputMode becomes the text "null" inside the key.
        String title = getCMSFeature(mRadiant, mEnumvalue.concat(InputMode + ".Label"), "DetergentStatus");
        getString(R.string.radiant_detergent_one);
        // Re-decodes the label by turning its characters into ISO-8859-1 bytes and reading them as
        // UTF-8. The StandardCharsets overloads throw no checked exception, so no try block is
        // needed.
        String str2 = new String(title.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        // getStatusButton in this class leaves the header alone, so it is hidden here.
        mHeaderTitle.setVisibility(View.GONE);
        ApplianceStatusButton statusButton = getStatusButton();
        setupActionBarEditMode(0, 0, null, null, getString(titleId));
        // Sets the same CMS label that getStatusButton already put on the button.
        statusButton.setTitleText(str2);
        // Janus combos read tip keys without the selection; other combos read keys that include
        // it.
        if (mRadiant.isJanusCombo(dataModelKey)) {
            setJanusDetergentStatus2Level(mRadiant.getRadiantLevel2DetergentStatus(), mRadiant, InputMode);
        } else {
            setRadiantDetergentStatus2Level(mRadiant.getRadiantLevel2DetergentStatus(), mRadiant, InputMode);
        }
    }

    /**
     * Sets the tip only for the two known selections, and the key ignores which one is active. For
     * example, EMPTY gives
     * WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelEmpty.Description for both
     * detergent and softener.
     */
    public void setJanusDetergentStatus2Level(final DetergentAppliance.RadiantDetergentStatus2Level buttonState, Combo appliance, String InputMode) {
        if (TextUtils.equals(InputMode, BULK_DISPENSE_SELECT_DETERGENT) || TextUtils.equals(InputMode, BULK_DISPENSE_SELECT_SOFTENER)) {

            String dataModelKey = appliance.getDateModelKey();
            String ddmKey = "WashCavity_OpStatusBulkDispense2Level.EnumValues.";
            // A null buttonState throws NullPointerException here, but only when InputMode already
            // matched one of the two selections.
            switch (buttonState) {
                case LOW:
                    String tipStringlow = WCloudUtils.getCMSValueFromKey(getContext(), dataModelKey, ddmKey + "BulkDispenseLevelLow" + ".Description", "WashCavity_OpStatusBulkDispense2Level");
                    String TipString2decodelow = WCloudUtils.getDisplayString(tipStringlow);
                    mTipTextView.setText(TipString2decodelow);
                    mTipTextView.setVisibility(View.VISIBLE);
                    break;

                case EMPTY:
                    String tipStringempty = WCloudUtils.getCMSValueFromKey(getContext(), dataModelKey, ddmKey + "BulkDispenseLevelEmpty" + ".Description", "WashCavity_OpStatusBulkDispense2Level");
                    String TipString2decodeempty = WCloudUtils.getDisplayString(tipStringempty);
                    mTipTextView.setText(TipString2decodeempty);
                    mTipTextView.setVisibility(View.VISIBLE);
                    break;

                case DISABLED:
                    String tipStringDisable = WCloudUtils.getCMSValueFromKey(getContext(), dataModelKey, ddmKey + "BulkDispenseLevelDisabled" + ".Description", "WashCavity_OpStatusBulkDispense2Level");
                    String TipString2decodeDisable = WCloudUtils.getDisplayString(tipStringDisable);
                    mTipTextView.setText(TipString2decodeDisable);
                    mTipTextView.setVisibility(View.VISIBLE);
                    break;

                case FULL:
                    String tipStringFull = WCloudUtils.getCMSValueFromKey(getContext(), dataModelKey, ddmKey + "BulkDispenseLevelFull" + ".Description", "WashCavity_OpStatusBulkDispense2Level");
                    String TipString2decodeFull = WCloudUtils.getDisplayString(tipStringFull);
                    mTipTextView.setText(TipString2decodeFull);
                    mTipTextView.setVisibility(View.VISIBLE);
                    break;

                default:
                    // An unhandled level is only logged, and the tip keeps its earlier text and
                    // visibility.
                    Timber.e(UNKNOWN_BUTTON_STATE + buttonState.toString());
                    break;

            }
        }
    }

        /**
         * Applies the same filter as the Janus version, but the key includes the selection, so
         * detergent and softener get separate tips. For example, InputMode
         * BulkDispenseSelectDetergent with FULL gives
         * WashCavity_OpStatusBulkDispense2Level.WashCavity_OpSetBulkDispense2Selection.EnumValues.BulkDispenseSelectDetergent.BulkDispenseLevelFull.Description.
         */
        public void setRadiantDetergentStatus2Level(final DetergentAppliance.RadiantDetergentStatus2Level buttonState, Combo appliance, String InputMode) {
            if (TextUtils.equals(InputMode,BULK_DISPENSE_SELECT_DETERGENT) || TextUtils.equals(InputMode,BULK_DISPENSE_SELECT_SOFTENER)) {
                String dataModelKey = appliance.getDateModelKey();
                String ddmKey = "WashCavity_OpStatusBulkDispense2Level.WashCavity_OpSetBulkDispense2Selection.EnumValues.";
                switch (buttonState) {
                    case LOW:
                        // Each case passes WashCavity_OpStatusBulkDispense2Level as the feature
                        // name and runs the result through getDisplayString before showing it.
                        String tipStringlow = WCloudUtils.getCMSValueFromKey(getContext(), dataModelKey, ddmKey + InputMode + "." + "BulkDispenseLevelLow.Description", "WashCavity_OpStatusBulkDispense2Level");
                        String TipString2decodelow = WCloudUtils.getDisplayString(tipStringlow);
                        mTipTextView.setText(TipString2decodelow);
                        mTipTextView.setVisibility(View.VISIBLE);
                        break;

                    case EMPTY:
                        String tipStringempty = WCloudUtils.getCMSValueFromKey(getContext(), dataModelKey, ddmKey + InputMode + "." + "BulkDispenseLevelEmpty.Description", "WashCavity_OpStatusBulkDispense2Level");
                        String TipString2decodeempty = WCloudUtils.getDisplayString(tipStringempty);
                        mTipTextView.setText(TipString2decodeempty);
                        mTipTextView.setVisibility(View.VISIBLE);
                        break;

                    case DISABLED:
                        String tipStringDisable = WCloudUtils.getCMSValueFromKey(getContext(), dataModelKey, ddmKey + InputMode + "." + "BulkDispenseLevelDisabled.Description", "WashCavity_OpStatusBulkDispense2Level");
                        String TipString2decodeDisable = WCloudUtils.getDisplayString(tipStringDisable);
                        mTipTextView.setText(TipString2decodeDisable);
                        mTipTextView.setVisibility(View.VISIBLE);
                        break;

                    case FULL:
                        String tipStringFull = WCloudUtils.getCMSValueFromKey(getContext(), dataModelKey, ddmKey + InputMode + "." + "BulkDispenseLevelFull.Description", "WashCavity_OpStatusBulkDispense2Level");
                        String TipString2decodeFull = WCloudUtils.getDisplayString(tipStringFull);
                        mTipTextView.setText(TipString2decodeFull);
                        mTipTextView.setVisibility(View.VISIBLE);
                        break;

                    default:
                        Timber.e(UNKNOWN_BUTTON_STATE + buttonState.toString());
                        break;
                }

            }
        }

    @Override
    protected ApplianceStatusButton getStatusButton() {
        RadiantLevel2Button button = new RadiantLevel2Button(getContext());
        // The button's state comes from mDetergentAppliance, which was resolved from the same id
        // as mRadiant.
        button.setRadiantDetergentStatus2Level(mDetergentAppliance.getRadiantLevel2DetergentStatus(), mRadiant);
        // Reads the selection independently of initView, so calling this method alone still
        // produces a labelled button.
        String InputMode = mRadiant.getShadowValueFromDDM(mRadiant, "WashCavity_OpSetBulkDispense2Selection");
        String mEnumvalue = "WashCavity_OpStatusBulkDispense2Level.WashCavity_OpSetBulkDispense2Selection.EnumValues.";
        String title = getCMSFeature(mRadiant, mEnumvalue.concat(InputMode + ".Label"), "DetergentStatus");
        getString(R.string.detergent_status);
        // Applies the same ISO-8859-1 to UTF-8 re-decoding as initView, so both titles match.
        String str = new String(title.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        button.setTitleText(str);
        return button;
    }


    /**
     * Calls readCMSFile on each call and returns the DDM literal for ddmKey. It returns
     * defaultValue when there is no CMS model or the key is absent, and null when the key is
     * present with a null value.
     */
    public String getCMSFeature(Appliance appliance, String ddmKey, String defaultValue) {
        CMSModel model = WCloudUtils.readCMSFile(getActivity(), appliance.getDateModelKey());
        HashMap<String, String> mCmDdmMap;
        if (model != null) {
            Gson gson = new Gson();
            Type ddmMapType = new TypeToken<HashMap<String, String>>() {
            }.getType();
            mCmDdmMap = model.getdDMLiterals();
            if (mCmDdmMap.containsKey(ddmKey)) {
                return mCmDdmMap.get(ddmKey);
            } else {
                return defaultValue;
            }

        }
        return defaultValue;
    }
}
