/*
 * Declares the Wi-Fi steps of provisioning done through a WifiManager. These cover looking up
 * networks in scan results and creating, finding and removing appliance network profiles. They
 * also cover connecting to the appliance network with its SSID, SAID, MAC id and password, and
 * going back to the home network named by homeSsid and its ScanResult. Methods take the
 * WifiManager, Context and network details they need as arguments, and an interface holds no
 * instance state, so the caller supplies the home network values to each step that needs them.
 */
package com.ralrivia.android.smartgrid.scanToConnect.interfaces;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

/**
 * Interface to interact with scanTo Connect
 */
public interface ScanToConnectInterface {

	boolean isApplianceInWifiList(String ssid, WifiManager wifiManager);
	
	boolean checkHomeRouterIsSelected(String applianceType, final ScanResult scanResult, final WifiManager wifiManager);
	
    String get_SSID_usingMacAddress(String macaddress, WifiManager wifiManager);
    
	void removeApplianceWifiNetwork(String ssid,WifiManager mWifiManager);
	
	void startSockatConnectionTimer(final Context context, final WifiManager wifiManager, final String homeSsid, final ScanResult homeRouterScanResult);
	
	boolean connectToApplianceWifiNetwork(final Context context, final String ssid, final String said, final String macId, final String password, final WifiManager wifiManager, final ScanResult scanResult);
	
	void applianceConnectionSuccessful(final Context context, final String ssid, final String said, final String macId, final String password, final WifiManager wifiManager, final ScanResult scanResult);
    
	void applianceConnectionFailed(String ssid, WifiManager wifiManager);
	
	boolean checkGpsStatus(Context context);
	
	void clearNetworkFailedFlag(int networkId);
	
	/**
	 * The profile for connecting is looked up by SSID and SAID, while the one for removal below
	 * uses the SSID alone.
	 */
	WifiConfiguration getProfileForConnect(String ssid,String said, WifiManager wifiManager);

	WifiConfiguration getProfileForRemove(String ssid, WifiManager wifiManager);
	
	/**
	 * Unlike createApplianceProfile, this variant takes a WPA flag and returns an int rather than
	 * a WifiConfiguration.
	 */
	int createApplianceProfileWithFlag(String ssid,String password, WifiManager wifiManager,int wpaFlag);
	
	WifiConfiguration createApplianceProfile(String ssid, String password, WifiManager wifiManager);
	
	String removeSsidQuotes(String ssid);
	
    void reconnectToOriginalNetwork(WifiManager wifiManager, String homeSsid,ScanResult homeRouterScanResult);
    
    void mannualProvisioningSuccess(Context context, WifiManager wifiManager, String homeSsid,ScanResult homeRouterScanResult);
    
    void mannualProvisioningFailed(Context context, WifiManager wifiManager, String homeSsid,ScanResult homeRouterScanResult);
}
