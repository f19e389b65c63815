/*
 * Applies a default-location response to local state. It rebuilds the location from the response
 * fields and makes it current, processes each appliance's command-sequence acks, and replaces the
 * stored appliance list. It then posts events for removed appliances, member updates, location and
 * appliance refreshes, and newly discovered appliances. Removals and discoveries are both found by
 * comparing the new list with the manager's old list, so replaceAppliances must stay after both
 * comparisons. For eligible appliances it also issues two requests through mMercuryStore.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceRemovedFromLocationMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DefaultLocationUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.MemberUpdateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewApplianceDiscoveredMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NoficationDefaultLocationMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.GetDefaultLocationResponse;

import java.util.ArrayList;

public class ApplianceStatusNotificationSuccessListener extends SmartSuccessListener<GetDefaultLocationResponse> {

    private Context context;
    public ApplianceStatusNotificationSuccessListener(final Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onSmartResponse(final GetDefaultLocationResponse response) {
        super.onSmartResponse(response);

        // A null response skips everything, including the location update.
        if (response != null) {
            final int accountId = response.getAccountId();
            String name = response.getName();
            String address = response.getAddress();
            String address2 = response.getAddress2();
            String city = response.getCity();
            String state = response.getState();
            String postalcode = response.getPostalCode();
            String country = response.getCountry();
            String timezone = response.getTimeZone();
            int id = response.getId();


            // The id passed here is the one that setCurrentLocation uses below.
            LocationClass newLocation = new LocationClass(name, address, address2, city, state, postalcode, country, timezone, id);
            newLocation.setAccountId(accountId);
            newLocation.setUtilityId(response.getUtilityId());
            newLocation.setUtilityName(response.getUtilityName());
            newLocation.setRatePlanId(response.getRatePlanId());
            newLocation.setRatePlanName(response.getRatePlanName());
            newLocation.setPartnerStructureId(response.getPartnerStructureId());
            newLocation.setCreatedDate(response.getCreatedDate());
            newLocation.setUpdatedDate(response.getUpdatedDate());
            newLocation.setSmartEnergyProfile(response.hasSmartEnergyProfile());
            newLocation.setAwayActionsEnabled(response.isAwayActionsEnabled());
            newLocation.setHomeActionsEnabled(response.isHomeActionsEnabled());
            newLocation.setRushHourRewardsEnabled(response.isRushHourRewardsEnabled());

            // set the value in the locationManager
            mAccountManager.updateLocation(newLocation);

            // Runs after updateLocation, so the location being made current is already stored.
            mAccountManager.setCurrentLocation(newLocation.getId());

            // When the appliance list is null, only the location is updated; the appliances, the
            // member and every event below are left untouched.
            if (response.getApplianceResponses() != null) {
                for (ApplianceResponse applianceResponse : response.getApplianceResponses()) {
                    // Null entries are skipped here and filtered out of the list below, so they
                    // never reach toAppliance.
                    if (applianceResponse != null) {
                        // check for any command sequence acks
                        mCommandSequenceManager.processCommandSequenceAcks(applianceResponse.getAPPLIANCEID(), applianceResponse.getCommandSequenceAcks());
                    }
                }

                // build the list of appliances in this location
                final ImmutableList<Appliance> appliances = FluentIterable.from(response.getApplianceResponses()).filter(input -> input != null).transform(
                        new Function<ApplianceResponse, Appliance>() {
                            @Override
                            public Appliance apply(ApplianceResponse applianceResponse) {

                                // Each response is converted on its own, and Appliance equality
                                // drives the contains and containsAll checks below.
                                return applianceResponse.toAppliance();
                            }
                        }).toList();

                // FluentIterable.toList never returns null, so in practice this guards the
                // manager's list.
                if (appliances != null && mApplianceManager.getAppliances() != null) {
                    // Iterables.filter returns a lazy view over the manager's current list. It is
                    // evaluated in the loop below, which runs before replaceAppliances swaps the
                    // list.
                    Iterable<Appliance> removedAppliances = Iterables.filter(mApplianceManager.getAppliances(), new Predicate<Appliance>() {

                        @Override
                        public boolean apply(Appliance input) {
                            // This uses Appliance.equals; for example, if the manager holds A, B
                            // and C and the response yields A and C, then B is reported as
                            // removed.
                            return !appliances.contains(input);
                        }
                    });

                    for (Appliance removedAppliance : removedAppliances) {
                        if (removedAppliance != null) {
                            // One removal event is posted per missing appliance, all before the
                            // list is replaced.
                            EventBusHelper.postMessage(new ApplianceRemovedFromLocationMessage(removedAppliance.getId()));
                        }
                    }
                }

                // check to see whether any new appliances have been discovered
                boolean newAppliances = false;
                if (appliances != null) {
                    // An empty or missing existing list leaves newAppliances false, so the first
                    // load never reports discoveries.
                    if (mApplianceManager.getAppliances() != null && mApplianceManager.getAppliances().size() > 0) {
                        // True when the response holds at least one appliance not already stored;
                        // for example, existing A and B against new A, B and D gives true.
                        newAppliances = !mApplianceManager.getAppliances().containsAll(appliances);
                    }

                    // Must follow both comparisons above, since they read the old list.
                    mApplianceManager.replaceAppliances(appliances);
                }

                // Reads the list just replaced, so it covers the appliances from this response.
                if((mApplianceManager.getAppliances() != null) )
                {
                    ArrayList<Appliance> edrReadyAppliances = new ArrayList<>();
                    for (Appliance appliance : mApplianceManager.getAppliances())

                        if ((appliance != null) && (appliance.isEligibleForAmazondrs()))
                        {
                            // Two requests are issued per eligible appliance each time a response
                            // reaches this point.
                            mMercuryStore.getAmazonAccessToken(appliance.getId());
                            mMercuryStore.getAmazonAllSlotInformation(appliance.getId());
                        }
                }

                // set the partner user
                Member partnerUser = response.getMember();
                // A null member leaves the stored member alone and posts no member event.
                if (partnerUser != null) {
                    mAccountManager.updateMember(partnerUser);
                    EventBusHelper.postMessage(new MemberUpdateSuccessMessage());
                }


                // These three refresh events are posted whenever the appliance list is present,
                // whether or not anything changed.
                EventBusHelper.postMessage(new DefaultLocationUpdatedMessage());

                EventBusHelper.postMessage(new NoficationDefaultLocationMessage());

                EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());

                if (newAppliances) {
                    // Posted last, after all state is updated, using the two-argument postMessage
                    // form.
                    EventBusHelper.postMessage(new NewApplianceDiscoveredMessage(), true);
                }

            }
        }



    }
}
