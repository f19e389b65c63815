/*
 * Wires the app's data layer into a Dagger 1 object graph. The module is built from a
 * SmartApplication and keeps that application and its application context, and it hands both out
 * through unscoped providers that the other providers depend on. Each remaining @Provides method
 * returns a Live* implementation of one manager, web-service, request-queue or store interface.
 * Dagger resolves a provider's parameters before calling it, so objects are built leaf-first:
 * TokenManager comes before AccountManager, which comes before ServiceManager, WebService and the
 * two stores. All but three bindings are @Singleton, so one TokenManager, one AccountManager and
 * so on are shared by every consumer in the same graph. The injects list names every class whose
 * @Inject members this graph is allowed to fill.
 */
package com.ralrivia.android.smartgrid;

import android.content.Context;

import com.ralrivia.android.smartgrid.controller.AppUpdateActivity;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.WhirlpoolWebFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonApplianceManageSettingsActivity;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonApplianceManageSettingsFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonAutoReplenishLoadSettingsActivity;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonAutoReplenishLoadSettingsFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonAutoReplenishSettingsActivity;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonAutoReplenishSettingsFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonCongratsActivity;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonCongratsFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonDiscontinueActivity;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonDiscontinueFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonFutureShipmentActivity;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonFutureShipmentFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonLoadSelectionActivity;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonSettingsActivity;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonSettingsFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonTeaserPageActivity;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonTeaserPageFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.ApplianceClaimSuccessActivity;
import com.ralrivia.android.smartgrid.controller.amazonservices.ApplianceClaimSuccessFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.AutoReorderUnsubscribeDialogFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentLoadPreferenceDialogFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentOrderCompleteFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentOrderDetergentDialogFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentPodsFragment;
import com.ralrivia.android.smartgrid.controller.amazonservices.AutoreorderCancelledDialogFragment;
import com.ralrivia.android.smartgrid.controller.burnerEducation.BurnerEducationActivity;
import com.ralrivia.android.smartgrid.controller.cycles.AirConditionerCycleSelectionActivity;
import com.ralrivia.android.smartgrid.controller.cycles.AirConditionerCycleSelectionFragment;
import com.ralrivia.android.smartgrid.controller.cycles.AirConditionerFavouriteCycleSelectionActivity;
import com.ralrivia.android.smartgrid.controller.cycles.AirConditionerFavouriteResultsFragment;
import com.ralrivia.android.smartgrid.controller.cycles.AirConditionerSchedularActivity;
import com.ralrivia.android.smartgrid.controller.cycles.ComboCycleSelectionActivity;
import com.ralrivia.android.smartgrid.controller.cycles.ComboHistoryFragment;
import com.ralrivia.android.smartgrid.controller.cycles.CreateFavouriteComboFragment;
import com.ralrivia.android.smartgrid.controller.cycles.CycleFavouriteComboFragmentNew;
import com.ralrivia.android.smartgrid.controller.cycles.CycleFavouriteResultsFragment;
import com.ralrivia.android.smartgrid.controller.cycles.CycleResultsFragment;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionActivity;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionComboFragment;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionCreateFavoriteActivity;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionCreateFavoriteFragment;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionEditFavoriteComboFragment;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionEditJanusDryerFragment;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionEditJanusWasherFragment;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionFragment;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionJanusDryerFragment;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionJanusWasherFragment;
import com.ralrivia.android.smartgrid.controller.cycles.DishWasherCycleSelectionActivity;
import com.ralrivia.android.smartgrid.controller.cycles.DishWasherCycleSelectionFragment;
import com.ralrivia.android.smartgrid.controller.cycles.DishWasherFavouriteCycleSelectionActivity;
import com.ralrivia.android.smartgrid.controller.cycles.DishWasherFavouriteCycleSelectionFragment;
import com.ralrivia.android.smartgrid.controller.cycles.DishwasherCycleFavouriteResultsFragment;
import com.ralrivia.android.smartgrid.controller.cycles.DishwasherCycleResultsFragment;
import com.ralrivia.android.smartgrid.controller.cycles.DownloadAndGoCycleSelectionFragment;
import com.ralrivia.android.smartgrid.controller.cycles.EditMyCycleActivity;
import com.ralrivia.android.smartgrid.controller.cycles.EditMyCycleDownloadAndGoActivity;
import com.ralrivia.android.smartgrid.controller.cycles.HistoryLaundryCycleActivity;
import com.ralrivia.android.smartgrid.controller.cycles.JanusDownloadAndGoFragment;
import com.ralrivia.android.smartgrid.controller.cycles.UtilitySelectionActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.ApplianceListFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.ConnectToCareFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.EnergyActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.EnergyFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.WhatsNewOTAUpdateActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselDialogActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselDialogFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselParentFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.globalgovern.GGSWelcomeActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.globalgovern.GGSWelcomeFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.globalgovern.GlobalFunctionActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.globalgovern.GlobalFunctionFragment;
import com.ralrivia.android.smartgrid.controller.detail.AirConditionerDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.BuySupplyDetailsFragment;
import com.ralrivia.android.smartgrid.controller.detail.CTODetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.ComboDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.ComposterDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.ControlLockActivity;
import com.ralrivia.android.smartgrid.controller.detail.ControlLockFragment;
import com.ralrivia.android.smartgrid.controller.detail.DishwasherDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.DryerDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.EditHistoryLaundryActivity;
import com.ralrivia.android.smartgrid.controller.detail.LokiDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.MicrowaveDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.MinervaComboMicrowaveDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.ModifyTemperatureActivity;
import com.ralrivia.android.smartgrid.controller.detail.ModifyTemperatureFragment;
import com.ralrivia.android.smartgrid.controller.detail.OvenCavityCardDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.OvenCavityCardDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.RefrigeratorDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.SmartGridDishwasherDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.ToolsItemDetailsFragment;
import com.ralrivia.android.smartgrid.controller.detail.WasherDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.WhirlpoolWebviewActivity;
import com.ralrivia.android.smartgrid.controller.detail.feedback.FeedbackDetailsFragment;
import com.ralrivia.android.smartgrid.controller.detail.feedback.FeedbackReasonsFragment;
import com.ralrivia.android.smartgrid.controller.detail.feedback.FeedbackThanksFragment;
import com.ralrivia.android.smartgrid.controller.detail.feedback.RequestFeedbackDialog;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.AddFavoriteFillActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.AddFavoriteFillFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.AddFavoriteFillItemActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.AddSabathModeAlarmActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.BuySupplyDetailsActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.FavariteFillActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.FavoriteFillFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.LockModesActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ManualLockModeActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ManualPartyModeActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.PartyModeActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.SabathModeAlarmActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.controller.detail.livelookin.VideoActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.ApplianceOptionsActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.ApplianceOptionsFragment;
import com.ralrivia.android.smartgrid.controller.detail.options.ComboDispenserChamberActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.ComboDispenserChamberFragment;
import com.ralrivia.android.smartgrid.controller.detail.options.ContactSupportActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.EditApplianceFragment;
import com.ralrivia.android.smartgrid.controller.detail.options.FaultCodeInfoActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.FaultCodeInfoFragment;
import com.ralrivia.android.smartgrid.controller.detail.options.FaultCodeSupportMessageFragment;
import com.ralrivia.android.smartgrid.controller.detail.options.FaultCodeWebFragment;
import com.ralrivia.android.smartgrid.controller.detail.options.ProductManualsFragment;
import com.ralrivia.android.smartgrid.controller.detail.options.ProvisioningHelpVideoFragment;
import com.ralrivia.android.smartgrid.controller.detail.options.SchedulerActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.ServiceOrderDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.ServiceOrderDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.options.ServiceSupportFragment;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CookingCtoModeFragment;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CookingModeFragment;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CookingModeHistoryFragment;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CreateCtoFavouriteView;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CreateFavoriteActivity;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CreateFavoriteFragment;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CreateOvenFavoriteView;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.EditHistoryCookingModeActivity;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.EditHistoryMicrowaveCookingModeActivity;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.ManualSabbathTimeFragment;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.MeatProbeDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.MeatProbeDetailFragment;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.MicrowaveCookingModeFragment;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.MyCreationsFragment;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.SelectModesActivity;
import com.ralrivia.android.smartgrid.controller.detail.status.AffreshStatusComboFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.AffreshStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.AffreshStatusWasherFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.AirFilterStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.AirFlowStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.ApplianceStatusActivity;
import com.ralrivia.android.smartgrid.controller.detail.status.CleanAirFilterActivity;
import com.ralrivia.android.smartgrid.controller.detail.status.CleanAirFilterStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.CleanWasherStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.ComposterFilterAlertStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.ComposterLidAlertStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.ComposterWaterFilterStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.DetergentStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.DishWasherAffreshStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.DoorAjarStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.FilterStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.JanusStausLevel1Fragment;
import com.ralrivia.android.smartgrid.controller.detail.status.JanusStausLevel2Fragment;
import com.ralrivia.android.smartgrid.controller.detail.status.MicrowaveHoodFanStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.MicrowaveHoodLightStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.OvenLightStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.RadiantStatusLevel1Fragment;
import com.ralrivia.android.smartgrid.controller.detail.status.RadiantStatusLevel2Fragment;
import com.ralrivia.android.smartgrid.controller.detail.status.SilverIonFilterStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.WashableFilterStatusFragment;
import com.ralrivia.android.smartgrid.controller.detail.status.WaterFilterStatusFragment;
import com.ralrivia.android.smartgrid.controller.energy.EnergyACDashboardActivity;
import com.ralrivia.android.smartgrid.controller.energy.EnergyReportActivity;
import com.ralrivia.android.smartgrid.controller.energy.EnergyReportFragment;
import com.ralrivia.android.smartgrid.controller.energy.EnergyReportFragmentAirConditioner;
import com.ralrivia.android.smartgrid.controller.forgotpassword.ForgotPasswordActivity;
import com.ralrivia.android.smartgrid.controller.forgotpassword.ForgotPasswordFragment;
import com.ralrivia.android.smartgrid.controller.gamification.GamificationActiivity;
import com.ralrivia.android.smartgrid.controller.gamification.GamificationFragment;
import com.ralrivia.android.smartgrid.controller.home.LaunchActivity;
import com.ralrivia.android.smartgrid.controller.login.EmailVerificationActivity;
import com.ralrivia.android.smartgrid.controller.login.EmailVerificationFragment;
import com.ralrivia.android.smartgrid.controller.login.LoginActivity;
import com.ralrivia.android.smartgrid.controller.login.LoginFragment;
import com.ralrivia.android.smartgrid.controller.nationalGrid.DiscountinueNationalGrid;
import com.ralrivia.android.smartgrid.controller.nationalGrid.DiscountinueNationalGridFragments;
import com.ralrivia.android.smartgrid.controller.scantocook.KeepWarmDialog;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.DisclaimerActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookRecipeCustomizationActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookRecipeDetailActitivty;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.fragment.CustomBarCodeFragment;
import com.ralrivia.android.smartgrid.controller.scantocook.fragment.DisclaimerFragment;
import com.ralrivia.android.smartgrid.controller.scantocook.fragment.ScanRecipeDetailFragment;
import com.ralrivia.android.smartgrid.controller.scantocook.fragment.ScanTocookWelcomeFragment;
import com.ralrivia.android.smartgrid.controller.schedular.CreateModifyEventActivity;
import com.ralrivia.android.smartgrid.controller.schedular.CreateNewSchedulerEventFragment;
import com.ralrivia.android.smartgrid.controller.schedular.CreateSchedulerEventFragment;
import com.ralrivia.android.smartgrid.controller.schedular.SchedulerCalendarFragment;
import com.ralrivia.android.smartgrid.controller.settings.AboutActivity;
import com.ralrivia.android.smartgrid.controller.settings.AboutFragment;
import com.ralrivia.android.smartgrid.controller.settings.AccountSettingsActivity;
import com.ralrivia.android.smartgrid.controller.settings.AccountSettingsFragment;
import com.ralrivia.android.smartgrid.controller.settings.DateTimeSettingsActivity;
import com.ralrivia.android.smartgrid.controller.settings.DateTimeSettingsFragment;
import com.ralrivia.android.smartgrid.controller.settings.EditApplianceActivity;
import com.ralrivia.android.smartgrid.controller.settings.EnergySettingActivity;
import com.ralrivia.android.smartgrid.controller.settings.EnergySettingFragment;
import com.ralrivia.android.smartgrid.controller.settings.FAQActivity;
import com.ralrivia.android.smartgrid.controller.settings.FAQfragment;
import com.ralrivia.android.smartgrid.controller.settings.ResetPasswordActivity;
import com.ralrivia.android.smartgrid.controller.settings.ResetPasswordFragment;
import com.ralrivia.android.smartgrid.controller.settings.SettingsActivity;
import com.ralrivia.android.smartgrid.controller.settings.SettingsFragment;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestControlHomeDetailFragment;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestControlOptionsFragment;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestControlRushHourRewardFragment;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestControlTemperatureDetailFragment;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsActivity;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsAwayActivity;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsAwayFragment;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsFragment;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsHomeDetailActivity;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsOptionsActivity;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsRushHourRewardActivity;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsTemperatureDetailActivity;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestCreateThermostatRuleActivity;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestCreateThermostatRuleFragment;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestEditThermostatRuleActivity;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestEditThermostatRuleFragment;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestHomeProviderDialogFragment;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestLoginActivity;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestLoginFragment;
import com.ralrivia.android.smartgrid.controller.settings.nest.NestWelcomeActivity;
import com.ralrivia.android.smartgrid.controller.settings.nest.TimeZoneDialogFragment;
import com.ralrivia.android.smartgrid.controller.signup.CreateAccountActivity;
import com.ralrivia.android.smartgrid.controller.signup.CreateAccountEmailVerificationFragment;
import com.ralrivia.android.smartgrid.controller.signup.CreateLocationFragment;
import com.ralrivia.android.smartgrid.controller.signup.CreateMemberFragment;
import com.ralrivia.android.smartgrid.controller.signup.EnergyProviderDialogFragment;
import com.ralrivia.android.smartgrid.controller.signup.LocationDialogFragment;
import com.ralrivia.android.smartgrid.controller.signup.RatePlanDialogFragment;
import com.ralrivia.android.smartgrid.controller.stainguide.StainGuideActivity;
import com.ralrivia.android.smartgrid.controller.stainguide.StainGuideDetailsActivity;
import com.ralrivia.android.smartgrid.controller.stainguide.StainGuideStepTip;
import com.ralrivia.android.smartgrid.controller.supplies.SuppliesActivity;
import com.ralrivia.android.smartgrid.controller.supplies.SuppliesFragment;
import com.ralrivia.android.smartgrid.data.LiveMercuryStore;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.YummlyLiveMercuryStore;
import com.ralrivia.android.smartgrid.data.YummlyMercuryStore;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.account.LiveAccountManager;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.amazondetails.LiveAmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.appliance.CommandSequenceManager;
import com.ralrivia.android.smartgrid.data.appliance.LiveApplianceManager;
import com.ralrivia.android.smartgrid.data.appliance.LiveCommandSequenceManager;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;
import com.ralrivia.android.smartgrid.data.credentials.LiveCredentialsManager;
import com.ralrivia.android.smartgrid.data.credentials.YummlyCredentialsManager;
import com.ralrivia.android.smartgrid.data.credentials.YummlyLiveCredentialsManager;
import com.ralrivia.android.smartgrid.data.document.DocumentManager;
import com.ralrivia.android.smartgrid.data.document.LiveDocumentManager;
import com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager;
import com.ralrivia.android.smartgrid.data.energy.EnergyProviderManager;
import com.ralrivia.android.smartgrid.data.energy.LiveEnergyHistoryManager;
import com.ralrivia.android.smartgrid.data.energy.LiveEnergyProviderManager;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonAuthDataDeregisterMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AppliancesDDMSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CmsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateLocationSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteFavCycleSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FeedbackSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAppliancesByLocSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetCmsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetFavSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetGlobalGovernanceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetSmartTipSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetStepsStainSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetWorryFreeTipSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadAccountFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoginFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NetworkAvailableMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewPrivacyPolicyMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewPrivacyPolicyScanToCookMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewTermsAgreementMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewTermsAgreementScanToConnectMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewTimerSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ProductResultSucessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.TimerOfApplSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateGlobalGovernanceSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.YummlyGetResponseSuccessMessage;
import com.ralrivia.android.smartgrid.data.fcm.FCMMessageReceiver;
import com.ralrivia.android.smartgrid.data.model.appliance.NestPreferencesSuccessListner;
import com.ralrivia.android.smartgrid.data.model.cook.LiveScanToCookManager;
import com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager;
import com.ralrivia.android.smartgrid.data.notification.LiveNotificationsManager;
import com.ralrivia.android.smartgrid.data.notification.NotificationsManager;
import com.ralrivia.android.smartgrid.data.preferences.LivePreferenceManager;
import com.ralrivia.android.smartgrid.data.preferences.PreferenceManager;
import com.ralrivia.android.smartgrid.data.programs.LiveProgramsManager;
import com.ralrivia.android.smartgrid.data.programs.ProgramsManager;
import com.ralrivia.android.smartgrid.data.rate.LiveRatePlanManager;
import com.ralrivia.android.smartgrid.data.rate.RatePlanManager;
import com.ralrivia.android.smartgrid.data.service.GetAccountIntentService;
import com.ralrivia.android.smartgrid.data.service.LiveServiceManager;
import com.ralrivia.android.smartgrid.data.service.ServiceManager;
import com.ralrivia.android.smartgrid.data.service.UpdateIntentService;
import com.ralrivia.android.smartgrid.data.service.UpdateRealTimePowerService;
import com.ralrivia.android.smartgrid.data.token.LiveTokenManager;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.token.YummlyLiveTokenManager;
import com.ralrivia.android.smartgrid.data.token.YummlyTokenManager;
import com.ralrivia.android.smartgrid.data.webservice.DefaultLocationRequestQueueWrapper;
import com.ralrivia.android.smartgrid.data.webservice.LiveDefaultLocationRequestQueueWrapper;
import com.ralrivia.android.smartgrid.data.webservice.LiveRequestQueueWrapper;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.RequestQueueWrapper;
import com.ralrivia.android.smartgrid.data.webservice.WebService;
import com.ralrivia.android.smartgrid.data.webservice.YummlyLiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.YummlyWebService;
import com.ralrivia.android.smartgrid.data.webservice.listener.AccountMemberUpdateSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.AddApplianceFailureListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.AddApplianceSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.AmazonAuthForDeregisterSucessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ApplianceDDMSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ApplianceStatusNotificationSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.AuthorizeNestSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.CancelDemandResponseSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.CheckFirmwareUpdateSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ClaimStatusFailureListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ClaimStatusSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.CooktopTimeSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.CreateAccountCheckFailuerListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.CreateAccountCheckSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.CreateAccountClientTokenSuccessListener;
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
import com.ralrivia.android.smartgrid.data.webservice.listener.DiscontinueNationalGridSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.DownloadGoFavSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.FeedbackSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.FileContentSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.FirmwareDiscriptionSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GenericTokenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.GetAccountErrorListener;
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
import com.ralrivia.android.smartgrid.data.webservice.listener.LoginSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.LogoutSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.MemberUpdateSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.NestControlsUpdateSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.OptedNotificationsSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.PostOptOutGgsScreenListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.PostOptOutScreenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ProgramEnrollmentUpdateSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.PutNotificationMethodSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.RefreshTokenClientTokenSuccess;
import com.ralrivia.android.smartgrid.data.webservice.listener.RefreshTokenFailedListner;
import com.ralrivia.android.smartgrid.data.webservice.listener.RegisterEmailSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.RegisterMobileDeviceSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ReloadLocationSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.RequestClientTokenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.RequestEnergyProviderErrorListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.RequestMemberTokenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.RequestRefreshTokenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.RequestSmsVerificationCodeSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ResendVerEmailWCloudSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ResendVerificationEmailSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ResetAffreshStatusSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.ResetPasswordClientTokenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SaveDishWasherCycleSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SaveFavSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SendAmazonLoadInfoSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SendCommandSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SendCustomerExperienceCenterMessageSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SetApplianceDataObjectSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SetApplianceNestControlsSuccessListner;
import com.ralrivia.android.smartgrid.data.webservice.listener.SetControlLockSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SetGlobalGovernceApplianceSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SetPrivacyPolicySuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SetTermsAgreementSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SetVacationAssistSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SmartErrorListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SmartSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.StateCountrySuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.SubmitNetworkResponseSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.TermsAgreementSuccessListenerForScanToCook;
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
import com.ralrivia.android.smartgrid.data.webservice.listener.YummlyCancelRecipeSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.YummlyGetCollaborationStatusSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.YummlyLinkAccountSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.YummlyRequestMemberTokenSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.listener.YummlyUnlinkAccountSuccessListener;
import com.ralrivia.android.smartgrid.data.webservice.request.body.YummlyRequestClientIdBody;
import com.ralrivia.android.smartgrid.data.webservice.response.YummlyResponseStatusClass;
import com.ralrivia.android.smartgrid.scanToConnect.controller.FreeTrialCustomerCareActivity;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningBLEApplianceInfoFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningCompleteFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningConfirmSaidFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningConnectToNetworkFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningFailedAlreadyclaimFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningFailedclaimFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningFindMacInstructionFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningIdentiflyFirmwareFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningInAppWifiEntryFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningIndigoDontSeeFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningIndigoInstructionFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningIndigoLastStepFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningIndigoManuallyEnterCodeFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningIndigoRconncetFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningNewFirmwareInstructionFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningNewFirmwareInstructionScanCodeFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningOldFirmwareInstructionFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningOldFirmwareInstructionReconnectFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningRconnectIdentiflyFirmwareFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningReconetNewFirmwareInstructionFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningScanSAIDFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningSelectApplianceModelFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningVMAXBLEApplianceInfoFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardPageFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.TnCPageFreeTrialActivity;
import com.ralrivia.android.smartgrid.scanToConnect.controller.WhirlpoolURLWebFragment;
import com.ralrivia.android.smartgrid.scanToConnect.controller.WlabNonCompatibleActivity;
import com.ralrivia.android.smartgrid.util.ApplianceLinker;
import com.ralrivia.android.smartgrid.util.validator.signup.EnergyProviderFormValidator;
import com.ralrivia.android.smartgrid.view.BLEBondingActivity;
import com.ralrivia.android.smartgrid.view.KitchenTimerFragment;
import com.ralrivia.android.smartgrid.view.LocationPermissionActivity;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewCTO;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMinervaMicrowave;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMinervaMicrowaveDetail;
import com.ralrivia.android.smartgrid.view.TemperatureInfoViewAirConditioner;
import com.ralrivia.android.smartgrid.view.VmaxBLEBondingActivity;
import com.ralrivia.android.smartgrid.view.WashingCompleteNotificationView;
import com.ralrivia.android.smartgrid.view.listitem.CTOListItemView;
import com.ralrivia.android.smartgrid.view.listitem.MicrowaveListItemView;
import com.ralrivia.android.smartgrid.view.listitem.OvenComboListItemView;
import com.ralrivia.android.smartgrid.view.listitem.OvenDoubleListItemView;
import com.ralrivia.android.smartgrid.view.listitem.OvenListItemView;
import com.ralrivia.android.smartgrid.web_socket.StompConnectionClass;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module(injects = {
        SmartApplication.class,
        PostOptOutGgsScreenListener.class,
        LaunchActivity.class,
        CreateAccountActivity.class,
        LoginActivity.class,
        EmailVerificationActivity.class,
        DashboardActivity.class,
        AppUpdateActivity.class,
        CTODetailFragment.class,
        ApplianceDetailActivity.class,
        SuppliesActivity.class,
        CycleSelectionActivity.class,
        AirConditionerCycleSelectionActivity.class,
        DishWasherCycleSelectionActivity.class,
        ComboCycleSelectionActivity.class,
        EditMyCycleActivity.class,
        SettingsActivity.class,
        CreateModifyEventActivity.class,
        ProvisioningWizardActivity.class,
        ApplianceStatusActivity.class,
        EditApplianceActivity.class,
        EnergyReportActivity.class,
        ForgotPasswordActivity.class,
        ApplianceOptionsActivity.class,
        AccountSettingsActivity.class,
        ModifyTemperatureActivity.class,
        AboutActivity.class,
        NestWelcomeActivity.class,
        NestLoginActivity.class,
        NestControlsActivity.class,
        NestControlsAwayActivity.class,
        EnergySettingActivity.class,
        FAQActivity.class,
        SelectModesActivity.class,
        BLEBondingActivity.class,
        VmaxBLEBondingActivity.class,
        LocationPermissionActivity.class,
        EditHistoryCookingModeActivity.class,
        EditHistoryMicrowaveCookingModeActivity.class,
        EditHistoryLaundryActivity.class,
        CreateFavoriteActivity.class,
        CreateFavoriteFragment.class,
        SabathModeAlarmActivity.class,
        AddSabathModeAlarmActivity.class,
        ManualPartyModeActivity.class,
        ManualLockModeActivity.class,
        PartyModeActivity.class,
        DownloadGoFavSuccessListener.class,
        FavariteFillActivity.class,
        AddFavoriteFillActivity.class,
        AddFavoriteFillItemActivity.class,
        DishWasherFavouriteCycleSelectionActivity.class,
        AirConditionerFavouriteCycleSelectionActivity.class,
        MeatProbeDetailActivity.class,
        WhatsNewOTAUpdateActivity.class,
        WhirlpoolWebviewActivity.class,
        WhirlpoolWebFragment.class,
        WhirlpoolURLWebFragment.class,
        ResetPasswordActivity.class,
        OvenCavityCardDetailActivity.class,
        AmazonDiscontinueActivity.class,
        DateTimeSettingsActivity.class,
        CycleSelectionCreateFavoriteActivity.class,
        FaultCodeInfoActivity.class,
        ServiceOrderDetailActivity.class,
        ContactSupportActivity.class,
        FreeTrialCustomerCareActivity.class,
        TnCPageFreeTrialActivity.class,
        GetTnCFreeTrialSuccessListener.class,
        ScanToCookWelcomeActivity.class,
        ScanTocookWelcomeFragment.class,
        CustomBarCodeFragment.class,
        ScanToCookRecipeDetailActitivty.class,
        ScanToCookRecipeCustomizationActivity.class,
        GetMobileDeviceIdSuccessListener.class,
        GetOptOutScreenSuccessListener.class,
        PostOptOutScreenSuccessListener.class,
        KeepWarmDialog.class,
        ScanRecipeDetailFragment.class,
        DeleteScan2CookFavoriteSuccessListener.class,
        KeepWarmSuccessListener.class,
        UserNotificationUpdateSuccessListener.class,
        FirmwareDiscriptionSuccessListener.class,
        DisclaimerActivity.class,
        DisclaimerFragment.class,
        DiscountinueNationalGrid.class,
        AmazonSettingsActivity.class,
        ApplianceClaimSuccessActivity.class,
        AmazonLoadSelectionActivity.class,
        AmazonApplianceManageSettingsActivity.class,
        AmazonAutoReplenishSettingsActivity.class,
        AmazonAutoReplenishLoadSettingsActivity.class,
        AmazonFutureShipmentActivity.class,
        AmazonTeaserPageActivity.class,
        AmazonCongratsActivity.class,
        AmazonDiscontinueActivity.class,
        UtilitySelectionActivity.class,
        HistoryLaundryCycleActivity.class,
        ComboDispenserChamberActivity.class,

        WhirlpoolFragment.class,
        LoginFragment.class,
        ApplianceListFragment.class,
        EnergyFragment.class,
        CreateMemberFragment.class,
        CreateLocationFragment.class,
        CreateAccountEmailVerificationFragment.class,
        SuppliesFragment.class,
        CycleSelectionFragment.class,
        DishWasherCycleSelectionFragment.class,
        AirConditionerCycleSelectionFragment.class,
        CycleSelectionComboFragment.class,
        CycleSelectionJanusWasherFragment.class,
        CycleSelectionEditJanusWasherFragment.class,
        CycleSelectionEditJanusDryerFragment.class,
        CycleSelectionEditFavoriteComboFragment.class,
        CreateFavouriteComboFragment.class,
        CookingModeFragment.class,
        ComboHistoryFragment.class,
        MicrowaveCookingModeFragment.class,
        MyCreationsFragment.class,
        CookingModeHistoryFragment.class,
        CycleResultsFragment.class,
        ProvisioningCompleteFragment.class,
        ProvisioningFailedclaimFragment.class,
        ProvisioningBLEApplianceInfoFragment.class,
        ProvisioningFailedAlreadyclaimFragment.class,
        CookingCtoModeFragment.class,
        EnergyActivity.class,
        GetGlobalGovernanceSuccessMessage.class,
        DishwasherCycleResultsFragment.class,
        DishwasherCycleFavouriteResultsFragment.class,
        CycleFavouriteComboFragmentNew.class,
        EditMyCycleDownloadAndGoActivity.class,
        DownloadAndGoCycleSelectionFragment.class,
        DishWasherFavouriteCycleSelectionFragment.class,
        SettingsFragment.class,
        AboutFragment.class,
        FAQfragment.class,
        DishwasherDetailFragment.class,
        ComposterDetailFragment.class,
        GamificationFragment.class,
        ComposterLidAlertStatusFragment.class,
        ComposterWaterFilterStatusFragment.class,
        ComposterFilterAlertStatusFragment.class,

        WasherDetailFragment.class,
        ComboDetailFragment.class,
        DryerDetailFragment.class,
        RefrigeratorDetailFragment.class,
        AirConditionerDetailFragment.class,
        OvenDetailFragment.class,
        LokiDetailFragment.class,
        MicrowaveDetailFragment.class,
        WaterFilterStatusFragment.class,
        AirFilterStatusFragment.class,
        DetergentStatusFragment.class,
        DoorAjarStatusFragment.class,
        AirFlowStatusFragment.class,
        EnergyReportFragment.class,
        ForgotPasswordFragment.class,
        EnergyProviderDialogFragment.class,
        RatePlanDialogFragment.class,
        LocationDialogFragment.class,
        AccountSettingsFragment.class,
        ApplianceOptionsFragment.class,
        ProductManualsFragment.class,
        ServiceSupportFragment.class,
        EditApplianceFragment.class,
        ComboDispenserChamberFragment.class,
        ModifyTemperatureFragment.class,
        AffreshStatusFragment.class,
        AffreshStatusComboFragment.class,
        AffreshStatusWasherFragment.class,
        DishWasherAffreshStatusFragment.class,
        FilterStatusFragment.class,
        KitchenTimerFragment.class,
        SmartGridDishwasherDetailFragment.class,
        MeatProbeDetailFragment.class,
        GGSWelcomeActivity.class,
        GGSWelcomeFragment.class,
        RadiantStatusLevel1Fragment.class,
        RadiantStatusLevel2Fragment.class,
        JanusStausLevel2Fragment.class,
        JanusStausLevel1Fragment.class,
        NestLoginFragment.class,
        NestControlsFragment.class,
        NestControlsAwayFragment.class,
        EmailVerificationFragment.class,
        FaultCodeInfoFragment.class,
        ServiceOrderDetailFragment.class,
        FaultCodeWebFragment.class,
        FaultCodeSupportMessageFragment.class,
        ProvisioningInAppWifiEntryFragment.class,
        ProvisioningHelpVideoFragment.class,
        ConnectToCareFragment.class,
        EnergySettingFragment.class,
        NestHomeProviderDialogFragment.class,
        OvenDetailFragment.class,
        OvenLightStatusFragment.class,
        ResetPasswordFragment.class,
        ControlLockFragment.class,
        OvenCavityCardDetailFragment.class,
        FavoriteFillFragment.class,
        AddFavoriteFillFragment.class,
        MicrowaveHoodLightStatusFragment.class,
        MicrowaveHoodFanStatusFragment.class,
        CycleFavouriteResultsFragment.class,
        CycleSelectionCreateFavoriteFragment.class,
        CooktopTimeSuccessListener.class,
        DiscountinueNationalGridFragments.class,
        DateTimeSettingsFragment.class,
        TimeZoneDialogFragment.class,
        SendFavoriateSuccessMessage.class,
        GetFavSuccessMessage.class,
        AmazonSettingsFragment.class,
        ApplianceClaimSuccessFragment.class,
        AutoReplenishmentPodsFragment.class,
        AmazonApplianceManageSettingsFragment.class,
        AmazonAutoReplenishSettingsFragment.class,
        AmazonAutoReplenishLoadSettingsFragment.class,
        AutoReplenishmentOrderDetergentDialogFragment.class,
        AutoReplenishmentLoadPreferenceDialogFragment.class,
        AutoReplenishmentOrderCompleteFragment.class,
        WashingCompleteNotificationView.class,
        AutoReorderUnsubscribeDialogFragment.class,
        AutoreorderCancelledDialogFragment.class,
        AmazonFutureShipmentFragment.class,
        AmazonTeaserPageFragment.class,
        AmazonCongratsFragment.class,
        AmazonDiscontinueFragment.class,
        SaveFavSuccessListener.class,
        GetFavListSuccessListner.class,
        SendFavoriateSuccessMessage.class,
        GetUserDetailsSuccessListner.class,
        GetUserDetailsErrorListener.class,
        ResendVerEmailWCloudSuccessListener.class,
        LoginSuccessListener.class,
        CreateAccountClientTokenSuccessListener.class,
        CreateLocationSuccessListener.class,
        GetLocationSuccessListener.class,
        RefreshTokenClientTokenSuccess.class,
        StateCountrySuccessListener.class,
        GetApplianceDataModelSuccessListener.class,
        GetAppliancesByLocSuccessListener.class,
        SmartSuccessListener.class,
        SmartErrorListener.class,
        RequestMemberTokenSuccessListener.class,
        RequestClientTokenSuccessListener.class,
        CreateAccountSuccessListener.class,
        DeleteAccountSuccessListener.class,
        UpdatePasswordSuccessListener.class,
        RequestEnergyProviderErrorListener.class,
        GetSuppliesSuccessListener.class,
        ResendVerificationEmailSuccessListener.class,
        AddApplianceSuccessListener.class,
        ClaimStatusFailureListener.class,
        ClaimStatusSuccessListener.class,
        RegisterEmailSuccessListener.class,
        UpdateApplianceMasterSuccessListener.class,
        DeleteApplianceSuccessListener.class,
        GetDefaultLocationSuccessListener.class,
        GetDefaultLocationSuccessListenerForCycles.class,
        ReloadLocationSuccessListener.class,
        GetEnergyHistorySuccessListener.class,
        GetSmartEnergySuccessListener.class,
        GetCycleSummarySuccessListener.class,
        GetDishwasherEnergyHistorySccessListener.class,
        GetTotalWattsHistorySuccessListener.class,
        GetRealTimePowerSuccessListener.class,
        GetTermsAgreementSuccessListener.class,
        GetTermsAgreementScanToConnectSuccessListener.class,
        GenericTokenSuccessListener.class,
        UpdateGlobalGovernanceSuccessMessage.class,
        GetAccountErrorListener.class,
        ResetPasswordClientTokenSuccessListener.class,
        LoadEnergyProvidersSuccessListener.class,
        LoadProductManualsSuccessListener.class,
        SetTermsAgreementSuccessListener.class,
        SetControlLockSuccessListener.class,
        SetPrivacyPolicySuccessListener.class,
        GetPrivacyPolicySuccessListener.class,
        GetPrivacyPolicyScanTOCookSuccessListener.class,
        LocationUpdateSuccessListener.class,
        MemberUpdateSuccessListener.class,
        GetNotificationsSuccessListener.class,
        ResetAffreshStatusSuccessListener.class,
        PutNotificationMethodSuccessListener.class,
        RegisterMobileDeviceSuccessListener.class,
        LoadApplianceSuccessListener.class,
        AuthorizeNestSuccessListener.class,
        NestPreferencesSuccessListner.class,
        GetMemberSuccessListener.class,
        DisconnectNestSuccessListener.class,
        RequestSmsVerificationCodeSuccessListener.class,
        RequestSmsVerificationCodeSuccessListener.class,
        VerifyMobilePhoneSuccessListener.class,
        GetGeneralDocumentsSuccessListener.class,
        WPNoticeIdDetailsSuccessListenser.class,
        GetApplianceDataModelSuccessListener.class,
        GetApplianceDataObjectSuccessListener.class,
        SetApplianceDataObjectSuccessListener.class,
        GetApplianceRulesetsSuccessListener.class,
        LoadApplianceRulesetResultsSuccessListener.class,
        CreateApplianceRulesetResultSuccessListener.class,
        UpdateApplianceRulesetResultSuccessListener.class,
        DeleteApplianceRulesetResultSuccessListener.class,
        GetApplianceTranslationsSuccessListener.class,
        SendCustomerExperienceCenterMessageSuccessListener.class,
        NestControlsUpdateSuccessListener.class,
        LoadServiceOrdersSuccessListener.class,
        GetNestStructureSuccessListener.class,
        SetVacationAssistSuccessListener.class,
        ApplianceStatusNotificationSuccessListener.class,
        GetProductDetailsToCookSuccessListener.class,
        ProductResultSucessMessage.class,
        UpdateOTAApplianceSuccessListener.class,
        TermsAgreementSuccessListenerForScanToCook.class,
        GetTermsAndConditionSuccessListener.class,
        GetDeviceShadowSuccessMessage.class,
        AppliancesDDMSuccessMessage.class,
        FileContentSuccessMessage.class,
        GetAppliancesByLocSuccessMessage.class,
        OptedNotificationsSuccessListener.class,
        FileContentSuccessListener.class,
        DeleteFavCycleSuccessMessage.class,
        DeleteFavSuccessListener.class,
        WeatherSuccessListener.class,
        CarouselFragment.class,
        CarouselParentFragment.class,
        CarouselActivity.class,
        CarouselDialogFragment.class,
        CarouselDialogActivity.class,
        YummlyGetCollaborationStatusSuccessListener.class,
        YummlyGetResponseSuccessMessage.class,
        YummlyResponseStatusClass.class,
        YummlyRequestClientIdBody.class,
        YummlyRequestMemberTokenSuccessListener.class,
        YummlyLinkAccountSuccessListener.class,
        YummlyUnlinkAccountSuccessListener.class,
        YummlyCancelRecipeSuccessListener.class,
        NetworkAvailableMessage.class,
        GetSmartTipSuccessListener.class,
        SaveDishWasherCycleSuccessListener.class,
        GetProgramsSuccessListener.class,
        GetProgramUserTokenSuccessListener.class,
        GetProgramEnrollmentsSuccessListener.class,
        ProgramEnrollmentUpdateSuccessListener.class,
        LoadHistoryListener.class,
        SubmitNetworkResponseSuccessListener.class,
        GetGlobalGovernceApplianceSuccessListener.class,
        GetNewTimerSuccessListener.class,
        GetAmazonDeviceAccessTokenSuccessListener.class,
        UpdateCustomerDeviceAccessTokenSuccessListener.class,
        SendAmazonLoadInfoSuccessListener.class,
        GetAmazonDrsInfoSuccessListener.class,
        GetAmazonCodeChallengeSuccessListener.class,
        GetAmazonRefreshTokenSucessListener.class,
        UpdateAmazonSlotDetailsSuccessListener.class,
        DisconnectAmazonAutoReplenishSuccessListener.class,
        UpdateAmazonSetStartedTappedSuccessListener.class,
        UpdateUserConsentSuccessListener.class,
        GetModelIdSuccessListener.class,
        GetAmazonAuthDataSucessListener.class,
        GetAmazonSlotDataSuccessListener.class,
        UpdateAmazonAuthDataSucessListener.class,
        UpdateSlotDateSuccessListener.class,
        UpdateLoadMassSuccessListener.class,
        CreateAccountCheckSuccessListener.class,
        CreateAccountCheckFailuerListener.class,
        RequestRefreshTokenSuccessListener.class,
        AccountMemberUpdateSuccessListener.class,
        DiscontinueNationalGridSuccessListener.class,
        CancelDemandResponseSuccessListener.class,
        GetNestThermostatRulesSuccessListner.class,
        CreateNestThermostatRulesSuccessListner.class,
        GetApplianceNestControlsSuccessListner.class,
        SetApplianceNestControlsSuccessListner.class,
        DeleteThermostatRuleSuccessListener.class,
        SetGlobalGovernceApplianceSuccessListener.class,
        LogoutSuccessListener.class,
        ApplianceDDMSuccessListener.class,
        GetDeviceShadowSuccessListner.class,
        GetDeviceShadowErrorListener.class,
        SendCommandSuccessListener.class,
        CheckFirmwareUpdateSuccessListener.class,
        GetCMSSuccessListener.class,

        LoadAccountFailureMessage.class,
        LoginFailureMessage.class,
        NewPrivacyPolicyMessage.class,
        NewPrivacyPolicyScanToCookMessage.class,
        NewTermsAgreementMessage.class,
        NewTermsAgreementScanToConnectMessage.class,
        CreateLocationSuccessMessage.class,
        FileContentFailureMessage.class,
        CmsFailureMessage.class,
        TimerOfApplSuccessMessage.class,
        DeleteTimerSuccessListener.class,
        UpdateIntentService.class,
        UpdateRealTimePowerService.class,
        GetAccountIntentService.class,

        EnergyProviderFormValidator.class,
        ApplianceLinker.class,
        SabathModeAlarmActivity.class,
        AddSabathModeAlarmActivity.class,
        ManualPartyModeActivity.class,
        ManualLockModeActivity.class,
        ToolsItemDetailsActivity.class,
        ToolsItemDetailsFragment.class,
        PartyModeActivity.class,
        ControlLockActivity.class,
        LockModesActivity.class,
        ManualSabbathTimeFragment.class,
        GlobalFunctionActivity.class,
        GlobalFunctionFragment.class,
        RefreshTokenFailedListner.class,
        BuySupplyDetailsActivity.class,
        BuySupplyDetailsFragment.class,
        TemperatureAndTimeInfoView.class,
        NestControlsOptionsActivity.class,
        NestControlOptionsFragment.class,
        NestControlsHomeDetailActivity.class,
        NestControlsRushHourRewardActivity.class,
        NestControlHomeDetailFragment.class,
        NestControlRushHourRewardFragment.class,
        NestControlsTemperatureDetailActivity.class,
        NestControlTemperatureDetailFragment.class,
        NestCreateThermostatRuleActivity.class,
        NestCreateThermostatRuleFragment.class,
        NestEditThermostatRuleActivity.class,
        NestEditThermostatRuleFragment.class,
        BurnerEducationActivity.class,
        ProvisioningScanSAIDFragment.class,
        ProvisioningSelectApplianceModelFragment.class,
        TemperatureAndTimeInfoViewMicrowave.class,
        TemperatureInfoViewAirConditioner.class,
        TemperatureAndTimeInfoViewMinervaMicrowave.class,
        TemperatureAndTimeInfoViewMinervaMicrowaveDetail.class,
        MinervaComboMicrowaveDetailFragment.class,
        GetAmazonSettingSlotDataSuccessListener.class,
        GamificationActiivity.class,
        LDTListener.class,
        LinkUnlinkResponseListener.class,
        WashableFilterStatusFragment.class,
        SilverIonFilterStatusFragment.class,
        CleanAirFilterStatusFragment.class,
        EnergyACDashboardActivity.class,
        AirConditionerFavouriteResultsFragment.class,
        SchedulerActivity.class,
        CreateSchedulerEventFragment.class,
        GetLocalizedDateTimeInfoListener.class,
        UnRegisterMobileDeviceSuccessListener.class,
        GetWebsocketUrlListener.class,
        OvenListItemView.class,
        OvenComboListItemView.class,
        OvenDoubleListItemView.class,
        MicrowaveListItemView.class,
        GetDeviceShadowFailureMessage.class,
        GetCmsSuccessMessage.class,
        GetWebsocketUrlListener.class,
        GetAllTimerOfApplSuccessListener.class,
        CreateNewSchedulerEventFragment.class,
        SchedulerCalendarFragment.class,
        EnergyReportFragmentAirConditioner.class,
        AirConditionerSchedularActivity.class,
        CleanAirFilterActivity.class,
        NewTimerSuccessMessage.class,
        GetCmsSuccessMessage.class,
        AmazonAuthDataDeregisterMessage.class,
        AmazonAuthForDeregisterSucessListener.class,
        AddApplianceFailureListener.class,
        CTOListItemView.class,
        TemperatureAndTimeInfoViewCTO.class,
        FeedbackDetailsFragment.class,
        FeedbackThanksFragment.class,
        FeedbackSuccessListener.class,
        FeedbackSuccessMessage.class,
        RequestFeedbackDialog.class,
        FeedbackReasonsFragment.class,
        TemperatureAndTimeInfoViewCTO.class,
        CreateCtoFavouriteView.class,
        CreateOvenFavoriteView.class,
        ProvisioningConfirmSaidFragment.class,
        ProvisioningConnectToNetworkFragment.class,
        AddApplianceFailureListener.class,
        JanusDownloadAndGoFragment.class,
        CycleSelectionJanusDryerFragment.class,
        CleanWasherStatusFragment.class,
        WlabNonCompatibleActivity.class,
        AddApplianceFailureListener.class,
        VideoActivity.class,
        StainGuideActivity.class,
        ProvisioningConfirmSaidFragment.class,
        AddApplianceFailureListener.class,
        JanusDownloadAndGoFragment.class,
        CycleSelectionJanusDryerFragment.class,
        CleanWasherStatusFragment.class,
        GetStepsStainTypeSuccessListener.class,
        StainGuideDetailsActivity.class,
        GetStepsStainSuccessMessage.class,
        GetSmartTipsSuccessListener.class,
        GetSmartTipSuccessMessage.class,
        GetWorryFreeTipsListener.class,
        GetWorryFreeTipSuccessMessage.class,
        StainGuideStepTip.class,
        FCMMessageReceiver.class,
        StompConnectionClass.class,
        ProvisioningWizardPageFragment.class,
        ProvisioningIndigoInstructionFragment.class,
        ProvisioningNewFirmwareInstructionFragment.class,
        ProvisioningOldFirmwareInstructionFragment.class,
        ProvisioningIdentiflyFirmwareFragment.class,
        ProvisioningIndigoManuallyEnterCodeFragment.class,
        ProvisioningIndigoLastStepFragment.class,
        ProvisioningFindMacInstructionFragment.class,
        ProvisioningVMAXBLEApplianceInfoFragment.class,
        ProvisioningIndigoRconncetFragment.class,
        ProvisioningRconnectIdentiflyFirmwareFragment.class,
        ProvisioningReconetNewFirmwareInstructionFragment.class,
        ProvisioningOldFirmwareInstructionReconnectFragment.class,
        ProvisioningNewFirmwareInstructionScanCodeFragment.class,
        ProvisioningIndigoDontSeeFragment.class

})
public class SmartModule {

    // Fixed label text that is private and static final, so no other class can read it; editing
    // the text changes nothing outside this class.
    private static final String SERVER_ERROR = "Server Error";
    // Log tag taken from the class's simple name when the class loads, so it reads SmartModule and
    // follows a rename of the class without further edits.
    private static final String TAG = SmartModule.class.getSimpleName();
    // Application context captured by the one-argument constructor and returned unchanged by
    // provideContext. Every provider here that takes a Context receives this object, including the
    // credentials, request-queue, preference, service and scan-to-cook providers. It stays null
    // when the no-argument constructor is used.
    private Context mContext;
    // Application object that provideSmartApplication hands out. provideWebService and
    // provideYummlyWebService also pass this field directly into their constructors. It stays null
    // under the no-argument constructor.
    private SmartApplication mApplication;

    // Leaves mContext and mApplication null. A graph built from this instance gets null from
    // provideContext and provideSmartApplication, and it passes null into every Live* object that
    // takes a Context or the application. Only the one-argument constructor yields non-null values
    // for those two bindings.
    public SmartModule() {
    }

    // Normal constructor. Both fields are set here, before Dagger can call any provider. Providers
    // read the fields only when a binding is first requested, so the values stored now are the
    // ones every provider sees.
    public SmartModule(SmartApplication application) {
        // Stored as given; a null application makes the next line throw a NullPointerException
        // before the module can be used.
        mApplication = application;
        // Keeps the application context rather than any Activity. Singletons built from it last as
        // long as the graph, so they hold no reference to a screen that may be destroyed earlier.
        mContext = application.getApplicationContext();
    }

    // Builds the store that pairs YummlyWebService with the main WebService and the shared
    // managers. Compared with provideMercuryStore it adds YummlyWebService and ProgramsManager,
    // and it takes YummlyTokenManager where that method takes TokenManager. Every other
    // collaborator comes from the same singleton binding MercuryStore uses. The AccountManager,
    // ApplianceManager, ServiceManager and CredentialsManager objects here are therefore the very
    // instances MercuryStore holds, so state kept in them is visible to both stores. @Singleton
    // keeps one YummlyLiveMercuryStore per graph, built on its first request.
    @Provides
    @Singleton
    YummlyMercuryStore provideYummlyMercuryStore(Context context,
                                                 YummlyWebService yummlyWebService,
                                                 WebService webService,
                                                 CredentialsManager credentialsManager,
                                                 AccountManager accountManager,
                                                 ApplianceManager applianceManager,
                                                 YummlyTokenManager tokenManager,
                                                 ServiceManager serviceManager,
                                                 EnergyHistoryManager energyHistoryManager,
                                                 RatePlanManager ratePlanManager,
                                                 EnergyProviderManager energyProviderManager,
                                                 DocumentManager documentManager,
                                                 NotificationsManager notificationsManager,
                                                 PreferenceManager preferenceManager,
                                                 ProgramsManager programsManager) {

        // Arguments are passed by position and must follow the YummlyLiveMercuryStore
        // constructor's order: context, YummlyWebService, WebService, credentials, account,
        // appliance, YummlyTokenManager, service, energy history, rate plan, energy provider,
        // document, notifications, preferences, programs. The PreferenceManager argument comes
        // from an unscoped provider, so the store holds its own LivePreferenceManager instance
        // rather than one shared with other consumers.
        return new YummlyLiveMercuryStore(context, yummlyWebService, webService, credentialsManager, accountManager, applianceManager, tokenManager, serviceManager,
                energyHistoryManager, ratePlanManager, energyProviderManager, documentManager, notificationsManager, preferenceManager, programsManager);
    }

    // Main store binding. Its arguments are resolved left to right when the store is first
    // requested. Example on a fresh graph: Context returns mContext. WebService is then built,
    // which in turn builds CredentialsManager, TokenManager, AccountManager and both queue
    // wrappers. The later CredentialsManager, AccountManager and TokenManager arguments reuse
    // those same singletons. ApplianceManager first builds CommandSequenceManager, ServiceManager
    // reuses AccountManager, and the remaining no-argument managers are created. @Singleton means
    // LiveMercuryStore itself is built once per graph.
    @Provides
    @Singleton
    MercuryStore provideMercuryStore(Context context,
                                     WebService webService,
                                     CredentialsManager credentialsManager,
                                     AccountManager accountManager,
                                     ApplianceManager applianceManager,
                                     TokenManager tokenManager,
                                     ServiceManager serviceManager,
                                     EnergyHistoryManager energyHistoryManager,
                                     RatePlanManager ratePlanManager,
                                     EnergyProviderManager energyProviderManager,
                                     DocumentManager documentManager,
                                     NotificationsManager notificationsManager,
                                     PreferenceManager preferenceManager) {

        // Thirteen positional arguments in the LiveMercuryStore constructor's order. The list
        // matches provideYummlyMercuryStore's minus YummlyWebService and ProgramsManager, with
        // TokenManager in the slot where that method passes YummlyTokenManager.
        return new LiveMercuryStore(context, webService, credentialsManager, accountManager, applianceManager, tokenManager, serviceManager,
                energyHistoryManager, ratePlanManager, energyProviderManager, documentManager, notificationsManager, preferenceManager);
    }

    // Binds the main web service. Its collaborators are the singleton CredentialsManager,
    // AccountManager and TokenManager plus the two request-queue wrappers. Token and account state
    // used when sending requests is therefore the same state both stores and ServiceManager see.
    // @Singleton gives one LiveWebService per graph, and MercuryStore and YummlyMercuryStore both
    // receive that same instance.
    @Provides
    @Singleton
    WebService provideWebService(PreferenceManager preferenceManager,
                                 Context context,
                                 CredentialsManager credentialsManager,
                                 AccountManager accountManager,
                                 TokenManager tokenManager,
                                 RequestQueueWrapper requestQueueWrapper,
                                 SmartApplication application,
                                 DefaultLocationRequestQueueWrapper defaultLocationRequestQueueWrapper) {
        // Constructor arguments are context, credentials, account, token, the plain queue wrapper,
        // the application and the default-location queue wrapper. The application argument is the
        // module field mApplication, which within this module is the same object
        // provideSmartApplication returns. The two queue wrappers are separate singletons, each
        // built on the application context.
        return new LiveWebService(context, credentialsManager, accountManager, tokenManager, requestQueueWrapper, mApplication, defaultLocationRequestQueueWrapper);
    }

    // Binds the second web service. It takes YummlyCredentialsManager in place of
    // CredentialsManager and receives both token managers: its own YummlyTokenManager and the main
    // TokenManager singleton that WebService and AccountManager also hold. It shares the
    // AccountManager and both request-queue wrapper singletons with WebService, so the two
    // services work with the same wrapper objects. One instance per graph, used by
    // YummlyMercuryStore.
    @Provides
    @Singleton
    YummlyWebService provideYummlyWebService(PreferenceManager preferenceManager,
                                             Context context,
                                             YummlyCredentialsManager yummlyCredentialsManager,
                                             AccountManager accountManager,
                                             YummlyTokenManager yummlyTokenManager,
                                             TokenManager tokenManager,
                                             RequestQueueWrapper requestQueueWrapper, SmartApplication application,
                                             DefaultLocationRequestQueueWrapper defaultLocationRequestQueueWrapper) {
        // Positional order: context, YummlyCredentialsManager, AccountManager, YummlyTokenManager,
        // TokenManager, the plain queue wrapper, mApplication, then the default-location queue
        // wrapper. Like provideWebService, it forwards the module field for the application.
        return new YummlyLiveWebService(context, yummlyCredentialsManager, accountManager, yummlyTokenManager, tokenManager, requestQueueWrapper, mApplication, defaultLocationRequestQueueWrapper);
    }

    // Unscoped: with no @Singleton, Dagger calls this every time a PreferenceManager is requested.
    // Each injected field and each provider argument of this type gets its own
    // LivePreferenceManager built on the application context. Singleton consumers such as the
    // stores still hold one apiece, because they are constructed only once.
    @Provides
    PreferenceManager providePreferenceManager(Context context) {
        // Example: a class injecting both PreferenceManager and MercuryStore receives one
        // LivePreferenceManager itself while the store holds a different one. The two objects
        // share no instance fields, only the application context they were built on.
        return new LivePreferenceManager(context);
    }

    // One LiveCredentialsManager per graph, built on the application context. WebService,
    // MercuryStore and YummlyMercuryStore all receive this same instance.
    @Provides
    @Singleton
    CredentialsManager provideCredentialsManager(Context context) {
        // Created on the first request only; later requests return this object.
        return new LiveCredentialsManager(context);
    }

    // Credentials binding used by YummlyWebService, the only provider here that takes this type.
    // It is its own singleton, distinct from the CredentialsManager above.
    @Provides
    @Singleton
    YummlyCredentialsManager yummlyProvideCredentialsManager(Context context) {
        // Built on the same application context as LiveCredentialsManager, but it is a separate
        // object.
        return new YummlyLiveCredentialsManager(context);
    }

    // Single LiveCommandSequenceManager per graph. provideApplianceManager takes it, and since
    // ApplianceManager is also a singleton, every appliance consumer works through this one
    // sequence manager. Any class injecting CommandSequenceManager directly also gets this same
    // instance.
    @Provides
    @Singleton
    CommandSequenceManager provideCommandSequenceManager(Context context) {
        // Constructed with no arguments. Dagger still needs a binding for the declared Context
        // parameter, which provideContext supplies.
        return new LiveCommandSequenceManager();
    }

    // Singleton request-queue wrapper on the application context. WebService and YummlyWebService
    // both receive it, so requests from either service go through the same wrapper object.
    @Provides
    @Singleton
    RequestQueueWrapper provideRequestQueueWrapper(Context context) {
        // Built once, on the first request for RequestQueueWrapper.
        return new LiveRequestQueueWrapper(context);
    }

    // Second, independent queue-wrapper singleton. Both web services receive it in addition to the
    // plain RequestQueueWrapper, so they hold two distinct wrapper objects built from the same
    // context.
    @Provides
    @Singleton
    DefaultLocationRequestQueueWrapper provideDefaultLocationRequestQueueWrapper(Context context) {
        // Created once per graph and shared by both web services.
        return new LiveDefaultLocationRequestQueueWrapper(context);
    }

    // AccountManager depends on TokenManager, so Dagger builds or reuses the TokenManager
    // singleton first. ServiceManager, both web services and both stores then receive this one
    // AccountManager.
    @Provides
    @Singleton
    AccountManager provideAccountManager(TokenManager tokenManager) {
        // The TokenManager passed in is the same singleton WebService, YummlyWebService and
        // MercuryStore receive.
        return new LiveAccountManager(tokenManager);
    }

    // Root of the token chain, with no dependencies. The single LiveTokenManager per graph is
    // shared by AccountManager, WebService, YummlyWebService and MercuryStore. YummlyMercuryStore
    // takes YummlyTokenManager instead.
    @Provides
    @Singleton
    TokenManager provideTokenManager() {
        // No arguments, so it can be built before any other binding.
        return new LiveTokenManager();
    }

    // Separate token-manager singleton, used by YummlyWebService and YummlyMercuryStore. No
    // provider here connects it to TokenManager.
    @Provides
    @Singleton
    YummlyTokenManager provideYummlyTokenManager() {
        // No arguments; created on its first request.
        return new YummlyLiveTokenManager();
    }

    // ApplianceManager is built around the CommandSequenceManager singleton. Both stores receive
    // this same ApplianceManager, so appliance state held in it is shared between them.
    @Provides
    @Singleton
    ApplianceManager provideApplianceManager(CommandSequenceManager commandSequenceManager) {
        // The sequence manager passed in is the one any class injecting CommandSequenceManager
        // also gets.
        return new LiveApplianceManager(commandSequenceManager);
    }

    // No-dependency singleton. No other provider here takes it as a parameter, so its consumers
    // are the listed classes that inject it directly.
    @Provides
    @Singleton
    AmazonDetailsProviderManager provideAmazonDetailsProviderManager() {
        // Created once, on the first request.
        return new LiveAmazonDetailsProviderManager();
    }

    // Unscoped, but it always returns the mContext field. Every Context parameter in this module
    // is therefore the application context given to the constructor.
    @Provides
    Context provideContext() {
        // Null if the module came from the no-argument constructor.
        return mContext;
    }

    // Unscoped provider of the mApplication field. Any injected SmartApplication member or
    // provider argument receives this same object.
    @Provides
    SmartApplication provideSmartApplication() {
        // Null if the module came from the no-argument constructor.
        return mApplication;
    }

    // ServiceManager takes the AccountManager singleton and the application context. On a fresh
    // graph, the first request here builds TokenManager, then AccountManager, then this object.
    @Provides
    @Singleton
    ServiceManager provideServiceManager(AccountManager accountManager, Context context) {
        // Argument order is AccountManager first, then Context.
        return new LiveServiceManager(accountManager,context);
    }

    // No-dependency singleton shared by MercuryStore and YummlyMercuryStore, so both see the same
    // energy-history object.
    @Provides
    @Singleton
    EnergyHistoryManager provideEnergyHistoryManager() {
        // Created once, on the first request.
        return new LiveEnergyHistoryManager();
    }

    // No-dependency singleton that both stores receive as the same instance.
    @Provides
    @Singleton
    RatePlanManager provideRatePlanManager() {
        // Created once, on the first request.
        return new LiveRatePlanManager();
    }

    // No-dependency singleton that both stores receive as the same instance.
    @Provides
    @Singleton
    EnergyProviderManager provideEnergyProviderManager() {
        // Created once, on the first request.
        return new LiveEnergyProviderManager();
    }

    // No-dependency singleton that both stores receive as the same instance.
    @Provides
    @Singleton
    DocumentManager provideDocumentManager() {
        // Created once, on the first request.
        return new LiveDocumentManager();
    }

    // No-dependency singleton that both stores receive as the same instance.
    @Provides
    @Singleton
    NotificationsManager provideNotificationManager() {
        // Created once, on the first request.
        return new LiveNotificationsManager();
    }

    // No-dependency singleton. Among this module's providers, only provideYummlyMercuryStore takes
    // it; provideMercuryStore does not.
    @Provides
    @Singleton
    ProgramsManager provideProgramsManager() {
        // Created once, on the first request.
        return new LiveProgramsManager();
    }

    // Singleton built on the application context. No other provider here takes it, so its
    // consumers are the listed classes that inject it directly.
    @Provides
    @Singleton
    ScanToCookManager provideScanToCookManager(Context context) {
        // Created on the first request; later requests in the same graph return this instance.
        return new LiveScanToCookManager(context);
    }
}
