/*
 * Plays the appliance for the client by hooking Robolectric's shadow Bluetooth device. Each
 * connectGatt on the device calls onNewGattConnection, which builds fresh services, registers them
 * as discoverable and swaps the client's callback for a Relay. It then posts the connected event
 * on the main looper. The Relay forwards every event and watches characteristic writes. It records
 * the Wi-Fi values into the public fields and schedules grant-level or link-state notifications on
 * the same handler. Those notifications use the characteristics saved by the latest connection, so
 * nothing arrives until the test runs the main looper.
 */
package com.ralrivia.blegattclient;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Stand-in for the appliance's Bluetooth and Wi-Fi module (a device, not rebuilt). It advertises
 * itself (name = SAID, manufacturer data under 0xFFFF), is already bonded, and on each GATT
 * connection made through Robolectric's Bluetooth shadows offers the access control, provisioning,
 * time, claiming and device information services (no live-look service). It answers what the
 * client writes as the client expects: the credentials with grant level FULL ACCESS, and the start
 * of provisioning with the link states of joining the Wi-Fi network and the cloud. It keeps the
 * network, password and security type that were written to it.
 */
public class StandInAppliancePeer {
    /** Link state bits: Wi-Fi provisioned, Wi-Fi connected, cloud connected. */
    public static final byte LINK_WIFI_CONNECTED = 0x01 | 0x04;
    /**
     * Equals 0x15, while LINK_WIFI_CONNECTED equals 0x05; the test compares the client's final
     * link state with this value.
     */
    public static final byte LINK_CLOUD_CONNECTED = 0x01 | 0x04 | 0x10;

    public final String said;
    public final BluetoothDevice device;
    /**
     * These three fields stay null until the client writes the matching characteristic, and a
     * later write replaces an earlier one.
     */
    public String writtenSsid;
    public String writtenPassword;
    public Byte writtenSecurityType;

    /**
     * Every answer is posted here, so the client sees it only when the test idles the main looper,
     * after the call that caused it has returned.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Replaced on each new connection, so Relay notifications always go to the characteristics of
     * the latest one.
     */
    private BluetoothGattCharacteristic grantLevel;
    private BluetoothGattCharacteristic linkState;

    public StandInAppliancePeer(String mac, String said) {
        this.said = said;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        device = adapter.getRemoteDevice(mac);
        shadowOf(device).setName(said);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        // Robolectric passes each BluetoothGatt that connectGatt creates for this device to the
        // method given here.
        shadowOf(device).setGattConnectionInterceptor(this::onNewGattConnection);
    }

    /** The advertisement of a dishwasher (platform 0x08) of brand 6, waiting to be paired. */
    public ScanResult advertisement() {
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        // Flags structure: length 2, AD type 0x01, then one flag byte.
        ad.write(2); ad.write(0x01); ad.write(0x06);
        byte[] name = said.getBytes(StandardCharsets.US_ASCII);
        // Complete-local-name structure (type 0x09) carrying the SAID; for "WPR4F0A1B2C" (11
        // bytes) the length byte is 12.
        ad.write(name.length + 1); ad.write(0x09); ad.write(name, 0, name.length);
        byte[] manufacturer = {6, 0x08, 0, 0, 0, (byte) 0xAE, 1};
        // Length counts the type byte, the two bytes of company id 0xFFFF and the 7 payload bytes:
        // 7 + 3 = 10.
        ad.write(manufacturer.length + 3); ad.write(0xFF); ad.write(0xFF); ad.write(0xFF);
        ad.write(manufacturer, 0, manufacturer.length);
        try {
            // parseFromBytes is a hidden platform method, so it is reached by reflection.
            ScanRecord record = (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class)
                    .invoke(null, (Object) ad.toByteArray());
            // Fixed RSSI of -50 and timestamp 0.
            return new ScanResult(device, record, -50, 0L);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void onNewGattConnection(BluetoothGatt gatt) {
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService access = service(GattServChar.SERVICE_ACCESS_CONTROL_UUID);
        // A null value leaves the characteristic empty until the client writes it.
        characteristic(access, GattServChar.CHAR_CREDENTIALS_UUID, null);
        // Grant level starts at 0 and becomes 1 only through the notification posted after a
        // credentials write.
        grantLevel = characteristic(access, GattServChar.CHAR_GRANT_LEVEL_UUID, new byte[]{0});
        BluetoothGattService provisioning = service(GattServChar.SERVICE_PROVISIONING_UUID);
        characteristic(provisioning, GattServChar.CHAR_SERVICE_VERSION_UUID, "1.0".getBytes());
        linkState = characteristic(provisioning, GattServChar.CHAR_LINK_STATE_UUID, new byte[]{0});
        characteristic(provisioning, GattServChar.CHAR_LINK_STATE_ERROR_UUID, new byte[]{0, 0});
        characteristic(provisioning, GattServChar.CHAR_SSID_UUID, null);
        characteristic(provisioning, GattServChar.CHAR_PASSWORD_UUID, null);
        characteristic(provisioning, GattServChar.CHAR_SECURITY_TYPE_UUID, null);
        characteristic(provisioning, GattServChar.CHAR_INIT_PROVISIONING_UUID, new byte[]{0});
        characteristic(provisioning, GattServChar.CHAR_REGULATORY_CODE_UUID, new byte[]{1});
        BluetoothGattService time = service(GattServChar.SERVICE_TIME_UUID);
        characteristic(time, GattServChar.CHAR_CURRENT_TIME_UUID, null);
        characteristic(time, GattServChar.CHAR_LOCAL_TIME_INFO_UUID, null);
        BluetoothGattService claiming = service(GattServChar.SERVICE_CLAIMING_UUID);
        characteristic(claiming, GattServChar.CHAR_SERVICE_VERSION_UUID, "1.0".getBytes());
        characteristic(claiming, GattServChar.CHAR_SAID_UUID, said.getBytes());
        characteristic(claiming, GattServChar.CHAR_CCURI_UUID, "ccuri".getBytes());
        characteristic(claiming, GattServChar.CHAR_MODEL_NUMBER_UUID, "WDT970SAHZ".getBytes());
        characteristic(claiming, GattServChar.CHAR_SN_UUID, "SN0001".getBytes());
        BluetoothGattService deviceInfo = service(GattServChar.SERVICE_DEVICE_INFO_UUID);
        characteristic(deviceInfo, GattServChar.CHAR_FIRMWARE_REV_UUID, "2.1".getBytes());
        // Only services registered here are reported when the client discovers services on this
        // connection.
        for (BluetoothGattService service : new BluetoothGattService[]{access, provisioning, time, claiming, deviceInfo}) {
            shadow.addDiscoverableService(service);
        }
        // The callback the client passed to connectGatt is wrapped, so each event the shadow
        // raises passes through Relay first.
        Relay relay = new Relay(shadow.getGattCallback());
        shadow.setGattCallback(relay);
        // Posted rather than called, so the client sees the connection only after connectGatt has
        // returned and the looper runs.
        handler.post(() -> relay.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED));
    }

    private static BluetoothGattService service(UUID uuid) {
        return new BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    }

    /**
     * Every characteristic can be read, written and notified and carries a CCCD, so the client can
     * enable notifications on any of them by writing that descriptor.
     */
    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, UUID uuid, byte[] value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.addDescriptor(new BluetoothGattDescriptor(GattServChar.DESC_CCCD_UUID,
                BluetoothGattDescriptor.PERMISSION_READ | BluetoothGattDescriptor.PERMISSION_WRITE));
        if (value != null) {
            c.setValue(value);
        }
        service.addCharacteristic(c);
        return c;
    }

    /** Passes every event to the client's callback, and answers the writes as the module does. */
    private class Relay extends BluetoothGattCallback {
        private final BluetoothGattCallback client;

        Relay(BluetoothGattCallback client) {
            this.client = client;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            client.onConnectionStateChange(gatt, status, newState);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            client.onMtuChanged(gatt, mtu, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            client.onServicesDiscovered(gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            client.onDescriptorWrite(gatt, descriptor, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            client.onCharacteristicRead(gatt, characteristic, status);
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            client.onCharacteristicChanged(gatt, characteristic);
        }

        /**
         * Records the value before forwarding and posts the answers after it, so the client gets
         * its write completion before any notification the write triggers.
         */
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            UUID uuid = characteristic.getUuid();
            byte[] value = characteristic.getValue();
            if (uuid.equals(GattServChar.CHAR_SSID_UUID)) {
                writtenSsid = new String(value, StandardCharsets.UTF_8);
            } else if (uuid.equals(GattServChar.CHAR_PASSWORD_UUID)) {
                writtenPassword = new String(value, StandardCharsets.UTF_8);
            } else if (uuid.equals(GattServChar.CHAR_SECURITY_TYPE_UUID)) {
                writtenSecurityType = value[0];
            }
            client.onCharacteristicWrite(gatt, characteristic, status);
            if (uuid.equals(GattServChar.CHAR_CREDENTIALS_UUID)) {
                handler.post(() -> notify(gatt, grantLevel, (byte) 1));
            } else if (uuid.equals(GattServChar.CHAR_INIT_PROVISIONING_UUID) && value[0] == 1) {
                handler.post(() -> notify(gatt, linkState, LINK_WIFI_CONNECTED));
                // Wi-Fi connected arrives at the next idle and cloud connected 1000 ms later,
                // which is why the test idles for two seconds.
                handler.postDelayed(() -> notify(gatt, linkState, LINK_CLOUD_CONNECTED), 1000);
            }
        }

        /**
         * Sets the value before calling the two-argument onCharacteristicChanged, since that
         * variant gives the client only the characteristic to read the new value from.
         */
        @SuppressWarnings("deprecation")
        private void notify(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, byte value) {
            characteristic.setValue(new byte[]{value});
            client.onCharacteristicChanged(gatt, characteristic);
        }
    }
}
