/*
 * Applies a default-location response to local state for the cycles flow, posting
 * DefaultLocationUpdatedMessageForCycles as its location message. Location fields become a
 * LocationClass that the account manager stores and makes current, and command-sequence acks are
 * forwarded per appliance. The held appliance list is compared with the incoming one to post
 * removal and discovery messages, and is then replaced. Eligible appliances get Amazon token and
 * slot requests, and the member is updated when present. There is no try/catch, so any exception
 * escapes to the caller and skips every later step.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceRemovedFromLocationMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DefaultLocationUpdatedMessageForCycles;
import com.ralrivia.android.smartgrid.data.eventbus.messages.MemberUpdateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewApplianceDiscoveredMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.GetDefaultLocationResponse;

import java.util.Iterator;

public class GetDefaultLocationSuccessListenerForCycles extends SmartSuccessListener<GetDefaultLocationResponse> {

    private Context context;

    /**
     * Typical contructor for the location response.
     *
     * @param context The current context.
     */
    public GetDefaultLocationSuccessListenerForCycles(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Runs only on a non-null response; the location is stored and made current even if the
     * appliance list is null, but every message is posted only when that list is non-null.
     */
    @Override
    public void onSmartResponse(GetDefaultLocationResponse response) {
        super.onSmartResponse(response);

        if (response != null) {

            int accountId = response.getAccountId();
            String name = response.getName();
            String address = response.getAddress();
            String address2 = response.getAddress2();
            String city = response.getCity();
            String state = response.getState();
            String postalCode = response.getPostalCode();
            String country = response.getCountry();
            String timeZone = response.getTimeZone();


            LocationClass lc = new LocationClass(
                    name, address, address2, city, state, postalCode, country, timeZone, response.getId());

            lc.setAccountId(accountId);

            lc.setUtilityId(response.getUtilityId());
            lc.setUtilityName(response.getUtilityName());
            lc.setRatePlanId(response.getRatePlanId());
            lc.setRatePlanName(response.getRatePlanName());
            lc.setPartnerStructureId(response.getPartnerStructureId());
            lc.setCreatedDate(response.getCreatedDate());
            lc.setUpdatedDate(response.getUpdatedDate());
            lc.setSmartEnergyProfile(response.hasSmartEnergyProfile());
            lc.setAwayActionsEnabled(response.isAwayActionsEnabled());
            lc.setHomeActionsEnabled(response.isHomeActionsEnabled());
            lc.setRushHourRewardsEnabled(response.isRushHourRewardsEnabled());

            mAccountManager.updateLocation(lc);
            mAccountManager.setCurrentLocation(lc.getId());
            if (response.getApplianceResponses() != null) {
                for (ApplianceResponse applianceResponse : response.getApplianceResponses()) {
                    if (applianceResponse != null) {
                        mCommandSequenceManager.processCommandSequenceAcks(applianceResponse.getAPPLIANCEID(),
                                applianceResponse.getCommandSequenceAcks());
                    }
                }
                // Null entries are dropped before toAppliance; Guava's toList does not accept null
                // elements, so a null result would throw NullPointerException to the caller.
                ImmutableList<Appliance> appliances = FluentIterable.from(response.getApplianceResponses())
                        .filter(input -> input != null)
                        .transform(input -> input.toAppliance())
                        .toList();
                if (appliances != null) {
                    if (this.mApplianceManager.getAppliances() != null) {
                        // Appliances known locally but missing from the response were removed from the location
                        Iterable<Appliance> it = Iterables.filter(this.mApplianceManager.getAppliances(),
                                input -> !appliances.contains(input));
                        // The filtered view is lazy and is iterated before replaceAppliances, so
                        // it checks the old held list against the new one; held [A, B, C] with [B,
                        // C, D] received posts a removal message for A only.
                        Iterator<Appliance> iterator = it.iterator();
                        while (iterator.hasNext()) {
                            Appliance value = iterator.next();
                            if (value != null) {
                                EventBusHelper.postMessage(new ApplianceRemovedFromLocationMessage(value.getId()));
                            }
                        }
                    }
                }
                boolean newApplianceDiscovered = false;
                if (appliances != null) {
                    // An empty or null held list never counts as discovery; held [A, B] with [A,
                    // B, C] received makes containsAll false, so the flag is true, while [A]
                    // received leaves it false.
                    if (this.mApplianceManager.getAppliances() != null && mApplianceManager.getAppliances().size() > 0) {
                        newApplianceDiscovered = !this.mApplianceManager.getAppliances().containsAll(appliances);
                    }
                    // Replaced after both comparisons, since they read the old list.
                    this.mApplianceManager.replaceAppliances(appliances);
                }
                if (this.mApplianceManager.getAppliances() != null) {
                    // Runs after replacement, so Amazon requests go to the appliances just
                    // received.
                    for (Appliance appliance : this.mApplianceManager.getAppliances()) {
                        if (appliance != null) {
                            if (appliance.isEligibleForAmazondrs()) {
                                this.mMercuryStore.getAmazonAccessToken(appliance.getId());
                                this.mMercuryStore.getAmazonAllSlotInformation(appliance.getId());
                            }
                        }
                    }
                }
                Member member = response.getMember();
                if (member != null) {
                    mAccountManager.updateMember(member);
                    EventBusHelper.postMessage(new MemberUpdateSuccessMessage());
                }
                // Posted after all state changes; the discovery message follows only when flagged,
                // with the extra true argument.
                EventBusHelper.postMessage(new DefaultLocationUpdatedMessageForCycles());
                EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
                if (newApplianceDiscovered) {
                    EventBusHelper.postMessage(new NewApplianceDiscoveredMessage(), true);
                }
            }
        }
        return;
    }
}
