/*
 * Applies a default-location response to local state and announces the changes as event bus
 * messages. The response fields become a LocationClass, which the account manager stores and makes
 * current. Each appliance response's command-sequence acks go to the command sequence manager. The
 * incoming appliance list is compared with the one the appliance manager already holds, to post
 * removal and discovery messages, and only then replaces it. Appliances for which
 * isEligibleForAmazondrs is true get token and slot requests, and the member is updated when
 * present.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceRemovedFromLocationMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DefaultLocationUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.MemberUpdateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewApplianceDiscoveredMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.GetDefaultLocationResponse;

import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber;

/**
 * The success callback for fetching the default location.
 */
public class GetDefaultLocationSuccessListener extends SmartSuccessListener<GetDefaultLocationResponse> {

    private Context context;

    /**
     * Typical contructor for the location response.
     *
     * @param context The current context.
     */
    public GetDefaultLocationSuccessListener(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Builds a LocationClass, makes it current, syncs appliances and member, then posts events.
     * Any exception stops the remaining steps and events and is logged.
     */
    @Override
    public void onSmartResponse(GetDefaultLocationResponse response)
    {
        try
        {
            // The base handling sits inside the try, so an exception thrown there is also caught
            // and logged, and none of the steps below run.
            super.onSmartResponse(response);

            if (response != null) {
                // A missing appliance list is swapped for an empty one through the setter before
                // anything else reads the response.
                if (response.getmApplianceResponses() == null) {
                    response.setmApplianceResponses(new ArrayList<ApplianceResponse>());
                }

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

                // The location is stored first and then selected as current by its id; both happen
                // even when the appliance list below is null.
                mAccountManager.updateLocation(lc);
                mAccountManager.setCurrentLocation(lc.getId());
                // When the appliance list is null nothing below runs, so no appliance, member or
                // location-updated message is posted for this response.
                if (response.getApplianceResponses() != null) {
                    for (ApplianceResponse applianceResponse : response.getApplianceResponses()) {
                        if (applianceResponse != null) {
                            mCommandSequenceManager.processCommandSequenceAcks(applianceResponse.getAPPLIANCEID(),
                                    applianceResponse.getCommandSequenceAcks());
                        }
                    }
                    // Null entries are filtered out before conversion; Guava's toList rejects null
                    // elements, so a null from toAppliance throws NullPointerException, which the
                    // catch logs.
                    ImmutableList<Appliance> appliances = FluentIterable.from(response.getApplianceResponses())
                            .filter(input -> input != null)
                            .transform(input -> input.toAppliance())
                            .toList();
                    if (appliances != null) {
                        if (this.mApplianceManager.getAppliances() != null) {
                            // Appliances known locally but missing from the response were removed from the location
                            Iterable<Appliance> it = Iterables.filter(this.mApplianceManager.getAppliances(),
                                    input -> !appliances.contains(input));
                            // The filter is a lazy view over the manager's current list, walked
                            // before replaceAppliances runs, so it still sees the old appliances;
                            // with [A, B, C] held and [B, C, D] received, one removal message is
                            // posted, for A.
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
                        // Discovery is flagged only when the manager already held at least one
                        // appliance, so a first load into an empty list posts no discovery
                        // message; with [A, B] held and [A, B, C] received, containsAll is false
                        // and the flag is true, while [A] received leaves it false.
                        if (this.mApplianceManager.getAppliances() != null && mApplianceManager.getAppliances().size() > 0) {
                            newApplianceDiscovered = !this.mApplianceManager.getAppliances().containsAll(appliances);
                        }
                        // Replaced only after both comparisons, which need the old list.
                        this.mApplianceManager.replaceAppliances(appliances);
                    }
                    if (this.mApplianceManager.getAppliances() != null) {
                        // Reads the manager's list after replacement, so the Amazon token and slot
                        // requests cover the appliances from this response.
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
                    // MemberUpdateSuccessMessage is posted only when the response carries a
                    // member.
                    if (member != null) {
                        mAccountManager.updateMember(member);
                        EventBusHelper.postMessage(new MemberUpdateSuccessMessage());
                    }
                    // Posted after all state updates above; the discovery message comes last and
                    // only when flagged.
                    EventBusHelper.postMessage(new DefaultLocationUpdatedMessage());
                    EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
                    if (newApplianceDiscovered) {
                        EventBusHelper.postMessage(new NewApplianceDiscoveredMessage(), true);
                    }
                }
            }
            return;
        }
        catch(Exception e)
        {
            // Failures while applying the location response are logged.
            Timber.e(e, "Failed to apply default location response");
        }
    }
}
