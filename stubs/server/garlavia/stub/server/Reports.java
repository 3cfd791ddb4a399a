/*
 * Stand-in for the backend's report paths (part of the BackendServer stand-in): the carrier's and
 * the company's basic figures and day-by-day graphs (InfoGraphResultDTO, rows of [day, value]),
 * computed from the orders the server holds. Choices are bit masks of InfoGraphChoice bits; times
 * in requests are epoch seconds.
 */
package garlavia.stub.server;

import static garlavia.stub.server.Backend.*;

import branoto.com.contract.constants.InfoGraphChoice;
import branoto.com.contract.constants.OrderState;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.HashSet;
import java.util.Set;

class Reports {

    static boolean doneBy(Backend b, Order o, String carrierId) {
        return o.state == OrderState.FINISHED && (carrierId == null || carrierId.equals(b.carrierOf(o)));
    }

    /** The carrier's figures; data holds the one the choice asks for (order, money, working time, level; none: distance). */
    static JsonObject carrierBasic(Backend b, User u, JsonObject j) {
        int orders = 0;
        double money = 0, distance = 0, hours = 0;
        for (Order o : b.orders.values()) {
            if (doneBy(b, o, u.id)) {
                Store st = b.stores.get(o.storeId);
                orders++;
                money += o.fee;
                distance += km(st.lat, st.lon, o.lat, o.lon);
                hours += (o.finished - o.pickedUp) / 3_600_000.0;
            }
        }
        int bit = Long.numberOfTrailingZeros(lng(j, "choice"));
        double figure = bit == InfoGraphChoice.INFO_BIT_ORDER ? orders : bit == InfoGraphChoice.INFO_BIT_MONEY ? money
                : bit == InfoGraphChoice.INFO_BIT_WORKING_TIME ? Math.round(hours * 100) / 100.0
                : bit == InfoGraphChoice.INFO_BIT_LEVEL ? 1 + orders / 10 : Math.round(distance * 100) / 100.0;
        JsonArray cells = new JsonArray();
        cells.add(obj("value", String.valueOf(figure)));
        JsonArray rows = new JsonArray();
        rows.add(obj("row", cells));
        return obj("carrierId", u.id, "noOrder", orders, "money", money, "distance", Math.round(distance * 100) / 100.0,
                "workingTime", Math.round(hours * 100) / 100.0, "level", 1 + orders / 10, "rating", Deliveries.rating(b, u.id),
                "balance", u.balance, "data", rows);
    }

    /** The company's figure the choice names (carrier, order or store bit) in the area asked: one row of one cell. */
    static JsonObject companyBasic(Backend b, JsonObject j) {
        long choice = lng(j, "choice");
        Set<String> distinct = new HashSet<>();
        int orders = 0;
        for (Order o : b.orders.values()) {
            if (doneBy(b, o, null) && inArea(b, o, j)) {
                orders++;
                distinct.add((choice & 1L << InfoGraphChoice.INFO_BIT_CARRIER) != 0 ? b.carrierOf(o) : o.storeId);
            }
        }
        long value = (choice & 1L << InfoGraphChoice.INFO_BIT_ORDER) != 0 ? orders : distinct.size();
        JsonArray cells = new JsonArray();
        cells.add(obj("value", String.valueOf(value)));
        JsonArray rows = new JsonArray();
        rows.add(obj("row", cells));
        return obj("caption", "company", "data", rows, "graphType", InfoGraphChoice.GRAPH_TYPE_CONSTANT, "infoBit", obj("bits", choice));
    }

    static boolean inArea(Backend b, Order o, JsonObject j) {
        int area = num(j, "areaType");
        if (area == InfoGraphChoice.INFO_AREA_TYPE_CITY && !empty(str(j, "city"))) {
            return str(j, "city").equalsIgnoreCase(o.city);
        }
        if (area == InfoGraphChoice.INFO_AREA_TYPE_COUNTRY && !empty(str(j, "country"))) {
            return str(j, "country").equalsIgnoreCase(b.seed.get("country").getAsString());
        }
        return true;
    }

    /** Day-by-day values of the chosen figure between fromTime and toTime (rows [day, value]). */
    static JsonObject graph(Backend b, JsonObject j, String carrierId) {
        long choice = lng(j, "choice");
        int bit = Long.numberOfTrailingZeros(choice);
        long to = lng(j, "toTime") == 0 ? b.now() : lng(j, "toTime") * 1000;
        long from = lng(j, "fromTime") == 0 ? to - 6 * 86_400_000L : lng(j, "fromTime") * 1000;
        LocalDate first = Instant.ofEpochMilli(from).atZone(ZoneOffset.UTC).toLocalDate();
        LocalDate last = Instant.ofEpochMilli(to).atZone(ZoneOffset.UTC).toLocalDate();
        JsonArray rows = new JsonArray();
        for (LocalDate d = first; !d.isAfter(last) && rows.size() < 366; d = d.plusDays(1)) {
            long start = d.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(), end = start + 86_400_000L;
            double value = 0;
            Set<String> distinct = new HashSet<>();
            for (Order o : b.orders.values()) {
                if (doneBy(b, o, carrierId) && o.finished >= start && o.finished < end && inArea(b, o, j)) {
                    if (bit == InfoGraphChoice.INFO_BIT_MONEY) {
                        value += o.fee;
                    } else if (bit == InfoGraphChoice.INFO_BIT_WORKING_TIME) {
                        value += (o.finished - o.pickedUp) / 3_600_000.0;
                    } else if (bit == InfoGraphChoice.INFO_BIT_CARRIER) {
                        distinct.add(b.carrierOf(o));
                    } else if (bit == InfoGraphChoice.INFO_BIT_STORE) {
                        distinct.add(o.storeId);
                    } else {
                        value++;
                    }
                }
            }
            if (!distinct.isEmpty()) {
                value = distinct.size();
            }
            JsonArray cells = new JsonArray();
            cells.add(obj("value", d.toString()));
            cells.add(obj("value", String.valueOf(Math.round(value * 100) / 100.0)));
            rows.add(obj("row", cells));
        }
        return obj("x", "day", "y", bit == InfoGraphChoice.INFO_BIT_MONEY ? "money" : "count", "z", "",
                "caption", carrierId == null ? "company" : "carrier", "data", rows, "graphType", InfoGraphChoice.GRAPH_TYPE_2D_TIME,
                "infoBit", obj("bits", choice),
                "optionDaily", true, "optionMonthly", false, "optionYearly", false, "optionPerArea", false, "optionTotal", true);
    }
}
