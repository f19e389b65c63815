/*
 * Shows the level of a washer's second bulk-dispenser reservoir, which can be set to hold
 * detergent or softener. The selection is read from the appliance's shadow value. It chooses the
 * action bar title and the CMS label key, and it decides whether the tip is written. The Washer
 * and Dryer factories both store only the id. onCreate re-fetches the appliance and casts it to
 * Washer, so the id must belong to a washer that also implements DetergentAppliance. initView
 * calls getStatusButton, and both read the selection and the header separately.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Dryer;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DetergentAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.RadiantLevel2Button;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;

import timber.log.Timber;

public class JanusStausLevel2Fragment extends
        ApplianceStatusFragment {

    /**
     * Bundle key shared by both factories and by onCreate.
     */
    private static final String ARG_APPLIANCE = "RadiantStatusLevel2Fragment.Appliance";
    public final static String ISO_8859_1 = "ISO-8859-1";
    public final static String UTF_8 = "UTF-8";
    int applianceId;
    private SupplyListItemView mSupplyListItemView;
    private DetergentAppliance mDetergentAppliance;

    private Washer mRadiant;

    public static JanusStausLevel2Fragment newInstance(Washer washer) {
        JanusStausLevel2Fragment fragment = new JanusStausLevel2Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, washer.getId());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the dryer's id the same way as the Washer overload. onCreate still casts whatever the
     * store returns for that id to Washer.
     */
    public static JanusStausLevel2Fragment newInstance(Dryer dryer) {
        JanusStausLevel2Fragment fragment = new JanusStausLevel2Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, dryer.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applianceId = getArguments().getInt(ARG_APPLIANCE);
        mDetergentAppliance = (DetergentAppliance) mMercuryStore.getApplianceById(applianceId);
        mRadiant = (Washer) mMercuryStore.getApplianceById(applianceId);
    }

    @Override
    protected void initView() {
        super.initView();

        // Read once here and passed on, so the title, header and tip all use the same selection
        // value.
        String dispenserSelection = mRadiant.getShadowValueFromDDM(mRadiant, "WashCavity_OpSetBulkDispense2Selection");

        // The softener title is used only for "BulkDispenseSelectSoftener". Any other value,
        // including "BulkDispenseSelectDetergent", gives the detergent title.
        int titleStringRes = (dispenserSelection.equals("BulkDispenseSelectDetergent") ? R.string.detergent_status : (!dispenserSelection.equals("BulkDispenseSelectSoftener") ? R.string.detergent_status : R.string.fabric_softener_status));

        // Builds a key such as
        // "WashCavity_OpStatusBulkDispense2Level.WashCavity_OpSetBulkDispense2Selection.EnumValues.BulkDispenseSelectSoftener.Label".
        // It falls back to "DetergentStatus" when that key is absent.
        String header = getCMSFeature(mRadiant, "WashCavity_OpStatusBulkDispense2Level" + "." + "WashCavity_OpSetBulkDispense2Selection" + "." + "EnumValues" + "." + dispenserSelection + "." + "Label", "DetergentStatus");

        String calloutMessage = getString(R.string.detergent_status);

        try {
            // Decodes text that was read as Latin-1 back into UTF-8 characters. The resource
            // string stays only if decoding throws.
            calloutMessage = new String(header.getBytes(ISO_8859_1), UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }

        mHeaderTitle.setVisibility(View.GONE);

        // The returned button already has a title from getStatusButton; it is set again on the
        // next lines.
        final ApplianceStatusButton mainbutton = getStatusButton();
        setupActionBarEditMode(0, 0, null, null, getString(titleStringRes));
        mainbutton.setTitleText(calloutMessage);

        setRadiantDetergentStatus2Level(mRadiant.getRadiantLevel2DetergentStatus(), mRadiant, dispenserSelection);
    }

    /**
     * Writes the tip only when the selection is detergent or softener. Both branches use the same
     * Bulk Dispense 2 description keys, so the text is the same for either choice. Any other
     * selection, or an unlisted state, leaves the tip unchanged.
     */
    public void setRadiantDetergentStatus2Level(DetergentAppliance.RadiantDetergentStatus2Level detergentSensorState, Washer appliance, String dispenserSelection) {

        String cmsValue;


        if (dispenserSelection.equals("BulkDispenseSelectDetergent")) {
            switch (detergentSensorState) {
                case DISABLED:
                    cmsValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                            "WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelDisabled.Description",
                            "WashCavity_OpStatusBulkDispense2Level"));
                    mTipTextView.setText(cmsValue);
                    mTipTextView.setVisibility(View.VISIBLE);
                    break;
                case EMPTY:
                    cmsValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                            "WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelEmpty.Description",
                            "WashCavity_OpStatusBulkDispense2Level"));
                    mTipTextView.setText(cmsValue);
                    mTipTextView.setVisibility(View.VISIBLE);
                    break;
                case LOW:
                    cmsValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                            "WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelLow.Description",
                            "WashCavity_OpStatusBulkDispense2Level"));
                    mTipTextView.setText(cmsValue);
                    mTipTextView.setVisibility(View.VISIBLE);
                    break;
                case FULL:
                    cmsValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                            "WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelFull.Description",
                            "WashCavity_OpStatusBulkDispense2Level"));
                    mTipTextView.setText(cmsValue);
                    mTipTextView.setVisibility(View.VISIBLE);
                    break;
                default:
                    Timber.e("unknown button state : " + detergentSensorState.toString());
                    return;
            }
        } else if (dispenserSelection.equals("BulkDispenseSelectSoftener")) {
            switch (detergentSensorState) {
                case DISABLED:
                    cmsValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                            "WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelDisabled.Description",
                            "WashCavity_OpStatusBulkDispense2Level"));
                    mTipTextView.setText(cmsValue);
                    mTipTextView.setVisibility(View.VISIBLE);
                    break;
                case EMPTY:
                    cmsValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                            "WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelEmpty.Description",
                            "WashCavity_OpStatusBulkDispense2Level"));
                    mTipTextView.setText(cmsValue);
                    mTipTextView.setVisibility(View.VISIBLE);
                    break;
                case LOW:
                    cmsValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                            "WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelLow.Description",
                            "WashCavity_OpStatusBulkDispense2Level"));
                    mTipTextView.setText(cmsValue);
                    mTipTextView.setVisibility(View.VISIBLE);
                    break;
                case FULL:
                    cmsValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(), appliance.getDateModelKey(),
                            "WashCavity_OpStatusBulkDispense2Level.EnumValues.BulkDispenseLevelFull.Description",
                            "WashCavity_OpStatusBulkDispense2Level"));
                    mTipTextView.setText(cmsValue);
                    mTipTextView.setVisibility(View.VISIBLE);
                    break;
                default:
                    Timber.e("unknown button state : " + detergentSensorState.toString());
                    return;
            }
        }
    }

    /**
     * Builds a new RadiantLevel2Button, applies the level, and titles it with the
     * selection-specific CMS label, using the same fallback and decoding as initView.
     */
    @Override
    protected ApplianceStatusButton getStatusButton() {
        final RadiantLevel2Button mainButton = new RadiantLevel2Button(getContext());

        mainButton.setRadiantDetergentStatus2Level(mDetergentAppliance.getRadiantLevel2DetergentStatus(), mRadiant);

        String dispenserSelection = mRadiant.getShadowValueFromDDM(mRadiant, "WashCavity_OpSetBulkDispense2Selection");

        String header = getCMSFeature(mRadiant, "WashCavity_OpStatusBulkDispense2Level" + "." + "WashCavity_OpSetBulkDispense2Selection" + "." + "EnumValues" + "." + dispenserSelection + "." + "Label", "DetergentStatus");

        mHeaderTitle.setVisibility(View.GONE);
        String calloutMessage = getString(R.string.detergent_status);
        try {
            calloutMessage = new String(header.getBytes(ISO_8859_1), UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        mainButton.setTitleText(calloutMessage);
        return mainButton;
    }

    /**
     * Returns the literal stored under key in the CMS ddm literal map. It returns defaultValue
     * when the CMS file cannot be read or the key is absent, and the map itself must be non-null.
     */
    public String getCMSFeature(Appliance appliance, String key, String defaultValue) {
        CMSModel cmsModel = WCloudUtils.readCMSFile(getActivity(), appliance.getDateModelKey());
        HashMap<String, String> ddmLiteralMap = new HashMap<String, String>();
        if (cmsModel != null) {
            Gson gson = new Gson();
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();
            ddmLiteralMap = cmsModel.getdDMLiterals();
            if (ddmLiteralMap.containsKey(key)) {
                return ddmLiteralMap.get(key);
            } else {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    @Override
    public boolean usesInjection() {
        return true;
    }
}
