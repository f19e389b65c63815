package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetCmsSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import javax.inject.Inject;

/**
 * Success listener for fetching the CMS content of an appliance.
 */
public class GetCMSSuccessListener extends SmartSuccessListener<CMSModel> {

    private static final CharSequence VMAX_KEY = "VMAX";

    /**
     * The injected context.
     */
    @Inject
    protected Context mContext;

    /**
     * Data model key of the appliance the CMS content belongs to.
     */
    private String applianceKey;

    /**
     * Typical constructor.
     *
     * @param context      The current context.
     * @param applianceKey The data model key of the appliance.
     */
    public GetCMSSuccessListener(final Context context, String applianceKey) {
        super(context);
        this.applianceKey = applianceKey;
    }

    /**
     * Saves the CMS file first, then publishes its mobile literals app-wide, so the DA check below
     * reads the literals from this very response.
     */
    @Override
    public void onSmartResponse(CMSModel response) {
        super.onSmartResponse(response);
        WCloudUtils.saveCMSFile(applianceKey,response,mContext);

        // Replaces whatever literals an earlier response stored; the last response handled wins
        // for every appliance.
        SmartApplication.getAllMobileLiterals = response.getMobileLiterals();

        mApplianceManager.getApplianceById(mApplianceManager.getApplianceIdByDataModelKey(applianceKey));

        // DA counts as enabled only when both the literals and their laundry DA paths are present;
        // a response without them turns DA off.
        boolean newDAStatus = isDAStatusEnabledAsPerAppliance();
        Appliance.setDAEnableOrDisable(newDAStatus);
        // Posted last, so subscribers see the saved file, the literals and the DA flag already
        // updated.
        EventBusHelper.postMessage(new GetCmsSuccessMessage(applianceKey));
    }

    private boolean isDAStatusEnabledAsPerAppliance()
    {
        return SmartApplication.getAllMobileLiterals !=null
                && SmartApplication.getAllMobileLiterals.getLaundryDaPaths() != null;
    }
}
