/*
 * Contract for the in-memory store of a user's appliances, covering both the detailed Appliance
 * objects and the cloud location models, plus DDM responses, the current appliance id and the
 * favourites response. It extends Serializable, so implementations must be serializable along with
 * whatever holds them. Lookups by id, SAID or data model key sit beside per-appliance setters for
 * supplies, Amazon settings and power readings.
 */
package com.ralrivia.android.smartgrid.data.appliance;

import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.GetFavResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.AppliancesByLocModel;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import org.joda.time.DateTime;

public interface ApplianceManager extends Serializable {
    void setWCloudAppliances(List<AppliancesByLocModel> appliancesByLoc);

    List<AppliancesByLocModel> getWCloudAppliances();

    AppliancesByLocModel getWCloudApplianceById(int wcloudApplianceId);

    AppliancesByLocModel getWCloudApplianceBySAID(String said);

    void updateWCloudAppliance(AppliancesByLocModel applianceByLoc);

    HashMap<String,WCloudGetDDMResponse> getAppliancesDDM();

    void setAppliancesDDM(HashMap<String,WCloudGetDDMResponse> ddmResponses);

    String getCurrentApplianceId();

    void setCurrentApplianceId(String currentApplianceId);

    List<Appliance> getAppliances();

    void setAppliances(List<Appliance> appliances);

    GetFavResponse getFavResponse();

    void saveFavResponse(GetFavResponse getFavResponse);

    Appliance getApplianceById(int applianceId);

    /**
     * LiveApplianceManager returns 0 when no appliance has the key.
     */
    int getApplianceIdByDataModelKey(String dataModelKey);

    Appliance getApplianceBySaid(String said);

    /**
     * LiveApplianceManager ignores an appliance that is not already stored.
     */
    void updateApplianceDDMResponse(Appliance appliance, WCloudGetDDMResponse ddmResponse);

    void updateAppliance(Appliance appliance);

    /**
     * Syncs the stored list with a fresh server list; LiveApplianceManager drops appliances that
     * are gone and keeps local state for appliances with pending commands or a recent send.
     */
    void replaceAppliances(List<Appliance> appliances);

    void setApplianceAmazonDrsSettings(int applianceId, List<ReplenishmentDetails> drsDeviceInfo);

    void deleteAppliance(Appliance appliance);

    void setApplianceSupplies(int applianceId, List<SupplyItemLiteral> supplies);

    void clearAppliances();

    /**
     * Decided by whether an appliance with the SAID is stored.
     */
    boolean isApplianceOwnedByAccount(String saidString);

    /**
     * Returns whether the reading was applied and the appliance stored again.
     */
    boolean updateApplianceRealTimePowerReading(int applianceId, DateTime lastUsedTime, int realTimePower);
}
