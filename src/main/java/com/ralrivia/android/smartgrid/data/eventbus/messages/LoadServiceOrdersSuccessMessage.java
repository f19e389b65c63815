/*
 * Message pairing an appliance id with a list of ServiceOrder objects, both set by the constructor
 * and exposed only through getters.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.appliance.service_orders.ServiceOrder;

import java.util.List;

public class LoadServiceOrdersSuccessMessage extends WhirlpoolMessage {

    private int mApplianceId;
	private List<ServiceOrder> mServiceOrders;	
	
	public int getApplianceId() {
		return mApplianceId;
	}

	/**
	 * Returns the list object passed to the constructor itself, so a receiver that changes it
	 * changes it for every other holder too.
	 */
	public List<ServiceOrder> getServiceOrders(){
		return mServiceOrders;
	}
		
	public LoadServiceOrdersSuccessMessage(int applianceId, List<ServiceOrder> serviceOrders) {
		super();
		this.mApplianceId = applianceId;
		this.mServiceOrders = serviceOrders;
	}
	
}
