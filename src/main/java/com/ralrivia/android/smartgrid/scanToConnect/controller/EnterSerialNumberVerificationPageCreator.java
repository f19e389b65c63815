/*
 * Supplies the serial number verification page to the provisioning wizard through the
 * ProvisioningPageCreator interface.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import com.ralrivia.android.smartgrid.scanToConnect.interfaces.ProvisioningPageCreator;

/**
 * A creator for the enter serial number verification page fragment.
 *
 */
class EnterSerialNumberVerificationPageCreator implements ProvisioningPageCreator{
	
	/**
	 * Shared instance; the creator has no fields, so reusing it across wizard steps keeps no
	 * state.
	 */
	public static final EnterSerialNumberVerificationPageCreator INSTANCE = new EnterSerialNumberVerificationPageCreator();
	
	@Override
	public ProvisioningPageFragment createFragment() {
		
		return ProvisioningEnterSerialNumberVerificationFragment.newInstance();
	}

}
