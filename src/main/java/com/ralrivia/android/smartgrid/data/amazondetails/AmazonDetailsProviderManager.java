/*
 * Contract for keeping Amazon details and Amazon replenishment details per appliance id, with set,
 * get and delete operations. The implementation decides how the lists are stored and which of them
 * a delete removes.
 */
package com.ralrivia.android.smartgrid.data.amazondetails;

import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAmazonDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;

import java.util.List;

public interface AmazonDetailsProviderManager {
    void setAmazonDetails(int applianceId, List<ApplianceAmazonDetails> detailsReponses);

    List<ApplianceAmazonDetails> getAmazonDetails(int applianceId);

    void deleteAmazonDetailsOfSlot(int applianceId);

    void setAmazonReplenishmentDetails(int applianceId,
                                       List<ReplenishmentDetails> detailsReponses);

    List<ReplenishmentDetails> getAmazonReplinishmentDetails(int applianceId);

}
