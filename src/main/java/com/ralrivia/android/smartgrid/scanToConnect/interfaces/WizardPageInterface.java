/*
 * Contract between the provisioning wizard pages and the object that hosts them. The show and
 * provisioning methods move the flow to a given step. Getter and setter pairs keep the flow's
 * state in the implementer: provisioning SSID and password, SAID, MAC id, BLE scan results,
 * appliance category and model choices, and firmware, connect-type and screen-visited flags. A
 * further group parses QR text, validates SAID and MAC values, and classifies model numbers or
 * pids, each returning a string or boolean computed from its argument.
 */
package com.ralrivia.android.smartgrid.scanToConnect.interfaces;

import android.net.wifi.ScanResult;

import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.scanToConnect.adapters.BLEApplianceDataModel;
import com.ralrivia.android.smartgrid.scanToConnect.model.ApplianceModelNumberCategory;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Interface to interact with the wizard page
 */
public interface WizardPageInterface {

	void showWizardPage();
	
	void showNewIndigoFlow();
	
	String getWiFiProvisioningSSID();
	
	/**
	 * Pairs with the getter above; the password has its own getter and setter just below.
	 */
	void setWiFiProvisioningSSID(String ssid);
	
	String getWiFiProvisioningSSIDPassword();
	
	void setWiFiProvisioningSSIDPassword(String password);
	
	String getSaid();
	
	void setSaid(String said);
	
	String getMacId();
	
	void setMacId(String macId);
	
	void setBLEScanResults(List<BLEApplianceDataModel> bleResults);
	
	/**
	 * Takes an ArrayList rather than a List, so callers must hand over that concrete type, and the
	 * matching getter returns the same type.
	 */
	void setApplianceModelNumberCategory(ArrayList<ApplianceModelNumberCategory> modelNumberCategory);
	
	List<BLEApplianceDataModel> getBLEScanResults();
	
	ArrayList<ApplianceModelNumberCategory> getApplianceModelNumberCategory();
	
	void setApplianceCategory(String applianceCategory);
	
	String getApplianceCategory();
	
	void setApplianceSelection(int selectionType);
	
	/**
	 * The name differs from setApplianceSelection above. setApplianceSelected and
	 * getApplianceSelected further down form a separate int pair, so the two pairs are distinct
	 * methods.
	 */
	int getApplianceSelectionType();
	
	boolean isQRcodeScreenOpen();
	
	void setQRCodeScreenOpen(boolean isQRcodeScreenOpen);
	
	String getCustomerCareContact(LocationClass locationClass);
	
	void setLegacyAppliance(boolean legacyAppliance);
	
	boolean getLegacyAppliance();
	
	void showQRCodeScanInstruction();
	
	void showNewFirmwareInstruction();
	
	void showOldFirmwareInstruction();
	
	void showQRCodeScanInstructionDontSeeScreen();
	
	void showNewFirmwareScanCode();
	
	void showWifiScreen();
	
	void showSerialNumberScreen();
	
	void connectNetworkScreen();
	
	void redirectNextpage();
	
	void showScanSaid();
	
	void showSerialFinalVerifiactionScreen();
	
	void showNewFirmwareInstructionReconnect();
	
	void showOldFirmwareReconnectInstruction();
	
	void showIdentifyFirmware();
	
	void showIdentifyFirmwareReconnect();
	
	void showFindMacInstructionFragment();
	
	void showManualEnterSAID();
	
	boolean getSaidKnowToServer();
	
	boolean getSaidByScan();
	
	void setSaidKnowToServer(boolean isSaidKnowToServer);
	
	void setSaidByScan(boolean isSaidByScan);
	
	boolean getNextClicked();
	
	void setNextClicked(boolean isNextClicked);
	
	/**
	 * Only a getter is declared for this flag; no setter with a matching name exists in this
	 * interface.
	 */
	boolean fromIdentificationScreen();
	
	/**
	 * Returns nothing, so the outcome of the check does not come back to the caller as a value.
	 */
	void checkApplianceModelNumber(String Appliancecategory, String indigoSelectedApplianceModelNumber, int Id);
	
	void wifiFailure();
	
	void setApplianceSelected(int applianceSelected);
	
    int getApplianceSelected();
    
    void showFindInfoLabel();
    
    void setActionBar(int applianceModel);
    
    void setApplianceModelSelected(int applianceModelSelected);
    
    int getApplianceModelSelected();
    
    boolean getConnectCalled();
    
    void setConnectCalled(boolean isConnectCalled);
    
    void removeCurrentItem(int ItemPos);
    
    List<String> getAccountAppliances();
    
    void setAccountAppliances(List<String> accountAppliances);
    
    void setGUI(boolean guiEnable);
    
    boolean getGUI();
    
    /**
     * Takes no argument and returns a String, so any SAID it uses must come from the implementer's
     * own state; removeWPRFromSaid further down has the same shape.
     */
    String addWPRtextToSaid();
    
    void showIndigoProvisioningLastStep();
    
    boolean isOldFirmware();
    
    void setIsOldFirmware(boolean isOldFirmware);
    
    int getConnectButtonClickFromUI();
    
    void setConnectButtonClickFromUI(int getbuttonClick);
    
    String getNetWorkType();
    
    void setNetWorkType(String netWorkType);
    
    void showApplianceSelection();
    
    void showApplianceModelNumberSelection();
    
    void provisioningForBLE();
    
    void provisioningConfirmSaidScreen();
    
    void provisioningFailed();
    
    void provisioningActivateBLE();
    
    void provisioningActivateVmaxBLE();
    
    void provisioningConnnectToNetworkcreen();
    
    void provisioningFailedAlreadyClaimed();
    
    /**
     * This method and the next one each take the raw QR text and return one value from it as a
     * String.
     */
    String parseMacIdFromQrText(String QRText);
    
    String parseSaidFromQrText(String QRText);
    
    boolean isBLEProvisioning();
    
    void setIsBLEProvisioning(boolean isBLEProvisioning);
    
    boolean isBLEApplianceAlreadyClaim(String macId);
    
    /**
     * Each model-number check here, and the VMAX pair further down, takes the model number as a
     * string and answers with a boolean.
     */
    boolean isLegacyWasher(String modelNumber);
    
    boolean isLegacyDryer(String modelNumber);
    
    /**
     * The start time is passed in milliseconds as an int.
     */
    boolean verifyWifiOn(int startTimeMs);
    
    int getConnectType();
    
    void setConnectType(int connectType);
    
    boolean isJanusDryer(String modelNumber);
    
    boolean isJanusWasher(String modelNumber);
    
    boolean isFromIndigoManualEnter();
    
    void setIsFromIndigoManualEnter(boolean isFromManualEnter);
    
    /**
     * This int pair is separate from the boolean setGUI and getGUI pair above.
     */
    public int getGUI_Vlaue();
    
    public void setGUI_Vlaue(int value);
    
    public void setLCD_screen_visited(int value);
    
    public int getLCD_screen_visited();
    
    void setIsApplianceModelSelectionFirst(boolean isAppliancemodelSelectFirst);
    
    boolean isApplianceModelSelectionFirst();
    
    String removeWPRFromSaid();
    
    void showHelpInfoScreen(boolean helpInfoScreenEnbale);
    
    public boolean isSAIDValidation(String said);
    
    public boolean isMacValidation(String macId);
    
    /**
     * The pattern is supplied by the caller rather than fixed by the interface.
     */
    boolean isNumberData(String barcode,String PATTERN);
    
    void setWifiName(String wifiName);
    
    String getWifiName();
    
    public boolean isVSI(String pid);
    
    public boolean isMHC76(String pid);
    
    /**
     * Despite the set prefix, it takes no argument and returns an InetAddress.
     */
    public InetAddress setWifiIpAddress();
    
    boolean isfirstAttempt();
    
    void setfirstAttempt(boolean firstAttempt);
    
    boolean isFromNewIndigoFlow();
    
    void setIsFromNewIndigoFlow(boolean isFromNewIndigoFlow);
    
    boolean isFromQRCOdeScanWizardPage();
    
    boolean isVMAXWasher(String modelNumber);
    
    boolean isVMAXDryer(String modelNumber);
    
    public boolean isWiFiScanLimitApplicable();
    
    public void setIsWiFiScanLimitApplicable(boolean isWiFiScanLimitApplicable);
    
    public boolean isCTOBLE(String pid);
    
    ScanResult getSelectedScanResult();
    
    /**
     * Takes a whole ScanResult, which carries the BSSID, security capabilities and signal level
     * along with the SSID.
     */
    void setSelectedScanResult(ScanResult scanResult);
    
    public void setlayoutId(int layoutId);
    
    public int getLayoutId();
    
    public void setIsFromQRCOdeScanWizardPage(boolean isFromQRCOdeScanWizardPage);
    
    public boolean isWrongModeScreenVisited();
    
    public void setWrongModeScreenVisited(boolean WrongModeScreenVisited);
    
    public void indigoReconnectFlow();
    
    void setIdentificationOpen(boolean isIdentificationOpen);
    
    public String getApplianceSSIDPrefix();
    
    void setApplianceSSIDPrefix(String SSIDPrefix);
    
    public String getProvisioningSecurity();
    
    void setProvisioningSecurity(String security);
    
    /**
     * The link state is exchanged as an int, so its meaning rests on the values the implementer
     * uses.
     */
    public int getBLEDeviceLinkState();
    
    public void setBLEDeviceLinkState(int state);

}
