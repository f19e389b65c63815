/*
 * Declares the data-access contract the app uses for account and login state, appliance lookup and
 * control, cycle rulesets and favorites, thermostat rules, replenishment slots, documents, energy
 * data and notifications. Members split by return type: getters return models, lists or flags
 * directly, while many load, set, update and send operations return a long whose meaning is left
 * to implementations, and some operations return void. Several names are overloaded with different
 * parameter lists, so the static types of the arguments pick the variant at compile time. Some
 * state is exposed through matching setter and getter pairs of one value type, such as the account
 * id, the notification list and the timer list.
 */
package com.ralrivia.android.smartgrid.data;

import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.feedback.model.FeedbackModel;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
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
import com.ralrivia.android.smartgrid.data.model.appliance.notification.NotificationMethod;
import com.ralrivia.android.smartgrid.data.model.cook.OptOutScreenPayloadDTO;
import com.ralrivia.android.smartgrid.data.model.nestpojos.StructureObject;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.UpdatePasswordRequest;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface MercuryStore {

    /**
     * The stored account id is a plain int, yet many members below also take an accountId
     * argument, so nothing in the interface ties that argument to the value set here.
     */
    void     setAccountId(int accountId);
    int      getAccountId();

    /**
     * getApplianceById and getApplianceBySaid return the same Appliance type but look it up by
     * different keys, an int id or a String said.
     */
    List<Appliance> getAppliances();
    Appliance getApplianceById(int id);
    Appliance getApplianceBySaid(String applianceSaid);
    void updateAppliance(Appliance appliance);
    /**
     * The caller supplies both the Appliance and its WCloudGetDDMResponse together, and
     * getAppliancesDDM() exposes WCloudGetDDMResponse values in a HashMap keyed by String.
     */
    void updateApplianceDDMResponse(Appliance appliance,WCloudGetDDMResponse wCloudGetDDMResponse);
    long SaveCooktopNotificationTime(int applianceId, String startTime);
    /**
     * Two members share the name getAppliancesDDM: this one takes no argument and returns a
     * HashMap, and the next takes a DeviceDataModelRequest and returns a long. Java allows this
     * only because the parameter lists differ, since the return type plays no part in choosing an
     * overload.
     */
    HashMap<String, WCloudGetDDMResponse>getAppliancesDDM();
    long getAppliancesDDM(DeviceDataModelRequest deviceDataModelRequest);
    /**
     * The three history loaders all take a said, a result count and a ruleset id, but differ in
     * how the query is given: this one takes a HistoryRequestBody, the _Ac one takes fromDate and
     * toDate strings instead, and the plain one adds an oven cavity.
     */
    long loadApplianceHistoryRulesetResultsJanus(String applianceSaid, int resultCount,
                                                 String rulesetId, HistoryRequestBody body);
    long loadApplianceHistoryRulesetResults_Ac(String applianceSaid, int resultCount,
                                                 String rulesetId, String fromDate, String toDate);
    /**
     * The SelectedOvenCavity parameter is a nested type of OvenDetailFragment, so any implementer
     * or caller of this interface must compile against that controller class.
     */
    long loadApplianceHistoryRulesetResults(String applianceSaid, int resultCount,
                                              String rulesetId, HistoryRequestBody body,
                                              OvenDetailFragment.SelectedOvenCavity selectedOvenCavity);
    /**
     * Shares accountId, said and rulesetId with createApplianceRulesetResult and differs only in
     * the payload type, CycleMyCreationScanToCook rather than RulesetResult.
     */
    long createApplianceRulesetResultScanToCook(int accountId, String applianceSaid,
                                                               String rulesetId,
                                                               CycleMyCreationScanToCook cycleMyCreation);

    long createApplianceRulesetResult(int accountId, String applianceSaid,
                                      String rulesetId,
                                      RulesetResult rulesetResult);
    /**
     * sendFavorite has three overloads, taking FavoriteSendRequestJanus here and
     * DownloadAndGoSendRequest or FavoriteSendRequest further down, all with the request first and
     * a String said second. The static type of the first argument decides which one is called.
     */
    long sendFavorite(FavoriteSendRequestJanus request, String said);
    long sendFavoriteVmax(FavoriteSendRequestJanus request, String said);
    /**
     * Returns the same list type that setAllTimersForAppliance accepts, while
     * getAllTimersOfAnAppliance returns void and so hands no list back itself.
     */
    List<OnAllTimersOfApplRespObject> getmListOfAllTimers();
    long loadApplianceRulesets(int applianceId);
    long loadApplianceRulesetCreationsResults(int applianceId,String applianceSaid);
    /**
     * The query parameter is typed Object, so the compiler accepts any argument here and only the
     * implementation decides which query types it handles.
     */
    long loadApplianceRulesetResults(Object rulesetResultQueryRequest,String rulesetId);
    /**
     * Delete and update identify the stored result by a long rulesetResultId, whereas the create
     * methods take a String rulesetId.
     */
    long deleteApplianceRulesetResult(int accountId, String applianceSaid,
                                      long rulesetResultId) ;
    long updateApplianceRulesetResult(int accountId, String applianceSaid,
                                      long rulesetResultId,RulesetResult updateResult);
    /**
     * Both delete methods take a said and a String cycleId, and they differ only in which kind of
     * favorite they target.
     */
    long deleteFavCycle(String applianceSaid, String cycleId);
    long deleteScan2CookFavorite(String applianceSaid, String cycleId);
    void setAllTimersForAppliance(List<OnAllTimersOfApplRespObject> allTimersListOfAppliance);
    /**
     * Takes the same List<ApplianceAlerts> type that getNotifications returns.
     */
    void setNotifications(List<ApplianceAlerts> notificationsList);
    List<ApplianceAlerts> getNotifications();

    long updateStateView(int accountId, String key, int val);

    String getUniqueInstallationIdentifier();

    LocationClass getCurrentLocation();

    List<LocationClass> getLocations();

    boolean isAccountActive();

    boolean isLoggedIn();

    StructureObject getNestStructure();

    NestAuthResponse getNestStructureResponse();

    /**
     * The primaryMember flag also appears on the terms and privacy loaders, so callers pick the
     * member variant per call rather than through stored state.
     */
    long loadMember(boolean primaryMember);

    long loadAppliance(int accountId, String applianceSaid);

    long setAffreshNeededMode(int accountId, boolean isAffreshNWAdd);

    void startGetAccountService();

    void submitThumbsDownFeedback(FeedbackModel mFeedbackModel);

    void submitThumbsUpFeedback(FeedbackModel mFeedbackModel);

    /**
     * A Appliance.ApplianceRequestTag travels with many appliance writes: setApplianceDataObject,
     * the dishwasher and composter saves, setApplianceEntity, both relational-entity setters, one
     * setApplianceAttribute overload and sendCommand. Callers must supply one each time.
     */
    long setApplianceDataObject(int applianceId, ApplianceDataObject applianceDataObject, Appliance.ApplianceRequestTag tag);

    void submitDialogCloseFeedback(FeedbackModel mFeedbackModel);

    /**
     * The message is typed Object, so any value compiles as an argument.
     */
    void postMessage(Object message);

    long saveDishWasherCycle(int accountId, ApplianceDataObject applianceDataObject, Appliance.ApplianceRequestTag fillWaterDishWash);

    long saveComposterControlCycle(int accountId, ApplianceDataObject applianceDataObject, Appliance.ApplianceRequestTag tag);

    long resetAffreshStatus(int accountId);

    boolean isSmartMode();

    /**
     * getPeak returns a single Peak and getPeaks a list of them, while the rate data comes back
     * separately as a list of PriceChanges.
     */
    Peak getPeak();

    List<Peak> getPeaks();

    long getRecipeSource(String applianceSaid, String recipeId);

    long getCycleStep(int accountId, String ccKey);

    long getProductDetailsToCook(String productId, String countryLocale);

    long getLastRecipeToCookForNotification(int accountId, String cookId);

    long getLastRecipeToCook(String applianceSaid, String cookId);

    long getLastRunningCycle(String applianceSaid, String cookId);

    long getStateCountry();

    List<PriceChanges> getRateInformation();

    long getTermAndCondition();

    long getCMS(String FileName);

    //Amazon Alexa

    long UpdateAmazonAuthData(String accessToken, String refreshToken, String tokenType, String userName,int expiresIn);

    /**
     * Slot calls mix keys: this update takes slotId, applianceId and slotType, while the slot
     * reads below take only an accountId.
     */
    long UpdateAmazonSlotDetailsinfo(int slotId, int applianceId, int slotType);

    long getAmazonSlotDetailsinfo(int accountId);

    long getAmazonRefreshToken(String grantType, String code, String clientId, String clientSecret);

    /**
     * Unlike the other account methods, this one takes the account id as a String, and it passes
     * regenerateToken and productDefinitionID as ints.
     */
    long cancelAndUnsubscribedAmazonSlotDetailsinfo(String  accountId,boolean isEnabled,int regenerateToken,int productDefinitionID);

    long getAmazonAccessToken(int accountId);

    long getAmazonAccessTokenForDeregister(int accountId);

    long getAmazonAllSlotInformation(int accountId);

    long updateGetStartedAutoReplenishmentForSlot(int applianceId,int refillPreference);

    long getAmazonSettingSlotInformation(int accountId);

    long deregisterApplianceFromAutoReplenishment(String applianceSaid);

    /**
     * isManual and enabled are passed as int, not boolean, so the signature does not restrict
     * their range.
     */
    long SendAmazonLoadInfo(String modelId,String macAddress,String loadInfo,int isManual,int enabled,String loadType);

    long setConsentOfUserForAmazonDrs(int accountId, String consent);

    long resendVerificationEmail(String emailId);

    long setAwayActionsEnabled(boolean awayActionsEnabled);

    long setHomeActionsEnabled(boolean homeActionsEnabled);

    /**
     * Touch-login credentials are cleared here and saved by saveTouchId with no arguments.
     * getTouchIdCredentials returns the same Credentials type as getCredentials.
     */
    void clearTouchIdCredentials();

    void saveTouchId();

    long get_Opt_Out_Screen(int accountId);

    long checkFirmwareUpdate(String applianceSaid);

    /**
     * Covers all services at once. stopGetAccountService and stopRealTimePowerService each stop a
     * single service.
     */
    void stopAllServices();

    long updateCustomerDeviceAccessToken(int customerId, int i, String refreshToken, String access_token, String token_type);



    long getAppliancesByLoc(int locId);

    long getnestPreferences();
    long multiNotificationsUpdate(int said,String notificationId);
    /**
     * Exposes read-only flags: the interface declares no setter for this flag or for
     * hasAlertedNestIntegration.
     */
    boolean userHasBeenAlertedOfSystemUpgrade();

    boolean hasAlertedNestIntegration();

    long userNotificationResponse(String said,UserNotificationResponse userNotificationResponse);

    long createFave(FavCreateRequest favCreateRequest);

    long loadApplianceFavList(String applianceSaid);

    long loadApplianceFavListVmax(String applianceSaid);

    long fetchNestStructure();

    Credentials getCredentials();

    long forgotPassword(String emailId);

    long requestClientTokenbeforeforgotPassword(String emailId, String deviceLocale);

    /**
     * login returns void, so a caller gets no result or status back from this call.
     */
    void login(String emailId,String password, boolean isLogout);

    List<Document> getProductManuals(int applianceId);

    /**
     * Takes the same int applianceId as getProductManuals, which returns List<Document>. The
     * supplies and energy-history loaders follow the same pattern.
     */
    long loadProductManuals(int applianceId);

    List<SupplyItemLiteral> getSupplies(int applianceId);

    long loadSupplies(int applianceId);

    List<EnergyHistory> getEnergyHistory(int applianceId);

    List<EnergyHistory> getDishwasherEnergyHistory(int applianceId);

    List<EnergyProvider> getEnergyProviders(String postalCode);

    long loadProgramUserToken(int accountId);

    Credentials getTouchIdCredentials();

    boolean isNestAuthenticated();

    /**
     * Two similarly named flags are declared separately: setTouchLoggedInCredentials pairs with
     * isTouchLoggedInCredentials, and setTouchLoggedInEnable with isTouchLoggedInEnable.
     * isStayLoggedInCredentials has no setter here.
     */
    void setTouchLoggedInCredentials(boolean touchLoggedInEnable);

    boolean isTouchLoggedInCredentials();

    boolean isStayLoggedInCredentials();

    void setTouchLoggedInEnable(boolean mIsTouchEnabled);

    boolean isTouchLoggedInEnable();

    Member getPrimaryMember();

    /**
     * Overloaded with the no-argument logout further down. logoutWCloud is a third, separately
     * named sign-out.
     */
    void logout(boolean b);

    void loginWithRefreshToken();

    /**
     * Overloads the earlier get_Opt_Out_Screen(int accountId), so callers choose whether to pass
     * an account id.
     */
    long get_Opt_Out_Screen();

    long postOptOutScreensGgs(boolean isGgsOptedOut);

    long getOptOutScreensGgs();

    void logoutWCloud();

    long getDeviceId(int applianceId);

    long getMobileDeviceId();

    long registerMobileDevice(String deviceToken);

    Document getPrivacyPolicy();

    Document getSmartStartGuide();

    Member getLanguage();

    Document getTermsAgreement();

    long setNotificationMethod(int accountId, NotificationMethod mNotificationMethod);

    long postOptOutScreens(boolean b_smartGridOptIn, OptOutScreenPayloadDTO optOutScreenPayloadDTO);

    long getOptedNotifications();

    long loadAccount(int accountId);

    long loadAccountSynchronous(int accountId);

    /**
     * Besides the data object and tag, this writer takes an int appliance id and a capabilityName
     * string.
     */
    long setApplianceEntity(int boschApplianceId, String capabilityName,
                            ApplianceDataObject applianceDataObject, Appliance.ApplianceRequestTag tag);

    long loadAllNotifications();

    long loadApplianceEntity(int applianceId, String civicApplianceId);

    long loadApplianceAttribute(int applianceId, String said, String entityName);

    /**
     * This overload takes the attribute as a said, an entity name and an Object value, so any
     * value type compiles. The next overload takes it packed in an ApplianceDataObject.
     */
    long setApplianceAttribute(int applianceId, String said, String entityName,
                               Object dataObjectValue, Appliance.ApplianceRequestTag tag);

    long setApplianceAttribute(int applianceId, ApplianceDataObject applianceDataObject, Appliance.ApplianceRequestTag tag);

    /**
     * Takes the same tag and entity name as setApplianceRelationalEntities, but carries a
     * CycleMyCreation plus a cookId instead of an ApplianceDataObject.
     */
    long setApplianceRelationalEntitiesScanToCook(int accountId,
                                                  CycleMyCreation cycleMyCreation,
                                                  Appliance.ApplianceRequestTag requestTag, String applianceEntity, String cookId);

    long setApplianceRelationalEntities(int accountId, ApplianceDataObject applianceDataObject,
                                        Appliance.ApplianceRequestTag requestTag, String applianceEntity);

    /*
        Localized Date Time
     */
    long sendLocalizedDateTime(LocalizeDateTimeEntity localizeDateTimeEntity);

    long getLocalizedDateTime(LDTListRequest ldtListRequest);

    /**
     * Commands carry an ApplianceCommandRequest and a tag. sendKeepWarm takes a plain RequestBody
     * and no tag.
     */
    long sendCommand(String applianceSaid, ApplianceCommandRequest applianceCommandRequest,
                     Appliance.ApplianceRequestTag requestTag);

    long sendKeepWarm(String applianceSaid, RequestBody requestBody);

    long getUserDetailsWCloud();

    /**
     * getAppliancesWcloud, getApplianceBySaidWCloud and getWCloudApplianceById return
     * AppliancesByLocModel, a different type from the Appliance values the other lookups return.
     */
    List<AppliancesByLocModel> getAppliancesWcloud();

    long getLocationWCloud();

    long createWCloudLocation(AddLocationModel addLocationModel);

    AppliancesByLocModel getApplianceBySaidWCloud(String applianceSaid);

    long sendMessageWcloud(CustomerExperienceCenterMessageRequestBody messageRequestBody);

    void logout();

    long createAccountWCloud(AccountWCloud accountWCloud);

    long requestMemberTokenWCloud(Credentials credentials);

    long loadDefaultLocation();

    long loadDefaultLocationOnOTAUpdate();

    long updateMember(Member member);

    long verifyMobilePhone(int accountId, String msisdn, String smscode);

    AppliancesByLocModel getWCloudApplianceById(int applianceId);

    long getGamificationBadges(String memberId);

    long requestAccessTokenFromRefereshToken(String refreshToken);

    void updateNestStructure(StructureObject structureObject);

    ApplianceManager getApplianceManager();

    /**
     * All three free-trial members return void, so none of them hands a result back to the caller.
     */
    void updateFreeTrialPaymentStatus(String memberId, FreeTrialTnCPaymentRequest freeTrialTnCPaymentRequest, boolean status);

    void updateFreeTrialTnCStatus(String memberId, FreeTrialTnCAcceptanceRequest response);

    void getFreeTrialTnCStatus(String memberId, String tncType, String tncVersion);

    long claimStatus(String said);

    /**
     * Register and unregister take the same single String argument.
     */
    long registerDeviceForPush(String registerDeviceFookoo);

    long unRegisterDeviceForPush(String registerDeviceFookoo);

    void getAppUpdateDetails(AppUpdateRequestBody appUpdateRequestBody);

    long setFanFresh(int applianceId, boolean isEnabled);

    long setWrinkleShield(int applianceId, String wrinkleShield);

    /**
     * The scan-to-cook variants of the terms and privacy loaders omit deviceLocale and keep only
     * the primaryMember flag.
     */
    long loadTermsAgreement(String deviceLocale, boolean primaryMember);

    long loadTermsAgreement_ScanToCook(boolean primaryMember);

    long loadPrivacyPolicy(String deviceLocale, boolean primaryMember);

    long loadPrivacyPolicyScanToCook(boolean primaryMember);

    long loadGeneralDocuments();

    long loadPrograms();

    long updateEnrollments(int accountId, ProgramEnrollment programEnrollment);

    long loadProgramEnrollments(int accountId);

    long cancelDemandResponse(String programId);

    long discontinueNationalGrid();

    long callWhatNew(String string);

    long loadServiceOrders(int accountId);

    /**
     * Overloads loadServiceOrders(int) with an extra Map<String, Object> of request parameters.
     * The value type is Object, so any values compile.
     */
    long loadServiceOrders(int accountId, Map<String, Object> requestParams);

    /**
     * Creating a thermostat rule needs only the thermostat id, updating and deleting need both
     * that id and the rule id, and listing takes a single entity id.
     */
    long createNestThermostatRules(int nestThermostatId, ThermostatRulesCopy thermostatRules);

    long updateNestThermostatRules(int nestThermostatId, int thermostatRuleId,
                                              ThermostatRulesCopy thermostatRules);

    long deleteThermostatRule(int nestThermostatId, int thermostatRuleId);

    long getAllNestThermostatRules(int nestEntityId);

    long loadEnergyHistory(int applianceId);

    long loadDishwasherEnergyHistory(int applianceId);

    long loadEnergyProviders(String postalCode);

    void getAllTimersOfAnAppliance(String applianceSaid);

    long cancelDelayStart(int applianceId);

    long authorizeNest(String code);

    long addAppliance(String applianceSaid);

    long addApplianceProvisioning(String applianceSaid);

    long deleteAppliance(int applianceId);

    long requestClientToken();

    long requestSmsVerificationCode(String phone);

    long loadSmartTips(int applianceId);

    long loadSmartEnergyRateInformation(LocationClass location);

    long deleteApplianceWCloud(String applianceSaid, int accountId);

    long getDeviceShadow(String applianceId);

    long registeredEmailCheck(String emailId);

    long acceptPrivacyPolicy(AcceptPrivacyModel acceptPrivacyModel);

    long acceptTermsAgreement(AcceptTermsConditionModel termsAgreementResponse);

    long updatePassword(UpdatePasswordRequest updatePasswordRequest);

    long getFileContentForSmartTip(String deviceLocale, String fileName);

    long getFileContentForWorryFreeTip(String deviceLocale,String fileName);

    long loadRealTimePower(int applianceId);

    /**
     * The stop call takes no appliance id, unlike startRealTimePowerService(int), so a caller
     * cannot name which appliance's service to stop.
     */
    void stopRealTimePowerService();

    void startRealTimePowerService(int applianceId);

    /**
     * Returns void like deleteTimer, and adds an isOnLastModel flag to the said and request body.
     */
    void createNewTimerOfAppliance(String applianceSaid, CreateNewTimerDataObjectBody createNewTimeDataObjectBody,
                                  boolean isOnLastModel);

    void deleteTimer(String applianceSaid,DeleteTimerRequestBody deleteTimerRequestBody);

    long disconnectNest();

    long getFileContentForAboutPage(String deviceLocale, String fileName);

    long getFileContentForLegalDisclaimer(String deviceLocale, String fileName);

    long getFileContentForImageData(String dishWasher);

    long getFileContentForStainGuide(String deviceLocale, String fileName);

    long getFirWareDiscription(String firWareVersion, String otaAwwValue);

    long updateLocation(LocationClass location);

    long getFileContent(String fileName);

    long getAllLiteral(String fileName);

    long sendCustomerExperienceCenterMessage(int accountId, CustomerExperienceCenterMessageRequestBody customerExperienceCenterMessageRequestBody);

    long setGGSApplianceData(int applianceId,GGSRequestBody ggsRequestBody);

    long getGGSApplianceData(int applianceId);


    long loadNotifications(int accountId);

    long sendFavorite(DownloadAndGoSendRequest downloadAndGoSendRequest, String applianceSaid);

    long sendFavorite(FavoriteSendRequest favoriteSendRequest, String applianceSaid);

    /**
     * The network name, password and security type are all passed as plain Strings.
     */
    long submit_network(String ssid, String Password, String Security);

    long setVacationAssist(int applianceId, boolean enabledDisabled);

    long setWashWhileAway(WashWhileAwayRequest washWhileAwayRequest);

    long setSabbathMode(int applianceId, boolean state);

    long setNestControlsOff(boolean bool);

    long setApplianceNestControls(int applianceId, List<UserNestPreferencesResponse> userNestPreferencesResponse);

    long getApplianceNestControls(int applianceId);

    long setControlLock(int applianceId, boolean state);

    void stopGetAccountService();

    long setWaterFilterStatusGood(int applianceId);

    long setAirFilterStatusGood(int applianceId);

    long setStaticGuard(int applianceId, boolean isEnabled);

    /**
     * Has the same parameter types as setControlLock and differs only in name.
     */
    long setControlLockBoolean(int applianceId, boolean parseBoolean);

    void UpdateNestStructureResponse(NestAuthResponse nestAuthResponse);

    /**
     * setFridgeTemps is overloaded by arity. This one takes three boxed Integers, so null is
     * accepted for any temperature. The later one takes two primitive ints and cannot receive
     * null. A call with three int temperatures resolves here through boxing.
     */
    long setFridgeTemps(int applianceId, Integer tempFridge, Integer tempFreezer, Integer tempZone);

    long setDispenserLight(int applianceId, int intensity);

    long deleteAccount();

    void getWeatherIcons(String iconUrl);

    long getApplianceModelNumbers();

    void getWPNoticeIdDetails();

    long loadApplianceDataObject(int applianceId);

    long setDelayStartMinutes(int accountId, int newValue);

    long getCodeChallenge(int accountId);

    long loadDefaultLocationForCycles();

    /**
     * Overloads the no-argument loadDefaultLocation. Related variants appear nearby:
     * loadDefaultLocationOnOTAUpdate, loadDefaultLocationForCycles, reloadDefaultLocation and
     * reloadDefaultLocationForNotification.
     */
    long loadDefaultLocation(boolean omitNotification);

    long reloadDefaultLocation();

    long reloadDefaultLocationForNotification();

    /**
     * linkAppliances has two overloads: this one identifies the appliance by int account id and a
     * nullable Integer id, and the next by two Strings. Both take a trailing boolean.
     */
    long linkAppliances(int acccountId, Integer remoteSmartgridApplianceId, boolean linkStatus);

    long linkAppliances(String masterSaid, String alexaGetAllAppliances, boolean isMeet);

    long loadApplianceDataModel(int acccountId);

    long loadApplianceAttributeGroup(int acccountId, String aid, String stateModel, Map<String, Object> accountSettingValues);

    long unlinkAppliances(String applianceToUnlinkSaid, boolean isStandaloneMicrowave);

    long updateAccountSettingMember(AccountWCloud accountWCloud);

    long renameAppliance(int accountId, String applianceName);

    long setRushHourRewardsEnabled(boolean isEnable);

    long setEcoBoost(int applianceId, boolean isEnable);

    long setMaxCool(int applianceId, boolean isEnable);

        /**
         * The _144 setters have exactly the same parameters as setMaxCool and setMaxIce. Callers
         * choose the variant by name alone.
         */
        long setMaxCool_144(int applianceId, boolean isEnable);

        long setMaxIce(int applianceId, boolean isEnable);

        long setMaxIce_144(int applianceId, boolean isEnable);

        long setFreezerBurn(int applianceId, boolean isEnable);

        long setFridgeTemps(int applianceId, int fridgeTemp, int freezerTemp);

        long setCoolingOn(int applianceId, boolean isEnable);

        /**
         * The order-schedule setter is keyed by applianceId, while the put and update calls below
         * are keyed by accountId plus a String itemId. The put passes its value as a double.
         */
        long setOrderScheduleInformation(int applianceId, String itemDescription);

        long putCurrentValueToOrderSchedule(int accountId, String itemId, double itemValue);

        long updateOrderScheduleInformation(int accountId, String itemId, String itemDescription);

    long getAmazonCustomerDeviceAccessToken(String mAccessToken, int accountId);

    long putLoadMassInformation(int massId, String smartObjectId, String massName, String massType, String measuringUnitId);

    long loadApplianceTranslations(int accountId);

    long setClockSync(int applianceId, boolean enableCheckBox);

    long setMHCClockSync(int applianceId, boolean enableCheckBox);

    /**
     * Returns a long, so the websocket URL itself is not the return value of this call.
     */
    long getWebsocketUrl();

    long setQuietMode(int applianceId, boolean isEnabled);

    /**
     * The appliance is identified by both an int id and a said string, alongside the
     * ApplianceDataObject to apply.
     */
    long updateOTAAppliances(int applianceId, String said, ApplianceDataObject applianceDataObject);
}
