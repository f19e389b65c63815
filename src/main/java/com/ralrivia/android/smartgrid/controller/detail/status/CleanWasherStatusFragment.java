/*
 * Shows a washer's clean-reminder status on the detail page. onCreate reads the appliance id from
 * the arguments and looks the washer up in the store. initView then builds the status button, the
 * tip text and a single supply row. Labels and descriptions come from the appliance's CMS data
 * through getCMSFeature, which returns a caller-given default when the CMS file or key is absent.
 * The label is re-decoded from Latin-1 bytes as UTF-8 before it becomes the title. onCreate must
 * run before initView, because every later step reads mWasher or applianceId.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AffreshAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.button.AffreshStatusButton;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.SupplyListItemView;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import timber.log.Timber;

public class CleanWasherStatusFragment extends ApplianceStatusFragment {

    private final static String ARG_APPLIANCE = "RadiantStatusLevel1Fragment.Appliance";
    private Washer mWasher;
    private SupplyListItemView mSupplyListItemView;

    public final static String ISO_8859_1 = "ISO-8859-1";
    public final static String UTF_8 = "UTF-8";

    /**
     * Kept as a field so setupSupplyView can look the appliance up again by id after onCreate.
     */
    int applianceId;

    /**
     * Only the id goes into the arguments, so the appliance must be present in the store when
     * onCreate looks it up.
     */
    public static CleanWasherStatusFragment newInstance(final Appliance appliance) {
        final CleanWasherStatusFragment f = new CleanWasherStatusFragment();
        final Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, appliance.getId());
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applianceId = getArguments().getInt(ARG_APPLIANCE);

        // The cast assumes the id belongs to a Washer; any other appliance type throws
        // ClassCastException here.
        mWasher = (Washer) mMercuryStore.getApplianceById(applianceId);

    }


    @Override
    protected void initView() {
        super.initView();
        setDetailPagePadding();
        setupSupplyView();

        ApplianceStatusButton statusButton;
        // When the CMS has no label, the key string itself is returned, and that key then becomes
        // the title.
        String supplyName=getCMSFeature(mWasher,"WashCavity_CycleStatusCleanReminder.Label","WashCavity_CycleStatusCleanReminder");

        String title= getString(R.string.clean_washer_status);
        // CMS text arrives as Latin-1 bytes of UTF-8 content; re-decode it
        try {
            String orignalString =supplyName;
            // Each char up to U+00FF becomes one byte, and decoding those bytes as UTF-8 merges
            // multi-byte sequences. For example, the chars Ã and © (bytes 0xC3 0xA9) decode to the
            // single character é.
            byte[] bytes = orignalString.getBytes(ISO_8859_1);
            title = new String(bytes, UTF_8);
        }catch(UnsupportedEncodingException e) {
            e.getMessage();
        }


        // getStatusButton builds a fresh AffreshStatusButton with its own status and decoded
        // title, and the title is set on it once more here.
        statusButton = getStatusButton();

       setupActionBarEditMode(0,0,null,null,getString(R.string.clean_washer_status));
        statusButton.setTitleText(title);

        // The tip text is filled for the current status before the Affresh layout is made visible.
        setAffreshStatus(mWasher.getAffreshStatus());
        mjanusaffreshLayout.setVisibility(View.VISIBLE);



    }

    /**
     * Both known statuses show the same decoded CMS description and make the tip visible; any
     * other value is only logged. A null status throws NullPointerException at the switch.
     */
    public void setAffreshStatus(AffreshAppliance.AffreshStatus status) {
        switch(status) {
            case GOOD:
                String supplyNameNormal = getCMSFeature(mWasher,"WashCavity_CycleStatusCleanReminder.Description","WashCavity_CycleStatusCleanReminder");
                     supplyNameNormal = WCloudUtils.getDisplayString(supplyNameNormal);
                mTipTextView.setText(supplyNameNormal);

                mTipTextView.setVisibility(View.VISIBLE);
                break;
            case ALERT:
                String supplyName = getCMSFeature(mWasher,"WashCavity_CycleStatusCleanReminder.Description","WashCavity_CycleStatusCleanReminder");
                  supplyName = WCloudUtils.getDisplayString(supplyName);
                mTipTextView.setText(supplyName);

                mTipTextView.setVisibility(View.VISIBLE);
                break;
            default:
                Timber.e("unknown button status" + status.toString());
        }
    }


    private void setupSupplyView() {
        mRelated_Product.setVisibility(View.VISIBLE);
        final Appliance appliance;

        //fetching data from CMS model
        appliance = mMercuryStore.getApplianceById(applianceId);
        // With no CMS model, mSuppliesList keeps whatever value it already had.
        CMSModel mCMSModel = WCloudUtils.readCMSFile(getActivity(), appliance.getDateModelKey());
        LinkedHashMap<String, SupplyItemLiteral> supplyModel = new LinkedHashMap<>();
        if (mCMSModel != null) {
            Gson gson = new Gson();
            Type listLMDDMLiteralType = new TypeToken<LinkedHashMap<String, SupplyItemLiteral>>() {
            }.getType();
            // The supply literals are a JSON object keyed by supply name. A LinkedHashMap keeps
            // the JSON order, which decides which entry ends up last.
            supplyModel = gson.fromJson(mCMSModel.getMobileLiterals().getSupplyItem(), listLMDDMLiteralType);
            if (supplyModel != null) {

                // Warranty and service-plan entries are removed before the values are copied, so
                // none of them can become the displayed row.
                if (supplyModel.containsKey("ExtendedWarranty")) {
                    supplyModel.remove("ExtendedWarranty");
                }
                if (supplyModel.containsKey("ScheduleService")) {
                    supplyModel.remove("ScheduleService");
                }
                if (supplyModel.containsKey("Warranty")) {
                    supplyModel.remove("Warranty");
                }
                if (supplyModel.containsKey("ExtendedServicePlan")) {
                    supplyModel.remove("ExtendedServicePlan");
                }

                mSuppliesList = new ArrayList<>(supplyModel.values());
            }
        }
        // Returns early when there is no container or a row was already added, so repeated calls
        // never add a second row.
        if (mSupplyContainer == null || mSupplyListItemView != null) {
            return;
        }
        // the last supply in the list is the one shown
        SupplyItemLiteral ds = null;
        for (final SupplyItemLiteral supply : mSuppliesList) {
            ds = supply;
        }
        if (ds == null) {
            return;
        }
        final SupplyItemLiteral supplyItemLiteral = ds;
        mSupplyListItemView = new SupplyListItemView(getActivity());
        mSupplyListItemView.setSupply(supplyItemLiteral, view -> onPurchaseButtonClick(supplyItemLiteral));
        // Clearing first leaves this one row as the container's only child.
        mSupplyContainer.removeAllViews();
        mSupplyListItemView.setPurchaseBottonVisible();
        mSupplyListItemView.setArrowVisiblity(View.GONE);
        mSupplyContainer.addView(mSupplyListItemView);
    }

    /**
     * Reads the CMS file on every call and looks featureName up in its DDM literals. A missing
     * file or a missing key yields defaultStr.
     */
    public String getCMSFeature(Appliance radEvent, String featureName, String defaultStr){
        CMSModel mCMSModel = WCloudUtils.readCMSFile(getActivity(), radEvent.getDateModelKey());
        HashMap<String,String> mTechCare = new HashMap<>();
        if(mCMSModel != null){
            Gson gson = new Gson();
            Type listDDMLiteralType = new TypeToken<HashMap<String, String>>() {
            }.getType();
            mTechCare = mCMSModel.getdDMLiterals();

            if(mTechCare.containsKey(featureName)){
                return mTechCare.get(featureName);
            }
            else{
                return defaultStr;
            }
        }
        else{
            return defaultStr;
        }
    }

    @Override
    protected ApplianceStatusButton getStatusButton() {
        // A new button is created on every call, with its status taken from the washer.
        AffreshStatusButton statusButton = new AffreshStatusButton(getContext());
        statusButton.setAffreshStatus(mWasher.getAffreshStatus());
        String supplyName=getCMSFeature(mWasher,"WashCavity_CycleStatusCleanReminder.Label","WashCavity_CycleStatusCleanReminder");
        // The detergent-status resource string is kept only if decoding throws.
        String title= getString(R.string.detergent_status);
        try {
            String orignalString =supplyName;
            byte[] bytes = orignalString.getBytes(ISO_8859_1);
            title = new String(bytes, UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        statusButton.setTitleText(title);

        return statusButton;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

}
