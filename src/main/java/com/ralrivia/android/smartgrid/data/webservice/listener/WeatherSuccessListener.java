/*
 * Converts a weather response into a map from each forecast entry's dt value to its first weather
 * condition, stores the map on the instance and posts it on the event bus. A null response still
 * produces and posts an empty map. Later entries with the same dt key replace earlier ones.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.WeatherSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.Weather;
import com.ralrivia.android.smartgrid.data.webservice.response.WeatherResponse;

import java.util.HashMap;
import java.util.Map;

public class WeatherSuccessListener extends SmartSuccessListener<WeatherResponse>
{

    public Map<String, Weather> weatherMap;

    /**
     * Creates a new instance.
     *
     * @param context
     */
    public WeatherSuccessListener(Context context)
    {
        super(context);

    }

    @Override
    public void onSmartResponse(WeatherResponse weatherResponse)
    {
        super.onSmartResponse(weatherResponse);
        weatherMap = new HashMap<String, Weather>();
        if (weatherResponse != null)
        {
            if (weatherResponse.getList().length > 0)
            {
                for (int i = 0; i < weatherResponse.getList().length; i++)
                {
                    // Only the first element of each entry's weather array is kept. Example:
                    // entries with dt values "a" and "b" yield a two-key map.
                    weatherMap.put(weatherResponse.getList()[i].getDt(), weatherResponse.getList()[i].getWeather()[0]);

                }
            }
        }
        // Assigns the same map that weatherMap already holds, so getWeatherMap returns the posted
        // map after this call and null before the first response.
        setWeatherMap(weatherMap);
        EventBusHelper.postMessage(new WeatherSuccessMessage(weatherMap));

    }

    public Map<String, Weather> getWeatherMap()
    {
        return weatherMap;
    }

    public void setWeatherMap(Map<String, Weather> weatherMap)
    {
        this.weatherMap = weatherMap;
    }
}
