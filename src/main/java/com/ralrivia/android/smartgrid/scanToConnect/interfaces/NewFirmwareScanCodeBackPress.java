/*
 * Scan-code back-press callback plus a next count that can be read and set.
 */
package com.ralrivia.android.smartgrid.scanToConnect.interfaces;

public interface NewFirmwareScanCodeBackPress {

    void newScanCodeFirmwareBackPressCall();

    int getNextCount();

    void setNextCount(int nextCount);

}
