/*
 * Implements MercuryStore with in-memory sample data from DemoModelFactory instead of web-service
 * calls, so the app can run without an account. The constructor and login both call setupData,
 * which fills the shared ApplianceManager, NotificationsManager and primary member. The load
 * methods post the matching EventBusHelper message at once. The mutating methods fetch an
 * appliance from ApplianceManager, change it, write it back and then post an update message, so
 * listeners always re-read state that is already changed. Every long result is 0. Deleting an
 * appliance and deleting the account post their success messages 500 ms later through an Android
 * Handler, and the remaining interface methods return fixed values or do nothing.
 */
package com.ralrivia.android.smartgrid.data;

import android.os.Handler;

import com.ralrivia.android.smartgrid.SmartConstants;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.feedback.model.FeedbackModel;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AddApplianceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllNotificationsUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceSuppliesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteAccountSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadEnergyHistorySuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NotificationMethodUpdatedSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NotificationsUpdatedMessage;
import com.ralrivia.android.smartgrid.data.factory.DemoModelFactory;
import com.ralrivia.android.smartgrid.data.factory.ModelFactory;
import com.ralrivia.android.smartgrid.data.model.AcceptPrivacyModel;
import com.ralrivia.android.smartgrid.data.model.AcceptTermsConditionModel;
import com.ralrivia.android.smartgrid.data.model.AddLocationModel;
import com.ralrivia.android.smartgrid.data.model.AppUpdateRequestBody;
import com.ralrivia.android.smartgrid.data.model.Credentials;
import com.ralrivia.android.smartgrid.data.model.Document;
import com.ralrivia.android.smartgrid.data.model.DownloadAndGoSendRequest;
import com.ralrivia.android.smartgrid.data.model.EnergyHistory;
import com.ralrivia.android.smartgrid.data.model.FavoriteSendRequest;
import com.ralrivia.android.smartgrid.data.model.FavoriteSendRequestJanus;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.ProgramEnrollment;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.WashWhileAwayRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.CycleMyCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.CycleMyCreationScanToCook;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.LocalizeDateTimeEntity;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.NotificationMethod;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.ControlLockAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.VacationAssistAppliance;
import com.ralrivia.android.smartgrid.data.model.cook.OptOutScreenPayloadDTO;
import com.ralrivia.android.smartgrid.data.model.nestpojos.StructureObject;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AirFilterAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.UpdatePasswordRequest;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.WaterFilterAppliance;
import com.ralrivia.android.smartgrid.data.notification.NotificationsManager;
import com.ralrivia.android.smartgrid.data.webservice.request.FreeTrialTnCAcceptanceRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.FreeTrialTnCPaymentRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.body.CreateNewTimerDataObjectBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.CustomerExperienceCenterMessageRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.DeleteTimerRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.GGSRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.HistoryRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.UserNotificationResponse;
import com.ralrivia.android.smartgrid.data.webservice.request.model.AccountWCloud;
import com.ralrivia.android.smartgrid.data.webservice.request.model.DeviceDataModelRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.model.RulesetResult;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAlerts;
import com.ralrivia.android.smartgrid.data.webservice.response.AppliancesByLocModel;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.OnAllTimersOfApplRespObject;
import com.ralrivia.android.smartgrid.data.webservice.response.ThermostatRulesCopy;
import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.EnergyProvider;
import com.ralrivia.android.smartgrid.data.webservice.response.model.LDTListRequest;
import com.ralrivia.android.smartgrid.data.webservice.response.model.Peak;
import com.ralrivia.android.smartgrid.data.webservice.response.model.PriceChanges;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the three injected managers plus one Member; all appliance, notification and
 * energy-history state lives in the managers, and this class only reads and writes through them.
 */
public class DemoMercuryStore implements MercuryStore {
    /**
     * Delay before the delete-appliance and delete-account success messages are posted, so
     * progress UI has time to show; both use the same 500 ms.
     */
    private static final int DEMO_PROGRESS_DELAY_MILLIS = 500;
    private static final String UNUSED_METHOD = "Unused Method";
    /**
     * Shared with the rest of the app through getApplianceManager; every appliance read and write
     * in this class goes through it.
     */
    private ApplianceManager mApplianceManager;
    /**
     * Receives factory energy history in loadEnergyHistory; getEnergyHistory reads the factory
     * directly and does not consult it.
     */
    private EnergyHistoryManager mEnergyHistoryManager;
    /**
     * Seeded with default notifications in setupData and updated by setNotificationMethod;
     * getNotifications reads from it.
     */
    private NotificationsManager mNotificationsManager;
    /**
     * Set only by setupData, so it changes when the constructor or login runs, and
     * getPrimaryMember returns it unchanged.
     */
    private Member mMember;

    /**
     * Seeds data before returning, so getters such as getAppliances and getPrimaryMember return
     * sample values even if login is never called.
     */
    public DemoMercuryStore(ApplianceManager am, EnergyHistoryManager em, NotificationsManager nm) {
        mApplianceManager = am;
        mEnergyHistoryManager = em;
        mNotificationsManager = nm;
        setupData();
    }

    /* DemoMercuryStore actual methods */

    @Override
    public long loadDefaultLocation() {
        // Appliances are already in the manager from setupData, so "loading" only posts the
        // message that makes listeners re-read them; 0 stands in the request-key slot.
        EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
        return 0;
    }

    @Override
    public long loadDefaultLocationOnOTAUpdate() {
        // Same behaviour as loadDefaultLocation; no separate over-the-air update path exists here.
        EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
        return 0;
    }

    @Override
    public long loadDefaultLocationForCycles() {
        // Same as loadDefaultLocation; cycle data comes from whatever the seeded appliances
        // already hold.
        EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
        return 0;
    }

    @Override
    public long reloadDefaultLocation() {
        // Does not re-run setupData, so earlier renames or deletes stay in place; only the refresh
        // message is posted.
        EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
        return 0;
    }

    @Override
    public long loadDefaultLocation(boolean reloadAppliances) {
        // The reloadAppliances flag is ignored; both true and false just post
        // AllAppliancesUpdatedMessage.
        EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
        return 0;
    }

    @Override
    public long loadSupplies(int applianceId) {
        // Supplies are stored before the message is posted so a handler that reads the manager on
        // ApplianceSuppliesUpdatedMessage finds them; for ids getSupplies does not match, null is
        // stored as is.
        List<SupplyItemLiteral> items = getSupplies(applianceId);
        mApplianceManager.setApplianceSupplies(applianceId, items);
        EventBusHelper.postMessage(new ApplianceSuppliesUpdatedMessage(applianceId));
        return 0;
    }

    @Override
    public long loadEnergyHistory(int applianceId) {
        // Same order as loadSupplies: history goes into the manager first, then
        // LoadEnergyHistorySuccessMessage tells listeners it is ready.
        List<EnergyHistory> energyHistory = getEnergyHistory(applianceId);
        mEnergyHistoryManager.setApplianceEnergyHistory(applianceId, energyHistory);
        EventBusHelper.postMessage(new LoadEnergyHistorySuccessMessage(applianceId));
        return 0;
    }

    @Override
    public List<Appliance> getAppliances() {
        // Returns whatever list the manager holds, which setupData filled from
        // DemoModelFactory.getAppliances and which rename, link and delete calls change.
        return mApplianceManager.getAppliances();
    }

    @Override
    public List<SupplyItemLiteral> getSupplies(int applianceId) {
        // Maps the integer id onto the demo appliance enum so a switch can choose which fixed
        // supply list to return.
        ModelFactory.ApplianceId applianceIdEnum = ModelFactory.ApplianceId.enumFromId(applianceId);
        List<SupplyItemLiteral> result;

        // Both dishwasher states share one supply list; only the running refrigerator has
        // supplies.
        switch(applianceIdEnum) {
            case DISHWASHER_RUNNING:
            case DISHWASHER_IDLE:
                result = DemoModelFactory.getDishwasherSupplies();
                break;
            case REFRIGERATOR_RUNNING:
                result = DemoModelFactory.getRefrigeratorSupplies();
                break;
            // Every other demo appliance, such as an idle refrigerator, has no supplies, and null
            // is returned rather than an empty list.
            default:
                result = null;
        }
        return result;
    }

    @Override
    public Member getPrimaryMember() {
        // Same object on each call until setupData runs again on login.
        return mMember;
    }

    @Override
    public LocationClass getCurrentLocation() {
        // Builds a new LocationClass on every call from fixed literals, so a caller that edits the
        // result does not change what the next call returns.
        return new LocationClass("My Location", "123 4th St", "Apt 5", "Atlanta", "GA", "12345", "United States",
                "America/New_York", 123);
    }

    @Override
    public Appliance getApplianceById(int id) {
        // Delegates to the manager; what it returns for an unknown id depends on ApplianceManager,
        // and several setters below check that result for null.
        return mApplianceManager.getApplianceById(id);
    }

    @Override
    public Appliance getApplianceBySaid(String said) {
        // Looks up by the appliance's said string rather than the numeric id, again through the
        // manager.
        return mApplianceManager.getApplianceBySaid(said);
    }

    @Override
    public long addAppliance(String said) {
        // Adds nothing to ApplianceManager; it only posts a success message with a fixed 47 and
        // the given said, so the appliance list is unchanged afterwards.
        EventBusHelper.postMessage(new AddApplianceSuccessMessage(47, said));
        return 0;
    }

    /**
     * The linked flag is ignored; linkedId is stored as given, including null, then written back
     * before ApplianceUpdatedMessage is posted.
     */
    @Override
    public long linkAppliances(int applianceId, Integer linkedId, boolean linked) {
        Appliance appliance = getApplianceById(applianceId);
        appliance.setLinkedApplianceId(linkedId);
        mApplianceManager.updateAppliance(appliance);
        EventBusHelper.postMessage(new ApplianceUpdatedMessage(applianceId));
        return 0;
    }

    @Override
    public long loadAppliance(int applianceId, String classSd) {
        // Posts an update for the given id and classSd with 0L and touches no state, so listeners
        // re-read the appliance as it already is.
        EventBusHelper.postMessage(new ApplianceUpdatedMessage(applianceId, classSd, 0L));
        return 0;
    }

    @Override
    public long renameAppliance(int applianceId, String name) {
        // Renames the appliance, writes it back to the manager, then posts the update so listeners
        // read the new name.
        Appliance appliance = getApplianceById(applianceId);
        appliance.setName(name);
        mApplianceManager.updateAppliance(appliance);
        EventBusHelper.postMessage(new ApplianceUpdatedMessage(applianceId));
        return 0;
    }

    @Override
    public long deleteAppliance(int applianceId) {
        // The appliance is fetched now, at call time, and captured by the delayed task, which
        // later deletes that same object even if the id is looked up again in between.
        final Appliance appliance = getApplianceById(applianceId);

        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, usually the main thread; the deletion and its message happen together 500
        // ms later.
        new Handler().postDelayed(() -> {
            mApplianceManager.deleteAppliance(appliance);
            EventBusHelper.postMessage(new DeleteApplianceSuccessMessage());
        }, DEMO_PROGRESS_DELAY_MILLIS);

        // Returns 0 before the deletion happens, so the appliance is still in the manager until
        // the delay ends.
        return 0;
    }

    @Override
    public long setControlLock(int applianceId, boolean controlLocked) {
        Appliance appliance = mApplianceManager.getApplianceById(applianceId);
        // instanceof is false for null and for appliances without a control lock, so those calls
        // change nothing and post nothing.
        if (appliance instanceof ControlLockAppliance) {
            ((ControlLockAppliance) appliance).setControlLockStatus(ControlLockAppliance.ControlLockStatus.from(controlLocked));
            mApplianceManager.updateAppliance(appliance);
            // Posts the all-appliances message rather than a per-appliance update, unlike the
            // refrigerator setters below.
            EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
        }
        return 0;
    }


    @Override
    public long setFridgeTemps(int applianceId, Integer currentTemperatureFreezer, Integer currentTemperatureRefrigerator, Integer currentTemperaturePantry) {
        // A null result from the manager passes the cast, so only the null check that follows
        // covers an unknown id.
        Refrigerator refrigerator = (Refrigerator) mApplianceManager.getApplianceById(applianceId);
        if (refrigerator != null) {
            // Each zone is changed only when its argument is non-null; for example, (id, null, 3,
            // null) sets only the refrigerator compartment to 3 and leaves freezer and pantry as
            // they were.
            if (currentTemperatureFreezer != null) {
                refrigerator.setTemperatureCurrentFreezer(currentTemperatureFreezer);
            }

            if (currentTemperatureRefrigerator != null) {
                refrigerator.setTemperatureCurrentRefrigerator(currentTemperatureRefrigerator);
            }

            if (currentTemperaturePantry != null) {
                refrigerator.setTemperatureCurrentPantry(currentTemperaturePantry);
            }

            // Written back once after all zones are set, so listeners see one consistent update
            // rather than one per zone.
            mApplianceManager.updateAppliance(refrigerator);
            EventBusHelper.postMessage(new ApplianceUpdatedMessage(applianceId));
        }
        return 0;
    }

    @Override
    public long setVacationAssist(int applianceId, boolean on) {
        // Same guard as setControlLock: the vacation-assist status is set only on appliances that
        // implement VacationAssistAppliance, and only then is the all-appliances message posted.
        Appliance appliance = mApplianceManager.getApplianceById(applianceId);
        if (appliance instanceof VacationAssistAppliance) {
            ((VacationAssistAppliance) appliance).setVacationAssistStatus(VacationAssistAppliance.VacationAssistStatus.from(on));
            mApplianceManager.updateAppliance(appliance);
            EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
        }
        return 0;
    }

    @Override
    public long setAirFilterStatusGood(int applianceId) {
        // Only ever sets the air filter to GOOD; no path here sets any other status.
        Refrigerator refrigerator = (Refrigerator) mApplianceManager.getApplianceById(applianceId);
        if (refrigerator != null) {
            refrigerator.setAirFilterStatus(AirFilterAppliance.AirFilterStatus.GOOD);
            mApplianceManager.updateAppliance(refrigerator);
            EventBusHelper.postMessage(new ApplianceUpdatedMessage(applianceId));
        }
        return 0;

    }

    /**
     * The int overload always sets both freezer and refrigerator and never touches pantry, unlike
     * the Integer overload, which skips null values.
     */
    @Override
    public long setFridgeTemps(int applianceId, int freezerTemp, int refrigeratorTemp) {
        Refrigerator refrigerator = (Refrigerator) mApplianceManager.getApplianceById(applianceId);
        if (refrigerator != null) {
            refrigerator.setTemperatureCurrentFreezer(freezerTemp);
            refrigerator.setTemperatureCurrentRefrigerator(refrigeratorTemp);
            mApplianceManager.updateAppliance(refrigerator);
            EventBusHelper.postMessage(new ApplianceUpdatedMessage(applianceId));
        }
        return 0;

    }


    /**
     * Like setAirFilterStatusGood, this resets the water filter to GOOD, writes it back and posts
     * the update.
     */
    @Override
    public long setWaterFilterStatusGood(int applianceId) {
        Refrigerator refrigerator = (Refrigerator) mApplianceManager.getApplianceById(applianceId);
        if (refrigerator != null) {
            refrigerator.setWaterFilterStatus(WaterFilterAppliance.WaterFilterStatus.GOOD);
            mApplianceManager.updateAppliance(refrigerator);
            EventBusHelper.postMessage(new ApplianceUpdatedMessage(applianceId));
        }
        return 0;
    }

    /**
     * This and the refrigerator setters after it follow one pattern: cast, skip when null, set one
     * field, write back, post ApplianceUpdatedMessage for that id.
     */
    @Override
    public long setMaxCool(int applianceId, boolean maxCoolEnabled) {
        Refrigerator refrigerator = (Refrigerator) mApplianceManager.getApplianceById(applianceId);
        if (refrigerator != null) {
            refrigerator.setMaxCool(maxCoolEnabled);
            mApplianceManager.updateAppliance(refrigerator);
            EventBusHelper.postMessage(new ApplianceUpdatedMessage(applianceId));
        }
        return 0;
    }

    /**
     * A plain boolean lock on the refrigerator model, separate from the ControlLockStatus used by
     * setControlLock.
     */
    @Override
    public long setControlLockBoolean(int refrigeratorId, boolean controlLockBoolean) {
        Refrigerator refrigerator = (Refrigerator) mApplianceManager.getApplianceById(refrigeratorId);
        if (refrigerator != null) {
            refrigerator.setControlLockBoolean(controlLockBoolean);
            mApplianceManager.updateAppliance(refrigerator);
            EventBusHelper.postMessage(new ApplianceUpdatedMessage(refrigeratorId));
        }
        return 0;
    }


    /**
     * Stores the max-ice flag on the same refrigerator object and notifies listeners for that id.
     */
    @Override
    public long setMaxIce(int applianceId, boolean maxIceEnabled) {
        Refrigerator refrigerator = (Refrigerator) mApplianceManager.getApplianceById(applianceId);
        if (refrigerator != null) {
            refrigerator.setMaxIce(maxIceEnabled);
            mApplianceManager.updateAppliance(refrigerator);
            EventBusHelper.postMessage(new ApplianceUpdatedMessage(applianceId));
        }
        return 0;
    }

    /**
     * Turning cooling off here only stores the flag; no other refrigerator field changes with it.
     */
    @Override
    public long setCoolingOn(int refrigeratorId, boolean coolingOn) {
        Refrigerator refrigerator = (Refrigerator) mApplianceManager.getApplianceById(refrigeratorId);
        if (refrigerator != null) {
            refrigerator.setCoolingOn(coolingOn);
            mApplianceManager.updateAppliance(refrigerator);
            EventBusHelper.postMessage(new ApplianceUpdatedMessage(refrigeratorId));
        }
        return 0;
    }


    /**
     * Only the sabbath flag is set; no other refrigerator setting is changed alongside it.
     */
    @Override
    public long setSabbathMode(int refrigeratorId, boolean sabbathMode) {
        Refrigerator refrigerator = (Refrigerator) mApplianceManager.getApplianceById(refrigeratorId);
        if (refrigerator != null) {
            refrigerator.setSabbathMode(sabbathMode);
            mApplianceManager.updateAppliance(refrigerator);
            EventBusHelper.postMessage(new ApplianceUpdatedMessage(refrigeratorId));
        }
        return 0;
    }

    /**
     * Stores the boolean exactly as passed and notifies listeners for that id.
     */
    @Override
    public long setFreezerBurn(int refrigeratorId, boolean freezerBurn) {
        Refrigerator refrigerator = (Refrigerator) mApplianceManager.getApplianceById(refrigeratorId);
        if (refrigerator != null) {
            refrigerator.setFreezerBurn(freezerBurn);
            mApplianceManager.updateAppliance(refrigerator);
            EventBusHelper.postMessage(new ApplianceUpdatedMessage(refrigeratorId));
        }
        return 0;
    }

    /**
     * The brightness int is stored as passed; no range is checked here.
     */
    @Override
    public long setDispenserLight(int refrigeratorId, int dispenserLightBrightness) {
        Refrigerator refrigerator = (Refrigerator) mApplianceManager.getApplianceById(refrigeratorId);
        if (refrigerator != null) {
            refrigerator.setDispenserLight(dispenserLightBrightness);
            mApplianceManager.updateAppliance(refrigerator);
            EventBusHelper.postMessage(new ApplianceUpdatedMessage(refrigeratorId));
        }
        return 0;
    }



    @Override
    public long loadNotifications(int applianceId) {
        // Notifications were loaded into NotificationsManager by setupData, so this only tells
        // listeners for this appliance to re-read them.
        EventBusHelper.postMessage(new NotificationsUpdatedMessage(applianceId));
        return 0;
    }

    @Override
    public long loadAllNotifications() {
        // Same as loadNotifications but for every appliance, with nothing fetched first.
        EventBusHelper.postMessage(new AllNotificationsUpdatedMessage());
        return 0;
    }

    @Override
    public List<ApplianceAlerts> getNotifications() {
        // Reads the list seeded by setupData and changed by setNotificationMethod.
        return mNotificationsManager.getApplianceNotifications();
    }

    @Override
    public long setNotificationMethod(int applianceId, NotificationMethod method) {
        // The manager is updated before the success message so a handler reading the method back
        // sees the new one.
        mNotificationsManager.updateNotificationMethod(applianceId, method);
        EventBusHelper.postMessage(new NotificationMethodUpdatedSuccessMessage(applianceId, method));
        return 0;
    }


    @Override
    public List<EnergyHistory> getEnergyHistory(int applianceId) {
        // Reads straight from the factory on each call, so values stored by loadEnergyHistory are
        // not what this returns.
        return DemoModelFactory.getEnergyHistory(applianceId);
    }

    @Override
    public List<EnergyHistory> getDishwasherEnergyHistory(int applianceId) {
        // Same factory data as getEnergyHistory; dishwashers get no separate source.
        return DemoModelFactory.getEnergyHistory(applianceId);
    }

    @Override
    public ApplianceManager getApplianceManager() {
        // Exposes the shared manager, so changes callers make through it are seen by every method
        // here.
        return mApplianceManager;
    }



    /* DemoMercuryStore mock local data methods */

    private void setupData() {
        // Order matters little here, but all three must run before any getter is used; the
        // constructor guarantees this by calling setupData first.
        mApplianceManager.setAppliances(DemoModelFactory.getAppliances());
        mMember = DemoModelFactory.createPrimaryMember();
        // Default notifications replace whatever the manager held, so a second call, as from
        // login, resets notifications too.
        mNotificationsManager.updateNotifications(DemoModelFactory.getDefaultNotifications());
    }


    /* DemoMercuryStore Api methods that we don't call */

    @Override
    public long deleteAccount() {
        // Only the message is delayed and posted; no appliance, member or notification data is
        // cleared.
        new Handler().postDelayed(() -> EventBusHelper.postMessage(new DeleteAccountSuccessMessage()), DEMO_PROGRESS_DELAY_MILLIS);
        return 0;
    }

    @Override
    public void login(String username, String password, boolean rememberMe) {
        // Credentials are ignored and every login succeeds; re-running setupData resets
        // appliances, member and notifications to factory defaults, undoing renames and deletes.
        setupData();
    }

    @Override
    public void logout() {
    }

    @Override
    public void logout(boolean clearData) {
    }

    @Override
    public long loadProductManuals(int applianceId) {
        // Posts no message, so a screen waiting for manuals to load gets no reply;
        // getProductManuals returns null.
        return 0;
    }

    @Override
    public List<Document> getProductManuals(int applianceId) {
        // Null, not an empty list; callers must check before iterating.
        return null;
    }

    @Override
    public long loadPrivacyPolicy(String locale, boolean screenTracked) {
        // No policy is loaded, and getPrivacyPolicy returns null.
        return 0;
    }

    @Override
    public long loadPrivacyPolicyScanToCook(boolean screenTracked) {
        return 0;
    }

    @Override
    public Document getPrivacyPolicy() {
        return null;
    }

    @Override
    public long loadTermsAgreement(String locale, boolean screenTracked) {
        // Terms are never loaded; getTermsAgreement returns null.
        return 0;
    }

    @Override
    public long loadTermsAgreement_ScanToCook(boolean track) {
        return 0;
    }

    @Override
    public Document getTermsAgreement() {
        return null;
    }

    @Override
    public long loadGeneralDocuments() {
        // Posts nothing, so getSmartStartGuide stays null.
        return 0;
    }

    @Override
    public Document getSmartStartGuide() {
        return null;
    }

    @Override
    public long loadSmartTips(int applianceType) {
        // These loaders, down to resendVerificationEmail, return 0 immediately and post no result
        // message.
        return 0;
    }

    @Override
    public long loadRealTimePower(int said) {
        return 0;
    }

    @Override
    public long loadMember(boolean reloadAll) {
        // The member is never reloaded; getPrimaryMember keeps the one from setupData.
        return 0;
    }

    @Override
    public long loadProgramEnrollments(int memberId) {
        return 0;
    }

    @Override
    public long loadPrograms() {
        return 0;
    }

    @Override
    public long loadEnergyProviders(String zipCode) {
        // No providers are fetched; getEnergyProviders returns null.
        return 0;
    }

    @Override
    public long loadSmartEnergyRateInformation(LocationClass currentLocation) {
        return 0;
    }

    @Override
    public long updatePassword(UpdatePasswordRequest updatePasswordRequest) {
        // Password, email and verification calls send nothing and post no success or failure
        // message.
        return 0;
    }

    @Override
    public long forgotPassword(String email) {
        return 0;
    }

    @Override
    public long registeredEmailCheck(String email) {
        return 0;
    }

    @Override
    public long resendVerificationEmail(String email) {
        return 0;
    }

    @Override
    public boolean isAccountActive() {
        // Fixed at true so account checks pass in the demo.
        return true;
    }

    @Override
    public boolean isLoggedIn() {
        // Always true, independent of login and logout, which change no flag here.
        return true;
    }

    @Override
    public boolean isNestAuthenticated() {
        // Reports Nest as authenticated even though authorizeNest does nothing.
        return true;
    }

    @Override
    public boolean isSmartMode() {
        // Fixed false; nothing in this class changes it.
        return false;
    }

    @Override
    public boolean hasAlertedNestIntegration() {
        // Fixed false, while userHasBeenAlertedOfSystemUpgrade is fixed true.
        return false;
    }

    @Override
    public boolean userHasBeenAlertedOfSystemUpgrade() {
        return true;
    }

    @Override
    public Member getLanguage() {
        // Null despite the Member return type; callers must handle it.
        return null;
    }

    @Override
    public long requestClientToken() {
        // No token is requested and none is stored.
        return 0;
    }

    @Override
    public void logoutWCloud() {

    }



    @Override
    public long verifyMobilePhone(int userId, String phone, String code) {
        // Phone verification and SMS requests do nothing and return 0.
        return 0;
    }

    @Override
    public long requestSmsVerificationCode(String phone) {
        return 0;
    }

    @Override
    public long acceptTermsAgreement(AcceptTermsConditionModel termsAgreementModel) {
        // Acceptance is not recorded; nothing here reads it back.
        return 0;
    }

    @Override
    public long acceptPrivacyPolicy(AcceptPrivacyModel privacyPolicyModel) {
        return 0;
    }

    @Override
    public long updateMember(Member member) {
        // The member passed in is not stored; getPrimaryMember still returns the seeded one.
        return 0;
    }

    @Override
    public long sendMessageWcloud(CustomerExperienceCenterMessageRequestBody customerExperienceCenterMessageRequestBody) {
        return 0;
    }

    @Override
    public long sendCustomerExperienceCenterMessage(int appVersion, CustomerExperienceCenterMessageRequestBody customerExperienceCenterMessageRequestBody) {
        // No message is sent to either service.
        return 0;
    }

    @Override
    public long loadAccount(int theAccountId) {
        // Both account loaders return 0 and load nothing, synchronous or not.
        return 0;
    }

    @Override
    public long loadAccountSynchronous(int theAccountId) {
        return 0;
    }

    @Override
    public int getAccountId() {
        // Fixed 0, and setAccountId below does not store its argument, so this never changes.
        return 0;
    }

    @Override
    public void setAccountId(int accountId) {

    }

    @Override
    public long updateEnrollments(int accountId, ProgramEnrollment enrollment) {
        return 0;
    }

    @Override
    public long updateLocation(LocationClass newLocationInfo) {
        // The update is dropped; getCurrentLocation keeps returning the fixed values.
        return 0;
    }

    @Override
    public List<LocationClass> getLocations() {
        // Null here while getCurrentLocation returns an object, so code that lists locations must
        // handle null.
        return null;
    }

    @Override
    public void clearTouchIdCredentials() {

    }

    @Override
    public Credentials getTouchIdCredentials() {
        // Both credential getters return null; code that auto-fills a login form must handle it.
        return null;
    }

    @Override
    public Credentials getCredentials() {
        return null;
    }

    @Override
    public boolean isTouchLoggedInCredentials() {
        // The touch and stay-logged-in checks are all false and their setters do not store
        // anything, so they stay false.
        return false;
    }

    @Override
    public boolean isTouchLoggedInEnable() {
        return false;
    }

    @Override
    public boolean isStayLoggedInCredentials() {
        return false;
    }

    @Override
    public void setTouchLoggedInEnable(boolean isEnable) {

    }

    @Override
    public void setTouchLoggedInCredentials(boolean isEnable) {

    }

    @Override
    public void saveTouchId() {

    }

    @Override
    public void loginWithRefreshToken() {

    }


    @Override
    public long loadServiceOrders(int locationId) {
        // Delegates with an empty map of capacity 0, so both overloads return the same 0.
        return loadServiceOrders(locationId, new HashMap<>(0));
    }

    @Override
    public long loadServiceOrders(int locationId, Map<String, Object> parameters) {
        return 0;
    }

    @Override
    public long loadApplianceFavList(String said) {
        // Favourite lists and all sendFavorite overloads do nothing and post no reply.
        return 0;
    }

    @Override
    public long sendFavorite(FavoriteSendRequest channelMessageRequest, String rgId) {
        return 0;
    }

    @Override
    public long sendFavorite(FavoriteSendRequestJanus channelMessageRequest, String rgId) {
        return 0;
    }

    @Override
    public long sendFavorite(DownloadAndGoSendRequest channelMessageRequest, String rgId) {
        return 0;
    }

    @Override
    public long sendFavoriteVmax(FavoriteSendRequestJanus channelMessageRequest, String rgId) {
        return 0;
    }

    @Override
    public long loadApplianceHistoryRulesetResults(String pRgId, int accountId, String classSerialNumber, HistoryRequestBody historyRequestBody, OvenDetailFragment.SelectedOvenCavity selectedCavity) {
        // History loaders ignore every argument, including the oven cavity, and return 0.
        return 0;
    }

    @Override
    public long loadApplianceHistoryRulesetResultsJanus(String pRgId, int accountId, String classSerialNumber, HistoryRequestBody historyRequestBody) {
        return 0;
    }

    @Override
    public long loadApplianceHistoryRulesetResults_Ac(String pRgId, int accountId, String classSerialNumber, String startDate, String endDate) {
        return 0;
    }

    @Override
    public long loadApplianceDataObject(int applianceId) {
        // The data-object, entity and attribute loaders below fetch nothing; appliance state comes
        // only from setupData.
        return 0;
    }

    @Override
    public long loadApplianceEntity(int accountId, String classSerialNumber) {
        return 0;
    }


    @Override
    public long loadApplianceAttribute(int accountId, String classSerialNumber, String attributeName) {
        return 0;
    }

    @Override
    public long loadApplianceAttributeGroup(int accountId, String classSerialNumber, String attributeGroup, Map<String, Object> params) {
        return 0;
    }

    @Override
    public long loadApplianceDataModel(int applianceId) {
        return 0;
    }

    @Override
    public long setApplianceDataObject(int applianceId, ApplianceDataObject entity, Appliance.ApplianceRequestTag wsRequestTag) {
        // These setters are not wired to the manager, so unlike setMaxCool they change no
        // appliance and post no update.
        return 0;
    }

    @Override
    public long setApplianceEntity(int memberId, String classSerialNumber, ApplianceDataObject entity, Appliance.ApplianceRequestTag wsRequestTag) {
        return 0;
    }

    @Override
    public long setApplianceAttribute(int accountId, String classSerialNumber, String attributeName, Object attributeValue, Appliance.ApplianceRequestTag wsRequestTag) {
        return 0;
    }

    @Override
    public long setApplianceAttribute(int applianceId, ApplianceDataObject entity, Appliance.ApplianceRequestTag wsRequestTag) {
        return 0;
    }



    @Override
    public long getApplianceModelNumbers() {
        // No model numbers are loaded.
        return 0;
    }

    @Override
    public String getUniqueInstallationIdentifier() {
        // Null rather than an identifier; callers that send it must handle null.
        return null;
    }

    @Override
    public long loadApplianceRulesets(int applianceId) {
        // Ruleset loads and create, update and delete calls do nothing and return 0.
        return 0;
    }

    @Override
    public long loadApplianceRulesetResults(Object requestKey, String rulesetId) {
        return 0;
    }

    @Override
    public long createApplianceRulesetResult(int accountId, String classSerialNumber, String rulesetId, RulesetResult rulesetResult) {
        return 0;
    }

    @Override
    public long createApplianceRulesetResultScanToCook(int accountId, String classSerialNumber, String cycleId, CycleMyCreationScanToCook setResultRequestBodyModel) {
        return 0;
    }

    @Override
    public long updateApplianceRulesetResult(int accountId, String classSerialNumber, long resultId, RulesetResult rulesetResult) {
        return 0;
    }

    @Override
    public long deleteApplianceRulesetResult(int accountId, String classSerialNumber, long resultId) {
        return 0;
    }

    @Override
    public Peak getPeak() {
        // No peak data exists in the demo; getPeak, getPeaks and getRateInformation all return
        // null.
        return null;
    }

    @Override
    public List<Peak> getPeaks() {
        return null;
    }

    @Override
    public List<PriceChanges> getRateInformation() {
        return null;
    }

    @Override
    public long loadApplianceRulesetCreationsResults(int accountId, String classSd) {
        // Loads nothing and posts nothing.
        return 0;
    }


    @Override
    public long deleteApplianceWCloud(String said, int userId) {
        // Unlike deleteAppliance, this cloud variant leaves the manager untouched and posts no
        // message.
        return 0;
    }


    @Override
    public long createWCloudLocation(AddLocationModel model) {
        // No location is created; getLocations stays null.
        return 0;
    }

    @Override
    public long deleteScan2CookFavorite(String classSd, String favID) {
        return 0;
    }

    @Override
    public long sendLocalizedDateTime(LocalizeDateTimeEntity dateTimeEntity) {
        // The entity is ignored.
        return 0;
    }

    @Override
    public void startRealTimePowerService(int applianceId) {

    }

    @Override
    public void stopRealTimePowerService() {

    }

    @Override
    public void startGetAccountService() {

    }

    @Override
    public void stopGetAccountService() {

    }

    @Override
    public void stopAllServices() {

    }

    @Override
    public void submitDialogCloseFeedback(FeedbackModel feedbackModel) {

    }

    @Override
    public void submitThumbsDownFeedback(FeedbackModel feedbackModel) {

    }

    @Override
    public void submitThumbsUpFeedback(FeedbackModel feedbackModel) {

    }

    @Override
    public long getTermAndCondition() {
        // Returns 0 and loads nothing.
        return 0;
    }






    @Override
    public long getFileContentForLegalDisclaimer(String countryCode, final String fileName) {
        // The file-content loaders here and below read no files and post no content.
        return 0;
    }

    @Override
    public long getAllLiteral(String classSerialNumber) {
        return 0;
    }

    @Override
    public long submit_network(String ssid, String key, String security) {
        // Network details are discarded.
        return 0;
    }

    @Override
    public long updateStateView(int locationId, String classId, int
            requestKey) {
        // These order-schedule and replenishment calls do nothing and return 0.
        return 0;
    }

    @Override
    public long updateGetStartedAutoReplenishmentForSlot(int locationId, int accountId) {
        return 0;
    }

    @Override
    public long updateOrderScheduleInformation(int locationId, String accountId, String devicePayload) {
        return 0;
    }

    @Override
    public long putCurrentValueToOrderSchedule(int locationId, String accountId, double currentValue) {
        return 0;
    }



    // Register and unregister push notifications
    @Override
    public long registerDeviceForPush(String pushToken) {
        // No push registration happens, so no pushes reach the demo.
        return 0;
    }

    @Override
    public long unRegisterDeviceForPush(String pushToken) {
        return 0;
    }

    @Override
    public long userNotificationResponse(String userNotificationResponseId, UserNotificationResponse notificationMessageType) {
        // The response is discarded.
        return 0;
    }

    @Override
    public long getOptedNotifications() {
        // Returns 0 and loads nothing.
        return 0;
    }

    @Override
    public void setNotifications(List<ApplianceAlerts> notifications) {

    }

    @Override
    public void postMessage(Object message) {

    }



    @Override
    public long callWhatNew(String countryCode) {
        // These loaders, down to multiNotificationsUpdate, return 0 and post nothing.
        return 0;
    }

    @Override
    public long SendAmazonLoadInfo(String rgId, String loadType, String amount, int stateViewKey, int groupNumber, String categoryName) {
        return 0;
    }

    @Override
    public long multiNotificationsUpdate(int accountID, String classSD) {
        return 0;
    }

    @Override
    public void getFreeTrialTnCStatus(String classSD, String countryCode, String context) {
        String notUsed = SmartConstants.METHOD_NOT_USED;
    }

    @Override
    public void updateFreeTrialTnCStatus(String classSD, FreeTrialTnCAcceptanceRequest body) {
        String notUsed = SmartConstants.METHOD_NOT_USED;
    }

    @Override
    public void updateFreeTrialPaymentStatus(String classSD, FreeTrialTnCPaymentRequest body, boolean freeTrailExpired) {
        String notUsed = SmartConstants.METHOD_NOT_USED;
    }

    @Override
    public long SaveCooktopNotificationTime(int classified, String token) {
        // Nothing is saved.
        return 0;
    }

    @Override
    public long fetchNestStructure() {
        // No Nest structure is fetched; getNestStructure returns null.
        return 0;
    }




    @Override
    public long requestClientTokenbeforeforgotPassword(String countryCode, final String fileName) {
        // Returns 0 without requesting a token.
        return 0;
    }


    @Override
    public long registerMobileDevice(String drop) {
        // No device is registered, and the id getters below return 0 rather than an id.
        return 0;
    }

    @Override
    public long getMobileDeviceId() {
        return 0;
    }

    @Override
    public long getDeviceId(int accountId) {
        return 0;
    }

    @Override
    public long getCodeChallenge(int accountId) {
        return 0;
    }

    /**
     * No translations are loaded.
     */
    @Override
    public long loadApplianceTranslations(int accountId) {
        return 0;
    }


    @Override
    public List<AppliancesByLocModel> getAppliancesWcloud() {
        // Null rather than an empty list; the demo appliance list is read through getAppliances
        // instead.
        return null;
    }

    @Override
    public long getAppliancesByLoc(int locationId) {
        // Returns 0 and loads nothing.
        return 0;
    }

    @Override
    public long sendCommand(String classSerialNumber, ApplianceCommandRequest body, Appliance.ApplianceRequestTag requestTag) {
        // Commands are dropped, so appliance state changes only through the setters above.
        return 0;
    }


    @Override
    public long sendKeepWarm(String classSerialNumber, RequestBody body) {
        // Keep-warm requests are ignored.
        return 0;
    }


    @Override
    public long loadProgramUserToken(int accountId) {
        // These many loaders, down to getGamificationBadges, each return 0 and post no message.
        return 0;
    }

    @Override
    public long loadDishwasherEnergyHistory(int accountId) {
        // Dishwasher history comes from getDishwasherEnergyHistory, which reads the factory; this
        // loader adds nothing.
        return 0;
    }

    @Override
    public long getFileContent(String appLocale) {
        return 0;
    }

    @Override
    public long updateAccountSettingMember(AccountWCloud accountWCloud) {
        return 0;
    }

    @Override
    public long getWebsocketUrl() {
        // No URL is fetched.
        return 0;
    }

    @Override
    public long getCMS(String classSerialNumber) {
        return 0;
    }

    @Override
    public long getLastRecipeToCook(String rgId, String region) {
        return 0;
    }

    @Override
    public long getProductDetailsToCook(String rgId, String region) {
        return 0;
    }

    @Override
    public long disconnectNest() {
        return 0;
    }

    @Override
    public long getStateCountry() {
        return 0;
    }

    @Override
    public long getFileContentForWorryFreeTip(String appLocale, String fileName) {
        return 0;
    }

    @Override
    public long getFileContentForSmartTip(String appLocale, String fileName) {
        return 0;
    }

    @Override
    public long createAccountWCloud(AccountWCloud accountWCloud) {
        return 0;
    }

    @Override
    public long getRecipeSource(String rgId, String classSerialNumber) {
        return 0;
    }

    @Override
    public long getLastRunningCycle(String rgId, String classSerialNumber) {
        return 0;
    }

    @Override
    public long getLastRecipeToCookForNotification(int accountId, String classSerialNumber) {
        return 0;
    }

    @Override
    public long getFileContentForAboutPage(String region, String fileName) {
        return 0;
    }

    @Override
    public long getFileContentForImageData(String fileName) {
        return 0;
    }

    @Override
    public long getFirWareDiscription(String classSerialNumber, String region) {
        return 0;
    }

    @Override
    public long getCycleStep(int modelCycleStep, String classSerialNumber) {
        return 0;
    }

    @Override
    public long getFileContentForStainGuide(String appLocale, String fileName) {
        return 0;
    }

    @Override
    public long getLocalizedDateTime(LDTListRequest ldtListRequest) {
        return 0;
    }

    @Override
    public long getUserDetailsWCloud() {
        return 0;
    }

    @Override
    public long getLocationWCloud() {
        return 0;
    }

    @Override
    public long getGamificationBadges(String region) {
        return 0;
    }

    @Override
    public long loadApplianceFavListVmax(String rgId) {
        // Returns 0 and loads nothing.
        return 0;
    }

    @Override
    public long setClockSync(int accountId, boolean isSync) {
        // Clock sync and delay-start values are not stored.
        return 0;
    }

    @Override
    public long setDelayStartMinutes(int accountId, int delayMinutes) {
        return 0;
    }

    @Override
    public long getAmazonSlotDetailsinfo(int deviceCount) {
        // Returns 0 and loads nothing.
        return 0;
    }

    @Override
    public long saveComposterControlCycle(int accountId, ApplianceDataObject dataObject, Appliance.ApplianceRequestTag wsRequestTag) {
        // The cycle is not saved.
        return 0;
    }

    @Override
    public long requestMemberTokenWCloud(Credentials credentials) {
        // No token is requested.
        return 0;
    }

    @Override
    public List<EnergyProvider> getEnergyProviders(String zipCodeButton) {
        // Null rather than an empty list; callers must check it.
        return null;
    }

    @Override
    public long getOptOutScreensGgs() {
        // Opt-out and GGS calls below return 0 and keep no state.
        return 0;
    }

    @Override
    public long postOptOutScreensGgs(boolean status) {
        return 0;
    }

    @Override
    public long getGGSApplianceData(int accountId) {
        return 0;
    }

    @Override
    public long setGGSApplianceData(int accountId, GGSRequestBody body) {
        return 0;
    }

    @Override
    public long get_Opt_Out_Screen() {
        return 0;
    }

    @Override
    public long get_Opt_Out_Screen(int accountID) {
        return 0;
    }

    @Override
    public long postOptOutScreens(boolean status, OptOutScreenPayloadDTO optOutScreenPayloadDTO) {
        return 0;
    }

    @Override
    public long updateOTAAppliances(int accountId, String classSerialNumber, ApplianceDataObject dataObject) {
        // No OTA update is recorded.
        return 0;
    }

    @Override
    public long requestAccessTokenFromRefereshToken(String existingRefereshToken) {
        // No token exchange happens.
        return 0;
    }

    @Override
    public long deregisterApplianceFromAutoReplenishment(String classSerialNumber) {
        return 0;
    }

    @Override
    public long checkFirmwareUpdate(String classSerialNumber) {
        // Returns 0 without checking anything.
        return 0;
    }

    @Override
    public long reloadDefaultLocationForNotification() {
        // Unlike the other default-location loaders, this one posts nothing.
        return 0;
    }

    @Override
    public long putLoadMassInformation(int accountId, String reponseType, String applianceType, String weightOfLoad, String applianceCategory){
        // The load values are discarded.
        return 0;
    }


    @Override
    public long UpdateAmazonAuthData(String accessToken, String refreshToken, String customerDeviceId, String oAuthCode, int applianceId){
        // Every Amazon token and slot method down to setConsentOfUserForAmazonDrs returns 0 and
        // keeps nothing.
        return 0;
    }
    @Override
    public long getAmazonAccessToken(int applianceid)
    {
        return 0;
    }
    @Override
    public long cancelAndUnsubscribedAmazonSlotDetailsinfo(String eventID, boolean status, int slotID, int accountId)
    {
        return 0;
    }

    @Override
    public long getAmazonAccessTokenForDeregister(int AppId)
    {
        return 0;
    }

    @Override
    public long updateCustomerDeviceAccessToken(int accountId, int
            stateViewKey, String customerDeviceId, String additionalInfo,
                                                String
            applianceSaidKey)
    {
        return 0;

    }
    @Override
    public long getAmazonAllSlotInformation(int accountId)
    {
        return 0;
    }
    @Override
    public long getAmazonSettingSlotInformation(int accountId){
        return 0;
    }
    @Override
    public long getAmazonRefreshToken(String applianceId, String type, String refreshToken, String redirectUri){
        return 0;
    }
    @Override
    public long getAmazonCustomerDeviceAccessToken(String url, int customerDeviceID)
    {
        return 0;
    }
    @Override
    public long UpdateAmazonSlotDetailsinfo(int SlotID, int slotStatusID, int accountId)
    {
        return 0;
    }
    @Override
    public long setConsentOfUserForAmazonDrs(int responseCode, String customerDeviceId)
    {
        return 0;
    }

    @Override
    public long setStaticGuard( int rg, boolean value) {
        // These rg-keyed settings, unlike the refrigerator setters, do not reach ApplianceManager
        // and post no update.
        return 0;
    }

    @Override
    public long setEcoBoost( int rg, boolean value) {
        return 0;
    }

    @Override
    public long setRushHourRewardsEnabled( boolean value) {
        return 0;
    }

    @Override
    public long setWrinkleShield( int rg, String classSerialNumber) {
        return 0;
    }

    @Override
    public long setQuietMode( int rg, boolean value) {
        return 0;
    }

    @Override
    public long setFanFresh( int rg, boolean value) {
        return 0;
    }

    @Override
    public long setAffreshNeededMode( int rg, boolean value) {
        return 0;
    }

    @Override
    public long resetAffreshStatus(int rg) {
        return 0;
    }

    @Override
    public long setWashWhileAway(WashWhileAwayRequest washWhileAwayRequest) {
        // The request is ignored.
        return 0;
    }

    @Override
    public long discontinueNationalGrid() {
        // Program and demand-response calls do nothing.
        return 0;
    }

    @Override
    public long cancelDemandResponse(String eventId) {
        return 0;
    }

    @Override
    public long saveDishWasherCycle( int accountId, final ApplianceDataObject dataObject, final Appliance.ApplianceRequestTag requestTag) {
        // Returns 0 and saves nothing.
        return 0;
    }

    @Override
    public long linkAppliances( String parentSaid, String childSaid, boolean pair) {
        // This said-based overload, unlike the id-based linkAppliances, changes no appliance and
        // posts nothing.
        return 0;
    }

    @Override
    public long unlinkAppliances( String classSerialNumber, boolean isDelete) {
        return 0;
    }

    @Override
    public long addApplianceProvisioning(String said) {
        // No provisioning is done; addAppliance is the overload that posts a success message.
        return 0;
    }

    @Override
    public long setOrderScheduleInformation( int scheduleId, String accountId) {
        return 0;
    }

    @Override
    public long cancelDelayStart(int accountid){
        // Returns 0 and changes nothing.
        return 0;
    }

    @Override
    public long getAppliancesDDM(DeviceDataModelRequest requestBodyString) {
        // Loads nothing; the getter below returns null.
        return 0;
    }

    @Override
    public HashMap<String, WCloudGetDDMResponse> getAppliancesDDM() {
        // Null, not an empty map.
        return null;
    }

    @Override
    public void updateAppliance(Appliance appliance) {

    }

    @Override
    public void updateApplianceDDMResponse(Appliance appliance, WCloudGetDDMResponse response) {

    }

    @Override
    public void updateNestStructure(StructureObject structureObject){
    }

    @Override
    public void UpdateNestStructureResponse(NestAuthResponse response){

    }

    @Override
    public NestAuthResponse getNestStructureResponse(){
        return null;
    }

    @Override
    public StructureObject getNestStructure(){
        return null;
    }

    @Override
    public AppliancesByLocModel getApplianceBySaidWCloud(String said) {
        // Both cloud lookups return null; getApplianceBySaid and getApplianceById read the demo
        // appliances.
        return null;
    }

    @Override
    public AppliancesByLocModel getWCloudApplianceById(int AppliancesId) {
        return null;
    }

    @Override
    public long getApplianceNestControls(int accountId) {
        // Nest control and thermostat-rule calls down to deleteThermostatRule return 0 and store
        // nothing.
        return 0;
    }

    @Override
    public long getAllNestThermostatRules(int accountId){
        return 0;
    }

    @Override
    public long authorizeNest(String authorizedToken) {
        return 0;
    }


    @Override
    public long setNestControlsOff(boolean isManualCheck) {
        return 0;
    }

    @Override
    public long getnestPreferences() {
        return 0;
    }

    @Override
    public long createNestThermostatRules(int accountId, ThermostatRulesCopy thermostatRules) {
        return 0;
    }

    @Override
    public long updateNestThermostatRules(int accountId, int rguId, ThermostatRulesCopy thermostatRule) {
        return 0;
    }

    @Override
    public long deleteThermostatRule(int accountId, int rguId) {
        return 0;
    }


    @Override
    public long deleteFavCycle(String classSerialNumber, String cycleResultId) {
        // Returns 0 and deletes nothing.
        return 0;
    }

    @Override
    public long setApplianceNestControls(int accountID, List<UserNestPreferencesResponse> userNestPreferencesResponses) {
        // Preferences passed in are discarded.
        return 0;
    }

    @Override
    public long getDeviceShadow(String deviceAttribute) {
        // Returns 0 and loads nothing.
        return 0;
    }

    @Override
    public long createFave(FavCreateRequest body) {
        // No favourite is created.
        return 0;
    }

    @Override
    public void getWeatherIcons(String iconCode) {

    }

    @Override
    public long setHomeActionsEnabled( boolean homeActionsEnabled) {
        // Home and away flags are not stored.
        return 0;
    }

    @Override
    public long setAwayActionsEnabled( boolean awayActionsEnabled) {
        return 0;
    }

    @Override
    public long setApplianceRelationalEntities( int applianceId, ApplianceDataObject applianceDataObjectRelational, Appliance.ApplianceRequestTag requestTag, String saidKey) {
        // Both relational-entity setters ignore their arguments and return 0.
        return 0;
    }

    @Override
    public long setApplianceRelationalEntitiesScanToCook( int applianceId, CycleMyCreation setResultRequestBodyModelRelational, Appliance.ApplianceRequestTag requestTag, String saidKey,String cycleId) {
        return 0;
    }

    @Override
    public void createNewTimerOfAppliance( String saidKey, CreateNewTimerDataObjectBody timerCommandObject, boolean pairingApplianceWrapper) {

    }

    @Override
    public void getAllTimersOfAnAppliance(String saidKey) {

    }

    @Override
    public void setAllTimersForAppliance(List<OnAllTimersOfApplRespObject> permissionChangedMessage) {

    }

    @Override
    public ArrayList<OnAllTimersOfApplRespObject> getmListOfAllTimers() {
        // Null rather than an empty list; callers must check it.
        return null;
    }

    @Override
    public void deleteTimer( String saidKey, DeleteTimerRequestBody timerCommandObject) {

    }

    @Override
    public void getWPNoticeIdDetails() {

    }

    @Override
    public void getAppUpdateDetails(AppUpdateRequestBody appUpdateRequestBody) {

    }

    @Override
    public long setMaxCool_144( int rg, boolean maxCoolEnabled) {
        // These rg-keyed variants do not touch the refrigerator model, unlike setMaxCool and
        // setMaxIce.
        return 0;
    }

    @Override
    public long setMaxIce_144( int rg, boolean maxCoolEnabled) {
        return 0;
    }

    @Override
    public long setMHCClockSync( int rg, boolean isClockSyncInsideDash) {
        // Returns 0 and stores nothing.
        return 0;
    }

    @Override
    public long claimStatus(String classSerialNumber) {
        // Returns 0 without checking any claim status.
        return 0;
    }
}
