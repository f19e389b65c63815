package com.ralrivia.android.smartgrid.scanToConnect.interfaces;

import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment;

/**
 * Interface to create a fragment of type {@link ProvisioningPageFragment}
 */
public interface ProvisioningPageCreator {

	/**
	 * Return type allows any ProvisioningPageFragment subclass; the implementer picks which.
	 */
	ProvisioningPageFragment createFragment();
}
