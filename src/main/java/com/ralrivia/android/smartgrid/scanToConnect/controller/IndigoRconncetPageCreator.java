/*
 * Supplies the Indigo reconnect page to the wizard via
 * ProvisioningIndigoRconncetFragment.newInstance().
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the Indigo reconnect page fragment.
 * 
 */
class IndigoRconncetPageCreator
    implements ProvisioningPageCreator {

    /**
     * Stateless shared instance, reusable by every caller.
     */
    public static final IndigoRconncetPageCreator INSTANCE =
        new IndigoRconncetPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningIndigoRconncetFragment.newInstance();
    }
}
