/*
 * Holds the per-service discovery outcome as six public booleans, one per service group, so one
 * value can carry the whole result of service discovery.
 */
package com.ralrivia.blegattclient;

public class GattDiscoveryReport {
    public boolean isAccessControlDiscovered;
    public boolean isProvisionDiscovered;
    public boolean isTimeDiscovered;
    public boolean isWCloudDiscovered;
    public boolean isLiveLookDiscovered;
    public boolean isDeviceInfoDiscovered;

    /**
     * Arguments are stored in the same order they are passed, so callers must keep that positional
     * order.
     */
    public GattDiscoveryReport(boolean isAccessControlDiscovered, boolean isProvisionDiscovered, boolean isTimeDiscovered, boolean isWCloudDiscovered , boolean isLiveLookDiscovered, boolean isDeviceInfoDiscovered ) {
        this.isAccessControlDiscovered = isAccessControlDiscovered;
        this.isProvisionDiscovered = isProvisionDiscovered;
        this.isTimeDiscovered = isTimeDiscovered;
        this.isWCloudDiscovered = isWCloudDiscovered;
        this.isLiveLookDiscovered = isLiveLookDiscovered;
        this.isDeviceInfoDiscovered = isDeviceInfoDiscovered;

    }
}
