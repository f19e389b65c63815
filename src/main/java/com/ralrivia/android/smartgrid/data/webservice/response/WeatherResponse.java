package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * A weather forecast: a list of entries, each with its time and its weather.
 */
public class WeatherResponse {

    @SerializedName("list")
    private Forecast[] list;

    public Forecast[] getList() {
        return list;
    }
    /**
     * One forecast entry.
     */
    public static class Forecast {
        @SerializedName("dt")
        private String dt;
        @SerializedName("weather")
        private Weather[] weather;

        public String getDt() {
            return dt;
        }

        public Weather[] getWeather() {
            return weather;
        }
    }
}
