/*
 * Builds hardcoded sample data: appliances in offline, idle and running states, purchasable
 * supplies, twenty days of energy history and a default notification set. Every method is static
 * and returns a newly created list on each call, so callers can change a result without affecting
 * later calls. The running-appliance builders start from base objects made by the inherited
 * createX helpers, keyed by ModelFactory.ApplianceId constants, and then set live status fields on
 * them. Supplies and notifications are assembled bottom-up, with child objects attached to their
 * parent before the parent goes into the returned list.
 */
package com.ralrivia.android.smartgrid.data.factory;

import com.ralrivia.android.smartgrid.data.model.EnergyHistory;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.SupplyLocation;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.Dryer;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.Notification;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.NotificationMethod;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AffreshAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AirFlowAppliance;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class DemoModelFactory extends ModelFactory {

    // Appliance getters
    public static List<Appliance> getAppliances(){
        // Appliances are grouped by type, and within each type they are ordered offline, idle,
        // running. The refrigerator has no idle variant, so the list holds 3+3+3+2+3 = 14 entries.
        List<Appliance> appliances = new ArrayList<Appliance>();

        appliances.add(createOfflineWasher());
        appliances.add(createIdleWasher());
        appliances.add(createRunningWasher());

        appliances.add(createOfflineDishwasher());
        appliances.add(createIdleDishwasher());
        appliances.add(createRunningDishwasher());

        appliances.add(createOfflineDryer());
        appliances.add(createIdleDryer());
        appliances.add(createRunningDryer());

        appliances.add(createOfflineRefrigerator());
        appliances.add(createRunningRefrigerator());

        appliances.add(createOfflineOven());
        appliances.add(createIdleOven());
        appliances.add(createRunningOven());

        return appliances;
    }
    /**
     * Get a running dishwasher
     * @return the dishwasher
     */
    public static Dishwasher createRunningDishwasher() {
        // Starts from the base dishwasher made by the inherited helper with the running-dishwasher
        // id, then layers on running state, cycle names and readings.
        Dishwasher appliance = createDishwasher("My Dishwasher", ModelFactory.ApplianceId.DISHWASHER_RUNNING);
        appliance.setRunning();
        appliance.setCycleState("Washing");
        appliance.setCycleDisplayName("Pots and Pans");
        appliance.setAffreshStatus(AffreshAppliance.AffreshStatus.GOOD);
        // No percent-complete is set here, unlike the dryer, so the dishwasher keeps whatever
        // value its base object held.
        appliance.setTimeRemainingOnCycle(60);
        appliance.setRealTimePowerReading(143);
        appliance.setNestActive(true);
        return appliance;
    }

    /**
     * Get a running dryer
     * @return the dryer
     */
    public static Dryer createRunningDryer() {
        Dryer appliance = createDryer("My Dryer", ModelFactory.ApplianceId.DRYER_RUNNING);
        appliance.setRunning();
        appliance.setCycleState("Fluff Cycle");
        appliance.setCycleDisplayName("Bulky Items");
        appliance.setTimeRemainingOnCycle(36);
        appliance.setCyclePercentComplete(54);
        appliance.setRealTimePowerReading(521);
        // POOR airflow makes the running dryer show a degraded airflow status alongside its active
        // cycle.
        appliance.setAirflowStatus(AirFlowAppliance.AirflowStatus.POOR);
        return appliance;
    }

    /**
     * Get a running refrigerator
     * @return the refrigerator
     */
    public static Refrigerator createRunningRefrigerator() {
        Refrigerator appliance = createRefrigerator("My Refrigerator", ModelFactory.ApplianceId.REFRIGERATOR_RUNNING);
        appliance.setRunning();
        // Fixes the unit as Fahrenheit, the scale in which the 34 and 30 readings below are given.
        appliance.setTemperatureUnits(TemperatureAppliance.TemperatureUnit.FAHRENHEIT);
        appliance.setTemperatureCurrentRefrigerator(34);
        appliance.setTemperatureCurrentFreezer(30);
        appliance.setRealTimePowerReading(218);
        return appliance;
    }

    // Supplies getters

    public static List<SupplyItemLiteral> getDishwasherSupplies() {
        // One item with one purchase location; the location list is attached to the item before
        // the item is added to the result.
        List<SupplyItemLiteral> supplyItems = new ArrayList<>();

        SupplyItemLiteral affreshItem = new SupplyItemLiteral();
        affreshItem.setName("Affresh Dishwasher Cleaner");

        SupplyLocation walmartLoc = new SupplyLocation();
        walmartLoc.setMerchant("Walmart");
        walmartLoc.setUrl("http://www.walmart.com/ip/affresh-Dishwasher-Cleaner-6-count-4.2-oz/22012850");

        List<SupplyLocation> supplyLocations = new ArrayList<>();
        supplyLocations.add(walmartLoc);

        affreshItem.setSupplyLocations(supplyLocations);

        supplyItems.add(affreshItem);

        return supplyItems;
    }
    public static List<SupplyItemLiteral> getRefrigeratorSupplies() {
        // Two items, each given its own one-entry location list, so the items never share a
        // mutable list.
        List<SupplyItemLiteral> supplyItems = new ArrayList<>();

        SupplyItemLiteral waterFilter = new SupplyItemLiteral();
        waterFilter.setName("Water Filter");

        SupplyLocation walmartLoc = new SupplyLocation();
        walmartLoc.setMerchant("Walmart");
        walmartLoc.setUrl("http://www.walmart.com/ip/Whirlpool-Water-Filter/22630576");

        List<SupplyLocation> supplyLocations = new ArrayList<>();
        supplyLocations.add(walmartLoc);

        waterFilter.setSupplyLocations(supplyLocations);

        supplyItems.add(waterFilter);

        SupplyItemLiteral airFilter = new SupplyItemLiteral();
        airFilter.setName("Air Filter");

        SupplyLocation walmartLoc2 = new SupplyLocation();
        walmartLoc2.setMerchant("Walmart");
        walmartLoc2.setUrl("http://www.walmart.com/ip/Whirlpool-Air-Filter/22630576");

        List<SupplyLocation> supplyLocations2 = new ArrayList<>();
        supplyLocations2.add(walmartLoc2);

        airFilter.setSupplyLocations(supplyLocations2);

        supplyItems.add(airFilter);

        return supplyItems;
    }

    // History getters
    public static List<EnergyHistory> getEnergyHistory(int applianceId) {
        // Twenty entries going back one day at a time from now, with alternating names and a
        // constant value of 350.
        List<EnergyHistory> historyItems = new ArrayList<>();
        DateTime date = new DateTime();
        // For i = 0 the entry is Cycle 1 dated now; i = 1 gives Cycle 2 dated one day back; the
        // last entry, i = 19, is Cycle 2 dated nineteen days back.
        for (int i = 0; i < 20; ++i) {
            String name = "Cycle 2";
            if (i % 2 == 0) {
                name = "Cycle 1";
            }
            historyItems.add(new EnergyHistory(name, 350, date));
            // Joda DateTime is immutable, so minusDays returns a new instance that must be
            // reassigned; the entry already added keeps its own date.
            date = date.minusDays(1);
        }

        return historyItems;
    }


    public static List<Notification> getNotifications(int applianceId) {
        // Delegates to getDefaultNotifications, so every call gets a freshly built list of the
        // same two notifications.
        return getDefaultNotifications();
    }


    public static List<Notification> getDefaultNotifications() {
        // The first notification gets three methods and the second gets two. Each method is
        // created with the no-argument constructor and added in order.
        List<Notification> notifications = new ArrayList<>();

        Notification dryer1 = new Notification("Clothes Dry");
        NotificationMethod method1 = new NotificationMethod();
        dryer1.addNotificationMethod(method1);
        NotificationMethod method2 = new NotificationMethod();
        dryer1.addNotificationMethod(method2);
        NotificationMethod method3 = new NotificationMethod();
        dryer1.addNotificationMethod(method3);
        notifications.add(dryer1);

        Notification dryer2 = new Notification("Door Ajar");
        NotificationMethod method4 = new NotificationMethod();
        dryer2.addNotificationMethod(method4);
        NotificationMethod method5 = new NotificationMethod();
        dryer2.addNotificationMethod(method5);
        notifications.add(dryer2);

        return notifications;
    }

}
