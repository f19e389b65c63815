/*
 * Remote-enable back-press callback plus a next count that can be read and set.
 */
package com.ralrivia.android.smartgrid.scanToConnect.interfaces;

public interface VmaxRemoteEnableBackPress {

    void vmaxRemoteEnableBackPressCall();

    int getNextCount();

    void setNextCount(int nextCount);

}
