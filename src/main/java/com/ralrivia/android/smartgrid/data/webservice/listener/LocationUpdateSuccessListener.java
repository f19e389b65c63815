/*
 * Applies a location edit after the server accepts it. The values come from mUpdatedLocation, the
 * location the caller sent, and not from the response body. They are copied onto the stored
 * location with the same id, which is then passed to mAccountManager.updateLocation before a
 * LocationUpdateSuccessMessage is posted. Text fields are copied only when they are non-null. The
 * remaining settings are always copied.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LocationUpdateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;

public class LocationUpdateSuccessListener extends SmartSuccessListener<LocationClass> {

    private LocationClass mUpdatedLocation;

    public LocationUpdateSuccessListener(final Context context, final LocationClass location) {
        super(context);
        mUpdatedLocation = location;
    }

    @Override
    public void onSmartResponse(final LocationClass responseObject) {
        super.onSmartResponse(responseObject);

        // The stored location must exist for this id, since every setter below is called on it.
        LocationClass location = mAccountManager.getLocationById(mUpdatedLocation.getId());

        final String name = mUpdatedLocation.getName();
        // A null text field means "leave unchanged". For example, an update whose only text field
        // is name "Cabin" renames the location and keeps its address, city, state, country and
        // postal code.
        if (name != null) {
            location.setName(name);
        }

        final String streetAddress = mUpdatedLocation.getAddress();
        if (streetAddress != null) {
            location.setAddress(streetAddress);
        }

        final String streetAddress1 = mUpdatedLocation.getAddress();
        if (streetAddress1 != null) {
            location.setAddress(streetAddress1);
        }

        final String streetAddress2 = mUpdatedLocation.getAddress2();
        if (streetAddress2 != null) {
            location.setAddress2(streetAddress2);
        }

        final String city = mUpdatedLocation.getCity();
        if (city != null) {
            location.setCity(city);
        }

        final String state = mUpdatedLocation.getState();
        if (state != null) {
            location.setState(state);
        }

        final String country = mUpdatedLocation.getCountry();
        if (country != null) {
            location.setCountry(country);
        }

        final String postalCode = mUpdatedLocation.getPostalCode();
        if (postalCode != null) {
            location.setPostalCode(postalCode);
        }

        // From here on there are no null checks, so whatever mUpdatedLocation holds replaces the
        // stored state id, energy provider, rate plan, profile, partner structure and action
        // flags.
        location.setmStateId(mUpdatedLocation.getmStateId());

        location.setEnergyProvider(mUpdatedLocation.getEnergyProvider());

        location.setRatePlanId(mUpdatedLocation.getRatePlanId());
        location.setRatePlanName(mUpdatedLocation.getRatePlanName());

        location.setSmartEnergyProfile(mUpdatedLocation.hasSmartEnergyProfile());

        location.setPartnerStructureId(mUpdatedLocation.getPartnerStructureId());

        location.setRushHourRewardsEnabled(mUpdatedLocation.areRushHourRewardsEnabled());
        location.setAwayActionsEnabled(mUpdatedLocation.areAwayActionsEnabled());
        location.setHomeActionsEnabled(mUpdatedLocation.areHomeActionsEnabled());

        mAccountManager.updateLocation(location);

        EventBusHelper.postMessage(new LocationUpdateSuccessMessage());
    }
}
