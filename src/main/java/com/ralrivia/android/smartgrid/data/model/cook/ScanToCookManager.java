/*
 * Declares a holder that stores and hands back the current scan entry and the creations list.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import java.util.ArrayList;

public interface ScanToCookManager
{
    void setScanToCook(Scan2CookDTO scan2CookMock);

    Scan2CookDTO getScanToCook();

    void setMyCreation(ArrayList<MyCreationDAO> myCreations);

    ArrayList<MyCreationDAO> getMyCreation();
}
