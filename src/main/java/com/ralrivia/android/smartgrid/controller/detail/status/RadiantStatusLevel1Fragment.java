/*
 * Shows the level of the single bulk detergent dispenser for one combo appliance. The fragment is
 * created with only the appliance id, and onCreate resolves that id to the appliance in
 * mMercuryStore. initView then fills the supply shelf from the appliance's CMS file and titles the
 * status button with a CMS label fetched by getCMSFeature. It also shows a tip text that
 * setRadiantDetergentStatus1Level picks from the current level. onCreate must run before initView
 * or getStatusButton, because both read the fields it sets.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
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
import com.ralrivia.android.smartgrid.view.button.RadiantLevel1Button;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import timber.log.Timber;

public class RadiantStatusLevel1Fragment extends ApplianceStatusFragment {
    /**
     * Bundle key for the appliance id. Only the id is stored, so onCreate looks the appliance up
     * again.
     */
    private static final String ARG_APPLIANCE = "RadiantStatusLevel1Fragment.Appliance";
    /**
     * mDetergentAppliance and mRadiant come from the same id, cast to the status interface and to
     * Combo. Either cast throws ClassCastException if the stored appliance is not of that type.
     */
    private DetergentAppliance mDetergentAppliance;
    private Combo mRadiant;
    /**
     * Built once by setupSupplyView. While it is non-null, later calls leave the supply container
     * alone.
     */
    private SupplyListItemView           mSupplyListItemView;
    int applianceId;

    /**
     * Charset names for re-decoding CMS labels: the label's characters are turned into ISO-8859-1
     * bytes and those bytes are read as UTF-8. For example, the two characters Ã© become the bytes
     * C3 A9, which decode as é.
     */
    public static final String ISO_8859_1 = "ISO-8859-1";
    public static final String UTF_8 = "UTF-8";

    /**
     * Fragment arguments survive when Android re-creates the fragment, which is why only the id is
     * passed on. The appliance given here must not be null.
     */
    public static RadiantStatusLevel1Fragment newInstance(Combo appliance) {
        RadiantStatusLevel1Fragment fragment = new RadiantStatusLevel1Fragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, appliance.getId());
        fragment.setArguments(args);
        appliance.getRadiantLevel1DetergentStatus();
        return fragment;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null if the fragment was not created through newInstance, and this
        // line then throws NullPointerException.
        applianceId = getArguments().getInt(ARG_APPLIANCE);
        mDetergentAppliance = (DetergentAppliance) mMercuryStore.getApplianceById(applianceId);
        mRadiant = (Combo) mMercuryStore.getApplianceById(applianceId);
    }


    /**
     * Replaces mSuppliesList with the CMS supply items, leaving out four service and warranty
     * keys, and then shows one supply row. If the CMS file can't be read or its supply JSON parses
     * to null, mSuppliesList keeps its earlier value.
     */
    private void setupSupplyView(){
        // Related products
        mRelated_Product.setVisibility(View.VISIBLE);
        Appliance appliance = mMercuryStore.getApplianceById(applianceId);
        CMSModel model = WCloudUtils.readCMSFile(getActivity(), appliance.getDateModelKey());
        ArrayList<SupplyItemLiteral> arrayList;
        LinkedHashMap<String, SupplyItemLiteral> cmsSupplies = new LinkedHashMap<>();
        if (model != null) {
            Gson gson = new Gson();
            // Gson fills a LinkedHashMap in the order the keys appear in the JSON, so the list
            // below follows the CMS file's order.
            Type supplyShelf = new TypeToken<LinkedHashMap<String, SupplyItemLiteral>>(){}.getType();
            cmsSupplies = gson.fromJson(model.getMobileLiterals().getSupplyItem(), supplyShelf);
            if (cmsSupplies != null) {
                //Remove hardcoded ScheduleService, ExtendedServicePlan, ExtendedWarranty & Warranty key from only Supply Shelf
                if (cmsSupplies.containsKey("ExtendedWarranty")) {
                    //Remove hardcoded ExtendedWarranty key from Supply Shelf
                    cmsSupplies.remove("ExtendedWarranty");
                }
                if (cmsSupplies.containsKey("ScheduleService")) {
                    //Remove hardcoded ScheduleService key from Supply Shelf
                    cmsSupplies.remove("ScheduleService");
                }
                if (cmsSupplies.containsKey("Warranty")) {
                    //Remove hardcoded Warranty key from Supply Shelf
                    cmsSupplies.remove("Warranty");
                }
                if (cmsSupplies.containsKey("ExtendedServicePlan")) {
                    //Remove hardcoded ExtendedServicePlan key from Supply Shelf
                    cmsSupplies.remove("ExtendedServicePlan");
                }
                // Values come out in insertion order. With keys A, Warranty and B, for example,
                // the list is [A, B].
                arrayList = new ArrayList<>(cmsSupplies.values());
                mSuppliesList = arrayList;
            }
        }
        // Supplies
        if (mSupplyContainer != null && mSupplyListItemView == null) {
            SupplyItemLiteral item = null;
            // The loop leaves item holding the last entry of mSuppliesList. With an empty list,
            // item stays null.
            for (SupplyItemLiteral tmp : mSuppliesList)
            {
                item = tmp;
            }
            // Nothing to show. The container keeps its current children and mSupplyListItemView
            // stays null, so a later call can try again.
            if (item == null) {
                return;
            }
            // item is reassigned in the loop, so the lambda needs this effectively final copy.
            final SupplyItemLiteral firstApplianceSupply = item;
            mSupplyListItemView = new SupplyListItemView(getActivity());
            mSupplyListItemView.setSupply(item, view -> onPurchaseButtonClick(firstApplianceSupply), appliance);
            // Old children are cleared first, so the container ends up with only this row.
            mSupplyContainer.removeAllViews();
            mSupplyListItemView.setPurchaseBottonVisible();
            mSupplyListItemView.setArrowVisiblity(View.GONE);
            mSupplyContainer.addView(mSupplyListItemView);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        setDetailPagePadding();
        setupSupplyView();
        // DDM literal key for the label. If the key is missing or there is no CMS file, title is
        // "DetergentStatus".
        String ddmKey = "WashCavity_OpStatusBulkDispense1Level.Label";
        String title = getCMSFeature(mRadiant,ddmKey,"DetergentStatus");
        mHeaderTitle.setVisibility(View.GONE);
        // This resource string stays as the title only if the re-decoding below throws.
        String str = getString(R.string.radiant_detergent_one);
        try {
            str = new String(title.getBytes(ISO_8859_1), UTF_8);
        } catch (UnsupportedEncodingException e) {
            String message = e.getMessage();
        }
        ApplianceStatusButton statusButton = getStatusButton();
        // The action bar always shows the resource string, never the CMS label.
        setupActionBarEditMode(0,0,null,null,getString(R.string.radiant_detergent_one));
        // Overwrites the title that getStatusButton already set. Both come from the same label and
        // differ only in their fallback string.
        statusButton.setTitleText(str);
        setRadiantDetergentStatus1Level(mRadiant.getRadiantLevel1DetergentStatus(),mRadiant);
    }

    /**
     * Builds the tip key from the level's name. For example, LOW gives
     * WashCavity_OpStatusBulkDispense1Level.EnumValues.BulkDispenseLevelLow.Description, which is
     * looked up under WashCavity_OpStatusBulkDispense1Level. The result passes through
     * getDisplayString before it is shown.
     */
    public void setRadiantDetergentStatus1Level(final DetergentAppliance.RadiantDetergentStatus1Level buttonState, Combo appliance) {
        String dataModelKey = appliance.getDateModelKey();
        String ddmKey = "WashCavity_OpStatusBulkDispense1Level.EnumValues.";
        // buttonState must not be null, because a switch on a null enum throws
        // NullPointerException. Any value not handled below only logs and leaves the tip as it
        // was.
        switch (buttonState) {
            case LOW:
                String tipStringlow = WCloudUtils.getCMSValueFromKey(getContext(), dataModelKey,ddmKey + "BulkDispenseLevelLow" + ".Description","WashCavity_OpStatusBulkDispense1Level");
                String TipString2decodelow = WCloudUtils.getDisplayString(tipStringlow);
                mTipTextView.setText(TipString2decodelow);
                mTipTextView.setVisibility(View.VISIBLE);
                break;

            case EMPTY:
                String tipStringempty = WCloudUtils.getCMSValueFromKey(getContext(), dataModelKey,ddmKey + "BulkDispenseLevelEmpty" + ".Description","WashCavity_OpStatusBulkDispense1Level");
                String TipString2decodeempty = WCloudUtils.getDisplayString(tipStringempty);
                mTipTextView.setText(TipString2decodeempty);
                mTipTextView.setVisibility(View.VISIBLE);
                break;

            case DISABLED:
                String tipStringDisable = WCloudUtils.getCMSValueFromKey(getContext(), dataModelKey,ddmKey + "BulkDispenseLevelDisabled" + ".Description","WashCavity_OpStatusBulkDispense1Level");
                String TipString2decodeDisable = WCloudUtils.getDisplayString(tipStringDisable);
                mTipTextView.setText(TipString2decodeDisable);
                mTipTextView.setVisibility(View.VISIBLE);
                break;

            case FULL:
                String tipStringFull = WCloudUtils.getCMSValueFromKey(getContext(), dataModelKey,ddmKey + "BulkDispenseLevelFull" + ".Description","WashCavity_OpStatusBulkDispense1Level");
                String TipString2decodeFull = WCloudUtils.getDisplayString(tipStringFull);
                mTipTextView.setText(TipString2decodeFull);
                mTipTextView.setVisibility(View.VISIBLE);
                break;

            default:
                Timber.e("unknown button state : " + buttonState.toString());
                break;
        }
    }

    /**
     * Returns the DDM literal for ddmKey from the appliance's CMS file. It returns defaultValue
     * when the file can't be read or the key is absent, and null when the key is present with a
     * null value.
     */
    public String getCMSFeature(Appliance appliance, String ddmKey, String defaultValue)
    {
        CMSModel model = WCloudUtils.readCMSFile(getActivity(), appliance.getDateModelKey());
        HashMap<String, String> mCmDdmMap =  new HashMap<String, String>();
        if (model != null) {
            Gson gson = new Gson();
            Type ddmMapType = new TypeToken<HashMap<String, String>>(){}.getType();
            mCmDdmMap = model.getdDMLiterals();
            if (mCmDdmMap.containsKey(ddmKey)) {
                return mCmDdmMap.get(ddmKey);
            }
            else {
                return defaultValue;
            }

        }
        return defaultValue;
    }




    @Override
    protected ApplianceStatusButton getStatusButton() {
       RadiantLevel1Button button = new RadiantLevel1Button(getContext());
       // The button's state comes from mDetergentAppliance, while initView's tip uses mRadiant;
       // both were resolved from the same appliance id.
       button.setRadiantDetergentStatus1Level(mDetergentAppliance.getRadiantLevel1DetergentStatus(),mRadiant);
       String ddmKey = "WashCavity_OpStatusBulkDispense1Level.Label";
       String title = getCMSFeature(mRadiant,ddmKey,"DetergentStatus");
        // Building the button also hides the header title.
        mHeaderTitle.setVisibility(View.GONE);
       // This fallback (detergent_status) differs from initView's (radiant_detergent_one) and is
       // used only if the re-decoding throws.
       String str = getString(R.string.detergent_status);
        try {
            str = new String(title.getBytes(ISO_8859_1), UTF_8);
        } catch (UnsupportedEncodingException e) {
            String message = e.getMessage();
        }
        button.setTitleText(str);
        return button;
    }
}
