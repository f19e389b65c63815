/*
 * Drives the Bluetooth client in the test JVM against StandInAppliancePeer and checks its results.
 * The view model asks for the GattClient service and connects to the peer's advertisement. Running
 * the main looper then delivers the connection, service discovery and grant-level notification,
 * and the test checks the discovery report, connection status and grant level. Writing Wi-Fi
 * credentials and running the looper two more seconds lets the peer record what was written and
 * send its final link state.
 */
package com.ralrivia.blegattclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GattClientTest {

    @Test
    public void connectingReportsTheDiscoveredServicesAndTheWifiWrittenToTheAppliance() {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the runtime Bluetooth permissions and turns on the LE feature on the shadow app
        // and package manager, so any check the client makes against them passes here.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // Must be built before connectBLE, because its constructor installs the connection
        // interceptor on the shadow device.
        StandInAppliancePeer peer = new StandInAppliancePeer("A4:C1:38:00:00:01", "WPR4F0A1B2C");

        GattClientViewModel client = new GattClientViewModel();
        client.initGattClient(app);
        assertTrue(client.startClientService(app));
        Intent started = shadowOf(app).getNextStartedService();
        // Under Robolectric the start request is only recorded, so the service is built and
        // started here from the recorded intent.
        Robolectric.buildService(GattClient.class, started).create().startCommand(0, 1);

        client.connectBLE(app, peer.advertisement());
        // Runs the posted connection, discovery and notification callbacks that the peer queued on
        // the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        GattDiscoveryReport report = client.getDiscoveryReportLiveData().getValue();
        assertTrue(report.isAccessControlDiscovered);
        assertTrue(report.isProvisionDiscovered);
        assertTrue(report.isTimeDiscovered);
        assertTrue(report.isWCloudDiscovered);
        assertTrue(report.isDeviceInfoDiscovered);
        assertFalse(report.isLiveLookDiscovered);
        assertEquals(Boolean.TRUE, client.getBleConnectionStatusLiveData().getValue());
        // Follows from the peer notifying grant level byte 1 after the client writes its
        // credentials.
        assertEquals("FULL ACCESS", client.getGrantLevelLiveData().getValue());

        // WPA2 is security type 2 for the caller and 3 on the appliance.
        client.provisionWifi(app, "HomeNet", "s3cret-pass", (byte) 2);
        // A plain idle would skip the cloud-connected notification, which the peer posts 1000 ms
        // after provisioning starts; two seconds covers it.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertEquals("HomeNet", peer.writtenSsid);
        assertEquals("s3cret-pass", peer.writtenPassword);
        assertEquals(Byte.valueOf((byte) 3), peer.writtenSecurityType);
        // The last link state the peer sends is 0x15 (0x01 | 0x04 | 0x10), so this checks that the
        // client kept the final notification.
        assertEquals(Byte.valueOf(StandInAppliancePeer.LINK_CLOUD_CONNECTED), client.getLinkStateLiveData().getValue());
    }
}
