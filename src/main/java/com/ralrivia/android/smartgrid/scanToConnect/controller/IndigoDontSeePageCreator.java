/*
 * Supplies the Indigo "don't see" help page to the wizard via
 * ProvisioningIndigoDontSeeFragment.newInstance().
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the Indigo "don't see" page fragment.
 * 
 */
class IndigoDontSeePageCreator
    implements ProvisioningPageCreator {

    /**
     * Stateless shared instance, reusable by every caller.
     */
    public static final IndigoDontSeePageCreator INSTANCE =
        new IndigoDontSeePageCreator();

    @Override
    public ProvisioningPageFragment createFragment() {
        return ProvisioningIndigoDontSeeFragment.newInstance();
    }
}
