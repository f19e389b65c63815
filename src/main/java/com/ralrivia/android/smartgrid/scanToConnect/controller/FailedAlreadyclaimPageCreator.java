/*
 * Supplies the wizard page shown when an appliance is already claimed, built by
 * ProvisioningFailedAlreadyclaimFragment.newInstance().
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the failed already claimed page fragment.
 *
 */
class FailedAlreadyclaimPageCreator
    implements ProvisioningPageCreator {

    /**
     * Stateless shared instance, reusable by every caller.
     */
    public static final FailedAlreadyclaimPageCreator INSTANCE =
        new FailedAlreadyclaimPageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningFailedAlreadyclaimFragment.newInstance();
    }
}
