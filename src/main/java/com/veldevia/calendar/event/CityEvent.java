package com.veldevia.calendar.event;

/**
 * The result of a location request: the city and its coordinates, or a null city when locating
 * failed.
 */
public class CityEvent {
    private final String cityName;
    private final double cityLat;
    private final double cityLng;

    public CityEvent(String cityName, double cityLat, double cityLng) {
        this.cityName = cityName;
        this.cityLat = cityLat;
        this.cityLng = cityLng;
    }

    public String getCityName() {
        return cityName;
    }

    public double getCityLat() {
        return cityLat;
    }

    public double getCityLng() {
        return cityLng;
    }

    @Override
    public String toString() {
        return "CityEvent{" + cityName + ", " + cityLat + ", " + cityLng + "}";
    }
}
