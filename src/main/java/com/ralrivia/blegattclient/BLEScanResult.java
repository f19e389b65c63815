package com.ralrivia.blegattclient;

import android.bluetooth.le.ScanResult;

/**
 * One advertised appliance found by the scan: its address, advertised name, the platform, brand and
 * architecture read from its manufacturer data, and the raw scan result used to connect to it.
 */
public class BLEScanResult {
    private final String macAddress;
    private final String deviceName;
    private final String additionalInfo;
    private final ScanResult scanResult;

    public BLEScanResult(String macAddress, String deviceName, String additionalInfo, ScanResult scanResult) {
        this.macAddress = macAddress;
        this.deviceName = deviceName;
        this.additionalInfo = additionalInfo;
        this.scanResult = scanResult;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public ScanResult getScanResult() {
        return scanResult;
    }
}
