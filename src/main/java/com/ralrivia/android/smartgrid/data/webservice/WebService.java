/*
 * Declares the contract through which the app reaches its remote services for accounts, locations,
 * appliances, cycles, favorites, timers, rules, documents, notifications and integrations. Every
 * method returns void: results and errors come back through the listener objects the caller passes
 * in, never through a return value. Most methods pair a typed success listener with a
 * SmartErrorListener, while some use a dedicated failure or error listener instead, and a few have
 * no error listener at all. Several methods take a boolean choosing synchronous or asynchronous
 * dispatch, and the two constants give those values readable names.
 */
package com.ralrivia.android.smartgrid.data.webservice;

import com.ralrivia.android.smartgrid.controller.detail.feedback.model.FeedbackModel;
import com.ralrivia.android.smartgrid.data.model.AcceptPrivacyModel;
import com.ralrivia.android.smartgrid.data.model.AcceptTermsConditionModel;
import com.ralrivia.android.smartgrid.data.model.AddLocationModel;
import com.ralrivia.android.smartgrid.data.model.AppUpdateRequestBody;
import com.ralrivia.android.smartgrid.data.model.DownloadAndGoSendRequest;
import com.ralrivia.android.smartgrid.data.model.FavoriteSendRequest;
import com.ralrivia.android.smartgrid.data.model.FavoriteSendRequestJanus;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.ProgramEnrollment;
import com.ralrivia.android.smartgrid.data.model.WashWhileAwayRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.CycleMyCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.CycleMyCreationScanToCook;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.LocalizeDateTimeEntity;
import com.ralrivia.android.smartgrid.data.model.appliance.NestPreferencesSuccessListner;
import com.ralrivia.android.smartgrid.data.model.cook.OptOutScreenPayloadDTO;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.UpdatePasswordRequest;
import com.ralrivia.android.smartgrid.data.webservice.listener.AccountMemberUpdateSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.AddApplianceFailureListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.AddApplianceSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.AmazonAuthForDeregisterSucessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.AppUpdateSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ApplianceDDMSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ApplianceModelFailureListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ApplianceModelSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ApplianceStatusNotificationSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.AuthorizeNestSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.CancelDemandResponseSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.CheckFirmwareUpdateSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ClaimStatusFailureListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ClaimStatusSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ConnectedSubscrptionErrorListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.CooktopTimeSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.CreateAccountSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.CreateApplianceRulesetResultSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.CreateLocationSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.CreateNestThermostatRulesSuccessListner;
import com.ralrivia.android.smartgrid.data.webservice.listener.DeleteAccountSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.DeleteApplianceRulesetResultSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.DeleteApplianceSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.DeleteFavSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.DeleteScan2CookFavoriteSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.DeleteThermostatRuleSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.DeleteTimerSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.DisconnectAmazonAutoReplenishSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.DisconnectNestSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.DiscontinueNationalGridFailureListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.DiscontinueNationalGridSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.DownloadGoFavSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.FeedbackSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.FileContentSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.FirmwareDiscriptionSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GamificationSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetAllTimerOfApplSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetAmazonAuthDataSucessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetAmazonCodeChallengeSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetAmazonDeviceAccessTokenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetAmazonDrsInfoSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetAmazonRefreshTokenSucessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetAmazonSettingSlotDataSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetAmazonSlotDataSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetApplianceDataModelSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetApplianceDataObjectSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetApplianceNestControlsSuccessListner;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetApplianceRulesetsSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetApplianceTranslationsSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetAppliancesByLocSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetCMSSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetCycleStepSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetCycleSummarySuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetDefaultLocationSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetDefaultLocationSuccessListenerForCycles;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetDeviceShadowErrorListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetDeviceShadowSuccessListner;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetDishwasherEnergyHistorySccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetEnergyHistorySuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetFavListSuccessListner;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetGeneralDocumentsSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetGlobalGovernceApplianceSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetLastRecipeSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetLastRecipeSuccessListenerForNotification;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetLastRunningCycleSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetLocalizedDateTimeInfoListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetLocationSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetMemberSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetMobileDeviceIdSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetModelIdSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetNestStructureSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetNestThermostatRulesSuccessListner;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetNewTimerSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetNotificationsSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetOptOutScreenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetPrivacyPolicyScanTOCookSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetPrivacyPolicySuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetProductDetailsToCookSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetProgramEnrollmentsSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetProgramUserTokenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetProgramsSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetRealTimePowerSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetRecipeSourceSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetSmartEnergySuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetSmartTipSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetSmartTipsSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetStepsStainTypeSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetSuppliesSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetTermsAgreementScanToConnectSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetTermsAgreementSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetTermsAndConditionSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetTnCFreeTrialSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetTotalWattsHistorySuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetUserDetailsErrorListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetUserDetailsSuccessListner;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetWebsocketUrlListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetWorryFreeTipsListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.KeepWarmSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.LDTListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.LinkUnlinkResponseListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.LoadApplianceRulesetResultsSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.LoadApplianceSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.LoadEnergyProvidersSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.LoadHistoryListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.LoadProductManualsSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.LoadServiceOrdersSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.LocationUpdateSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.LogoutSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.MemberUpdateSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.NestControlsUpdateSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.OptedNotificationsSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.PostOptOutGgsScreenListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.PostOptOutScreenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ProgramEnrollmentUpdateSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.PutNotificationMethodSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.RegisterEmailSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.RegisterMobileDeviceSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.RequestMemberTokenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.RequestSmsVerificationCodeSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ResendVerEmailWCloudSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ResetAffreshStatusSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ResetPasswordSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SaveDishWasherCycleSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SaveFavSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SendAmazonLoadInfoSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SendCommandSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SendCustomerExperienceCenterMessageSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SetApplianceDataObjectSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SetApplianceNestControlsSuccessListner;
import com.ralrivia.android.smartgrid.data.webservice.listener.SetControlLockSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SetFridgeTempsSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SetGlobalGovernceApplianceSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SetPrivacyPolicySuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SetTermsAgreementSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SetVacationAssistSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SmartErrorListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SmartSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.StateCountrySuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SubmitNetworkFailureListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SubmitNetworkResponseSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.UnRegisterMobileDeviceSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.UpdateAmazonAuthDataSucessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.UpdateAmazonSetStartedTappedSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.UpdateAmazonSlotDetailsSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.UpdateApplianceMasterSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.UpdateApplianceRulesetResultSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.UpdateCustomerDeviceAccessTokenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.UpdateLoadMassSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.UpdateOTAApplianceSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.UpdatePasswordSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.UpdateSlotDateSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.UpdateUserConsentSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.UserNotificationUpdateSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.VerifyMobilePhoneSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.WPNoticeIdDetailsSuccessListenser;
import com.ralrivia.android.smartgrid.data.webservice.listener.WeatherSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.WhatNewSuccessResponseListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.YummlyCancelRecipeSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.YummlyGetCollaborationStatusSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.YummlyLinkAccountSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.YummlyRequestMemberTokenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.YummlyUnlinkAccountSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.request.FreeTrialTnCAcceptanceRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.FreeTrialTnCPaymentRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.body.CreateNewTimerDataObjectBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.CustomerExperienceCenterMessageRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.GGSRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.HistoryRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.NestControlsBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.UpdateAmazonLoadDetails;
import com.ralrivia.android.smartgrid.data.webservice.request.body.UpdateApplianceMasterBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.UpdateCustomerDeviceAccessTokenBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.UserNotificationResponse;
import com.ralrivia.android.smartgrid.data.webservice.request.model.AccountWCloud;
import com.ralrivia.android.smartgrid.data.webservice.request.model.DeviceDataModelRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.model.RulesetResult;
import com.ralrivia.android.smartgrid.data.webservice.response.OAuthResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.ThermostatRulesCopy;
import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.LDTListRequest;

import java.util.List;
import java.util.Map;

/**
 * Callers code against this type, so an implementation must supply every method listed here. The
 * only state it declares is the two boolean constants. Several names are overloaded
 * (get_Opt_Out_Screen, setTermsAgreement, sendFavorite), so Java picks the variant at compile time
 * from the static types of the arguments.
 */
public interface WebService {

    /**
     * Interface fields are implicitly public, static and final, so this is a compile-time
     * constant. Pass it where a method takes isSynchronous, isSync or isAsync instead of a bare
     * true; for example addAppliance(memberId, modelId, ok, fail, SYNCHRONOUS_CALL) passes true as
     * its last argument.
     */
    boolean SYNCHRONOUS_CALL = true;
    /**
     * The exact opposite of SYNCHRONOUS_CALL, so !SYNCHRONOUS_CALL == ASYNCHRONOUS_CALL. Because
     * the flags are plain booleans, a literal false has the same effect as this constant, and the
     * compiler cannot catch a swapped value.
     */
    boolean ASYNCHRONOUS_CALL = false;

    /**
     * Takes only the link id as a String. It reports to a LinkUnlinkResponseListener, the same
     * listener type that linkAppliance uses, so one listener object can handle both directions if
     * it tells the two replies apart.
     */
    void unlinkAppliance(final String linkId, final LinkUnlinkResponseListener linkUnlinkResponseListener,
                         final SmartErrorListener errorListener);

    /**
     * Both the access token and the member id are Strings, and no appliance id is passed. Since
     * the two String arguments sit side by side, swapping them still compiles, so keep the order
     * token, then member id.
     */
    void linkAppliance(final String accessToken, final String memberId,
                       final LinkUnlinkResponseListener linkUnlinkResponseListener,
                       final SmartErrorListener errorListener);

    /**
     * Register mobile device for push.
     *
     * @param registrationId         : Notification registration token.
     * @param registeredMobileDevice : Registered mobile device
     * @param listener               : Instance of the RegisterMobileDeviceSuccessListener.
     * @param errorListener          : Instance of the SmartErrorListener
     */
    void registerMobileDevice(String registrationId, String registeredMobileDevice,
                              RegisterMobileDeviceSuccessListener listener,
                              SmartErrorListener errorListener);

    /**
     * Add Appliances with Model id.
     *
     * @param memberId              : Member Id
     * @param appliance             : Model id of the appliance
     * @param addApplianceListener: Instance of the AddApplianceListener interface.
     * @param failureListener       : Instance of the AddApplianceFailureListener interface.
     * @param isSynchronous         : Boolean to indicate whether the call is Synchronous or Asynchronous.
     */
    void addAppliance(final String memberId,
                      final int appliance,
                      final AddApplianceSuccessListener addApplianceListener,
                      final AddApplianceFailureListener failureListener,
                      final boolean isSynchronous);

    /**
     * GetUserDetails  : method for getting user's data.
     *
     * @param listener      instance of listener.
     * @param errorListener instance of error listener.
     * @param isSynchronous         : Boolean to indicate whether the call is Synchronous or Asynchronous.
     */

    void getUserDetailsWCloud(
            final GetUserDetailsSuccessListner listener,
            final GetUserDetailsErrorListener errorListener,
            final boolean isSynchronous);
    /**
     * UpdateAccountMember  : method for patching user's data.
     *
     * @param account       instance of account.
     * @param listener      instance of listener.
     * @param errorListener instance of error listener.
     */

    void updateAccountMember(final AccountWCloud account,
                             final AccountMemberUpdateSuccessListener listener, final SmartErrorListener errorListener);

    /**
     * Get the member details
     *
     * @param listener          : GetMemberSuccessListener instance.
     * @param smartErrorListener : instance of SmartErrorListener.
     */
    void getMember(final GetMemberSuccessListener listener,
                   final SmartErrorListener smartErrorListener);

    /**
     * Get the states and countries
     *
     * @param listener          : StateCountrySuccessListener instance.
     * @param smartErrorListener : instance of SmartErrorListener.
     */
    void getStateCountry(final StateCountrySuccessListener listener,
                         final SmartErrorListener smartErrorListener);

    /**
     * Get the location with the given id
     *
     * @param locationId         : Location Id
     * @param listener          : GetLocationSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void getLocationWcloud(final int locationId, final GetLocationSuccessListener listener,
                           final SmartErrorListener smartErrorListener);

    /**
     * UpdateMember  : method for updating user's data.
     *
     * @param member        instance of Member.
     * @param listener      instance of listener.
     * @param errorListener instance of error listener.
     */
    void updateMember(final Member member, final MemberUpdateSuccessListener listener,
                      final SmartErrorListener errorListener);

     /**
     * delete Account Method By Passing Member class object to verify password
     *
     * @param member             : Member instance.
     * @param listener          : DeleteAccountSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void deleteAccount(final Member member,
                       final DeleteAccountSuccessListener listener,
                       final SmartErrorListener smartErrorListener);

    /**
     * @param path               : Absolute path/filename of the Manual to be downloaded.
     * @param listener           : FileContentSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void getContentFile(final String path,
                        final FileContentSuccessListener listener,
                        final SmartErrorListener smartErrorListener);

    /**
     * Same path parameter as getContentFile, but the content goes to a
     * GetSmartTipsSuccessListener. That type differs by one letter from the
     * GetSmartTipSuccessListener used by getSmartTips, so check which one a caller implements.
     */
    void getContentFileForSmartTip(final String path,
                        final GetSmartTipsSuccessListener listener,
                        final SmartErrorListener smartErrorListener);

    /**
     * A third path-based content fetch. It differs from the others only in its success type,
     * GetStepsStainTypeSuccessListener, so the variant is chosen by the listener the caller holds.
     */
    void getContentFileForStainGuide(final String path,
                                   final GetStepsStainTypeSuccessListener listener,
                                   final SmartErrorListener smartErrorListener);


    /**
     * Also fetches content by path. Its success callback type, GetWorryFreeTipsListener, lacks the
     * usual "Success" suffix, but it still sits in the success position ahead of the
     * SmartErrorListener.
     */
    void getContentFileForWorryFreeTip(final String path,
                                   final GetWorryFreeTipsListener listener,
                                   final SmartErrorListener smartErrorListener);


    /**
     * Remove the users registered token
     *
     * @param mobileDeviceId     : Mobile device Id
     * @param filePath           : Notification file path
     * @param listener           : UnRegisterMobileDeviceSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void unRegisterDeviceForPush(final String mobileDeviceId,
                                 final String filePath,
                                 final UnRegisterMobileDeviceSuccessListener listener,
                                 final SmartErrorListener smartErrorListener);


    /**
     * Download the terms and conditions
     *
     * @param listener           : GetTermsAndConditionSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void getTermsCondition(final GetTermsAndConditionSuccessListener listener,
                           final SmartErrorListener smartErrorListener);

    /**
     * Fetch the list of appliance
     *
     * @param memberId           : Member Id
     * @param listener           : GetAppliancesByLocSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */

    void getAppliancesByLoc(final int memberId,
                            final GetAppliancesByLocSuccessListener listener,
                            final SmartErrorListener smartErrorListener);
    /**
     * Fill the Essentials Screen
     *
     * @param applianceId        : Appliance Id
     * @param listener           : GetSuppliesSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void getSupplies(final int applianceId,
                     final GetSuppliesSuccessListener listener,
                     final SmartErrorListener smartErrorListener);

    /**
     * Get the general documents
     *
     * @param listener           : GetGeneralDocumentsSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void getGeneralDocuments(final GetGeneralDocumentsSuccessListener listener,
                             final SmartErrorListener smartErrorListener);

    /**
     * Resequesting to get the token after expiry
     *
     * @param refreshToken       : Refreshed Token
     * @param listener           : Instance of RequestMemberTokenSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void requestAccessTokenFromRefereshToken(final String refreshToken,
                                             final RequestMemberTokenSuccessListener listener,
                                             final SmartErrorListener smartErrorListener);


    /**
     * Device shadow for Mobile Device ID
     *
     * @param listener           : GetMobileDeviceIdSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void getMobileDeviceIdCall(final GetMobileDeviceIdSuccessListener listener,
                               final SmartErrorListener smartErrorListener);

    /**
     * Email check for verification
     *
     * @param email              : Registered email id
     * @param listener           : RegisterEmailSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    public void registeredEmailCheck(String email,
                                     RegisterEmailSuccessListener listener,
                                     SmartErrorListener smartErrorListener);



    /**
     * Fetch nest structure
     *
     * @param applianceId        : Appliance whose Nest structure has to get
     * @param listener           : GetNestStructureSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void fetchNestStructure(final int applianceId,
                            final GetNestStructureSuccessListener listener,
                            final SmartErrorListener smartErrorListener);

    /**
     * Fire the authorize nest setting
     *
     * @param ApplianceID        : Appliance ID
     * @param code               : Code received after integration with Nest
     * @param listener           : AuthorizeNestSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void authorizeNest(final int ApplianceID, final String code,
                       final AuthorizeNestSuccessListener listener, final SmartErrorListener smartErrorListener);

    /**
     * Fire the Discontinue national grid savings service
     *
     * @param memberId : member ID
     * @param listener : DiscontinueNationalGridSuccessListener
     */
    void discontinueNationGrid(final int memberId,
                               final DiscontinueNationalGridSuccessListener listener,
                               final DiscontinueNationalGridFailureListener failureListener);

    /**
     * Disconnect Nest from an appliance
     *
     * @param applianceId        : Appliance Id which has to get disconnected from Nest
     * @param listener           : DisconnectNestListener
     * @param smartErrorListener : Instance of SmartErrorListener
     *
     */
    void disconnectNest(final int applianceId,
                        final DisconnectNestSuccessListener listener,
                        final SmartErrorListener smartErrorListener);

    /**
     * Fire the device to get appliance info from cloud.
     *
     * @param applianceId
     * @param listener
     * @param smartErrorListener
     */
    void getAppliance(int applianceId, LoadApplianceSuccessListener listener, SmartErrorListener smartErrorListener);

    /**
     * Gets the cloud id for applaince with passed model number.
     *
     * @param modelNumber                   : model number, for whom cloud id to find.
     * @param applianceModelSuccessListener : Instance of the ApplianceModelSuccessListener interface.
     * @param failureListener               : Instance of the ApplianceModelFailureListener interface.
     * @param isSynchronous                 : Boolean to indicate whether the call is Synchronous or Asynchronous.
     */
    void getApplianceModelNumber(final int modelNumber,
                                 final ApplianceModelSuccessListener applianceModelSuccessListener,
                                 final ApplianceModelFailureListener failureListener,
                                 final boolean isSynchronous);

    /**
     * Reset the Affresh status of a refrigerator.
     *
     * @param applianceId  Appliance Id of the refrigerator
     * @param listener     instance of ResetAffreshStatusSuccessListener
     */
    void resetAffreshStatus(int applianceId, ResetAffreshStatusSuccessListener listener,
                            SmartErrorListener errorListener);



    /**
     * Fill the Get Summary Screen in scan to connect
     *
     * @param deviceId           : Non Void Device ID of Appliance
     * @param listener           : GetCycleSummarySuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void getCycleSummary_144(final int deviceId,
                             final GetCycleSummarySuccessListener listener,
                             final SmartErrorListener smartErrorListener);
    /**
     * Fill the Get Summary Screen in scan to connect
     *
     * @param deviceId           : Non Void Device ID of Appliance
     * @param listener           : GetCycleSummarySuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void getCycleSummary(final int deviceId,
                             final GetCycleSummarySuccessListener listener,
                             final SmartErrorListener smartErrorListener);


    /**
     * Fill the steps in scan to cook
     *
     * @param deviceId           : Non Void Device ID of Appliance
     * @param recipeId           : Recipe Id
     * @param listener           : GetCycleStepSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */

    void getCycleStep(final int deviceId, final String recipeId,
                      final GetCycleStepSuccessListener listener,
                      final SmartErrorListener smartErrorListener);


    /** Get a favorite cycle of an appliance by its id
     * @param applianceId
     * @param recipeId
     * @param listener
     * @param smartErrorListener
     */
    void getFavCycleById(final String applianceId, final String recipeId,
                         final GetFavListSuccessListner listener,
                         final SmartErrorListener smartErrorListener);

    /**
     * Same argument shape as getFavCycleById, two String ids followed by the listeners, but the
     * result goes to a GetLastRunningCycleSuccessListener. Both ids are Strings, so passing them
     * in the wrong order still compiles.
     */
    void getLastCycle(final String applianceId, final String recipeId,
                      final GetLastRunningCycleSuccessListener listener,
                      final SmartErrorListener smartErrorListener);

    /**
     * Fill the opted level screen
     *
     * @param listener           : GetOptOutScreenSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void get_Opt_Out_Screen(final GetOptOutScreenSuccessListener listener,
                            final SmartErrorListener smartErrorListener);

    /**
     * Fill the opted level screen
     *
     * @param deviceId           : Non Void Device ID of Appliance
     * @param listener           : GetOptOutScreenSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void get_Opt_Out_Screen(final int deviceId,
                            final GetOptOutScreenSuccessListener listener,
                            final SmartErrorListener smartErrorListener);


    /**
     * @param getWebsocketUrlListener instance of listener.
     * @param errorListener           instance of error listener.
     */

    void getWebsocketUrl(final GetWebsocketUrlListener getWebsocketUrlListener,
                         final SmartErrorListener errorListener);

    /** Delete a favorite cycle of an appliance
     * @param applianceId
     * @param favId
     * @param listener
     * @param errorListener
     */
    void deleteFavCycle(String applianceId, String favId, DeleteFavSuccessListener listener, SmartErrorListener errorListener);

    /**
     * Method to get SmartTips
     *
     * @param deviceId           : Required DeviceId for while retrieving a
     *                           particular family of appliance data from cloud.
     * @param getSmartTipSuccessListener        : listener for success response.
     * @param getSmartTipErrorListener          : listener for error response handling.
     */
    void getSmartTips(final int deviceId, final GetSmartTipSuccessListener getSmartTipSuccessListener,
                      final SmartErrorListener getSmartTipErrorListener);


    /**
     * Get the last cycle recipe id for an appliance
     *
     * @param deviceId           : Device ID for the Appliance
     * @param recipeID           : Recipe ID to find the recipe source
     * @param listener           : GetLastRecipeSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void getLastRecipe(final String deviceId,
                       final String recipeID,
                       final GetLastRecipeSuccessListener listener,
                       final SmartErrorListener smartErrorListener);

    /**
     * Unlike getLastRecipe, the device id here is an int while the recipe id stays a String. The
     * separate listener type lets notification handling get its result apart from the screen flow
     * that uses getLastRecipe.
     */
    void getLastRecipeForNotification(final int deviceId,
                                      final String recipeID,
                                      final GetLastRecipeSuccessListenerForNotification listener,
                                      final SmartErrorListener smartErrorListener);

    /**
     * Takes two recipe identifiers, a local recipeID and a cloudRecipeID, both Strings. Because
     * they share a type, their order is the only thing that tells them apart at the call site.
     */
    void getRecipeSource(final String recipeID, final String cloudRecipeID,
                         final GetRecipeSourceSuccessListener listener,
                         final SmartErrorListener smartErrorListener);



    /**
     * Fire the check for firmware update service
     *
     * @param dsn                : Device ID for the Appliance
     * @param listener           : CheckFirmwareUpdateSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void checkFirmwareUpdate(final String dsn, final CheckFirmwareUpdateSuccessListener listener,
                             final SmartErrorListener smartErrorListener);

    /**
     * Fire the benefits of firmware update service
     *
     * @param dsn                : Device ID for the Appliance
     * @param version            : Firmware version
     * @param listener           : FirmwareDiscriptionSuccessListener
     * @param smartErrorListener : Instance of SmartErrorListener
     */
    void firmwareDiscription(final String dsn, final String version, final FirmwareDiscriptionSuccessListener listener,
                             final SmartErrorListener smartErrorListener);

    /**
     * Get Default Location
     *
     * @param getDefaultLocationSuccessListener GetDefaultLocationSuccessListener instance for success cases
     * @param getDefaultLocationErrorListener   SmartErrorListener instance for failure cases
     * @param isSynchronous                     Boolean to indicate whether the call is Synchronous or Asynchronous
     */
    void getDefaultLocation(final GetDefaultLocationSuccessListener getDefaultLocationSuccessListener,
                            SmartErrorListener getDefaultLocationErrorListener, boolean isSynchronous);
    /**
     * Get Default Location for Cycles
     *
     * @param getDefaultLocationSuccessListener GetDefaultLocationSuccessListenerForCycles instance for success cases
     * @param getDefaultLocationErrorListener   SmartErrorListener instance for failure cases
     * @param isSynchronous                     Boolean to indicate whether the call is Synchronous or Asynchronous
     */
    void getDefaultLocationForCycles(final GetDefaultLocationSuccessListenerForCycles getDefaultLocationSuccessListener,
                            SmartErrorListener getDefaultLocationErrorListener, boolean isSynchronous);

    /**
     * A third default-location lookup beside getDefaultLocation and getDefaultLocationForCycles.
     * It shares their error listener and sync flag, but hands its result to an
     * ApplianceStatusNotificationSuccessListener.
     */
    void reloadDefaultLocationForNotification(final ApplianceStatusNotificationSuccessListener getDefaultLocationSuccessListener,
                                                                        SmartErrorListener getDefaultLocationErrorListener, boolean isSynchronous);

    /**
     * The member id is a String here. discontinueNationGrid, getProgramUserToken and
     * verifyMobilePhone take it as an int, so callers may need to convert between the two forms,
     * e.g. 42 versus "42".
     */
    void getGamificationBadges(final String memberId, final GamificationSuccessListener gamificationSuccessListener,
                               final SmartErrorListener smartErrorListener);

    /**
     * Reads the opt-out state using the same PostOptOutGgsScreenListener type that postOptOutGgs
     * writes through. A listener shared by both calls receives both kinds of reply.
     */
    void get_Opt_Out_Ggs(final PostOptOutGgsScreenListener optOutGgsScreenListener, final SmartErrorListener smartErrorListener);

    /**
     * The only payload is the isEvEnabled boolean. Compare postOptOutScreen, which takes the same
     * flag plus an OptOutScreenPayloadDTO.
     */
    void postOptOutGgs(final boolean isEvEnabled, final PostOptOutGgsScreenListener optOutGgsScreenListener, final SmartErrorListener smartErrorListener);

    /**
     * One of two setTermsAgreement overloads. This one takes the agreement time as a String and
     * reports to a raw SmartSuccessListener. The other takes an AcceptTermsConditionModel with a
     * SetTermsAgreementSuccessListener, and the static type of the first argument decides which
     * one runs.
     */
    void setTermsAgreement(final String agreedTime, final SmartSuccessListener smartSuccessListener, final SmartErrorListener smartErrorListener);

    /**
     * Reports through the same RegisterMobileDeviceSuccessListener type as registerMobileDevice,
     * but is addressed by member id and registration id. Both are Strings, so their order matters
     * at the call site.
     */
    void registerDeviceForPush(final String memberId, final String regId, final RegisterMobileDeviceSuccessListener deviceTokenListener, final SmartErrorListener errorListener);

    /**
     * The only method with no parameters and no listener, so it reports nothing back. Callers get
     * no signal of what, if anything, was cleared.
     */
    void clearRequestQueue();


    /**
     * The request body is an UpdatePasswordRequest, so the password data travels inside that
     * object rather than as separate String arguments.
     */
    void  updatePassword(final UpdatePasswordRequest requestBody, final UpdatePasswordSuccessListener updatePwdListener, final SmartErrorListener errorListener);

    /**
     * Delete Appliance
     *
     * @param applianceId
     * @param listener
     * @param errorListener
     */
    void deleteAppliance(final int applianceId, final DeleteApplianceSuccessListener listener,
                         final SmartErrorListener errorListener);

    /**
     * Get the device id of an appliance
     *
     * @param listener
     * @param errorListener
     * @param applianceId
     */
    void getDeviceId(final GetModelIdSuccessListener listener, SmartErrorListener errorListener, int applianceId);

    /**
     * The parameter named accountWCloud is typed AddLocationModel, not AccountWCloud, so pass the
     * location model here. The created location is reported to a CreateLocationSuccessListener.
     */
    void createWCloudLocation(final AddLocationModel accountWCloud, CreateLocationSuccessListener createLocationSuccessListener, SmartErrorListener smartErrorListener);

    /**
     * The request kind is a type nested inside GetNotificationsSuccessListener. It is therefore
     * always referred to through that listener's name, which keeps the kind of request next to the
     * callback that receives it.
     */
    void getNotifications(int applianceId, GetNotificationsSuccessListener.NotificationsRequestType requestType, final GetNotificationsSuccessListener listener, SmartErrorListener errorListener);

    /**
     * The target is passed in as a full URL String rather than built from ids, so the caller
     * supplies the endpoint along with the UserNotificationResponse body.
     */
    void userNotificationResponse(String notificationResponseUrl, UserNotificationResponse response, UserNotificationUpdateSuccessListener userNotificationResponseListener, SmartErrorListener errorListener);

    /**
     * Takes an explicit client id next to the credentials. The sync flag comes last here, after
     * both listeners, while getUserDetailsWCloud and addAppliance also end with it; keep to this
     * order when adding overloads.
     */
    void requestMemberToken(String email, String password,final String clientId, RequestMemberTokenSuccessListener listener, SmartErrorListener errorListener, boolean isSynchronous);
    /**
     * Same credentials and flag as requestMemberToken, without a client id. It shares
     * RequestMemberTokenSuccessListener with requestMemberToken and
     * requestAccessTokenFromRefereshToken, so one handler can receive tokens from any of the
     * three.
     */
    void requestMemberTokenWCloud(String email, String password,RequestMemberTokenSuccessListener listener, SmartErrorListener errorListener, boolean isSynchronous);
    /**
     * The one method here that parameterises SmartSuccessListener with a type argument,
     * OAuthResponse, so the compiler checks the success payload type. It takes no credentials,
     * only the two listeners.
     */
    void requestClientToken(SmartSuccessListener<OAuthResponse> listener, SmartErrorListener errorListener);
    /**
     * Uses the same AccountWCloud type that updateAccountMember sends. Creating and patching an
     * account therefore share one data shape.
     */
    void createAccountWcloud(AccountWCloud accountWCloud,CreateAccountSuccessListener createAccountSuccessListener,SmartErrorListener smartErrorListener);
    /**
     * Needs no arguments beyond its listeners. Whatever identifies the session is not passed
     * through this signature.
     */
    void logoutWCloud(LogoutSuccessListener logoutSuccessListener,SmartErrorListener smartErrorListener);
    /**
     * Takes the appliance id as a String, whereas deleteAppliance takes an int. Both report to
     * DeleteApplianceSuccessListener, so either deletion path can share one success handler.
     */
    void  deleteApplianceWCloud(String applianceId,DeleteApplianceSuccessListener deleteApplianceSuccessListener,SmartErrorListener smartErrorListener);

    /**
     * Takes only the email String. The result goes to ResendVerEmailWCloudSuccessListener, which
     * is distinct from the listener used by registeredEmailCheck.
     */
    void resendEmailVerification(String email, ResendVerEmailWCloudSuccessListener emailVerificationListener, SmartErrorListener errorListener);

    /**
     * LocationClass is also the request body for getSmartEnergyRateInformation, so the same
     * location object can feed both calls.
     */
    void updateLocation(final LocationClass location, LocationUpdateSuccessListener locationUpdateSuccessListener, SmartErrorListener errorListener);
    /**
     * The reminder payload is a ready-made String. The caller builds the body text before the
     * call, since no typed body object is accepted.
     */
    void createReminder(String remindMeBody, CooktopTimeSuccessListener CooktopTimeSuccessListener, SmartErrorListener errorListener);


    /**
     * Reports to its own GetApplianceDataModelSuccessListener. The entity and attribute getters
     * below share GetApplianceDataObjectSuccessListener instead.
     */
    void getApplianceDataModel(final int applianceId, final GetApplianceDataModelSuccessListener listener,
                               final SmartErrorListener smartErrorListener);

    /**
     * Narrows the read to one attribute group inside one entity. The params map can carry mixed
     * value types because its values are Object; how keys are applied is not fixed by this
     * signature.
     */
    void getApplianceAttributeGroup(final int applianceId, final String entityName, final String groupName,
                               final Map<String, Object> params, final GetApplianceDataObjectSuccessListener listener,
                               final SmartErrorListener smartErrorListener);

    /**
     * Reads a whole entity by name. It sits between getApplianceEntities, which has no entity
     * name, and getApplianceAttributeGroup, which adds a group name and extra params.
     */
    void getApplianceEntity(final int applianceId, final String entityName,
                            final GetApplianceDataObjectSuccessListener listener,
                            final SmartErrorListener smartErrorListener);

    /**
     * The narrowest read: one attribute of one entity. All four appliance getters report to
     * GetApplianceDataObjectSuccessListener, so a single listener can handle any level of detail.
     */
    void getApplianceAttribute(final int applianceId, final String entityName, final String attribute,
                               final GetApplianceDataObjectSuccessListener listener, final SmartErrorListener smartErrorListener);

    /**
     * The broadest read, addressed only by appliance id. It uses the same listener type as the
     * narrower getters.
     */
    void getApplianceEntities(final int applianceId, final GetApplianceDataObjectSuccessListener listener,
                              final SmartErrorListener smartErrorListener);

    /**
     * Writes an ApplianceDataObject to one named entity. It reports through
     * SetApplianceDataObjectSuccessListener, which every appliance setter in this group shares.
     */
    void setApplianceEntity(final int applianceId, final String entity,
                            final ApplianceDataObject dataObject, final SetApplianceDataObjectSuccessListener listener,
                            final SmartErrorListener smartErrorListener);

    /**
     * Names both the entity and the attribute, so the dataObject supplies only the value side of a
     * single-attribute write.
     */
    void setApplianceAttribute(final int applianceId,
                               final String entity,
                               final String attribute,
                               final ApplianceDataObject dataObject,
                               final SetApplianceDataObjectSuccessListener listener,
                               final SmartErrorListener smartErrorListener);

    /**
     * Takes no entity or attribute name. Everything that identifies the target, apart from the
     * appliance id, must travel inside dataObject.
     */
    void setApplianceAttributes(final int applianceId,
                                final ApplianceDataObject dataObject,
                                final SetApplianceDataObjectSuccessListener listener,
                                final SmartErrorListener smartErrorListener);

    /**
     * Like setApplianceAttributes, the only targeting argument is the appliance id, so dataObject
     * has to carry the entities to write.
     */
    void setApplianceEntities(final int applianceId,
                              final ApplianceDataObject dataObject,
                              final SetApplianceDataObjectSuccessListener listener,
                              final SmartErrorListener smartErrorListener);

    /**
     * Takes the appliance id as a String and a generic RequestBody. What identifies the timer must
     * be inside that body, since no timer id parameter exists.
     */
    void deleteTimerOFAirConditioner(String applianceId, RequestBody requestBody,
                                     DeleteTimerSuccessListener deleteTimerSuccessListener, SmartErrorListener smartErrorListener);

    /**
     * Lists timers with only a String appliance id. The listener type differs from the
     * GetNewTimerSuccessListener that the create and update methods use.
     */
    void getAllTimersForAnAppliance(String applianceId, GetAllTimerOfApplSuccessListener successListener,
                                    SmartErrorListener smartErrorListener);

    /**
     * Creation and update take the same CreateNewTimerDataObjectBody and the same
     * GetNewTimerSuccessListener. A shared listener cannot tell the two apart by type, so the
     * caller must keep track of which call it made.
     */
    void createNewTimerOfAppliance(String applianceId, CreateNewTimerDataObjectBody createNewTimerDataObjectBody,
                                   GetNewTimerSuccessListener getNewTimerSuccessListener, SmartErrorListener smartErrorListener);

    /**
     * Signature identical to createNewTimerOfAppliance apart from the name. Passing the body to
     * the wrong method still compiles.
     */
    void updateNewTimerOfAppliance(String applianceId, CreateNewTimerDataObjectBody createNewTimerDataObjectBody,
                                   GetNewTimerSuccessListener getNewTimerSuccessListener, SmartErrorListener smartErrorListener);

    /**
     * Sends the same body type and uses the same listener as sendCustomerExperienceCenterMessage,
     * but without an appliance id, for messages not tied to an appliance.
     */
    void sendMessageWcloud(final CustomerExperienceCenterMessageRequestBody body,
                           final SendCustomerExperienceCenterMessageSuccessListener listener,
                           final SmartErrorListener smartErrorListener);

    /**
     * The appliance-scoped variant of sendMessageWcloud, taking an int appliance id before the
     * shared body.
     */
    void sendCustomerExperienceCenterMessage(final int applianceId,
                                             final CustomerExperienceCenterMessageRequestBody body,
                                             final SendCustomerExperienceCenterMessageSuccessListener listener,
                                             final SmartErrorListener smartErrorListener);

    /**
     * The flag is named isSync, matching the meaning of SYNCHRONOUS_CALL. It comes after the
     * listeners, with the terms id first.
     */
    void getTermsAgreement(final String termsId, final GetTermsAgreementSuccessListener getTermsAgreementSuccessListener,
                           final SmartErrorListener errorListener, boolean isSync);

    /**
     * Unlike the neighbouring methods, this flag is named isAsync and no terms id is passed. The
     * signature alone does not say how an implementation reads true here, so check the
     * implementation before choosing a constant.
     */
    void getTermsAgreementScanToConnect(final GetTermsAgreementScanToConnectSuccessListener getTermsAgreementScanToConnectSuccessListener,
                                        final SmartErrorListener errorListener, boolean isAsync);

    /**
     * Fetches a policy by an explicit id, with the isSync flag last.
     */
    void getPrivacyPolicy(final String privacyPolicyId, final GetPrivacyPolicySuccessListener getPrivacyPolicySuccessListener,
                          final SmartErrorListener errorListener, boolean isSync);

    /**
     * Takes no policy id, only listeners and a flag, and reports to its own
     * GetPrivacyPolicyScanTOCookSuccessListener.
     */
    void getPrivacyPolicyForScanToCook(final GetPrivacyPolicyScanTOCookSuccessListener getPrivacyPolicyScanTOCookSuccessListener,
                          final SmartErrorListener errorListener, boolean isSync);

    /**
     * The typed overload of setTermsAgreement. An AcceptTermsConditionModel argument selects this
     * one over the String-time variant, and the result goes to SetTermsAgreementSuccessListener.
     */
    void setTermsAgreement(final AcceptTermsConditionModel acceptTermsModel, final SetTermsAgreementSuccessListener listener,
                           final SmartErrorListener errorListener);

    /**
     * Mirrors the typed setTermsAgreement for the privacy policy, sending an AcceptPrivacyModel.
     */
    void setPrivacyPolicy(final AcceptPrivacyModel acceptPrivacyModel, final SetPrivacyPolicySuccessListener listener,
                          final SmartErrorListener errorListener);

    /**
     * Takes a single location code String. The listener is a WeatherSuccessListener, and its error
     * listener is named for weather but is the usual SmartErrorListener.
     */
    void getAllWeatherIcons(final String whirlPoolGpsLocationCode, final WeatherSuccessListener weatherSuccessListener,
                            final SmartErrorListener weatherErrorListener);

    /**
     * Identical in shape to getApplianceFavResultsVmax. Only the method name picks the variant,
     * and both report to GetFavListSuccessListner, the type getFavCycleById also uses.
     */
    void getApplianceFavResults(final String applianceId, final GetFavListSuccessListner successListner,
                                final SmartErrorListener errorListener);

    /**
     * Same parameters and listener as getApplianceFavResults, so calling the wrong one still
     * compiles. Keep it paired with sendFavoriteVmax when working on that variant.
     */
    void getApplianceFavResultsVmax(final String applianceId, final GetFavListSuccessListner successListner,
                                final SmartErrorListener errorListener);

    /**
     * First of three sendFavorite overloads, chosen by the static type of the first argument.
     * Passing a literal null there with a SaveFavSuccessListener would not compile, because 816
     * and 818 would both match.
     */
    void sendFavorite(FavoriteSendRequest favInfo,String applianceId, SaveFavSuccessListener listener, SmartErrorListener errorListener);

    /**
     * Same listener types as the FavoriteSendRequest overload. Only a FavoriteSendRequestJanus
     * argument selects this version.
     */
    void sendFavorite(FavoriteSendRequestJanus favInfo,String applianceId, SaveFavSuccessListener listener, SmartErrorListener errorListener);

    /**
     * This overload differs in both its request and its success listener,
     * DownloadGoFavSuccessListener, so the listener type alone already tells it apart from the
     * other two.
     */
    void sendFavorite(DownloadAndGoSendRequest favInfo, String applianceId,DownloadGoFavSuccessListener listener, SmartErrorListener errorListener);

    /**
     * Takes the same FavoriteSendRequestJanus and listener as the Janus sendFavorite overload, but
     * under a separate name. Choosing between them is done by the method name, not by the argument
     * types.
     */
    void sendFavoriteVmax(FavoriteSendRequestJanus favInfo,String applianceId, SaveFavSuccessListener listener, SmartErrorListener errorListener);

    /**
     * Member id as a String, like getGamificationBadges. The opted settings come back through
     * OptedNotificationsSuccessListener.
     */
    void getOptedNotifications(String memberId,final OptedNotificationsSuccessListener
            optedNotificationsSuccessListener, SmartErrorListener errorListener);

    /**
     * Takes only a member id and listeners. No settings payload passes through this signature, so
     * what gets updated is not chosen here.
     */
    void multiNotificationsUpdate(String memberId, PutNotificationMethodSuccessListener putNotificationMethodSuccessListener,
                                  SmartErrorListener errorListener);

    /**
     * The verification code is a String, so a code such as "0123" keeps its leading zero. The
     * member id, by contrast, is an int.
     */
    void verifyMobilePhone(final int memberId, final String verificationCode,
                           final VerifyMobilePhoneSuccessListener verifyMobilePhoneSuccessListener, final SmartErrorListener errorListener);

    /**
     * Takes the contact number as a String, which preserves leading zeros and a leading plus sign.
     */
    void requestSmsVerificationCode(final String contactNumber,
                                    final RequestSmsVerificationCodeSuccessListener
                                            requestSmsVerificationCodeSuccessListener, final SmartErrorListener errorListener);

    /**
     * Ruleset results are deleted and updated by a long id. That id is distinct from the String
     * appliance id and ruleset id used when creating one.
     */
    void deleteApplianceRulesetResult(final long rulesetResultId, final DeleteApplianceRulesetResultSuccessListener deleteRulesetResultSuccessListener,
                                      final SmartErrorListener smartErrorListener);

    /**
     * Deletes a favorite by recipe id alone. No appliance id is passed, unlike deleteFavCycle.
     */
    void deleteScan2CookFavorite(final String recipeId, final DeleteScan2CookFavoriteSuccessListener deleteFavListner,
                                 final SmartErrorListener errorListener);

    /**
     * Replaces a result addressed by its long id with the given RulesetResult.
     */
    void updateApplianceRulesetResult(
            final long rulesetResultId, final RulesetResult rulesetResult,
            final UpdateApplianceRulesetResultSuccessListener updateRulesSuccessListener,
            final SmartErrorListener smartErrorListener);

    /**
     * Creation addresses the appliance and ruleset, both as Strings, rather than a result id.
     * Swapping the two String ids still compiles.
     */
    void createApplianceRulesetResult(
            final String applianceId, final String rulesetId, final RulesetResult rulesetResult,
            final CreateApplianceRulesetResultSuccessListener setRulesetResultSuccessListener,
            final SmartErrorListener smartErrorListener);

    /**
     * The same shape as createApplianceRulesetResult, but carrying a CycleMyCreationScanToCook
     * instead of a RulesetResult. It uses the same success listener, so one handler serves both.
     */
    void createApplianceRulesetResultScanToCook(
            final String applianceId, final String rulesetId, final CycleMyCreationScanToCook cycle,
            final CreateApplianceRulesetResultSuccessListener setRulesetResultSuccessListener,
            final SmartErrorListener smartErrorListener);

    /**
     * Takes only a FavCreateRequest, so any appliance reference must be inside it. It reports
     * through SaveFavSuccessListener, the same type the sendFavorite overloads use.
     */
    void createFave(
            FavCreateRequest rulesetResult,
            final SaveFavSuccessListener setRulesetResultSuccessListener,
            final SmartErrorListener smartErrorListener);

    /**
     * Takes an int appliance id, while the create and update calls above use String ids for the
     * same kind of appliance.
     */
    void getApplianceRulesets(final int applianceId, final GetApplianceRulesetsSuccessListener successListener,
                              final SmartErrorListener smartErrorListener);

    /**
     * Reads with GetGlobalGovernceApplianceSuccessListener, and setGGSApplianceData writes with a
     * matching set listener.
     */
    void getGGSApplianceData(final int applianceId, final GetGlobalGovernceApplianceSuccessListener successListener,
                             final SmartErrorListener errorListener);

    /**
     * Sends a GGSRequestBody for an int appliance id. The reply goes to a listener type separate
     * from the read call's.
     */
    void setGGSApplianceData(final int applianceId, GGSRequestBody requestBody,
                             final SetGlobalGovernceApplianceSuccessListener successListener, final SmartErrorListener errorListener);

    /**
     * Mixes an int appliance id with a String ruleset id, and delivers to
     * LoadApplianceRulesetResultsSuccessListener.
     */
    void getApplianceRulesetResults(final int applianceId, final String rulesetId,
                                    final LoadApplianceRulesetResultsSuccessListener listener, final SmartErrorListener smartErrorListener);

    /**
     * Fetches content by file name. It is separate from getContentFile, which takes a path and a
     * FileContentSuccessListener.
     */
    void getCMS(String fileName, GetCMSSuccessListener cmsSuccessListener, SmartErrorListener errorListener);

    /**
     * Takes no account data, only listeners. Linking relies on whatever session state the
     * implementation holds.
     */
    void linkWhrWithYummlyAccount(final YummlyLinkAccountSuccessListener listener,
                                  final SmartErrorListener smartErrorListener);

    /**
     * The counterpart of the link call, likewise taking only listeners.
     */
    void unlinkWhrWithYummlyAccount(final YummlyUnlinkAccountSuccessListener listener,
                                    final SmartErrorListener smartErrorListener);

    /**
     * The same credential-and-flag shape as requestMemberTokenWCloud, but it delivers to its own
     * token listener type. A handler for one cannot receive the other.
     */
    void requestYummlyMemberTokenWCloud(String email, String password,YummlyRequestMemberTokenSuccessListener listener, SmartErrorListener errorListener, boolean isSynchronous);

    /**
     * Both ids are Strings and the recipe id comes first. That is the reverse of the
     * appliance-first order used by getFavCycleById and getLastCycle, so swaps compile silently.
     */
    void cancelCooking(String recipeId, String applianceId, YummlyCancelRecipeSuccessListener yummlyCancelRecipeSuccessListener, SmartErrorListener smartErrorListener);

    /**
     * Only listeners are passed. The status comes back through its own listener type.
     */
    void getYummlyCollaborationStatus(YummlyGetCollaborationStatusSuccessListener yummlyGetCollaborationStatusSuccessListener, SmartErrorListener smartErrorListener);

    /**
     * Combines an int appliance id, a version String and an ApplianceDataObject, and reports to
     * UpdateOTAApplianceSuccessListener.
     */
    void updateOTAAppliances(int applianceId,String version,  ApplianceDataObject dataObject, UpdateOTAApplianceSuccessListener listener, final SmartErrorListener errorListener);

    /**
     * Needs no id and lists programs through GetProgramsSuccessListener.
     */
    void getPrograms(GetProgramsSuccessListener listener, SmartErrorListener smartErrorListener);

    /**
     * Takes an int member id, matching getProgramEnrollments and updateProgramEnrollments.
     */
    void getProgramUserToken(int memberId,GetProgramUserTokenSuccessListener listener, SmartErrorListener smartErrorListener);

    /**
     * Reads enrollments for an int member id, which updateProgramEnrollments then writes back with
     * a ProgramEnrollment.
     */
    void getProgramEnrollments(int memberId, GetProgramEnrollmentsSuccessListener listener, SmartErrorListener smartErrorListener);

    /**
     * Sends one ProgramEnrollment per call, so several enrollments need several calls.
     */
    void updateProgramEnrollments(int memberId, ProgramEnrollment programEnrollment, ProgramEnrollmentUpdateSuccessListener listener, SmartErrorListener smartErrorListener);

    /**
     * Sends a ThermostatRulesCopy for an int appliance id. Creation and update share
     * CreateNestThermostatRulesSuccessListner.
     */
    void createNestThermostatRules(final int applianceId, ThermostatRulesCopy thermostatRules, final CreateNestThermostatRulesSuccessListner listener, final SmartErrorListener smartErrorListener);

    /**
     * Adds an int requestTag to the create signature. It is the only extra argument, so it is the
     * way to tell apart replies that share a listener with creation.
     */
    void updateNestThermostatRules(final int applianceId, final int requestTag, ThermostatRulesCopy thermostatRules,
                                   final CreateNestThermostatRulesSuccessListner listener, final SmartErrorListener smartErrorListener);

    /**
     * Deletes one rule, addressed by two ints, appliance id then rule id. Swapping them still
     * compiles.
     */
    void deleteThermostatRule(final int applianceId, final int ruleId, final DeleteThermostatRuleSuccessListener listener,
                              final SmartErrorListener smartErrorListener);

    /**
     * Lists all rules for an int appliance id through its own listener type.
     */
    void getAllNestThermostatRules(final int applianceId, final GetNestThermostatRulesSuccessListner listener,
                                   final SmartErrorListener smartErrorListener);

    /**
     * Reads the control settings for an int appliance id, while setApplianceNestControls writes
     * them back as a list.
     */
    void getApplianceNestControls(final int applianceId, final GetApplianceNestControlsSuccessListner listener,
                                  final SmartErrorListener smartErrorListener);

    /**
     * Takes an int appliance id plus a NestPreferencesSuccessListner imported from the appliance
     * model package, not the listener package.
     */
    void nestPreferences(final int applianceId, final NestPreferencesSuccessListner listener, SmartErrorListener smartErrorListener);

    /**
     * Passes the release date as a String, so the caller decides its text format.
     */
    void callWhatNewAPI(final String releaseDate, final WhatNewSuccessResponseListener listener, final SmartErrorListener smartErrorListener);

    /**
     * Unlike the other appliance setters, the caller supplies the URL and an
     * Appliance.ApplianceRequestTag. That makes the endpoint and the tag part of the call rather
     * than fixed by the method.
     */
    void setApplianceRelationalEntities(final int applianceId,
                                        final ApplianceDataObject dataObject,
                                        final SetApplianceDataObjectSuccessListener listener,
                                        final SmartErrorListener smartErrorListener,
                                        Appliance.ApplianceRequestTag requestTag, final String url);


    /**
     * The same request shape as setApplianceRelationalEntities, but it carries a CycleMyCreation
     * and an extra requestedName String in place of an ApplianceDataObject.
     */
    void setApplianceRelationalEntitiesScanToCook(final int applianceId,
                                        final CycleMyCreation cycle,
                                        final SetApplianceDataObjectSuccessListener listener,
                                        final SmartErrorListener smartErrorListener,
                                        Appliance.ApplianceRequestTag requestTag, final String url, final String requestedName);


    /**
     * One of three history queries sharing LoadHistoryListener. This one sends a
     * HistoryRequestBody with a String appliance id.
     */
    void getHistoryRulesetResults(final String applianceId, final HistoryRequestBody hRequest,
                                  final LoadHistoryListener listener, final SmartErrorListener smartErrorListener);


    /**
     * Same parameters as getHistoryRulesetResults. Only the method name chooses this variant.
     */
    void getHistoryRulesetResultsJanus(final String applianceId,
                                       final HistoryRequestBody hRequest,
                                       final LoadHistoryListener listener,
                                       final SmartErrorListener smartErrorListener);

    /**
     * Carries the same isEvEnabled flag as postOptOutGgs, plus an OptOutScreenPayloadDTO with the
     * screen data.
     */
    void postOptOutScreen(final boolean isEvEnabled, final OptOutScreenPayloadDTO optOutScreenPayloadDTO, final PostOptOutScreenSuccessListener postOptOutScreenListener, final SmartErrorListener errorListener);

    /**
     * Extra query values travel in the options map, typed Object, so each value's type is up to
     * the caller.
     */
    void loadServiceOrders(int applianceId, Map<String, Object> options, LoadServiceOrdersSuccessListener listener, SmartErrorListener smartErrorListener);

    /**
     * The zip code is a String, so a value such as "01234" keeps its leading zero.
     */
    void loadEnergyProviders(String zipCode, LoadEnergyProvidersSuccessListener listener, SmartErrorListener smartErrorListener);

    /**
     * Sends an AppUpdateRequestBody and reports to AppUpdateSuccessListener.
     */
    void getAppUpdateDetails(AppUpdateRequestBody appBody, AppUpdateSuccessListener appUpdateSuccessListener, SmartErrorListener errorListener);

    /**
     * Replaces the body with two Strings, required and offset, so numeric values must be formatted
     * by the caller, e.g. 20 as "20". It still reports to LoadHistoryListener.
     */
    void getHistoryRulesetResults_Ac(final String applianceId, final String required, final String offset, final LoadHistoryListener listener,
                                     final SmartErrorListener smartErrorListener);

    /**
     * Takes an int appliance id and delivers translations through
     * GetApplianceTranslationsSuccessListener.
     */
    void getApplianceTranslations(int applianceId, GetApplianceTranslationsSuccessListener applianceTranslationsSuccessListener, SmartErrorListener errorListener);

    /**
     * A single DeviceDataModelRequest carries the models, so one call can cover what it lists.
     */
    void getAppliancesDDM(DeviceDataModelRequest models, ApplianceDDMSuccessListener listener, SmartErrorListener smartErrorListener);

    /**
     * The sending side of localized date-time. It reports to LDTListener, while
     * getLocalizedDateTime uses GetLocalizedDateTimeInfoListener.
     */
    void sendLocalizedDateTime(LocalizeDateTimeEntity entity, LDTListener listener, SmartErrorListener smartErrorListener);

    /**
     * Sends a generic RequestBody, so the keep-warm settings must be placed in that body.
     */
    void sendCallKeepWarm(RequestBody body, KeepWarmSuccessListener keepWarmSuccessListener, SmartErrorListener smartErrorListener);

    /**
     * From here on several methods put the listeners first and the ids last. Here the int
     * appliance id follows the error listener.
     */
    void getCodeChallenge(GetAmazonCodeChallengeSuccessListener getAmazonCodeChallengeListener, SmartErrorListener smartErrorListener, int applianceId);

    /**
     * Takes two success listeners and no error listener. Failures have no SmartErrorListener to
     * reach through this signature.
     */
    void getAmazonAllSlotInformation(GetModelIdSuccessListener getModelIdSuccessListener,
                                     GetAmazonSlotDataSuccessListener listener, int applianceId);
    /**
     * The same two-success-listener shape as getAmazonAllSlotInformation, differing only in the
     * slot listener type.
     */
    void getAmazonSettingSlotInformation(GetModelIdSuccessListener getModelIdSuccessListener,
                                     GetAmazonSettingSlotDataSuccessListener listener, int applianceId);

    /**
     * The int slot id follows the appliance id, and both are ints, so their order matters.
     */
    void updateGetStartedAutoReplenishmentForSlot(UpdateAmazonSetStartedTappedSuccessListener updateAmazonSetStartedTappScreenSeenSucessListener, SmartErrorListener errorListener, int applianceId, int defaultSlotId);

    /**
     * The consent value is passed as a String rather than a boolean.
     */
    public void setConsentOfUserForAmazonDrs(UpdateUserConsentSuccessListener updateUserConsentSuccessListener, SmartErrorListener errorListener, int applianceId, String amazonLoadInfoConsent);

    /**
     * Takes slotId and OEMType as ints. SendAmazonLoadInfo takes OEMType as a String, so the same
     * value needs converting between the two calls.
     */
    void UpdateAmazonDetails(UpdateAmazonSlotDetailsSuccessListener updateAmazonSlotDetailsSuccessListener, SmartErrorListener errorListener, int applianceId, int slotId, int OEMType);


    /**
     * Adds a purchase id String and an isUnSubscribe flag to the slot-update listeners. One method
     * therefore covers both the cancel and the unsubscribe paths.
     */
    void CancelAndUnsubscribedAmazonDetails(UpdateAmazonSlotDetailsSuccessListener updateAmazonSlotDetailsSuccessListener, SmartErrorListener errorListener, String purchaseId, boolean isUnSubscribe, int applianceId, int OEMType);

    /**
     * Sends an UpdateCustomerDeviceAccessTokenBody. The appliance id comes last, after the
     * listeners.
     */
    void updateCustomerDeviceAccessToken(UpdateCustomerDeviceAccessTokenBody updateCustomerDeviceAccessTokenBody, UpdateCustomerDeviceAccessTokenSuccessListener listener, SmartErrorListener errorListener, int applianceId);

    /**
     * Only the listeners and an int appliance id are passed.
     */
    void getAmazonAccessToken(GetAmazonAuthDataSucessListener getAmazonAuthDataSucessListener, SmartErrorListener errorListener, int applianceId);

    /**
     * All four credential values are Strings in a fixed order: refresh token, client id, client
     * secret, grant type. Mixing them up still compiles.
     */
    void getAmazonRefreshToken(GetAmazonRefreshTokenSucessListener getAmazonRefreshTokenSucessListener, SmartErrorListener errorListener, String refreshToken, String clientId, String clientSecret, String grantType);

    /**
     * Takes four String values followed by the int appliance id. Their order alone separates
     * refresh token, refresh URL, info and endpoint.
     */
    void UpdateAmazonAuthData(UpdateAmazonAuthDataSucessListener updateAmazonAuthDataSucessListener, SmartErrorListener errorListener, String refreshToken, String refreshUrl, String DrsInfo, String endPoint, int applianceId);

    /**
     * Same listener-then-id shape as getAmazonAccessToken, with a listener type of its own.
     */
    void getAmazonAccessTokenForDeregister(AmazonAuthForDeregisterSucessListener amazonAuthForDeregisterSucessListener,
                                           SmartErrorListener errorListener, int applianceId);

    /**
     * Here slotId is a String, whereas UpdateAmazonDetails takes it as an int, and statusId is an
     * int.
     */
    void updateStateView(GetModelIdSuccessListener getModelIdSuccessListener, SmartErrorListener errorListener, int applianceId, String slotId, int statusId);

    /**
     * Two success listeners and no error listener. The quantity and its unit are separate Strings,
     * e.g. "2" and a unit text.
     */
    void putLoadMassInformation(GetModelIdSuccessListener getModelIdSuccessListener, UpdateLoadMassSuccessListener updateLoadMassSuccessListener,
                                int applianceId, String loadId, String anyEntityType, String quantity, String quantityUnit);

    /**
     * The time is a double epoch value, so fractional values pass through the signature unchanged.
     */
    void putCurrentValueToOrderSchedule(GetModelIdSuccessListener getModelIdSuccessListener, SmartErrorListener errorListener, int applianceId, String loadId, double epoch);

    /**
     * OEMType is a String here, unlike the int used by UpdateAmazonDetails and
     * CancelAndUnsubscribedAmazonDetails.
     */
    void SendAmazonLoadInfo(UpdateAmazonLoadDetails requestBody, SendAmazonLoadInfoSuccessListener sendAmazonLoadInfoSuccessListener, SmartErrorListener errorListener, int applianceId, String OEMType);

    /**
     * Only the listeners and an int appliance id are passed.
     */
    void GetAmazonDrsInfo(GetAmazonDrsInfoSuccessListener getAmazonDrsInfoSuccessListener, SmartErrorListener errorListener, int applianceId);

    /**
     * Puts the int appliance id first, unlike its neighbours, which place it last.
     */
    void getAmazonCustomerDeviceAccessToken(int applianceId, GetAmazonDeviceAccessTokenSuccessListener getAmazonDeviceAccessTokenSuccessListener, SmartErrorListener errorListener);

    /**
     * Reports through SaveDishWasherCycleSuccessListener, the same type saveDishWasherCycle uses,
     * so one handler can serve both.
     */
    void saveComposterControlCycle(int applianceID, ApplianceDataObject dataObject, SaveDishWasherCycleSuccessListener successListener, SmartErrorListener errorListener);

    /**
     * Identical in shape to saveComposterControlCycle. The method name alone selects which cycle
     * is saved.
     */
    void saveDishWasherCycle(int applianceID, ApplianceDataObject dataObject, SaveDishWasherCycleSuccessListener successListener, SmartErrorListener errorListener);

    /**
     * The appliance id is a String, and the command travels in an ApplianceCommandRequest.
     */
    void sendCommand(String applianceId, ApplianceCommandRequest applianceCommandRequest, SendCommandSuccessListener sendCommandSuccessListener, SmartErrorListener errorListener);

    /**
     * The free-trial calls use ConnectedSubscrptionErrorListener instead of SmartErrorListener, so
     * their error handling is separate from the rest.
     */
    void updateFreeTrialTnCAgreement(String termsId, FreeTrialTnCAcceptanceRequest freeTrialTnCAcceptanceRequest, GetTnCFreeTrialSuccessListener successListener, ConnectedSubscrptionErrorListener errorListener);

    /**
     * Same listeners and terms id as the acceptance call, but it sends a
     * FreeTrialTnCPaymentRequest.
     */
    void updateFreeTrialPaymentStatus(String termsId, FreeTrialTnCPaymentRequest freeTrialTnCPaymentRequest, GetTnCFreeTrialSuccessListener successListener, ConnectedSubscrptionErrorListener errorListener);

    /**
     * All five ids are Strings, in the order account, language, terms. Swapping them still
     * compiles.
     */
    void getFreeTrialTnCAgreement(String accountId, String lang, String termsId, GetTnCFreeTrialSuccessListener successListener, ConnectedSubscrptionErrorListener errorListener);

    /**
     * Uses a dedicated GetDeviceShadowErrorListener rather than SmartErrorListener, and the device
     * is addressed by its dsn String.
     */
    void getDeviceShadow(String dsn, GetDeviceShadowSuccessListner successListner, GetDeviceShadowErrorListener errorListener);

    /**
     * Addresses the appliance by dsn String rather than by int id, with the listeners first.
     */
    void deregisterApplianceFromAutoReplenishment(DisconnectAmazonAutoReplenishSuccessListener listener, SmartErrorListener errorListener, String dsn);
    /**
     * Shares the int id plus listener shape with getEnergyHistory and getTotalWattsHistory, but
     * each has its own success type.
     */
    void getDishwasherEnergyHistory(int applianceID, GetDishwasherEnergyHistorySccessListener successListener, SmartErrorListener errorListener);

    /**
     * Reports to GetEnergyHistorySuccessListener, which is distinct from the dishwasher and watts
     * history listeners.
     */
    void getEnergyHistory(int applianceId, GetEnergyHistorySuccessListener listener, SmartErrorListener errorListener);

    /**
     * The request body is a LocationClass, the same type updateLocation sends.
     */
    void getSmartEnergyRateInformation(LocationClass requestBody, GetSmartEnergySuccessListener smartEnergySuccessListener, SmartErrorListener errorListener);

    /**
     * Reports to GetTotalWattsHistorySuccessListener for an int appliance id.
     */
    void getTotalWattsHistory(int applianceId, GetTotalWattsHistorySuccessListener succesListener, SmartErrorListener errorListener);

    /**
     * The reading side of localized date-time. It sends an LDTListRequest, which is distinct from
     * the LocalizeDateTimeEntity that sendLocalizedDateTime sends.
     */
    void getLocalizedDateTime(LDTListRequest localizedDateTimeList, GetLocalizedDateTimeInfoListener getLocalizedDateTimeInfoListener, SmartErrorListener errorListener);

    /**
     * Both zone temperatures are ints and carry no unit in the signature. The fridge zone comes
     * before the freezer zone, and swapping them compiles.
     */
    void setFridgeTemps(int applianceId, int fridgeZoneTemp, int freezerZoneTemp, final SetFridgeTempsSuccessListener listener, SmartErrorListener errorListener);

    /**
     * A single boolean switches the lock on or off, so the same call both enables and disables it.
     */
    void setControlLock(final int applianceId, final boolean enabled, final SetControlLockSuccessListener listener, final SmartErrorListener smartErrorListener);

    /**
     * Same shape as setControlLock, with a boolean enabled flag.
     */
    void setVacationAssist(final int applianceId, final boolean enabled, final SetVacationAssistSuccessListener listener, final SmartErrorListener smartErrorListener);

    /**
     * Sends one NestControlsBody. setApplianceNestControls instead sends a list of preferences.
     */
    void updateNestControls(final int applianceId, final NestControlsBody nestControls, final NestControlsUpdateSuccessListener nestControlsUpdateSuccessListener, SmartErrorListener errorListener);

    /**
     * Takes a List of UserNestPreferencesResponse, so several preferences go out in one call.
     */
    void setApplianceNestControls(final int applianceId, List<UserNestPreferencesResponse> userNestPreferencesList, SetApplianceNestControlsSuccessListner listener, SmartErrorListener errorListener);

    /**
     * The three feedback calls share one signature and listener. Only the method name tells the
     * server which kind of feedback it is.
     */
    void submitDialogClosedFeedback(FeedbackModel feedback, FeedbackSuccessListener feedbackSuccessListener, SmartErrorListener errorListener);

    /**
     * Same FeedbackModel and listener as submitDialogClosedFeedback and submitThumbsDown.
     */
    void submitThumbsUp(FeedbackModel feedback, FeedbackSuccessListener feedbackSuccessListener, SmartErrorListener errorListener);

    /**
     * Same signature as submitThumbsUp, so calling the wrong one still compiles.
     */
    void submitThumbsDown(FeedbackModel feedback, FeedbackSuccessListener feedbackSuccessListener, SmartErrorListener errorListener);

    /**
     * Manuals are looked up by an int model id, not an appliance id.
     */
    void getProductManuals(int modelId, LoadProductManualsSuccessListener listener, SmartErrorListener errorListener);

    /**
     * The UPC code is a String, which preserves leading zeros. The type argument is also a free
     * String.
     */
    void getProductDetails(String upcCode, String type, GetProductDetailsToCookSuccessListener getProductDetailSuccessListener, SmartErrorListener errorListener);

    /**
     * Takes an int appliance id and reports to GetRealTimePowerSuccessListener.
     */
    void getRealTimePower(int applianceId , GetRealTimePowerSuccessListener getRealTimePowerSuccessListener , SmartErrorListener errorListener);

    /**
     * Two success listeners and no error listener. It passes no date, while
     * updateOrderScheduleInformation adds one.
     */
    void setOrderScheduleInformation(GetModelIdSuccessListener getModelIdSuccessListener, UpdateSlotDateSuccessListener slotDateSuccessListener, int applianceId, String slotId);

    /**
     * The date is a String, so its format is set by the caller.
     */
    void updateOrderScheduleInformation(GetModelIdSuccessListener getModelIdSuccessListener, UpdateSlotDateSuccessListener slotDateSuccessListener, int applianceId, String slotId, String date);

    /**
     * Takes only listeners, with the success type WPNoticeIdDetailsSuccessListenser.
     */
    void getWPNoticeIdDetails(final WPNoticeIdDetailsSuccessListenser wpNoticeDetailsSuccessListener,
                                           final SmartErrorListener smartErrorListener);

    /**
     * The appliance id is a String here.
     */
    void cancelDemandResponse(String applianceId, CancelDemandResponseSuccessListener listener, SmartErrorListener errorListener);

    /**
     * Takes only an email String, and the result goes to ResetPasswordSuccessListener.
     */
    void forgotPassword(String email, ResetPasswordSuccessListener listener, SmartErrorListener errorListener);

    /**
     * Uses a dedicated ClaimStatusFailureListener and ends with the sync flag, so SYNCHRONOUS_CALL
     * or ASYNCHRONOUS_CALL goes last.
     */
    void getClaimStatus(String claimId, ClaimStatusSuccessListener listener, ClaimStatusFailureListener failureListener, boolean isSynchronous);

    /**
     * Uses a raw SmartSuccessListener, so the success payload is not type-checked at the call
     * site.
     */
    void setWashWhile(WashWhileAwayRequest request, SmartSuccessListener listener, SmartErrorListener errorListener);

    /**
     * The network name and password are adjacent Strings, so their order matters. It uses a
     * dedicated failure listener and ends with the sync flag.
     */
    void submit_network(String applianceId, String networkName, String networkPassword,
                        SubmitNetworkResponseSuccessListener listener, SubmitNetworkFailureListener failureListener,
                        boolean isSynchronous);

    /**
     * The nested UpdateApplianceMasterBody.Appliance is a different type from the imported model
     * Appliance. It is therefore named through its outer class to avoid the clash of simple names.
     */
    void updateApplianceMaster(int applianceId, UpdateApplianceMasterBody.Appliance appliance,
                               UpdateApplianceMasterSuccessListener listener, SmartErrorListener errorListener);
}
