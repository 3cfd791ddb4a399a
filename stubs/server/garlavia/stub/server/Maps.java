/*
 * Stand-in for Google's Directions and Geocode web APIs and the OCR demo's segment service (part of
 * the BackendServer stand-in). Directions: a route of straight segments between the points asked,
 * as an encoded polyline (Google's format). Geocode: the addresses the server holds (stores',
 * buyers', and the named places of its seed), otherwise ZERO_RESULTS; by latlng= (reverse), the
 * store's or buyer's address nearest the point, with its number, street and ward as address
 * components. Segment (/sv?addText=): splits the text into name, phone and address; a submission
 * (/sv?name=...) is recorded.
 */
package garlavia.stub.server;

import static garlavia.stub.server.Backend.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Maps {

    static JsonObject directions(Map<String, String> q) {
        List<double[]> points = new ArrayList<>();
        add(points, q.get("origin"));
        String way = q.get("waypoints");
        if (way != null) {
            for (String w : way.split("\\|")) {
                add(points, w);
            }
        }
        add(points, q.get("destination"));
        if (points.size() < 2) {
            return obj("status", "NOT_FOUND", "routes", new JsonArray());
        }
        JsonArray legs = new JsonArray();
        double total = 0;
        for (int i = 1; i < points.size(); i++) {
            double[] a = points.get(i - 1), z = points.get(i);
            long meters = Math.round(km(a[0], a[1], z[0], z[1]) * 1000);
            long seconds = Math.round(meters / (25_000.0 / 3600));
            total += meters;
            JsonObject dist = obj("text", String.format("%.1f km", meters / 1000.0), "value", meters);
            JsonObject dur = obj("text", Math.max(1, seconds / 60) + " mins", "value", seconds);
            JsonArray steps = new JsonArray();
            steps.add(obj("distance", dist, "duration", dur, "start_location", ll(a), "end_location", ll(z),
                    "polyline", obj("points", encode(List.of(a, z))), "html_instructions", "Head to destination", "travel_mode", "DRIVING"));
            legs.add(obj("distance", dist, "duration", dur, "start_location", ll(a), "end_location", ll(z),
                    "start_address", a[0] + "," + a[1], "end_address", z[0] + "," + z[1], "steps", steps));
        }
        double minLat = 90, minLng = 180, maxLat = -90, maxLng = -180;
        for (double[] p : points) {
            minLat = Math.min(minLat, p[0]);
            maxLat = Math.max(maxLat, p[0]);
            minLng = Math.min(minLng, p[1]);
            maxLng = Math.max(maxLng, p[1]);
        }
        JsonArray routes = new JsonArray();
        routes.add(obj("summary", "straight segments", "legs", legs, "overview_polyline", obj("points", encode(points)),
                "bounds", obj("northeast", obj("lat", maxLat, "lng", maxLng), "southwest", obj("lat", minLat, "lng", minLng)),
                "waypoint_order", new JsonArray()));
        return obj("status", "OK", "routes", routes, "geocoded_waypoints", new JsonArray(), "total_meters", total);
    }

    private static void add(List<double[]> points, String text) {
        if (text == null) {
            return;
        }
        String[] p = text.replace("via:", "").split(",");
        try {
            if (p.length == 2) {
                points.add(new double[] {Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())});
            }
        } catch (NumberFormatException ignored) {
            // "optimize:true" and place names are not points
        }
    }

    private static JsonObject ll(double[] p) {
        return obj("lat", p[0], "lng", p[1]);
    }

    /** Google's encoded polyline algorithm format. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    static JsonObject geocode(Backend b, String address) {
        JsonArray results = new JsonArray();
        String want = lower(address).trim();
        List<String> seen = new ArrayList<>();
        if (!want.isEmpty()) {
            for (Store st : b.stores.values()) {
                match(results, seen, want, st.fullAddress, st.lat, st.lon, st.id);
            }
            for (Order o : b.orders.values()) {
                match(results, seen, want, o.fullAddress, o.lat, o.lon, o.placeId);
            }
            for (JsonElement e : b.seed.getAsJsonArray("places")) {
                JsonObject pl = e.getAsJsonObject();
                match(results, seen, want, str(pl, "address"), dbl(pl, "lat"), dbl(pl, "lng"), str(pl, "id"));
            }
        }
        return obj("status", results.size() == 0 ? "ZERO_RESULTS" : "OK", "results", results);
    }

    /** Reverse geocoding: the held address nearest "lat,lng", or ZERO_RESULTS when none is held. */
    static JsonObject reverse(Backend b, String latlng) {
        List<double[]> at = new ArrayList<>();
        add(at, latlng);
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (Store st : at.isEmpty() ? List.<Store>of() : b.stores.values()) {
            double d = km(at.get(0)[0], at.get(0)[1], st.lat, st.lon);
            if (!empty(st.fullAddress) && d < bestKm) {
                bestKm = d;
                best = result(st.fullAddress, st.lat, st.lon, st.id, components(st.addrNr, st.addrStreet, st.addrWard));
            }
        }
        for (Order o : at.isEmpty() ? List.<Order>of() : b.orders.values()) {
            double d = km(at.get(0)[0], at.get(0)[1], o.lat, o.lon);
            if (!empty(o.fullAddress) && d < bestKm) {
                bestKm = d;
                best = result(o.fullAddress, o.lat, o.lon, o.placeId, components("", o.address, o.ward));
            }
        }
        JsonArray results = new JsonArray();
        if (best != null) {
            results.add(best);
        }
        return obj("status", results.size() == 0 ? "ZERO_RESULTS" : "OK", "results", results);
    }

    /** street_number, route and sublocality_level_1 of the held parts that are set (the app sends them URL-encoded). */
    private static JsonArray components(String number, String street, String ward) {
        JsonArray out = new JsonArray();
        String[] types = {"street_number", "route", "sublocality_level_1"};
        String[] values = {number, street, ward};
        for (int i = 0; i < types.length; i++) {
            if (!empty(values[i])) {
                String text = java.net.URLDecoder.decode(values[i], java.nio.charset.StandardCharsets.UTF_8);
                JsonArray type = new JsonArray();
                type.add(types[i]);
                out.add(obj("long_name", text, "short_name", text, "types", type));
            }
        }
        return out;
    }

    private static JsonObject result(String address, double lat, double lon, String id, JsonArray components) {
        return obj("formatted_address", address, "place_id", id, "address_components", components,
                "geometry", obj("location", obj("lat", lat, "lng", lon), "location_type", "ROOFTOP"), "types", new JsonArray());
    }

    private static void match(JsonArray results, List<String> seen, String want, String held, double lat, double lon, String id) {
        String h = lower(held).trim();
        if (h.isEmpty() || seen.contains(h) || !(h.contains(want) || want.contains(h))) {
            return;
        }
        seen.add(h);
        results.add(result(held, lat, lon, id, new JsonArray()));
    }

    static final Pattern PHONE = Pattern.compile("\\+?\\d[\\d .-]{6,14}\\d");

    /** Address segmentation: name, phone and address read from the text; or a submission recorded. */
    static String segment(Backend b, Map<String, String> q) {
        String text = q.get("addText");
        if (text == null) {
            JsonObject submit = new JsonObject();
            q.forEach(submit::addProperty);
            b.segmentSubmits.add(submit);
            return "OK " + b.segmentSubmits.size();
        }
        JsonArray out = new JsonArray();
        String rest = text.replace('\n', ',').replace('\r', ',');
        String phone = "";
        Matcher m = PHONE.matcher(rest);
        if (m.find()) {
            phone = m.group().replaceAll("[ .-]", "");
            rest = rest.substring(0, m.start()) + "," + rest.substring(m.end());
        }
        String name = "";
        List<String> address = new ArrayList<>();
        for (String part : rest.split(",")) {
            String p = part.trim().replaceAll("^(?i)(to|name|tel|phone|address|dc|ten|sdt)\\s*:\\s*", "");
            if (p.isEmpty()) {
                continue;
            }
            if (name.isEmpty() && !p.matches(".*\\d.*")) {
                name = p;
            } else {
                address.add(p);
            }
        }
        if (!name.isEmpty() || !phone.isEmpty() || !address.isEmpty()) {
            out.add(obj("name", name, "phone", phone, "address", String.join(", ", address)));
        }
        return BackendServer.GSON.toJson(out);
    }
}
