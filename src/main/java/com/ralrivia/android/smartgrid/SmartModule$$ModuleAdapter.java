/*
 * Builds SmartModule's part of a Dagger 1 object graph at run time: it names the classes whose
 * fields the graph may fill, and it registers one binding per SmartModule provider method. The
 * constructor hands ModuleAdapter the members-injection keys and the module flags. newModule
 * creates a SmartModule when Dagger needs one, and getBindings contributes 25 nested adapters,
 * each keyed by the fully qualified name of the type it returns. Each adapter has the same life:
 * attach asks the Linker for the bindings of its provider method's parameters, getDependencies
 * reports those to graph analysis, and get resolves them in argument order and calls SmartModule.
 * attach must run before get, because get reads the Binding fields that attach fills.
 */
package com.ralrivia.android.smartgrid;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.YummlyMercuryStore;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.appliance.ApplianceManager;
import com.ralrivia.android.smartgrid.data.appliance.CommandSequenceManager;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;
import com.ralrivia.android.smartgrid.data.credentials.YummlyCredentialsManager;
import com.ralrivia.android.smartgrid.data.document.DocumentManager;
import com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager;
import com.ralrivia.android.smartgrid.data.energy.EnergyProviderManager;
import com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager;
import com.ralrivia.android.smartgrid.data.notification.NotificationsManager;
import com.ralrivia.android.smartgrid.data.preferences.PreferenceManager;
import com.ralrivia.android.smartgrid.data.programs.ProgramsManager;
import com.ralrivia.android.smartgrid.data.rate.RatePlanManager;
import com.ralrivia.android.smartgrid.data.service.ServiceManager;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.token.YummlyTokenManager;
import com.ralrivia.android.smartgrid.data.webservice.DefaultLocationRequestQueueWrapper;
import com.ralrivia.android.smartgrid.data.webservice.RequestQueueWrapper;
import com.ralrivia.android.smartgrid.data.webservice.WebService;
import com.ralrivia.android.smartgrid.data.webservice.YummlyWebService;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger module adapter for {@link SmartModule}.
 * <ul>
 * <li>Lists the classes whose members this module injects
 * <li>Contributes the module's provides bindings
 * </ul>
 */
public final class SmartModule$$ModuleAdapter extends ModuleAdapter<SmartModule> {
  private static final String[] INJECTS = {
      "members/com.ralrivia.android.smartgrid.SmartApplication", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.PostOptOutGgsScreenListener", 
      "members/com.ralrivia.android.smartgrid.controller.home.LaunchActivity", 
      "members/com.ralrivia.android.smartgrid.controller.signup.CreateAccountActivity", 
      "members/com.ralrivia.android.smartgrid.controller.login.LoginActivity", 
      "members/com.ralrivia.android.smartgrid.controller.login.EmailVerificationActivity", 
      "members/com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity", 
      "members/com.ralrivia.android.smartgrid.controller.AppUpdateActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.CTODetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity", 
      "members/com.ralrivia.android.smartgrid.controller.supplies.SuppliesActivity", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionActivity", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.AirConditionerCycleSelectionActivity", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.DishWasherCycleSelectionActivity", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.ComboCycleSelectionActivity", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.EditMyCycleActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.SettingsActivity", 
      "members/com.ralrivia.android.smartgrid.controller.schedular.CreateModifyEventActivity", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.ApplianceStatusActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.EditApplianceActivity", 
      "members/com.ralrivia.android.smartgrid.controller.energy.EnergyReportActivity", 
      "members/com.ralrivia.android.smartgrid.controller.forgotpassword.ForgotPasswordActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.options.ApplianceOptionsActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.AccountSettingsActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ModifyTemperatureActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.AboutActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestWelcomeActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestLoginActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsAwayActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.EnergySettingActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.FAQActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.SelectModesActivity", 
      "members/com.ralrivia.android.smartgrid.view.BLEBondingActivity", 
      "members/com.ralrivia.android.smartgrid.view.VmaxBLEBondingActivity", 
      "members/com.ralrivia.android.smartgrid.view.LocationPermissionActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.EditHistoryCookingModeActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.EditHistoryMicrowaveCookingModeActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.EditHistoryLaundryActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CreateFavoriteActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CreateFavoriteFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.SabathModeAlarmActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.AddSabathModeAlarmActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ManualPartyModeActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ManualLockModeActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.PartyModeActivity", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.DownloadGoFavSuccessListener", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.FavariteFillActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.AddFavoriteFillActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.AddFavoriteFillItemActivity", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.DishWasherFavouriteCycleSelectionActivity", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.AirConditionerFavouriteCycleSelectionActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.MeatProbeDetailActivity", 
      "members/com.ralrivia.android.smartgrid.controller.dashboard.WhatsNewOTAUpdateActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.WhirlpoolWebviewActivity", 
      "members/com.ralrivia.android.smartgrid.controller.WhirlpoolWebFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.WhirlpoolURLWebFragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.ResetPasswordActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.OvenCavityCardDetailActivity", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonDiscontinueActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.DateTimeSettingsActivity", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionCreateFavoriteActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.options.FaultCodeInfoActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.options.ServiceOrderDetailActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.options.ContactSupportActivity", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.FreeTrialCustomerCareActivity", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.TnCPageFreeTrialActivity", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetTnCFreeTrialSuccessListener", 
      "members/com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity", 
      "members/com.ralrivia.android.smartgrid.controller.scantocook.fragment.ScanTocookWelcomeFragment", 
      "members/com.ralrivia.android.smartgrid.controller.scantocook.fragment.CustomBarCodeFragment", 
      "members/com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookRecipeDetailActitivty", 
      "members/com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookRecipeCustomizationActivity", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetMobileDeviceIdSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetOptOutScreenSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.PostOptOutScreenSuccessListener", 
      "members/com.ralrivia.android.smartgrid.controller.scantocook.KeepWarmDialog", 
      "members/com.ralrivia.android.smartgrid.controller.scantocook.fragment.ScanRecipeDetailFragment", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.DeleteScan2CookFavoriteSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.KeepWarmSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.UserNotificationUpdateSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.FirmwareDiscriptionSuccessListener", 
      "members/com.ralrivia.android.smartgrid.controller.scantocook.activity.DisclaimerActivity", 
      "members/com.ralrivia.android.smartgrid.controller.scantocook.fragment.DisclaimerFragment", 
      "members/com.ralrivia.android.smartgrid.controller.nationalGrid.DiscountinueNationalGrid", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonSettingsActivity", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.ApplianceClaimSuccessActivity", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonLoadSelectionActivity", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonApplianceManageSettingsActivity", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonAutoReplenishSettingsActivity", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonAutoReplenishLoadSettingsActivity", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonFutureShipmentActivity", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonTeaserPageActivity", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonCongratsActivity", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonDiscontinueActivity", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.UtilitySelectionActivity", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.HistoryLaundryCycleActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.options.ComboDispenserChamberActivity", 
      "members/com.ralrivia.android.smartgrid.controller.WhirlpoolFragment", 
      "members/com.ralrivia.android.smartgrid.controller.login.LoginFragment", 
      "members/com.ralrivia.android.smartgrid.controller.dashboard.ApplianceListFragment", 
      "members/com.ralrivia.android.smartgrid.controller.dashboard.EnergyFragment", 
      "members/com.ralrivia.android.smartgrid.controller.signup.CreateMemberFragment", 
      "members/com.ralrivia.android.smartgrid.controller.signup.CreateLocationFragment", 
      "members/com.ralrivia.android.smartgrid.controller.signup.CreateAccountEmailVerificationFragment", 
      "members/com.ralrivia.android.smartgrid.controller.supplies.SuppliesFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.DishWasherCycleSelectionFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.AirConditionerCycleSelectionFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionComboFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionJanusWasherFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionEditJanusWasherFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionEditJanusDryerFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionEditFavoriteComboFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.CreateFavouriteComboFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CookingModeFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.ComboHistoryFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.MicrowaveCookingModeFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.MyCreationsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CookingModeHistoryFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.CycleResultsFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningCompleteFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningFailedclaimFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningBLEApplianceInfoFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningFailedAlreadyclaimFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CookingCtoModeFragment", 
      "members/com.ralrivia.android.smartgrid.controller.dashboard.EnergyActivity", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.GetGlobalGovernanceSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.DishwasherCycleResultsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.DishwasherCycleFavouriteResultsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.CycleFavouriteComboFragmentNew", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.EditMyCycleDownloadAndGoActivity", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.DownloadAndGoCycleSelectionFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.DishWasherFavouriteCycleSelectionFragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.SettingsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.AboutFragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.FAQfragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.DishwasherDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ComposterDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.gamification.GamificationFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.ComposterLidAlertStatusFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.ComposterWaterFilterStatusFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.ComposterFilterAlertStatusFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.WasherDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ComboDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.DryerDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.RefrigeratorDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.AirConditionerDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.LokiDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.MicrowaveDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.WaterFilterStatusFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.AirFilterStatusFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.DetergentStatusFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.DoorAjarStatusFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.AirFlowStatusFragment", 
      "members/com.ralrivia.android.smartgrid.controller.energy.EnergyReportFragment", 
      "members/com.ralrivia.android.smartgrid.controller.forgotpassword.ForgotPasswordFragment", 
      "members/com.ralrivia.android.smartgrid.controller.signup.EnergyProviderDialogFragment", 
      "members/com.ralrivia.android.smartgrid.controller.signup.RatePlanDialogFragment", 
      "members/com.ralrivia.android.smartgrid.controller.signup.LocationDialogFragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.AccountSettingsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.options.ApplianceOptionsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.options.ProductManualsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.options.ServiceSupportFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.options.EditApplianceFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.options.ComboDispenserChamberFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ModifyTemperatureFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.AffreshStatusFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.AffreshStatusComboFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.AffreshStatusWasherFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.DishWasherAffreshStatusFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.FilterStatusFragment", 
      "members/com.ralrivia.android.smartgrid.view.KitchenTimerFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.SmartGridDishwasherDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.MeatProbeDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.dashboard.globalgovern.GGSWelcomeActivity", 
      "members/com.ralrivia.android.smartgrid.controller.dashboard.globalgovern.GGSWelcomeFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.RadiantStatusLevel1Fragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.RadiantStatusLevel2Fragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.JanusStausLevel2Fragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.JanusStausLevel1Fragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestLoginFragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsAwayFragment", 
      "members/com.ralrivia.android.smartgrid.controller.login.EmailVerificationFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.options.FaultCodeInfoFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.options.ServiceOrderDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.options.FaultCodeWebFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.options.FaultCodeSupportMessageFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningInAppWifiEntryFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.options.ProvisioningHelpVideoFragment", 
      "members/com.ralrivia.android.smartgrid.controller.dashboard.ConnectToCareFragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.EnergySettingFragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestHomeProviderDialogFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.OvenLightStatusFragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.ResetPasswordFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ControlLockFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.OvenCavityCardDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.FavoriteFillFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.AddFavoriteFillFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.MicrowaveHoodLightStatusFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.MicrowaveHoodFanStatusFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.CycleFavouriteResultsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionCreateFavoriteFragment", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.CooktopTimeSuccessListener", 
      "members/com.ralrivia.android.smartgrid.controller.nationalGrid.DiscountinueNationalGridFragments", 
      "members/com.ralrivia.android.smartgrid.controller.settings.DateTimeSettingsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.TimeZoneDialogFragment", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.GetFavSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonSettingsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.ApplianceClaimSuccessFragment", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentPodsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonApplianceManageSettingsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonAutoReplenishSettingsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonAutoReplenishLoadSettingsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentOrderDetergentDialogFragment", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentLoadPreferenceDialogFragment", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentOrderCompleteFragment", 
      "members/com.ralrivia.android.smartgrid.view.WashingCompleteNotificationView", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AutoReorderUnsubscribeDialogFragment", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AutoreorderCancelledDialogFragment", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonFutureShipmentFragment", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonTeaserPageFragment", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonCongratsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.amazonservices.AmazonDiscontinueFragment", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.SaveFavSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetFavListSuccessListner", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetUserDetailsSuccessListner", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetUserDetailsErrorListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.ResendVerEmailWCloudSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.LoginSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.CreateAccountClientTokenSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.CreateLocationSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetLocationSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.RefreshTokenClientTokenSuccess", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.StateCountrySuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetApplianceDataModelSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetAppliancesByLocSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.SmartSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.SmartErrorListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.RequestMemberTokenSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.RequestClientTokenSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.CreateAccountSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.DeleteAccountSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.UpdatePasswordSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.RequestEnergyProviderErrorListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetSuppliesSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.ResendVerificationEmailSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.AddApplianceSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.ClaimStatusFailureListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.ClaimStatusSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.RegisterEmailSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.UpdateApplianceMasterSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.DeleteApplianceSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetDefaultLocationSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetDefaultLocationSuccessListenerForCycles", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.ReloadLocationSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetEnergyHistorySuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetSmartEnergySuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetCycleSummarySuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetDishwasherEnergyHistorySccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetTotalWattsHistorySuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetRealTimePowerSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetTermsAgreementSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetTermsAgreementScanToConnectSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GenericTokenSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateGlobalGovernanceSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetAccountErrorListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.ResetPasswordClientTokenSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.LoadEnergyProvidersSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.LoadProductManualsSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.SetTermsAgreementSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.SetControlLockSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.SetPrivacyPolicySuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetPrivacyPolicySuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetPrivacyPolicyScanTOCookSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.LocationUpdateSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.MemberUpdateSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetNotificationsSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.ResetAffreshStatusSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.PutNotificationMethodSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.RegisterMobileDeviceSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.LoadApplianceSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.AuthorizeNestSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.model.appliance.NestPreferencesSuccessListner", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetMemberSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.DisconnectNestSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.RequestSmsVerificationCodeSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.RequestSmsVerificationCodeSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.VerifyMobilePhoneSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetGeneralDocumentsSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.WPNoticeIdDetailsSuccessListenser", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetApplianceDataModelSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetApplianceDataObjectSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.SetApplianceDataObjectSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetApplianceRulesetsSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.LoadApplianceRulesetResultsSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.CreateApplianceRulesetResultSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.UpdateApplianceRulesetResultSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.DeleteApplianceRulesetResultSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetApplianceTranslationsSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.SendCustomerExperienceCenterMessageSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.NestControlsUpdateSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.LoadServiceOrdersSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetNestStructureSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.SetVacationAssistSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.ApplianceStatusNotificationSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetProductDetailsToCookSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.ProductResultSucessMessage", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.UpdateOTAApplianceSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.TermsAgreementSuccessListenerForScanToCook", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetTermsAndConditionSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.AppliancesDDMSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.GetAppliancesByLocSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.OptedNotificationsSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.FileContentSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteFavCycleSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.DeleteFavSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.WeatherSuccessListener", 
      "members/com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselFragment", 
      "members/com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselParentFragment", 
      "members/com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselActivity", 
      "members/com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselDialogFragment", 
      "members/com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselDialogActivity", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.YummlyGetCollaborationStatusSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.YummlyGetResponseSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.data.webservice.response.YummlyResponseStatusClass", 
      "members/com.ralrivia.android.smartgrid.data.webservice.request.body.YummlyRequestClientIdBody", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.YummlyRequestMemberTokenSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.YummlyLinkAccountSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.YummlyUnlinkAccountSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.YummlyCancelRecipeSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.NetworkAvailableMessage", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetSmartTipSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.SaveDishWasherCycleSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetProgramsSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetProgramUserTokenSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetProgramEnrollmentsSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.ProgramEnrollmentUpdateSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.LoadHistoryListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.SubmitNetworkResponseSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetGlobalGovernceApplianceSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetNewTimerSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetAmazonDeviceAccessTokenSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.UpdateCustomerDeviceAccessTokenSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.SendAmazonLoadInfoSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetAmazonDrsInfoSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetAmazonCodeChallengeSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetAmazonRefreshTokenSucessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.UpdateAmazonSlotDetailsSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.DisconnectAmazonAutoReplenishSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.UpdateAmazonSetStartedTappedSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.UpdateUserConsentSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetModelIdSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetAmazonAuthDataSucessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetAmazonSlotDataSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.UpdateAmazonAuthDataSucessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.UpdateSlotDateSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.UpdateLoadMassSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.CreateAccountCheckSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.CreateAccountCheckFailuerListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.RequestRefreshTokenSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.AccountMemberUpdateSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.DiscontinueNationalGridSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.CancelDemandResponseSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetNestThermostatRulesSuccessListner", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.CreateNestThermostatRulesSuccessListner", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetApplianceNestControlsSuccessListner", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.SetApplianceNestControlsSuccessListner", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.DeleteThermostatRuleSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.SetGlobalGovernceApplianceSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.LogoutSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.ApplianceDDMSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetDeviceShadowSuccessListner", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetDeviceShadowErrorListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.SendCommandSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.CheckFirmwareUpdateSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetCMSSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.LoadAccountFailureMessage", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.LoginFailureMessage", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.NewPrivacyPolicyMessage", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.NewPrivacyPolicyScanToCookMessage", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.NewTermsAgreementMessage", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.NewTermsAgreementScanToConnectMessage", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.CreateLocationSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentFailureMessage", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.CmsFailureMessage", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.TimerOfApplSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.DeleteTimerSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.service.UpdateIntentService", 
      "members/com.ralrivia.android.smartgrid.data.service.UpdateRealTimePowerService", 
      "members/com.ralrivia.android.smartgrid.data.service.GetAccountIntentService", 
      "members/com.ralrivia.android.smartgrid.util.validator.signup.EnergyProviderFormValidator", 
      "members/com.ralrivia.android.smartgrid.util.ApplianceLinker", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.SabathModeAlarmActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.AddSabathModeAlarmActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ManualPartyModeActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ManualLockModeActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ToolsItemDetailsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.PartyModeActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ControlLockActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.LockModesActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.ManualSabbathTimeFragment", 
      "members/com.ralrivia.android.smartgrid.controller.dashboard.globalgovern.GlobalFunctionActivity", 
      "members/com.ralrivia.android.smartgrid.controller.dashboard.globalgovern.GlobalFunctionFragment", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.RefreshTokenFailedListner", 
      "members/com.ralrivia.android.smartgrid.controller.detail.globalFunctions.BuySupplyDetailsActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.BuySupplyDetailsFragment", 
      "members/com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsOptionsActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestControlOptionsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsHomeDetailActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsRushHourRewardActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestControlHomeDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestControlRushHourRewardFragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestControlsTemperatureDetailActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestControlTemperatureDetailFragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestCreateThermostatRuleActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestCreateThermostatRuleFragment", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestEditThermostatRuleActivity", 
      "members/com.ralrivia.android.smartgrid.controller.settings.nest.NestEditThermostatRuleFragment", 
      "members/com.ralrivia.android.smartgrid.controller.burnerEducation.BurnerEducationActivity", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningScanSAIDFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningSelectApplianceModelFragment", 
      "members/com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave", 
      "members/com.ralrivia.android.smartgrid.view.TemperatureInfoViewAirConditioner", 
      "members/com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMinervaMicrowave", 
      "members/com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMinervaMicrowaveDetail", 
      "members/com.ralrivia.android.smartgrid.controller.detail.MinervaComboMicrowaveDetailFragment", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetAmazonSettingSlotDataSuccessListener", 
      "members/com.ralrivia.android.smartgrid.controller.gamification.GamificationActiivity", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.LDTListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.LinkUnlinkResponseListener", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.WashableFilterStatusFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.SilverIonFilterStatusFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.CleanAirFilterStatusFragment", 
      "members/com.ralrivia.android.smartgrid.controller.energy.EnergyACDashboardActivity", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.AirConditionerFavouriteResultsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.options.SchedulerActivity", 
      "members/com.ralrivia.android.smartgrid.controller.schedular.CreateSchedulerEventFragment", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetLocalizedDateTimeInfoListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.UnRegisterMobileDeviceSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetWebsocketUrlListener", 
      "members/com.ralrivia.android.smartgrid.view.listitem.OvenListItemView", 
      "members/com.ralrivia.android.smartgrid.view.listitem.OvenComboListItemView", 
      "members/com.ralrivia.android.smartgrid.view.listitem.OvenDoubleListItemView", 
      "members/com.ralrivia.android.smartgrid.view.listitem.MicrowaveListItemView", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowFailureMessage", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.GetCmsSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetWebsocketUrlListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetAllTimerOfApplSuccessListener", 
      "members/com.ralrivia.android.smartgrid.controller.schedular.CreateNewSchedulerEventFragment", 
      "members/com.ralrivia.android.smartgrid.controller.schedular.SchedulerCalendarFragment", 
      "members/com.ralrivia.android.smartgrid.controller.energy.EnergyReportFragmentAirConditioner", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.AirConditionerSchedularActivity", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.CleanAirFilterActivity", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.NewTimerSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.GetCmsSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonAuthDataDeregisterMessage", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.AmazonAuthForDeregisterSucessListener", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.AddApplianceFailureListener", 
      "members/com.ralrivia.android.smartgrid.view.listitem.CTOListItemView", 
      "members/com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewCTO", 
      "members/com.ralrivia.android.smartgrid.controller.detail.feedback.FeedbackDetailsFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.feedback.FeedbackThanksFragment", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.FeedbackSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.FeedbackSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.controller.detail.feedback.RequestFeedbackDialog", 
      "members/com.ralrivia.android.smartgrid.controller.detail.feedback.FeedbackReasonsFragment", 
      "members/com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewCTO", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CreateCtoFavouriteView", 
      "members/com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CreateOvenFavoriteView", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningConfirmSaidFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningConnectToNetworkFragment", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.AddApplianceFailureListener", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.JanusDownloadAndGoFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionJanusDryerFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.CleanWasherStatusFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.WlabNonCompatibleActivity", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.AddApplianceFailureListener", 
      "members/com.ralrivia.android.smartgrid.controller.detail.livelookin.VideoActivity", 
      "members/com.ralrivia.android.smartgrid.controller.stainguide.StainGuideActivity", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningConfirmSaidFragment", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.AddApplianceFailureListener", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.JanusDownloadAndGoFragment", 
      "members/com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionJanusDryerFragment", 
      "members/com.ralrivia.android.smartgrid.controller.detail.status.CleanWasherStatusFragment", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetStepsStainTypeSuccessListener", 
      "members/com.ralrivia.android.smartgrid.controller.stainguide.StainGuideDetailsActivity", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.GetStepsStainSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetSmartTipsSuccessListener", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.GetSmartTipSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.data.webservice.listener.GetWorryFreeTipsListener", 
      "members/com.ralrivia.android.smartgrid.data.eventbus.messages.GetWorryFreeTipSuccessMessage", 
      "members/com.ralrivia.android.smartgrid.controller.stainguide.StainGuideStepTip", 
      "members/com.ralrivia.android.smartgrid.data.fcm.FCMMessageReceiver", 
      "members/com.ralrivia.android.smartgrid.web_socket.StompConnectionClass", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardPageFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningIndigoInstructionFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningNewFirmwareInstructionFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningOldFirmwareInstructionFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningIdentiflyFirmwareFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningIndigoManuallyEnterCodeFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningIndigoLastStepFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningFindMacInstructionFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningVMAXBLEApplianceInfoFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningIndigoRconncetFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningRconnectIdentiflyFirmwareFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningReconetNewFirmwareInstructionFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningOldFirmwareInstructionReconnectFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningNewFirmwareInstructionScanCodeFragment", 
      "members/com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningIndigoDontSeeFragment", 
  };

  /**
   * Empty, so this module asks Dagger to inject no static fields when the graph is created. The
   * array still fills its slot in the ModuleAdapter constructor.
   */
  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  /**
   * Empty, so SmartModule brings in no other modules through includes. Every key requested by an
   * attach method below must be contributed either here in getBindings or by a module given
   * alongside when the graph is built. The shown code meets the first case: each key that any
   * nested adapter requests is also contributed in getBindings.
   */
  private static final Class<?>[] INCLUDES = {
  };

  /**
   * Passes the module description to ModuleAdapter once per adapter instance. The arrays are
   * static and shared, so building several adapters does not copy the key list.
   */
  public SmartModule$$ModuleAdapter() {
    // Arguments follow ModuleAdapter's order. They are the module class, the injectable keys, and
    // the static injections. overrides is false, so these bindings do not replace bindings for the
    // same keys from other modules. Then come includes, and complete is true, so Dagger expects
    // every dependency of these bindings to be met without outside modules. library is false. Each
    // nested adapter repeats that false library flag through setLibrary(false), which keeps the
    // per-binding flag consistent with the module-wide one.
    super(SmartModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  /**
   * Gives Dagger a module instance when it has to create one itself instead of being handed one.
   * SmartModule therefore needs an accessible no-argument constructor. A graph built from an
   * existing SmartModule object uses that object, and newModule is not involved.
   */
  @Override
  public SmartModule newModule() {
    return new SmartModule();
  }

  /**
   * Registers one provides binding per SmartModule provider method, 25 in all, each under the
   * fully qualified name of its returned type. Every adapter receives the same module argument, so
   * all provider calls go to one SmartModule object. Registration order does not decide resolution
   * order: keys are looked up only later, when the Linker calls each adapter's attach. That is why
   * the two stores can be contributed before the managers they need. Each of the 25 key strings
   * here is different.
   */
  @Override
  public void getBindings(BindingsGroup map, SmartModule module) {
    // The two store bindings come first although they depend on most keys contributed after them.
    // This works because contributing only records the adapter, and nothing is resolved until
    // linking calls attach.
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.YummlyMercuryStore", new ProvideYummlyMercuryStoreProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.MercuryStore", new ProvideMercuryStoreProvidesAdapter(module));
    // WebService and YummlyWebService are contributed under separate type-name keys.
    // YummlyMercuryStore requests both, and MercuryStore requests only the WebService key.
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.webservice.WebService", new ProvideWebServiceProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.webservice.YummlyWebService", new ProvideYummlyWebServiceProvidesAdapter(module));
    // One of three bindings in this module created with the singleton flag false; the others are
    // Context and SmartApplication. Its adapter below traces what that means for the consumers.
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.preferences.PreferenceManager", new ProvidePreferenceManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.credentials.CredentialsManager", new ProvideCredentialsManagerProvidesAdapter(module));
    // The adapter's name starts with Yummly because it follows the provider method name
    // yummlyProvideCredentialsManager. Lookup is by the key string, which is the
    // YummlyCredentialsManager type name like the other keys.
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.credentials.YummlyCredentialsManager", new YummlyProvideCredentialsManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.appliance.CommandSequenceManager", new ProvideCommandSequenceManagerProvidesAdapter(module));
    // The two request-queue wrapper bindings are separate singletons that share no dependencies
    // except Context. Both web-service adapters request both of them.
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.webservice.RequestQueueWrapper", new ProvideRequestQueueWrapperProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.webservice.DefaultLocationRequestQueueWrapper", new ProvideDefaultLocationRequestQueueWrapperProvidesAdapter(module));
    // AccountManager is requested by five adapters: both stores, both web services and
    // ServiceManager. It is the only binding here that consumes TokenManager apart from the stores
    // and web services.
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.account.AccountManager", new ProvideAccountManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.token.TokenManager", new ProvideTokenManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.token.YummlyTokenManager", new ProvideYummlyTokenManagerProvidesAdapter(module));
    // ApplianceManager is the only consumer of CommandSequenceManager, so that binding is reached
    // only through ApplianceManager unless code outside these adapters asks for it directly.
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.appliance.ApplianceManager", new ProvideApplianceManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager", new ProvideAmazonDetailsProviderManagerProvidesAdapter(module));
    // Context has no dependencies of its own, and twelve of the nested adapters request it, more
    // than any other key here. Every binding that takes a Context therefore goes through
    // provideContext, which is not cached because this binding is not a singleton.
    map.contributeProvidesBinding("android.content.Context", new ProvideContextProvidesAdapter(module));
    // Requested by the two web-service adapters only. SmartApplication also appears in INJECTS,
    // but that entry is a separate members-injection key under the members/ prefix and does not
    // use this provides binding.
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.SmartApplication", new ProvideSmartApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.service.ServiceManager", new ProvideServiceManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager", new ProvideEnergyHistoryManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.rate.RatePlanManager", new ProvideRatePlanManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.energy.EnergyProviderManager", new ProvideEnergyProviderManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.document.DocumentManager", new ProvideDocumentManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.notification.NotificationsManager", new ProvideNotificationManagerProvidesAdapter(module));
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.programs.ProgramsManager", new ProvideProgramsManagerProvidesAdapter(module));
    // Last contribution. A new provider method on SmartModule needs both a contribution line here
    // and a matching nested adapter; otherwise its key stays unbound, and a complete module with a
    // missing key fails graph analysis.
    map.contributeProvidesBinding("com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager", new ProvideScanToCookManagerProvidesAdapter(module));
  }

  /**
   * Binds YummlyMercuryStore as a singleton through provideYummlyMercuryStore with fifteen
   * dependencies, the widest fan-in in this module. Compared with the MercuryStore adapter it adds
   * YummlyWebService and ProgramsManager, and it takes YummlyTokenManager where that adapter takes
   * TokenManager. It still takes the plain WebService and plain CredentialsManager. No other
   * adapter here requests this store, so nothing in the module depends back on it, and its
   * dependency graph has no cycle through the store.
   */
  public static final class ProvideYummlyMercuryStoreProvidesAdapter extends ProvidesBinding<YummlyMercuryStore>
      implements Provider<YummlyMercuryStore> {
    /**
     * SmartModule instance that get calls into. It is the same object passed to every adapter in
     * getBindings.
     */
    private final SmartModule module;

    /**
     * Null until attach runs. attach fills it, like every Binding field in this class, with
     * whatever Binding the Linker returns for the matching key. That Binding may still be unlinked
     * at that moment; the Linker finishes linking before get is called.
     */
    private Binding<Context> context;

    /**
     * Named webService but typed to the YummlyWebService binding. The plain WebService binding is
     * held in mWebService, and get passes them as the second and third arguments in that order,
     * matching provideYummlyMercuryStore's parameters.
     */
    private Binding<YummlyWebService> webService;

    /**
     * The plain WebService singleton. MercuryStore receives this same object when both stores are
     * built in one graph.
     */
    private Binding<WebService> mWebService;

    /**
     * Plain CredentialsManager, not YummlyCredentialsManager. Only the YummlyWebService adapter
     * takes the latter.
     */
    private Binding<CredentialsManager> credentialsManager;

    private Binding<AccountManager> accountManager;

    private Binding<ApplianceManager> applianceManager;

    /**
     * Same field name as in the MercuryStore adapter, but bound to the YummlyTokenManager key, a
     * separately cached singleton. This store gets what provideYummlyTokenManager returns, not the
     * TokenManager given to AccountManager and the web services.
     */
    private Binding<YummlyTokenManager> tokenManager;

    /**
     * ServiceManager singleton. Building it also needs AccountManager, which is usually already
     * cached when get reaches this argument, because accountManager is resolved earlier in the
     * same call.
     */
    private Binding<ServiceManager> serviceManager;

    private Binding<EnergyHistoryManager> energyHistoryManager;

    private Binding<RatePlanManager> ratePlanManager;

    private Binding<EnergyProviderManager> energyProviderManager;

    private Binding<DocumentManager> documentManager;

    private Binding<NotificationsManager> notificationManager;

    /**
     * PreferenceManager is not a singleton, so this store's PreferenceManager comes from its own
     * providePreferenceManager call. That call is separate from the ones that feed the two web
     * services.
     */
    private Binding<PreferenceManager> preferenceManager;

    /**
     * ProgramsManager is requested by this adapter only; the MercuryStore adapter does not take
     * it.
     */
    private Binding<ProgramsManager> programsManager;

    public ProvideYummlyMercuryStoreProvidesAdapter(SmartModule module) {
      // Arguments: the key this binding satisfies, true for singleton so Dagger keeps the first
      // built store for the life of the graph, then the module class and provider method name,
      // which Dagger uses when describing this binding in messages. The key string must equal the
      // one used in getBindings for the binding to be found.
      super("com.ralrivia.android.smartgrid.data.YummlyMercuryStore", true, "com.ralrivia.android.smartgrid.SmartModule", "provideYummlyMercuryStore");
      this.module = module;
      // Marks this binding as not coming from a library module, which matches the false library
      // flag given to ModuleAdapter.
      setLibrary(false);
    }

    /**
     * Called by the Linker while it links the graph, before get. Until this runs every Binding
     * field is null and get would fail.
     */
    @Override
    public void attach(Linker linker) {
      // Each request names the key, SmartModule.class as the requester so Dagger can say which
      // module needed a key it could not satisfy, and this adapter's class loader for loading the
      // requested binding's classes. The cast is unchecked because requestBinding returns a
      // Binding of unknown type. Correctness rests on each key string naming the same type as the
      // field it fills.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", SmartModule.class, getClass().getClassLoader());
      // Same key that ProvideYummlyWebServiceProvidesAdapter registers under. Requesting it here
      // creates the edge from this store to that web service.
      webService = (Binding<YummlyWebService>) linker.requestBinding("com.ralrivia.android.smartgrid.data.webservice.YummlyWebService", SmartModule.class, getClass().getClassLoader());
      mWebService = (Binding<WebService>) linker.requestBinding("com.ralrivia.android.smartgrid.data.webservice.WebService", SmartModule.class, getClass().getClassLoader());
      credentialsManager = (Binding<CredentialsManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.credentials.CredentialsManager", SmartModule.class, getClass().getClassLoader());
      accountManager = (Binding<AccountManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.account.AccountManager", SmartModule.class, getClass().getClassLoader());
      applianceManager = (Binding<ApplianceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.appliance.ApplianceManager", SmartModule.class, getClass().getClassLoader());
      // Asks for the YummlyTokenManager key, not TokenManager. Changing the string to the
      // TokenManager key would make the cast lie about the field's type.
      tokenManager = (Binding<YummlyTokenManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.token.YummlyTokenManager", SmartModule.class, getClass().getClassLoader());
      serviceManager = (Binding<ServiceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.service.ServiceManager", SmartModule.class, getClass().getClassLoader());
      energyHistoryManager = (Binding<EnergyHistoryManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager", SmartModule.class, getClass().getClassLoader());
      ratePlanManager = (Binding<RatePlanManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.rate.RatePlanManager", SmartModule.class, getClass().getClassLoader());
      energyProviderManager = (Binding<EnergyProviderManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.energy.EnergyProviderManager", SmartModule.class, getClass().getClassLoader());
      documentManager = (Binding<DocumentManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.document.DocumentManager", SmartModule.class, getClass().getClassLoader());
      notificationManager = (Binding<NotificationsManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.notification.NotificationsManager", SmartModule.class, getClass().getClassLoader());
      preferenceManager = (Binding<PreferenceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.preferences.PreferenceManager", SmartModule.class, getClass().getClassLoader());
      programsManager = (Binding<ProgramsManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.programs.ProgramsManager", SmartModule.class, getClass().getClassLoader());
    }

    /**
     * Puts all fifteen attached bindings in the first set, the provision dependencies, so Dagger's
     * graph analysis, such as its cycle check, sees every edge from this store. The second set,
     * for members-injection dependencies, is left untouched because this binding injects no fields
     * of its own. A binding attached but not added here would still be used by get, but graph
     * analysis would not see that edge.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(webService);
      getBindings.add(mWebService);
      getBindings.add(credentialsManager);
      getBindings.add(accountManager);
      getBindings.add(applianceManager);
      getBindings.add(tokenManager);
      getBindings.add(serviceManager);
      getBindings.add(energyHistoryManager);
      getBindings.add(ratePlanManager);
      getBindings.add(energyProviderManager);
      getBindings.add(documentManager);
      getBindings.add(notificationManager);
      getBindings.add(preferenceManager);
      getBindings.add(programsManager);
    }

    /**
     * Only called after attach has filled every field. Because the binding is a singleton, Dagger
     * calls this at most once per graph and caches the store it returns.
     */
    @Override
    public YummlyMercuryStore get() {
      // Java evaluates the arguments left to right, so Context is fetched first and
      // ProgramsManager last. With nothing built yet, the second argument builds YummlyWebService
      // with its nine inputs, and the third builds WebService with its eight.
      // providePreferenceManager then runs three times during this one call: inside
      // YummlyWebService, inside WebService, and for this store's own argument. Singletons fetched
      // later, such as accountManager, come from the cache those earlier builds filled.
      return module.provideYummlyMercuryStore(context.get(), webService.get(), mWebService.get(), credentialsManager.get(), accountManager.get(), applianceManager.get(), tokenManager.get(), serviceManager.get(), energyHistoryManager.get(), ratePlanManager.get(), energyProviderManager.get(), documentManager.get(), notificationManager.get(), preferenceManager.get(), programsManager.get());
    }
  }

  /**
   * Binds MercuryStore as a singleton through provideMercuryStore with thirteen dependencies.
   * These are the YummlyMercuryStore adapter's inputs without YummlyWebService and
   * ProgramsManager, and with TokenManager in place of YummlyTokenManager. No adapter here
   * requests MercuryStore, so no dependency path leads back to it.
   */
  public static final class ProvideMercuryStoreProvidesAdapter extends ProvidesBinding<MercuryStore>
      implements Provider<MercuryStore> {
    /**
     * Module instance shared with every adapter from getBindings. get calls provideMercuryStore on
     * it.
     */
    private final SmartModule module;

    private Binding<Context> context;

    /**
     * The plain WebService binding. This store has no edge to YummlyWebService, so building
     * MercuryStore alone never builds that service.
     */
    private Binding<WebService> webService;

    private Binding<CredentialsManager> credentialsManager;

    private Binding<AccountManager> accountManager;

    private Binding<ApplianceManager> applianceManager;

    /**
     * TokenManager singleton, the same object that AccountManager and both web-service bindings
     * receive within one graph.
     */
    private Binding<TokenManager> tokenManager;

    private Binding<ServiceManager> serviceManager;

    private Binding<EnergyHistoryManager> energyHistoryManager;

    private Binding<RatePlanManager> ratePlanManager;

    private Binding<EnergyProviderManager> energyProviderManager;

    private Binding<DocumentManager> documentManager;

    private Binding<NotificationsManager> notificationManager;

    /**
     * Non-singleton PreferenceManager. This store's copy comes from its own provider call,
     * separate from the one inside WebService.
     */
    private Binding<PreferenceManager> preferenceManager;

    public ProvideMercuryStoreProvidesAdapter(SmartModule module) {
      // MercuryStore key, singleton true, then the module class and provider method name used in
      // Dagger's messages about this binding. The key must match the MercuryStore contribution in
      // getBindings.
      super("com.ralrivia.android.smartgrid.data.MercuryStore", true, "com.ralrivia.android.smartgrid.SmartModule", "provideMercuryStore");
      this.module = module;
      // Keeps the per-binding library flag equal to the module's false flag.
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the thirteen keys, all of which getBindings contributes. Each request is
      // independent, so their order does not change what any field receives. Each must still run
      // before get reads the fields.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", SmartModule.class, getClass().getClassLoader());
      webService = (Binding<WebService>) linker.requestBinding("com.ralrivia.android.smartgrid.data.webservice.WebService", SmartModule.class, getClass().getClassLoader());
      credentialsManager = (Binding<CredentialsManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.credentials.CredentialsManager", SmartModule.class, getClass().getClassLoader());
      accountManager = (Binding<AccountManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.account.AccountManager", SmartModule.class, getClass().getClassLoader());
      applianceManager = (Binding<ApplianceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.appliance.ApplianceManager", SmartModule.class, getClass().getClassLoader());
      tokenManager = (Binding<TokenManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.token.TokenManager", SmartModule.class, getClass().getClassLoader());
      serviceManager = (Binding<ServiceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.service.ServiceManager", SmartModule.class, getClass().getClassLoader());
      energyHistoryManager = (Binding<EnergyHistoryManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager", SmartModule.class, getClass().getClassLoader());
      ratePlanManager = (Binding<RatePlanManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.rate.RatePlanManager", SmartModule.class, getClass().getClassLoader());
      energyProviderManager = (Binding<EnergyProviderManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.energy.EnergyProviderManager", SmartModule.class, getClass().getClassLoader());
      documentManager = (Binding<DocumentManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.document.DocumentManager", SmartModule.class, getClass().getClassLoader());
      notificationManager = (Binding<NotificationsManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.notification.NotificationsManager", SmartModule.class, getClass().getClassLoader());
      preferenceManager = (Binding<PreferenceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.preferences.PreferenceManager", SmartModule.class, getClass().getClassLoader());
    }

    /**
     * Reports the same thirteen bindings that attach requested, so graph analysis sees every edge
     * used by get. The members-injection set stays empty because this binding injects no fields.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
      getBindings.add(webService);
      getBindings.add(credentialsManager);
      getBindings.add(accountManager);
      getBindings.add(applianceManager);
      getBindings.add(tokenManager);
      getBindings.add(serviceManager);
      getBindings.add(energyHistoryManager);
      getBindings.add(ratePlanManager);
      getBindings.add(energyProviderManager);
      getBindings.add(documentManager);
      getBindings.add(notificationManager);
      getBindings.add(preferenceManager);
    }

    /**
     * Called at most once per graph, since the singleton flag makes Dagger cache the first
     * MercuryStore returned.
     */
    @Override
    public MercuryStore get() {
      // With nothing built yet, Context is resolved first through provideContext. WebService is
      // second, and its own get builds PreferenceManager, another Context, CredentialsManager, and
      // AccountManager, which creates TokenManager on the way, then the remaining inputs. By the
      // time this call reaches credentialsManager, accountManager and tokenManager, those
      // singletons are cached, so the store shares them with WebService. preferenceManager, last,
      // triggers a fresh provider call.
      return module.provideMercuryStore(context.get(), webService.get(), credentialsManager.get(), accountManager.get(), applianceManager.get(), tokenManager.get(), serviceManager.get(), energyHistoryManager.get(), ratePlanManager.get(), energyProviderManager.get(), documentManager.get(), notificationManager.get(), preferenceManager.get());
    }
  }

  /**
   * Binds WebService as a singleton from eight dependencies: PreferenceManager, Context,
   * CredentialsManager, AccountManager, TokenManager, the two request-queue wrappers and
   * SmartApplication. Both stores request it, so they hold one shared WebService per graph.
   */
  public static final class ProvideWebServiceProvidesAdapter extends ProvidesBinding<WebService>
      implements Provider<WebService> {
    /**
     * Module instance shared with the other adapters. get calls provideWebService on it.
     */
    private final SmartModule module;

    /**
     * Non-singleton, so each WebService build gets a PreferenceManager from its own
     * providePreferenceManager call. Since WebService itself is cached, that happens once per
     * graph.
     */
    private Binding<PreferenceManager> preferenceManager;

    private Binding<Context> context;

    private Binding<CredentialsManager> credentialsManager;

    private Binding<AccountManager> accountManager;

    private Binding<TokenManager> tokenManager;

    /**
     * RequestQueueWrapper singleton, also requested by the YummlyWebService adapter, so both web
     * services hold the same wrapper object within a graph.
     */
    private Binding<RequestQueueWrapper> requestQueueWrapper;

    /**
     * SmartApplication is not a singleton, so provideSmartApplication runs again for this build.
     * Whether it returns the same object each time is up to SmartModule.
     */
    private Binding<SmartApplication> application;

    /**
     * Second queue-wrapper singleton, also shared with YummlyWebService. It is keyed separately
     * from RequestQueueWrapper, so the two wrappers are different bindings even though both are
     * built from Context.
     */
    private Binding<DefaultLocationRequestQueueWrapper> defaultLocationRequestQueueWrapper;

    public ProvideWebServiceProvidesAdapter(SmartModule module) {
      // WebService key, singleton true, module class and provider method name. Both store adapters
      // request exactly this key string.
      super("com.ralrivia.android.smartgrid.data.webservice.WebService", true, "com.ralrivia.android.smartgrid.SmartModule", "provideWebService");
      this.module = module;
      // Matches the module's false library flag.
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the eight keys in provideWebService's parameter order. Every one is contributed
      // in getBindings, as the complete flag set in the outer constructor requires.
      preferenceManager = (Binding<PreferenceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.preferences.PreferenceManager", SmartModule.class, getClass().getClassLoader());
      context = (Binding<Context>) linker.requestBinding("android.content.Context", SmartModule.class, getClass().getClassLoader());
      credentialsManager = (Binding<CredentialsManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.credentials.CredentialsManager", SmartModule.class, getClass().getClassLoader());
      accountManager = (Binding<AccountManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.account.AccountManager", SmartModule.class, getClass().getClassLoader());
      tokenManager = (Binding<TokenManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.token.TokenManager", SmartModule.class, getClass().getClassLoader());
      requestQueueWrapper = (Binding<RequestQueueWrapper>) linker.requestBinding("com.ralrivia.android.smartgrid.data.webservice.RequestQueueWrapper", SmartModule.class, getClass().getClassLoader());
      application = (Binding<SmartApplication>) linker.requestBinding("com.ralrivia.android.smartgrid.SmartApplication", SmartModule.class, getClass().getClassLoader());
      defaultLocationRequestQueueWrapper = (Binding<DefaultLocationRequestQueueWrapper>) linker.requestBinding("com.ralrivia.android.smartgrid.data.webservice.DefaultLocationRequestQueueWrapper", SmartModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports all eight attached bindings as provision dependencies for graph analysis. None of
      // these eight leads back to WebService, so the graph has no cycle through it.
      getBindings.add(preferenceManager);
      getBindings.add(context);
      getBindings.add(credentialsManager);
      getBindings.add(accountManager);
      getBindings.add(tokenManager);
      getBindings.add(requestQueueWrapper);
      getBindings.add(application);
      getBindings.add(defaultLocationRequestQueueWrapper);
    }

    /**
     * Runs at most once per graph because of the singleton flag. Both store adapters reach it
     * through their WebService argument.
     */
    @Override
    public WebService get() {
      // Arguments resolve left to right. preferenceManager runs providePreferenceManager, which
      // calls provideContext. context calls provideContext again. credentialsManager builds or
      // reuses its singleton. accountManager, when still unbuilt, calls provideTokenManager before
      // provideAccountManager, so the tokenManager argument after it comes from the cache. The two
      // wrappers and the application follow.
      return module.provideWebService(preferenceManager.get(), context.get(), credentialsManager.get(), accountManager.get(), tokenManager.get(), requestQueueWrapper.get(), application.get(), defaultLocationRequestQueueWrapper.get());
    }
  }

  /**
   * Binds YummlyWebService as a singleton from nine dependencies. These are WebService's eight
   * inputs, except that YummlyCredentialsManager replaces CredentialsManager, plus
   * YummlyTokenManager next to TokenManager. Only the YummlyMercuryStore adapter requests it.
   */
  public static final class ProvideYummlyWebServiceProvidesAdapter extends ProvidesBinding<YummlyWebService>
      implements Provider<YummlyWebService> {
    /**
     * Module instance shared with the other adapters; get calls provideYummlyWebService on it.
     */
    private final SmartModule module;

    /**
     * Non-singleton PreferenceManager, from its own provider call when this service is built.
     */
    private Binding<PreferenceManager> preferenceManager;

    private Binding<Context> context;

    /**
     * Named credentialsManager but typed and keyed to YummlyCredentialsManager. The plain
     * CredentialsManager binding is not requested by this adapter.
     */
    private Binding<YummlyCredentialsManager> credentialsManager;

    private Binding<AccountManager> accountManager;

    /**
     * Holds the YummlyTokenManager singleton. This service takes both token managers, unlike
     * WebService, which takes only TokenManager.
     */
    private Binding<YummlyTokenManager> yummlyTokenManager;

    /**
     * Same TokenManager singleton that AccountManager and WebService receive.
     */
    private Binding<TokenManager> tokenManager;

    /**
     * Shared RequestQueueWrapper singleton, the same object WebService holds.
     */
    private Binding<RequestQueueWrapper> requestQueueWrapper;

    private Binding<SmartApplication> application;

    /**
     * Shared DefaultLocationRequestQueueWrapper singleton, the same object WebService holds.
     */
    private Binding<DefaultLocationRequestQueueWrapper> defaultLocationRequestQueueWrapper;

    public ProvideYummlyWebServiceProvidesAdapter(SmartModule module) {
      // YummlyWebService key, singleton true, module class and provider method name. The key must
      // match the contribution in getBindings and the string requested by the YummlyMercuryStore
      // adapter.
      super("com.ralrivia.android.smartgrid.data.webservice.YummlyWebService", true, "com.ralrivia.android.smartgrid.SmartModule", "provideYummlyWebService");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Requests nine keys. The third is the YummlyCredentialsManager key, which only this adapter
      // requests.
      preferenceManager = (Binding<PreferenceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.preferences.PreferenceManager", SmartModule.class, getClass().getClassLoader());
      context = (Binding<Context>) linker.requestBinding("android.content.Context", SmartModule.class, getClass().getClassLoader());
      credentialsManager = (Binding<YummlyCredentialsManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.credentials.YummlyCredentialsManager", SmartModule.class, getClass().getClassLoader());
      accountManager = (Binding<AccountManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.account.AccountManager", SmartModule.class, getClass().getClassLoader());
      // YummlyTokenManager is requested here and by the YummlyMercuryStore adapter, and that
      // adapter reuses the singleton built for this service.
      yummlyTokenManager = (Binding<YummlyTokenManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.token.YummlyTokenManager", SmartModule.class, getClass().getClassLoader());
      tokenManager = (Binding<TokenManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.token.TokenManager", SmartModule.class, getClass().getClassLoader());
      requestQueueWrapper = (Binding<RequestQueueWrapper>) linker.requestBinding("com.ralrivia.android.smartgrid.data.webservice.RequestQueueWrapper", SmartModule.class, getClass().getClassLoader());
      application = (Binding<SmartApplication>) linker.requestBinding("com.ralrivia.android.smartgrid.SmartApplication", SmartModule.class, getClass().getClassLoader());
      defaultLocationRequestQueueWrapper = (Binding<DefaultLocationRequestQueueWrapper>) linker.requestBinding("com.ralrivia.android.smartgrid.data.webservice.DefaultLocationRequestQueueWrapper", SmartModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports all nine attached bindings as provision dependencies, so graph analysis sees this
      // service's edges to both token managers and both credential-free queue wrappers.
      getBindings.add(preferenceManager);
      getBindings.add(context);
      getBindings.add(credentialsManager);
      getBindings.add(accountManager);
      getBindings.add(yummlyTokenManager);
      getBindings.add(tokenManager);
      getBindings.add(requestQueueWrapper);
      getBindings.add(application);
      getBindings.add(defaultLocationRequestQueueWrapper);
    }

    /**
     * At most one call per graph, through the singleton cache.
     */
    @Override
    public YummlyWebService get() {
      // yummlyTokenManager is passed fifth and tokenManager sixth, matching
      // provideYummlyWebService's parameter order. When the YummlyMercuryStore adapter is the
      // first caller, this call builds AccountManager and TokenManager before WebService exists.
      // WebService later reuses both from the cache.
      return module.provideYummlyWebService(preferenceManager.get(), context.get(), credentialsManager.get(), accountManager.get(), yummlyTokenManager.get(), tokenManager.get(), requestQueueWrapper.get(), application.get(), defaultLocationRequestQueueWrapper.get());
    }
  }

  /**
   * Binds PreferenceManager through providePreferenceManager(Context) without singleton caching.
   * Each of the four requesters, the two stores and the two web services, triggers its own
   * provider call, and each of those calls provideContext too. Those four consumers are themselves
   * cached singletons, so a graph that builds all of them calls providePreferenceManager four
   * times.
   */
  public static final class ProvidePreferenceManagerProvidesAdapter extends ProvidesBinding<PreferenceManager>
      implements Provider<PreferenceManager> {
    /**
     * Module instance shared with the other adapters.
     */
    private final SmartModule module;

    /**
     * Context binding, itself not cached, so each PreferenceManager build also calls
     * provideContext.
     */
    private Binding<Context> context;

    public ProvidePreferenceManagerProvidesAdapter(SmartModule module) {
      // The false here is the singleton flag. Changing it to true would make all four consumers
      // share one PreferenceManager per graph and cut the provider calls to one.
      super("com.ralrivia.android.smartgrid.data.preferences.PreferenceManager", false, "com.ralrivia.android.smartgrid.SmartModule", "providePreferenceManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Context is the only dependency, requested under the plain Context key.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", SmartModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Single edge to Context reported for graph analysis.
      getBindings.add(context);
    }

    @Override
    public PreferenceManager get() {
      // Not cached: every request from a consumer runs this line, so any state PreferenceManager
      // keeps in its object is per consumer unless providePreferenceManager shares it.
      return module.providePreferenceManager(context.get());
    }
  }

  /**
   * Binds CredentialsManager as a singleton built from Context. Both stores and WebService request
   * it, so within one graph they hold the same object.
   */
  public static final class ProvideCredentialsManagerProvidesAdapter extends ProvidesBinding<CredentialsManager>
      implements Provider<CredentialsManager> {
    private final SmartModule module;

    private Binding<Context> context;

    public ProvideCredentialsManagerProvidesAdapter(SmartModule module) {
      // CredentialsManager key and singleton true. The same key is requested by the two store
      // adapters and WebService's adapter.
      super("com.ralrivia.android.smartgrid.data.credentials.CredentialsManager", true, "com.ralrivia.android.smartgrid.SmartModule", "provideCredentialsManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Context is the only input, resolved through the non-cached Context binding on the one
      // build.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", SmartModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public CredentialsManager get() {
      // Runs at most once per graph. The first of the three consumers to be built triggers it.
      return module.provideCredentialsManager(context.get());
    }
  }

  /**
   * Binds YummlyCredentialsManager as a singleton from Context. The YummlyWebService adapter is
   * the only adapter here that requests it.
   */
  public static final class YummlyProvideCredentialsManagerProvidesAdapter extends ProvidesBinding<YummlyCredentialsManager>
      implements Provider<YummlyCredentialsManager> {
    private final SmartModule module;

    private Binding<Context> context;

    public YummlyProvideCredentialsManagerProvidesAdapter(SmartModule module) {
      // The provider method named here is yummlyProvideCredentialsManager, the method get calls.
      // The key remains the YummlyCredentialsManager type name, which is what the web-service
      // adapter looks up.
      super("com.ralrivia.android.smartgrid.data.credentials.YummlyCredentialsManager", true, "com.ralrivia.android.smartgrid.SmartModule", "yummlyProvideCredentialsManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Context is the only dependency.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", SmartModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public YummlyCredentialsManager get() {
      // Singleton: called once per graph, when YummlyWebService is first built or when something
      // outside these adapters first asks for this key.
      return module.yummlyProvideCredentialsManager(context.get());
    }
  }

  /**
   * Binds CommandSequenceManager as a singleton from Context. The ApplianceManager adapter is its
   * only requester here.
   */
  public static final class ProvideCommandSequenceManagerProvidesAdapter extends ProvidesBinding<CommandSequenceManager>
      implements Provider<CommandSequenceManager> {
    private final SmartModule module;

    private Binding<Context> context;

    public ProvideCommandSequenceManagerProvidesAdapter(SmartModule module) {
      // CommandSequenceManager key and singleton true. ApplianceManager's adapter requests this
      // exact string.
      super("com.ralrivia.android.smartgrid.data.appliance.CommandSequenceManager", true, "com.ralrivia.android.smartgrid.SmartModule", "provideCommandSequenceManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Context is the only dependency.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", SmartModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public CommandSequenceManager get() {
      // Runs once per graph, normally when ApplianceManager is first built.
      return module.provideCommandSequenceManager(context.get());
    }
  }

  /**
   * Binds RequestQueueWrapper as a singleton from Context. Both web-service adapters request it,
   * so they share one wrapper per graph.
   */
  public static final class ProvideRequestQueueWrapperProvidesAdapter extends ProvidesBinding<RequestQueueWrapper>
      implements Provider<RequestQueueWrapper> {
    private final SmartModule module;

    private Binding<Context> context;

    public ProvideRequestQueueWrapperProvidesAdapter(SmartModule module) {
      // RequestQueueWrapper key and singleton true. Both web-service adapters look up this string.
      super("com.ralrivia.android.smartgrid.data.webservice.RequestQueueWrapper", true, "com.ralrivia.android.smartgrid.SmartModule", "provideRequestQueueWrapper");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Context is the only dependency.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", SmartModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public RequestQueueWrapper get() {
      // Called once per graph, by whichever web service is built first; the other gets the cached
      // wrapper.
      return module.provideRequestQueueWrapper(context.get());
    }
  }

  /**
   * Binds DefaultLocationRequestQueueWrapper as a singleton from Context. Both web-service
   * adapters request it, under a key separate from RequestQueueWrapper.
   */
  public static final class ProvideDefaultLocationRequestQueueWrapperProvidesAdapter extends ProvidesBinding<DefaultLocationRequestQueueWrapper>
      implements Provider<DefaultLocationRequestQueueWrapper> {
    private final SmartModule module;

    private Binding<Context> context;

    public ProvideDefaultLocationRequestQueueWrapperProvidesAdapter(SmartModule module) {
      // Key and singleton flag for the second wrapper. Each wrapper is keyed by its own type name,
      // so the Linker never confuses the two.
      super("com.ralrivia.android.smartgrid.data.webservice.DefaultLocationRequestQueueWrapper", true, "com.ralrivia.android.smartgrid.SmartModule", "provideDefaultLocationRequestQueueWrapper");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Context is the only dependency.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", SmartModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public DefaultLocationRequestQueueWrapper get() {
      // Called once per graph, when the first web service is built.
      return module.provideDefaultLocationRequestQueueWrapper(context.get());
    }
  }

  /**
   * Binds AccountManager as a singleton built from TokenManager. Its five requesters, the two
   * stores, the two web services and ServiceManager, all share the one object and, through it, the
   * same TokenManager.
   */
  public static final class ProvideAccountManagerProvidesAdapter extends ProvidesBinding<AccountManager>
      implements Provider<AccountManager> {
    private final SmartModule module;

    private Binding<TokenManager> tokenManager;

    public ProvideAccountManagerProvidesAdapter(SmartModule module) {
      // AccountManager key and singleton true.
      super("com.ralrivia.android.smartgrid.data.account.AccountManager", true, "com.ralrivia.android.smartgrid.SmartModule", "provideAccountManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // TokenManager is the only dependency; Context is not needed here.
      tokenManager = (Binding<TokenManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.token.TokenManager", SmartModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Single edge to TokenManager for graph analysis. TokenManager has no dependencies, so this
      // chain ends here.
      getBindings.add(tokenManager);
    }

    @Override
    public AccountManager get() {
      // tokenManager.get() returns the cached TokenManager or builds it on first use. For example,
      // when WebService is built first, this line is where provideTokenManager runs, and
      // WebService's own tokenManager argument then reuses that object.
      return module.provideAccountManager(tokenManager.get());
    }
  }

  /**
   * Binds TokenManager as a singleton with no dependencies. provideTokenManager takes no
   * arguments, so this adapter keeps the base Binding's empty attach and getDependencies and needs
   * no Binding fields.
   */
  public static final class ProvideTokenManagerProvidesAdapter extends ProvidesBinding<TokenManager>
      implements Provider<TokenManager> {
    private final SmartModule module;

    public ProvideTokenManagerProvidesAdapter(SmartModule module) {
      // TokenManager key and singleton true. Four adapters request this key: AccountManager,
      // MercuryStore and both web services.
      super("com.ralrivia.android.smartgrid.data.token.TokenManager", true, "com.ralrivia.android.smartgrid.SmartModule", "provideTokenManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public TokenManager get() {
      // Runs once per graph, on the first request for TokenManager from any of its consumers.
      return module.provideTokenManager();
    }
  }

  /**
   * Binds YummlyTokenManager as a singleton with no dependencies. The YummlyWebService and
   * YummlyMercuryStore adapters request it; AccountManager does not.
   */
  public static final class ProvideYummlyTokenManagerProvidesAdapter extends ProvidesBinding<YummlyTokenManager>
      implements Provider<YummlyTokenManager> {
    private final SmartModule module;

    public ProvideYummlyTokenManagerProvidesAdapter(SmartModule module) {
      // YummlyTokenManager key, a different key from TokenManager, so the two are cached
      // separately.
      super("com.ralrivia.android.smartgrid.data.token.YummlyTokenManager", true, "com.ralrivia.android.smartgrid.SmartModule", "provideYummlyTokenManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public YummlyTokenManager get() {
      // Called once per graph. When the YummlyMercuryStore adapter is the first caller, its
      // YummlyWebService argument triggers this before the store's own tokenManager argument reads
      // the cache.
      return module.provideYummlyTokenManager();
    }
  }

  /**
   * Binds ApplianceManager as a singleton built from CommandSequenceManager. Both stores request
   * it, so they share one ApplianceManager per graph.
   */
  public static final class ProvideApplianceManagerProvidesAdapter extends ProvidesBinding<ApplianceManager>
      implements Provider<ApplianceManager> {
    private final SmartModule module;

    /**
     * Holds the CommandSequenceManager binding, this adapter's only dependency.
     */
    private Binding<CommandSequenceManager> cmdSeqMgr;

    public ProvideApplianceManagerProvidesAdapter(SmartModule module) {
      // ApplianceManager key and singleton true.
      super("com.ralrivia.android.smartgrid.data.appliance.ApplianceManager", true, "com.ralrivia.android.smartgrid.SmartModule", "provideApplianceManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Requests the CommandSequenceManager key; this is the only adapter that does.
      cmdSeqMgr = (Binding<CommandSequenceManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.appliance.CommandSequenceManager", SmartModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(cmdSeqMgr);
    }

    @Override
    public ApplianceManager get() {
      // Builds CommandSequenceManager first if needed, then the ApplianceManager, once per graph.
      return module.provideApplianceManager(cmdSeqMgr.get());
    }
  }

  /**
   * Binds AmazonDetailsProviderManager as a singleton with no dependencies. No adapter in this
   * module requests it, so it is built when something outside these provider bindings first asks
   * for its key, for example an injected field.
   */
  public static final class ProvideAmazonDetailsProviderManagerProvidesAdapter extends ProvidesBinding<AmazonDetailsProviderManager>
      implements Provider<AmazonDetailsProviderManager> {
    private final SmartModule module;

    public ProvideAmazonDetailsProviderManagerProvidesAdapter(SmartModule module) {
      // AmazonDetailsProviderManager key and singleton true.
      super("com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager", true, "com.ralrivia.android.smartgrid.SmartModule", "provideAmazonDetailsProviderManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public AmazonDetailsProviderManager get() {
      // Runs once per graph, on the first request for this key.
      return module.provideAmazonDetailsProviderManager();
    }
  }

  /**
   * Binds Context without singleton caching and with no dependencies of its own. provideContext
   * therefore runs for every request, and twelve adapters request it. Whether repeated calls
   * return the same Context object depends on SmartModule.
   */
  public static final class ProvideContextProvidesAdapter extends ProvidesBinding<Context>
      implements Provider<Context> {
    private final SmartModule module;

    public ProvideContextProvidesAdapter(SmartModule module) {
      // false is the singleton flag. Context, SmartApplication and PreferenceManager are the three
      // bindings in this module that set it false.
      super("android.content.Context", false, "com.ralrivia.android.smartgrid.SmartModule", "provideContext");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Context get() {
      // With no caching, this line runs once per request for Context. Building both stores in a
      // fresh graph passes through it many times.
      return module.provideContext();
    }
  }

  /**
   * Binds SmartApplication without singleton caching and with no dependencies. The two web-service
   * adapters request it.
   */
  public static final class ProvideSmartApplicationProvidesAdapter extends ProvidesBinding<SmartApplication>
      implements Provider<SmartApplication> {
    private final SmartModule module;

    public ProvideSmartApplicationProvidesAdapter(SmartModule module) {
      // Singleton flag false, so provideSmartApplication runs for each request.
      super("com.ralrivia.android.smartgrid.SmartApplication", false, "com.ralrivia.android.smartgrid.SmartModule", "provideSmartApplication");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public SmartApplication get() {
      // Called once for each web service built, since those two consumers are themselves cached.
      return module.provideSmartApplication();
    }
  }

  /**
   * Binds ServiceManager as a singleton built from AccountManager and Context, in that order,
   * which is also provideServiceManager's parameter order. Both stores request it.
   */
  public static final class ProvideServiceManagerProvidesAdapter extends ProvidesBinding<ServiceManager>
      implements Provider<ServiceManager> {
    private final SmartModule module;

    private Binding<AccountManager> accountManager;

    private Binding<Context> context;

    public ProvideServiceManagerProvidesAdapter(SmartModule module) {
      // ServiceManager key and singleton true.
      super("com.ralrivia.android.smartgrid.data.service.ServiceManager", true, "com.ralrivia.android.smartgrid.SmartModule", "provideServiceManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // AccountManager is requested first, then Context. Both keys are contributed in getBindings,
      // so linking this adapter needs nothing from other modules.
      accountManager = (Binding<AccountManager>) linker.requestBinding("com.ralrivia.android.smartgrid.data.account.AccountManager", SmartModule.class, getClass().getClassLoader());
      context = (Binding<Context>) linker.requestBinding("android.content.Context", SmartModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reports both edges. Through AccountManager, graph analysis also reaches TokenManager.
      getBindings.add(accountManager);
      getBindings.add(context);
    }

    @Override
    public ServiceManager get() {
      // When a store is built, accountManager is already cached by this point, because the store
      // resolves accountManager before serviceManager. When ServiceManager is requested directly
      // before any store, this line builds AccountManager and, through it, TokenManager.
      return module.provideServiceManager(accountManager.get(), context.get());
    }
  }

  /**
   * Binds EnergyHistoryManager as a singleton with no dependencies, requested by both store
   * adapters.
   */
  public static final class ProvideEnergyHistoryManagerProvidesAdapter extends ProvidesBinding<EnergyHistoryManager>
      implements Provider<EnergyHistoryManager> {
    private final SmartModule module;

    public ProvideEnergyHistoryManagerProvidesAdapter(SmartModule module) {
      super("com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager", true, "com.ralrivia.android.smartgrid.SmartModule", "provideEnergyHistoryManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public EnergyHistoryManager get() {
      // Runs once per graph, usually when the first store is built.
      return module.provideEnergyHistoryManager();
    }
  }

  /**
   * Binds RatePlanManager as a singleton with no dependencies, requested by both store adapters.
   */
  public static final class ProvideRatePlanManagerProvidesAdapter extends ProvidesBinding<RatePlanManager>
      implements Provider<RatePlanManager> {
    private final SmartModule module;

    public ProvideRatePlanManagerProvidesAdapter(SmartModule module) {
      super("com.ralrivia.android.smartgrid.data.rate.RatePlanManager", true, "com.ralrivia.android.smartgrid.SmartModule", "provideRatePlanManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public RatePlanManager get() {
      // Runs once per graph, on the first request for RatePlanManager.
      return module.provideRatePlanManager();
    }
  }

  /**
   * Binds EnergyProviderManager as a singleton with no dependencies, requested by both store
   * adapters.
   */
  public static final class ProvideEnergyProviderManagerProvidesAdapter extends ProvidesBinding<EnergyProviderManager>
      implements Provider<EnergyProviderManager> {
    private final SmartModule module;

    public ProvideEnergyProviderManagerProvidesAdapter(SmartModule module) {
      super("com.ralrivia.android.smartgrid.data.energy.EnergyProviderManager", true, "com.ralrivia.android.smartgrid.SmartModule", "provideEnergyProviderManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public EnergyProviderManager get() {
      // Runs once per graph, on the first request for EnergyProviderManager.
      return module.provideEnergyProviderManager();
    }
  }

  /**
   * Binds DocumentManager as a singleton with no dependencies, requested by both store adapters.
   */
  public static final class ProvideDocumentManagerProvidesAdapter extends ProvidesBinding<DocumentManager>
      implements Provider<DocumentManager> {
    private final SmartModule module;

    public ProvideDocumentManagerProvidesAdapter(SmartModule module) {
      super("com.ralrivia.android.smartgrid.data.document.DocumentManager", true, "com.ralrivia.android.smartgrid.SmartModule", "provideDocumentManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public DocumentManager get() {
      // Runs once per graph, on the first request for DocumentManager.
      return module.provideDocumentManager();
    }
  }

  /**
   * Binds NotificationsManager as a singleton with no dependencies. The adapter and provider
   * method say NotificationManager while the key and type say NotificationsManager. Consumers
   * match on the key string, so that difference does not affect lookup.
   */
  public static final class ProvideNotificationManagerProvidesAdapter extends ProvidesBinding<NotificationsManager>
      implements Provider<NotificationsManager> {
    private final SmartModule module;

    public ProvideNotificationManagerProvidesAdapter(SmartModule module) {
      // The key is the plural NotificationsManager type name, which both store adapters request.
      super("com.ralrivia.android.smartgrid.data.notification.NotificationsManager", true, "com.ralrivia.android.smartgrid.SmartModule", "provideNotificationManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public NotificationsManager get() {
      // Runs once per graph, on the first request for NotificationsManager.
      return module.provideNotificationManager();
    }
  }

  /**
   * Binds ProgramsManager as a singleton with no dependencies. Only the YummlyMercuryStore adapter
   * requests it.
   */
  public static final class ProvideProgramsManagerProvidesAdapter extends ProvidesBinding<ProgramsManager>
      implements Provider<ProgramsManager> {
    private final SmartModule module;

    public ProvideProgramsManagerProvidesAdapter(SmartModule module) {
      super("com.ralrivia.android.smartgrid.data.programs.ProgramsManager", true, "com.ralrivia.android.smartgrid.SmartModule", "provideProgramsManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public ProgramsManager get() {
      // Runs once per graph. If YummlyMercuryStore is the first consumer, this happens during that
      // store's build, after every other argument ahead of it.
      return module.provideProgramsManager();
    }
  }

  /**
   * Binds ScanToCookManager as a singleton built from Context. No adapter in this module requests
   * it, so it is built on the first outside request for its key.
   */
  public static final class ProvideScanToCookManagerProvidesAdapter extends ProvidesBinding<ScanToCookManager>
      implements Provider<ScanToCookManager> {
    private final SmartModule module;

    private Binding<Context> context;

    public ProvideScanToCookManagerProvidesAdapter(SmartModule module) {
      // ScanToCookManager key and singleton true.
      super("com.ralrivia.android.smartgrid.data.model.cook.ScanToCookManager", true, "com.ralrivia.android.smartgrid.SmartModule", "provideScanToCookManager");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public void attach(Linker linker) {
      // Context is the only dependency, resolved through the non-cached Context binding.
      context = (Binding<Context>) linker.requestBinding("android.content.Context", SmartModule.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(context);
    }

    @Override
    public ScanToCookManager get() {
      // Runs once per graph, and calls provideContext once as part of that single build.
      return module.provideScanToCookManager(context.get());
    }
  }
}
