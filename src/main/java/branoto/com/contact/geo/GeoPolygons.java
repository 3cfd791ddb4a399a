/*
 * Collects GeoPolygon shapes into one GeoArea by passing each to the inherited collection add
 * method.
 */
package branoto.com.contact.geo;

import java.util.List;

public class GeoPolygons extends GeoAreaCollection implements GeoArea {
    public GeoPolygons() {

    }

    public GeoPolygons(List<GeoPolygon> polygons) {
        // Each polygon is added one at a time in list order; a null list throws when the loop
        // starts.
        for (GeoArea a : polygons)
            add(a);
    }
}
