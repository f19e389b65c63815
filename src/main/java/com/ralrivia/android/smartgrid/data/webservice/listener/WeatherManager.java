/*
 * Contract for exposing a map of weather entries keyed by string, and for processing such a map
 * into times and icons.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import com.ralrivia.android.smartgrid.data.webservice.response.Weather;

import java.util.Map;

public interface WeatherManager
{

    public Map<String, Weather> getWeatherMap();

    public void getWeatherTimeAndIcons(Map<String, Weather> weatherMap);
}
