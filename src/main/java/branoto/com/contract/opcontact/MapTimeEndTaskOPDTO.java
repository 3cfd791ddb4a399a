/*
 * Wraps a map from string keys to long values. It starts as an empty HashMap, and the getter
 * returns that same map, so callers can add entries in place.
 */
package branoto.com.contract.opcontact;

import java.util.HashMap;
import java.util.Map;

public class MapTimeEndTaskOPDTO {
    private Map<String, Long> mapTimeEndTaskOP = new HashMap<>();

    public Map<String, Long> getMapTimeEndTaskOP() {
        return mapTimeEndTaskOP;
    }

    public void setMapTimeEndTaskOP(Map<String, Long> mapTimeEndTaskOP) {
        this.mapTimeEndTaskOP = mapTimeEndTaskOP;
    }
}
