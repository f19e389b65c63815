/*
 * Turns each WebService call into one queued Volley request. Each public method fills an
 * insertion-ordered map of query parameters and hands send the HTTP verb, the call name, an
 * optional body, the answer's Type and the two listeners. send picks the Gson request class from
 * the verb, the body's class and the response type, adds the parameters and a bearer header, turns
 * the cache off or on, and queues the request. Calls named for the default location go to their
 * own queue, and clearRequestQueue cancels both queues. The static mTokenManager set by the
 * constructor supplies the token on every send.
 */
package com.ralrivia.android.smartgrid.data.webservice;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.request.GsonDeleteRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.GsonGetArrayRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.GsonGetRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.GsonGetStringOnlyRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.GsonPostStringOnlyRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.GsonPostRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.GsonPutRequest;
import com.ralrivia.android.smartgrid.data.webservice.request.GsonRequest;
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
import com.ralrivia.android.smartgrid.data.webservice.request.body.MemberTokenRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.NestControlsBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;
import com.ralrivia.android.smartgrid.data.webservice.request.body.SubmitNetworkBody;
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

import com.ralrivia.android.smartgrid.data.model.AppUpdateResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAmazonDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceCommandResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceDataModelResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceDataObjectResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceFavResponse;
import com.ralrivia.android.smartgrid.scanToConnect.model.ApplianceModelNumberConfiguration;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceResponse;
import com.ralrivia.android.smartgrid.data.webservice.request.ApplianceSlotSuccessException;
import com.ralrivia.android.smartgrid.data.webservice.response.model.AuthData;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.webservice.response.CancelDemandResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.CheckFirmwareUpdateResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.ClaimApplianceResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.ClaimStatusResponse;
import com.ralrivia.android.smartgrid.data.webservice.request.body.CooktopNotificationMethodBody;
import com.ralrivia.android.smartgrid.data.webservice.response.CreateNewTimerResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.CycleStepResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.DeviceShadow;
import com.ralrivia.android.smartgrid.data.webservice.response.DiscontinueNationalGridResponse;
import com.ralrivia.android.smartgrid.data.model.Document;
import com.ralrivia.android.smartgrid.data.model.EnergyHistory;
import com.ralrivia.android.smartgrid.data.webservice.response.model.EnergyProvider;
import com.ralrivia.android.smartgrid.data.webservice.response.FeedbackResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.FirmwareDiscriptionResponseObject;
import com.ralrivia.android.smartgrid.data.model.gamification.GamificationResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.GeneralDocumentsResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.GetAmazonAuthDataResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.GetAmazonRefreshTokenResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.GetApplianceNestControlResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.GetCodeChallengeResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.GetDefaultLocationResponse;
import com.ralrivia.android.smartgrid.data.model.appliance.GetFavResponse;
import com.ralrivia.android.smartgrid.data.model.cook.GetOptOutScreenStatusDTO;
import com.ralrivia.android.smartgrid.data.webservice.response.GetRateInformationResponce;
import com.ralrivia.android.smartgrid.data.webservice.response.GetRecipeResponseObject;
import com.ralrivia.android.smartgrid.data.webservice.response.GetSmartTipResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.GgsOptOutScreen;
import com.ralrivia.android.smartgrid.data.webservice.response.HistoryModeResponse;
import com.ralrivia.android.smartgrid.data.model.cook.LastRunningCycleDTO;
import com.ralrivia.android.smartgrid.data.model.cook.LastRunningCyclesDTO;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.LocalizeDateTimeInfo;
import com.ralrivia.android.smartgrid.data.model.cook.MobileDeviceResponseDTO;
import com.ralrivia.android.smartgrid.data.model.cook.MyCreationDAO;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.Notification;
import com.ralrivia.android.smartgrid.data.webservice.request.body.NotificationMethodBody;
import com.ralrivia.android.smartgrid.data.webservice.response.OnAllTimersOfApplRespObject;
import com.ralrivia.android.smartgrid.data.model.cook.OptOutScreen;
import com.ralrivia.android.smartgrid.data.webservice.response.OptedNotifications;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ParseGgsResponse;
import com.ralrivia.android.smartgrid.data.model.PrivacyPolicyResponse;
import com.ralrivia.android.smartgrid.data.model.PrivacyPolicyScanToCookResponse;
import com.ralrivia.android.smartgrid.data.model.ProgramList;
import com.ralrivia.android.smartgrid.data.model.ProgramUserToken;
import com.ralrivia.android.smartgrid.data.webservice.response.RealTimePowerResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.RegisterMobileDeviceResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.RegisteredEmailCheckResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.RequestSmsVerificationResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.ResendEmailResponseWCloud;
import com.ralrivia.android.smartgrid.data.webservice.response.RulesetResultResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.SaveDishwasherCycleResponse;
import com.ralrivia.android.smartgrid.data.model.cook.ScanToCooResultDTO;
import com.ralrivia.android.smartgrid.data.model.appliance.service_orders.ServiceOrder;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;
import com.ralrivia.android.smartgrid.controller.smarttips.SmartTipModel;
import com.ralrivia.android.smartgrid.data.model.StateCountryModel;
import com.ralrivia.android.smartgrid.controller.stainguide.steps.StepStainModel;
import com.ralrivia.android.smartgrid.data.webservice.response.SubmitNetworkResponse;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.TermsAndConditionResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.ThermostatRules;
import com.ralrivia.android.smartgrid.data.webservice.response.TnCFreeTrialStatusResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.UnRegisterMobileDeviceResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.UpdateApplianceResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.UserConsentResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.data.model.WPNotice;
import com.ralrivia.android.smartgrid.data.webservice.response.WeatherResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.WebsocketUrl;
import com.ralrivia.android.smartgrid.data.webservice.response.model.WhatsNewResponseModel;
import com.ralrivia.android.smartgrid.controller.worryFreeTips.WorryFreeTipModel;
import com.ralrivia.android.smartgrid.data.webservice.response.YummlyAuthResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.YummlyCancelRecipeResponseClass;
import com.ralrivia.android.smartgrid.data.webservice.response.YummlyResponseStatusClass;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * The cloud calls of WebService over Volley. Every call is sent to
 * {base URL}/api/{name of the call}: its plain arguments go as query parameters, its model
 * argument (or several, gathered in one object) and any password as the JSON body, and the token
 * of the session as the Authorization header. The answer is parsed by the Gson*Request classes
 * into the type the success listener takes; failures go to the error listener.
 * <p>
 * The base URL is a setting: the system property {@value #BASE_URL_PROPERTY}, else the
 * "cloud.base_url" entry of assets/configuration.json, else the loopback address where the cloud
 * stand-in listens by default.
 */
public class LiveWebService implements WebService {

    /**
     * Checked first by getBaseUrl on every send, so setting or clearing this system property
     * changes where the next request goes without building a new service.
     */
    public static final String BASE_URL_PROPERTY = "smartgrid.cloud.base_url";
    /**
     * Configuration key looked up only when the system property is null or empty.
     */
    private static final String BASE_URL_FEATURE = "cloud.base_url";
    /**
     * Where the cloud stand-in listens when started on its own (standin.cloud.CloudStandIn).
     */
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8480";
    /**
     * The call whose answer comes as a list wrapped in a list (see GsonGetArrayRequest).
     */
    private static final String ALL_TIMERS_CALL = "getAllTimersForAnAppliance";
    /**
     * Joined between the base URL and the call name; because getBaseUrl strips one trailing slash,
     * a base ending in "/" plus "/api/" plus "getMember" still gives a single slash before api.
     */
    private static final String API_PATH = "/api/";
    /**
     * Header name for the bearer token that send adds when getAccessToken finds one.
     */
    private static final String KEY_AUTHORIZATION = "Authorization";

    /**
     * The token holder of the running web service, read by listeners that are built without
     * injection.
     */
    public static TokenManager mTokenManager;

    protected final Context mContext;
    protected final CredentialsManager mCredentialsManager;
    protected final AccountManager mAccountManager;
    /**
     * Shared queue for every call whose name does not start with one of the default-location
     * prefixes tested in send.
     */
    protected final RequestQueueWrapper mRequestQueueWrapper;
    protected final SmartApplication mApplication;
    /**
     * Second queue chosen by call-name prefix in send; clearRequestQueue cancels it together with
     * mRequestQueueWrapper.
     */
    protected final DefaultLocationRequestQueueWrapper mDefaultLocationRequestQueueWrapper;
    /**
     * Used only to write JSON text: bodies that are no RequestBody, and the bodies of the
     * raw-string POSTs. Answers are parsed inside the Gson*Request classes.
     */
    protected final Gson mGson = new Gson();

    /**
     * Stores the collaborators. Because mTokenManager is static, the most recently built instance
     * decides the token for every send, including sends made by instances built earlier.
     */
    public LiveWebService(Context context, CredentialsManager credentialsManager, AccountManager accountManager,
                          TokenManager tokenManager, RequestQueueWrapper requestQueueWrapper,
                          SmartApplication application,
                          DefaultLocationRequestQueueWrapper defaultLocationRequestQueueWrapper) {
        mContext = context;
        mCredentialsManager = credentialsManager;
        mAccountManager = accountManager;
        mTokenManager = tokenManager;
        mRequestQueueWrapper = requestQueueWrapper;
        mApplication = application;
        mDefaultLocationRequestQueueWrapper = defaultLocationRequestQueueWrapper;
    }

    /**
     * The base URL of the cloud, from the settings.
     */
    public static String getBaseUrl() {
        // Read again on each call with nothing cached, so a property set at run time applies from
        // the next request on.
        String url = System.getProperty(BASE_URL_PROPERTY);
        // An empty property counts as unset, the same as null.
        if (url == null || url.isEmpty()) {
            try {
                // A RuntimeException from the lookup is turned into null below, so a missing
                // configuration falls through to the default instead of failing the request.
                url = ConfigurationHelper.getFeature(BASE_URL_FEATURE);
            } catch (RuntimeException e) {
                // No configuration loaded (ConfigurationHelper walks a null object then).
                url = null;
            }
        }
        // Also covers a configuration entry that exists but is empty.
        if (url == null || url.isEmpty()) {
            url = DEFAULT_BASE_URL;
        }
        // Only one trailing slash is removed: "h/" becomes "h", while "h//" becomes "h/".
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /**
     * The member token when signed in, else the client token.
     */
    protected String getAccessToken() {
        // The member token is tried first. With LiveTokenManager, an expired or empty member token
        // reads as null, so the client token is sent instead.
        String token = mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER);
        if (token == null) {
            token = mTokenManager.getTokenOfType(TokenManager.TokenType.CLIENT);
        }
        // Null when neither token is held; send then adds no Authorization header at all.
        return token;
    }

    /**
     * Builds the request for one call and queues it. Calls that load the default location go to
     * their own queue.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void send(int method, String name, Map<String, Object> params, Object body, Type responseType,
                        Response.Listener listener, Response.ErrorListener errorListener, boolean allowCache) {
        // The name is joined as given; for example "getMember" gives {base}/api/getMember, and the
        // query parameters are added to the request afterwards.
        String url = getBaseUrl() + API_PATH + name;
        // The raw class feeds the Class-based constructors; for a TypeToken such as List<Document>
        // it is List. A Type that is neither a Class nor a ParameterizedType makes this cast throw
        // ClassCastException before anything is queued.
        Class rawClass = responseType instanceof Class ? (Class) responseType
                : (Class) ((ParameterizedType) responseType).getRawType();
        GsonRequest request;
        switch (method) {
            case Request.Method.GET:
                // An identity test, so only byte[].class itself selects the raw-bytes branch;
                // among these calls, only getContentFile passes it.
                if (responseType == byte[].class) {
                    // A file of the content service: its bytes as sent, not JSON.
                    request = new GsonGetRequest<byte[]>(url, byte[].class, listener, errorListener) {
                        @Override
                        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
                            // response.data is handed over untouched, so the listener gets exactly
                            // the bytes received. The cache headers are parsed, but
                            // setShouldCache(false) below keeps the entry out of the disk cache.
                            return Response.success(response.data, HttpHeaderParser.parseCacheHeaders(response));
                        }
                    };
                } else if (rawClass == ApplianceSlotSuccessException.class) {
                    // The raw body, handed to the error listener (the slot documents).
                    request = new GsonGetStringOnlyRequest(url, listener, errorListener);
                } else if (responseType instanceof Class) {
                    // Plain Class answers: the GET request parses into rawClass, and the success
                    // listener receives that single object.
                    request = new GsonGetRequest(url, rawClass, listener, errorListener);
                } else {
                    // Every parameterized type on GET lands here, including lists and the Map of
                    // getApplianceTranslations. The last flag is true only for the
                    // getAllTimersForAnAppliance call.
                    request = new GsonGetArrayRequest(url, responseType, listener, errorListener,
                            ALL_TIMERS_CALL.equals(name));
                }
                break;
            case Request.Method.DELETE:
                // Only rawClass is passed and the body is dropped, so a DELETE can carry neither a
                // body nor a parameterized answer type. Every DELETE caller here passes null and a
                // plain Class.
                request = new GsonDeleteRequest(url, rawClass, listener, errorListener);
                break;
            case Request.Method.PUT:
                // A null body and RequestBody subclasses such as UpdatePasswordRequest take the
                // PUT form. A null body goes on as null here, unlike the POST branch, which swaps
                // in an empty RequestBody.
                if (body == null || body instanceof RequestBody) {
                    // The Class constructor serves single objects, and the Type constructor keeps
                    // generic answers such as lists intact.
                    request = responseType instanceof Class
                            ? new GsonPutRequest(url, rawClass, (RequestBody) body, listener, errorListener)
                            : new GsonPutRequest(url, responseType, (RequestBody) body, listener, errorListener);
                    break;
                }
                // A body that is no RequestBody goes as its JSON text, which only the POST form takes.
            default:
                // Serves POST and any other method constant. A missing body becomes a new empty
                // RequestBody, so this form always carries a body.
                if (body == null || body instanceof RequestBody) {
                    RequestBody requestBody = body == null ? new RequestBody() : (RequestBody) body;
                    // For the slot calls, the body's JSON is posted and the answer is kept as a
                    // raw string. For example, updateStateView passes no body, so the JSON of a
                    // new RequestBody is sent.
                    request = rawClass == ApplianceSlotSuccessException.class
                            ? new GsonPostStringOnlyRequest(url, mGson.toJson(requestBody), listener, errorListener)
                            : responseType instanceof Class
                            ? new GsonPostRequest(url, rawClass, requestBody, listener, errorListener)
                            : new GsonPostRequest(url, responseType, requestBody, listener, errorListener);
                } else {
                    // Maps, lists, enums and other non-RequestBody objects go as mGson's JSON
                    // text. The Class form passes a null RequestBody and a true flag along with
                    // the text, while the Type form has its own constructor.
                    request = responseType instanceof Class
                            ? new GsonPostRequest(url, rawClass, null, listener, errorListener, true, mGson.toJson(body))
                            : new GsonPostRequest(url, responseType, listener, errorListener, mGson.toJson(body));
                }
                break;
        }
        // Walks the caller's LinkedHashMap in insertion order. Values become String.valueOf text,
        // so 42 gives "42", true gives "true" and the double 1.7E9 gives "1.7E9"; a null value is
        // passed on as null.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            request.addUrlParam(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        // Looked up per request, so a token that is set, cleared or expires between calls is
        // reflected in the next request; a token abc is sent as "Bearer abc".
        String token = getAccessToken();
        if (token != null) {
            request.addUrlHeader(KEY_AUTHORIZATION, "Bearer " + token);
        }
        // Every call in this class passes false, so no answer is read from or written to the
        // queue's disk cache, and repeated reads always go to the network.
        request.setShouldCache(allowCache);
        // Logs the call name with the request's loggable URL, after the parameters have been
        // added.
        Timber.d("%s %s", name, request.getLoggableUrl());
        // A prefix test, so getDefaultLocationForCycles and reloadDefaultLocationForNotification
        // also go to the default-location queue; every other name uses the shared queue.
        if (name.startsWith("getDefaultLocation") || name.startsWith("loadDefaultLocation")
                || name.startsWith("reloadDefaultLocation")) {
            mDefaultLocationRequestQueueWrapper.add(request);
        } else {
            mRequestQueueWrapper.add(request);
        }
    }

    /**
     * DELETE with linkId as its only query parameter and no body; the answer parses into
     * SmartResponse for the link listener.
     */
    @Override
    public void unlinkAppliance(final String linkId, final LinkUnlinkResponseListener linkUnlinkResponseListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("linkId", linkId);
        send(Request.Method.DELETE, "unlinkAppliance", urlParams, null, SmartResponse.class, linkUnlinkResponseListener, errorListener, false);
    }

    /**
     * POST with accessToken, then memberId, in the query. The null body becomes an empty
     * RequestBody, and the answer parses into SmartResponse, the same type unlinkAppliance yields.
     */
    @Override
    public void linkAppliance(final String accessToken, final String memberId, final LinkUnlinkResponseListener linkUnlinkResponseListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("accessToken", accessToken);
        urlParams.put("memberId", memberId);
        send(Request.Method.POST, "linkAppliance", urlParams, null, SmartResponse.class, linkUnlinkResponseListener, errorListener, false);
    }

    /**
     * POST carrying both identifiers as query parameters and an empty RequestBody as body; the
     * answer parses into RegisterMobileDeviceResponse, as it does for registerDeviceForPush.
     */
    @Override
    public void registerMobileDevice(final String registrationId, final String registeredMobileDevice, final RegisterMobileDeviceSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("registrationId", registrationId);
        urlParams.put("registeredMobileDevice", registeredMobileDevice);
        send(Request.Method.POST, "registerMobileDevice", urlParams, null, RegisterMobileDeviceResponse.class, listener, errorListener, false);
    }

    /**
     * POST with memberId and the int appliance as decimal text (1234 becomes "1234"). A
     * ClaimApplianceResponse goes to the success listener, and the AddApplianceFailureListener
     * serves as the Volley error listener.
     */
    @Override
    public void addAppliance(final String memberId, final int appliance, final AddApplianceSuccessListener addApplianceListener, final AddApplianceFailureListener failureListener, final boolean isSynchronous) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("memberId", memberId);
        urlParams.put("appliance", appliance);
        send(Request.Method.POST, "addAppliance", urlParams, null, ClaimApplianceResponse.class, addApplianceListener, failureListener, false);
    }

    /**
     * GET with no query parameters at all; the member is identified only by the bearer token, so
     * if no member token is held, the client token is what gets sent. The answer parses into
     * Member.
     */
    @Override
    public void getUserDetailsWCloud(final GetUserDetailsSuccessListner listener, final GetUserDetailsErrorListener errorListener, final boolean isSynchronous) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.GET, "getUserDetailsWCloud", urlParams, null, Member.class, listener, errorListener, false);
    }

    /**
     * PUT with the AccountWCloud as body. If that class is a RequestBody it goes through
     * GsonPutRequest; otherwise send falls through and posts its JSON text. The updated Member is
     * parsed from the answer.
     */
    @Override
    public void updateAccountMember(final AccountWCloud account, final AccountMemberUpdateSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.PUT, "updateAccountMember", urlParams, account, Member.class, listener, errorListener, false);
    }

    /**
     * Same shape as getUserDetailsWCloud under a different call name; both parse into Member and
     * rely on the bearer header alone.
     */
    @Override
    public void getMember(final GetMemberSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.GET, "getMember", urlParams, null, Member.class, listener, smartErrorListener, false);
    }

    /**
     * The TypeToken makes the response type parameterized, so send picks GsonGetArrayRequest and
     * the listener receives a List of StateCountryModel.
     */
    @Override
    public void getStateCountry(final StateCountrySuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.GET, "getStateCountry", urlParams, null, new TypeToken<List<StateCountryModel>>() {}.getType(), listener, smartErrorListener, false);
    }

    /**
     * locationId goes as decimal text, yet the answer is read as a list of LocationClass through
     * GsonGetArrayRequest.
     */
    @Override
    public void getLocationWcloud(final int locationId, final GetLocationSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("locationId", locationId);
        send(Request.Method.GET, "getLocationWcloud", urlParams, null, new TypeToken<List<LocationClass>>() {}.getType(), listener, smartErrorListener, false);
    }

    /**
     * PUT with the Member as body, using the PUT form only if Member is a RequestBody.
     * NoContentResponse is the parse target, so the listener gets no member data back.
     */
    @Override
    public void updateMember(final Member member, final MemberUpdateSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.PUT, "updateMember", urlParams, member, NoContentResponse.class, listener, errorListener, false);
    }

    /**
     * POST rather than DELETE: the DELETE branch of send drops the body, while here the Member
     * travels either as a RequestBody or as its JSON text.
     */
    @Override
    public void deleteAccount(final Member member, final DeleteAccountSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "deleteAccount", urlParams, member, NoContentResponse.class, listener, smartErrorListener, false);
    }

    /**
     * byte[].class sends this down the raw-bytes branch, so the listener gets the file's bytes
     * exactly as received, with no JSON parsing; path is the only query parameter.
     */
    @Override
    public void getContentFile(final String path, final FileContentSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("path", path);
        send(Request.Method.GET, "getContentFile", urlParams, null, byte[].class, listener, smartErrorListener, false);
    }

    /**
     * Same path lookup as getContentFile, but the answer is parsed as JSON into SmartTipModel
     * instead of being handed over as bytes.
     */
    @Override
    public void getContentFileForSmartTip(final String path, final GetSmartTipsSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("path", path);
        send(Request.Method.GET, "getContentFileForSmartTip", urlParams, null, SmartTipModel.class, listener, smartErrorListener, false);
    }

    /**
     * Like getContentFileForSmartTip, with StepStainModel as the parse target and the path as the
     * only parameter.
     */
    @Override
    public void getContentFileForStainGuide(final String path, final GetStepsStainTypeSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("path", path);
        send(Request.Method.GET, "getContentFileForStainGuide", urlParams, null, StepStainModel.class, listener, smartErrorListener, false);
    }

    /**
     * Reads a content file by path and parses it into WorryFreeTipModel through the plain GET
     * form.
     */
    @Override
    public void getContentFileForWorryFreeTip(final String path, final GetWorryFreeTipsListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("path", path);
        send(Request.Method.GET, "getContentFileForWorryFreeTip", urlParams, null, WorryFreeTipModel.class, listener, smartErrorListener, false);
    }

    /**
     * DELETE, so both identifiers travel in the query string, mobileDeviceId first; the answer
     * parses into UnRegisterMobileDeviceResponse.
     */
    @Override
    public void unRegisterDeviceForPush(final String mobileDeviceId, final String filePath, final UnRegisterMobileDeviceSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("mobileDeviceId", mobileDeviceId);
        urlParams.put("filePath", filePath);
        send(Request.Method.DELETE, "unRegisterDeviceForPush", urlParams, null, UnRegisterMobileDeviceResponse.class, listener, smartErrorListener, false);
    }

    /**
     * No parameters; the List<Document> token routes it through GsonGetArrayRequest.
     * getProductManuals reads the same element type.
     */
    @Override
    public void getTermsCondition(final GetTermsAndConditionSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.GET, "getTermsCondition", urlParams, null, new TypeToken<List<Document>>() {}.getType(), listener, smartErrorListener, false);
    }

    /**
     * Here memberId is an int, unlike the String memberId of addAppliance; either way it reaches
     * the query as text. The list of ApplianceResponse is parsed through GsonGetArrayRequest.
     */
    @Override
    public void getAppliancesByLoc(final int memberId, final GetAppliancesByLocSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("memberId", memberId);
        send(Request.Method.GET, "getAppliancesByLoc", urlParams, null, new TypeToken<List<ApplianceResponse>>() {}.getType(), listener, smartErrorListener, false);
    }

    /**
     * applianceId in the query; the answer parses as a List of SupplyItemLiteral through the array
     * form.
     */
    @Override
    public void getSupplies(final int applianceId, final GetSuppliesSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getSupplies", urlParams, null, new TypeToken<List<SupplyItemLiteral>>() {}.getType(), listener, smartErrorListener, false);
    }

    /**
     * The answer parses into one GeneralDocumentsResponse object, not a list, so the plain
     * GsonGetRequest is used.
     */
    @Override
    public void getGeneralDocuments(final GetGeneralDocumentsSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.GET, "getGeneralDocuments", urlParams, null, GeneralDocumentsResponse.class, listener, smartErrorListener, false);
    }

    /**
     * The refresh token rides in the query string of a POST whose body is an empty RequestBody.
     * The Authorization header still carries whatever getAccessToken returns at send time, and
     * nothing here stores the new token.
     */
    @Override
    public void requestAccessTokenFromRefereshToken(final String refreshToken, final RequestMemberTokenSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("refreshToken", refreshToken);
        send(Request.Method.POST, "requestAccessTokenFromRefereshToken", urlParams, null, OAuthResponse.class, listener, smartErrorListener, false);
    }

    /**
     * No parameters; the list token gives a List of MobileDeviceResponseDTO through
     * GsonGetArrayRequest.
     */
    @Override
    public void getMobileDeviceIdCall(final GetMobileDeviceIdSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.GET, "getMobileDeviceIdCall", urlParams, null, new TypeToken<List<MobileDeviceResponseDTO>>() {}.getType(), listener, smartErrorListener, false);
    }

    /**
     * The email goes as a GET query parameter; with no member signed in, the client token, if
     * held, is the bearer.
     */
    @Override
    public void registeredEmailCheck(final String email, final RegisterEmailSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("email", email);
        send(Request.Method.GET, "registeredEmailCheck", urlParams, null, RegisteredEmailCheckResponse.class, listener, smartErrorListener, false);
    }

    /**
     * GET keyed by applianceId; the answer type is the same one the authorize call below returns.
     */
    @Override
    public void fetchNestStructure(final int applianceId, final GetNestStructureSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "fetchNestStructure", urlParams, null, NestAuthResponse.class, listener, smartErrorListener, false);
    }

    /**
     * The query key is "ApplianceID" with capitals, unlike "applianceId" elsewhere; the code goes
     * beside it, and the POST body is an empty RequestBody.
     */
    @Override
    public void authorizeNest(final int ApplianceID, final String code, final AuthorizeNestSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("ApplianceID", ApplianceID);
        urlParams.put("code", code);
        send(Request.Method.POST, "authorizeNest", urlParams, null, NestAuthResponse.class, listener, smartErrorListener, false);
    }

    /**
     * POST with memberId only; failures go to a dedicated failure listener, which send takes as
     * the Volley error listener.
     */
    @Override
    public void discontinueNationGrid(final int memberId, final DiscontinueNationalGridSuccessListener listener, final DiscontinueNationalGridFailureListener failureListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("memberId", memberId);
        send(Request.Method.POST, "discontinueNationGrid", urlParams, null, DiscontinueNationalGridResponse.class, listener, failureListener, false);
    }

    /**
     * DELETE by applianceId with no body; NoContentResponse means the listener learns only that
     * the call succeeded.
     */
    @Override
    public void disconnectNest(final int applianceId, final DisconnectNestSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.DELETE, "disconnectNest", urlParams, null, NoContentResponse.class, listener, smartErrorListener, false);
    }

    /**
     * One ApplianceResponse, so the plain GET form is used, whereas getAppliancesByLoc reads a
     * list of the same type.
     */
    @Override
    public void getAppliance(final int applianceId, final LoadApplianceSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getAppliance", urlParams, null, ApplianceResponse.class, listener, smartErrorListener, false);
    }

    /**
     * modelNumber is an int sent as its decimal text (7 gives "7"); the answer parses into
     * ApplianceModelNumberConfiguration, and failures reach the model failure listener.
     */
    @Override
    public void getApplianceModelNumber(final int modelNumber, final ApplianceModelSuccessListener applianceModelSuccessListener, final ApplianceModelFailureListener failureListener, final boolean isSynchronous) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("modelNumber", modelNumber);
        send(Request.Method.GET, "getApplianceModelNumber", urlParams, null, ApplianceModelNumberConfiguration.class, applianceModelSuccessListener, failureListener, false);
    }

    /**
     * POST of applianceId only, with an empty RequestBody; NoContentResponse leaves the listener
     * with success or failure alone.
     */
    @Override
    public void resetAffreshStatus(final int applianceId, final ResetAffreshStatusSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "resetAffreshStatus", urlParams, null, NoContentResponse.class, listener, errorListener, false);
    }

    /**
     * Differs from getCycleSummary only in the call name; both send deviceId and parse into
     * ApplianceDataObjectResponse.
     */
    @Override
    public void getCycleSummary_144(final int deviceId, final GetCycleSummarySuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("deviceId", deviceId);
        send(Request.Method.GET, "getCycleSummary_144", urlParams, null, ApplianceDataObjectResponse.class, listener, smartErrorListener, false);
    }

    /**
     * GET by deviceId. The data-object answer type is shared with the entity and attribute reads
     * further down.
     */
    @Override
    public void getCycleSummary(final int deviceId, final GetCycleSummarySuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("deviceId", deviceId);
        send(Request.Method.GET, "getCycleSummary", urlParams, null, ApplianceDataObjectResponse.class, listener, smartErrorListener, false);
    }

    /**
     * deviceId, then recipeId, in the query; a null recipeId is handed to addUrlParam as null.
     */
    @Override
    public void getCycleStep(final int deviceId, final String recipeId, final GetCycleStepSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("deviceId", deviceId);
        urlParams.put("recipeId", recipeId);
        send(Request.Method.GET, "getCycleStep", urlParams, null, CycleStepResponse.class, listener, smartErrorListener, false);
    }

    /**
     * Both identifiers are Strings here and go as given; the answer has the same GetFavResponse
     * type that getApplianceFavResults returns.
     */
    @Override
    public void getFavCycleById(final String applianceId, final String recipeId, final GetFavListSuccessListner listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("recipeId", recipeId);
        send(Request.Method.GET, "getFavCycleById", urlParams, null, GetFavResponse.class, listener, smartErrorListener, false);
    }

    /**
     * Parses into LastRunningCyclesDTO; getLastRecipe, by contrast, reads the singular
     * LastRunningCycleDTO.
     */
    @Override
    public void getLastCycle(final String applianceId, final String recipeId, final GetLastRunningCycleSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("recipeId", recipeId);
        send(Request.Method.GET, "getLastCycle", urlParams, null, LastRunningCyclesDTO.class, listener, smartErrorListener, false);
    }

    /**
     * Overload without a device: same call name and parse type as the one below, but no query
     * parameter at all.
     */
    @Override
    public void get_Opt_Out_Screen(final GetOptOutScreenSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.GET, "get_Opt_Out_Screen", urlParams, null, GetOptOutScreenStatusDTO.class, listener, smartErrorListener, false);
    }

    /**
     * deviceId is the one extra query parameter that tells this overload apart from the one above
     * on the wire.
     */
    @Override
    public void get_Opt_Out_Screen(final int deviceId, final GetOptOutScreenSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("deviceId", deviceId);
        send(Request.Method.GET, "get_Opt_Out_Screen", urlParams, null, GetOptOutScreenStatusDTO.class, listener, smartErrorListener, false);
    }

    /**
     * No parameters; parses into WebsocketUrl. Nothing here opens a socket, so the URL is only
     * delivered to the listener.
     */
    @Override
    public void getWebsocketUrl(final GetWebsocketUrlListener getWebsocketUrlListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.GET, "getWebsocketUrl", urlParams, null, WebsocketUrl.class, getWebsocketUrlListener, errorListener, false);
    }

    /**
     * DELETE with applianceId, then favId, in the query and no body; nothing but success comes
     * back.
     */
    @Override
    public void deleteFavCycle(final String applianceId, final String favId, final DeleteFavSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("favId", favId);
        send(Request.Method.DELETE, "deleteFavCycle", urlParams, null, NoContentResponse.class, listener, errorListener, false);
    }

    /**
     * deviceId in the query; the answer is a List of GetSmartTipResponse through the array form.
     */
    @Override
    public void getSmartTips(final int deviceId, final GetSmartTipSuccessListener getSmartTipSuccessListener, final SmartErrorListener getSmartTipErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("deviceId", deviceId);
        send(Request.Method.GET, "getSmartTips", urlParams, null, new TypeToken<List<GetSmartTipResponse>>() {}.getType(), getSmartTipSuccessListener, getSmartTipErrorListener, false);
    }

    /**
     * deviceId is a String here, while getLastRecipeForNotification takes an int; both reach the
     * query as text, so 5 and "5" give the same parameter.
     */
    @Override
    public void getLastRecipe(final String deviceId, final String recipeID, final GetLastRecipeSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("deviceId", deviceId);
        urlParams.put("recipeID", recipeID);
        send(Request.Method.GET, "getLastRecipe", urlParams, null, LastRunningCycleDTO.class, listener, smartErrorListener, false);
    }

    /**
     * Same two keys as getLastRecipe under its own call name, parsed into MyCreationDAO.
     */
    @Override
    public void getLastRecipeForNotification(final int deviceId, final String recipeID, final GetLastRecipeSuccessListenerForNotification listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("deviceId", deviceId);
        urlParams.put("recipeID", recipeID);
        send(Request.Method.GET, "getLastRecipeForNotification", urlParams, null, MyCreationDAO.class, listener, smartErrorListener, false);
    }

    /**
     * recipeID, then cloudRecipeID, in the query; the answer parses into GetRecipeResponseObject.
     */
    @Override
    public void getRecipeSource(final String recipeID, final String cloudRecipeID, final GetRecipeSourceSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("recipeID", recipeID);
        urlParams.put("cloudRecipeID", cloudRecipeID);
        send(Request.Method.GET, "getRecipeSource", urlParams, null, GetRecipeResponseObject.class, listener, smartErrorListener, false);
    }

    /**
     * The device serial (dsn) is the only query parameter; the answer parses into
     * CheckFirmwareUpdateResponse.
     */
    @Override
    public void checkFirmwareUpdate(final String dsn, final CheckFirmwareUpdateSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("dsn", dsn);
        send(Request.Method.GET, "checkFirmwareUpdate", urlParams, null, CheckFirmwareUpdateResponse.class, listener, smartErrorListener, false);
    }

    /**
     * Sent as POST with dsn and version in the query and an empty RequestBody as body, although it
     * only reads a description.
     */
    @Override
    public void firmwareDiscription(final String dsn, final String version, final FirmwareDiscriptionSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("dsn", dsn);
        urlParams.put("version", version);
        send(Request.Method.POST, "firmwareDiscription", urlParams, null, FirmwareDiscriptionResponseObject.class, listener, smartErrorListener, false);
    }

    /**
     * The name starts with getDefaultLocation, so send queues this on
     * mDefaultLocationRequestQueueWrapper rather than the shared queue.
     */
    @Override
    public void getDefaultLocation(final GetDefaultLocationSuccessListener getDefaultLocationSuccessListener, final SmartErrorListener getDefaultLocationErrorListener, final boolean isSynchronous) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.GET, "getDefaultLocation", urlParams, null, GetDefaultLocationResponse.class, getDefaultLocationSuccessListener, getDefaultLocationErrorListener, false);
    }

    /**
     * Also matches the getDefaultLocation prefix and so uses the separate queue; only the listener
     * type differs from getDefaultLocation.
     */
    @Override
    public void getDefaultLocationForCycles(final GetDefaultLocationSuccessListenerForCycles getDefaultLocationSuccessListener, final SmartErrorListener getDefaultLocationErrorListener, final boolean isSynchronous) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.GET, "getDefaultLocationForCycles", urlParams, null, GetDefaultLocationResponse.class, getDefaultLocationSuccessListener, getDefaultLocationErrorListener, false);
    }

    /**
     * A POST, yet it still goes on the separate queue because its name starts with
     * reloadDefaultLocation; it parses into GetDefaultLocationResponse for the notification
     * listener.
     */
    @Override
    public void reloadDefaultLocationForNotification(final ApplianceStatusNotificationSuccessListener getDefaultLocationSuccessListener, final SmartErrorListener getDefaultLocationErrorListener, final boolean isSynchronous) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "reloadDefaultLocationForNotification", urlParams, null, GetDefaultLocationResponse.class, getDefaultLocationSuccessListener, getDefaultLocationErrorListener, false);
    }

    /**
     * memberId is a String and goes as given; the answer parses into GamificationResponse.
     */
    @Override
    public void getGamificationBadges(final String memberId, final GamificationSuccessListener gamificationSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("memberId", memberId);
        send(Request.Method.GET, "getGamificationBadges", urlParams, null, GamificationResponse.class, gamificationSuccessListener, smartErrorListener, false);
    }

    /**
     * Reads the opt-out state by GET with the same listener type postOptOutGgs uses; both parse
     * into GgsOptOutScreen.
     */
    @Override
    public void get_Opt_Out_Ggs(final PostOptOutGgsScreenListener optOutGgsScreenListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.GET, "get_Opt_Out_Ggs", urlParams, null, GgsOptOutScreen.class, optOutGgsScreenListener, smartErrorListener, false);
    }

    /**
     * The boolean goes into the query as "true" or "false"; the body is only an empty RequestBody.
     */
    @Override
    public void postOptOutGgs(final boolean isEvEnabled, final PostOptOutGgsScreenListener optOutGgsScreenListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("isEvEnabled", isEvEnabled);
        send(Request.Method.POST, "postOptOutGgs", urlParams, null, GgsOptOutScreen.class, optOutGgsScreenListener, smartErrorListener, false);
    }

    /**
     * POST form with agreedTime as a query parameter. The overload taking
     * AcceptTermsConditionModel uses the same call name, but sends a PUT with a body.
     */
    @Override
    public void setTermsAgreement(final String agreedTime, final SmartSuccessListener smartSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("agreedTime", agreedTime);
        send(Request.Method.POST, "setTermsAgreement", urlParams, null, NoContentResponse.class, smartSuccessListener, smartErrorListener, false);
    }

    /**
     * POST with memberId and regId in the query; the answer has the same type as
     * registerMobileDevice.
     */
    @Override
    public void registerDeviceForPush(final String memberId, final String regId, final RegisterMobileDeviceSuccessListener deviceTokenListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("memberId", memberId);
        urlParams.put("regId", regId);
        send(Request.Method.POST, "registerDeviceForPush", urlParams, null, RegisterMobileDeviceResponse.class, deviceTokenListener, errorListener, false);
    }

    /**
     * Cancels every waiting and running request on both queues, so none of their listeners is
     * called. Each wrapper builds its queue first if nothing had been sent yet.
     */
    @Override
    public void clearRequestQueue() {
        mRequestQueueWrapper.cancelAll();
        mDefaultLocationRequestQueueWrapper.cancelAll();
    }

    /**
     * UpdatePasswordRequest extends RequestBody, so send builds a GsonPutRequest with it as body;
     * the passwords travel in the body, never in the query.
     */
    @Override
    public void updatePassword(final UpdatePasswordRequest requestBody, final UpdatePasswordSuccessListener updatePwdListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.PUT, "updatePassword", urlParams, requestBody, NoContentResponse.class, updatePwdListener, errorListener, false);
    }

    /**
     * Takes an int applianceId; deleteApplianceWCloud takes a String id under a different call
     * name.
     */
    @Override
    public void deleteAppliance(final int applianceId, final DeleteApplianceSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.DELETE, "deleteAppliance", urlParams, null, NoContentResponse.class, listener, errorListener, false);
    }

    /**
     * ApplianceSlotSuccessException as the response type selects the raw-string GET, so no parsed
     * object is built from the answer.
     */
    @Override
    public void getDeviceId(final GetModelIdSuccessListener listener, final SmartErrorListener errorListener, final int applianceId) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getDeviceId", urlParams, null, ApplianceSlotSuccessException.class, listener, errorListener, false);
    }

    /**
     * POST with AddLocationModel as body; the created LocationClass is parsed from the answer.
     */
    @Override
    public void createWCloudLocation(final AddLocationModel accountWCloud, final CreateLocationSuccessListener createLocationSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "createWCloudLocation", urlParams, accountWCloud, LocationClass.class, createLocationSuccessListener, smartErrorListener, false);
    }

    /**
     * The enum requestType is the body; an enum cannot be a RequestBody, so it goes as mGson's
     * JSON for that value, and a null one becomes an empty RequestBody. The answer is a List of
     * Notification.
     */
    @Override
    public void getNotifications(final int applianceId, final GetNotificationsSuccessListener.NotificationsRequestType requestType, final GetNotificationsSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "getNotifications", urlParams, requestType, new TypeToken<List<Notification>>() {}.getType(), listener, errorListener, false);
    }

    /**
     * The address to respond to travels as the query parameter notificationResponseUrl of this
     * fixed call, not as the request URL; the response object is the body.
     */
    @Override
    public void userNotificationResponse(final String notificationResponseUrl, final UserNotificationResponse response, final UserNotificationUpdateSuccessListener userNotificationResponseListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("notificationResponseUrl", notificationResponseUrl);
        send(Request.Method.POST, "userNotificationResponse", urlParams, response, NoContentResponse.class, userNotificationResponseListener, errorListener, false);
    }

    /**
     * The credentials go in MemberTokenRequestBody as the body and clientId in the query. If no
     * member token is held yet, the bearer is the client token.
     */
    @Override
    public void requestMemberToken(final String email, final String password, final String clientId, final RequestMemberTokenSuccessListener listener, final SmartErrorListener errorListener, final boolean isSynchronous) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("clientId", clientId);
        send(Request.Method.POST, "requestMemberToken", urlParams, new MemberTokenRequestBody(email, password), OAuthResponse.class, listener, errorListener, false);
    }

    /**
     * Same credential body as requestMemberToken, with no clientId parameter; the answer parses
     * into OAuthResponse.
     */
    @Override
    public void requestMemberTokenWCloud(final String email, final String password, final RequestMemberTokenSuccessListener listener, final SmartErrorListener errorListener, final boolean isSynchronous) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "requestMemberTokenWCloud", urlParams, new MemberTokenRequestBody(email, password), OAuthResponse.class, listener, errorListener, false);
    }

    /**
     * POST with no parameters and an empty RequestBody; with no token held at all, send adds no
     * Authorization header.
     */
    @Override
    public void requestClientToken(final SmartSuccessListener<OAuthResponse> listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "requestClientToken", urlParams, null, OAuthResponse.class, listener, errorListener, false);
    }

    /**
     * POST with the AccountWCloud as body; the created Member comes back to the listener.
     */
    @Override
    public void createAccountWcloud(final AccountWCloud accountWCloud, final CreateAccountSuccessListener createAccountSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "createAccountWcloud", urlParams, accountWCloud, Member.class, createAccountSuccessListener, smartErrorListener, false);
    }

    /**
     * Sends the current token as bearer; nothing here changes mTokenManager, so the token is still
     * held after the call.
     */
    @Override
    public void logoutWCloud(final LogoutSuccessListener logoutSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "logoutWCloud", urlParams, null, NoContentResponse.class, logoutSuccessListener, smartErrorListener, false);
    }

    /**
     * DELETE with a String applianceId in the query; the int variant is deleteAppliance.
     */
    @Override
    public void deleteApplianceWCloud(final String applianceId, final DeleteApplianceSuccessListener deleteApplianceSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.DELETE, "deleteApplianceWCloud", urlParams, null, NoContentResponse.class, deleteApplianceSuccessListener, smartErrorListener, false);
    }

    /**
     * The email goes in the query of a POST; the answer parses into ResendEmailResponseWCloud.
     */
    @Override
    public void resendEmailVerification(final String email, final ResendVerEmailWCloudSuccessListener emailVerificationListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("email", email);
        send(Request.Method.POST, "resendEmailVerification", urlParams, null, ResendEmailResponseWCloud.class, emailVerificationListener, errorListener, false);
    }

    /**
     * PUT with a LocationClass as body; the updated LocationClass is parsed back for the listener.
     */
    @Override
    public void updateLocation(final LocationClass location, final LocationUpdateSuccessListener locationUpdateSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.PUT, "updateLocation", urlParams, location, LocationClass.class, locationUpdateSuccessListener, errorListener, false);
    }

    /**
     * The reminder text rides in the query string of a POST, and the answer parses into
     * CooktopNotificationMethodBody.
     */
    @Override
    public void createReminder(final String remindMeBody, final CooktopTimeSuccessListener CooktopTimeSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("remindMeBody", remindMeBody);
        send(Request.Method.POST, "createReminder", urlParams, null, CooktopNotificationMethodBody.class, CooktopTimeSuccessListener, errorListener, false);
    }

    /**
     * GET by applianceId; the answer parses into ApplianceDataModelResponse.
     */
    @Override
    public void getApplianceDataModel(final int applianceId, final GetApplianceDataModelSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getApplianceDataModel", urlParams, null, ApplianceDataModelResponse.class, listener, smartErrorListener, false);
    }

    /**
     * POST rather than GET, since only the POST path of send carries a body; the params map goes
     * as JSON text, while applianceId, entityName and groupName go in the query in that order.
     */
    @Override
    public void getApplianceAttributeGroup(final int applianceId, final String entityName, final String groupName, final Map<String,Object> params, final GetApplianceDataObjectSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("entityName", entityName);
        urlParams.put("groupName", groupName);
        send(Request.Method.POST, "getApplianceAttributeGroup", urlParams, params, ApplianceDataObjectResponse.class, listener, smartErrorListener, false);
    }

    /**
     * GET with applianceId and entityName in the query, parsed into ApplianceDataObjectResponse.
     */
    @Override
    public void getApplianceEntity(final int applianceId, final String entityName, final GetApplianceDataObjectSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("entityName", entityName);
        send(Request.Method.GET, "getApplianceEntity", urlParams, null, ApplianceDataObjectResponse.class, listener, smartErrorListener, false);
    }

    /**
     * Adds attribute after applianceId and entityName in the query; same answer type as the other
     * data-object reads.
     */
    @Override
    public void getApplianceAttribute(final int applianceId, final String entityName, final String attribute, final GetApplianceDataObjectSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("entityName", entityName);
        urlParams.put("attribute", attribute);
        send(Request.Method.GET, "getApplianceAttribute", urlParams, null, ApplianceDataObjectResponse.class, listener, smartErrorListener, false);
    }

    /**
     * Reads every entity of one appliance with applianceId as the only parameter.
     */
    @Override
    public void getApplianceEntities(final int applianceId, final GetApplianceDataObjectSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getApplianceEntities", urlParams, null, ApplianceDataObjectResponse.class, listener, smartErrorListener, false);
    }

    /**
     * PUT with the ApplianceDataObject as body; if that class is no RequestBody, the fall-through
     * sends its JSON by the POST form. The answer is the ApplianceCommandResponse shared by the
     * other set calls.
     */
    @Override
    public void setApplianceEntity(final int applianceId, final String entity, final ApplianceDataObject dataObject, final SetApplianceDataObjectSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("entity", entity);
        send(Request.Method.PUT, "setApplianceEntity", urlParams, dataObject, ApplianceCommandResponse.class, listener, smartErrorListener, false);
    }

    /**
     * Like setApplianceEntity, with attribute as a third query parameter after entity.
     */
    @Override
    public void setApplianceAttribute(final int applianceId, final String entity, final String attribute, final ApplianceDataObject dataObject, final SetApplianceDataObjectSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("entity", entity);
        urlParams.put("attribute", attribute);
        send(Request.Method.PUT, "setApplianceAttribute", urlParams, dataObject, ApplianceCommandResponse.class, listener, smartErrorListener, false);
    }

    /**
     * Only applianceId in the query; the attributes themselves are in the data object body.
     */
    @Override
    public void setApplianceAttributes(final int applianceId, final ApplianceDataObject dataObject, final SetApplianceDataObjectSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.PUT, "setApplianceAttributes", urlParams, dataObject, ApplianceCommandResponse.class, listener, smartErrorListener, false);
    }

    /**
     * Same body handling as setApplianceAttributes, under the entities call name.
     */
    @Override
    public void setApplianceEntities(final int applianceId, final ApplianceDataObject dataObject, final SetApplianceDataObjectSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.PUT, "setApplianceEntities", urlParams, dataObject, ApplianceCommandResponse.class, listener, smartErrorListener, false);
    }

    /**
     * The body is declared RequestBody, so the POST branch passes it as is, and a null one is
     * replaced by an empty RequestBody. Deleting goes by POST because the DELETE path carries no
     * body.
     */
    @Override
    public void deleteTimerOFAirConditioner(final String applianceId, final RequestBody requestBody, final DeleteTimerSuccessListener deleteTimerSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "deleteTimerOFAirConditioner", urlParams, requestBody, CreateNewTimerResponse.class, deleteTimerSuccessListener, smartErrorListener, false);
    }

    /**
     * The only call whose name equals ALL_TIMERS_CALL, so GsonGetArrayRequest gets true for it;
     * renaming the call string would drop that flag.
     */
    @Override
    public void getAllTimersForAnAppliance(final String applianceId, final GetAllTimerOfApplSuccessListener successListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getAllTimersForAnAppliance", urlParams, null, new TypeToken<List<OnAllTimersOfApplRespObject>>() {}.getType(), successListener, smartErrorListener, false);
    }

    /**
     * POST with the timer body and applianceId in the query; the answer parses into
     * CreateNewTimerResponse.
     */
    @Override
    public void createNewTimerOfAppliance(final String applianceId, final CreateNewTimerDataObjectBody createNewTimerDataObjectBody, final GetNewTimerSuccessListener getNewTimerSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "createNewTimerOfAppliance", urlParams, createNewTimerDataObjectBody, CreateNewTimerResponse.class, getNewTimerSuccessListener, smartErrorListener, false);
    }

    /**
     * Same body and answer as createNewTimerOfAppliance, but sent as PUT, which uses the PUT form
     * only if the body is a RequestBody.
     */
    @Override
    public void updateNewTimerOfAppliance(final String applianceId, final CreateNewTimerDataObjectBody createNewTimerDataObjectBody, final GetNewTimerSuccessListener getNewTimerSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.PUT, "updateNewTimerOfAppliance", urlParams, createNewTimerDataObjectBody, CreateNewTimerResponse.class, getNewTimerSuccessListener, smartErrorListener, false);
    }

    /**
     * POST with the message body and no query parameters; nothing but success comes back.
     */
    @Override
    public void sendMessageWcloud(final CustomerExperienceCenterMessageRequestBody body, final SendCustomerExperienceCenterMessageSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "sendMessageWcloud", urlParams, body, NoContentResponse.class, listener, smartErrorListener, false);
    }

    /**
     * Same message body as sendMessageWcloud, with applianceId added to the query.
     */
    @Override
    public void sendCustomerExperienceCenterMessage(final int applianceId, final CustomerExperienceCenterMessageRequestBody body, final SendCustomerExperienceCenterMessageSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "sendCustomerExperienceCenterMessage", urlParams, body, NoContentResponse.class, listener, smartErrorListener, false);
    }

    /**
     * termsId in the query; the answer is a List of TermsAndConditionResponse through the array
     * form.
     */
    @Override
    public void getTermsAgreement(final String termsId, final GetTermsAgreementSuccessListener getTermsAgreementSuccessListener, final SmartErrorListener errorListener, final boolean isSync) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("termsId", termsId);
        send(Request.Method.GET, "getTermsAgreement", urlParams, null, new TypeToken<List<TermsAndConditionResponse>>() {}.getType(), getTermsAgreementSuccessListener, errorListener, false);
    }

    /**
     * No parameters; it reads the same list type as getTermsAgreement.
     */
    @Override
    public void getTermsAgreementScanToConnect(final GetTermsAgreementScanToConnectSuccessListener getTermsAgreementScanToConnectSuccessListener, final SmartErrorListener errorListener, final boolean isAsync) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.GET, "getTermsAgreementScanToConnect", urlParams, null, new TypeToken<List<TermsAndConditionResponse>>() {}.getType(), getTermsAgreementScanToConnectSuccessListener, errorListener, false);
    }

    /**
     * privacyPolicyId in the query; the answer is a List of PrivacyPolicyResponse.
     */
    @Override
    public void getPrivacyPolicy(final String privacyPolicyId, final GetPrivacyPolicySuccessListener getPrivacyPolicySuccessListener, final SmartErrorListener errorListener, final boolean isSync) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("privacyPolicyId", privacyPolicyId);
        send(Request.Method.GET, "getPrivacyPolicy", urlParams, null, new TypeToken<List<PrivacyPolicyResponse>>() {}.getType(), getPrivacyPolicySuccessListener, errorListener, false);
    }

    /**
     * No parameters; the answer is a List of PrivacyPolicyScanToCookResponse.
     */
    @Override
    public void getPrivacyPolicyForScanToCook(final GetPrivacyPolicyScanTOCookSuccessListener getPrivacyPolicyScanTOCookSuccessListener, final SmartErrorListener errorListener, final boolean isSync) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.GET, "getPrivacyPolicyForScanToCook", urlParams, null, new TypeToken<List<PrivacyPolicyScanToCookResponse>>() {}.getType(), getPrivacyPolicyScanTOCookSuccessListener, errorListener, false);
    }

    /**
     * PUT with the acceptance model as body, under the same call name as the POST overload that
     * takes agreedTime.
     */
    @Override
    public void setTermsAgreement(final AcceptTermsConditionModel acceptTermsModel, final SetTermsAgreementSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.PUT, "setTermsAgreement", urlParams, acceptTermsModel, NoContentResponse.class, listener, errorListener, false);
    }

    /**
     * PUT with AcceptPrivacyModel as body; the answer is NoContentResponse.
     */
    @Override
    public void setPrivacyPolicy(final AcceptPrivacyModel acceptPrivacyModel, final SetPrivacyPolicySuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.PUT, "setPrivacyPolicy", urlParams, acceptPrivacyModel, NoContentResponse.class, listener, errorListener, false);
    }

    /**
     * One location code as the only query parameter; the answer parses into WeatherResponse.
     */
    @Override
    public void getAllWeatherIcons(final String whirlPoolGpsLocationCode, final WeatherSuccessListener weatherSuccessListener, final SmartErrorListener weatherErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("whirlPoolGpsLocationCode", whirlPoolGpsLocationCode);
        send(Request.Method.GET, "getAllWeatherIcons", urlParams, null, WeatherResponse.class, weatherSuccessListener, weatherErrorListener, false);
    }

    /**
     * GET by String applianceId, parsed into GetFavResponse.
     */
    @Override
    public void getApplianceFavResults(final String applianceId, final GetFavListSuccessListner successListner, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getApplianceFavResults", urlParams, null, GetFavResponse.class, successListner, errorListener, false);
    }

    /**
     * Same parameter and answer type as getApplianceFavResults under its own call name.
     */
    @Override
    public void getApplianceFavResultsVmax(final String applianceId, final GetFavListSuccessListner successListner, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getApplianceFavResultsVmax", urlParams, null, GetFavResponse.class, successListner, errorListener, false);
    }

    /**
     * Three overloads share the call name sendFavorite; this one's body is FavoriteSendRequest,
     * and which send branch it takes depends on whether that class is a RequestBody.
     */
    @Override
    public void sendFavorite(final FavoriteSendRequest favInfo, final String applianceId, final SaveFavSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "sendFavorite", urlParams, favInfo, ApplianceFavResponse.class, listener, errorListener, false);
    }

    /**
     * Same call name and answer as the overload above, with a different body class.
     */
    @Override
    public void sendFavorite(final FavoriteSendRequestJanus favInfo, final String applianceId, final SaveFavSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "sendFavorite", urlParams, favInfo, ApplianceFavResponse.class, listener, errorListener, false);
    }

    /**
     * Also named sendFavorite, but with a different body class and a DownloadGoFavSuccessListener
     * receiving the ApplianceFavResponse.
     */
    @Override
    public void sendFavorite(final DownloadAndGoSendRequest favInfo, final String applianceId, final DownloadGoFavSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "sendFavorite", urlParams, favInfo, ApplianceFavResponse.class, listener, errorListener, false);
    }

    /**
     * Same body class as the second sendFavorite overload, sent under the sendFavoriteVmax name.
     */
    @Override
    public void sendFavoriteVmax(final FavoriteSendRequestJanus favInfo, final String applianceId, final SaveFavSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "sendFavoriteVmax", urlParams, favInfo, ApplianceFavResponse.class, listener, errorListener, false);
    }

    /**
     * memberId as a String in the query; the answer parses into OptedNotifications.
     */
    @Override
    public void getOptedNotifications(final String memberId, final OptedNotificationsSuccessListener optedNotificationsSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("memberId", memberId);
        send(Request.Method.GET, "getOptedNotifications", urlParams, null, OptedNotifications.class, optedNotificationsSuccessListener, errorListener, false);
    }

    /**
     * The only payload is memberId in the query; the body is an empty RequestBody, and the answer
     * parses into NotificationMethodBody.
     */
    @Override
    public void multiNotificationsUpdate(final String memberId, final PutNotificationMethodSuccessListener putNotificationMethodSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("memberId", memberId);
        send(Request.Method.POST, "multiNotificationsUpdate", urlParams, null, NotificationMethodBody.class, putNotificationMethodSuccessListener, errorListener, false);
    }

    /**
     * POST with memberId, then verificationCode, in the query; nothing but success comes back.
     */
    @Override
    public void verifyMobilePhone(final int memberId, final String verificationCode, final VerifyMobilePhoneSuccessListener verifyMobilePhoneSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("memberId", memberId);
        urlParams.put("verificationCode", verificationCode);
        send(Request.Method.POST, "verifyMobilePhone", urlParams, null, NoContentResponse.class, verifyMobilePhoneSuccessListener, errorListener, false);
    }

    /**
     * The contact number goes in the query; the answer parses into RequestSmsVerificationResponse.
     */
    @Override
    public void requestSmsVerificationCode(final String contactNumber, final RequestSmsVerificationCodeSuccessListener requestSmsVerificationCodeSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("contactNumber", contactNumber);
        send(Request.Method.POST, "requestSmsVerificationCode", urlParams, null, RequestSmsVerificationResponse.class, requestSmsVerificationCodeSuccessListener, errorListener, false);
    }

    /**
     * The long id goes as its full decimal text, so 9000000000 is sent as "9000000000" with no int
     * narrowing.
     */
    @Override
    public void deleteApplianceRulesetResult(final long rulesetResultId, final DeleteApplianceRulesetResultSuccessListener deleteRulesetResultSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("rulesetResultId", rulesetResultId);
        send(Request.Method.DELETE, "deleteApplianceRulesetResult", urlParams, null, NoContentResponse.class, deleteRulesetResultSuccessListener, smartErrorListener, false);
    }

    /**
     * DELETE with recipeId as the only query parameter.
     */
    @Override
    public void deleteScan2CookFavorite(final String recipeId, final DeleteScan2CookFavoriteSuccessListener deleteFavListner, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("recipeId", recipeId);
        send(Request.Method.DELETE, "deleteScan2CookFavorite", urlParams, null, NoContentResponse.class, deleteFavListner, errorListener, false);
    }

    /**
     * PUT of the RulesetResult with the long id in the query; NoContentResponse comes back.
     */
    @Override
    public void updateApplianceRulesetResult(final long rulesetResultId, final RulesetResult rulesetResult, final UpdateApplianceRulesetResultSuccessListener updateRulesSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("rulesetResultId", rulesetResultId);
        send(Request.Method.PUT, "updateApplianceRulesetResult", urlParams, rulesetResult, NoContentResponse.class, updateRulesSuccessListener, smartErrorListener, false);
    }

    /**
     * POST with applianceId and rulesetId in the query and the RulesetResult as body; the created
     * RulesetResultResponse is parsed back.
     */
    @Override
    public void createApplianceRulesetResult(final String applianceId, final String rulesetId, final RulesetResult rulesetResult, final CreateApplianceRulesetResultSuccessListener setRulesetResultSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("rulesetId", rulesetId);
        send(Request.Method.POST, "createApplianceRulesetResult", urlParams, rulesetResult, RulesetResultResponse.class, setRulesetResultSuccessListener, smartErrorListener, false);
    }

    /**
     * Same keys and answer as createApplianceRulesetResult, with a CycleMyCreationScanToCook as
     * the body.
     */
    @Override
    public void createApplianceRulesetResultScanToCook(final String applianceId, final String rulesetId, final CycleMyCreationScanToCook cycle, final CreateApplianceRulesetResultSuccessListener setRulesetResultSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("rulesetId", rulesetId);
        send(Request.Method.POST, "createApplianceRulesetResultScanToCook", urlParams, cycle, RulesetResultResponse.class, setRulesetResultSuccessListener, smartErrorListener, false);
    }

    /**
     * POST with the FavCreateRequest as body and no query parameters; the answer parses into
     * ApplianceFavResponse.
     */
    @Override
    public void createFave(final FavCreateRequest rulesetResult, final SaveFavSuccessListener setRulesetResultSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "createFave", urlParams, rulesetResult, ApplianceFavResponse.class, setRulesetResultSuccessListener, smartErrorListener, false);
    }

    /**
     * String.class is a plain Class, so the plain GET form is used, and the listener receives
     * whatever that request yields for String.
     */
    @Override
    public void getApplianceRulesets(final int applianceId, final GetApplianceRulesetsSuccessListener successListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getApplianceRulesets", urlParams, null, String.class, successListener, smartErrorListener, false);
    }

    /**
     * GET by applianceId; the answer parses into ParseGgsResponse.
     */
    @Override
    public void getGGSApplianceData(final int applianceId, final GetGlobalGovernceApplianceSuccessListener successListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getGGSApplianceData", urlParams, null, ParseGgsResponse.class, successListener, errorListener, false);
    }

    /**
     * PUT with a GGSRequestBody and applianceId in the query; NoContentResponse comes back.
     */
    @Override
    public void setGGSApplianceData(final int applianceId, final GGSRequestBody requestBody, final SetGlobalGovernceApplianceSuccessListener successListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.PUT, "setGGSApplianceData", urlParams, requestBody, NoContentResponse.class, successListener, errorListener, false);
    }

    /**
     * applianceId, then rulesetId; the answer is a List of RulesetResultResponse through the array
     * form.
     */
    @Override
    public void getApplianceRulesetResults(final int applianceId, final String rulesetId, final LoadApplianceRulesetResultsSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("rulesetId", rulesetId);
        send(Request.Method.GET, "getApplianceRulesetResults", urlParams, null, new TypeToken<List<RulesetResultResponse>>() {}.getType(), listener, smartErrorListener, false);
    }

    /**
     * fileName is the only query parameter; the answer parses into CMSModel.
     */
    @Override
    public void getCMS(final String fileName, final GetCMSSuccessListener cmsSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("fileName", fileName);
        send(Request.Method.GET, "getCMS", urlParams, null, CMSModel.class, cmsSuccessListener, errorListener, false);
    }

    /**
     * POST with no parameters and an empty RequestBody, for linking the recipe-service account;
     * the answer parses into YummlyResponseStatusClass.
     */
    @Override
    public void linkWhrWithYummlyAccount(final YummlyLinkAccountSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "linkWhrWithYummlyAccount", urlParams, null, YummlyResponseStatusClass.class, listener, smartErrorListener, false);
    }

    /**
     * DELETE counterpart of the link call, with the same answer type.
     */
    @Override
    public void unlinkWhrWithYummlyAccount(final YummlyUnlinkAccountSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.DELETE, "unlinkWhrWithYummlyAccount", urlParams, null, YummlyResponseStatusClass.class, listener, smartErrorListener, false);
    }

    /**
     * The credentials go in the body, but the Authorization header still comes from the cloud
     * mTokenManager through getAccessToken, not from a separate recipe-service token holder.
     */
    @Override
    public void requestYummlyMemberTokenWCloud(final String email, final String password, final YummlyRequestMemberTokenSuccessListener listener, final SmartErrorListener errorListener, final boolean isSynchronous) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "requestYummlyMemberTokenWCloud", urlParams, new MemberTokenRequestBody(email, password), YummlyAuthResponse.class, listener, errorListener, false);
    }

    /**
     * recipeId, then applianceId, in the query of a POST; the answer parses into
     * YummlyCancelRecipeResponseClass.
     */
    @Override
    public void cancelCooking(final String recipeId, final String applianceId, final YummlyCancelRecipeSuccessListener yummlyCancelRecipeSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("recipeId", recipeId);
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "cancelCooking", urlParams, null, YummlyCancelRecipeResponseClass.class, yummlyCancelRecipeSuccessListener, smartErrorListener, false);
    }

    /**
     * No parameters; the answer has the same status type as the link and unlink calls.
     */
    @Override
    public void getYummlyCollaborationStatus(final YummlyGetCollaborationStatusSuccessListener yummlyGetCollaborationStatusSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.GET, "getYummlyCollaborationStatus", urlParams, null, YummlyResponseStatusClass.class, yummlyGetCollaborationStatusSuccessListener, smartErrorListener, false);
    }

    /**
     * PUT with the data object as body, and applianceId and version in the query; the answer is an
     * ApplianceCommandResponse.
     */
    @Override
    public void updateOTAAppliances(final int applianceId, final String version, final ApplianceDataObject dataObject, final UpdateOTAApplianceSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("version", version);
        send(Request.Method.PUT, "updateOTAAppliances", urlParams, dataObject, ApplianceCommandResponse.class, listener, errorListener, false);
    }

    /**
     * No parameters; the answer is one ProgramList object, not a list type, so the plain GET form
     * is used.
     */
    @Override
    public void getPrograms(final GetProgramsSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.GET, "getPrograms", urlParams, null, ProgramList.class, listener, smartErrorListener, false);
    }

    /**
     * int memberId in the query; the answer parses into ProgramUserToken.
     */
    @Override
    public void getProgramUserToken(final int memberId, final GetProgramUserTokenSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("memberId", memberId);
        send(Request.Method.GET, "getProgramUserToken", urlParams, null, ProgramUserToken.class, listener, smartErrorListener, false);
    }

    /**
     * int memberId in the query; the answer is one ProgramEnrollment.
     */
    @Override
    public void getProgramEnrollments(final int memberId, final GetProgramEnrollmentsSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("memberId", memberId);
        send(Request.Method.GET, "getProgramEnrollments", urlParams, null, ProgramEnrollment.class, listener, smartErrorListener, false);
    }

    /**
     * PUT with the ProgramEnrollment as body, and the same type is parsed back from the answer.
     */
    @Override
    public void updateProgramEnrollments(final int memberId, final ProgramEnrollment programEnrollment, final ProgramEnrollmentUpdateSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("memberId", memberId);
        send(Request.Method.PUT, "updateProgramEnrollments", urlParams, programEnrollment, ProgramEnrollment.class, listener, smartErrorListener, false);
    }

    /**
     * POST with the thermostat rules copy as body, and the same type parsed from the answer.
     */
    @Override
    public void createNestThermostatRules(final int applianceId, final ThermostatRulesCopy thermostatRules, final CreateNestThermostatRulesSuccessListner listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "createNestThermostatRules", urlParams, thermostatRules, ThermostatRulesCopy.class, listener, smartErrorListener, false);
    }

    /**
     * Like the create call but sent as PUT, with requestTag as a second query parameter in decimal
     * text.
     */
    @Override
    public void updateNestThermostatRules(final int applianceId, final int requestTag, final ThermostatRulesCopy thermostatRules, final CreateNestThermostatRulesSuccessListner listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("requestTag", requestTag);
        send(Request.Method.PUT, "updateNestThermostatRules", urlParams, thermostatRules, ThermostatRulesCopy.class, listener, smartErrorListener, false);
    }

    /**
     * DELETE with applianceId, then ruleId, in the query and no body.
     */
    @Override
    public void deleteThermostatRule(final int applianceId, final int ruleId, final DeleteThermostatRuleSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("ruleId", ruleId);
        send(Request.Method.DELETE, "deleteThermostatRule", urlParams, null, NoContentResponse.class, listener, smartErrorListener, false);
    }

    /**
     * The answer is a List of ThermostatRules through the array form.
     */
    @Override
    public void getAllNestThermostatRules(final int applianceId, final GetNestThermostatRulesSuccessListner listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getAllNestThermostatRules", urlParams, null, new TypeToken<List<ThermostatRules>>() {}.getType(), listener, smartErrorListener, false);
    }

    /**
     * GET by applianceId; the answer parses into GetApplianceNestControlResponse.
     */
    @Override
    public void getApplianceNestControls(final int applianceId, final GetApplianceNestControlsSuccessListner listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getApplianceNestControls", urlParams, null, GetApplianceNestControlResponse.class, listener, smartErrorListener, false);
    }

    /**
     * A POST with a list answer, so send uses the Type form of GsonPostRequest with an empty
     * RequestBody.
     */
    @Override
    public void nestPreferences(final int applianceId, final NestPreferencesSuccessListner listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "nestPreferences", urlParams, null, new TypeToken<List<UserNestPreferencesResponse>>() {}.getType(), listener, smartErrorListener, false);
    }

    /**
     * releaseDate as text in the query of a POST; the answer parses into WhatsNewResponseModel.
     */
    @Override
    public void callWhatNewAPI(final String releaseDate, final WhatNewSuccessResponseListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("releaseDate", releaseDate);
        send(Request.Method.POST, "callWhatNewAPI", urlParams, null, WhatsNewResponseModel.class, listener, smartErrorListener, false);
    }

    /**
     * The enum requestTag goes as its String.valueOf text, and url is only a query parameter, not
     * the request address; the data object is the PUT body.
     */
    @Override
    public void setApplianceRelationalEntities(final int applianceId, final ApplianceDataObject dataObject, final SetApplianceDataObjectSuccessListener listener, final SmartErrorListener smartErrorListener, final Appliance.ApplianceRequestTag requestTag, final String url) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("requestTag", requestTag);
        urlParams.put("url", url);
        send(Request.Method.PUT, "setApplianceRelationalEntities", urlParams, dataObject, ApplianceCommandResponse.class, listener, smartErrorListener, false);
    }

    /**
     * Same keys as setApplianceRelationalEntities plus requestedName, with a CycleMyCreation as
     * the body.
     */
    @Override
    public void setApplianceRelationalEntitiesScanToCook(final int applianceId, final CycleMyCreation cycle, final SetApplianceDataObjectSuccessListener listener, final SmartErrorListener smartErrorListener, final Appliance.ApplianceRequestTag requestTag, final String url, final String requestedName) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("requestTag", requestTag);
        urlParams.put("url", url);
        urlParams.put("requestedName", requestedName);
        send(Request.Method.PUT, "setApplianceRelationalEntitiesScanToCook", urlParams, cycle, ApplianceCommandResponse.class, listener, smartErrorListener, false);
    }

    /**
     * POST with the history request body and applianceId in the query; the answer parses into
     * HistoryModeResponse.
     */
    @Override
    public void getHistoryRulesetResults(final String applianceId, final HistoryRequestBody hRequest, final LoadHistoryListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "getHistoryRulesetResults", urlParams, hRequest, HistoryModeResponse.class, listener, smartErrorListener, false);
    }

    /**
     * Same body, parameter and answer as getHistoryRulesetResults under its own call name.
     */
    @Override
    public void getHistoryRulesetResultsJanus(final String applianceId, final HistoryRequestBody hRequest, final LoadHistoryListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "getHistoryRulesetResultsJanus", urlParams, hRequest, HistoryModeResponse.class, listener, smartErrorListener, false);
    }

    /**
     * isEvEnabled goes as "true" or "false" in the query, and the payload DTO is the body; the
     * answer parses into OptOutScreen.
     */
    @Override
    public void postOptOutScreen(final boolean isEvEnabled, final OptOutScreenPayloadDTO optOutScreenPayloadDTO, final PostOptOutScreenSuccessListener postOptOutScreenListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("isEvEnabled", isEvEnabled);
        send(Request.Method.POST, "postOptOutScreen", urlParams, optOutScreenPayloadDTO, OptOutScreen.class, postOptOutScreenListener, errorListener, false);
    }

    /**
     * The options map is the POST body and goes as JSON text unless it is also a RequestBody; a
     * null map becomes an empty RequestBody. The answer is a List of ServiceOrder.
     */
    @Override
    public void loadServiceOrders(final int applianceId, final Map<String,Object> options, final LoadServiceOrdersSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "loadServiceOrders", urlParams, options, new TypeToken<List<ServiceOrder>>() {}.getType(), listener, smartErrorListener, false);
    }

    /**
     * The zip code goes as given in the query; the answer is a List of EnergyProvider.
     */
    @Override
    public void loadEnergyProviders(final String zipCode, final LoadEnergyProvidersSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("zipCode", zipCode);
        send(Request.Method.GET, "loadEnergyProviders", urlParams, null, new TypeToken<List<EnergyProvider>>() {}.getType(), listener, smartErrorListener, false);
    }

    /**
     * POST with the AppUpdateRequestBody as body; the answer parses into AppUpdateResponse.
     */
    @Override
    public void getAppUpdateDetails(final AppUpdateRequestBody appBody, final AppUpdateSuccessListener appUpdateSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "getAppUpdateDetails", urlParams, appBody, AppUpdateResponse.class, appUpdateSuccessListener, errorListener, false);
    }

    /**
     * GET with applianceId, required and offset as Strings in that order; same answer type as the
     * POST history calls.
     */
    @Override
    public void getHistoryRulesetResults_Ac(final String applianceId, final String required, final String offset, final LoadHistoryListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("required", required);
        urlParams.put("offset", offset);
        send(Request.Method.GET, "getHistoryRulesetResults_Ac", urlParams, null, HistoryModeResponse.class, listener, smartErrorListener, false);
    }

    /**
     * A Map TypeToken is parameterized, so this GET also goes through GsonGetArrayRequest, which
     * returns a Map of strings to the listener.
     */
    @Override
    public void getApplianceTranslations(final int applianceId, final GetApplianceTranslationsSuccessListener applianceTranslationsSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getApplianceTranslations", urlParams, null, new TypeToken<Map<String,String>>() {}.getType(), applianceTranslationsSuccessListener, errorListener, false);
    }

    /**
     * POST with the model request as body; the HashMap TypeToken selects the Type form of
     * GsonPostRequest.
     */
    @Override
    public void getAppliancesDDM(final DeviceDataModelRequest models, final ApplianceDDMSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "getAppliancesDDM", urlParams, models, new TypeToken<HashMap<String,WCloudGetDDMResponse>>() {}.getType(), listener, smartErrorListener, false);
    }

    /**
     * POST with the date-time entity as body; the answer parses into SmartResponse.
     */
    @Override
    public void sendLocalizedDateTime(final LocalizeDateTimeEntity entity, final LDTListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "sendLocalizedDateTime", urlParams, entity, SmartResponse.class, listener, smartErrorListener, false);
    }

    /**
     * The body is declared RequestBody, so it is posted as is; null becomes an empty RequestBody.
     */
    @Override
    public void sendCallKeepWarm(final RequestBody body, final KeepWarmSuccessListener keepWarmSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "sendCallKeepWarm", urlParams, body, NoContentResponse.class, keepWarmSuccessListener, smartErrorListener, false);
    }

    /**
     * applianceId in the query; the answer parses into GetCodeChallengeResponse.
     */
    @Override
    public void getCodeChallenge(final GetAmazonCodeChallengeSuccessListener getAmazonCodeChallengeListener, final SmartErrorListener smartErrorListener, final int applianceId) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getCodeChallenge", urlParams, null, GetCodeChallengeResponse.class, getAmazonCodeChallengeListener, smartErrorListener, false);
    }

    /**
     * Raw-string GET: the success listener is a GetModelIdSuccessListener, while the slot-data
     * listener is passed as the error listener.
     */
    @Override
    public void getAmazonAllSlotInformation(final GetModelIdSuccessListener getModelIdSuccessListener, final GetAmazonSlotDataSuccessListener listener, final int applianceId) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getAmazonAllSlotInformation", urlParams, null, ApplianceSlotSuccessException.class, getModelIdSuccessListener, listener, false);
    }

    /**
     * Same raw-string shape as the all-slot call, with the setting-slot listener in the error
     * position.
     */
    @Override
    public void getAmazonSettingSlotInformation(final GetModelIdSuccessListener getModelIdSuccessListener, final GetAmazonSettingSlotDataSuccessListener listener, final int applianceId) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getAmazonSettingSlotInformation", urlParams, null, ApplianceSlotSuccessException.class, getModelIdSuccessListener, listener, false);
    }

    /**
     * applianceId, then defaultSlotId, in the query of a POST; the answer parses into
     * ApplianceAmazonDetails.
     */
    @Override
    public void updateGetStartedAutoReplenishmentForSlot(final UpdateAmazonSetStartedTappedSuccessListener updateAmazonSetStartedTappScreenSeenSucessListener, final SmartErrorListener errorListener, final int applianceId, final int defaultSlotId) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("defaultSlotId", defaultSlotId);
        send(Request.Method.POST, "updateGetStartedAutoReplenishmentForSlot", urlParams, null, ApplianceAmazonDetails.class, updateAmazonSetStartedTappScreenSeenSucessListener, errorListener, false);
    }

    /**
     * The consent value goes as a query String after applianceId; the answer parses into
     * UserConsentResponse.
     */
    @Override
    public void setConsentOfUserForAmazonDrs(final UpdateUserConsentSuccessListener updateUserConsentSuccessListener, final SmartErrorListener errorListener, final int applianceId, final String amazonLoadInfoConsent) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("amazonLoadInfoConsent", amazonLoadInfoConsent);
        send(Request.Method.POST, "setConsentOfUserForAmazonDrs", urlParams, null, UserConsentResponse.class, updateUserConsentSuccessListener, errorListener, false);
    }

    /**
     * applianceId, slotId and OEMType as decimal text in that order; the POST body is an empty
     * RequestBody.
     */
    @Override
    public void UpdateAmazonDetails(final UpdateAmazonSlotDetailsSuccessListener updateAmazonSlotDetailsSuccessListener, final SmartErrorListener errorListener, final int applianceId, final int slotId, final int OEMType) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("slotId", slotId);
        urlParams.put("OEMType", OEMType);
        send(Request.Method.POST, "UpdateAmazonDetails", urlParams, null, ApplianceAmazonDetails.class, updateAmazonSlotDetailsSuccessListener, errorListener, false);
    }

    /**
     * purchaseId, isUnSubscribe ("true" or "false"), applianceId and OEMType go in the query in
     * that order.
     */
    @Override
    public void CancelAndUnsubscribedAmazonDetails(final UpdateAmazonSlotDetailsSuccessListener updateAmazonSlotDetailsSuccessListener, final SmartErrorListener errorListener, final String purchaseId, final boolean isUnSubscribe, final int applianceId, final int OEMType) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("purchaseId", purchaseId);
        urlParams.put("isUnSubscribe", isUnSubscribe);
        urlParams.put("applianceId", applianceId);
        urlParams.put("OEMType", OEMType);
        send(Request.Method.POST, "CancelAndUnsubscribedAmazonDetails", urlParams, null, ApplianceAmazonDetails.class, updateAmazonSlotDetailsSuccessListener, errorListener, false);
    }

    /**
     * PUT with the access-token body and applianceId in the query; the answer parses into
     * ApplianceAmazonDetails.
     */
    @Override
    public void updateCustomerDeviceAccessToken(final UpdateCustomerDeviceAccessTokenBody updateCustomerDeviceAccessTokenBody, final UpdateCustomerDeviceAccessTokenSuccessListener listener, final SmartErrorListener errorListener, final int applianceId) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.PUT, "updateCustomerDeviceAccessToken", urlParams, updateCustomerDeviceAccessTokenBody, ApplianceAmazonDetails.class, listener, errorListener, false);
    }

    /**
     * GET by applianceId; the answer parses into AuthData.
     */
    @Override
    public void getAmazonAccessToken(final GetAmazonAuthDataSucessListener getAmazonAuthDataSucessListener, final SmartErrorListener errorListener, final int applianceId) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getAmazonAccessToken", urlParams, null, AuthData.class, getAmazonAuthDataSucessListener, errorListener, false);
    }

    /**
     * GET with refreshToken, clientId, clientSecret and grantType in the query, in that order.
     */
    @Override
    public void getAmazonRefreshToken(final GetAmazonRefreshTokenSucessListener getAmazonRefreshTokenSucessListener, final SmartErrorListener errorListener, final String refreshToken, final String clientId, final String clientSecret, final String grantType) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("refreshToken", refreshToken);
        urlParams.put("clientId", clientId);
        urlParams.put("clientSecret", clientSecret);
        urlParams.put("grantType", grantType);
        send(Request.Method.GET, "getAmazonRefreshToken", urlParams, null, GetAmazonRefreshTokenResponse.class, getAmazonRefreshTokenSucessListener, errorListener, false);
    }

    /**
     * POST with five query parameters in the order put, applianceId last; the answer parses into
     * GetAmazonAuthDataResponse.
     */
    @Override
    public void UpdateAmazonAuthData(final UpdateAmazonAuthDataSucessListener updateAmazonAuthDataSucessListener, final SmartErrorListener errorListener, final String refreshToken, final String refreshUrl, final String DrsInfo, final String endPoint, final int applianceId) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("refreshToken", refreshToken);
        urlParams.put("refreshUrl", refreshUrl);
        urlParams.put("DrsInfo", DrsInfo);
        urlParams.put("endPoint", endPoint);
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "UpdateAmazonAuthData", urlParams, null, GetAmazonAuthDataResponse.class, updateAmazonAuthDataSucessListener, errorListener, false);
    }

    /**
     * Same request shape and answer type as getAmazonAccessToken under its own call name.
     */
    @Override
    public void getAmazonAccessTokenForDeregister(final AmazonAuthForDeregisterSucessListener amazonAuthForDeregisterSucessListener, final SmartErrorListener errorListener, final int applianceId) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getAmazonAccessTokenForDeregister", urlParams, null, AuthData.class, amazonAuthForDeregisterSucessListener, errorListener, false);
    }

    /**
     * A raw-string POST: since there is no body, the JSON of an empty RequestBody is sent, and
     * applianceId, slotId and statusId go in the query.
     */
    @Override
    public void updateStateView(final GetModelIdSuccessListener getModelIdSuccessListener, final SmartErrorListener errorListener, final int applianceId, final String slotId, final int statusId) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("slotId", slotId);
        urlParams.put("statusId", statusId);
        send(Request.Method.POST, "updateStateView", urlParams, null, ApplianceSlotSuccessException.class, getModelIdSuccessListener, errorListener, false);
    }

    /**
     * Raw-string POST with five query parameters; the load-mass listener stands in the error
     * listener's place.
     */
    @Override
    public void putLoadMassInformation(final GetModelIdSuccessListener getModelIdSuccessListener, final UpdateLoadMassSuccessListener updateLoadMassSuccessListener, final int applianceId, final String loadId, final String anyEntityType, final String quantity, final String quantityUnit) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("loadId", loadId);
        urlParams.put("anyEntityType", anyEntityType);
        urlParams.put("quantity", quantity);
        urlParams.put("quantityUnit", quantityUnit);
        send(Request.Method.POST, "putLoadMassInformation", urlParams, null, ApplianceSlotSuccessException.class, getModelIdSuccessListener, updateLoadMassSuccessListener, false);
    }

    /**
     * The double epoch goes as String.valueOf text, so 1.7E9 is sent as "1.7E9", not as a plain
     * digit string.
     */
    @Override
    public void putCurrentValueToOrderSchedule(final GetModelIdSuccessListener getModelIdSuccessListener, final SmartErrorListener errorListener, final int applianceId, final String loadId, final double epoch) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("loadId", loadId);
        urlParams.put("epoch", epoch);
        send(Request.Method.POST, "putCurrentValueToOrderSchedule", urlParams, null, ApplianceSlotSuccessException.class, getModelIdSuccessListener, errorListener, false);
    }

    /**
     * POST with the load-details body; OEMType here is a String, unlike the int OEMType of the
     * other calls.
     */
    @Override
    public void SendAmazonLoadInfo(final UpdateAmazonLoadDetails requestBody, final SendAmazonLoadInfoSuccessListener sendAmazonLoadInfoSuccessListener, final SmartErrorListener errorListener, final int applianceId, final String OEMType) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("OEMType", OEMType);
        send(Request.Method.POST, "SendAmazonLoadInfo", urlParams, requestBody, SmartResponse.class, sendAmazonLoadInfoSuccessListener, errorListener, false);
    }

    /**
     * The answer is a List of ApplianceAmazonDetails through the array form.
     */
    @Override
    public void GetAmazonDrsInfo(final GetAmazonDrsInfoSuccessListener getAmazonDrsInfoSuccessListener, final SmartErrorListener errorListener, final int applianceId) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "GetAmazonDrsInfo", urlParams, null, new TypeToken<List<ApplianceAmazonDetails>>() {}.getType(), getAmazonDrsInfoSuccessListener, errorListener, false);
    }

    /**
     * GET by applianceId; the answer is a single ApplianceAmazonDetails.
     */
    @Override
    public void getAmazonCustomerDeviceAccessToken(final int applianceId, final GetAmazonDeviceAccessTokenSuccessListener getAmazonDeviceAccessTokenSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getAmazonCustomerDeviceAccessToken", urlParams, null, ApplianceAmazonDetails.class, getAmazonDeviceAccessTokenSuccessListener, errorListener, false);
    }

    /**
     * The query key is "applianceID" with a capital ID; this call shares its answer type and
     * listener with saveDishWasherCycle.
     */
    @Override
    public void saveComposterControlCycle(final int applianceID, final ApplianceDataObject dataObject, final SaveDishWasherCycleSuccessListener successListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceID", applianceID);
        send(Request.Method.PUT, "saveComposterControlCycle", urlParams, dataObject, SaveDishwasherCycleResponse.class, successListener, errorListener, false);
    }

    /**
     * PUT with the data object as body and "applianceID" in the query; the answer parses into
     * SaveDishwasherCycleResponse.
     */
    @Override
    public void saveDishWasherCycle(final int applianceID, final ApplianceDataObject dataObject, final SaveDishWasherCycleSuccessListener successListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceID", applianceID);
        send(Request.Method.PUT, "saveDishWasherCycle", urlParams, dataObject, SaveDishwasherCycleResponse.class, successListener, errorListener, false);
    }

    /**
     * POST with the command request as body and a String applianceId in the query; the answer
     * parses into ApplianceCommandResponse.
     */
    @Override
    public void sendCommand(final String applianceId, final ApplianceCommandRequest applianceCommandRequest, final SendCommandSuccessListener sendCommandSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "sendCommand", urlParams, applianceCommandRequest, ApplianceCommandResponse.class, sendCommandSuccessListener, errorListener, false);
    }

    /**
     * PUT with termsId in the query; failures go to the subscription error listener.
     */
    @Override
    public void updateFreeTrialTnCAgreement(final String termsId, final FreeTrialTnCAcceptanceRequest freeTrialTnCAcceptanceRequest, final GetTnCFreeTrialSuccessListener successListener, final ConnectedSubscrptionErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("termsId", termsId);
        send(Request.Method.PUT, "updateFreeTrialTnCAgreement", urlParams, freeTrialTnCAcceptanceRequest, TnCFreeTrialStatusResponse.class, successListener, errorListener, false);
    }

    /**
     * Same shape as the agreement update, with a payment request as the body.
     */
    @Override
    public void updateFreeTrialPaymentStatus(final String termsId, final FreeTrialTnCPaymentRequest freeTrialTnCPaymentRequest, final GetTnCFreeTrialSuccessListener successListener, final ConnectedSubscrptionErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("termsId", termsId);
        send(Request.Method.PUT, "updateFreeTrialPaymentStatus", urlParams, freeTrialTnCPaymentRequest, TnCFreeTrialStatusResponse.class, successListener, errorListener, false);
    }

    /**
     * GET with accountId, lang and termsId in that order; the answer parses into
     * TnCFreeTrialStatusResponse.
     */
    @Override
    public void getFreeTrialTnCAgreement(final String accountId, final String lang, final String termsId, final GetTnCFreeTrialSuccessListener successListener, final ConnectedSubscrptionErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("accountId", accountId);
        urlParams.put("lang", lang);
        urlParams.put("termsId", termsId);
        send(Request.Method.GET, "getFreeTrialTnCAgreement", urlParams, null, TnCFreeTrialStatusResponse.class, successListener, errorListener, false);
    }

    /**
     * dsn in the query; the answer parses into DeviceShadow, and failures go to a dedicated error
     * listener.
     */
    @Override
    public void getDeviceShadow(final String dsn, final GetDeviceShadowSuccessListner successListner, final GetDeviceShadowErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("dsn", dsn);
        send(Request.Method.GET, "getDeviceShadow", urlParams, null, DeviceShadow.class, successListner, errorListener, false);
    }

    /**
     * POST with dsn only; the body is an empty RequestBody and NoContentResponse comes back.
     */
    @Override
    public void deregisterApplianceFromAutoReplenishment(final DisconnectAmazonAutoReplenishSuccessListener listener, final SmartErrorListener errorListener, final String dsn) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("dsn", dsn);
        send(Request.Method.POST, "deregisterApplianceFromAutoReplenishment", urlParams, null, NoContentResponse.class, listener, errorListener, false);
    }

    /**
     * "applianceID" with a capital ID, like the save-cycle calls; the answer is an
     * ApplianceDataObjectResponse.
     */
    @Override
    public void getDishwasherEnergyHistory(final int applianceID, final GetDishwasherEnergyHistorySccessListener successListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceID", applianceID);
        send(Request.Method.GET, "getDishwasherEnergyHistory", urlParams, null, ApplianceDataObjectResponse.class, successListener, errorListener, false);
    }

    /**
     * "applianceId" key; the answer is a List of EnergyHistory through the array form.
     */
    @Override
    public void getEnergyHistory(final int applianceId, final GetEnergyHistorySuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getEnergyHistory", urlParams, null, new TypeToken<List<EnergyHistory>>() {}.getType(), listener, errorListener, false);
    }

    /**
     * POST with a LocationClass as the body; the answer parses into GetRateInformationResponce.
     */
    @Override
    public void getSmartEnergyRateInformation(final LocationClass requestBody, final GetSmartEnergySuccessListener smartEnergySuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "getSmartEnergyRateInformation", urlParams, requestBody, GetRateInformationResponce.class, smartEnergySuccessListener, errorListener, false);
    }

    /**
     * GET by applianceId, parsed into the shared data-object answer type.
     */
    @Override
    public void getTotalWattsHistory(final int applianceId, final GetTotalWattsHistorySuccessListener succesListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getTotalWattsHistory", urlParams, null, ApplianceDataObjectResponse.class, succesListener, errorListener, false);
    }

    /**
     * POST with the list request as body; the answer parses into LocalizeDateTimeInfo.
     */
    @Override
    public void getLocalizedDateTime(final LDTListRequest localizedDateTimeList, final GetLocalizedDateTimeInfoListener getLocalizedDateTimeInfoListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "getLocalizedDateTime", urlParams, localizedDateTimeList, LocalizeDateTimeInfo.class, getLocalizedDateTimeInfoListener, errorListener, false);
    }

    /**
     * Both temperatures are ints sent as decimal text, so -2 goes as "-2"; nothing is in the body
     * but an empty RequestBody.
     */
    @Override
    public void setFridgeTemps(final int applianceId, final int fridgeZoneTemp, final int freezerZoneTemp, final SetFridgeTempsSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("fridgeZoneTemp", fridgeZoneTemp);
        urlParams.put("freezerZoneTemp", freezerZoneTemp);
        send(Request.Method.POST, "setFridgeTemps", urlParams, null, NoContentResponse.class, listener, errorListener, false);
    }

    /**
     * enabled goes as "true" or "false" after applianceId; NoContentResponse comes back.
     */
    @Override
    public void setControlLock(final int applianceId, final boolean enabled, final SetControlLockSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("enabled", enabled);
        send(Request.Method.POST, "setControlLock", urlParams, null, NoContentResponse.class, listener, smartErrorListener, false);
    }

    /**
     * Same parameters as setControlLock, but the answer parses into ApplianceCommandResponse.
     */
    @Override
    public void setVacationAssist(final int applianceId, final boolean enabled, final SetVacationAssistSuccessListener listener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("enabled", enabled);
        send(Request.Method.POST, "setVacationAssist", urlParams, null, ApplianceCommandResponse.class, listener, smartErrorListener, false);
    }

    /**
     * PUT with the controls body and applianceId in the query; NoContentResponse comes back.
     */
    @Override
    public void updateNestControls(final int applianceId, final NestControlsBody nestControls, final NestControlsUpdateSuccessListener nestControlsUpdateSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.PUT, "updateNestControls", urlParams, nestControls, NoContentResponse.class, nestControlsUpdateSuccessListener, errorListener, false);
    }

    /**
     * A List is no RequestBody unless a subclass makes it one, so this PUT falls through and its
     * JSON text goes by the POST form.
     */
    @Override
    public void setApplianceNestControls(final int applianceId, final List<UserNestPreferencesResponse> userNestPreferencesList, final SetApplianceNestControlsSuccessListner listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.PUT, "setApplianceNestControls", urlParams, userNestPreferencesList, NoContentResponse.class, listener, errorListener, false);
    }

    /**
     * POST with the FeedbackModel as body; the answer parses into FeedbackResponse.
     */
    @Override
    public void submitDialogClosedFeedback(final FeedbackModel feedback, final FeedbackSuccessListener feedbackSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "submitDialogClosedFeedback", urlParams, feedback, FeedbackResponse.class, feedbackSuccessListener, errorListener, false);
    }

    /**
     * Same body and answer as the dialog-closed feedback, under its own call name.
     */
    @Override
    public void submitThumbsUp(final FeedbackModel feedback, final FeedbackSuccessListener feedbackSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "submitThumbsUp", urlParams, feedback, FeedbackResponse.class, feedbackSuccessListener, errorListener, false);
    }

    /**
     * Same body and answer as submitThumbsUp.
     */
    @Override
    public void submitThumbsDown(final FeedbackModel feedback, final FeedbackSuccessListener feedbackSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.POST, "submitThumbsDown", urlParams, feedback, FeedbackResponse.class, feedbackSuccessListener, errorListener, false);
    }

    /**
     * modelId in the query; the answer is a List of Document, the same element type
     * getTermsCondition reads.
     */
    @Override
    public void getProductManuals(final int modelId, final LoadProductManualsSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("modelId", modelId);
        send(Request.Method.GET, "getProductManuals", urlParams, null, new TypeToken<List<Document>>() {}.getType(), listener, errorListener, false);
    }

    /**
     * upcCode, then type, in the query; the answer parses into ScanToCooResultDTO.
     */
    @Override
    public void getProductDetails(final String upcCode, final String type, final GetProductDetailsToCookSuccessListener getProductDetailSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("upcCode", upcCode);
        urlParams.put("type", type);
        send(Request.Method.GET, "getProductDetails", urlParams, null, ScanToCooResultDTO.class, getProductDetailSuccessListener, errorListener, false);
    }

    /**
     * Each call queues a fresh GET; with caching off, repeated polls always go to the network.
     */
    @Override
    public void getRealTimePower(final int applianceId, final GetRealTimePowerSuccessListener getRealTimePowerSuccessListener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.GET, "getRealTimePower", urlParams, null, RealTimePowerResponse.class, getRealTimePowerSuccessListener, errorListener, false);
    }

    /**
     * Raw-string POST with applianceId and slotId; the slot-date listener serves as the error
     * listener.
     */
    @Override
    public void setOrderScheduleInformation(final GetModelIdSuccessListener getModelIdSuccessListener, final UpdateSlotDateSuccessListener slotDateSuccessListener, final int applianceId, final String slotId) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("slotId", slotId);
        send(Request.Method.POST, "setOrderScheduleInformation", urlParams, null, ApplianceSlotSuccessException.class, getModelIdSuccessListener, slotDateSuccessListener, false);
    }

    /**
     * Like setOrderScheduleInformation, with date as a third query String.
     */
    @Override
    public void updateOrderScheduleInformation(final GetModelIdSuccessListener getModelIdSuccessListener, final UpdateSlotDateSuccessListener slotDateSuccessListener, final int applianceId, final String slotId, final String date) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        urlParams.put("slotId", slotId);
        urlParams.put("date", date);
        send(Request.Method.POST, "updateOrderScheduleInformation", urlParams, null, ApplianceSlotSuccessException.class, getModelIdSuccessListener, slotDateSuccessListener, false);
    }

    /**
     * No parameters; the answer is a List of WPNotice through the array form.
     */
    @Override
    public void getWPNoticeIdDetails(final WPNoticeIdDetailsSuccessListenser wpNoticeDetailsSuccessListener, final SmartErrorListener smartErrorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.GET, "getWPNoticeIdDetails", urlParams, null, new TypeToken<List<WPNotice>>() {}.getType(), wpNoticeDetailsSuccessListener, smartErrorListener, false);
    }

    /**
     * POST with a String applianceId; the answer parses into CancelDemandResponse.
     */
    @Override
    public void cancelDemandResponse(final String applianceId, final CancelDemandResponseSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "cancelDemandResponse", urlParams, null, CancelDemandResponse.class, listener, errorListener, false);
    }

    /**
     * The email goes in the query of a POST; the answer parses into SmartResponse.
     */
    @Override
    public void forgotPassword(final String email, final ResetPasswordSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("email", email);
        send(Request.Method.POST, "forgotPassword", urlParams, null, SmartResponse.class, listener, errorListener, false);
    }

    /**
     * claimId in the query; failures reach the claim failure listener.
     */
    @Override
    public void getClaimStatus(final String claimId, final ClaimStatusSuccessListener listener, final ClaimStatusFailureListener failureListener, final boolean isSynchronous) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("claimId", claimId);
        send(Request.Method.GET, "getClaimStatus", urlParams, null, ClaimStatusResponse.class, listener, failureListener, false);
    }

    /**
     * PUT with the wash request as body; NoContentResponse comes back.
     */
    @Override
    public void setWashWhile(final WashWhileAwayRequest request, final SmartSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        send(Request.Method.PUT, "setWashWhile", urlParams, request, NoContentResponse.class, listener, errorListener, false);
    }

    /**
     * The network name and password go in a SubmitNetworkBody, with null as its middle argument,
     * while applianceId goes in the query.
     */
    @Override
    public void submit_network(final String applianceId, final String networkName, final String networkPassword, final SubmitNetworkResponseSuccessListener listener, final SubmitNetworkFailureListener failureListener, final boolean isSynchronous) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.POST, "submit_network", urlParams, new SubmitNetworkBody(networkName, null, networkPassword), SubmitNetworkResponse.class, listener, failureListener, false);
    }

    /**
     * PUT with the nested appliance body and applianceId in the query; the answer parses into
     * UpdateApplianceResponse.
     */
    @Override
    public void updateApplianceMaster(final int applianceId, final UpdateApplianceMasterBody.Appliance appliance, final UpdateApplianceMasterSuccessListener listener, final SmartErrorListener errorListener) {
        Map<String, Object> urlParams = new LinkedHashMap<>();
        urlParams.put("applianceId", applianceId);
        send(Request.Method.PUT, "updateApplianceMaster", urlParams, appliance, UpdateApplianceResponse.class, listener, errorListener, false);
    }

}
