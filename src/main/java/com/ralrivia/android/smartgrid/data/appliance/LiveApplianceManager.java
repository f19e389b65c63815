/*
 * Holds the app's appliance state in memory: the detailed Appliance list, the cloud location
 * models, DDM responses keyed by string, the current appliance id and the favourites response.
 * Lookups scan the lists linearly and return null, or 0 for the data model key, when nothing
 * matches. Writes go through updateAppliance, which finds an entry by equals, fills values the
 * incoming copy lacks from the stored one, then replaces it, or appends when no entry matches.
 * replaceAppliances asks the CommandSequenceManager whether an appliance has pending commands and,
 * if so or after a recent send, keeps the local copy instead of the server's.
 */
package com.ralrivia.android.smartgrid.data.appliance;

import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.GetFavResponse;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.data.webservice.response.AppliancesByLocModel;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.performance.AppDynamicsHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.joda.time.DateTime;

import timber.log.Timber;

public class LiveApplianceManager implements ApplianceManager {
    private List<Appliance> mAppliances;
    private List<AppliancesByLocModel> mAppliancesWcloud;
    private HashMap<String, WCloudGetDDMResponse> mDdmResponse;


    private String mCurrentApplianceID;
    private GetFavResponse mFaveApplianceResponse;
    private CommandSequenceManager mCommandSequenceManager;

    public LiveApplianceManager(CommandSequenceManager commandSequenceManager) {
        mCommandSequenceManager = commandSequenceManager;
        // clearAppliances creates both lists, so lookups work straight after construction; the DDM
        // map, current id and favourites stay null until set.
        clearAppliances();
    }

    @Override
    public List<AppliancesByLocModel> getWCloudAppliances() {
        // Returns the stored list itself, so changes a caller makes to it show up here.
        return mAppliancesWcloud;
    }

    @Override
    public void setWCloudAppliances(List<AppliancesByLocModel> applianceByLoc) {
        mAppliancesWcloud = applianceByLoc;
    }

    /**
     * Get an populated appliance by its said
     *
     * @param sAcc - sAcc to find
     * @return - appliance by sac or null
     */
    @Override
    public AppliancesByLocModel getWCloudApplianceBySAID(String sAcc) {
        for (AppliancesByLocModel appliancesByLoc : mAppliancesWcloud) {
            // Null entries and entries without a SAID are skipped rather than compared.
            if (appliancesByLoc == null || appliancesByLoc.getSAID() == null)
                continue;
            if (appliancesByLoc.getSAID().equals(sAcc)) {
                return appliancesByLoc;
            }
        }
        return null;
    }

    @Override
    public HashMap<String, WCloudGetDDMResponse> getAppliancesDDM() {
        return mDdmResponse;
    }

    @Override
    public void setAppliancesDDM(HashMap<String, WCloudGetDDMResponse> ddmResponse) {
        mDdmResponse = ddmResponse;
    }

    @Override
    public String getCurrentApplianceId() {
        return mCurrentApplianceID;
    }

    @Override
    public void setCurrentApplianceId(String currentApplianceID) {
        mCurrentApplianceID = currentApplianceID;
    }

    @Override
    public List<Appliance> getAppliances() {
        return mAppliances;
    }

    @Override
    public void setAppliances(List<Appliance> appliances) {
        mAppliances = appliances;
    }

    @Override
    public GetFavResponse getFavResponse() {
        return mFaveApplianceResponse;
    }

    @Override
    public void saveFavResponse(GetFavResponse getFavResponse) {
        mFaveApplianceResponse = getFavResponse;
    }

    /**
     * Get an populated appliance by its id
     *
     * @param applianceId - appliance id to find
     * @return - appliance by id or null
     */
    @Override
    public Appliance getApplianceById(int applianceId) {
        for (Appliance appliance : mAppliances) {
            if (appliance != null && appliance.getId() == applianceId) {
                return appliance;
            }
        }
        // A miss is reported as a custom analytics event before null is returned;
        // replaceAppliances triggers this for every appliance that is new to the list.
        AppDynamicsHelper.getInstance().trackCustomEvent("LiveApplianceManager->getApplianceById", "Appliance not found - ID:" + applianceId);
        return null;
    }

    /**
     * Get an populated appliance id by its Datamodelkey
     *
     * @param dataModelKey dataModelKey
     * @return - appliance by id or null
     */
    @Override
    public int getApplianceIdByDataModelKey(String dataModelKey) {
        for (Appliance appliance : mAppliances) {
            // Matching ignores letter case, and 0 stands for no match.
            if (appliance != null && appliance.getDateModelKey().equalsIgnoreCase(dataModelKey)) {
                return appliance.getId();
            }
        }
        return 0;
    }

    /**
     * Get an populated appliance by its id
     *
     * @param wcloudApplianceId - appliance id to find
     * @return - appliance by id or null
     */
    @Override
    public AppliancesByLocModel getWCloudApplianceById(int wcloudApplianceId) {
        for (AppliancesByLocModel loc : mAppliancesWcloud) {
            if (loc != null && loc.getId() == wcloudApplianceId) {
                return loc;
            }
        }
        return null;
    }

    /**
     * Get an populated appliance by its sac
     *
     * @param sAcc - sac to find
     * @return - appliance by sac or null
     */
    @Override
    public Appliance getApplianceBySaid(String sAcc) {
        for (Appliance appliance : mAppliances) {
            if (appliance.getSaid().equals(sAcc)) {
                return appliance;
            }
        }

        return null;
    }

    /**
     * Update an appliance
     *
     * @param appliancesByLoc appliance to update
     */
    @Override
    public void updateWCloudAppliance(AppliancesByLocModel appliancesByLoc) {
        // indexOf relies on the model's equals, so an entry equal to the argument is replaced by
        // the argument itself; otherwise the argument is appended.
        int appIndex = mAppliancesWcloud.indexOf(appliancesByLoc);
        if (appIndex >= 0) {
            mAppliancesWcloud.set(appIndex, appliancesByLoc);
        } else {
            mAppliancesWcloud.add(appliancesByLoc);
        }
    }

    /**
     * Update an appliance ddm response
     *
     * @param appliance   appliance to set ddm on
     * @param ddmResponse ddm response to set
     */
    @Override
    public void updateApplianceDDMResponse(Appliance appliance, WCloudGetDDMResponse ddmResponse) {
        // Does nothing for an appliance not in the list. The response is set on the passed
        // instance, which then replaces the stored equal one; a null response is still stored and
        // also reported as an analytics event.
        int appIndex = mAppliances.indexOf(appliance);
        if (appIndex >= 0) {
            appliance.setDdmResponse(ddmResponse);
            mAppliances.set(appIndex, appliance);
            if(ddmResponse==null) {
                AppDynamicsHelper.getInstance().trackCustomEvent("LiveApplianceManager->updateApplianceDDMResponse", "ddmResponse null");
            }
        }
    }

    @Override
    public void updateAppliance(Appliance updateAppliance) {
        // Entries are matched with Appliance.equals; an appliance with no equal entry is appended
        // without any merging.
        int appIndex = mAppliances.indexOf(updateAppliance);
        if (appIndex >= 0) {
            Appliance appliance = mAppliances.get(appIndex);

            // Keep existing values that the updated appliance lacks
            if (updateAppliance.getApplianceDataModel() == null) {
                updateAppliance.setApplianceDataModel(appliance.getApplianceDataModel());
            }

            // An incoming cycle-select appliance with an empty cycle list keeps the stored cycles;
            // the copy happens only when both the incoming and the stored appliance are
            // cycle-select appliances.
            if (CycleSelectAppliance.class.isInstance(updateAppliance) &&
                    CycleSelectAppliance.class.isInstance(appliance) &&
                    ((CycleSelectAppliance) updateAppliance).getMyCycles().size() == 0) {
                ((CycleSelectAppliance) updateAppliance).setMyCycles(((CycleSelectAppliance) appliance).getMyCycles());
            }


            // Null service orders and null Amazon slot details are taken from the stored copy, the
            // same way as the data model above.
            if (updateAppliance.getServiceOrders() == null) {
                updateAppliance.setServiceOrders(appliance.getServiceOrders());
            }

            if (updateAppliance.getApplianceAmazonSlotDetails() == null) {
                updateAppliance.setSetApplianceAmazonSlotDetails(appliance.getApplianceAmazonSlotDetails());
            }

            //copy back the fault codes from the existing data object
            if (appliance.getApplianceDataObject() != null) {
                // Whenever the stored appliance has a FaultCode group, it replaces whatever group
                // the incoming data object carries.
                List<ApplianceDataObject> oldFault = appliance.getApplianceDataObject().getAttributeGroup("System", "FaultCode");
                if (oldFault != null) {
                    updateAppliance.getApplianceDataObject().setAttributeGroup("System", "FaultCode", oldFault);
                }
            }

            mAppliances.set(appIndex, updateAppliance);
        } else {
            mAppliances.add(updateAppliance);
        }
    }

    @Override
    public void replaceAppliances(List<Appliance> newApplianceList) {
        // This first pass removes stored appliances that no longer appear in the new list,
        // comparing with equals through contains.
        Iterator<Appliance> container = mAppliances.iterator();
        while (container.hasNext()) {
            Appliance item = container.next();
            if (!newApplianceList.contains(item)) {
                container.remove();
            }
        }

        for (Appliance appliance : newApplianceList) {
            // Looked up by id after the removal pass; null means the appliance is new and
            // updateAppliance will append it. Example: stored [A, C], new [A, B]: C is removed, B
            // is appended, and A is updated only if it has no pending command and its last send is
            // outside the bounce window.
            Appliance currentAppliance = getApplianceById(appliance.getId());

            //If there is a pending command for an appliance or a recent send, keep the local appliance state over
            //What the server tells us
            if (currentAppliance == null || !(mCommandSequenceManager.hasPendingCommands(appliance.getId()) || currentAppliance.isLastSendWithinBounceWindow())) {
                updateAppliance(appliance);
            }
        }
    }
    public void deleteAppliance(Appliance deleteAppliance)
    {
        // A null argument is ignored; otherwise only the first equal entry is removed.
        if(deleteAppliance==null)
        {
            return;
        }
        for (int index = 0;index<mAppliances.size();index++)
        {
            Appliance appliance = mAppliances.get(index);
            if (appliance.equals(deleteAppliance)) {
                mAppliances.remove(index);
                break;
            }
        }
    }

    /**
     * Logs and returns on null supplies or an unknown id. The supplies are set on the stored
     * instance, which updateAppliance then matches with itself and stores again.
     */
    public void setApplianceSupplies(int applianceId, List<SupplyItemLiteral> supplyItemList) {
        if (supplyItemList == null) {
            Timber.e("Supplies null, unable to set on applianceId %s", applianceId);
            return;
        }
        Appliance appliance = this.getApplianceById(applianceId);
        if (appliance == null) {
            Timber.e("Appliance  null, unable to find for applianceId %s", applianceId);
            return;
        }
        appliance.setSupplies(supplyItemList);
        this.updateAppliance(appliance);
    }

    public boolean updateApplianceRealTimePowerReading(int applianceId, DateTime lastUpdatedTime, int averagePower) {
        Appliance appliance = getApplianceById(applianceId);
        // True only when the appliance exists and updateRealTimePower accepts the reading; only in
        // that case is the appliance stored again.
        if(appliance!=null && appliance.updateRealTimePower(lastUpdatedTime, averagePower)) {
            updateAppliance(appliance);
            return true;
        }
        return false;
    }

    @Override
    public void setApplianceAmazonDrsSettings(int applianceId, List<ReplenishmentDetails> replenishmentDetails) {
        // Same pattern as setApplianceSupplies: a null list or an unknown id is logged and
        // ignored, and otherwise the stored instance is changed and passed to updateAppliance.
        if (replenishmentDetails == null) {
            Timber.e("applianceSlotDetailsList null, unable to set on applianceId %s", applianceId);
            return;
        }
        Appliance appliance = this.getApplianceById(applianceId);
        if (appliance == null) {
            Timber.e("Appliance  null, unable to find for applianceId %s", applianceId);
            return;
        }
        appliance.setSetApplianceAmazonSlotDetails(replenishmentDetails);
        this.updateAppliance(appliance);
    }

    @Override
    public boolean isApplianceOwnedByAccount(String said) {
        return getApplianceBySaid(said) != null;
    }


    @Override
    public void clearAppliances() {
        // Only the two lists are reset; DDM responses, the current id and the favourites response
        // survive a clear.
        mAppliances = new ArrayList<>();
        mAppliancesWcloud = new ArrayList<>();
    }

}
