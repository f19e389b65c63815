/*
 * Success message handing subscribers a string-keyed map of Weather results; the getter returns
 * the same map instance the constructor received.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.Weather;

import java.util.Map;

public class WeatherSuccessMessage extends WhirlpoolMessage {
    Map<String, Weather> mWeatherMap;

    public WeatherSuccessMessage(Map<String, Weather> weatherMap) {
        mWeatherMap = weatherMap;
    }

    public Map<String, Weather> getmWeatherMap() {
        return mWeatherMap;
    }
}
