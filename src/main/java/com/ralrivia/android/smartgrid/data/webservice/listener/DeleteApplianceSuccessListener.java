/*
 * After the server deletes an appliance, this listener removes it locally. It removes the
 * appliance manager entry, the two files tied to its data-model key, and any connected
 * subscription for its getSaid() value. DeleteApplianceSuccessMessage is posted from the finally
 * block, so subscribers hear of success even when a local cleanup step throws.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;
import com.ralrivia.android.smartgrid.scanToConnect.utils.ConnectedSubscriptionData;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

public class DeleteApplianceSuccessListener extends SmartSuccessListener<NoContentResponse> {

    private final int mApplianceId;
    private Context mContext;

    public DeleteApplianceSuccessListener(final Context context, final int applianceId) {
        super(context);
        this.mApplianceId = applianceId;
        mContext = context;
    }

    @Override
    public void onSmartResponse(NoContentResponse response) {
        super.onSmartResponse(response);

        // An exception at any step is printed and swallowed, and the success message is still
        // posted. One example is a null appliance reaching getDateModelKey.
        try {

            // The appliance is fetched before it is deleted because its model key and said value
            // are still needed for the cleanup that follows.
            Appliance deletedAppliance = mApplianceManager.getApplianceById(mApplianceId);
            mApplianceManager.deleteAppliance(deletedAppliance);
            WCloudUtils.deleteCMSFile(mContext, deletedAppliance.getDateModelKey());
            WCloudUtils.searchAndDeleteFile(mContext, deletedAppliance.getDateModelKey());

            // Subscription data is removed only when that said value is currently subscribed.
            if(ConnectedSubscriptionData.Companion.getInstance().isSaidSubscribed(deletedAppliance.getSaid())) {

                ConnectedSubscriptionData.Companion.getInstance().removeConnectedSubscriptionData(
                        deletedAppliance.getSaid());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            EventBusHelper.postMessage(new DeleteApplianceSuccessMessage());
        }
    }
}
