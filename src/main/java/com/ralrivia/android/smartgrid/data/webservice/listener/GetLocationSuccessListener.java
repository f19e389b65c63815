/*
 * Stores the user's location after a location request and tells subscribers the request finished.
 * Only the first location in the list is used. It is saved through mAccountManager and made the
 * current location, and then its appliances are requested from mMercuryStore.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetLocationSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;

import java.util.List;

public class GetLocationSuccessListener extends SmartSuccessListener<List<LocationClass>> {

  public GetLocationSuccessListener(Context context) {
    super(context);
  }

  @Override
  public void onSmartResponse(List<LocationClass> response) {
    super.onSmartResponse(response);
    LocationClass location = null;
    if (response != null && response.size() > 0) {
      location = response.get(0);//TODO MUss be change this logic if user has multiple locations.
    }
    if (location != null) {
      mAccountManager.updateLocation(location);
      mAccountManager.setCurrentLocation(location.getId());
      mMercuryStore.getAppliancesByLoc(location.getId());
    }
    // Posted even for a null or empty list, so subscribers are notified whether or not a location
    // was stored.
    EventBusHelper.postMessage(new GetLocationSuccessMessage());
  }
}
