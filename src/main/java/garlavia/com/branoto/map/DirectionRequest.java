/*
 * Plain holder for an origin and the points to route to.
 */
package garlavia.com.branoto.map;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class DirectionRequest {
    public LatLng origin;
    public List<LatLng> points;
}
