/*
 * Serves as the base for appliance option list screens. onCreate loads the appliance from the
 * store using the id argument, and onCreateView inflates a shared list layout, injects its views
 * and lets the subclass attach an adapter. reloadAdapter has the subclass rebuild its items, then
 * tells the adapter to refresh. getApplianceHeader fills a header row with an image chosen by
 * appliance category plus name, model, serial, SAID, start date and Wi-Fi signal. setEmptyView
 * shows or hides the empty-state text together with its divider.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetApplianceDataObjectSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceOptionsHeaderListItemView;
import com.ralrivia.android.smartwp.R;

/**
 * The parent ApplianceOptionsFragment class, containing common methods and data for all of the
 * ApplianceOptionsFragments.
 */
public abstract class ApplianceOptionsFragment extends WhirlpoolFragment {

    /**
     * Arguments key under which the appliance id must be stored for reloadAppliance to find it.
     */
    protected static final String ARG_APPLIANCE = "ApplianceOptionsFragment.Appliance";

    @InjectView(R.id.fragment_appliance_options_list_view)
    protected ListView mListView;
    @InjectView(R.id.fragment_appliance_options_text_empty_view)
    protected TextView mTextEmptyView;
    @InjectView(R.id.fragment_appliance_options_text_empty_view_divider)
    protected View mTextEmptyViewBorder;

    protected Appliance mAppliance;

    /**
     * Returns true; this class injects its own views with ButterKnife in onCreateView.
     */
    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reloadAppliance();
    }

    public void onEvent(GetApplianceDataObjectSuccessMessage message) {
    }


    public void reloadAppliance() {
        // reload the appliance to ensure that data is up to date.
        int applianceId = getArguments().getInt(ARG_APPLIANCE);
        // getInt yields 0 when the key is absent, and mAppliance is null when the store has no
        // appliance with that id.
        mAppliance = mMercuryStore.getApplianceById(applianceId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_appliance_options, container, false);
        // Views are injected before setupAdapter so subclasses can use mListView there.
        ButterKnife.inject(this, v);

        setupAdapter();
        return v;
    }

    protected abstract void setupAdapter();

    /**
     * Does nothing before an adapter is attached. The adapter is expected to be an ArrayAdapter,
     * and items are rebuilt before notifyDataSetChanged so the list redraws with the new data.
     */
    protected void reloadAdapter() {
        ArrayAdapter<?> adapter = ((ArrayAdapter<?>) mListView.getAdapter());

        if (adapter == null) {
            return;
        }
        buildListItems();
        adapter.notifyDataSetChanged();
    }

    protected abstract void buildListItems();


    /**
     * Method to get an appliance header
     */

    protected ApplianceOptionsHeaderListItemView
    getApplianceHeader(View view, ViewGroup container, Appliance appliance) {
        // Reuses the recycled view when one is passed and creates a new one otherwise; appliance
        // must be non-null because its category is read at once.
        ApplianceOptionsHeaderListItemView dashboardListItemView = (ApplianceOptionsHeaderListItemView) view;
        if (dashboardListItemView == null) {
            dashboardListItemView = new ApplianceOptionsHeaderListItemView(getActivity());
        }

        Appliance.ApplianceCategory applianceCategory = appliance.getCategory();

        if (applianceCategory == Appliance.ApplianceCategory.OVEN) {
            Oven oven = (Oven) appliance;
            dashboardListItemView.setApplianceImage(oven.getHeaderIcon());
        } else if (applianceCategory == Appliance.ApplianceCategory.CTO_OVEN) {
            dashboardListItemView.setApplianceImage(R.drawable.cto_view);
        } else if (applianceCategory == Appliance.ApplianceCategory.LOKI) {
            String modelNumber = appliance.getModelNumber();
            String implModelNum = "WCE97US0";
            // True when the appliance's model number contains "WCE97US0", for example
            // "WCE97US0" or "WCE97US0HS". A null model number does not match.
            if (modelNumber != null && modelNumber.contains(implModelNum)) {
                dashboardListItemView.setApplianceImage(R.drawable.loki_appliance_image_wce97us0h);
            } else {
                dashboardListItemView.setApplianceImage(R.drawable.loki_appliance_image_wce97us6h);
            }
        } else {
            dashboardListItemView.setApplianceImage(appliance.getIconLargeResId());
        }

        // Microwave and air-conditioner headers both get the extra bottom view; other categories
        // do not.
        if(applianceCategory == Appliance.ApplianceCategory.MICROWAVE) {
            dashboardListItemView.setBottomExtraView();
        } else if (applianceCategory == Appliance.ApplianceCategory.AIRCONDITIONER){
            dashboardListItemView.setBottomExtraView();
        }

    // Prefers the model number from the shadow and falls back to the stored model number when the
    // shadow value is null or empty.
    String modelNumber = appliance.getModelNumberFromShadow();
    if (TextUtils.isEmpty(modelNumber)) {
        modelNumber = appliance.getModelNumber();
    }

    String serialNumber = appliance.getSerialNumber();

    dashboardListItemView.setName(appliance.getName());
    dashboardListItemView.setModel(modelNumber);
    dashboardListItemView.setSerial(serialNumber);
    dashboardListItemView.setSaid(appliance.getSaid());
    dashboardListItemView.setStartDate(appliance.getCreatedDate());
    dashboardListItemView.setWifiRssi(appliance.getWifiRssi(), appliance.isOnline());
    return dashboardListItemView;
}

    /**
     * Sets the header view border for the fragment listView to false
     */
    public void setHeaderBorderFalse() {
        mListView.setHeaderDividersEnabled(false);
    }

    /**
     * Sets properties for the empty view.
     *
     * @param visibility A choice of a constants:
     *                   {@link android.view.View#GONE}, {@link android.view.View#INVISIBLE}, or
     *                   {@link android.view.View#VISIBLE}
     * @param textId     Text to be displayed in empty view
     */
    public void setEmptyView(int visibility, String textId) {
        // The text and its divider always share one visibility, and the second argument is set
        // directly as the displayed text.
        mTextEmptyView.setVisibility(visibility);
        mTextEmptyViewBorder.setVisibility(visibility);
        mTextEmptyView.setText(textId);
    }
}
