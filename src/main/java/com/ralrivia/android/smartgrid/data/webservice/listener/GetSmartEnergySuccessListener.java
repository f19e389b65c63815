/*
 * Stores rate-plan data from a rate information response in the rate plan manager. After the base
 * handling, the listener reads the response's fields. When a peaks list is present, it stores the
 * full list and its first entry as the current peak, then the price changes, and posts a rate-plan
 * updated message. An exception thrown inside the block stops the rest of the processing, so no
 * update message is posted in that case.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RatePlanUpdatedMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.GetRateInformationResponce;
import com.ralrivia.android.smartgrid.data.webservice.response.model.Peak;
import com.ralrivia.android.smartgrid.data.webservice.response.model.PriceChanges;
import com.ralrivia.android.smartgrid.util.DateUtils;

import java.util.List;

public class GetSmartEnergySuccessListener extends SmartSuccessListener<GetRateInformationResponce> {

    public GetSmartEnergySuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(GetRateInformationResponce getRateInformationResponce) {

        super.onSmartResponse(getRateInformationResponce);
        try {
            getRateInformationResponce.getCount();
            getRateInformationResponce.getCurrency();
            getRateInformationResponce.getDescription();
            getRateInformationResponce.getDetailLevel();
            // The date fields may be null, so each is converted to text only when it is set.
            if (getRateInformationResponce.getFromDate() != null) {
                DateUtils.stringFromDate(getRateInformationResponce.getFromDate());
            }
            getRateInformationResponce.getPeaks();
            getRateInformationResponce.getRateMean();
            getRateInformationResponce.getRatePlan();
            getRateInformationResponce.getRatePlanId();
            getRateInformationResponce.getRateStandardDeviation();
            getRateInformationResponce.getStatus();
            if (getRateInformationResponce.getToDate() != null) {
                DateUtils.stringFromDate(getRateInformationResponce.getToDate());
            }
            getRateInformationResponce.getType();
            getRateInformationResponce.getUtilityId();
            getRateInformationResponce.getXmlnsns2();
            // Without a peaks list, neither the price changes nor the update message are handled,
            // even if price changes were returned.
            if(getRateInformationResponce.getPeaks()!=null){
                List<Peak> peak = getRateInformationResponce.getPeaks();
                // An empty peaks list skips storing peaks but still stores the price changes and
                // posts the message.
                if(peak!=null && !peak.isEmpty()) {
                    mRatePlanManager.setPeaks(peak);
                    // The first element becomes the single current peak; for peaks [A, B],
                    // setPeaks gets both and setPeak gets A.
                    Peak peakItem = peak.get(0);
                    mRatePlanManager.setPeak(peakItem);
                }

                // The price changes are passed on as returned, including when the list is null.
                List<PriceChanges> listOfPriceChanges = getRateInformationResponce.getPriceChanges();
                mRatePlanManager.setRateInformation(listOfPriceChanges);
                EventBusHelper.postMessage(new RatePlanUpdatedMessage());

            }
        } catch (Exception e) {
            e.getMessage();
        }

    }
}
