/*
 * Holds key strings and result codes for passing location details, a check that location providers
 * are on, and map helpers. Every key constant shares one prefix, which keeps the keys distinct.
 * LinkedHashMap has no positional insert, so the two put overloads copy entries into a temporary
 * map in order, slot the new entry in at the requested position, and then refill the original map.
 */
package com.ralrivia.android.smartgrid.util;

import android.content.Context;
import android.location.LocationManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class MapUtils {
    public static final String PACKAGE_NAME = "com.sample.jdoe.maplocation";
    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final String LOCATION_DATA_EXTRA = PACKAGE_NAME + ".LOCATION_DATA_EXTRA";
    public static final int SUCCESS_RESULT = 0;
    public static final int FAILURE_RESULT = 1;

    public static final String LOCATION_DATA_COUNTRY =
            PACKAGE_NAME + ".LOCATION_COUNTRY";
    public static final String LOCATION_DATA_COUNTRY_CODE =
            PACKAGE_NAME + ".LOCATION_COUNTRY_CODE";
    public static final String LOCATION_DATA_STATE =
            PACKAGE_NAME + ".LOCATION_DATA_STATE";
    public static final String LOCATION_DATA_CITY =
            PACKAGE_NAME + ".LOCATION_DATA_CITY";
    public static final String LOCATION_DATA_PINCODE=
            PACKAGE_NAME + ".LOCATION_PINCODE";
    public static final String LOCATION_DATA_STREET =
            PACKAGE_NAME + ".LOCATION_DATA_STREET";
    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";

    /**
     * True only when both the GPS provider and the network provider are enabled; a null context
     * gives false.
     */
    public static boolean CheckGpsStatus(Context context){
        if (context != null) {
            LocationManager locationManager = (LocationManager) context
                    .getSystemService(Context.LOCATION_SERVICE);

            return (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        }else {
            return false;
        }
    }

    /**
     * When two keys share a value, the key met later in the source map's iteration wins. The
     * result is an unordered HashMap.
     */
    public static <K, V>HashMap<V, K> swapKeysAndValues(Map<K, V> map) {
        HashMap<V, K> result = new HashMap<V, K>();
        for(Map.Entry<K, V> entry : map.entrySet()) {
            result.put(entry.getValue(), entry.getKey());
        }
        return result;
    }

    /**
     * newPrice is a position from 0 to the map size inclusive. For example, inserting x at 1 into
     * a, b, c copies a, then puts x before b, then copies b and c, giving a, x, b, c.
     */
    public static void put(LinkedHashMap<String, Object> map, int newPrice, String key, Integer newItem) {
        if (newPrice < 0 || newPrice > map.size())
            throw new IndexOutOfBoundsException("index " + newPrice + " must be equal or greater "
                    + "than zero and less than size of the map");

        LinkedHashMap<String, Object> mapTemp = new LinkedHashMap();
        int i = 0;

        if (newPrice == 0) {
            mapTemp.put(key, newItem);
            mapTemp.putAll(map);
        } else {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (i == newPrice) {
                    mapTemp.put(key, newItem);
                }
                mapTemp.put(entry.getKey(), entry.getValue());
                i++;
            }
        }

        // A position equal to the size never matches inside the loop, so the entry is appended
        // here.
        if (newPrice == map.size())
            mapTemp.put(key, newItem);

        // The same map object is refilled, so callers keep their reference. A key already present
        // is not duplicated; its final position and value depend on where its old entry sits
        // relative to the insertion point.
        map.clear();
        map.putAll(mapTemp);
        mapTemp.clear();
    }

    /**
     * Same positional insert as the Integer overload, but storing a String value.
     */
    public static void put(LinkedHashMap<String, Object> map, int newPosition, String key, String newItem) {
        if (newPosition < 0 || newPosition > map.size())
            throw new IndexOutOfBoundsException("index " + newPosition + " must be equal or greater "
                    + "than zero and less than size of the map");

        LinkedHashMap<String,Object> mapTemp = new LinkedHashMap();
        int i = 0;

        if (newPosition == 0) {
            mapTemp.put(key, newItem);
            mapTemp.putAll(map);
        } else {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                if (i == newPosition) {
                    mapTemp.put(key, newItem);
                }
                mapTemp.put(entry.getKey(), entry.getValue());
                i++;
            }
        }
        if (newPosition == map.size()){
            mapTemp.put(key, newItem);
        }
        map.clear();
        map.putAll(mapTemp);
        mapTemp.clear();
    }

}
