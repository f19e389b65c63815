/*
 * Mutable holder for one discovered BLE appliance: its name, appliance type label, image resource
 * id and the ScanResult it came from. Fields stay null or 0 until set. BLEPagerCustomFragment
 * reads the name, type and image to fill a pager page.
 */
package com.ralrivia.android.smartgrid.scanToConnect.adapters;

import android.bluetooth.le.ScanResult;

public class BLEApplianceDataModel {
    private String bleName = null;
    private String bleApplianceType = null;
    /**
     * Stays 0 until setBleApplianceImage is called.
     */
    private int bleApplianceImage = 0;
    private ScanResult mScanResult = null;


    public String getBleName() {
        return bleName;
    }

    public void setBleName(String bleName) {
        this.bleName = bleName;
    }

    public String getBleApplianceType() {
        return bleApplianceType;
    }

    public void setBleApplianceType(String bleApplianceType) {
        this.bleApplianceType = bleApplianceType;
    }

    public int getBleApplianceImage() {
        return bleApplianceImage;
    }

    public void setBleApplianceImage(int bleApplianceImage) {
        this.bleApplianceImage = bleApplianceImage;
    }

    public ScanResult getScanResult() {
        return mScanResult;
    }

    public void setScanResult(ScanResult mScanResult) {
        this.mScanResult = mScanResult;
    }
}
