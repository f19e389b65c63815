/*
 * Back-press callback plus a next count that can be read and set.
 */
package com.ralrivia.android.smartgrid.scanToConnect.interfaces;

public interface NewFirmwareBackPress {

    void newFirmwareBackPressCall();

    int getNextCount();

    void setNextCount(int nextCount);

}
