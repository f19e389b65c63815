/*
 * Routes every server request and cached-data read in the app through one object that implements
 * MercuryStore. Each request method builds a success listener and an error listener, passes both
 * to WebService, then gives the pair one new number from setupRequestId and returns it, so a
 * caller can match a later response to its own call. Read and setting methods mostly hand straight
 * through to the injected managers, which hold the cached account, appliance, document, rate and
 * preference data. Each method that writes to an appliance first marks its last send time. A few
 * fields hold small caches that callers set and read back.
 */
package com.ralrivia.android.smartgrid.data;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.feedback.model.FeedbackModel;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;
import com.ralrivia.android.smartgrid.data.document.DocumentManager;
import com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager;
import com.ralrivia.android.smartgrid.data.energy.EnergyProviderManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AddApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AddApplianceProvisioningFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonFetchAccessTokenFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonLoadInfoFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonUpdateTokenFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AppUpdateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceModelFailMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CancelDemandResponseFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ClaimStatusFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CmsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CooktopTimeFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateAccountFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteAccountFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteApplianceRulesetResultFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteThermostatRuleFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DisconnectAmazonAutoReplenishmentFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DisconnectNestFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DiscontinueNationalGridFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FetchNestStructureFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FirmwareDiscriptionFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAmazonSettingSlotFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAmazonSlotDetailsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetNotificationsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetProgramEnrollmentsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetProgramUserTokenFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetWebsocketUrlFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GolbalGovernanceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.KeepWarmFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LinkUnlinkFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadAccountFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceDataModelFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceTranslationsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadDefaultLocationFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadEnergyHistoryFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadEnergyProvidersFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadGeneralDocumentsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadMemberFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadPrivacyPolicyFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadProductManualsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadProgramsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadServiceOrdersFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadSmartEnergyFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadSuppliesFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadTermsAgreementFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadWeatherFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LocalizedDateTimeFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LocationUpdateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoginFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.MemberUpdateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestAuthorizationFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestControlsUpdateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestPreferencesFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestThermostatRuleCreateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NotificationMethodUpdatedFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OTAUpdateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OptedNotificationFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ProgramEnrollmentUpdateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RegisterMobileDeviceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ReloadLocationFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestSmsVerificationCodeFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ResendEmailVerificationFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ResetAffreshStatusFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ResetPasswordFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveDishWasherCycleFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCustomerExperienceCenterMessageFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetControlLockFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetFridgeTempsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetPrivacyPolicyFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetTermsAgreementFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SmartTipFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UnRegisterMobileDeviceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateAmazonSetStartedTappedFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateApplianceMasterFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateApplianceRulesetResultFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateGlobalGovernanceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateOTAApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdatePasswordFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateUserConsentForAmazonFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.VerifyMobilePhoneFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.WPNoticeIdDetailsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.whatNewFailureMessage;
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
import com.ralrivia.android.smartgrid.data.model.appliance.NestPreferencesSuccessListner;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.NotificationMethod;
import com.ralrivia.android.smartgrid.data.model.cook.OptOutScreenPayloadDTO;
import com.ralrivia.android.smartgrid.data.model.nestpojos.StructureObject;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.UpdatePasswordRequest;
import com.ralrivia.android.smartgrid.data.notification.NotificationsManager;
import com.ralrivia.android.smartgrid.data.preferences.PreferenceManager;
import com.ralrivia.android.smartgrid.data.rate.RatePlanManager;
import com.ralrivia.android.smartgrid.data.service.ServiceManager;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.WebService;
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
import com.ralrivia.android.smartgrid.data.webservice.listener.CycleStepFailureListener;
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
import com.ralrivia.android.smartgrid.data.webservice.listener.GetMobileDeviceIDFailureListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetMobileDeviceIdSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetModelIdSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetNestStructureSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetNestThermostatRulesSuccessListner;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetNewTimerSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetNotificationsSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetOptOutFailureListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetOptOutScreenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetPrivacyPolicyScanTOCookSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetPrivacyPolicySuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetProductDetailsToCookFailureListener;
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
import com.ralrivia.android.smartgrid.data.webservice.listener.LastCycleFailureListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.LastRecipeFailureListener;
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
import com.ralrivia.android.smartgrid.data.webservice.listener.ReloadLocationSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.RequestClientTokenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.RequestEnergyProviderErrorListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.RequestMemberTokenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.RequestSmsVerificationCodeSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ResendVerEmailWCloudSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ResetAffreshStatusSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ResetPasswordClientTokenSuccessListener;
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
import com.ralrivia.android.smartgrid.data.webservice.request.FreeTrialTnCAcceptanceRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.FreeTrialTnCPaymentRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.body.CreateNewTimerDataObjectBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.CustomerExperienceCenterMessageRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.DeleteTimerRequestBody;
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
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAlerts;
import com.ralrivia.android.smartgrid.data.webservice.response.AppliancesByLocModel;
import com.ralrivia.android.smartgrid.data.webservice.response.GetRecipeSourceFailureMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.OnAllTimersOfApplRespObject;
import com.ralrivia.android.smartgrid.data.webservice.response.ThermostatRulesCopy;
import com.ralrivia.android.smartgrid.data.webservice.response.UserNestPreferencesResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.EnergyProvider;
import com.ralrivia.android.smartgrid.data.webservice.response.model.LDTListRequest;
import com.ralrivia.android.smartgrid.data.webservice.response.model.Peak;
import com.ralrivia.android.smartgrid.data.webservice.response.model.PriceChanges;
import com.ralrivia.android.smartgrid.web_socket.StompConnectionClass;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

import timber.log.Timber;

/**
 * One instance owns the request counter, so every number returned by its methods is unique within
 * that instance. Methods that return -1 rejected the call locally and sent nothing. Methods
 * declared void never produce a number, so their responses can't be matched by one.
 */
public class LiveMercuryStore implements MercuryStore {

    /**
     * Read and written only by getAccountId and setAccountId. Requests that need an account id
     * read mAccountManager.getId() instead, so this stays 0 until a caller sets it.
     */
    private int mAccountId;
    /**
     * Cache written by UpdateNestStructureResponse and read by getNestStructureResponse. It is
     * null until the first write, and logout does not reset it.
     */
    private NestAuthResponse nestAuthResponse;
    /**
     * Passed to nearly every listener. getUniqueInstallationIdentifier also uses it to reach the
     * content resolver.
     */
    private Context mContext;
    /**
     * Every network request in this class goes through this object. logout(boolean) also clears
     * its request queue.
     */
    private WebService mWebService;
    /**
     * Holds both the regular and the touch-id credentials. login, saveTouchId and
     * loginWithRefreshToken decide which path to take from what it returns.
     */
    private CredentialsManager mCredentialsManager;
    /**
     * Supplies the current location id, the account id, the primary member and the logged-in flag.
     * Many request methods read these at call time rather than taking them as arguments.
     */
    private AccountManager mAccountManager;
    /**
     * Cache of appliance objects. getApplianceById here decides whether markApplianceSendTime has
     * anything to touch, and whether the refrigerator setters pick the Sys or System entity names.
     */
    private ApplianceManager mApplianceManager;
    /**
     * Only hasMemberToken and clearTokens are used here. hasMemberToken decides whether a login
     * asks for a new token or goes straight to loading the account.
     */
    private TokenManager mTokenManager;
    private ServiceManager mServiceManager;
    private EnergyHistoryManager mEnergyHistoryManager;
    private RatePlanManager mRatePlanManager;
    private EnergyProviderManager mEnergyProviderManager;
    private DocumentManager mDocumentManager;
    private NotificationsManager mNotificationManager;
    private PreferenceManager mPreferenceManager;
    public static final String TAG = "LiveMercury";
    /**
     * Source of request numbers. nextRequestId pre-increments it, so the first number handed out
     * is 1 and every number is positive. The -1 returned by the guard branches therefore never
     * equals a real request's number.
     */
    private long mRequestIdCounter = 0;


    /**
     * Stores the collaborators without checking them for null. Only
     * requestAccessTokenFromRefereshToken tests a manager before use, so every other dependency
     * must be non-null before the methods that touch it run.
     */
    public LiveMercuryStore(Context context, WebService webService, CredentialsManager credentialsManager,
                            AccountManager accountManager, ApplianceManager applianceManager,
                            TokenManager tokenManager, ServiceManager serviceManager,
                            EnergyHistoryManager energyHistoryManager, RatePlanManager ratePlanManager,
                            EnergyProviderManager energyProviderManager, DocumentManager documentManager,
                            NotificationsManager notificationsManager,PreferenceManager preferences) {
        mContext = context;
        mWebService = webService;
        mCredentialsManager = credentialsManager;
        mAccountManager = accountManager;
        mApplianceManager = applianceManager;
        mTokenManager = tokenManager;
        mServiceManager = serviceManager;
        mEnergyHistoryManager = energyHistoryManager;
        mRatePlanManager = ratePlanManager;
        mEnergyProviderManager = energyProviderManager;
        mDocumentManager = documentManager;
        mNotificationManager = notificationsManager;
        mPreferenceManager = preferences;
    }


    //WCloud Login
    public static final String WPR = "WPR";

    /**
     * Takes the email and password out of the credentials and asks for a member token. login and
     * saveTouchId take this path only when the token manager has no member token yet. A failure is
     * reported with a LoginFailureMessage, not the generic FailureMessage.
     */
    @Override
    public long requestMemberTokenWCloud(Credentials credentials) {
        String email = credentials.getEmail();
        String password = credentials.getPassword();
        RequestMemberTokenSuccessListener successListener = new RequestMemberTokenSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoginFailureMessage());
        mWebService.requestMemberTokenWCloud(email, password, successListener, errorListener, false);
        return setupRequestId(successListener, errorListener);
    }


    @Override
    public long requestClientToken() {
        RequestClientTokenSuccessListener successListener = new RequestClientTokenSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FailureMessage());
        mWebService.requestClientToken(successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    /**
     * If the argument is empty, the refresh token comes from the stored credentials.
     * TextUtils.isEmpty is true for both null and "". A non-empty argument is always used as
     * given, and the stored token is never consulted.
     */
    @Override
    public long requestAccessTokenFromRefereshToken(final String refereshToken) {
        // A local copy is needed because the parameter is final and may be swapped for the stored
        // token below.
        String refereshToken1 = refereshToken;
        // Each nested check guards one step of the chain. With no credentials manager, or no
        // stored credentials, the empty argument is sent unchanged rather than failing here.
        if (null != mCredentialsManager) {
            if (null != mCredentialsManager.getCredentials()) {
                if (TextUtils.isEmpty(refereshToken1)) {
                    refereshToken1 = mCredentialsManager.getCredentials().getRefreshToken();
                }
            }
        }
        RequestMemberTokenSuccessListener successListener = new RequestMemberTokenSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FailureMessage());
        mWebService.requestAccessTokenFromRefereshToken(refereshToken1, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    //WCloud  AppliancesByLoc
    @Override
    public long getAppliancesByLoc(int defaultLocationId) {
        GetAppliancesByLocSuccessListener successListener = new GetAppliancesByLocSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FailureMessage());
        mWebService.getAppliancesByLoc(defaultLocationId, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }


    /**
     * Returns what the appliance manager has cached and sends no request. The list only reflects a
     * getAppliancesByLoc response once that has been processed elsewhere.
     */
    @Override
    public List<AppliancesByLocModel> getAppliancesWcloud() {
        return mApplianceManager.getWCloudAppliances();
    }

    @Override
    public AppliancesByLocModel getWCloudApplianceById(int applianceId) {
        return mApplianceManager.getWCloudApplianceById(applianceId);
    }

    @Override
    public AppliancesByLocModel getApplianceBySaidWCloud(String said) {
        return null;
    }

    /**
     * The category id goes to both the service call and the success listener, so the listener
     * knows which category a response belongs to. Failures use CmsFailureMessage.
     */
    @Override
    public long getCMS(String categoryId) {
        GetCMSSuccessListener successListener = new GetCMSSuccessListener(mContext, categoryId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new CmsFailureMessage());
        mWebService.getCMS(categoryId, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    /**
     * The plain file fetch. The variants below use the same error listener and failure message,
     * and differ only in their success listener or in the extra values it carries.
     */
    @Override
    public long getFileContent(String fileUrl) {
        FileContentSuccessListener successListener = new FileContentSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FileContentFailureMessage());
        mWebService.getContentFile(fileUrl, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }


    /**
     * Same download as getFileContent, but on a stain-guide endpoint. The stain type rides on the
     * success listener so the steps returned can be tied to the stain that was asked for.
     */
    @Override
    public long getFileContentForStainGuide(String fileUrl, String stainType) {
        GetStepsStainTypeSuccessListener successListener = new GetStepsStainTypeSuccessListener(mContext,stainType);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FileContentFailureMessage());
        mWebService.getContentFileForStainGuide(fileUrl, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    /**
     * The smart-tip id travels with the listener, so when several tips are fetched at once each
     * response can be filed under its own id.
     */
    @Override
    public long getFileContentForSmartTip(String fileUrl, String smartTipId) {
        GetSmartTipsSuccessListener successListener = new GetSmartTipsSuccessListener(mContext,smartTipId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FileContentFailureMessage());
        mWebService.getContentFileForSmartTip(fileUrl, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    /**
     * The same pattern for worry-free tips. The id is only on the listener, while WebService
     * receives only the URL.
     */
    @Override
    public long getFileContentForWorryFreeTip(String fileUrl,String WorryFreeId) {
        GetWorryFreeTipsListener successListener = new GetWorryFreeTipsListener(mContext,WorryFreeId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FileContentFailureMessage());
        mWebService.getContentFileForWorryFreeTip(fileUrl, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    /**
     * Uses the same endpoint as getFileContent. The only difference is that the listener is built
     * with the URL itself, so the handler can tell which image file came back.
     */
    @Override
    public long getFileContentForImageData(String fileUrl) {
        FileContentSuccessListener successListener = new FileContentSuccessListener(mContext,fileUrl);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FileContentFailureMessage());
        mWebService.getContentFile(fileUrl, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    /**
     * Same endpoint as getFileContent. The listener gets the language plus the int 0, which picks
     * a different FileContentSuccessListener constructor from the image and legal variants.
     */
    @Override
    public long getFileContentForAboutPage(String fileUrl,String language) {
        FileContentSuccessListener successListener = new FileContentSuccessListener(mContext,language,0);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FileContentFailureMessage());
        mWebService.getContentFile(fileUrl, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    /**
     * The extra false argument selects the four-argument constructor. That is the only thing that
     * separates this listener from the one built in getFileContentForAboutPage.
     */
    @Override
    public long getFileContentForLegalDisclaimer(String fileUrl, String language) {
        FileContentSuccessListener successListener = new FileContentSuccessListener(mContext,language,0,false);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FileContentFailureMessage());
        mWebService.getContentFile(fileUrl, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }


    //WCloud
    @Override
    public long getAppliancesDDM(DeviceDataModelRequest deviceDataModelRequest) {
        ApplianceDDMSuccessListener successListener = new ApplianceDDMSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FailureMessage());
        mWebService.getAppliancesDDM(deviceDataModelRequest, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    //WCloud
    @Override
    public long getDeviceShadow(String said) {
        // Example: "wpr00123" upper-cases to "WPR00123" and passes. An empty SAID, a null SAID, or
        // "ABC1" is logged to analytics and gets -1 back with no request id used. isEmpty runs
        // first, so a null SAID never reaches toUpperCase.
        if(TextUtils.isEmpty(said)||!said.toUpperCase().startsWith(WPR)) {
            AnalyticsHelper.logEvent("DASHBOARD", "DEVICE_SHADOW", "GET_DEVICE_SHADOW", "SAID being sent wrong for device shadow API call: " + said);
            return -1;
        }
        Timber.tag(TAG).i("getDeviceShadow - SAID : %s", said);
        GetDeviceShadowSuccessListner successListener = new GetDeviceShadowSuccessListner(mContext);
        // Uses a dedicated error listener type instead of SmartErrorListener. It must extend
        // SmartErrorListener, since setupRequestId accepts only that type.
        GetDeviceShadowErrorListener errorListener = new GetDeviceShadowErrorListener(mContext, new GetDeviceShadowFailureMessage());
        mWebService.getDeviceShadow(said, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }


    //WCloud
    @Override
    public HashMap<String, WCloudGetDDMResponse> getAppliancesDDM() {
        return mApplianceManager.getAppliancesDDM();
    }



    //WCloud
    @Override
    public long deleteFavCycle(String said, String favoriteId) {
        DeleteFavSuccessListener successListener = new DeleteFavSuccessListener();
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FailureMessage());
        mWebService.deleteFavCycle(said, favoriteId, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    @Override
    public boolean isNestAuthenticated() {
        return mAccountManager.isNestAuthenticated();
    }

    /**
     * Stores the new credentials first, then reads them back through getCredentials to decide the
     * next step. If a member token is already held, it skips authentication and reloads the
     * account synchronously. Otherwise it asks for a token first. If nothing can be read back, it
     * only logs.
     */
    @Override
    public void login(String email, String password, boolean stayLoggedIn) {
        Credentials credentials = new Credentials(email, password);
        // stayLoggedIn goes to the credentials manager with the credentials, so persistence is
        // decided before any network call. isStayLoggedInCredentials later reports what was chosen
        // here.
        mCredentialsManager.storeCredentials(credentials, stayLoggedIn);
        if (null != getCredentials()) {
            if (!mTokenManager.hasMemberToken()) {
                requestMemberTokenWCloud(credentials);
            } else {
                // loadAccountSynchronous takes the account manager's id but sends only the
                // user-details request with its last flag true. The id itself is not part of that
                // request.
                loadAccountSynchronous(mAccountManager.getId());
            }
        } else {
            Timber.e(CREDENTIALS_ARE_NULL);
        }
    }



    /**
     * Reads the stored touch-id credentials and writes them back through
     * storeCredentialsForTouchID. It then takes the same token-or-account branch as login,
     * checking getTouchIdCredentials instead of getCredentials.
     */
    @Override
    public void saveTouchId() {
        Credentials credentials = mCredentialsManager.getTouchIdCredentials();
        mCredentialsManager.storeCredentialsForTouchID(credentials);
        if (null != getTouchIdCredentials()) {
            if (!mTokenManager.hasMemberToken()) {
                requestMemberTokenWCloud(credentials);
            } else {
                loadAccountSynchronous(mAccountManager.getId());
            }
        } else {
            Timber.e(CREDENTIALS_ARE_NULL);
        }
    }

    /**
     * Regular credentials take priority. With a held member token it only refreshes user details;
     * without one it exchanges the stored refresh token. The touch-id branch always asks for a new
     * access token, because it does not check for a held token.
     */
    @Override
    public void loginWithRefreshToken() {
        if (null != getCredentials()) {
            if (!mTokenManager.hasMemberToken()) {
                requestAccessTokenFromRefereshToken(mCredentialsManager.getCredentials().getRefreshToken());
            } else {
                getUserDetailsWCloud();
            }
        } else if (null != getTouchIdCredentials()) {
            // Reached only when there are no regular credentials. The refresh token comes from the
            // touch-id credentials, so a touch-id login can restore a session after logout(false)
            // or logout(true) removed the regular ones.
            requestAccessTokenFromRefereshToken(mCredentialsManager.getTouchIdCredentials().getRefreshToken());
        } else {
            Timber.e(CREDENTIALS_ARE_NULL);
        }
    }

    /**
     * The no-argument form always clears stored credentials as well as the session data.
     */
    @Override
    public void logout() {
        logout(true);
    }

    /**
     * Tells the server to end the session. It returns no id, so the response can't be matched to
     * this call, and it does not clear any local data; logout(boolean) does that.
     */
    @Override
    public void logoutWCloud(){
        LogoutSuccessListener successListener = new LogoutSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LogoutFailureMessage());
        mWebService.logoutWCloud(successListener, errorListener);
    }

    /**
     * Tears down the local session in a fixed order: background services first, then queued
     * network requests, then stored data, then the process-wide login flags, and finally the live
     * socket.
     */
    @Override
    public void logout(boolean clearCredentials) {
        // Stop services
        mServiceManager.stopServices();

        // Stop network calls and clear request queue
        mWebService.clearRequestQueue();

        // Clear user data
        if(clearCredentials) {
            mCredentialsManager.clearCredentials();
        }

        // Everything from here runs whether or not credentials were cleared: tokens, account,
        // appliances, push and notice preferences, peak data and other preferences are all reset.
        mTokenManager.clearTokens();
        mAccountManager.clearAccount();
        mAccountManager.setLoggedIn(false);
        mApplianceManager.clearAppliances();
        // The push token and the notice values are set to null one by one before clearPreferences
        // runs. The auto-replenishment unsubscribe data is nulled after it.
        mPreferenceManager.setGcmToken(null);
        mPreferenceManager.setWPNoticeID(null);
        mPreferenceManager.setWPNoticeDetailsData(null);
        mRatePlanManager.setPeak(null);
        mPreferenceManager.clearPreferences();
        mPreferenceManager.setAmazonUnsubscribeData(null);
        mAccountManager.setLocalYummlyCollaborationStatus(false);
        // Static flags shared with the activity class, so other screens see the logout without
        // holding a reference to this store.
        WhirlpoolActivity.sIsLogout = true;
        WhirlpoolActivity.isUserLoggedIn=false;
        // The socket is disconnected only when it is connected. getInstance is called twice and
        // returns the same shared connection object.
        if(StompConnectionClass.getInstance().isConnected()) {
            StompConnectionClass.getInstance().disconnectStomp();
        }
    }

    @Override
    public boolean isStayLoggedInCredentials() {
        return mCredentialsManager.isStayLoggedInCredentials();
    }

    @Override
    public boolean isTouchLoggedInCredentials() {
        return mCredentialsManager.isTouchLoggedInCredentials();
    }

    @Override
    public void setTouchLoggedInCredentials(boolean touchLoggedInCredentials) {
        mCredentialsManager.setTouchLoggedInCredentials(touchLoggedInCredentials);
    }

    /**
     * The argument is passed straight to the credentials manager as the enable flag, despite its
     * name.
     */
    @Override
    public void setTouchLoggedInEnable(boolean isFirstTime) {
        mCredentialsManager.setTouchLoggedInEnable(isFirstTime);
    }

    @Override
    public boolean isTouchLoggedInEnable() {
        return mCredentialsManager.isTouchLoggedInEnable();
    }


    //WCloud forgot password.
    @Override
    public long requestClientTokenbeforeforgotPassword(String email, String password) {
        ResetPasswordClientTokenSuccessListener successListener = new ResetPasswordClientTokenSuccessListener(mContext, email, password);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new ResetPasswordFailureMessage());
        mWebService.requestClientToken(successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    /**
     * Sends only the email. The success listener gets no context and no data, and failures use the
     * same message type as the client-token step.
     */
    @Override
    public long forgotPassword(String email) {
        ResetPasswordSuccessListener successListener = new ResetPasswordSuccessListener();
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new ResetPasswordFailureMessage());
        mWebService.forgotPassword(email, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }


    @Override
    public Credentials getCredentials() {
        return mCredentialsManager.getCredentials();
    }

    @Override
    public Credentials getTouchIdCredentials() {
        return mCredentialsManager.getTouchIdCredentials();
    }

    //WCloud getUserDetails
    @Override
    public long loadAccount(int accountId) {
        GetUserDetailsSuccessListner successListener = new GetUserDetailsSuccessListner(mContext);
        GetUserDetailsErrorListener errorListener = new GetUserDetailsErrorListener(mContext, new LoadAccountFailureMessage());
        mWebService.getUserDetailsWCloud(successListener, errorListener,false);
        return setupRequestId(successListener, errorListener);
    }
    @Override
    public long getUserDetailsWCloud() {
        GetUserDetailsSuccessListner successListener = new GetUserDetailsSuccessListner(mContext);
        GetUserDetailsErrorListener errorListener = new GetUserDetailsErrorListener(mContext, new LoadAccountFailureMessage());
        mWebService.getUserDetailsWCloud(successListener, errorListener,false);
        return setupRequestId(successListener, errorListener);
    }

    /**
     * Differs from loadAccount only in passing true as the last flag to getUserDetailsWCloud.
     * login and saveTouchId use this form when a member token is already held.
     */
    @Override
    public long loadAccountSynchronous(int accountId) {
        GetUserDetailsSuccessListner successListener = new GetUserDetailsSuccessListner(mContext);
        GetUserDetailsErrorListener errorListener = new GetUserDetailsErrorListener(mContext, new LoadAccountFailureMessage());
        mWebService.getUserDetailsWCloud(successListener, errorListener,true);
        return setupRequestId(successListener, errorListener);
    }

    //WCloud  Create Account
    @Override
    public long createAccountWCloud(AccountWCloud accountWCloud){
        Credentials credentials = new Credentials(accountWCloud.getEmail(),
                accountWCloud.getPassword());
        mCredentialsManager.storeCredentials(credentials, false);
        CreateAccountSuccessListener successListener = new CreateAccountSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new CreateAccountFailureMessage());
        mWebService.createAccountWcloud(accountWCloud, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    /**
     * Resends the verification mail to the given address. Failures use a dedicated message type.
     */
    @Override
    public long resendVerificationEmail(String emailaddress) {
        ResendVerEmailWCloudSuccessListener successListener = new ResendVerEmailWCloudSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new ResendEmailVerificationFailureMessage());
        mWebService.resendEmailVerification(emailaddress, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    @Override
    public Member getPrimaryMember() {
        return mAccountManager.getPrimaryMember();
    }



    //WCloud   Create Location
    @Override
    public long createWCloudLocation(AddLocationModel addLocationModel){
        CreateLocationSuccessListener successListener = new CreateLocationSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LocationUpdateFailureMessage());
        mWebService.createWCloudLocation(addLocationModel, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    @Override
    public Member getLanguage(){
        String str="";
        return mAccountManager.getLanguage(str);
    }

    /**
     * Looks up the primary member when the call is made and hands it to WebService as the account
     * to delete.
     */
    @Override
    public long deleteAccount() {
        DeleteAccountSuccessListener successListener = new DeleteAccountSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new DeleteAccountFailureMessage());
        Member member = getPrimaryMember();
        mWebService.deleteAccount(member, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    @Override
    public int getAccountId() {
        return mAccountId;
    }

    @Override
    public void setAccountId(int id) {
        mAccountId = id;
    }

    @Override
    public boolean isAccountActive() {
        return mAccountManager.isAccountActive();
    }

    //WCloud load Member
    @Override
    public long loadMember(boolean allowCachedMember) {
        GetMemberSuccessListener successListener = new GetMemberSuccessListener(mContext, allowCachedMember);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadMemberFailureMessage());
        mWebService.getMember(successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    /**
     * Logged by login, saveTouchId and loginWithRefreshToken when they find no credentials to
     * continue with.
     */
    private static final String CREDENTIALS_ARE_NULL = "Credentials are null";

    @Override
    public long updateMember(Member member) {
        MemberUpdateSuccessListener successListener = new MemberUpdateSuccessListener(mContext, member);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new MemberUpdateFailureMessage());
        return setupRequestId(successListener, errorListener);
    }

    /**
     * Sends the whole AccountWCloud object as the member update. Failures share
     * MemberUpdateFailureMessage with updateMember.
     */
    @Override
    public long updateAccountSettingMember(AccountWCloud wCloud) {
        AccountMemberUpdateSuccessListener successListener = new AccountMemberUpdateSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new MemberUpdateFailureMessage());
        mWebService.updateAccountMember(wCloud,successListener,errorListener);
        return setupRequestId(successListener, errorListener);
    }

    /**
     * Passes the request object through unchanged. Failures use UpdatePasswordFailureMessage.
     */
    @Override
    public long updatePassword(UpdatePasswordRequest updatePasswordRequest) {
        UpdatePasswordSuccessListener successListener = new UpdatePasswordSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new UpdatePasswordFailureMessage());
        mWebService.updatePassword(updatePasswordRequest, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    /**
     * Changes one flag and resends all three controls. The other two values are read from the
     * current location, so that location must exist; a null one would throw before anything is
     * sent.
     */
    @Override
    public long setRushHourRewardsEnabled(boolean rushHourRewardsEnabled) {
        LocationClass location = getCurrentLocation();
        return setNestControls(location.getId(), rushHourRewardsEnabled,
                location.areAwayActionsEnabled(), location.areHomeActionsEnabled());
    }

    /**
     * Same read-modify-send pattern: the rush-hour and home flags are copied from the current
     * location, and only the away flag takes the new value.
     */
    @Override
    public long setAwayActionsEnabled(boolean awayActionsEnabled) {
        LocationClass location = getCurrentLocation();
        return setNestControls(location.getId(), location.areRushHourRewardsEnabled(),
                awayActionsEnabled, location.areHomeActionsEnabled());
    }

    /**
     * Copies the rush-hour and away flags from the current location, and only the home flag
     * changes.
     */
    @Override
    public long setHomeActionsEnabled(boolean homeActionsEnabled) {
        LocationClass location = getCurrentLocation();
        return setNestControls(location.getId(), location.areRushHourRewardsEnabled(),
                location.areAwayActionsEnabled(), homeActionsEnabled);
    }

    /**
     * Writes the one argument to all three controls at once. The current location supplies only
     * its id here.
     */
    @Override
    public long setNestControlsOff(boolean disableAll) {
        LocationClass location = getCurrentLocation();
        return setNestControls(location.getId(), disableAll, disableAll, disableAll);
    }

    /**
     * The structure request is keyed by the current location's id. getCurrentLocation must return
     * a location, or getId throws before any request is made.
     */
    @Override
    public long fetchNestStructure() {
        GetNestStructureSuccessListener successListener = new GetNestStructureSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,
                new FetchNestStructureFailureMessage());
        LocationClass locationClass = getCurrentLocation();
        int locationId = locationClass.getId();
        mWebService.fetchNestStructure(locationId, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    /**
     * The success listener keeps the number and gets no context. Failures use
     * RequestSmsVerificationCodeFailureMessage.
     */
    @Override
    public long requestSmsVerificationCode(String mobileNumber) {
        RequestSmsVerificationCodeSuccessListener listener =
                new RequestSmsVerificationCodeSuccessListener(mobileNumber);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new RequestSmsVerificationCodeFailureMessage());
        mWebService.requestSmsVerificationCode(mobileNumber, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Starts from true and returns false only when this member has never logged in before and the
     * appliance list is non-empty. The member is recorded as known on the way out, so a second
     * call for the same member returns true.
     */
    @Override
    public boolean userHasBeenAlertedOfSystemUpgrade() {
        boolean alerted = true;
        try {
            Member primaryMember = getPrimaryMember();
            int memberId = primaryMember.getId();
            boolean hasLoggedInBefore = mCredentialsManager.userHasLoggedInBefore(memberId);

            // Example: a first-time member with two appliances gets false. A first-time member
            // with none gets true. A returning member gets true whatever the appliances.
            if (!hasLoggedInBefore && !getAppliances().isEmpty()) {
                alerted = false;
            }
            mCredentialsManager.addKnownMember(memberId);
        } catch (Exception e) {
            // Any exception, such as a missing primary member, leaves the result true and skips
            // addKnownMember. The next call will check the same member again.
            e.getMessage();
        }

        return alerted;
    }

    /**
     * Only the member id and the code are sent. The mobile number stays on the success listener
     * for use when the response arrives.
     */
    @Override
    public long verifyMobilePhone(int memberId, String mobileNumber, String verificationCode) {
        VerifyMobilePhoneSuccessListener listener =
                new VerifyMobilePhoneSuccessListener(mContext, memberId, mobileNumber);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new VerifyMobilePhoneFailureMessage());
        mWebService.verifyMobilePhone(memberId, verificationCode, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public boolean isLoggedIn() {
        return mAccountManager.isLoggedIn();
    }

    @Override
    public long getStateCountry() {
        StateCountrySuccessListener listener =
                new StateCountrySuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FailureMessage());
        mWebService.getStateCountry(listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Shared by the four setters above. The body holds all three flags every time, and the
     * location id and body go to both the success listener and the failure message.
     */
    private long setNestControls(int locationId, boolean rushHourRewards, boolean awayActions, boolean homeActions) {
        NestControlsBody nestControlsBody = new NestControlsBody();
        nestControlsBody.setRushHourRewardsEnabled(rushHourRewards);
        nestControlsBody.setAwayActionsEnabled(awayActions);
        nestControlsBody.setHomeActionsEnabled(homeActions);
        NestControlsUpdateSuccessListener successListener = new NestControlsUpdateSuccessListener(mContext, locationId, nestControlsBody);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new NestControlsUpdateFailureMessage(locationId));
        mWebService.updateNestControls(locationId, nestControlsBody, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    @Override
    public long loadDefaultLocation() {
        GetDefaultLocationSuccessListener listener = new GetDefaultLocationSuccessListener(mContext);
        SmartErrorListener listenerfrOTAUpdate = new SmartErrorListener(mContext, new LoadDefaultLocationFailureMessage());
        return setupRequestId(listener, listenerfrOTAUpdate);
    }

    @Override
    public long loadDefaultLocationOnOTAUpdate() {
        GetDefaultLocationSuccessListener listener = new GetDefaultLocationSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadDefaultLocationFailureMessage());
        return setupRequestId(listener, errorListener);
    }

    /**
     * Tells WebService whether no locations are cached yet. The flag is true when getLocations
     * returns null or an empty list. Example: a null list or zero locations gives true; one cached
     * location gives false.
     */
    @Override
    public long loadDefaultLocationForCycles() {
        boolean hasNoLocations = getLocations() == null || getLocations().isEmpty();
        GetDefaultLocationSuccessListenerForCycles successListener = new GetDefaultLocationSuccessListenerForCycles(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadDefaultLocationFailureMessage());
        mWebService.getDefaultLocationForCycles(successListener, errorListener, hasNoLocations);
        return setupRequestId(successListener, errorListener);
    }

    @Override
    public long loadDefaultLocation(boolean isAppLaunch) {
        GetDefaultLocationSuccessListener listener = new GetDefaultLocationSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadDefaultLocationFailureMessage());
        return setupRequestId(listener, errorListener);
    }

    /**
     * Passes the whole location object to WebService. The success listener is built only from the
     * context.
     */
    @Override
    public long loadSmartEnergyRateInformation(LocationClass location) {
        GetSmartEnergySuccessListener smartEnergySuccessListener = new GetSmartEnergySuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadSmartEnergyFailureMessage());
        mWebService.getSmartEnergyRateInformation(location, smartEnergySuccessListener, errorListener);
        return setupRequestId(smartEnergySuccessListener, errorListener);
    }

    @Override
    public long reloadDefaultLocation() {
        ReloadLocationSuccessListener listener = new ReloadLocationSuccessListener(mContext);
        return setupRequestId(listener, new SmartErrorListener(mContext, new ReloadLocationFailureMessage()));
    }


    @Override
    public List<LocationClass> getLocations() {
       return mAccountManager.getLocations();
    }

    /**
     * The same location object goes to the request and to the success listener, so the handler
     * knows which location was updated.
     */
    @Override
    public long updateLocation(LocationClass location) {
        LocationUpdateSuccessListener locationUpdateSuccessListener = new LocationUpdateSuccessListener(mContext, location);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LocationUpdateFailureMessage());
        mWebService.updateLocation(location, locationUpdateSuccessListener, errorListener);
        return setupRequestId(locationUpdateSuccessListener, errorListener);
    }

    /**
     * Uses the account manager's id, but when that is 0 and a primary member exists, the member's
     * id is sent instead.
     */
    @Override
    public long getLocationWCloud() {
        GetLocationSuccessListener listener = new GetLocationSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LocationUpdateFailureMessage());
        int accountId = mAccountManager.getId();
        // Example: an account id of 0 with a primary member whose id is 57 sends 57. An account id
        // of 0 with no primary member sends 0. Any non-zero account id is sent as is.
        if(accountId == 0 && getPrimaryMember() != null) {
            accountId = getPrimaryMember().getId();
        }
        mWebService.getLocationWcloud(accountId,listener, errorListener);
        return setupRequestId(listener,errorListener);
    }

    /**
     * Two steps: the account manager stores only the current location's id, and the location
     * object is then looked up by that id.
     */
    @Override
    public LocationClass getCurrentLocation() {
        int id = mAccountManager.getCurrentLocation();
        return mAccountManager.getLocationById(id);
    }


    /**
     * Adds the appliance to the current location. The serial number is put into the failure
     * message, so a failure report says which appliance it was.
     */
    @Override
    public long addAppliance(String serialNumber) {
        AddApplianceFailureMessage failureMessage = new AddApplianceFailureMessage(serialNumber);
        int locationId = mAccountManager.getCurrentLocation();
        AddApplianceSuccessListener addSuccessListener = new AddApplianceSuccessListener(mContext);
        AddApplianceFailureListener addFailureListener = new AddApplianceFailureListener(mContext, failureMessage);
        mWebService.addAppliance(serialNumber, locationId, addSuccessListener, addFailureListener, false);
        return setupRequestId(addSuccessListener, addFailureListener);
    }

    // WCloud Email Check
    @Override
    public long registeredEmailCheck(String emailAddress){
        RegisterEmailSuccessListener successListener = new RegisterEmailSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FailureMessage());
        mWebService.registeredEmailCheck(emailAddress,successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    //WCloud  claim Status
    @Override
    public long claimStatus(String serialNumber){
        ClaimStatusFailureMessage failureMessage = new ClaimStatusFailureMessage();
        ClaimStatusSuccessListener successListener = new ClaimStatusSuccessListener(mContext);
        ClaimStatusFailureListener failureListener = new ClaimStatusFailureListener(mContext, failureMessage);
        mWebService.getClaimStatus(serialNumber,successListener,failureListener, false);
        return setupRequestId(successListener,failureListener);
    }

    //WCloud  ApplianceModelNumbers
    @Override
    public long getApplianceModelNumbers(){
        ApplianceModelFailMessage failureMessage = new ApplianceModelFailMessage();
        int locationId = mAccountManager.getCurrentLocation();
        ApplianceModelSuccessListener successListener = new ApplianceModelSuccessListener(mContext);
        ApplianceModelFailureListener failureListener = new ApplianceModelFailureListener(mContext, failureMessage);
        mWebService.getApplianceModelNumber(locationId,successListener,failureListener, false);
        return setupRequestId(successListener,failureListener);
    }

    /**
     * An appliance the account already owns is never sent. The failure message is marked
     * connected-to-internet, posted at once on the event bus, and -1 is returned. Otherwise it
     * takes the same path as addAppliance with the provisioning failure message type.
     */
    @Override
    public long addApplianceProvisioning(String serialNumber){
        AddApplianceProvisioningFailureMessage failureMessage = new AddApplianceProvisioningFailureMessage(serialNumber);
        if(mApplianceManager.isApplianceOwnedByAccount(serialNumber)){
            failureMessage.setIsConnectedToInternet(true);
            EventBusHelper.postMessage(failureMessage);
            return -1;
        } else {
            int locationId = mAccountManager.getCurrentLocation();
            AddApplianceSuccessListener addSuccessListener = new AddApplianceSuccessListener(mContext);
            AddApplianceFailureListener addFailureListener = new AddApplianceFailureListener(mContext, failureMessage);
            mWebService.addAppliance(serialNumber, locationId, addSuccessListener, addFailureListener, false);
            return setupRequestId(addSuccessListener, addFailureListener);
        }
    }

    /**
     * The id selects the appliance on the server, while the SAID appears only in the failure
     * message so a failure can name the appliance.
     */
    @Override
    public long loadAppliance(int applianceId, String said) {
        LoadApplianceSuccessListener listener = new LoadApplianceSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadApplianceFailureMessage(said));
        mWebService.getAppliance(applianceId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Wraps the new name in the rename body and sends it through updateApplianceMaster, which also
     * marks the appliance's send time.
     */
    @Override
    public long renameAppliance(int applianceId, String name) {
        return updateApplianceMaster(applianceId,
                new UpdateApplianceMasterBody.RenameAppliance(applianceId, name));
    }

    /**
     * The appliance id addresses the request. The body carries the partner id and the link flag,
     * so one master update both links and unlinks.
     */
    @Override
    public long linkAppliances(int applianceId, Integer linkedApplianceId, boolean isLinked) {
        return updateApplianceMaster(applianceId,
                new UpdateApplianceMasterBody.LinkAppliance(linkedApplianceId, isLinked));
    }

    /**
     * SAID-based linking through a separate endpoint. Unlike the id-based form, it does not touch
     * any appliance's send time.
     */
    @Override
    public long linkAppliances(String originSaid, String partnerSaid, boolean isLinked) {
        LinkUnlinkResponseListener listener = new LinkUnlinkResponseListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LinkUnlinkFailureMessage());
        mWebService.linkAppliance(originSaid, partnerSaid, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Sends only the partner SAID. Link and unlink share LinkUnlinkResponseListener and
     * LinkUnlinkFailureMessage.
     */
    @Override
    public long unlinkAppliances(String partnerSaid, boolean isLinked) {
        LinkUnlinkResponseListener listener = new LinkUnlinkResponseListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LinkUnlinkFailureMessage());
        mWebService.unlinkAppliance(partnerSaid, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Common path for master-data edits. It marks the send time, then gives the id and body to the
     * request, the success listener and the failure message alike, so either outcome knows which
     * edit it was.
     */
    private long updateApplianceMaster(int applianceId,
                                       UpdateApplianceMasterBody.Appliance appliance) {
        markApplianceSendTime(applianceId);

        UpdateApplianceMasterSuccessListener listener =
                new UpdateApplianceMasterSuccessListener(mContext, applianceId, appliance);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,
                new UpdateApplianceMasterFailureMessage(applianceId, appliance));
        mWebService.updateApplianceMaster(applianceId, appliance, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Deletes by numeric id. The id also goes to the success listener, so the handler knows which
     * appliance went away.
     */
    @Override
    public long deleteAppliance(int applianceId) {
        DeleteApplianceSuccessListener listener = new DeleteApplianceSuccessListener(mContext, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new DeleteApplianceFailureMessage());
        mWebService.deleteAppliance(applianceId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Sends the SAID to the server, but the success listener is keyed by the numeric id, so both
     * must name the same appliance.
     */
    @Override
    public long deleteApplianceWCloud(String saidNum,int applianceId) {
        DeleteApplianceSuccessListener listener = new DeleteApplianceSuccessListener(mContext, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new DeleteApplianceFailureMessage());
        mWebService.deleteApplianceWCloud(saidNum, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public List<Appliance> getAppliances() {
        return mApplianceManager.getAppliances();
    }

    @Override
    public Appliance getApplianceById(int applianceId) {
        return mApplianceManager.getApplianceById(applianceId);
    }

    @Override
    public Appliance getApplianceBySaid(String said) {
        return mApplianceManager.getApplianceBySaid(said);
    }

    @Override
    public void updateAppliance(Appliance appliance) {
        mApplianceManager.updateAppliance(appliance);
    }

    //WCloud
    @Override
    public void updateApplianceDDMResponse(Appliance appliance, WCloudGetDDMResponse wCloudGetDDMResponse) {
        mApplianceManager.updateApplianceDDMResponse(appliance,wCloudGetDDMResponse);
    }

    /**
     * The success listener carries the appliance id, so the supplies in the response can be tied
     * to that appliance.
     */
    @Override
    public long loadSupplies(int applianceId) {
        GetSuppliesSuccessListener listener = new GetSuppliesSuccessListener(mContext, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadSuppliesFailureMessage());
        mWebService.getSupplies(applianceId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Reads supplies from the cached appliance without a request. Example: an id not in the
     * appliance manager gives null rather than an empty list.
     */
    @Override
    public List<SupplyItemLiteral> getSupplies(int applianceId) {
        Appliance appliance = getApplianceById(applianceId);

        if(appliance == null) {
            return null;
        } else {
            return appliance.getSupplies();
        }
    }

    /**
     * Marks the send time, then sends the flag through the dedicated control-lock endpoint. The
     * value is also kept on the success listener.
     */
    @Override
    public long setControlLock(int applianceId, boolean controlLock) {
        markApplianceSendTime(applianceId);

        SetControlLockSuccessListener listener = new SetControlLockSuccessListener(mContext, controlLock, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SetControlLockFailureMessage());
        mWebService.setControlLock(applianceId, controlLock, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Asks for the websocket URL. Failures use GetWebsocketUrlFailureMessage.
     */
    @Override
    public long getWebsocketUrl() {
        GetWebsocketUrlListener listener = new GetWebsocketUrlListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new GetWebsocketUrlFailureMessage());
        mWebService.getWebsocketUrl(listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Builds one data object holding only the compartments that were given, then sends it through
     * setApplianceDataObject. A null argument leaves that compartment out. The appliance must be
     * in the appliance manager whenever any temperature is non-null, because each branch calls
     * methods on getApplianceById directly.
     */
    @Override
    public long setFridgeTemps(int applianceId, Integer freezer, Integer fridge, Integer pantry) {

        ApplianceDataObject applianceDataObject = new ApplianceDataObject();

        // The attribute is chosen the same way for each compartment. isBellaRefrigerator gives the
        // short entity names with OpSetTargetTemp. is3XRefrigerator gives the Compartment names,
        // with OpSetTargetTemp only when the model number ends in "Z01". Every other case writes
        // TargetTemp on the Compartment names.
        if(freezer != null) {
            if(getApplianceById(applianceId).isBellaRefrigerator()){
                applianceDataObject.setAttribute("Freezer", "OpSetTargetTemp", freezer);
            } else if (getApplianceById(applianceId).is3XRefrigerator()){
                // Example: a 3X model ending in "Z01" with freezer -18 sets FreezerCompartment /
                // OpSetTargetTemp = -18. The same call on any other 3X model sets
                // FreezerCompartment / TargetTemp = -18.
                if(getApplianceById(applianceId).getModelNumber().endsWith("Z01")) {
                    applianceDataObject.setAttribute("FreezerCompartment", "OpSetTargetTemp", freezer);
                } else {
                    applianceDataObject.setAttribute("FreezerCompartment", "TargetTemp", freezer);
                }
            } else {
                applianceDataObject.setAttribute("FreezerCompartment", "TargetTemp", freezer);
            }

        }

        // Same three-way choice as the freezer. Example: fridge 3 on an appliance where
        // isBellaRefrigerator is true sets Refrigerator / OpSetTargetTemp = 3.
        if(fridge != null) {
            if(getApplianceById(applianceId).isBellaRefrigerator()) {
                applianceDataObject.setAttribute("Refrigerator", "OpSetTargetTemp", fridge);
            } else if (getApplianceById(applianceId).is3XRefrigerator()){
                if(getApplianceById(applianceId).getModelNumber().endsWith("Z01")) {
                    applianceDataObject.setAttribute("RefrigeratorCompartment", "OpSetTargetTemp", fridge);
                } else {
                    applianceDataObject.setAttribute("RefrigeratorCompartment", "TargetTemp", fridge);
                }
            } else {
                applianceDataObject.setAttribute("RefrigeratorCompartment", "TargetTemp", fridge);
            }
        }


        // Same rules for the pantry, with Pantry or PantryCompartment as the entity.
        if(pantry != null) {
            if(getApplianceById(applianceId).isBellaRefrigerator()){
                applianceDataObject.setAttribute("Pantry", "OpSetTargetTemp", pantry);
            } else if (getApplianceById(applianceId).is3XRefrigerator()){
                if(getApplianceById(applianceId).getModelNumber().endsWith("Z01")) {
                    applianceDataObject.setAttribute("PantryCompartment", "OpSetTargetTemp", pantry);
                } else {
                    applianceDataObject.setAttribute("PantryCompartment", "TargetTemp", pantry);
                }
            } else {
                applianceDataObject.setAttribute("PantryCompartment", "TargetTemp", pantry);
            }
        }

        // If all three temperatures were null, the data object goes out with nothing set.
        // setApplianceDataObject marks the send time and tags the request SET_TEMP_COMPARTMENTS.
        return setApplianceDataObject(applianceId, applianceDataObject, Appliance.ApplianceRequestTag.SET_TEMP_COMPARTMENTS);
    }

    /**
     * The older two-value form uses its own endpoint rather than the data-object path. Both values
     * are required, and there is no pantry.
     */
    @Override
    public long setFridgeTemps(int applianceId, int freezer, int fridge) {
        markApplianceSendTime(applianceId);

        SetFridgeTempsSuccessListener listener = new SetFridgeTempsSuccessListener(mContext, applianceId, freezer, fridge);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SetFridgeTempsFailureMessage());
        mWebService.setFridgeTemps(applianceId, freezer, fridge, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Picks the attribute from the model number. A refrigerator whose model ends in "Z01" gets Sys
     * / OpSetAirFilter = "AirFilterGood". Any other refrigerator, and an id missing from the
     * manager, gets System / AirFilter = "Good".
     */
    @Override
    public long setAirFilterStatusGood(int applianceId) {
        long requestId = -1;
        // The cast requires the stored appliance to be a Refrigerator. Any other appliance type
        // would throw ClassCastException, while a missing one passes the cast as null.
        Refrigerator refrigerator = (Refrigerator) mApplianceManager.getApplianceById(applianceId);
        if (refrigerator != null) {

            if (refrigerator.getModelNumber().endsWith("Z01")) {
                requestId = setApplianceAttribute(applianceId, "Sys", "OpSetAirFilter", "AirFilterGood", Appliance.ApplianceRequestTag.SET_AIR_FILTER_STATUS);
            } else {
                requestId = setApplianceAttribute(applianceId, "System", "AirFilter", "Good", Appliance.ApplianceRequestTag.SET_AIR_FILTER_STATUS);
            }
        } else {
            requestId = setApplianceAttribute(applianceId, "System", "AirFilter", "Good", Appliance.ApplianceRequestTag.SET_AIR_FILTER_STATUS);
        }
        return requestId;
    }

    /**
     * Same pattern as the air filter: "Z01" models get Sys / OpSetWaterFilter = "WaterFilterGood",
     * and every other case gets System / WaterFilter = "Good".
     */
    @Override
    public long setWaterFilterStatusGood(int applianceId) {
        long requestId = -1;
        Refrigerator refrigerator = (Refrigerator) mApplianceManager.getApplianceById(applianceId);
        if (refrigerator != null) {

            if (refrigerator.getModelNumber().endsWith("Z01")) {
                requestId = setApplianceAttribute(applianceId, "Sys", "OpSetWaterFilter", "WaterFilterGood", Appliance.ApplianceRequestTag.SET_WATER_FILTER_STATUS);
            } else {
                requestId = setApplianceAttribute(applianceId, "System", "WaterFilter", "Good", Appliance.ApplianceRequestTag.SET_WATER_FILTER_STATUS);
            }


        } else {
            requestId = setApplianceAttribute(applianceId, "System", "WaterFilter", "Good", Appliance.ApplianceRequestTag.SET_WATER_FILTER_STATUS);
        }

        return requestId;
    }

    /**
     * When isBellaRefrigerator is true it writes Sys / OpSetControlLock, otherwise System /
     * Sys_OperationSetControlLock. In both cases the appliance must be cached, or the type check
     * throws before anything is sent.
     */
    @Override
    public long setControlLockBoolean(int applianceId, boolean value) {
        if(getApplianceById(applianceId).isBellaRefrigerator()){
            return setApplianceAttribute(applianceId, "Sys", "OpSetControlLock", value, Appliance.ApplianceRequestTag.SET_CONTROL_LOK);
        }
        return setApplianceAttribute(applianceId, "System", "Sys_OperationSetControlLock", value, Appliance.ApplianceRequestTag.SET_CONTROL_LOK);
    }

    /**
     * This and the setters below follow one rule: the entity is "Sys" when isBellaRefrigerator is
     * true and "System" otherwise. The attribute names differ per setter, and each needs the
     * appliance in the manager.
     */
    @Override
    public long setMaxCool(int applianceId, boolean value) {
        if(getApplianceById(applianceId).isBellaRefrigerator()){
            return setApplianceAttribute(applianceId, "Sys", "OpSetMaxCool", value, Appliance.ApplianceRequestTag.SET_MAX_COOL);
        }
        return setApplianceAttribute(applianceId, "System", "MaxCool", value, Appliance.ApplianceRequestTag.SET_MAX_COOL);
    }

    @Override
    public long setVacationAssist(int applianceId, boolean value) {
        if(getApplianceById(applianceId).isBellaRefrigerator()){
            return setApplianceAttribute(applianceId, "Sys", "OpSetVacationMode", value, Appliance.ApplianceRequestTag.SET_MAX_COOL);
        }

        return setApplianceAttribute(applianceId, "System", "VacationMode", value, Appliance.ApplianceRequestTag.SET_MAX_COOL);
    }

    @Override
    public long setMaxIce(int applianceId, boolean value) {
        if(getApplianceById(applianceId).isBellaRefrigerator()){
            return setApplianceAttribute(applianceId, "Sys", "OpSetMaxIce", value, Appliance.ApplianceRequestTag.SET_MAX_ICE);
        }

        return setApplianceAttribute(applianceId, "System", "MaxIce", value, Appliance.ApplianceRequestTag.SET_MAX_ICE);
    }

    /**
     * Unlike setMaxCool, this form skips the type check. It always writes Sys / OpSetMaxCool, so
     * it also works for an id the manager doesn't hold.
     */
    @Override
    public long setMaxCool_144(int applianceId, boolean value) {
        return setApplianceAttribute(applianceId, "Sys", "OpSetMaxCool", value, Appliance.ApplianceRequestTag.SET_MAX_COOL);
    }

    @Override
    public long setMaxIce_144(int applianceId, boolean value) {
        return setApplianceAttribute(applianceId, "Sys", "OpSetMaxIce", value, Appliance.ApplianceRequestTag.SET_MAX_ICE);
    }

    @Override
    public long setCoolingOn(int applianceId, boolean value) {
        if(getApplianceById(applianceId).isBellaRefrigerator()){
                return setApplianceAttribute(applianceId, "Sys", "OpStatusCoolingOn", value, Appliance.ApplianceRequestTag.SET_MAX_ICE);
        }else
        return setApplianceAttribute(applianceId, "System", "CoolingOn", value, Appliance.ApplianceRequestTag.SET_MAX_ICE);
    }

    /**
     * Both branches use the same attribute name and differ only in the entity, Sys or System.
     */
    @Override
    public long setSabbathMode(int applianceId, boolean value) {
        if(getApplianceById(applianceId).isBellaRefrigerator()){
                return setApplianceAttribute(applianceId, "Sys", "OpSetSabbathModeEnabled", value, Appliance.ApplianceRequestTag.SET_SABBATH_MODE);
            }
        return setApplianceAttribute(applianceId, "System", "OpSetSabbathModeEnabled", value, Appliance.ApplianceRequestTag.SET_SABBATH_MODE);
    }

    /**
     * Sends an int brightness, not a boolean. The attribute name is the same for both entities.
     */
    @Override
    public long setDispenserLight(int applianceId, int value) {
        if(getApplianceById(applianceId).isBellaRefrigerator()){
                return setApplianceAttribute(applianceId, "Sys", "DisplaySetNightLightBrightness", value, Appliance.ApplianceRequestTag.SET_SABBATH_MODE);
            }

        return setApplianceAttribute(applianceId, "System", "DisplaySetNightLightBrightness", value, Appliance.ApplianceRequestTag.SET_SABBATH_MODE);
    }

    @Override
    public long setFreezerBurn(int applianceId, boolean value) {
        if(getApplianceById(applianceId).isBellaRefrigerator()){
                return setApplianceAttribute(applianceId, "Sys", "OpStatusNoFreezerBurnActive", value, Appliance.ApplianceRequestTag.SET_SABBATH_MODE);
            }
        return setApplianceAttribute(applianceId, "System", "OpStatusNoFreezerBurnActive", value, Appliance.ApplianceRequestTag.SET_SABBATH_MODE);
    }

    /**
     * 0 stands in for the appliance id. The ALL_APPLIANCES request type is what widens the
     * request, and the id is passed on unchanged.
     */
    @Override
    public long loadAllNotifications() {
        return loadNotifications(
                0,
                GetNotificationsSuccessListener.NotificationsRequestType.ALL_APPLIANCES);
    }

    @Override
    public long loadNotifications(int applianceId) {
        return loadNotifications(
                applianceId,
                GetNotificationsSuccessListener.NotificationsRequestType.SINGLE_APPLIANCE);
    }

    /**
     * Shared by both public forms. The id and request type go to both the success listener and
     * WebService, so the handler knows whether to treat the response as one appliance's list or
     * everyone's.
     */
    private long loadNotifications(int applianceId, GetNotificationsSuccessListener.NotificationsRequestType requestType) {
        GetNotificationsSuccessListener listener = new GetNotificationsSuccessListener(mContext, applianceId, requestType);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new GetNotificationsFailureMessage());
        mWebService.getNotifications(applianceId, requestType, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public List<ApplianceAlerts> getNotifications() {
        return mNotificationManager.getApplianceNotifications();
    }

    @Override
    public void setNotifications(List<ApplianceAlerts> newNotificationList) {
        mNotificationManager.setApplianceNotifications(newNotificationList);
    }

    /**
     * The payload string is sent unchanged to the reminder endpoint. The appliance id is known
     * only to the listener and the failure message.
     */
    @Override
    public long SaveCooktopNotificationTime(int applianceId, String payload) {
        CooktopTimeSuccessListener listener = new CooktopTimeSuccessListener(applianceId, mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new CooktopTimeFailureMessage(applianceId));
        mWebService.createReminder(payload, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Sends the prepared payload as is. The appliance id is used only to label the success and
     * failure handling.
     */
    @Override
    public long multiNotificationsUpdate(int applianceId, String payload) {
        PutNotificationMethodSuccessListener listener = new PutNotificationMethodSuccessListener(applianceId, mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new NotificationMethodUpdatedFailureMessage(applianceId));
        mWebService.multiNotificationsUpdate(payload, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The device is identified by this install's ANDROID_ID, and the push token is sent with it.
     * The token is also kept in the failure message so a failed registration can be retried with
     * it.
     */
    @Override
    public long registerMobileDevice(String deviceToken) {
        String deviceIdentifier = getUniqueInstallationIdentifier();
        RegisterMobileDeviceSuccessListener listener = new RegisterMobileDeviceSuccessListener(mContext, deviceToken);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new RegisterMobileDeviceFailureMessage(deviceToken));
        mWebService.registerMobileDevice(deviceIdentifier, deviceToken, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Same listeners and failure message as registerMobileDevice. Only the WebService endpoint
     * differs.
     */
    @Override
    public long registerDeviceForPush(String deviceToken) {
        String deviceIdentifier = getUniqueInstallationIdentifier();
        RegisterMobileDeviceSuccessListener listener = new RegisterMobileDeviceSuccessListener(mContext, deviceToken);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new RegisterMobileDeviceFailureMessage(deviceToken));
        mWebService.registerDeviceForPush(deviceIdentifier, deviceToken, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Sends the same installation id and the push token. Failures use
     * UnRegisterMobileDeviceFailureMessage, which carries no token.
     */
    @Override
    public long unRegisterDeviceForPush(String deviceToken) {
        String deviceIdentifier = getUniqueInstallationIdentifier();
        UnRegisterMobileDeviceSuccessListener listener = new UnRegisterMobileDeviceSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new UnRegisterMobileDeviceFailureMessage());
        mWebService.unRegisterDeviceForPush(deviceIdentifier, deviceToken, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * An appliance write, so it marks the send time before the request goes out. The id also goes
     * into the failure message.
     */
    @Override
    public long resetAffreshStatus(int applianceId) {
        markApplianceSendTime(applianceId);

        ResetAffreshStatusSuccessListener listener = new ResetAffreshStatusSuccessListener(mContext, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new ResetAffreshStatusFailureMessage(applianceId));

        mWebService.resetAffreshStatus(applianceId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long loadApplianceDataModel(int applianceId) {
        GetApplianceDataModelSuccessListener listener = new GetApplianceDataModelSuccessListener(mContext, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadApplianceDataModelFailureMessage());

        mWebService.getApplianceDataModel(applianceId, listener, errorListener);
        return setupRequestId(listener, errorListener);

    }

    /**
     * Fetches all entities of the appliance. The three narrower loads below share this listener
     * and failure message type, so their responses are handled the same way.
     */
    @Override
    public long loadApplianceDataObject(int applianceId) {
        GetApplianceDataObjectSuccessListener listener = new GetApplianceDataObjectSuccessListener(mContext, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadApplianceDataObjectFailureMessage());

        mWebService.getApplianceEntities(applianceId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Uses the same ANDROID_ID as push registration, so the server returns the opt-ins for this
     * installation rather than for the account.
     */
    @Override
    public long getOptedNotifications() {
        String udid = getUniqueInstallationIdentifier();

        OptedNotificationsSuccessListener listener = new OptedNotificationsSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new OptedNotificationFailureMessage());

        mWebService.getOptedNotifications(udid, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Narrows the load to one entity, using the same listener and failure message as
     * loadApplianceDataObject.
     */
    @Override
    public long loadApplianceEntity(int applianceId, String entity) {
        GetApplianceDataObjectSuccessListener listener = new GetApplianceDataObjectSuccessListener(mContext, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadApplianceDataObjectFailureMessage());

        mWebService.getApplianceEntity(applianceId, entity, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Narrows further to one attribute group inside the entity.
     */
    @Override
    public long loadApplianceAttribute(int applianceId, String entity, String attributeGroup) {
        GetApplianceDataObjectSuccessListener listener = new GetApplianceDataObjectSuccessListener(mContext, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadApplianceDataObjectFailureMessage());

        mWebService.getApplianceAttribute(applianceId, entity, attributeGroup, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * As loadApplianceAttribute, but the parameters map is passed through to WebService as well.
     */
    @Override
    public long loadApplianceAttributeGroup(int applianceId, String entity, String attributeGroup, Map<String, Object> parameters) {
        GetApplianceDataObjectSuccessListener listener = new GetApplianceDataObjectSuccessListener(mContext, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadApplianceDataObjectFailureMessage());

        mWebService.getApplianceAttributeGroup(applianceId, entity, attributeGroup, parameters, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long loadApplianceRulesets(int applianceId) {
        GetApplianceRulesetsSuccessListener listener = new GetApplianceRulesetsSuccessListener(mContext, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadApplianceRulesetsFailureMessage());

        mWebService.getApplianceRulesets(applianceId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The favourites list, keyed by SAID. It reuses LoadApplianceRulesetResultsFailureMessage for
     * failures.
     */
    @Override
    public long loadApplianceFavList(String said) {
        GetFavListSuccessListner listener = new GetFavListSuccessListner(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadApplianceRulesetResultsFailureMessage());

        mWebService.getApplianceFavResults(said, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }



    /**
     * Same listener and failure message as loadApplianceFavList. Only the WebService method
     * differs.
     */
    @Override
    public long loadApplianceFavListVmax(String said) {
        GetFavListSuccessListner listener = new GetFavListSuccessListner(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadApplianceRulesetResultsFailureMessage());

        mWebService.getApplianceFavResultsVmax(said, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The appliance comes as its SAID or as its id, and an id of an appliance in the store is sent
     * as that appliance's SAID, by which the server knows it. The request uses the same endpoint
     * and listener as loadApplianceFavList, which answer all of the appliance's favourites.
     */
    @Override
    public long loadApplianceRulesetResults(Object applianceIdOrSaid, String rulesetId) {
        GetFavListSuccessListner listener = new GetFavListSuccessListner(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadApplianceRulesetResultsFailureMessage());

        // A numeric id that isn't in the appliance manager is not rejected: it falls through to
        // toString. Example: 42 with no such appliance sends "42", while 42 for a stored appliance
        // whose SAID is "WPR1" sends "WPR1". A String argument is always sent as given.
        Appliance appliance = applianceIdOrSaid instanceof Integer ? getApplianceById((Integer) applianceIdOrSaid) : null;
        mWebService.getApplianceFavResults(appliance != null ? appliance.getSaid() : applianceIdOrSaid.toString(), listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Uses the ruleset-results endpoint and listener by numeric id and ruleset id, unlike
     * loadApplianceRulesetResults, which goes to the favourites endpoint.
     */
    @Override
    public long loadApplianceRulesetCreationsResults(int applianceId, String rulesetId) {
        LoadApplianceRulesetResultsSuccessListener listener = new LoadApplianceRulesetResultsSuccessListener(mContext, applianceId, rulesetId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadApplianceRulesetResultsFailureMessage());

        mWebService.getApplianceRulesetResults(applianceId, rulesetId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Only the dates and the attribute group name are sent. The SAID and appliance id go to the
     * listener, so it can file the returned history under the right appliance.
     */
    @Override
    public long loadApplianceHistoryRulesetResults_Ac(String said,int applianceId,String startDate,String endtDate,String attributeGroupName) {
        LoadHistoryListener listener = new LoadHistoryListener(said,mContext,applianceId,startDate,endtDate);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadApplianceRulesetResultsFailureMessage());
        mWebService.getHistoryRulesetResults_Ac(startDate,endtDate,attributeGroupName,listener,errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The selected oven cavity is kept on the listener only. The request sends the SAID and the
     * history body.
     */
    @Override
    public long loadApplianceHistoryRulesetResults(String said,int applianceId, String rulesetId,HistoryRequestBody historyRequestBody, OvenDetailFragment.SelectedOvenCavity selectedOvenCavity) {
        LoadHistoryListener listener = new LoadHistoryListener(said,mContext,applianceId,rulesetId,selectedOvenCavity);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadApplianceRulesetResultsFailureMessage());
        mWebService.getHistoryRulesetResults(said,historyRequestBody, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Same history flow without a cavity, through the Janus endpoint of WebService.
     */
    @Override
    public long loadApplianceHistoryRulesetResultsJanus(String said,int applianceId, String rulesetId,HistoryRequestBody historyRequestBody) {
        LoadHistoryListener listener = new LoadHistoryListener(said,mContext,applianceId,rulesetId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadApplianceRulesetResultsFailureMessage());
        mWebService.getHistoryRulesetResultsJanus(said,historyRequestBody, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The SAID addresses the request, while the numeric id and ruleset id go to the listener. The
     * caller must pass both for the same appliance.
     */
    @Override
    public long createApplianceRulesetResult(int applianceId, String said, String rulesetId, RulesetResult result) {
        CreateApplianceRulesetResultSuccessListener listener = new CreateApplianceRulesetResultSuccessListener(mContext, applianceId, rulesetId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new CreateApplianceRulesetResultFailureMessage());

        mWebService.createApplianceRulesetResult(said, rulesetId, result, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Same listener and failure message as createApplianceRulesetResult. The body is a
     * scan-to-cook creation instead of a RulesetResult.
     */
    @Override
    public long createApplianceRulesetResultScanToCook(int applianceId, String said, String rulesetId, CycleMyCreationScanToCook result) {
        CreateApplianceRulesetResultSuccessListener listener = new CreateApplianceRulesetResultSuccessListener(mContext, applianceId, rulesetId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new CreateApplianceRulesetResultFailureMessage());

        mWebService.createApplianceRulesetResultScanToCook(said, rulesetId, result, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The request is addressed by the result id alone. The appliance id and SAID are kept on the
     * listener so the handler can find the cached entry.
     */
    @Override
    public long updateApplianceRulesetResult(int applianceId, String said, long resultId, RulesetResult result) {
        UpdateApplianceRulesetResultSuccessListener listener = new UpdateApplianceRulesetResultSuccessListener(mContext, applianceId, said, resultId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new UpdateApplianceRulesetResultFailureMessage());

        mWebService.updateApplianceRulesetResult(resultId, result, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Deletes by result id. The appliance id, SAID and result id go to the listener so the
     * matching entry can be found afterwards.
     */
    @Override
    public long deleteApplianceRulesetResult(int applianceId, String said, long resultId) {
        DeleteApplianceRulesetResultSuccessListener listener = new DeleteApplianceRulesetResultSuccessListener(mContext, applianceId, said, resultId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new DeleteApplianceRulesetResultFailureMessage());

        mWebService.deleteApplianceRulesetResult(resultId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Sends only the favourite id. It shares DeleteApplianceRulesetResultFailureMessage with
     * deleteApplianceRulesetResult, so subscribers see both failures under one type.
     */
    @Override
    public long deleteScan2CookFavorite(String said, String id) {
        DeleteScan2CookFavoriteSuccessListener listener = new DeleteScan2CookFavoriteSuccessListener(mContext, said, id);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new DeleteApplianceRulesetResultFailureMessage());

        mWebService.deleteScan2CookFavorite(id, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long loadApplianceTranslations(int applianceId) {
        GetApplianceTranslationsSuccessListener listener = new GetApplianceTranslationsSuccessListener(mContext, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadApplianceTranslationsFailureMessage());

        mWebService.getApplianceTranslations(applianceId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The listener is built with false. sendFavorite and sendFavoriteVmax build it with true, so
     * the same listener class can tell the two kinds of save apart.
     */
    @Override
    public long createFave(FavCreateRequest fave) {
        SaveFavSuccessListener listener = new SaveFavSuccessListener(mContext,false);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SendCommandFailureMessage());
        mWebService.createFave(fave, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The SAID names the target appliance for both the request and the listener. The request tag
     * goes to the listener so the handler knows which command returned.
     */
    @Override
    public long sendCommand(String saidName, ApplianceCommandRequest command, Appliance.ApplianceRequestTag requestTag) {
        SendCommandSuccessListener listener = new SendCommandSuccessListener(mContext,saidName, requestTag);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SendCommandFailureMessage());
        mWebService.sendCommand(saidName, command, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Failures are reported as SendCommandFailureMessage, the same type as sendCommand.
     */
    @Override
    public long checkFirmwareUpdate(String saidName) {


        CheckFirmwareUpdateSuccessListener listener = new CheckFirmwareUpdateSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SendCommandFailureMessage());
        mWebService.checkFirmwareUpdate(saidName, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Sends the user's answer to an update notice. Failures use OTAUpdateFailureMessage.
     */
    @Override
    public long userNotificationResponse(String saidName, UserNotificationResponse userResponse) {
        UserNotificationUpdateSuccessListener listener = new UserNotificationUpdateSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new OTAUpdateFailureMessage());
        mWebService.userNotificationResponse(saidName, userResponse, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Uses the generic SmartSuccessListener with a raw type, so the response is not parsed into a
     * specific model here.
     */
    @Override
    public long setWashWhileAway(WashWhileAwayRequest washWhileAwayRequest) {
        SmartSuccessListener listener = new SmartSuccessListener<>(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SendCommandFailureMessage());
        mWebService.setWashWhile(washWhileAwayRequest, listener,errorListener);
        return setupRequestId(listener,errorListener);
    }

    /**
     * The main data-object write: it marks the send time, sends the entity data, and gives the id,
     * data object and tag to the listener. The failure message also carries the tag, so a failed
     * write can be matched to the setting that caused it.
     */
    @Override
    public long setApplianceDataObject(int applianceId, ApplianceDataObject applianceDataObject, Appliance.ApplianceRequestTag requestTag) {
        markApplianceSendTime(applianceId);

        SetApplianceDataObjectSuccessListener listener =
                new SetApplianceDataObjectSuccessListener(mContext, applianceId, applianceDataObject, requestTag);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,
                new SetApplianceDataObjectFailureMessage(applianceId, requestTag));
        mWebService.setApplianceEntities(applianceId, applianceDataObject, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Same as setApplianceDataObject, but the entity name and tag also go to WebService. The
     * failure message here carries only the appliance id.
     */
    @Override
    public long setApplianceRelationalEntities(int mApplianceId,
                                               ApplianceDataObject applianceCommandRequest,
                                               Appliance.ApplianceRequestTag requestTag, String entityName) {
        markApplianceSendTime(mApplianceId);

        SetApplianceDataObjectSuccessListener listener =
                new SetApplianceDataObjectSuccessListener(mContext, mApplianceId, applianceCommandRequest, requestTag);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,
                new SetApplianceDataObjectFailureMessage(mApplianceId));
        mWebService.setApplianceRelationalEntities(mApplianceId, applianceCommandRequest, listener, errorListener, requestTag, entityName);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The scan-to-cook form of the relational write. Its body is a CycleMyCreation, and the SAID
     * is passed to WebService as well.
     */
    @Override
    public long setApplianceRelationalEntitiesScanToCook(int mApplianceId,
                                               CycleMyCreation applianceCommandRequestString,
                                               Appliance.ApplianceRequestTag requestTag, String entityName,String said) {
        markApplianceSendTime(mApplianceId);

        SetApplianceDataObjectSuccessListener listener =
                new SetApplianceDataObjectSuccessListener(mContext, mApplianceId, applianceCommandRequestString, requestTag);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,
                new SetApplianceDataObjectFailureMessage(mApplianceId));
        mWebService.setApplianceRelationalEntitiesScanToCook(mApplianceId, applianceCommandRequestString, listener, errorListener, requestTag, entityName,said);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Writes a whole named entity. The entity name goes only to WebService; the listener keeps the
     * data object and tag as in the other write paths.
     */
    @Override
    public long setApplianceEntity(int applianceId, String entityName, ApplianceDataObject applianceDataObject, Appliance.ApplianceRequestTag requestTag) {
        markApplianceSendTime(applianceId);

        SetApplianceDataObjectSuccessListener listener =
                new SetApplianceDataObjectSuccessListener(mContext, applianceId, applianceDataObject, requestTag);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,
                new SetApplianceDataObjectFailureMessage(applianceId));
        mWebService.setApplianceEntity(applianceId, entityName, applianceDataObject, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Wraps one value in a new data object and sends it to the single-attribute endpoint. The
     * entity and attribute names go both into the object and into the request. Example:
     * setEcoBoost(7, true) sends CycleOptionsWHR / EcoBoost = true for appliance 7 with tag
     * SET_ECO_BOOST.
     */
    @Override
    public long setApplianceAttribute(int applianceId, String entityName, String attributeName, Object value, Appliance.ApplianceRequestTag requestTag) {
        markApplianceSendTime(applianceId);

        ApplianceDataObject  applianceDataObject = new ApplianceDataObject();
        applianceDataObject.setAttribute(entityName, attributeName, value);

        SetApplianceDataObjectSuccessListener listener =
                new SetApplianceDataObjectSuccessListener(mContext, applianceId, applianceDataObject, requestTag);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,
                new SetApplianceDataObjectFailureMessage(applianceId));
        mWebService.setApplianceAttribute(applianceId, entityName, attributeName, applianceDataObject, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Sends a prepared multi-attribute object to the attributes endpoint, without building one as
     * the single-value form does.
     */
    @Override
    public long setApplianceAttribute(int applianceId, ApplianceDataObject applianceDataObject, Appliance.ApplianceRequestTag requestTag) {
        markApplianceSendTime(applianceId);

        SetApplianceDataObjectSuccessListener listener =
                new SetApplianceDataObjectSuccessListener(mContext, applianceId, applianceDataObject, requestTag);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,
                new SetApplianceDataObjectFailureMessage(applianceId));
        mWebService.setApplianceAttributes(applianceId, applianceDataObject, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * This and the setters below call the single-attribute setApplianceAttribute with a fixed
     * entity and attribute name. Each therefore marks the send time and tags its own request.
     */
    @Override
    public long setEcoBoost(int applianceId, boolean value) {
        return setApplianceAttribute(applianceId, "CycleOptionsWHR", "EcoBoost", value, Appliance.ApplianceRequestTag.SET_ECO_BOOST);
    }

    @Override
    public long setQuietMode(int applianceId, boolean value) {
        return setApplianceAttribute(applianceId, "Appliance", "EnterQuietMode", value, Appliance.ApplianceRequestTag.SET_QUIET_MODE);
    }

    @Override
    public long setClockSync(int applianceId, boolean value) {
        return setApplianceAttribute(applianceId, "Appliance", "EnterQuiteSync", value, Appliance.ApplianceRequestTag.SET_CLOCK_SYNC);
    }

    @Override
    public long setMHCClockSync(int applianceId, boolean value) {
        return setApplianceAttribute(applianceId, "Sys", "Sys_DisplaySetClockOn", value, Appliance.ApplianceRequestTag.SET_CLOCK_SYNC);
    }

    @Override
    public long setAffreshNeededMode(int applianceId, boolean value) {
        return setApplianceAttribute(applianceId, "Cavity", "Cavity_OperationSetAffreshCycleNeeded", value, Appliance.ApplianceRequestTag.SET_AFFRESH_NEEDED);
    }

    @Override
    public long setStaticGuard(int applianceId, boolean value) {
        return setApplianceAttribute(applianceId, "CycleOptionsWHR", "StaticGuard", value, Appliance.ApplianceRequestTag.SET_STATIC_GUARD);
    }

    @Override
    public long setWrinkleShield(int applianceId, String value) {
        return setApplianceAttribute(applianceId, "CycleOptionsWHR", "WrinkleShield", value, Appliance.ApplianceRequestTag.SET_WRINKLE_SHIELD);
    }

    @Override
    public long setFanFresh(int applianceId, boolean value) {
        return setApplianceAttribute(applianceId, "CycleOptionsWHR", "FanFresh", value, Appliance.ApplianceRequestTag.SET_FAN_FRESH);
    }

    /**
     * The value is sent as an int under Compartment / DelayMinutes, with tag SET_DELAY_START.
     */
    @Override
    public long setDelayStartMinutes(int applianceId, int value) {
        return setApplianceAttribute(applianceId, "Compartment", "DelayMinutes", value, Appliance.ApplianceRequestTag.SET_DELAY_START);
    }

    /**
     * Cancels by writing the string "CancelCycle" to System / Command, with tag
     * CANCEL_DELAY_START. No separate cancel endpoint is used.
     */
    @Override
    public long cancelDelayStart(int applianceId) {
        return setApplianceAttribute(applianceId, "System", "Command", "CancelCycle", Appliance.ApplianceRequestTag.CANCEL_DELAY_START);
    }


    @Override
    public long loadSmartTips(int applianceId) {
        GetSmartTipSuccessListener listener = new GetSmartTipSuccessListener(mContext,applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SmartTipFailureMessage());
        mWebService.getSmartTips(applianceId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * One request for the current power reading. The repeating polling is started by
     * startRealTimePowerService instead.
     */
    @Override
    public long loadRealTimePower(int applianceId) {
        GetRealTimePowerSuccessListener listener = new GetRealTimePowerSuccessListener(mContext, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FailureMessage());
        mWebService.getRealTimePower(applianceId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Picks the history request from the appliance's cached data model. Without a cached appliance
     * or data model it uses the plain energy-history endpoint. Appliances whose model has
     * Appliance / TotalWattsHour and no Compartment / CycleSummary get the total-watts history.
     * All others get a cycle summary, with a separate endpoint for 3X refrigerators.
     */
    @Override
    public long loadEnergyHistory(int applianceId) {
        Appliance appliance = getApplianceById(applianceId);
        if ((appliance != null) && (appliance.hasApplianceDataModel())) {
            // Checked first because it can override the next test: a model with both groups counts
            // as a cycle-summary appliance.
            boolean appliancehasCompartmentWHR = appliance.getApplianceDataModel().containsAttributeGroup("Compartment", "CycleSummary");
            // Example: groups TotalWattsHour only → total-watts history. TotalWattsHour and
            // CycleSummary → cycle summary. Neither → cycle summary as well.
            if (appliance.getApplianceDataModel().containsAttributeGroup("Appliance", "TotalWattsHour") && !appliancehasCompartmentWHR) {
                GetTotalWattsHistorySuccessListener total_watt_listener = new GetTotalWattsHistorySuccessListener(mContext, applianceId);
                SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadEnergyHistoryFailureMessage(applianceId));
                mWebService.getTotalWattsHistory(applianceId, total_watt_listener, errorListener);
                return setupRequestId(total_watt_listener, errorListener);
            } else {
                // Both cycle-summary branches use the same listener and failure message. Only the
                // WebService method differs.
                if (appliance.is3XRefrigerator()) {
                    GetCycleSummarySuccessListener cycle_summary = new GetCycleSummarySuccessListener(mContext, applianceId);
                    SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadEnergyHistoryFailureMessage(applianceId));
                    mWebService.getCycleSummary_144(applianceId, cycle_summary, errorListener);
                    return setupRequestId(cycle_summary, errorListener);
                } else {
                    GetCycleSummarySuccessListener cycle_summary = new GetCycleSummarySuccessListener(mContext, applianceId);
                    SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadEnergyHistoryFailureMessage(applianceId));
                    mWebService.getCycleSummary(applianceId, cycle_summary, errorListener);
                    return setupRequestId(cycle_summary, errorListener);
                }
            }
        } else {
            GetEnergyHistorySuccessListener listner = new GetEnergyHistorySuccessListener(mContext, applianceId);
            SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadEnergyHistoryFailureMessage(applianceId));
            mWebService.getEnergyHistory(applianceId, listner, errorListener);
            return setupRequestId(listner, errorListener);
        }
    }

    /**
     * Goes straight to the dishwasher endpoint without looking at any data model. Failures carry
     * the appliance id like the other energy loads.
     */
    @Override
    public long loadDishwasherEnergyHistory(int applianceId) {
        GetDishwasherEnergyHistorySccessListener listener = new GetDishwasherEnergyHistorySccessListener(mContext, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadEnergyHistoryFailureMessage(applianceId));
        mWebService.getDishwasherEnergyHistory(applianceId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }


    /**
     * Reuses the dishwasher cycle listener and failure message. Unlike most appliance writes, it
     * does not mark the send time.
     */
    @Override
    public long saveComposterControlCycle(int applianceId, ApplianceDataObject applianceDataObject, Appliance.ApplianceRequestTag requestTag) {
        SaveDishWasherCycleSuccessListener listener = new SaveDishWasherCycleSuccessListener(mContext, requestTag);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SaveDishWasherCycleFailureMessage());

        mWebService.saveComposterControlCycle(applianceId, applianceDataObject, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Reads the history manager's cache for the appliance. getDishwasherEnergyHistory reads the
     * same cache with the same call.
     */
    @Override
    public List<EnergyHistory> getEnergyHistory(int applianceId) {
        return mEnergyHistoryManager.getApplianceEnergyHistory(applianceId);
    }

    @Override
    public List<EnergyHistory> getDishwasherEnergyHistory(int applianceId) {
        return mEnergyHistoryManager.getApplianceEnergyHistory(applianceId);
    }

    /**
     * The zip code goes to the listener so the results can be cached per zip code.
     * getEnergyProviders reads that cache with the same key.
     */
    @Override
    public long loadEnergyProviders(String zipCode) {
        LoadEnergyProvidersSuccessListener listener = new LoadEnergyProvidersSuccessListener(mContext, zipCode);
        RequestEnergyProviderErrorListener errorListener = new RequestEnergyProviderErrorListener(mContext, new LoadEnergyProvidersFailureMessage());
        mWebService.loadEnergyProviders(zipCode, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public List<EnergyProvider> getEnergyProviders(String zipCode) {
        return mEnergyProviderManager.getEnergyProviders(zipCode);
    }

    @Override
    public List<PriceChanges> getRateInformation() {
        return mRatePlanManager.getRateInformation();
    }

    @Override
    public Peak getPeak() {
        return mRatePlanManager.getPeak();
    }

    /**
     * Asks whether the current moment, taken with Joda's new DateTime(), falls inside a cached
     * peak. The answer depends on the peaks the rate plan manager already holds.
     */
    @Override
    public boolean isSmartMode() {
        return mRatePlanManager.isWithinPeak(new DateTime());
    }

    /**
     * The locale and allowCache flag go to WebService. Whether a cached copy is used is decided
     * there, not here.
     */
    @Override
    public long loadTermsAgreement(String locale, boolean allowCache) {
        GetTermsAgreementSuccessListener listener = new GetTermsAgreementSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadTermsAgreementFailureMessage());
        mWebService.getTermsAgreement(locale, listener, errorListener, allowCache);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long loadTermsAgreement_ScanToCook( boolean allowCache) {
        GetTermsAgreementScanToConnectSuccessListener listener = new GetTermsAgreementScanToConnectSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadTermsAgreementFailureMessage());
        mWebService.getTermsAgreementScanToConnect(listener, errorListener, allowCache);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long acceptTermsAgreement(AcceptTermsConditionModel acceptTermsConditionModel) {
        SetTermsAgreementSuccessListener listener = new SetTermsAgreementSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SetTermsAgreementFailureMessage());
        mWebService.setTermsAgreement(acceptTermsConditionModel, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Returns the cached document even when it is null, after logging that case. Callers must
     * handle null.
     */
    @Override
    public Document getTermsAgreement() {
        Document document = mDocumentManager.getTermsConditions();
        if (document == null) {
            Timber.e("Terms and Conditions document is null");
        }
        return document;
    }

    @Override
    public long loadPrivacyPolicy(String locale, boolean allowCache) {
        GetPrivacyPolicySuccessListener listener = new GetPrivacyPolicySuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadPrivacyPolicyFailureMessage());
        mWebService.getPrivacyPolicy(locale, listener, errorListener, allowCache);
        return setupRequestId(listener, errorListener);
    }
    @Override
    public long loadPrivacyPolicyScanToCook( boolean allowCache) {
        GetPrivacyPolicyScanTOCookSuccessListener listener = new GetPrivacyPolicyScanTOCookSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadPrivacyPolicyFailureMessage());
        mWebService.getPrivacyPolicyForScanToCook( listener, errorListener, allowCache);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long loadProductManuals(int applianceType) {
        LoadProductManualsSuccessListener listener = new LoadProductManualsSuccessListener(mContext, applianceType);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadProductManualsFailureMessage());
        mWebService.getProductManuals(applianceType, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public List<Document> getProductManuals(int applianceType) {
        return mDocumentManager.getProductManuals(applianceType);
    }

    @Override
    public long loadGeneralDocuments() {
        GetGeneralDocumentsSuccessListener listener = new GetGeneralDocumentsSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadGeneralDocumentsFailureMessage());
        mWebService.getGeneralDocuments(listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public Document getSmartStartGuide() {
        return mDocumentManager.getSmartStartGuide();
    }

    @Override
    public long saveDishWasherCycle(int applianceId, ApplianceDataObject applianceDataObject, Appliance.ApplianceRequestTag requestTag) {
        SaveDishWasherCycleSuccessListener listener = new SaveDishWasherCycleSuccessListener(mContext, requestTag);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SaveDishWasherCycleFailureMessage());

        mWebService.saveDishWasherCycle(applianceId, applianceDataObject, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long acceptPrivacyPolicy(AcceptPrivacyModel acceptPrivacyModel) {
        SetPrivacyPolicySuccessListener listener = new SetPrivacyPolicySuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SetPrivacyPolicyFailureMessage());
        mWebService.setPrivacyPolicy(acceptPrivacyModel, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Same as getTermsAgreement: a missing document is logged and null is returned.
     */
    @Override
    public Document getPrivacyPolicy() {
        Document document = mDocumentManager.getPrivacyPolicy();
        if (document == null) {
            Timber.e("Privacy Policy document is null");
        }
        return document;
    }

    /**
     * Returns the stored flag, then marks it alerted. Example: the first call returns the stored
     * value, and every later call returns true as long as the preference manager keeps the mark.
     */
    @Override
    public boolean hasAlertedNestIntegration() {
        boolean hasAlertedNestIntegration = mPreferenceManager.hasAlertedNestIntegration();
        mPreferenceManager.nestIntegrationAlerted();
        return hasAlertedNestIntegration;
    }

    /**
     * The authorization code is sent with the current location's id, so a current location must
     * exist.
     */
    @Override
    public long authorizeNest(String authCode) {
        AuthorizeNestSuccessListener listener = new AuthorizeNestSuccessListener(mContext);
        LocationClass  location = getCurrentLocation();
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new NestAuthorizationFailureMessage());
        mWebService.authorizeNest(location.getId(), authCode, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long getnestPreferences() {

        NestPreferencesSuccessListner listener = new NestPreferencesSuccessListner(mContext);
        LocationClass location = getCurrentLocation();
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new NestPreferencesFailureMessage());
        mWebService.nestPreferences(location.getId(), listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long disconnectNest() {
        DisconnectNestSuccessListener listener = new DisconnectNestSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new DisconnectNestFailureMessage());
        LocationClass locationClass = getCurrentLocation();
        int locationId  = locationClass.getId();
        mWebService.disconnectNest(locationId, listener, errorListener);
        return setupRequestId(listener, errorListener);

    }

    /**
     * The failure message is null here. The same holds for updateNestThermostatRules,
     * getApplianceNestControls and setApplianceNestControls, while the other thermostat calls pass
     * a typed message.
     */
    @Override
    public long getAllNestThermostatRules(int structure) {
        GetNestThermostatRulesSuccessListner listener = new GetNestThermostatRulesSuccessListner(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, null);
        mWebService.getAllNestThermostatRules(structure, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long createNestThermostatRules(int structureId, ThermostatRulesCopy nestRuleRequestBody) {
        CreateNestThermostatRulesSuccessListner listener = new CreateNestThermostatRulesSuccessListner(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new NestThermostatRuleCreateFailureMessage());
        mWebService.createNestThermostatRules(structureId, nestRuleRequestBody, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Reuses the create listener, so create and update responses are handled the same way.
     */
    @Override
    public long updateNestThermostatRules(int structure, int ruleId, ThermostatRulesCopy updateNestRuleRequest) {
        CreateNestThermostatRulesSuccessListner listener = new CreateNestThermostatRulesSuccessListner(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, null);
        mWebService.updateNestThermostatRules(structure,ruleId, updateNestRuleRequest, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long getApplianceNestControls(int applianceId ) {
        GetApplianceNestControlsSuccessListner listener = new GetApplianceNestControlsSuccessListner(mContext,applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, null);
        mWebService.getApplianceNestControls(applianceId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The preferences list goes both to the success listener and to the request body.
     */
    @Override
    public long setApplianceNestControls(int applianceId, List<UserNestPreferencesResponse> body) {
        SetApplianceNestControlsSuccessListner listener = new SetApplianceNestControlsSuccessListner(mContext,body);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, null);
        getCurrentLocation();
        mWebService.setApplianceNestControls(applianceId, body, listener, errorListener);
        return setupRequestId(listener, errorListener);

    }

    @Override
    public long deleteThermostatRule(int structureId, int ruleId) {
        DeleteThermostatRuleSuccessListener listener = new DeleteThermostatRuleSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new DeleteThermostatRuleFailureMessage());
        mWebService.deleteThermostatRule(structureId, ruleId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Starting and stopping the polling services is delegated to the service manager. logout stops
     * all of them through stopServices.
     */
    @Override
    public void startRealTimePowerService(int applianceId) {
        mServiceManager.startRealTimePowerService(applianceId);
    }

    @Override
    public void stopRealTimePowerService() {
        mServiceManager.stopRealTimePowerService();
    }

    @Override
    public void stopAllServices() {
        mServiceManager.stopServices();
    }

    @Override
    public void startGetAccountService() {
        mServiceManager.startGetAccountService();
    }

    @Override
    public void stopGetAccountService() {
        mServiceManager.stopGetAccountService();
    }

    @Override
    public long loadPrograms() {
        GetProgramsSuccessListener listener = new GetProgramsSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadProgramsFailureMessage());
        mWebService.getPrograms(listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The program id goes to the listener, so the returned token can be stored against that
     * program.
     */
    @Override
    public long loadProgramUserToken(int programId) {
        GetProgramUserTokenSuccessListener listener = new GetProgramUserTokenSuccessListener(mContext, programId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new GetProgramUserTokenFailureMessage());
        mWebService.getProgramUserToken(programId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long loadProgramEnrollments(int accountId) {
        GetProgramEnrollmentsSuccessListener listener = new GetProgramEnrollmentsSuccessListener(mContext, accountId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new GetProgramEnrollmentsFailureMessage());
        mWebService.getProgramEnrollments(accountId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The account id goes to the request and to the listener. The enrollment object goes only to
     * the request.
     */
    @Override
    public long updateEnrollments(int accountId, ProgramEnrollment programEnrollment) {
        ProgramEnrollmentUpdateSuccessListener listener = new ProgramEnrollmentUpdateSuccessListener(mContext, accountId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,
                new ProgramEnrollmentUpdateFailureMessage());
        mWebService.updateProgramEnrollments(accountId, programEnrollment, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The id is a String here, unlike the int ids in most appliance methods, and is passed through
     * unchanged.
     */
    @Override
    public long cancelDemandResponse(String applianceId) {
        CancelDemandResponseSuccessListener listener = new CancelDemandResponseSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new CancelDemandResponseFailureMessage());
        mWebService.cancelDemandResponse(applianceId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }
    /**
     * Posts straight to the event bus, the same channel the provisioning guards use for their
     * failure messages.
     */
    @Override
    public void postMessage(Object message) {
        EventBusHelper.postMessage(message);
    }

    /**
     * Returns ANDROID_ID from Settings.Secure. On Android 8 and later this is scoped per app
     * signing key and user. Push registration, unregistration and opted-notification lookups all
     * use it as the device identifier.
     */
    @Override
    public String getUniqueInstallationIdentifier() {
        String androidId = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId;
    }

    /**
     * Fire-and-forget: no request id is returned, so the response is seen only through the
     * listener.
     */
    @Override
    public void getWPNoticeIdDetails() {
        WPNoticeIdDetailsSuccessListenser listenser = new WPNoticeIdDetailsSuccessListenser(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new WPNoticeIdDetailsFailureMessage());
        mWebService.getWPNoticeIdDetails(listenser, errorListener);
    }

    /**
     * The request body goes to the listener and the failure message as well, so a failed message
     * can be resent with the same content.
     */
    @Override
    public long sendCustomerExperienceCenterMessage(int accountId,CustomerExperienceCenterMessageRequestBody customerExperienceCenterMessageRequestBody) {
        SendCustomerExperienceCenterMessageSuccessListener successListener =new SendCustomerExperienceCenterMessageSuccessListener(mContext,customerExperienceCenterMessageRequestBody);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SendCustomerExperienceCenterMessageFailureMessage(customerExperienceCenterMessageRequestBody));
        mWebService.sendCustomerExperienceCenterMessage(accountId,customerExperienceCenterMessageRequestBody,successListener,errorListener);
        return setupRequestId(successListener,errorListener);
    }

    //WCloud
    @Override
    public long sendMessageWcloud(CustomerExperienceCenterMessageRequestBody messageRequestBody){
        SendCustomerExperienceCenterMessageSuccessListener successListener =new SendCustomerExperienceCenterMessageSuccessListener(mContext,messageRequestBody);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SendCustomerExperienceCenterMessageFailureMessage(messageRequestBody));
        mWebService.sendMessageWcloud(messageRequestBody,successListener,errorListener);
        return setupRequestId(successListener,errorListener);
    }

    /**
     * Delegates with an empty query map. The initial capacity of 0 only sizes the map, which is
     * never filled here.
     */
    @Override
    public long loadServiceOrders(int accountId) {
        return loadServiceOrders(accountId, new HashMap<String, Object>(0));
    }

    @Override
    public long loadServiceOrders(int accountId, Map<String, Object> queryParameters) {
        LoadServiceOrdersSuccessListener listener = new LoadServiceOrdersSuccessListener(mContext, accountId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,
                new LoadServiceOrdersFailureMessage(accountId));
        mWebService.loadServiceOrders(accountId, queryParameters, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Records that a write was just sent to this appliance. An id not in the appliance manager is
     * ignored, and the request still goes out.
     */
    private void markApplianceSendTime(int applianceId) {
        Appliance appliance = getApplianceById(applianceId);
        if (appliance != null) {
            appliance.touchLastSendTime();
        }
    }

    /**
     * Called after WebService has been given the request. It sets the same new number on both
     * listeners and returns it to the caller, so whichever listener fires can report which call it
     * answers.
     */
    private long setupRequestId(SmartSuccessListener listener, SmartErrorListener errorListener) {
        long requestId = nextRequestId();
        listener.setRequestId(requestId);
        errorListener.setRequestId(requestId);
        return requestId;
    }

    /**
     * The appliance id goes to the listener. Failures use GolbalGovernanceFailureMessage, while
     * the setter uses UpdateGlobalGovernanceFailureMessage.
     */
    @Override
    public long getGGSApplianceData(int applianceId) {
        GetGlobalGovernceApplianceSuccessListener listener = new GetGlobalGovernceApplianceSuccessListener(mContext, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new GolbalGovernanceFailureMessage());
        mWebService.getGGSApplianceData(applianceId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long setGGSApplianceData(int applianceId, GGSRequestBody requestBody) {
        SetGlobalGovernceApplianceSuccessListener listener = new SetGlobalGovernceApplianceSuccessListener(mContext, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new UpdateGlobalGovernanceFailureMessage());
        mWebService.setGGSApplianceData(applianceId, requestBody, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Fetched by appliance id; deviceToken does not reach WebService. The failure message carries
     * the appliance id.
     */
    @Override
    public long getAmazonCustomerDeviceAccessToken(String deviceToken, int applianceId) {
        GetAmazonDeviceAccessTokenSuccessListener listener = new GetAmazonDeviceAccessTokenSuccessListener(mContext, applianceId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new AmazonFetchAccessTokenFailureMessage(applianceId));
        mWebService.getAmazonCustomerDeviceAccessToken(applianceId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Packs the app id and the three tokens into one body. The customer id goes to WebService
     * separately.
     */
    @Override
    public long updateCustomerDeviceAccessToken(int customerId, int appId, String accessToken, String refreshToken, String deviceToken) {
        UpdateCustomerDeviceAccessTokenSuccessListener listener = new UpdateCustomerDeviceAccessTokenSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FailureMessage());
        UpdateCustomerDeviceAccessTokenBody body = new UpdateCustomerDeviceAccessTokenBody(appId, accessToken, refreshToken, deviceToken);
        mWebService.updateCustomerDeviceAccessToken(body, listener, errorListener, customerId);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long getAmazonSlotDetailsinfo(int customerId) {
        GetAmazonDrsInfoSuccessListener listener = new GetAmazonDrsInfoSuccessListener(mContext, customerId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new GetAmazonSlotDetailsFailureMessage(customerId));
        mWebService.GetAmazonDrsInfo(listener, errorListener, customerId);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Sends device id, customer id and status. Failures use the generic FailureMessage.
     */
    @Override
    public long UpdateAmazonSlotDetailsinfo(int amazonDeviceId, int customerId, int status) {
        UpdateAmazonSlotDetailsSuccessListener listener = new UpdateAmazonSlotDetailsSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FailureMessage());
        mWebService.UpdateAmazonDetails(listener, errorListener, amazonDeviceId, customerId, status);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Shares the slot-update success listener with UpdateAmazonSlotDetailsinfo, but sends the
     * device token, force flag and status through a cancel-and-unsubscribe endpoint.
     */
    @Override
    public long cancelAndUnsubscribedAmazonSlotDetailsinfo(String deviceToken, boolean force, int customerId, int status) {
        UpdateAmazonSlotDetailsSuccessListener listener = new UpdateAmazonSlotDetailsSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FailureMessage());
        mWebService.CancelAndUnsubscribedAmazonDetails(listener, errorListener, deviceToken, force, customerId, status);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Load id, name, capacity and customer id form the body, while the account id and load status
     * are passed alongside. The failure message carries the customer id.
     */
    @Override
    public long SendAmazonLoadInfo(String loadId, String loadName, String capacity, int customerId, int accountId, String loadStatus) {
        SendAmazonLoadInfoSuccessListener listener = new SendAmazonLoadInfoSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new AmazonLoadInfoFailureMessage(customerId));
        UpdateAmazonLoadDetails details = new UpdateAmazonLoadDetails(loadId, loadName, capacity, customerId);
        mWebService.SendAmazonLoadInfo(details, listener, errorListener, accountId, loadStatus);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long getCodeChallenge(int customerId) {
        GetAmazonCodeChallengeSuccessListener listener = new GetAmazonCodeChallengeSuccessListener(mContext, customerId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FailureMessage());
        mWebService.getCodeChallenge(listener, errorListener, customerId);
        return setupRequestId(listener, errorListener);
    }

    /**
     * All four values go straight to WebService. The listener is given only the context.
     */
    @Override
    public long getAmazonRefreshToken(String grantType, String endPoint, String codeChallenge, String codeVerifier) {
        GetAmazonRefreshTokenSucessListener listener = new GetAmazonRefreshTokenSucessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FailureMessage());
        mWebService.getAmazonRefreshToken(listener, errorListener, grantType, endPoint, codeChallenge, codeVerifier);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long UpdateAmazonAuthData(String accessToken, String refreshToken, String customerDeviceToken, String code, int customerId) {
        UpdateAmazonAuthDataSucessListener listener = new UpdateAmazonAuthDataSucessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new AmazonUpdateTokenFailureMessage(customerId));
        mWebService.UpdateAmazonAuthData(listener, errorListener, accessToken, refreshToken, customerDeviceToken, code, customerId);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long getAmazonAccessToken(int customerId) {
        GetAmazonAuthDataSucessListener listener = new GetAmazonAuthDataSucessListener(mContext, customerId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new AmazonFetchAccessTokenFailureMessage(customerId));
        mWebService.getAmazonAccessToken(listener, errorListener, customerId);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long getAmazonAccessTokenForDeregister(int customerId) {
        AmazonAuthForDeregisterSucessListener listener = new AmazonAuthForDeregisterSucessListener(mContext, customerId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new AmazonFetchAccessTokenFailureMessage(customerId));
        mWebService.getAmazonAccessTokenForDeregister(listener, errorListener, customerId);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long deregisterApplianceFromAutoReplenishment(String customerDeviceToken) {
        DisconnectAmazonAutoReplenishSuccessListener listener = new DisconnectAmazonAutoReplenishSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new DisconnectAmazonAutoReplenishmentFailureMessage());
        mWebService.deregisterApplianceFromAutoReplenishment(listener, errorListener, customerDeviceToken);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long updateGetStartedAutoReplenishmentForSlot(int amazonLoginId, int customerId) {
        UpdateAmazonSetStartedTappedSuccessListener listener = new UpdateAmazonSetStartedTappedSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new UpdateAmazonSetStartedTappedFailureMessage());
        mWebService.updateGetStartedAutoReplenishmentForSlot(listener, errorListener, amazonLoginId, customerId);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The consent value is passed as a String. The account id goes to the success listener, to
     * WebService and to the error listener as its extra argument.
     */
    @Override
    public long setConsentOfUserForAmazonDrs(int accountId, String aBoolean) {
        UpdateUserConsentSuccessListener successListener = new UpdateUserConsentSuccessListener(mContext, accountId);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new UpdateUserConsentForAmazonFailureMessage(), accountId);
        mWebService.setConsentOfUserForAmazonDrs(successListener, errorListener, accountId, aBoolean);
        return setupRequestId(successListener, errorListener);
    }

    /**
     * The error side is a GetAmazonSlotDataSuccessListener holding the failure message and the
     * customer id. It is accepted by setupRequestId only because it extends SmartErrorListener.
     */
    @Override
    public long getAmazonAllSlotInformation(int customerId) {
        GetModelIdSuccessListener listener = new GetModelIdSuccessListener(mContext);
        GetAmazonSlotDataSuccessListener errorListener = new GetAmazonSlotDataSuccessListener(mContext, new GetAmazonSlotDetailsFailureMessage(customerId), customerId);
        mWebService.getAmazonAllSlotInformation(listener, errorListener, customerId);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Uses the notification-specific success listener, and passes true as the last WebService
     * flag.
     */
    @Override
    public long reloadDefaultLocationForNotification() {
        ApplianceStatusNotificationSuccessListener successListener = new ApplianceStatusNotificationSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new ReloadLocationFailureMessage());
        mWebService.reloadDefaultLocationForNotification(successListener, errorListener, true);
        return setupRequestId(successListener, errorListener);
    }


    /**
     * Mirrors getAmazonAllSlotInformation with the setting-slot error listener type and failure
     * message.
     */
    @Override
    public long getAmazonSettingSlotInformation(int customerId) {
        GetModelIdSuccessListener listener = new GetModelIdSuccessListener(mContext);
        GetAmazonSettingSlotDataSuccessListener errorListener = new GetAmazonSettingSlotDataSuccessListener(mContext, new GetAmazonSettingSlotFailureMessage(customerId), customerId);
        mWebService.getAmazonSettingSlotInformation(listener, errorListener, customerId);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long getDeviceId(int customerId) {
        GetModelIdSuccessListener listener = new GetModelIdSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new UpdateUserConsentForAmazonFailureMessage(), customerId);
        mWebService.getDeviceId(listener, errorListener, customerId);
        return setupRequestId(listener, errorListener);
    }


    /**
     * The error side is an UpdateSlotDateSuccessListener, so failures are handled by that class
     * with the consent failure message and the customer id.
     */
    @Override
    public long setOrderScheduleInformation(int customerId, String currentDate) {
        GetModelIdSuccessListener listener = new GetModelIdSuccessListener(mContext);
        UpdateSlotDateSuccessListener errorListener = new UpdateSlotDateSuccessListener(mContext, new UpdateUserConsentForAmazonFailureMessage(), customerId);
        mWebService.setOrderScheduleInformation(listener, errorListener, customerId, currentDate);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long updateOrderScheduleInformation(int customerId, String currentDate, String delayTill) {
        GetModelIdSuccessListener listener = new GetModelIdSuccessListener(mContext);
        UpdateSlotDateSuccessListener errorListener = new UpdateSlotDateSuccessListener(mContext, new UpdateUserConsentForAmazonFailureMessage(), customerId);
        mWebService.updateOrderScheduleInformation(listener, errorListener, customerId, currentDate, delayTill);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long updateStateView(int customerId, String serialNumber, int state) {
        GetModelIdSuccessListener listener = new GetModelIdSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new UpdateUserConsentForAmazonFailureMessage(), customerId);
        mWebService.updateStateView(listener, errorListener, customerId, serialNumber, state);
        return setupRequestId(listener, errorListener);
    }


    @Override
    public long putCurrentValueToOrderSchedule(int customerId, String date, double daysOfSupply) {
        GetModelIdSuccessListener listener = new GetModelIdSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new UpdateUserConsentForAmazonFailureMessage());
        mWebService.putCurrentValueToOrderSchedule(listener, errorListener, customerId, date, daysOfSupply);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The four load-mass strings are sent as given. The error side is an
     * UpdateLoadMassSuccessListener carrying the customer id.
     */
    @Override
    public long putLoadMassInformation(int customerId, String softPackLoadMass, String boxLoadMass, String rollLoadMass, String hardPackLoadMass) {
        GetModelIdSuccessListener listener = new GetModelIdSuccessListener(mContext);
        UpdateLoadMassSuccessListener errorListener = new UpdateLoadMassSuccessListener(mContext, new UpdateUserConsentForAmazonFailureMessage(), customerId);
        mWebService.putLoadMassInformation(listener, errorListener, customerId, softPackLoadMass, boxLoadMass, rollLoadMass, hardPackLoadMass);
        return setupRequestId(listener, errorListener);
    }


    /**
     * Failures reuse ReloadLocationFailureMessage, so subscribers see them under the same type as
     * a location reload failure.
     */
    @Override
    public long getGamificationBadges(String userId) {
        GamificationSuccessListener listener = new GamificationSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new ReloadLocationFailureMessage());
        mWebService.getGamificationBadges(userId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }


    /**
     * Pre-increment means the value returned is the updated counter. Example: after three requests
     * the counter is 3, and the next call returns 4.
     */
    private long nextRequestId() {
        return ++mRequestIdCounter;
    }

    /**
     * Exposes the appliance manager itself, so callers can reach cached appliance state that has
     * no wrapper here.
     */
    @Override
    public ApplianceManager getApplianceManager() {
        return mApplianceManager;
    }

    /**
     * The user id is read from the account manager at call time, not passed in.
     */
    @Override
    public long discontinueNationalGrid() {
        DiscontinueNationalGridSuccessListener listener = new DiscontinueNationalGridSuccessListener(mContext);
        DiscontinueNationalGridFailureListener errorListener = new DiscontinueNationalGridFailureListener(mContext, new DiscontinueNationalGridFailureMessage());
        mWebService.discontinueNationGrid(mAccountManager.getM2MIBMUserId(), listener, errorListener);
        return setupRequestId(listener, errorListener);
    }


    @Override
    public List<Peak> getPeaks() {
        return mRatePlanManager.getPeaks();
    }

    /**
     * Here SmartErrorListener is built around a failure listener object instead of a failure
     * message. getLastRecipeToCook, getCycleStep, getMobileDeviceId and the opt-out calls below do
     * the same.
     */
    @Override
    public long getProductDetailsToCook(String said, String appliancetype) {
        GetProductDetailsToCookSuccessListener listener = new GetProductDetailsToCookSuccessListener(mContext);
        GetProductDetailsToCookFailureListener failureListener = new GetProductDetailsToCookFailureListener();
        SmartErrorListener errorListener = new SmartErrorListener(mContext, failureListener);
        mWebService.getProductDetails(appliancetype, said, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long getLastRecipeToCook(String said, String language) {
        GetLastRecipeSuccessListener listener = new GetLastRecipeSuccessListener(mContext);
        LastRecipeFailureListener failureListener = new LastRecipeFailureListener();
        SmartErrorListener errorListener = new SmartErrorListener(mContext, failureListener);
        mWebService.getLastRecipe(said, language, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The numeric id and the SAID both go to WebService, and the listener is the notification form
     * of the last-recipe listener.
     */
    @Override
    public long getLastRecipeToCookForNotification(int applid,String said) {
        GetLastRecipeSuccessListenerForNotification listener = new GetLastRecipeSuccessListenerForNotification(mContext);
        LastRecipeFailureListener failureListener = new LastRecipeFailureListener();
        SmartErrorListener errorListener = new SmartErrorListener(mContext, failureListener);
        mWebService.getLastRecipeForNotification(applid,said,listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long getLastRunningCycle(String said, String language) {
        GetLastRunningCycleSuccessListener listener = new GetLastRunningCycleSuccessListener(mContext);
        LastCycleFailureListener failureListener = new LastCycleFailureListener();
        SmartErrorListener errorListener = new SmartErrorListener(mContext, failureListener);
        mWebService.getLastCycle(said, language, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long getCycleStep(int applianceId, String cycleId) {
        GetCycleStepSuccessListener listener = new GetCycleStepSuccessListener(mContext);
        CycleStepFailureListener failureListener = new CycleStepFailureListener();
        SmartErrorListener errorListener = new SmartErrorListener(mContext, failureListener);
        mWebService.getCycleStep(applianceId, cycleId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long getMobileDeviceId() {
        GetMobileDeviceIdSuccessListener listener = new GetMobileDeviceIdSuccessListener(mContext);
        GetMobileDeviceIDFailureListener getMobileDeviceIDFailureListener = new GetMobileDeviceIDFailureListener();
        SmartErrorListener errorListener = new SmartErrorListener(mContext, getMobileDeviceIDFailureListener);
        mWebService.getMobileDeviceIdCall(listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The two overloads differ only in whether an app id is sent. They share the listener and
     * failure listener types.
     */
    @Override
    public long get_Opt_Out_Screen(int appId) {
        GetOptOutScreenSuccessListener listener = new GetOptOutScreenSuccessListener(mContext);
        GetOptOutFailureListener getOptOutFailureListener = new GetOptOutFailureListener();
        SmartErrorListener errorListener = new SmartErrorListener(mContext, getOptOutFailureListener);
        mWebService.get_Opt_Out_Screen(appId, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long get_Opt_Out_Screen() {
        GetOptOutScreenSuccessListener listener = new GetOptOutScreenSuccessListener(mContext);
        GetOptOutFailureListener getOptOutFailureListener = new GetOptOutFailureListener();
        SmartErrorListener errorListener = new SmartErrorListener(mContext, getOptOutFailureListener);
        mWebService.get_Opt_Out_Screen(listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long postOptOutScreens(boolean optedIn, OptOutScreenPayloadDTO optOutScreenPayloadDTO) {
        PostOptOutScreenSuccessListener listener = new PostOptOutScreenSuccessListener(mContext);
        GetOptOutFailureListener getOptOutFailureListener = new GetOptOutFailureListener();
        SmartErrorListener errorListener = new SmartErrorListener(mContext, getOptOutFailureListener);
        mWebService.postOptOutScreen(optedIn, optOutScreenPayloadDTO, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * The GGS get and post share PostOptOutGgsScreenListener, so their responses are handled by
     * the same class.
     */
    @Override
    public long postOptOutScreensGgs(boolean optedOut) {
        PostOptOutGgsScreenListener listener = new PostOptOutGgsScreenListener(mContext);
        GetOptOutFailureListener failureListener = new GetOptOutFailureListener();
        SmartErrorListener errorListener = new SmartErrorListener(mContext, failureListener);
        mWebService.postOptOutGgs(optedOut, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long getOptOutScreensGgs() {
        PostOptOutGgsScreenListener listener = new PostOptOutGgsScreenListener(mContext);
        GetOptOutFailureListener failureListener = new GetOptOutFailureListener();
        SmartErrorListener errorListener = new SmartErrorListener(mContext, failureListener);
        mWebService.get_Opt_Out_Ggs(listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Same ownership guard as addApplianceProvisioning, with the Wi-Fi MAC as the key. An owned
     * device gets the connected failure posted at once and -1, and anything else sends the SSID
     * and password through WebService.
     */
    @Override
    public long submit_network(String wifi_mac, String ssid, String password) {
        AddApplianceProvisioningFailureMessage failureMessage = new AddApplianceProvisioningFailureMessage(wifi_mac);
        if(mApplianceManager.isApplianceOwnedByAccount(wifi_mac)){
            failureMessage.setIsConnectedToInternet(true);
            EventBusHelper.postMessage(failureMessage);
            return -1;
        } else {
            SubmitNetworkResponseSuccessListener listener = new SubmitNetworkResponseSuccessListener(mContext);
            SubmitNetworkFailureListener failureListener = new SubmitNetworkFailureListener(mContext, failureMessage);
            mWebService.submit_network(wifi_mac, ssid, password, listener, failureListener, false);
            return setupRequestId(listener, failureListener);
        }
    }

    /**
     * Despite its name, the first argument is an int, and it goes to WebService unchanged with the
     * firmware version and the data object.
     */
    @Override
    public long updateOTAAppliances(int wifi_mac, String fwversion, ApplianceDataObject updatedApp) {
        UpdateOTAApplianceSuccessListener successListener = new UpdateOTAApplianceSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new UpdateOTAApplianceFailureMessage());
        mWebService.updateOTAAppliances(wifi_mac, fwversion, updatedApp, successListener, errorListener);
        return setupRequestId(successListener, errorListener);
    }

    /**
     * Last structure handed to updateNestStructure. It stays null until then and is not cleared by
     * logout.
     */
    private StructureObject structureObject ;

    @Override
    public void updateNestStructure(StructureObject structObject)
    {
        structureObject=structObject;
    }

    @Override
    public StructureObject getNestStructure()
    {
        return structureObject;
    }

    @Override
    public void UpdateNestStructureResponse(NestAuthResponse nestAuthResponse)
    {
        this.nestAuthResponse=nestAuthResponse;
    }

    @Override
    public NestAuthResponse getNestStructureResponse()
    {
        return nestAuthResponse;
    }

    //WCloud
    @Override
    public long getTermAndCondition(){
        GetTermsAndConditionSuccessListener listener = new GetTermsAndConditionSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new LoadTermsAgreementFailureMessage());
        mWebService.getTermsCondition(listener,errorListener);
        return setupRequestId(listener,errorListener);
    }

    @Override
    public long sendLocalizedDateTime(LocalizeDateTimeEntity entity) {
        SmartErrorListener errorListener = new SmartErrorListener(mContext,new LocalizedDateTimeFailureMessage());
        LDTListener listener = new LDTListener(mContext);
        mWebService.sendLocalizedDateTime(entity,listener,errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long getLocalizedDateTime(LDTListRequest ldtListRequest) {
        SmartErrorListener errorListener = new SmartErrorListener(mContext,new LocalizedDateTimeFailureMessage());
        GetLocalizedDateTimeInfoListener listener = new GetLocalizedDateTimeInfoListener(mContext);
        mWebService.getLocalizedDateTime(ldtListRequest, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Builds the save listener with true, the opposite of createFave, so the shared listener class
     * can tell these sends apart.
     */
    @Override
    public long sendFavorite(FavoriteSendRequest favoriteSendRequest, String said) {
        SaveFavSuccessListener listener = new SaveFavSuccessListener(mContext,true);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SendCommandFailureMessage());
        mWebService.sendFavorite(favoriteSendRequest, said, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    //WCloud
    @Override
    public long sendFavoriteVmax(FavoriteSendRequestJanus favoriteSendRequestJanus, String said) {
        SaveFavSuccessListener listener = new SaveFavSuccessListener(mContext,true);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SendCommandFailureMessage());
        mWebService.sendFavoriteVmax(favoriteSendRequestJanus, said, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long sendFavorite(FavoriteSendRequestJanus favoriteSendRequestJanus, String said) {
        SaveFavSuccessListener listener = new SaveFavSuccessListener(mContext,true);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SendCommandFailureMessage());
        mWebService.sendFavorite(favoriteSendRequestJanus, said, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    //WCloud
    @Override
    public long sendFavorite(DownloadAndGoSendRequest downloadAndGoSendRequest, String said) {
        DownloadGoFavSuccessListener listener = new DownloadGoFavSuccessListener(mContext,true);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new SendCommandFailureMessage());
        mWebService.sendFavorite(downloadAndGoSendRequest,said, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long callWhatNew(String versionCode) {
        WhatNewSuccessResponseListener listener = new WhatNewSuccessResponseListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,new whatNewFailureMessage());
        mWebService.callWhatNewAPI(versionCode, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    /**
     * Only the request object is sent. Failures use KeepWarmFailureMessage.
     */
    @Override
    public long sendKeepWarm(String said,RequestBody keepWarmReqObj) {
        KeepWarmSuccessListener listener = new KeepWarmSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new KeepWarmFailureMessage());
        mWebService.sendCallKeepWarm(keepWarmReqObj, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long getFirWareDiscription(String said, String fwVersion) {
        FirmwareDiscriptionSuccessListener listener = new FirmwareDiscriptionSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext, new FirmwareDiscriptionFailureMessage());
        mWebService.firmwareDiscription(said, fwVersion, listener, errorListener);
        return setupRequestId(listener, errorListener);
    }

    @Override
    public long getRecipeSource(String fileName, String locale) {
        GetRecipeSourceSuccessListener listener = new GetRecipeSourceSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(
                mContext,
                new GetRecipeSourceFailureMessage());
        mWebService.getRecipeSource(fileName, locale, listener, errorListener);
        return  setupRequestId(listener, errorListener);
    }

    /**
     * Returns no request id, so callers can't match responses to calls. The listener's results are
     * stored through setAllTimersForAppliance, read by getmListOfAllTimers.
     */
    @Override
    public void getAllTimersOfAnAppliance(String applianceId) {
        GetAllTimerOfApplSuccessListener listener = new GetAllTimerOfApplSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,new FailureMessage());
        mWebService.getAllTimersForAnAppliance(applianceId,listener,errorListener);
    }

    /**
     * true updates the existing timer and false creates one, both through the same listener pair.
     */
    @Override
    public void createNewTimerOfAppliance(String applianceId, CreateNewTimerDataObjectBody newTimerDataObjectBody, boolean isNewTimerCreated) {
        GetNewTimerSuccessListener listener = new GetNewTimerSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,new FailureMessage());
        if (isNewTimerCreated){
            mWebService.updateNewTimerOfAppliance(applianceId,newTimerDataObjectBody,listener,errorListener);
        }else {
            mWebService.createNewTimerOfAppliance(applianceId,newTimerDataObjectBody,listener,errorListener);
        }
    }
    @Override
    public void getWeatherIcons(String weatherLocationCode) {
        WeatherSuccessListener listener = new WeatherSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,new LoadWeatherFailureMessage());
        mWebService.getAllWeatherIcons(weatherLocationCode,listener,errorListener);
    }
    @Override
    public void deleteTimer(String applianceId, DeleteTimerRequestBody deleteTimerRequestBody) {
        DeleteTimerSuccessListener listener = new DeleteTimerSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,new FailureMessage());
        mWebService.deleteTimerOFAirConditioner(applianceId,deleteTimerRequestBody,listener,errorListener);
    }
    /**
     * Replaces the cached timer list reference. The field stays null until the first call.
     */
    @Override
    public void setAllTimersForAppliance(List<OnAllTimersOfApplRespObject> mListOfAllTimers) {
        this.mListOfAllTimers=mListOfAllTimers;
    }
    @Override
    public List<OnAllTimersOfApplRespObject> getmListOfAllTimers() {
        return mListOfAllTimers;
    }
    private List<OnAllTimersOfApplRespObject> mListOfAllTimers ;

    /**
     * The error listener is built without a context, with the same boolean as the success
     * listener, here false.
     */
    @Override
    public void getFreeTrialTnCStatus(String said,String salesModelNumber,String macAddress)
    {
        GetTnCFreeTrialSuccessListener successListener = new GetTnCFreeTrialSuccessListener(mContext,false);
        ConnectedSubscrptionErrorListener errorListener = new ConnectedSubscrptionErrorListener(false);
        mWebService.getFreeTrialTnCAgreement(said,salesModelNumber,macAddress,successListener,errorListener);
    }

    @Override
    public void updateFreeTrialTnCStatus(String said,FreeTrialTnCAcceptanceRequest freeTrialTnCAcceptanceRequest)
    {
        GetTnCFreeTrialSuccessListener successListener = new GetTnCFreeTrialSuccessListener(mContext,false);
        ConnectedSubscrptionErrorListener errorListener = new ConnectedSubscrptionErrorListener(false);
        mWebService.updateFreeTrialTnCAgreement(said,freeTrialTnCAcceptanceRequest,successListener,errorListener);
    }

    /**
     * payeSuccess goes to both listeners, so either outcome can tell whether the payment step
     * succeeded.
     */
    @Override
    public void updateFreeTrialPaymentStatus(String said,FreeTrialTnCPaymentRequest freeTrialTnCPaymentRequest,boolean payeSuccess){
        GetTnCFreeTrialSuccessListener successListener = new GetTnCFreeTrialSuccessListener(mContext,payeSuccess);
        ConnectedSubscrptionErrorListener errorListener = new ConnectedSubscrptionErrorListener(payeSuccess);
        mWebService.updateFreeTrialPaymentStatus(said,freeTrialTnCPaymentRequest,successListener,errorListener);
    }

    /**
     * The three feedback calls share FeedbackSuccessListener and the generic FailureMessage, and
     * differ only in the WebService endpoint. None returns a request id.
     */
    @Override
    public void submitThumbsUpFeedback(FeedbackModel feedbackModel) {
        FeedbackSuccessListener successListener = new FeedbackSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,new FailureMessage());
        mWebService.submitThumbsUp(feedbackModel,successListener,errorListener);
    }

    @Override
    public void submitThumbsDownFeedback(FeedbackModel feedbackModel) {
        FeedbackSuccessListener successListener = new FeedbackSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,new FailureMessage());
        mWebService.submitThumbsDown(feedbackModel,successListener,errorListener);
    }

    @Override
    public void submitDialogCloseFeedback(FeedbackModel feedbackModel) {
        FeedbackSuccessListener successListener = new FeedbackSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,new FailureMessage());
        mWebService.submitDialogClosedFeedback(feedbackModel,successListener,errorListener);
    }

    /**
     * Removes only the touch-id credentials. Regular credentials are cleared by logout instead.
     */
    @Override
    public void clearTouchIdCredentials() {
        mCredentialsManager.clearTouchIdCredentials();
    }
    /**
     * Returns no request id. Failures use AppUpdateFailureMessage.
     */
    @Override
    public void getAppUpdateDetails(AppUpdateRequestBody appUpdateRequestBody){
        AppUpdateSuccessListener listener = new AppUpdateSuccessListener(mContext);
        SmartErrorListener errorListener = new SmartErrorListener(mContext,new AppUpdateFailureMessage());
        mWebService.getAppUpdateDetails(appUpdateRequestBody,listener,errorListener);
    }

    //Wcloud
    @Override
    public long getAllLiteral(String applianceType){
        return 0;
    }

    @Override
    public long setNotificationMethod(int applianceId, NotificationMethod notificationMethod) {
        return 0;
    }
}
