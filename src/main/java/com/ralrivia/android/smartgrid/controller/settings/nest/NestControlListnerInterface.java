/*
 * Callback through which the Nest appliance list passes the edited appliance list back to its
 * host.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

import java.util.List;

public interface NestControlListnerInterface {
	public void setNestApplianceControl(List<Appliance> mAppliancesNestList);
}
