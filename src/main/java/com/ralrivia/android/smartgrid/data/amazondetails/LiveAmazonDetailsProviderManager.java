/*
 * Keeps Amazon details and replenishment details in memory, one list per appliance id, in two
 * SparseArrays created by the constructor.
 */
package com.ralrivia.android.smartgrid.data.amazondetails;

import android.util.SparseArray;

import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAmazonDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;

import java.util.List;

public class LiveAmazonDetailsProviderManager implements AmazonDetailsProviderManager {
    private SparseArray<List<ApplianceAmazonDetails>> mAmazonDetails;
    private SparseArray<List<ReplenishmentDetails>> mAmazonReplenishmentDetails;

    public LiveAmazonDetailsProviderManager() {
        mAmazonDetails = new SparseArray<>();
        mAmazonReplenishmentDetails = new SparseArray<>();
    }

    @Override
    public void setAmazonDetails(int applianceId, List<ApplianceAmazonDetails> amazonDetails) {
        // Replaces any list already stored for the id; a null list is stored as given.
        mAmazonDetails.put(applianceId, amazonDetails);
    }

    @Override
    public List<ApplianceAmazonDetails> getAmazonDetails(int applianceId) {
        // Null when nothing was stored for the id.
        return this.mAmazonDetails.get(applianceId);
    }
    @Override
    public void deleteAmazonDetailsOfSlot(int applianceId) {
        // Removes only the replenishment entry; the Amazon details list for the same id stays.
        mAmazonReplenishmentDetails.delete(applianceId);
    }

    @Override
    public void setAmazonReplenishmentDetails(int applianceId, List<ReplenishmentDetails> replenishmentDetails) {
        // A null list is ignored, so an earlier list for that id is kept.
        if(replenishmentDetails != null) {
            mAmazonReplenishmentDetails.put(applianceId, replenishmentDetails);
        }
    }

    @Override
    public List<ReplenishmentDetails> getAmazonReplinishmentDetails(int applianceId) {
        // Null when no replenishment list was stored for the id or it was deleted.
        return mAmazonReplenishmentDetails.get(applianceId);
    }

}
