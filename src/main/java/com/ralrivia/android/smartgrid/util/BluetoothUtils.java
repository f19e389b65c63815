/*
 * Removes the pairing of each bonded Bluetooth device whose name matches the given name, ignoring
 * case. It does this by calling the platform's hidden removeBond method through reflection.
 */
package com.ralrivia.android.smartgrid.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;
import java.util.Set;

import timber.log.Timber;

public class BluetoothUtils {

    public static final String TAG = "BluetoothUtils";


    public void unpairDevice(String name) {
        BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
        // A device without a Bluetooth adapter gets a silent return.
        if (null == bta) {
            return;
        }
        // Query paired devices
        Set<BluetoothDevice> pairedDevices = bta.getBondedDevices();
        if (null != pairedDevices && pairedDevices.size() > 0) {
        for (BluetoothDevice device : pairedDevices) {
                // Failures are caught per device, including a device whose name is null, so the
                // loop goes on to the remaining devices.
                try {
                    if (device.getName().equalsIgnoreCase(name)) {
                        // removeBond is hidden API, so it is invoked by reflection
                        Method m = device.getClass()
                                .getMethod("removeBond", (Class[]) null);
                        m.invoke(device, (Object[]) null);
                        Timber.d("Removing paired bluetooth device from setting done....");
                    }
                } catch (Exception e) {
                    Timber.e("Unpair Removing bluetooth device has been failed.",e.getMessage());
                }
            }
        }
    }
}
