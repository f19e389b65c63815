/*
 * Attaches downloaded service orders to an appliance and announces them. The appliance is looked
 * up once when the listener is built, and the response is applied to that same object later.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadServiceOrdersSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.service_orders.ServiceOrder;

import java.util.List;

public class LoadServiceOrdersSuccessListener extends SmartSuccessListener<List<ServiceOrder>> {
    private Appliance mAppliance;

    public LoadServiceOrdersSuccessListener(final Context context, final int applianceId) {
        super(context);
        mAppliance = mMercuryStore.getApplianceById(applianceId);
    }

    @Override
    public void onSmartResponse(final List<ServiceOrder> responseObject) {
        super.onSmartResponse(responseObject);

        // If no appliance matched the id at construction, the orders are neither stored nor
        // announced. Otherwise the message carries both the appliance id and the order list.
        if(mAppliance != null) {
            mAppliance.setServiceOrders(responseObject);
            EventBusHelper.postMessage(new LoadServiceOrdersSuccessMessage(mAppliance.getId(), responseObject));
        }
    }
}
