/*
 * Receives web socket events: an appliance with its attribute update, or a connection failure.
 */
package com.ralrivia.android.smartgrid.web_socket;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;

public interface SocketListener {
    void updateApplianceDeviceShadow(final Appliance appliance, final ApplianceAttributeData atti);

    void webSocketConnectionFailed();
}
