/*
 * Builds complete dummy appliances (dishwasher, dryer, refrigerator, washer, oven), members,
 * supply items, cycles, device shadows and fault-code history in memory, for debugging and mock
 * data. Each appliance type has a base builder taking a nickname and an ApplianceId. The base
 * builder fills the shared fields and a device shadow, and for dryers and washers it also adds
 * cycles and fault history. The state-specific builders call their base builder first and then
 * overwrite state, cycle text and readings, so their setters win. The static methods keep no state
 * between calls and build their objects anew, though fault-history timestamps are taken relative
 * to the current time.
 */
package com.ralrivia.android.smartgrid.data.factory;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.SupplyLocation;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.Dryer;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.NumericSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.fault_codes.FaultCode;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.ControlLockAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.RemoteControlAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.VacationAssistAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AffreshAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AirFilterAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AirFlowAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DetergentAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DoorAjarAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.WaterFilterAppliance;
import com.ralrivia.android.smartgrid.data.webservice.response.DeviceShadow;
import com.ralrivia.android.smartgrid.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * Creates dummy appliances and members for debugging and mocks.
 */
public class ModelFactory {

    /**
     * Every appliance built here gets this location id, and each base builder also sets the
     * account id to the literal 123.
     */
    private static final int LOCATION_ID = 123;
    /**
     * Refrigerator model number passed to the constructor and set again in createRefrigerator; the
     * running and offline refrigerators keep it.
     */
    private static final String MODEL_NUMBER_REFRIGERATOR_SMARTGRID = "GSS26C4XXY0";
    /**
     * The diagnostics, cooling-off, invalid-temps and running 3X refrigerators replace the base
     * model number with this one after createRefrigerator returns.
     */
    private static final String MODEL_NUMBER_REFRIGERATOR_3X = "WPR9999999990";

    /**
     * Each constant names one mock variant and carries the numeric id its builder passes to the
     * appliance constructor. The values are grouped by hundreds per appliance kind, and 600 and
     * 601 hold the dryer and washer V10K variants.
     */
    public enum ApplianceId {

        DISHWASHER_OFFLINE(100),
        DISHWASHER_IDLE(101),
        DISHWASHER_RUNNING(102),
        DRYER_OFFLINE(200),
        DRYER_IDLE(201),
        DRYER_RUNNING(202),
        REFRIGERATOR_OFFLINE(300),
        REFRIGERATOR_DIAGNOSTICS(301),
        REFRIGERATOR_COOLING_OFF(302),
        REFRIGERATOR_INVALID_TEMPS(303),
        REFRIGERATOR_RUNNING(304),
        REFRIGERATOR_RUNNING_3X(305),
        WASHER_OFFLINE(400),
        WASHER_IDLE(401),
        WASHER_RUNNING(402),
        WASHER_LONG_RUNNING(403),
        OVEN_OFFLINE(500),
        OVEN_IDLE(501),
        OVEN_RUNNING(502),
        DRYER_V10K(600),
        WASHER_V10K(601);


        /**
         * Assigned only in the constructor, so each constant's id is fixed for the life of the
         * process.
         */
        private int mId;

        ApplianceId(int id) {
            mId = id;
        }

        /**
         * Each base builder passes this value as the appliance id argument, so appliances of
         * different variants differ by this number.
         */
        public final int getId() {
            return mId;
        }

        /**
         * Linear scan over values(). The ids are all distinct, so at most one constant matches:
         * 304 returns REFRIGERATOR_RUNNING. An unlisted id such as 999 falls through to null,
         * which callers must check before use.
         */
        public static ApplianceId enumFromId(int id) {
            for (ApplianceId status : ApplianceId.values()) {
                if (status.getId() == id) {
                    return status;
                }
            }

            return null;
        }
    }

    /**
     * Base dishwasher: it is constructed with the shared location id, the variant's numeric id and
     * a fixed model number, then filled with status, identity and a running cycle. The state and
     * cycle fields set here are defaults, which is why the offline, idle and running builders call
     * this first and overwrite them afterwards.
     */
    public static Dishwasher createDishwasher(
        final String nickname,
        final ApplianceId applianceId) {

        // Set up the basic dishwasher
        Dishwasher dishwasher =
            new Dishwasher(
                nickname,
                LOCATION_ID,
                "12345",
                applianceId.getId(),
                "WFL98HEBU0",
                null,
                "DDM_Dishwasher_SmartGrid");

        // The shadow holds a single Online attribute whose value is "0"; see createDeviceShadow.
        dishwasher.setDeviceShadow(createDeviceShadow("Online"));
        dishwasher.setControlLockStatus(ControlLockAppliance.ControlLockStatus.OFF);
        dishwasher.setAffreshStatus(AffreshAppliance.AffreshStatus.GOOD);
        dishwasher.setModelNumber("WFL98HEBU0");
        dishwasher.setSerialNumber("22350099");
        dishwasher.setCycleDisplayName("Pots and Pans");
        dishwasher.setCycleState("washing");
        // State starts as RUNNING whatever the ApplianceId says; the variant builders change it
        // through setOffline, setIdle or setRunning.
        dishwasher.setState(Appliance.State.RUNNING);
        dishwasher.setAccountID(123);
        // Parsed from a fixed ISO-8601 UTC string, so the created date does not depend on when the
        // mock is built.
        dishwasher.setCreatedDate(DateUtils.dateFromString("2014-01-27T14:25:20.000Z"));
        dishwasher.setOdometer(234);

        return dishwasher;
    }

    public static Dishwasher createOfflineDishwasher() {
        // setOffline runs after the base builder, so it replaces the RUNNING state set there.
        Dishwasher dishwasher = createDishwasher("my offline dishwasher", ApplianceId.DISHWASHER_OFFLINE);
        dishwasher.setOffline();
        dishwasher.setAffreshStatus(AffreshAppliance.AffreshStatus.GOOD);

        return dishwasher;
    }

    public static Dishwasher createIdleDishwasher() {
        Dishwasher dishwasher = createDishwasher("my idle dishwasher", ApplianceId.DISHWASHER_IDLE);
        dishwasher.setIdle();
        dishwasher.setAffreshStatus(AffreshAppliance.AffreshStatus.GOOD);
        return dishwasher;
    }

    /**
     * On top of the base, the running variant sets the cycle text, 60 as time remaining and 123 as
     * power reading, and moves the status enum from GOOD to ALERT.
     */
    public static Dishwasher createRunningDishwasher() {
        Dishwasher dishwasher = createDishwasher("my running dishwasher", ApplianceId.DISHWASHER_RUNNING);
        dishwasher.setRunning();
        dishwasher.setCycleState("Washing");
        dishwasher.setCycleDisplayName("Pots and Pans");
        dishwasher.setAffreshStatus(AffreshAppliance.AffreshStatus.ALERT);
        dishwasher.setTimeRemainingOnCycle(60);
        dishwasher.setRealTimePowerReading(123);
        return dishwasher;
    }

    /**
     * Base dryer: besides status fields it carries a data model with one Compartment attribute, a
     * two-attribute shadow, fault-code history, nine available cycles, two specialty cycles and
     * two saved cycles. The variant builders below start from it and overwrite state, cycle text
     * and readings.
     */
    public static Dryer createDryer(
        final String nickname,
        final ApplianceId applianceId) {

        // Set up the basic dryer
        Dryer dryer =
            new Dryer(
                nickname,
                LOCATION_ID,
                "12345",
                applianceId.getId(),
                "ASDFG",
                null,
                "DDM_Dryer_SmartGrid");

        // The data model must be installed first, because the next statement reaches it through
        // getApplianceDataModel to add the Compartment/DownloadCyclePersist attribute.
        dryer.setApplianceDataModel(new ApplianceDataModel());
        dryer.getApplianceDataModel().setAttribute(
            "Compartment",
            "DownloadCyclePersist",
            new ApplianceDataModel.Attribute());
        dryer.setModelNumber("ASDFG");
        // The shadow carries Online and Compartment_State, each with value "0"; createIdleDryer
        // later writes Idle for Compartment_State through setEntityAttributeValue.
        dryer.setDeviceShadow(createDeviceShadow("Online", "Compartment_State"));
        dryer.setWrinkleShieldStatus("Off");
        dryer.setAirflowStatus(AirFlowAppliance.AirflowStatus.CHECK);
        dryer.setAccountID(123);
        dryer.setSerialNumber("ASDFG");
        dryer.setCycleDisplayName("linens");
        dryer.setCycleState("spin");
        dryer.setState(Appliance.State.RUNNING);
        dryer.setOdometer(345);
        // Adds three fault-code records plus help pages for C0 to this dryer; the same call is
        // made for washers.
        addFaultCodeHistory(dryer);

        // Set up the different cycles
        Cycle regularCycle1 = createDryerCycle("1", "Mixed", "Normal");
        // Each cycle starts from createDryerCycle's full option set and is then narrowed. Here
        // Temp0 and Temp1 are removed, and the default moves from Temp1 to Temp3 so that it stays
        // inside the allowed list.
        regularCycle1.getTemperature().setAllowedValues(Arrays.asList("Temp2", "Temp3", "Temp4"));
        regularCycle1.getTemperature().setDefault("Temp3");
        regularCycle1.getDryness().setDefault("Normal");
        // Only this cycle defaults eco boost to true; its allowed list still holds both values
        // from createDryerCycle.
        regularCycle1.getEcoBoost().setDefault(true);
        regularCycle1.getWrinkleShield().setDefault("Off");

        Cycle regularCycle2 = createDryerCycle("2", "Mixed", "Heavy");
        regularCycle2.getTemperature().setAllowedValues(Arrays.asList("Temp3", "Temp4"));
        regularCycle2.getTemperature().setDefault("Temp4");
        regularCycle2.getDryness().setDefault("MoreDry");
        // Eco boost is pinned to false only, which agrees with the false default that
        // createDryerCycle set.
        regularCycle2.getEcoBoost().setAllowedValues(Arrays.asList(false));
        regularCycle2.getWrinkleShield().setDefault("Off");

        Cycle regularCycle3 = createDryerCycle("3", "Mixed", "Gentle");
        // Gentle changes only temperature (allowed Temp2 to Temp4, default Temp2); every other
        // option stays as createDryerCycle built it.
        regularCycle3.getTemperature().setAllowedValues(Arrays.asList("Temp2", "Temp3", "Temp4"));
        regularCycle3.getTemperature().setDefault("Temp2");

        // This timed specialty cycle has a single temperature, no dryness choice, and false-only
        // static guard and eco boost. Wrinkle shield keeps Off, On and Steam, so it is the only
        // setting with a choice.
        Cycle specialtyCycle1 = createDryerCycle("32", "Towels", "SteamRefresh (Timed)");
        specialtyCycle1.getTemperature().setAllowedValues(Arrays.asList("Temp4"));
        specialtyCycle1.getTemperature().setDefault("Temp4");
        specialtyCycle1.getDryness().setAllowedValues(Arrays.<String>asList());
        specialtyCycle1.getStaticGuard().setAllowedValues(Arrays.asList(false));
        specialtyCycle1.getEcoBoost().setAllowedValues(Arrays.asList(false));

        // The manual dry cycles all use id 24 and differ by category and defaults. Each widens the
        // dry-time range from createDryerCycle's 0 to 0 up to 1 to 150, and this one defaults to
        // 50.
        Cycle manualDryCycle1 = createDryerCycle("24", "Mixed", "Set Time");
        manualDryCycle1.getTemperature().setDefault("Temp3");
        manualDryCycle1.getDryness().setAllowedValues(Arrays.<String>asList());
        manualDryCycle1.getStaticGuard().setAllowedValues(Arrays.asList(false));
        manualDryCycle1.getEcoBoost().setAllowedValues(Arrays.asList(false));
        manualDryCycle1.getManualDryTime().setMinValue(1);
        manualDryCycle1.getManualDryTime().setMaxValue(150);
        manualDryCycle1.getManualDryTime().setDefault(50);

        Cycle manualDryCycle2 = createDryerCycle("24", "Towels", "Set Time");
        manualDryCycle2.getTemperature().setDefault("Temp4");
        manualDryCycle2.getDryness().setAllowedValues(Arrays.<String>asList());
        manualDryCycle2.getStaticGuard().setAllowedValues(Arrays.asList(false));
        manualDryCycle2.getEcoBoost().setAllowedValues(Arrays.asList(false));
        manualDryCycle2.getManualDryTime().setMinValue(1);
        manualDryCycle2.getManualDryTime().setMaxValue(150);
        manualDryCycle2.getManualDryTime().setDefault(55);

        Cycle manualDryCycle3 = createDryerCycle("24", "Delicates", "Set Time");
        manualDryCycle3.getTemperature().setDefault("Temp2");
        manualDryCycle3.getDryness().setAllowedValues(Arrays.<String>asList());
        manualDryCycle3.getStaticGuard().setAllowedValues(Arrays.asList(false));
        manualDryCycle3.getEcoBoost().setAllowedValues(Arrays.asList(false));
        manualDryCycle3.getManualDryTime().setMinValue(1);
        manualDryCycle3.getManualDryTime().setMaxValue(150);
        manualDryCycle3.getManualDryTime().setDefault(20);
        // Only this manual cycle narrows wrinkle shield, dropping Steam; the inherited default Off
        // is still allowed.
        manualDryCycle3.getWrinkleShield().setAllowedValues(Arrays.asList("Off", "On"));

        Cycle manualDryCycle4 = createDryerCycle("24", "Casuals", "Set Time");
        manualDryCycle4.getTemperature().setDefault("Temp2");
        manualDryCycle4.getDryness().setAllowedValues(Arrays.<String>asList());
        manualDryCycle4.getStaticGuard().setAllowedValues(Arrays.asList(false));
        manualDryCycle4.getEcoBoost().setAllowedValues(Arrays.asList(false));
        manualDryCycle4.getManualDryTime().setMinValue(1);
        manualDryCycle4.getManualDryTime().setMaxValue(150);
        manualDryCycle4.getManualDryTime().setDefault(30);

        // This entry has the same id, category and name as the previous one and differs only in
        // default temperature (Temp4 against Temp2) and default time (75 against 30). A lookup by
        // those three fields alone cannot tell them apart.
        Cycle manualDryCycle5 = createDryerCycle("24", "Casuals", "Set Time");
        manualDryCycle5.getTemperature().setDefault("Temp4");
        manualDryCycle5.getDryness().setAllowedValues(Arrays.<String>asList());
        manualDryCycle5.getStaticGuard().setAllowedValues(Arrays.asList(false));
        manualDryCycle5.getEcoBoost().setAllowedValues(Arrays.asList(false));
        manualDryCycle5.getManualDryTime().setMinValue(1);
        manualDryCycle5.getManualDryTime().setMaxValue(150);
        manualDryCycle5.getManualDryTime().setDefault(75);

        // Arrays.asList returns a fixed-size list, so any later attempt to add or remove cycles
        // from it throws UnsupportedOperationException.
        dryer.setAvailableCycles(
            Arrays.asList(
                regularCycle1,
                regularCycle2,
                regularCycle3,
                specialtyCycle1,
                manualDryCycle1,
                manualDryCycle2,
                manualDryCycle3,
                manualDryCycle4,
                manualDryCycle5));

        // Specialty cycles pair a key and an icon path with a Cycle made by the bare constructor,
        // so they do not receive the settings that createDryerCycle adds.
        CycleSave specialtyCycleA = new CycleSave();
        specialtyCycleA.setKey("AthleticHighPerformanceWear");
        specialtyCycleA.setIconPath("/appliances/nar/fabric_care/v10kd_1/rulesets/specialty_cycles/AthleticHighPerformanceWear.png");
        specialtyCycleA.setCycle(new Cycle("0", "Delicates", "Normal"));

        CycleSave specialtyCycleB = new CycleSave();
        specialtyCycleB.setKey("BabyClothes");
        specialtyCycleB.setIconPath("/appliances/nar/fabric_care/v10kd_1/rulesets/specialty_cycles/BabyClothes.png");
        specialtyCycleB.setCycle(new Cycle("1", "Mixed", "Normal"));

        dryer.setSpecialtyCycles(
            Arrays.asList(
                specialtyCycleA,
                specialtyCycleB));

        // A growable ArrayList is needed because entries are added afterwards, unlike the
        // fixed-size Arrays.asList lists above; the capacity of 2 matches the two saved cycles.
        dryer.setMyCycles(new ArrayList<CycleSave>(2));
        // Saved cycles store the results of copy() rather than the same references that sit in the
        // available-cycle list.
        dryer.getMyCycles().add(
            new CycleSave("MyCycle1", regularCycle1.copy()));
        dryer.getMyCycles().add(
            new CycleSave("MyCycle2", manualDryCycle5.copy()));

        return dryer;
    }

    /**
     * Besides going offline, the dryer's remote-control state is cleared to NONE.
     */
    public static Dryer createOfflineDryer() {
        Dryer dryer = createDryer("my offline dryer", ApplianceId.DRYER_OFFLINE);
        dryer.setOffline();
        dryer.setRemoteControlState(RemoteControlAppliance.RemoteControlState.NONE);
        return dryer;
    }

    public static Dryer createIdleDryer() {
        Dryer dryer = createDryer("my idle dryer", ApplianceId.DRYER_IDLE);
        // Idle is written into Compartment/Compartment_State, and setIdle is called as well.
        dryer.setEntityAttributeValue("Compartment", "Compartment_State", "Idle");
        dryer.setIdle();

        return dryer;
    }

    public static Dryer createRunningDryer() {
        Dryer dryer = createDryer("my running dryer", ApplianceId.DRYER_RUNNING);
        // Running readings: 36 remaining, 54 percent complete, power 456, airflow POOR and remote
        // control PAUSE, all applied after the base values.
        dryer.setRunning();
        dryer.setCycleState("Fluff Cycle");
        dryer.setCycleDisplayName("Bulky Items");
        dryer.setTimeRemainingOnCycle(36);
        dryer.setCyclePercentComplete(54);
        dryer.setAirflowStatus(AirFlowAppliance.AirflowStatus.POOR);
        dryer.setRealTimePowerReading(456);
        dryer.setRemoteControlState(RemoteControlAppliance.RemoteControlState.PAUSE);

        return dryer;
    }

    /**
     * Same readings as createRunningDryer, under the DRYER_V10K id. It adds a post cycle named
     * WrinkleRelease whose Cycle has id TimedDry and null category and name.
     */
    public static Dryer createV10kDryer() {
        Dryer dryer = createDryer("my running dryer", ApplianceId.DRYER_V10K);
        dryer.setRunning();
        dryer.setCycleState("Fluff Cycle");
        dryer.setCycleDisplayName("Bulky Items");
        dryer.setTimeRemainingOnCycle(36);
        dryer.setCyclePercentComplete(54);
        dryer.setAirflowStatus(AirFlowAppliance.AirflowStatus.POOR);
        dryer.setRealTimePowerReading(456);
        dryer.setRemoteControlState(RemoteControlAppliance.RemoteControlState.PAUSE);
        Cycle cycle = new Cycle("TimedDry", null, null);
        dryer.setPostCycle("WrinkleRelease", cycle);

        return dryer;
    }

    /**
     * Base refrigerator: sets status enums, Fahrenheit limits, identity, cooling on and two supply
     * items. Its variants then set current temperatures, state and, for some, the 3X model number
     * and pantry limits.
     */
    public static Refrigerator createRefrigerator(
        final String nickname,
        final ApplianceId applianceId){

        // Set up the basic refrigerator
        Refrigerator refrigerator =
            new Refrigerator(
                nickname,
                LOCATION_ID,
                "12345",
                applianceId.getId(),
                MODEL_NUMBER_REFRIGERATOR_SMARTGRID,
                null,
                "DDM_Refrigerator_SmartGrid");

        refrigerator.setDeviceShadow(createDeviceShadow("Online"));
        refrigerator.setDoorAjarStatus(DoorAjarAppliance.DoorAjarStatus.OPEN);
        refrigerator.setWaterFilterStatus(WaterFilterAppliance.WaterFilterStatus.ORDER);
        // With Fahrenheit units the limits read freezer -5 to 5 and refrigerator 33 to 45; only
        // the invalid-temps and running 3X builders add pantry limits.
        refrigerator.setTemperatureUnits(TemperatureAppliance.TemperatureUnit.FAHRENHEIT);
        refrigerator.setTemperatureMinFreezer(-5);
        refrigerator.setTemperatureMaxFreezer(5);
        refrigerator.setTemperatureMinRefrigerator(33);
        refrigerator.setTemperatureMaxRefrigerator(45);
        refrigerator.setAccountID(123);
        refrigerator.setModelNumber(MODEL_NUMBER_REFRIGERATOR_SMARTGRID);
        refrigerator.setSerialNumber("ASDFG");
        refrigerator.setCoolingOn(true);

        // createSupplyByType handles both WATER_FILTER and AIR_FILTER, so neither entry in this
        // list is null.
        List<SupplyItemLiteral> supplyItems = new ArrayList<>();
        supplyItems.add(createSupplyByType(SupplyItemLiteral.SupplyType.WATER_FILTER));
        supplyItems.add(createSupplyByType(SupplyItemLiteral.SupplyType.AIR_FILTER));
        refrigerator.setSupplies(supplyItems);

        return refrigerator;
    }

    public static Refrigerator createOfflineRefrigerator() {
        Refrigerator refrigerator = createRefrigerator("my offline refrigerator", ApplianceId.REFRIGERATOR_OFFLINE);
        // Offline readings still include current temperatures and a power reading (893), set after
        // setOffline.
        refrigerator.setOffline();
        refrigerator.setTemperatureCurrentRefrigerator(34);
        refrigerator.setTemperatureCurrentFreezer(30);
        refrigerator.setRealTimePowerReading(893);

        return refrigerator;
    }

    public static Refrigerator createDiagnosticsRefrigerator() {
        Refrigerator refrigerator = createRefrigerator("my diagnostics refrigerator", ApplianceId.REFRIGERATOR_DIAGNOSTICS);
        // The diagnostics state is set first, and then the model number is swapped to the 3X
        // constant.
        refrigerator.setDiagnostics();
        refrigerator.setModelNumber(MODEL_NUMBER_REFRIGERATOR_3X);
        return refrigerator;
    }

    public static Refrigerator createCoolingOffRefrigerator() {
        Refrigerator refrigerator = createRefrigerator("my cooling off refrigerator", ApplianceId.REFRIGERATOR_COOLING_OFF);
        // State is RUNNING while cooling is turned off, since the state and the cooling flag are
        // separate fields.
        refrigerator.setRunning();
        refrigerator.setCoolingOn(false);
        refrigerator.setModelNumber(MODEL_NUMBER_REFRIGERATOR_3X);
        return refrigerator;
    }

    public static Refrigerator createInvalidTempsRefrigerator() {
        Refrigerator refrigerator = createRefrigerator("my invalid temps 3X refrigerator", ApplianceId.REFRIGERATOR_INVALID_TEMPS);
        // -999 goes into all three current temperatures, far outside every configured range
        // (freezer -5 to 5, refrigerator 33 to 45, pantry 35 to 50).
        refrigerator.setTemperatureCurrentFreezer(-999);
        refrigerator.setTemperatureCurrentRefrigerator(-999);
        refrigerator.setTemperatureCurrentPantry(-999);
        refrigerator.setRealTimePowerReading(893);
        refrigerator.setRunning();
        refrigerator.setModelNumber(MODEL_NUMBER_REFRIGERATOR_3X);
        refrigerator.setTemperatureMinPantry(35);
        refrigerator.setTemperatureMaxPantry(50);
        return refrigerator;
    }

    public static Refrigerator createRunningRefrigerator() {
        Refrigerator refrigerator = createRefrigerator("my running refrigerator", ApplianceId.REFRIGERATOR_RUNNING);
        // -1 and 36 fall inside the base freezer and refrigerator ranges. This variant keeps the
        // base model number and sets no pantry values.
        refrigerator.setTemperatureCurrentFreezer(-1);
        refrigerator.setTemperatureCurrentRefrigerator(36);
        refrigerator.setVacationAssistStatus(VacationAssistAppliance.VacationAssistStatus.ON);
        refrigerator.setRealTimePowerReading(893);
        refrigerator.setRunning();

        return refrigerator;
    }

    public static Refrigerator createRunning3xRefrigerator() {
        Refrigerator refrigerator = createRefrigerator("my running 3X refrigerator", ApplianceId.REFRIGERATOR_RUNNING_3X);
        // The 3X variant adds a pantry reading of 40 within its 35 to 50 range, plus an overdue
        // air filter and both max-cool and max-ice flags.
        refrigerator.setTemperatureCurrentFreezer(-1);
        refrigerator.setTemperatureCurrentRefrigerator(36);
        refrigerator.setTemperatureCurrentPantry(40);
        refrigerator.setAirFilterStatus(AirFilterAppliance.AirFilterStatus.OVERDUE);
        refrigerator.setMaxCool(true);
        refrigerator.setMaxIce(true);
        refrigerator.setRealTimePowerReading(893);
        refrigerator.setRunning();
        refrigerator.setModelNumber(MODEL_NUMBER_REFRIGERATOR_3X);
        refrigerator.setTemperatureMinPantry(35);
        refrigerator.setTemperatureMaxPantry(50);
        return refrigerator;
    }

    /**
     * Base washer: it is built like the dryer, with a three-attribute shadow, fault history, five
     * available cycles and one supply item. The variants below overwrite state and readings.
     */
    public static Washer createWasher(
        final String nickname,
        final ApplianceId applianceId) {

        // Set up the basic washer
        Washer washer =
            new Washer(
                nickname,
                LOCATION_ID,
                "12345",
                applianceId.getId(),
                "ASDFG",
                null,
                "DDM_Washer_SmartGrid");

        // The model number is set twice in this builder. The later call with 12345 is the value
        // kept, while the constructor was given ASDFG.
        washer.setModelNumber("ASDFG");
        // The shadow holds FanFreshStatus, Online and Compartment_State, each with value "0".
        washer.setDeviceShadow(createDeviceShadow("FanFreshStatus", "Online", "Compartment_State"));
        washer.setDetergentStatus(DetergentAppliance.DetergentStatus.GOOD);
        washer.setFanFresh(true);
        washer.setAccountID(123);
        washer.setModelNumber("12345");
        washer.setSerialNumber("ASDFG");
        washer.setCycleDisplayName("colored clothes");
        washer.setCycleState("rinsing");
        washer.setState(Appliance.State.RUNNING);
        washer.setOdometer(123);
        addFaultCodeHistory(washer);

        // Set up the different cycles
        Cycle regularCycle1 = createWasherCycle("1", "Mixed", "Normal");
        // The spin-speed list drops SpinSpeed1, and createWasherCycle's default SpinSpeed2 is
        // still allowed.
        regularCycle1.getSpinSpeed().setAllowedValues(Arrays.asList("SpinSpeed0", "SpinSpeed2"));

        Cycle regularCycle2 = createWasherCycle("2", "Mixed", "Quick");
        // Quick keeps all options and only raises the default soil level from Medium to VeryHeavy.
        regularCycle2.getSoilLevel().setDefault("VeryHeavy");

        Cycle regularCycle3 = createWasherCycle("3", "Whites", "Cold");
        regularCycle3.getSoilLevel().setDefault("Light");
        // Deep clean is pinned to false here, which matches its inherited default.
        regularCycle3.getDeepClean().setAllowedValues(Arrays.asList(false));

        Cycle utilityCycle = createWasherCycle("26", "Utility", "Rinse & Spin");
        // Rinse & Spin offers no temperature or soil choice (empty lists). It defaults spin to
        // SpinSpeed1 and extra rinse to true while still allowing both extra-rinse values.
        utilityCycle.getTemperature().setAllowedValues(Lists.<String>newArrayList());
        utilityCycle.getSoilLevel().setAllowedValues(Lists.<String>newArrayList());
        utilityCycle.getSpinSpeed().setDefault("SpinSpeed1");
        utilityCycle.getDeepClean().setAllowedValues(Arrays.asList(false));
        utilityCycle.getExtraRinse().setDefault(true);
        utilityCycle.getPresoak().setAllowedValues(Arrays.asList(false));

        Cycle washerAIOVRs = createWasherCycle("27", "Utility", "Clean Washer");
        // The Clean Washer cycle empties all three string settings and pins every boolean to
        // false, leaving no option for the user to change.
        washerAIOVRs.getTemperature().setAllowedValues(Lists.<String>newArrayList());
        washerAIOVRs.getSoilLevel().setAllowedValues(Lists.<String>newArrayList());
        washerAIOVRs.getSpinSpeed().setAllowedValues(Lists.<String>newArrayList());
        washerAIOVRs.getDeepClean().setAllowedValues(Arrays.asList(false));
        washerAIOVRs.getExtraRinse().setAllowedValues(Arrays.asList(false));
        washerAIOVRs.getPresoak().setAllowedValues(Arrays.asList(false));

        washer.setAvailableCycles(
            Arrays.asList(
                regularCycle1,
                regularCycle2,
                regularCycle3,
                utilityCycle,
                washerAIOVRs));

        List<SupplyItemLiteral> supplyItems = new ArrayList<>();
        // The washer's single supply uses the AFFRESH_DISHWASHER type, one of the three types
        // createSupplyByType handles.
        supplyItems.add(createSupplyByType(SupplyItemLiteral.SupplyType.AFFRESH_DISHWASHER));
        washer.setSupplies(supplyItems);

        return washer;
    }

    public static Washer createOfflineWasher() {
        Washer washer = createWasher("my offline washer", ApplianceId.WASHER_OFFLINE);
        // Offline washer: the status enum stays GOOD and remote control is cleared to NONE.
        washer.setOffline();
        washer.setAffreshStatus(AffreshAppliance.AffreshStatus.GOOD);
        washer.setRemoteControlState(RemoteControlAppliance.RemoteControlState.NONE);
        return washer;
    }

    public static Washer createIdleWasher() {
        Washer washer = createWasher("my idle washer", ApplianceId.WASHER_IDLE);
        // As with the dryer, Idle is written into Compartment/Compartment_State, and setIdle is
        // called as well.
        washer.setEntityAttributeValue("Compartment", "Compartment_State", "Idle");
        washer.setIdle();
        washer.setAffreshStatus(AffreshAppliance.AffreshStatus.ALERT);
        return washer;
    }

    public static Washer createRunningWasher() {
        Washer washer = createWasher("my running washer", ApplianceId.WASHER_RUNNING);
        washer.setRunning();
        washer.setCycleState("Filling");
        washer.setCycleDisplayName("Allergen");
        // One unit of time remaining, remote control START and a fan-fresh setting marked
        // changeable describe this running variant.
        washer.setTimeRemainingOnCycle(1);
        washer.setAffreshStatus(AffreshAppliance.AffreshStatus.GOOD);
        washer.setRealTimePowerReading(123);
        washer.setRemoteControlState(RemoteControlAppliance.RemoteControlState.START);
        washer.setFanFreshChangeable(true);

        return washer;
    }

    public static Washer createV10kWasher() {
        // Same readings as createRunningWasher, under the WASHER_V10K id, plus a LoadFresh post
        // cycle whose Cycle has id RinseSpin and null category and name.
        Washer washer = createWasher("my running washer", ApplianceId.WASHER_V10K);
        washer.setRunning();
        washer.setCycleState("Filling");
        washer.setCycleDisplayName("Allergen");
        washer.setTimeRemainingOnCycle(1);
        washer.setAffreshStatus(AffreshAppliance.AffreshStatus.GOOD);
        washer.setRealTimePowerReading(123);
        washer.setRemoteControlState(RemoteControlAppliance.RemoteControlState.START);
        washer.setFanFreshChangeable(true);
        Cycle cycle = new Cycle("RinseSpin", null, null);
        washer.setPostCycle("LoadFresh", cycle);

        return washer;
    }

    public static Washer createLongRunningWasher() {
        Washer washer = createWasher("my running washer with a lot of time", ApplianceId.WASHER_LONG_RUNNING);
        washer.setRunning();
        washer.setCycleState("Rinsing");
        washer.setCycleDisplayName("Allergen");
        // This variant differs from the running washer mainly by 76 units remaining and a Rinsing
        // cycle state, and it leaves the remote-control state unset.
        washer.setTimeRemainingOnCycle(76);
        washer.setAffreshStatus(AffreshAppliance.AffreshStatus.GOOD);
        washer.setRealTimePowerReading(123);

        return washer;
    }

    /**
     * Base oven: it mirrors the base dishwasher's identity, cycle text, created date and odometer,
     * with no status enums, cycles or supplies. Its variants change only state and readings.
     */
    public static Oven createOven(
            final String nickname,
            final ApplianceId applianceId) {

        // Set up the basic oven
        Oven oven =
            new Oven(
                nickname,
                LOCATION_ID,
                "12345",
                applianceId.getId(),
                "WFL98HEBU0",
                null,
                "DDM_COOKING_VSI");

        oven.setModelNumber("WFL98HEBU0");
        oven.setDeviceShadow(createDeviceShadow("Online"));
        oven.setSerialNumber("22350099");
        oven.setCycleDisplayName("Pots and Pans");
        oven.setCycleState("washing");
        oven.setState(Appliance.State.RUNNING);
        oven.setAccountID(123);
        oven.setCreatedDate(DateUtils.dateFromString("2014-01-27T14:25:20.000Z"));
        oven.setOdometer(234);

        return oven;
    }

    public static Oven createOfflineOven() {
        Oven oven = createOven("my offline oven", ApplianceId.OVEN_OFFLINE);
        // setOffline is the only change from the base oven.
        oven.setOffline();
        return oven;
    }

    public static Oven createIdleOven() {
        // setIdle is the only change from the base oven; the nickname passed here is the text
        // shown.
        Oven oven = createOven("my idle dishwasher", ApplianceId.OVEN_IDLE);
        oven.setIdle();
        return oven;
    }

    public static Oven createRunningOven() {
        Oven oven = createOven("my running oven", ApplianceId.OVEN_RUNNING);
        // The running oven sets the cycle text, 60 as time remaining and 123 as power reading
        // after setRunning.
        oven.setRunning();
        oven.setCycleState("Washing");
        oven.setCycleDisplayName("Pots and Pans");
        oven.setTimeRemainingOnCycle(60);
        oven.setRealTimePowerReading(123);

        return oven;
    }

    /**
     * Returns a new Member filled with fixed test values on each call; createPrimaryMember sets
     * its type afterwards.
     */
    public static Member createMember() {
        return new Member(
            "tester@mail.example",
            "Password",
            "password",
            "Test",
            "User",
            1234,
            "en",
            "5668577");
    }


    public static Member createPrimaryMember(){
        Member primaryMember = createMember();
        // The type is applied after construction, so every other field matches createMember.
        primaryMember.setType(Member.MemberType.PRIMARY);
        return primaryMember;
    }

    /**
     * Maps a supply type to a named item with one merchant location. The three appliance builders
     * rely on it for their supply lists.
     */
    public static SupplyItemLiteral createSupplyByType(SupplyItemLiteral.SupplyType productType){
        SupplyItemLiteral supplyItem = new SupplyItemLiteral();
        // One location list is built per call and given to the item, so items from separate calls
        // do not share a list.
        ArrayList<SupplyLocation> supplyLocationList = new ArrayList<>();
        SupplyLocation supplyLocation = new SupplyLocation();
        supplyLocation.setUrl("http://baseUrl.com");
        supplyLocation.setMerchant("Merchant Name");
        supplyLocationList.add(supplyLocation);

        // A null productType makes the enum switch throw NullPointerException before any case is
        // reached.
        switch(productType){
            case AFFRESH_DISHWASHER:
                supplyItem.setName("Affresh Dishwasher Cleaner");
                supplyItem.setSupplyLocations(supplyLocationList);
                return supplyItem;
            case WATER_FILTER:
                supplyItem.setName("Water Filter");
                supplyItem.setSupplyLocations(supplyLocationList);
                return supplyItem;
            case AIR_FILTER:
                supplyItem.setName("Air Filter");
                supplyItem.setSupplyLocations(supplyLocationList);
                return supplyItem;
            default:
                // Any other type is logged at error level through Timber and returns null, so a
                // caller adding the result to a supplies list would add null.
                Timber.e("need to add to model factory + " + productType.toString());
                return null;
        }
    }

    /**
     * Builds a washer cycle with every option open and each default inside its allowed list:
     * Temp1, Medium, SpinSpeed2, and false for the three booleans. createWasher then narrows
     * individual lists and moves defaults as needed.
     */
    public static Cycle createWasherCycle(
        final String cycleId,
        final String category,
        final String name) {

        Cycle cycle = new Cycle(cycleId, category, name);
        cycle.setTemperature(new StringSetting());
        cycle.getTemperature().setAllowedValues(Arrays.asList("Temp0", "Temp1", "Temp2", "Temp3", "Temp4"));
        cycle.getTemperature().setDefault("Temp1");
        cycle.setSoilLevel(new StringSetting());
        cycle.getSoilLevel().setAllowedValues(Arrays.asList("Light", "Medium", "Heavy", "VeryHeavy"));
        cycle.getSoilLevel().setDefault("Medium");
        cycle.setSpinSpeed(new StringSetting());
        cycle.getSpinSpeed().setAllowedValues(Arrays.asList("SpinSpeed0", "SpinSpeed1", "SpinSpeed2"));
        cycle.getSpinSpeed().setDefault("SpinSpeed2");
        cycle.setDeepClean(new BooleanSetting());
        cycle.getDeepClean().setAllowedValues(Arrays.asList(true, false));
        cycle.getDeepClean().setDefault(false);
        cycle.setExtraRinse(new BooleanSetting());
        cycle.getExtraRinse().setAllowedValues(Arrays.asList(true, false));
        cycle.getExtraRinse().setDefault(false);
        cycle.setPresoak(new BooleanSetting());
        cycle.getPresoak().setAllowedValues(Arrays.asList(true, false));
        cycle.getPresoak().setDefault(false);

        return cycle;
    }

    public static Cycle createDryerCycle(
        final String cycleId,
        final String category,
        final String name) {

        Cycle cycle = new Cycle(cycleId, category, name);

        // The manual dry time gets a zero-width range (0 to 0) and no default. Only the manual dry
        // cycles in createDryer widen it, to 1 to 150.
        cycle.setManualDryTime(new NumericSetting());
        cycle.getManualDryTime().setMinValue(0);
        cycle.getManualDryTime().setMaxValue(0);
        cycle.setTemperature(new StringSetting());
        cycle.getTemperature().setAllowedValues(Arrays.asList("Temp0", "Temp1", "Temp2", "Temp3", "Temp4"));
        cycle.getTemperature().setDefault("Temp1");
        cycle.setDryness(new StringSetting());
        cycle.getDryness().setAllowedValues(Arrays.asList("LessDry1", "LessDry2", "Normal", "MoreDry"));
        cycle.getDryness().setDefault("Normal");
        cycle.setStaticGuard(new BooleanSetting());
        // Static guard lists false before true, unlike the other booleans, and its default is
        // false.
        cycle.getStaticGuard().setAllowedValues(Arrays.asList(false, true));
        cycle.getStaticGuard().setDefault(false);
        cycle.setEcoBoost(new BooleanSetting());
        cycle.getEcoBoost().setAllowedValues(Arrays.asList(true, false));
        cycle.getEcoBoost().setDefault(false);
        cycle.setWrinkleShield(new StringSetting());
        cycle.getWrinkleShield().setAllowedValues(Arrays.asList("Off", "On", "Steam"));
        cycle.getWrinkleShield().setDefault("Off");

        return cycle;
    }

    /** A device shadow, as the cloud sends it, holding the given attributes (at "0"). */
    public static DeviceShadow createDeviceShadow(final String... attributes) {
        // Builds {"attributes": {name: {"value": "0"}, ...}} for the given names. For example,
        // ("Online", "Compartment_State") yields two entries, and no arguments yields an empty
        // attributes object. A repeated name keeps one entry, since JsonObject.add replaces a
        // member of the same name.
        JsonObject values = new JsonObject();
        for (String attribute : attributes) {
            JsonObject value = new JsonObject();
            value.addProperty("value", "0");
            values.add(attribute, value);
        }
        JsonObject shadow = new JsonObject();
        shadow.add("attributes", values);
        // A new Gson maps the JSON tree straight onto DeviceShadow, so the result goes through the
        // same field mapping as a parsed response.
        return new Gson().fromJson(shadow, DeviceShadow.class);
    }

    /** Adds a fault code history and fault code help pages to the given appliance. */
    public static void addFaultCodeHistory(final Appliance appliance) {
        ApplianceDataObject faultCodeDataObject = new ApplianceDataObject();
        List<ApplianceDataObject> faultCodes = new ArrayList<>();
        // Timestamps are relative to DateTime.now(), so the records are always 5, 6 and 20 days
        // old when created. C0 appears twice and C2 once.
        faultCodes.add(getFaultCodeDataObject("C0", DateTime.now().minusDays(5)));
        faultCodes.add(getFaultCodeDataObject("C0", DateTime.now().minusDays(6)));
        faultCodes.add(getFaultCodeDataObject("C2", DateTime.now().minusDays(20)));
        // All three records go into one data object under the System/FaultCode attribute group,
        // and mergeApplianceDataObject then folds that object into the appliance.
        faultCodeDataObject.setAttributeGroup("System", "FaultCode", faultCodes);
        appliance.mergeApplianceDataObject(faultCodeDataObject);

        // Help pages are registered only for C0, so the C2 record has no entry in this map. The
        // paths keep the literal <lang> token as written.
        Map<String, FaultCode> codes = new HashMap<>();
        FaultCode fc = new FaultCode();
        fc.setKey("C0");
        fc.setHelpPaths(Lists.newArrayList(
            "assets/appliances/nar/fabric_care/v10kd_1/rulesets/fault_codes/<lang>/F4E3_P1.html",
            "assets/appliances/nar/fabric_care/v10kd_1/rulesets/fault_codes/<lang>/F4E3_P2.html",
            "assets/appliances/nar/fabric_care/v10kd_1/rulesets/fault_codes/<lang>/F4E3_P3.html"));
        codes.put("C0", fc);
        // The map is built fresh for each appliance, so appliances never share a fault-code map.
        appliance.setFaultCodes(codes);
    }

    /**
     * Wraps one fault code as a System/FaultCode attribute stamped with the given time;
     * addFaultCodeHistory collects these into the list it merges.
     */
    public static ApplianceDataObject getFaultCodeDataObject(final String code, final DateTime timestamp) {
        ApplianceDataObject applianceDataObject = new ApplianceDataObject();
        applianceDataObject.setTimeStamp(timestamp);
        applianceDataObject.setAttribute("System", "FaultCode", code);
        return applianceDataObject;
    }
}
