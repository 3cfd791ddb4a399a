/*
 * Holds one route: origin, destination, waypoints, polyline points, the bounding corners and the
 * total distance. The SerializedName keys give the JSON names for Gson; legSize has none, so its
 * field name is used. GoogleDirection sets the origin, destination and waypoints before sending a
 * request, then passes this object with the response to GoogleDirectionApiParser.
 */
package garlavia.com.branoto.map;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * BagRoute contains all information about information from sourceLocation to
 * DestinationLocation including waypoints
 *
 */
public class BagRoute {
    @SerializedName("destination")
    private LatLng destination;

    /**
     * Has no SerializedName, so Gson reads and writes it under the name "legSize".
     */
    private int legSize;
    @SerializedName("northeast")
    private LatLng northeast;
    @SerializedName("origin")
    private LatLng origin;

    @SerializedName("southwest")
    private LatLng southwest;
    @SerializedName("totalDistance")
    private int totalDistance = 0;
    @SerializedName("wayPoints")
    private List<LatLng> wayPoints = new ArrayList<>();
    @SerializedName("polyline")
    private List<LatLng> polyline = new ArrayList<>();

    /**
     * Stores the given list reference without copying it, so later adds through getWayPoints()
     * also change the caller's list.
     */
    public void setWayPoints(List<LatLng> wayPoints) {
        this.wayPoints = wayPoints;
    }

    public void setPolyline(List<LatLng> polyline) {
        this.polyline = polyline;
    }

    public int getLegSize() {
        return legSize;
    }

    public void setLegSize(int legSize) {
        this.legSize = legSize;
    }

    public LatLng getOrigin() {
        return origin;
    }

    public void setOrigin(LatLng origin) {
        this.origin = origin;
    }

    public LatLng getDestination() {
        return destination;
    }

    public void setDestination(LatLng destination) {
        this.destination = destination;
    }

    /**
     * Returns the live list; GoogleDirection adds waypoints through it.
     */
    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    public LatLng getNortheast() {
        return northeast;
    }

    public void setNortheast(LatLng northeast) {
        this.northeast = northeast;
    }

    public LatLng getSouthwest() {
        return southwest;
    }

    public void setSouthwest(LatLng southwest) {
        this.southwest = southwest;
    }

    public List<LatLng> getPolyline() {
        return polyline;
    }

    public int getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(int totalDistance) {
        this.totalDistance = totalDistance;
    }
}
