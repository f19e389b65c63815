/*
 * Supplies the prepare-for-connection page to the provisioning wizard via
 * PrepareForConnectionFragment.newInstance().
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the prepare for connection page fragment.
 *
 */
class PrepareForConnectionPageCreator
    implements ProvisioningPageCreator {

    /**
     * Stateless shared instance, reusable by every caller.
     */
    public static final PrepareForConnectionPageCreator INSTANCE =
        new PrepareForConnectionPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return PrepareForConnectionFragment.newInstance();
    }
}
