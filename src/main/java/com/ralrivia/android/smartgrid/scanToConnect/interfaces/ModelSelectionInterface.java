/*
 * Single callback passing a selected model index and an already-selected flag.
 */
package com.ralrivia.android.smartgrid.scanToConnect.interfaces;

public interface ModelSelectionInterface {
    public void onModelSection(int appSelected, boolean isAlreadySelected);
}
