/*
 * Holds the shared state of the provisioning wizard and moves the user between its pages. Most
 * page methods look up a layout's page index on the hosting wizard activity and ask it to show
 * that page, so the constructor's context must be that activity. Setters and getters keep the
 * flow's choices for later pages to read: appliance type and model, SAID and MAC, network, SSID
 * and BLE data, and flow flags. setApplianceSelection and checkApplianceModelNumber turn a type or
 * a category plus model number into those fields and pick the next page, matching model numbers
 * against string-array resources by exact name or by prefix. Helpers validate SAID and MAC text,
 * parse QR text, add or strip the SAID prefix, derive a .255 address from the Wi-Fi IP and prompt
 * the user to turn Wi-Fi on.
 */
package com.ralrivia.android.smartgrid.scanToConnect.manager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.widget.Button;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.scanToConnect.adapters.BLEApplianceDataModel;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity;
import com.ralrivia.android.smartgrid.scanToConnect.interfaces.WizardPageInterface;
import com.ralrivia.android.smartgrid.scanToConnect.model.ApplianceModelNumberCategory;
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartgrid.util.ShardPreferenceUtil;
import com.ralrivia.android.smartgrid.util.TypefaceSpan;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Page, dialog and action-bar methods cast the stored context to the wizard activity, so building
 * this with any other kind of Context makes those calls throw ClassCastException.
 */
public class WizardPageManager implements WizardPageInterface {
	public static final int FIRST_CHARACTER_SAID = 0;
	private final String TAG = "WizardPageManager";
	private boolean ScanningBy = false;
	private boolean isConnectCalled = false;
	private boolean qrCodeScreenOpen = false;
	private Context context;
	private boolean fromIdentification = false;
	/**
	 * -1 means no type chosen yet. Only setApplianceSelection writes it, and that method also
	 * copies the value into mApplianceSelected.
	 */
	private int selectedApplinaceType = -1;
	private String mPassword = "";
	private String mSaid;
	private String mMacId;
	/**
	 * Written by setApplianceSelection and also assigned directly by checkApplianceModelNumber, so
	 * whichever of the two runs last decides the value.
	 */
	private int mApplianceSelected = -1;
	private int mApplianceModelSelected = -1;
	private int currentPage;
	private boolean hasGUI;
	private String applianceCategory;
	private boolean isKnownToServer = false;
	private boolean isLegacy = false;
	private boolean isWrongModeScreenVisited = false;
	private boolean isFirstAttempt = true;
	/**
	 * -1 means the appliance has not been classified. redirectNextpage sends the user back to
	 * appliance selection while it stays -1. checkApplianceModelNumber sets it to 0 or 2.
	 */
	private int gui_value = -1;
	private int visitedLCD_screen = 0;
	private int selectedClickConnectButtonScreenNo = 0;
	// Category constants
	public static final String AIRCONDITIONER = "AIRCONDITIONER";
	public static final String CLOTHES_DRYER = "CLOTHES_DRYER";
	public static final String CLOTHES_WASHER = "CLOTHES_WASHER";
	public static final String COMPOSTER = "COMPOSTER";
	public static final String CTO_APPLIANCE = "CTO_APPLIANCE";
	public static final String DISHWASHER = "DISHWASHER";
	public static final String DRYER = "DRYER";
	public static final String FABRIC_CARE = "FABRIC_CARE";
	public static final String FOODRECYCLER = "FOODRECYCLER";
	public static final String LOKI = "LOKI";
	public static final String MICROWAVE = "MICROWAVE";
	public static final String OVEN = "OVEN";
	public static final String REFRIGERATOR = "REFRIGERATOR";
	public static final String WASHER = "WASHER";
	/**
	 * The setter replaces this list with the caller's object and the getter returns the same
	 * object, so changes a caller makes to the returned list are seen here.
	 */
	private ArrayList<ApplianceModelNumberCategory> modelNumberCategory = new ArrayList<ApplianceModelNumberCategory>();

	private String networkType;
	private boolean isWiFiScanApplicable;
	private String wifiName;
	private ScanResult scanResult;
	private String mSSIDPrefixName = "";
	private int mScanToConnectType;
	/**
	 * Assigned in verifyWifiOn and read later by the dialog's next-button lambda, which runs after
	 * verifyWifiOn has returned.
	 */
	private WifiManager mWifiManager;
	private boolean mIsFromNewIndigoFlow;
	private boolean mIsOldFirmware;
	private boolean mIsIndigoManualEnterFlow;
	private boolean mIsFromQRCodeScanWizardPage;
	private String mProvisioningSSIDName = "";
	private String mProvisioningSSIDPassword = "";
	private boolean mIsNextClicked;
	
	// BLE Provisioning and S2C
	private static String UNUSED_METHOD = "Unused Method";
	private int mBleDeviceLinkState;
	private List<BLEApplianceDataModel> mBleScanResults = new ArrayList<BLEApplianceDataModel>();
	private boolean mIsBLEProvisioning;
	/**
	 * isBLEApplianceAlreadyClaim walks this list, so setting it to null makes that check throw
	 * NullPointerException.
	 */
	private List<String> mAccountAppliances = new ArrayList<String>();
	private boolean mIsFromDidnFindMAC;
	private boolean mIsApplianceModelSelectionFirst = false;
	public WizardPageManager(Context context) {
		this.context = context;
	}

	// Scan to connect code
	@Override
	public boolean getSaidByScan() {
		return ScanningBy;
	}

	@Override
	public void setSaidByScan(boolean saidByScan) {
		ScanningBy = saidByScan;
	}

	@Override
	public boolean getConnectCalled() {
		return isConnectCalled;
	}

	@Override
	public void setConnectCalled(boolean isConnectCalled) {
		this.isConnectCalled = isConnectCalled;
	}

	@Override
	public void showFindInfoLabel() {
		// indexOfPage maps a layout resource to the wizard's page index and showPage displays that
		// index. The other page methods below use the same two-step lookup with their own layouts.
		int findInfoLabelIndex = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.fragment_provisioning_info_label);
		((ProvisioningWizardActivity) context).showPage(findInfoLabelIndex);
	}

	@Override
	public void showScanSaid() {
		int scanSAID = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.fragment_provisioning_scan_said);
		((ProvisioningWizardActivity) context).showPage(scanSAID);
		// The connect flag is cleared each time the scan page is shown, so getConnectCalled reads
		// false until some later step sets it again.
		setConnectCalled(false);
	}

	@Override
	public void showWizardPage() {
		int scanSAID = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.fragment_wizard_layout);
		((ProvisioningWizardActivity) context).showPage(scanSAID);
	}

	@Override
	public void showWifiScreen() {
		int inAppWIFI = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.fragment_provisioning_inapp_2);
		((ProvisioningWizardActivity) context).showPage(inAppWIFI);
	}

	@Override
	public void wifiFailure() {
		// The dialog is only dismissed when it exists and is on screen, so calling this with no
		// dialog open does nothing.
		if (((ProvisioningWizardActivity) context).dialog != null
				&& ((ProvisioningWizardActivity) context).dialog.isShowing()) {
			((ProvisioningWizardActivity) context).dialog.dismiss();
		}
	}

	@Override
	public int getGUI_Vlaue() {
		return gui_value;
	}

	@Override
	public void setGUI_Vlaue(int gui_value) {
		this.gui_value = gui_value;
	}

	@Override
	public void removeCurrentItem(int removeWiFi) {
		// For 0 or 1, the Wi-Fi page is removed from the back stack if present. The confirm-SAID
		// page is removed only when the value is 1 and the Wi-Fi page is absent. For example, 1
		// with both pages stacked removes just the Wi-Fi page. Any other value changes nothing.
		if ((removeWiFi == 0 || removeWiFi == 1)
				&& ((ProvisioningWizardActivity) context).mPageStack
						.contains(((ProvisioningWizardActivity) context)
								.indexOfPage(R.layout.fragment_provisioning_inapp_2))) {

			((ProvisioningWizardActivity) context).mPageStack
					.remove(((ProvisioningWizardActivity) context).mPageStack
							.indexOf(((ProvisioningWizardActivity) context)
									.indexOfPage(R.layout.fragment_provisioning_inapp_2)));

		} else if (removeWiFi == 1
				&& ((ProvisioningWizardActivity) context).mPageStack
						.contains(((ProvisioningWizardActivity) context)
								.indexOfPage(R.layout.fragment_provisioning_confirm_said))) {
			((ProvisioningWizardActivity) context).mPageStack
					.remove(((ProvisioningWizardActivity) context).mPageStack
							.indexOf(((ProvisioningWizardActivity) context)
									.indexOfPage(R.layout.fragment_provisioning_confirm_said)));
		}
	}

	@Override
	public int getLCD_screen_visited() {
		return visitedLCD_screen;
	}

	@Override
	public void setLCD_screen_visited(int visitedLCD_screen) {
		this.visitedLCD_screen = visitedLCD_screen;
	}

	@Override
	public void setQRCodeScreenOpen(boolean qrCodeScreenOpen) {
		this.qrCodeScreenOpen = qrCodeScreenOpen;
	}

	@Override
	public boolean isQRcodeScreenOpen() {
		return qrCodeScreenOpen;
	}

	@Override
	public void setIdentificationOpen(boolean fromIdentification) {
		this.fromIdentification = fromIdentification;
	}

	@Override
	public boolean fromIdentificationScreen() {
		return fromIdentification;
	}

	@Override
	public void setApplianceSelection(int applinaceType) {
		selectedApplinaceType = applinaceType;
		setApplianceSelected(selectedApplinaceType);
		
		// Type 11 goes straight to the BLE appliance-info page without the model-selection page.
		if (selectedApplinaceType == 11) {
			provisioningActivateBLE();
			
		}else if (selectedApplinaceType == 1){
			// Type 1 shows the pairing-instruction page only when the connect type is 2 and the
			// activity's static reconnect flag is set. Otherwise it shows the washer-type page.
			if( getConnectType() == 2 && WhirlpoolActivity.isReconnectFlow) {
				provisioningActivateVmaxBLE();
			}else{
				int applianceModal = ((ProvisioningWizardActivity) context)
						.indexOfPage(R.layout.fragment_washer_appliance_type);
				((ProvisioningWizardActivity) context).showPage(applianceModal);
			}
		}  else {
			// The feature lookup defaults to FALSE when the key is absent. While the feature is
			// off, type 2 goes to the pairing-instruction page. Every other type, and type 2 with
			// the feature on, goes to model selection.
			if(!ConfigurationHelper.getFeature("wlab_s2c_support.enabled", Boolean.FALSE).booleanValue() && 
					selectedApplinaceType == 2) {
				provisioningActivateVmaxBLE();
			}else {
				int applianceModal = ((ProvisioningWizardActivity) context)
						.indexOfPage(R.layout.fragment_provisioning_select_appliance);
				((ProvisioningWizardActivity) context).showPage(applianceModal);
			}
		}
	}

	@Override
	public int getApplianceSelectionType() {
		return selectedApplinaceType;
	}

	@Override
	public void showApplianceSelection() {
		int applianceModal = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.fragment_appliance_selection);
		((ProvisioningWizardActivity) context).showPage(applianceModal);
	}

	@Override
	public void showApplianceModelNumberSelection() {
		int applianceModal = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.fragment_provisioning_select_appliance);
		((ProvisioningWizardActivity) context).showPage(applianceModal);
	}

	@Override
	public void showHelpInfoScreen(boolean needToFindAppliance) {
		// The feature value is cast to Boolean and unboxed, so this key must be configured. A
		// missing value would throw NullPointerException here.
		if ((Boolean) ConfigurationHelper
				.getFeature("new_indigo_flow.enabled")) {
			if (needToFindAppliance) {
				showQRCodeScanInstruction();
			} else {
				// These branches read the flow flag and show pages through the static manager
				// instance held by the activity, not through this object's own fields.
				if (ProvisioningWizardActivity.wizardPageManger
						.isFromNewIndigoFlow()) {
					ProvisioningWizardActivity.wizardPageManger
							.showNewFirmwareInstruction();
				} else {

					// Connect type 2 takes the reconnect page. Any other type takes the
					// firmware-identification page.
					if (getConnectType() == 2) {
						ProvisioningWizardActivity.wizardPageManger
								.indigoReconnectFlow();
					} else {
						ProvisioningWizardActivity.wizardPageManger
								.showIdentifyFirmware();
					}
				}
			}
		} else {
			// With the feature off, the help-info page is shown whatever needToFindAppliance is.
			int mHelpInfo = ((ProvisioningWizardActivity) context)
					.indexOfPage(R.layout.fragment_provisioning_help_info);
			((ProvisioningWizardActivity) context).showPage(mHelpInfo);
		}
	}

	@Override
	public void showQRCodeScanInstruction() {
		int lcdInfoFragment = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.lcd_provisioning_ifo_fragment);
		((ProvisioningWizardActivity) context).showPage(lcdInfoFragment);
	}

	@Override
	public void showQRCodeScanInstructionDontSeeScreen() {
		int lcdInfoFragment = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.lcd_provisioning_ifo_dont_see_fragment);
		((ProvisioningWizardActivity) context).showPage(lcdInfoFragment);
	}

	@Override
	public void provisioningFailed() {
		int provisioningFailedFragment = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.fragment_provisioning_failed);
		((ProvisioningWizardActivity) context)
				.showPage(provisioningFailedFragment);
	}

	@Override
	public void indigoReconnectFlow() {
		int indicoReconnectFlow = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.indigo_reconnect_flow);
		((ProvisioningWizardActivity) context)
				.showPage(indicoReconnectFlow);
	}

	@Override
	public void showNewIndigoFlow() {
		// Shows the same help-info page as the feature-off branch of showHelpInfoScreen.
		int mHelpInfo = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.fragment_provisioning_help_info);
		((ProvisioningWizardActivity) context).showPage(mHelpInfo);
	}

	@Override
	public void showNewFirmwareInstruction() {
		int newFirmwareInfo = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.provisioning_new_firmware);
		((ProvisioningWizardActivity) context)
				.showPage(newFirmwareInfo);
	}

	@Override
	public void showNewFirmwareInstructionReconnect() {
		int newFirmwareReconnectInfo = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.provisioning_new_firmware_reconnect);
		((ProvisioningWizardActivity) context)
				.showPage(newFirmwareReconnectInfo);
	}

	@Override
	public void showOldFirmwareInstruction() {
		int oldFirmwareInfo = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.provisioning_old_firmware);
		((ProvisioningWizardActivity) context)
				.showPage(oldFirmwareInfo);
	}

	@Override
	public void showOldFirmwareReconnectInstruction() {
		int oldFirmwareInfo = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.provisioning_old_firmware_reconnect);
		((ProvisioningWizardActivity) context)
				.showPage(oldFirmwareInfo);
	}

	@Override
	public void showIndigoProvisioningLastStep() {
		int provisionLastStep = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.provision_lcd_last_step);
		((ProvisioningWizardActivity) context).showPage(provisionLastStep);
	}

	@Override
	public void showFindMacInstructionFragment() {
		int findMacFragment = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.find_mac_instuction_fragment);
		((ProvisioningWizardActivity) context).showPage(findMacFragment);
	}

	@Override
	public void showManualEnterSAID() {
		int manualEnterInstruction = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.indigo_manual_enter_instruction);
		((ProvisioningWizardActivity) context).showPage(manualEnterInstruction);
	}

	@Override
	public void showIdentifyFirmware() {
		int identifyFirmwareIndigo = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.identify_firmware_fragment);
		((ProvisioningWizardActivity) context)
				.showPage(identifyFirmwareIndigo);
	}

	@Override
	public void showIdentifyFirmwareReconnect() {
		int identifyFirmwareIndigo = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.identify_firmware_reconnect_fragment);
		((ProvisioningWizardActivity) context)
				.showPage(identifyFirmwareIndigo);
	}

	@Override
	public void setIsFromNewIndigoFlow(boolean flag) {
		mIsFromNewIndigoFlow = flag;
	}

	@Override
	public boolean isFromNewIndigoFlow() {
		return mIsFromNewIndigoFlow;
	}

	@Override
	public void setIsOldFirmware(boolean flag) {
		mIsOldFirmware = flag;
	}

	@Override
	public boolean isOldFirmware() {
		return mIsOldFirmware;
	}

	@Override
	public void setIsFromIndigoManualEnter(boolean flag) {
		mIsIndigoManualEnterFlow = flag;
	}

	@Override
	public boolean isFromIndigoManualEnter() {
		return mIsIndigoManualEnterFlow;
	}

	@Override
	public boolean isFromQRCOdeScanWizardPage() {
		return mIsFromQRCodeScanWizardPage;
	}

	@Override
	public void setIsFromQRCOdeScanWizardPage(boolean flag) {
		mIsFromQRCodeScanWizardPage = flag;
	}

	@Override
	public void provisioningFailedAlreadyClaimed() {
		int provisioningFailedFragment = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.fragment_provisioning_failed_already_claim);
		((ProvisioningWizardActivity) context)
				.showPage(provisioningFailedFragment);
	}

	@Override
	public void provisioningConfirmSaidScreen() {
		int confirmSAIDScreen = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.fragment_provisioning_confirm_said);
		((ProvisioningWizardActivity) context)
				.showPage(confirmSAIDScreen);
	}

	@Override
	public void provisioningConnnectToNetworkcreen() {
		int connectToNetworkScreen = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.fragment_provisioning_connect_to_network);
		((ProvisioningWizardActivity) context)
				.showPage(connectToNetworkScreen);
	}

	@Override
	public void provisioningForBLE() {
		int bleDevicesScreen = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.fragment_provisioning_ble);
		((ProvisioningWizardActivity) context)
				.showPage(bleDevicesScreen);
	}
	
	@Override
	public void provisioningActivateBLE() {
		int blePageIndex = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.fragment_provisioning_ble_appliance_info);
		((ProvisioningWizardActivity) context).showPage(blePageIndex);
	}
	
	@Override
	public void provisioningActivateVmaxBLE() {
		int blePageIndex = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.vmax_paring_instruction);
		((ProvisioningWizardActivity) context).showPage(blePageIndex);
	}
	
	@Override
	public String getMacId() {
		// An unset MAC reads as "0" rather than null. A stored MAC is returned upper-cased and the
		// field itself keeps its original case.
		if (mMacId != null) {
			return mMacId.toUpperCase();
		}
		return "0";
	}

	@Override
	public void setMacId(String macId) {
		mMacId = macId;
	}

	@Override
	public String getSaid() {
		return mSaid;
	}

	@Override
	public void setSaid(String said) {
		// A 10-character value gets a three-character prefix and is stored as 13 characters, for
		// example "9A12B34C56" becomes "WPR9A12B34C56". Every other length, and null, is stored
		// unchanged.
		if (said != null && said.length() == 10) {
			mSaid = "WPR" + said;
		} else if (said != null && said.length() == 13) {
			mSaid = said;
		} else {
			mSaid = said;
		}
	}

	@Override
	public int getApplianceSelected() {
		return mApplianceSelected;
	}

	@Override
	public void setApplianceSelected(int applianceSelected) {
		mApplianceSelected = applianceSelected;
	}

	@Override
	public boolean getGUI() {
		return hasGUI;
	}

	@Override
	public void setGUI(boolean hasGUI) {
		this.hasGUI = hasGUI;
	}

	@Override
	public int getApplianceModelSelected() {
		return mApplianceModelSelected;
	}

	@Override
	public void setApplianceModelSelected(int applianceModelSelected) {
		mApplianceModelSelected = applianceModelSelected;
	}

	@Override
	public String getProvisioningSecurity() {
		return mPassword;
	}

	@Override
	public void setProvisioningSecurity(String mNetworkType) {
		mPassword = mNetworkType;
	}

	@Override
	public void setlayoutId(int currentPage) {
		this.currentPage = currentPage;
	}

	@Override
	public int getLayoutId() {
		return currentPage;
	}

	@Override
	public boolean isNumberData(String receipe, String mac) {
		// Both arguments must be non-null, because isEmpty is called on them directly. An empty
		// string for either returns false.
		if (!receipe.isEmpty() && (receipe.length() > 0) && !mac.isEmpty()
				&& (mac.length() > 0)) {

			int lenthOfSAID = receipe.length();

			// A 10-character SAID passes only if its first character is a digit, it contains
			// neither "0000" nor "123456789", and the MAC contains neither rejected pattern.
			if (lenthOfSAID == 10) {
				String firstNumber = receipe.substring(0, 1);
				if (!firstNumber.matches("[0-9]+")
						|| receipe.contains("0000")
						|| receipe.contains("123456789")
						|| mac.contains("00:00:00")
						|| mac.contains("00:11:22:33")) {
					return false;
				}
				return true;
			} else if (lenthOfSAID == 13) {

				// For 13 characters, the fourth character (index 3) must be a digit and the first
				// three must equal the said_prefix resource, ignoring case. The same substring and
				// MAC rules as the 10-character case also apply.
				String firstNumbersaid = receipe.substring(3, 4);
				String firstThreeNumber = receipe.substring(0, 3);
				if (!firstNumbersaid
						.matches("[0-9]+")
						|| !firstThreeNumber
								.equalsIgnoreCase(context.getResources()
										.getString(R.string.said_prefix))
						|| receipe
								.contains("0000")
						|| receipe.contains("123456789")
						|| mac.contains("00:00:00")
						|| mac.contains("00:11:22:33")) {
					return false;
				}
				return true;
			}
		} else {
			return false;
		}
		// Reached for non-empty input of any length other than 10 or 13. For example, a
		// 12-character SAID returns false.
		return false;
	}

	@Override
	public boolean isSAIDValidation(String receipe) {
		// The argument must be non-null. Unlike isNumberData, the whole SAID must also be letters
		// and digits only, and no MAC is checked.
		if (!receipe.isEmpty()) {
			int lenthOfSAID = receipe.length();

			if (lenthOfSAID == 10) {
				// Example: "4B71C2D9E3" passes because it is alphanumeric, starts with a digit and
				// has neither banned run. "0B71C2D9E3" also passes. "4B71-2D9E3" fails the
				// alphanumeric match.
				if (!receipe
						.matches("^[a-zA-Z0-9]+$")
						|| !receipe.substring(0, 1).matches("[0-9]+")
						|| receipe.contains("0000")
						|| receipe.contains("123456789")) {
					return false;
				} else {
					return true;
				}
			} else if (lenthOfSAID == 13) {
				// The 13-character form needs a digit at index 3 and the prefix resource in the
				// first three characters. It is otherwise the same as the 10-character form.
				if (!receipe
						.matches("^[a-zA-Z0-9]+$")
						|| !receipe.substring(3, 4).matches("[0-9]+")
						|| !receipe.substring(0, 3).equalsIgnoreCase(
								context.getResources().getString(R.string.said_prefix))
						|| receipe.contains("0000")
						|| receipe.contains("123456789")) {
					return false;
				} else {
					return true;
				}

			} else {
				return false;
			}

		} else {
			return false;
		}

	}

	@Override
	public boolean isMacValidation(String mac) {
		if (!mac.isEmpty() && (mac.length() > 0)) {
			// A true result means the MAC contains one of the patterns that isNumberData rejects.
			// An empty MAC returns false.
			return mac.contains("00:00:00") || mac.contains("00:11:22:33");
		} else {
			return false;
		}
	}

	@Override
	public String addWPRtextToSaid() {
		String tempSaid = getSaid();
		// Null or empty gives an empty string. A SAID starting with a digit gets the prefix
		// resource added in front. Any other SAID is only upper-cased, since it is taken to
		// already carry its prefix.
		if (tempSaid == null || tempSaid.isEmpty()) {
			return "";
		} else if (Character.isDigit((tempSaid.charAt(0)))) {
			return context.getResources().getString(R.string.said_prefix)
					+ (tempSaid.toUpperCase());

		} else {
			return (tempSaid.toUpperCase());
		}
	}

	@Override
	public String removeWPRFromSaid() {
		// A stored SAID whose first character is not a digit loses its first three characters. For
		// example, "WPR9A12B34C56" gives "9A12B34C56". Such a value must be at least three
		// characters long. A digit-first SAID is only upper-cased, and null gives "".
		if (!TextUtils.isEmpty(getSaid())
				&& !Character.isDigit((getSaid().charAt(0)))) {
			return (getSaid().substring(3, getSaid().length()).toUpperCase());
		} else {
			return getSaid() == null ? "" : (getSaid().toUpperCase());
		}
	}

	@Override
	public void setActionBar(int stringResId) {
		try {
			String titleText = context.getResources().getString(stringResId);
			SpannableString s = new SpannableString(titleText);
			Typeface mTypeface = FontUtils.getBoldTypeface(context);
			// getDimension returns pixels, and the cast truncates the fraction before the size is
			// handed to TypefaceSpan.
			int size = (int) context.getResources().getDimension(
					R.dimen.actionbar_Header_size);
			int length = s.length();
			if (length >= 0) {
				// The span covers the whole title, from 0 to its length, so the full text is drawn
				// in the bold typeface at the header size.
				s.setSpan(new TypefaceSpan(mTypeface, size), 0, length,
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
			((ProvisioningWizardActivity) context).getSupportActionBar()
					.setTitle(s);
			((ProvisioningWizardActivity) context).getSupportActionBar()
					.setDisplayHomeAsUpEnabled(true);
		} catch (Exception ex) {
			// Any exception is caught and dropped, such as a missing resource or a null action
			// bar, so a failure here leaves the wizard running with the title unchanged or partly
			// set.
			ex.getMessage();
		}
	}

	@Override
	public void showSerialNumberScreen() {
		int confirmSerialNumber = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.fragment_provisioning_enter_serial_number);
		((ProvisioningWizardActivity) context)
				.showPage(confirmSerialNumber);
	}

	@Override
	public void showSerialFinalVerifiactionScreen() {
		int confirmSerialFinalVerificationNumber = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.fragment_provisioning_serial_number_verification);
		((ProvisioningWizardActivity) context)
				.showPage(confirmSerialFinalVerificationNumber);

	}

	@Override
	public void showNewFirmwareScanCode() {
		int confirmSerialFinalVerificationNumber = ((ProvisioningWizardActivity) context)
				.indexOfPage(R.layout.provisioning_new_firmware_scan_code);
		((ProvisioningWizardActivity) context)
				.showPage(confirmSerialFinalVerificationNumber);

	}

	@Override
	public String getApplianceCategory() {
		return applianceCategory;
	}

	@Override
	public void setApplianceCategory(String applianceCategory) {
		this.applianceCategory = applianceCategory;
	}

	@Override
	public boolean getSaidKnowToServer() {
		return isKnownToServer;
	}

	@Override
	public void setSaidKnowToServer(boolean isKnownToServer) {
		this.isKnownToServer = isKnownToServer;
	}

	@Override
	public boolean getLegacyAppliance() {
		return isLegacy;
	}

	@Override
	public void setLegacyAppliance(boolean isLegacy) {
		this.isLegacy = isLegacy;
	}

	@Override
	public boolean isWrongModeScreenVisited() {
		return isWrongModeScreenVisited;
	}

	@Override
	public void setWrongModeScreenVisited(boolean isWrongModeScreenVisited) {
		this.isWrongModeScreenVisited = isWrongModeScreenVisited;
	}

	@Override
	public boolean isfirstAttempt() {
		return isFirstAttempt;
	}

	@Override
	public void setfirstAttempt(boolean isFirstAttempt) {
		this.isFirstAttempt = isFirstAttempt;

	}

	@Override
	public String getNetWorkType() {
		return networkType;
	}

	@Override
	public void setNetWorkType(String networkType) {
		this.networkType = networkType;
	}

	@Override
	public String getWifiName() {
		return wifiName;
	}

	@Override
	public void setWifiName(String wifiName) {
		this.wifiName = wifiName;

	}

	@Override
	public ScanResult getSelectedScanResult() {
		return scanResult;
	}

	@Override
	public void setSelectedScanResult(ScanResult scanResult) {
		this.scanResult = scanResult;
	}

	@Override
	public void connectNetworkScreen() {
	}

	@Override
	public int getConnectButtonClickFromUI() {
		return selectedClickConnectButtonScreenNo;
	}

	@Override
	public void setConnectButtonClickFromUI(int selectedClickConnectButtonScreenNo) {
		this.selectedClickConnectButtonScreenNo = selectedClickConnectButtonScreenNo;
	}

	@Override
	public int getConnectType() {
		return mScanToConnectType;
	}

	@Override
	public void setConnectType(int type) {
		mScanToConnectType = type;

	}

	@Override
	public String getCustomerCareContact(LocationClass regionName) {

		// Default number, returned when no branch below matches, including when the region is
		// null.
		String contactnumber = "1(800) 555-0100";
		// The language is the first two characters of the system locale's string form, for example
		// "fr" from "fr_CA". A locale string shorter than two characters would throw here.
		String language = String
				.valueOf(Resources.getSystem().getConfiguration().locale)
				.substring(0, 2);
		String country = "";

		if (regionName != null) {
			// String.valueOf turns a null country into the text "null", which matches none of the
			// branches and so keeps the default.
			country = String.valueOf(regionName.getCountry());
		}

		// Country and language are compared ignoring case. French in Canada or the United States
		// picks the second number, and English there keeps the default number. Other languages in
		// those countries fall through to the regional check.
		if (country.equalsIgnoreCase("Canada")
				&& language.equalsIgnoreCase("fr")) {
			contactnumber = "1-800-555-0199";
		} else if (country.equalsIgnoreCase("Canada")
				&& language.equalsIgnoreCase("en")) {
			contactnumber = "1(800) 555-0100";
		} else if (country.equalsIgnoreCase("United States")
				&& language.equalsIgnoreCase("fr")) {
			contactnumber = "1-800-555-0199";
		} else if (country.equalsIgnoreCase("United States")
				&& language.equalsIgnoreCase("en")) {
			contactnumber = "1(800) 555-0100";
		} else if (Utility.isLARCounty(country)) {
			contactnumber = "018000-555010";
		}

		return contactnumber;
	}

	@Override
	public void checkApplianceModelNumber(String category, String modelNumber,
			int stepNumber) {
		
		// Spaces are removed before any matching, so "AB 12 34" is checked as "AB1234". A null
		// model number throws here.
		modelNumber	= modelNumber.replace(" ", "");
		
		// A switch on a String throws NullPointerException for a null category. In most cases,
		// step 2 shows the info-label page and any other step shows the Wi-Fi page.
		switch (category) {
		// Air conditioners are classified as non-GUI appliance 0 and never marked legacy.
		case AIRCONDITIONER:
			setGUI(false);
			setGUI_Vlaue(0);
			mApplianceSelected = 0;
			if (stepNumber == 2) {
				showFindInfoLabel();
			} else {
				showWifiScreen();
			}
			setLegacyAppliance(false);
			break;
		case WASHER:
		case CLOTHES_WASHER:
			// A washer that is not in the Janus list is non-GUI appliance 2. It goes to the
			// pairing-instruction page if it is in the VMAX list, and otherwise to the step-based
			// page. A Janus washer is GUI appliance 5 and goes through showHelpInfoScreen.
			if(!isJanusWasher(modelNumber))
			{
				setGUI(false);
				setGUI_Vlaue(0);
				mApplianceSelected = 2;
				if(isVMAXWasher(modelNumber)) {
					provisioningActivateVmaxBLE();
				}else {
					if (stepNumber == 2) {
						showFindInfoLabel();
					} else {
						showWifiScreen();
					}
				}	
			}
			else
			{
				setGUI(true);
				setGUI_Vlaue(2);
				mApplianceSelected = 5;
				showHelpInfoScreen(false);
			}
			// The legacy flag is cleared first, so only a match in the legacy list leaves it true.
			// The legacy check receives an upper-cased model number, while the Janus and VMAX
			// checks receive the model number as entered.
			setLegacyAppliance(false);
			if (isLegacyWasher(modelNumber.toUpperCase())) {
				setApplianceModelSelected(1);
				setLegacyAppliance(true);
			}
			break;
		case DRYER:
		case CLOTHES_DRYER:
			if(!isJanusDryer(modelNumber)) {
				setGUI(false);
				setGUI_Vlaue(0);
				mApplianceSelected = 2;
				if(isVMAXDryer(modelNumber)) {
					provisioningActivateVmaxBLE();
				}else {
					if (stepNumber == 2) {
						showFindInfoLabel();
					} else {
						showWifiScreen();
					}
				}	
			}else {
				setGUI(true);
				setGUI_Vlaue(2);
				mApplianceSelected = 5;	
				showHelpInfoScreen(false);
			}
			setLegacyAppliance(false);
			// Same pattern as the washer, but a legacy dryer records model selection 2 where a
			// legacy washer records 1.
			if (isLegacyDryer(modelNumber.toUpperCase())) {
				setApplianceModelSelected(2);
				setLegacyAppliance(true);
			}
			break;
		case REFRIGERATOR:
			setGUI(false);
			setGUI_Vlaue(0);
			mApplianceSelected = 3;
			if (stepNumber == 2) {
				showFindInfoLabel();
			} else {
				showWifiScreen();
			}
			setLegacyAppliance(false);
			// Legacy here means the refrigerator resource text contains the whole model number,
			// compared in upper case. An empty model number is contained in any string, so it is
			// also marked legacy.
			if (context.getResources().getString(R.string.refrigerator_model_duet)
					.toUpperCase().contains(modelNumber.toUpperCase())) {
				setApplianceModelSelected(1);
				setLegacyAppliance(true);
			}
			break;
		case DISHWASHER:
			setGUI(false);
			setGUI_Vlaue(0);
			mApplianceSelected = 4;
			if (stepNumber == 2) {
				showFindInfoLabel();
			} else {
				showWifiScreen();
			}
			setLegacyAppliance(false);
			// A dishwasher is legacy if the resource text contains the model number, or if the
			// model number starts with the resource text after its lowercase x characters are
			// removed.
			if (context.getResources().getString(R.string.dishwasher_model_duet)
					.toUpperCase().contains(modelNumber.toUpperCase()) || modelNumber.toUpperCase().startsWith(
                    context.getResources().getString(R.string.dishwasher_model_duet)
                    .replaceAll("x", "").toUpperCase())) {

				setApplianceModelSelected(0);
				setLegacyAppliance(true);
			}
			break;
		case MICROWAVE:		
			// A model in the microwave list is non-GUI and uses the step-based page. Every other
			// microwave is GUI. Both cases set appliance 5.
			if(isMHC76(modelNumber)) {
				setGUI(false);
				setGUI_Vlaue(0);
				mApplianceSelected = 5;
				if (stepNumber == 2) {
					showFindInfoLabel();
				} else {
					showWifiScreen();
				}
			}else {
				setGUI(true);
				setGUI_Vlaue(2);
				mApplianceSelected = 5;
				showHelpInfoScreen(false);
			}
			setLegacyAppliance(false);			 
			break;		
 		case OVEN:
			// Ovens in the VSI or wall-oven lists are GUI appliance 6. The remaining ovens are
			// split between the BLE page and the non-GUI step-based flow.
			if(isVSI(modelNumber) || isMinervaOven(modelNumber)) {
				setGUI(true);
				setGUI_Vlaue(2);
				mApplianceSelected = 6;
				showHelpInfoScreen(false);
			}else {
				if(isCTOBLE(modelNumber)){
					// This branch only shows the BLE page and leaves the GUI flag, GUI value and
					// appliance number as they were before this call.
					provisioningActivateBLE();
				}else {
					setGUI(false);
					setGUI_Vlaue(0);
					mApplianceSelected = 6;
					if (stepNumber == 2) {
						showFindInfoLabel();
					} else {
						showWifiScreen();
					}
				}
			}
			
			setLegacyAppliance(false);			 
			break;
 		case FOODRECYCLER:
 		case COMPOSTER:
			// Food recyclers and composters share appliance 8 and the non-GUI step-based flow.
			setGUI(false);
			setGUI_Vlaue(0);
			mApplianceSelected = 8;
			if (stepNumber == 2) {
				showFindInfoLabel();
			} else {
				showWifiScreen();
			}
			setLegacyAppliance(false);			 
			break;
		case LOKI:
			setGUI(false);
			setGUI_Vlaue(0);
			mApplianceSelected = 9;
			if (stepNumber == 2) {
				showFindInfoLabel();
			} else {
				showWifiScreen();
			}
			setLegacyAppliance(false);			 
			break;

		case FABRIC_CARE:
			// Fabric care never touches the legacy flag, so it keeps whatever an earlier call left
			// there.
			setGUI(true);
			setGUI_Vlaue(2);
			mApplianceSelected = 10;
			showHelpInfoScreen(false);
			break;
		default:
			// Any unrecognised category sends the user back to appliance selection and changes no
			// fields.
			showApplianceSelection();
		}
	}
 
	@Override
	public boolean isMHC76(String apiResData) {
		// Each model matcher below loads its string-array resource on every call. A model matches
		// an entry if the two are equal ignoring case, or if the model starts with the entry after
		// all lowercase x characters are removed. For example, entry "AB12x" gives the prefix
		// "AB12", so "AB12345" matches.
		List<String> tempMicrowave76 = Arrays.asList(context.getResources().getStringArray(R.array.appliance_microwave_76));
		for (int index = 0; index < tempMicrowave76.size(); index++) {
			// The prefix test is case-sensitive, unlike the equality test. The first null check is
			// equalsIgnoreCase, which returns false for null, but startsWith then throws for a
			// null model.
			if(tempMicrowave76.get(index).equalsIgnoreCase(apiResData) ||  apiResData.startsWith(tempMicrowave76.get(index).replaceAll("x", "")))
			{
				return true;
			}
		}
		return false;
		
	}
	@Override
	public boolean isJanusDryer(String apiResData) {
		// Applies the same exact-or-prefix rule to the dryer Janus list.
		List<String> tempJannusDryer = Arrays.asList(context.getResources().getStringArray(R.array.appliance_dryer_janus));
		for (int index = 0; index < tempJannusDryer.size(); index++) {
			if(tempJannusDryer.get(index).equalsIgnoreCase(apiResData) ||
					apiResData.startsWith(tempJannusDryer.get(index).replaceAll("x", "")))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isJanusWasher(String apiResData) {
		// Applies the same exact-or-prefix rule to the washer Janus list.
		List<String> tempJannusWasher = Arrays.asList(context.getResources().getStringArray(R.array.appliance_washer_janus));
		for (int index = 0; index < tempJannusWasher.size(); index++) {
			if(tempJannusWasher.get(index).equalsIgnoreCase(apiResData) ||
					apiResData.startsWith(tempJannusWasher.get(index).replaceAll("x", "")))
			{
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean isVSI(String apiResData) {
		// Applies the same exact-or-prefix rule to the range VSI list.
		List<String> tempVSIModelNumberList = Arrays.asList(context.getResources().getStringArray(R.array.appliance_range_vsi)) ;
		for (int index = 0; index < tempVSIModelNumberList.size(); index++) {
			if(tempVSIModelNumberList.get(index).equalsIgnoreCase(apiResData) ||
					apiResData.startsWith(tempVSIModelNumberList.get(index).replaceAll("x", "")))
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean isCTOBLE(String apiResData) {
		// Applies the same exact-or-prefix rule to the range CTO list. A match sends ovens to the
		// BLE page.
		List<String> tempCTOBluetoothNumberList = Arrays.asList(context.getResources().getStringArray(R.array.appliance_range_cto)) ;
		for (int index = 0; index < tempCTOBluetoothNumberList.size(); index++) {
			if(tempCTOBluetoothNumberList.get(index).equalsIgnoreCase(apiResData) ||
					apiResData.startsWith(tempCTOBluetoothNumberList.get(index).replaceAll("x", "")))
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean isVMAXDryer(String apiResData) {
		// Applies the same exact-or-prefix rule to the dryer VMAX list.
		List<String> tempVMAXDryer = Arrays.asList(context.getResources().getStringArray(R.array.appliance_dryer_vmax));
		for (int index = 0; index < tempVMAXDryer.size(); index++) {
			if(tempVMAXDryer.get(index).equalsIgnoreCase(apiResData) ||
					apiResData.startsWith(tempVMAXDryer.get(index).replaceAll("x", "")))
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean isLegacyDryer(String apiResData) {
		// Applies the same exact-or-prefix rule to the non-Indigo dryer list, and the result marks
		// a dryer as legacy.
		List<String> tempVMAXDryer = Arrays.asList(context.getResources().getStringArray(R.array.appliance_dryer_non_indigo));
		for (int index = 0; index < tempVMAXDryer.size(); index++) {
			if(tempVMAXDryer.get(index).equalsIgnoreCase(apiResData) ||
					apiResData.startsWith(tempVMAXDryer.get(index).replaceAll("x", "")))
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean isLegacyWasher(String apiResData) {
		// Applies the same exact-or-prefix rule to the legacy washer list.
		List<String> tempLegacyWasher = Arrays.asList(context.getResources().getStringArray(R.array.appliance_washer_legacy));
		for (int index = 0; index < tempLegacyWasher.size(); index++) {
			if(tempLegacyWasher.get(index).equalsIgnoreCase(apiResData) ||
					apiResData.startsWith(tempLegacyWasher.get(index).replaceAll("x", "")))
			{
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean isVMAXWasher(String apiResData) {
		// Applies the same exact-or-prefix rule to the washer VMAX list.
		List<String> tempVMAXWasher = Arrays.asList(context.getResources().getStringArray(R.array.appliance_washer_vmax));
		for (int index = 0; index < tempVMAXWasher.size(); index++) {
			if(tempVMAXWasher.get(index).equalsIgnoreCase(apiResData) ||
					apiResData.startsWith(tempVMAXWasher.get(index).replaceAll("x", "")))
			{
				return true;
			}
		}
		return false;
	}
	private boolean isMinervaOven(String apiResData) {
		List<String> tempLegacyWasher = Arrays.asList(context.getResources().getStringArray(R.array.appliance_walloven));
		// Unlike the other matchers, null or empty input returns false here instead of throwing.
		if(!TextUtils.isEmpty(apiResData)) {
		for (int index = 0; index < tempLegacyWasher.size(); index++) {
			if(tempLegacyWasher.get(index).equalsIgnoreCase(apiResData) ||
					apiResData.startsWith(tempLegacyWasher.get(index).replaceAll("x", "")))
			{
				return true;
			}
		}
		}
		return false;
	}
	@Override
	public InetAddress setWifiIpAddress() {
		InetAddress address = null;
		try {
			// The Wi-Fi service is fetched from the application context, as Android requires for
			// WifiManager so that it is not tied to an activity.
			WifiManager wifi = (WifiManager) context.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			// Without a connection or a non-empty SSID, no address is built and null is returned.
			if (wifi.getConnectionInfo() != null
					&& wifi.getConnectionInfo().getSSID() != null
					&& !wifi.getConnectionInfo().getSSID().isEmpty()) {
				String ipStr = Formatter.formatIpAddress(wifi
						.getConnectionInfo().getIpAddress());
				// Replace last octet with 255
				ipStr = ipStr.replaceAll("(.*\\.)\\d+$", "$1");
				ipStr = ipStr + "255";
				// getByName on a numeric literal parses the text and does not perform a name
				// lookup.
				address = InetAddress.getByName(ipStr);
			}
		} catch (Exception ex) {
			// Any exception is dropped and the method returns null, the same as the not-connected
			// case.
			ex.getMessage();
		}
		return address;
	}

	@Override
	public String parseSaidFromQrText(String qrTextData) {
		try {
			// The regex splits on either "=" or ";". For example, "S=ABC;M=DEF" becomes
			// ["S","ABC","M","DEF"], and index 1 gives "ABC". Null input throws inside the try and
			// returns "".
			String[] s = qrTextData.split("=|;");
			if (s.length > 1) {
				return s[1];
			} else {
				return "";
			}
		} catch (Exception e) {
			e.getMessage();
			return "";
		}
	}

	@Override
	public String parseMacIdFromQrText(String qrTextData) {
		try {
			// In the same example, index 3 is "DEF", the value after the second "=". Any exception
			// while splitting or indexing is caught and returns "".
			String[] s = qrTextData.split("=|;");
			if (s.length > 2) {
				return s[3];
			} else {
				return "";
			}
		} catch (Exception e) {
			e.getMessage();
			return "";
		}
	}

	@Override
	public boolean verifyWifiOn(int screen) {
		try {
			mWifiManager = (WifiManager) context.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			// The dialog only appears when Wi-Fi is off. If Wi-Fi is already on, or the manager is
			// null, the method goes straight to returning true.
			if (mWifiManager != null && !mWifiManager.isWifiEnabled()) {
				// autoDismiss(false) keeps the dialog open on button taps, so each listener below
				// must dismiss it itself.
				MaterialDialog dialogBuilder = new WHPMaterialDialogBuilder(
						context).customView(R.layout.dialog_connect_phone,
						false).cancelable(true).autoDismiss(false).show();

				if (dialogBuilder != null) {
					Button cancelButton = (Button) dialogBuilder
							.findViewById(R.id.letsconn_cancel_button);
					Button nextButton = (Button) dialogBuilder
							.findViewById(R.id.letsconn_next_button);

					InstrumentationCallbacks
							.setOnClickListenerCalled(
									cancelButton,
									v -> {
										dialogBuilder.dismiss();
									});

					InstrumentationCallbacks
							.setOnClickListenerCalled(
									nextButton,
									v -> {
										// Wi-Fi is enabled before the dialog closes. Only screen 1
										// then shows the connecting dialog and starts the first
										// claim-status check with argument 1.
										mWifiManager.setWifiEnabled(true);
										dialogBuilder.dismiss();
										if (screen == 1) {
											((ProvisioningWizardActivity) context).showCustomDialog(
													R.string.txt_connecting_dialog_title,
													R.string.txt_connecting_dialog_msg_1,
													R.drawable.connecting_state_1,
													false);
											if (context != null) {
												((ProvisioningWizardActivity) context)
														.callClaimStatusFirstInterval(1);
											}

										}
									});
					// True is returned as soon as the dialog is shown, before the user picks a
					// button. Only an exception gives false.
					return true;
				}
			}
		} catch (Exception e) {
			e.getMessage();
			return false;
		}
		return true;

	}
 
	@Override
	public ArrayList<ApplianceModelNumberCategory> getApplianceModelNumberCategory() {
		return modelNumberCategory;
	}

	@Override
	public void setApplianceModelNumberCategory(
			ArrayList<ApplianceModelNumberCategory> modelNumberCategory) {
		this.modelNumberCategory = modelNumberCategory;
	}

	@Override
	public void redirectNextpage() {
		// GUI value -1 means unclassified and goes to appliance selection. 2 goes to the help-info
		// path. Any other value, such as 0, goes to the Wi-Fi page.
		if (getGUI_Vlaue() != -1 ) {
			if(getGUI_Vlaue() == 2) {
				showHelpInfoScreen(false);
			}else  {
				showWifiScreen();
			}
		} else {
			showApplianceSelection();
		}
	}

	@Override
	public String getApplianceSSIDPrefix() {
		return mSSIDPrefixName;
	}

	@Override
	public void setApplianceSSIDPrefix(String ssidPrefixName) {
		mSSIDPrefixName = ssidPrefixName;
	}

	/**
	 * Setter method for android nine Wifi scanlimit
	 * 
	 * @param isWiFiScanApplicable boolean is to set Wifi scan limit
	 */
	@Override
	public void setIsWiFiScanLimitApplicable(boolean isWiFiScanApplicable) {
		this.isWiFiScanApplicable = isWiFiScanApplicable;
		// Turning the limit off also resets the stored attempt count to 0. Turning it on leaves
		// the count as it is.
		if(!isWiFiScanApplicable) {
			ShardPreferenceUtil.setAndroidNineAttemptCount(context,0);
		}
	}

	/**
	 * Getter method for android nine Wifi scan limit 
	 * 
	 * @return  boolean for ad nine wifi scan limit
	 */
	@Override
	public boolean isWiFiScanLimitApplicable() {
		return isWiFiScanApplicable;
	}

	@Override
	public boolean getNextClicked() {
		return mIsNextClicked;
	}

	@Override
	public void setNextClicked(boolean isClicked) {
		mIsNextClicked = isClicked;
	}

	@Override
	public void setWiFiProvisioningSSID(String WiFiProvisioningSSID) {
		mProvisioningSSIDName = WiFiProvisioningSSID;
	}

	@Override
	public String getWiFiProvisioningSSID() {
		return mProvisioningSSIDName;
	}

	@Override
	public void setWiFiProvisioningSSIDPassword(String WiFiProvisioningSSIDPassword) {
		mProvisioningSSIDPassword = WiFiProvisioningSSIDPassword;
	}

	@Override
	public String getWiFiProvisioningSSIDPassword() {
		return mProvisioningSSIDPassword;
	}
	
	@Override
	public void setBLEDeviceLinkState(int deviceLinkState) {
		mBleDeviceLinkState = deviceLinkState;
	}

	@Override
	public int getBLEDeviceLinkState() {
		return mBleDeviceLinkState;
	}

	@Override
	public void setBLEScanResults(List<BLEApplianceDataModel> bleScanResults) {
		mBleScanResults = bleScanResults;
		
	}

	@Override
	public List<BLEApplianceDataModel> getBLEScanResults() {
		return mBleScanResults;
	}

	@Override
	public void setIsBLEProvisioning(boolean isBLEProvisioning) {
		mIsBLEProvisioning = isBLEProvisioning;
	}

	@Override
	public boolean isBLEProvisioning() {
		return mIsBLEProvisioning;
	}
	
	@Override
	public void setAccountAppliances(List<String> applicanceIds) {
		mAccountAppliances = applicanceIds;
	}
	
	@Override
	public List<String> getAccountAppliances() {
		return mAccountAppliances;
	}
	
	@Override
	public boolean isBLEApplianceAlreadyClaim(String applianceName) {
		
		boolean isAlreadyClaimed = false;
		
		// The search is linear and ignores case, stopping at the first match. An empty list always
		// gives false.
		for(int i=0;i<getAccountAppliances().size();i++) {
			if(getAccountAppliances().get(i).equalsIgnoreCase(applianceName)) {
				isAlreadyClaimed = true;
				break;
			}
		}
		return isAlreadyClaimed;
	}

	@Override
	public boolean isApplianceModelSelectionFirst() {
		return mIsApplianceModelSelectionFirst;
	}

	@Override
	public void setIsApplianceModelSelectionFirst(boolean isModelSelectionFirst) {
		mIsApplianceModelSelectionFirst = isModelSelectionFirst;
	}
	
}
