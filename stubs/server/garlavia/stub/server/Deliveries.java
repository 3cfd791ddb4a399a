/*
 * Stand-in for the backend's delivery paths (part of the BackendServer stand-in): stores with
 * their categories, members, share and join requests; orders put by stores with service types and
 * customers; bags offered to carriers near them; the store and buyer codes; carriers' locations;
 * buyers' orders, feedback and address book; the stores' products and buyers' orders of them; the
 * JSON of the contract's order and bag classes. The transaction signals are in Signals, the reports
 * in Reports. Each state change queues the matching OrderNotifier push for the other parties.
 */
package garlavia.stub.server;

import static garlavia.stub.server.Backend.*;
import static garlavia.stub.server.BackendServer.GSON;

import branoto.com.contract.constants.OrderErrorMessage;
import branoto.com.contract.constants.OrderNotifier;
import branoto.com.contract.constants.OrderSignal;
import branoto.com.contract.constants.OrderState;
import branoto.com.contract.constants.OrderTrackingCurrentState;
import branoto.com.contract.constants.RoleCarrier;
import branoto.com.contract.constants.TrackingCurrentFilter;
import branoto.com.contract.dto.TimePushLocationDTO;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import garlavia.stub.server.Backend.Need;
import garlavia.stub.server.BackendServer.Call;
import garlavia.stub.server.BackendServer.Fail;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

class Deliveries {

    static final long MINUTE = 60_000L, HOUR = 3_600_000L;
    /** The weight of a flower shelf, for which the app asks transport type 1 (two persons). */
    static final float TWO_PERSON_WEIGHT = 24.99f;

    static void register(Backend b) {
        // stores
        b.route("admin/category/getList", Need.TOKEN, c -> b.seed.get("categories"));
        b.route("user/store/signup/put", Need.USER, c -> {
            User u = b.user(c);
            check(u.storeId == null, OrderErrorMessage.E_RATAILER_ID_EXIST_STORE);
            JsonObject j = c.json();
            check(!empty(str(j, "name")) && (dbl(j, "lat") != 0 || dbl(j, "lon") != 0), OrderErrorMessage.E_INVALID_DATA);
            Store st = new Store();
            st.id = b.newId("S");
            st.ownerId = u.id;
            st.storeCode = b.digits(4);
            updateStore(st, j);
            b.stores.put(st.id, st);
            u.storeId = st.id;
            u.role |= RoleCarrier.ROLE_STORE_USER;
            return storeResult(st);
        });
        b.route("user/store/get", Need.USER, c -> storeInfo(b, myStore(b, c), b.user(c)));
        b.route("user/store/update", Need.USER, c -> {
            Store st = masterStore(b, c);
            check(empty(str(c.json(), "id")) || st.id.equals(str(c.json(), "id")), OrderErrorMessage.E_STORE_NOT_OF_RETAILER);
            updateStore(st, c.json());
            if (!empty(str(c.json(), "storeCode"))) {
                st.storeCode = str(c.json(), "storeCode");
            }
            return storeInfo(b, st, b.user(c));
        });
        b.route("user/store/delete", Need.USER, c -> {
            Store st = masterStore(b, c);
            for (Order o : b.orders.values()) {
                check(!st.id.equals(o.storeId) || b.closed(o) || o.state == OrderState.NEW, OrderErrorMessage.E_HAVE_ORDER_WORKING_IN_ORDER_ECOM);
            }
            b.pushStore(st.id, OrderNotifier.N_RETAILER_DELETE_STORE, obj("id", st.id));
            for (String m : st.members) {
                leave(b, b.users.get(m));
            }
            leave(b, b.user(c));
            b.stores.remove(st.id);
            return null;
        });
        b.route("user/store/share", Need.USER, c -> {
            Store st = masterStore(b, c);
            User other = b.byName(str(c.json(), "nick"));
            check(other != null && other.activated && other != b.user(c), OrderErrorMessage.E_INVALID_DATA);
            check(other.storeId == null, OrderErrorMessage.E_RATAILER_ID_EXIST_STORE);
            st.joinRequests.remove(other.id);
            st.members.add(other.id);
            other.storeId = st.id;
            other.role |= RoleCarrier.ROLE_STORE_USER;
            b.push(other.id, OrderNotifier.N_RETAILER_SHARE_STORE, obj("id", st.id, "nick", b.user(c).accountName));
            return members(b, st);
        });
        b.route("user/store/unshare", Need.USER, c -> {
            Store st = masterStore(b, c);
            check(empty(str(c.json(), "storeId")) || st.id.equals(str(c.json(), "storeId")), OrderErrorMessage.E_STORE_NOT_OF_RETAILER);
            User other = b.byName(str(c.json(), "nick"));
            check(other != null && st.members.remove(other.id), OrderErrorMessage.E_INVALID_DATA);
            leave(b, other);
            b.push(other.id, OrderNotifier.N_RETAILER_UN_SHARE_STORE, obj("id", st.id));
            return members(b, st);
        });
        b.route("user/store/request", Need.USER, c -> {
            User u = b.user(c);
            check(u.storeId == null, OrderErrorMessage.E_RATAILER_ID_EXIST_STORE);
            User owner = b.byName(str(c.json(), "nick"));
            Store st = owner == null ? null : b.stores.get(owner.storeId);
            check(st != null && st.ownerId.equals(owner.id), OrderErrorMessage.E_CARRIER_RETAILER_NOT_IS_MASTER);
            st.joinRequests.add(u.id);
            b.push(owner.id, OrderNotifier.N_RETAILER_REQUEST_STORE, obj("id", st.id, "nick", u.accountName));
            return null;
        });
        b.route("user/store/request/cancel", Need.USER, c -> {
            User u = b.user(c);
            User owner = b.byName(str(c.json(), "nick"));
            Store st = owner == null ? null : b.stores.get(owner.storeId);
            check(st != null && st.joinRequests.remove(u.id), OrderErrorMessage.E_INVALID_DATA);
            b.push(owner.id, OrderNotifier.N_RETAILER_CANCEL_REQUEST_SHARE_TORE, obj("id", st.id, "nick", u.accountName));
            return null;
        });
        b.route("user/store/retailer/getList", Need.USER, c -> members(b, myStore(b, c)));

        // orders
        b.route("user/servicetype/getList", Need.USER, c -> serviceTypes(b, myStore(b, c), c.json()));
        b.route("user/order/put", Need.USER, c -> putOrder(b, c));
        b.route("user/customer/search", Need.USER, c -> customers(b, myStore(b, c), c.json()));
        b.route("user/product/search", Need.USER, c -> products(b, myStore(b, c), c.json()));
        b.route("user/orderlabel/getList", Need.USER, c -> {
            Store st = myStore(b, c);
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (Order o : b.orders.values()) {
                for (String l : st.id.equals(o.storeId) ? o.labels : List.<String>of()) {
                    if (!seen.contains(l)) {
                        seen.add(l);
                        out.add(obj("id", seen.size(), "name", l));
                    }
                }
            }
            return out;
        });
        b.route("user/order/schedule/getList", Need.USER, c -> page(c.json(), storeOrders(b, myStore(b, c),
                o -> o.state == OrderState.NEW && o.scheduleTime > 0 && !o.customerBagging), o -> ecomResult(b, o)));
        b.route("user/order/customerbagging/getList", Need.USER, c -> {
            return page(c.json().getAsJsonObject("pagingInfo"), storeOrders(b, myStore(b, c),
                    o -> o.state == OrderState.NEW && o.customerBagging), o -> ecomResult(b, o));
        });
        b.route("user/order/schedule/cencel", Need.USER, c -> {
            Order o = b.orders.get(str(c.json(), "id"));
            Store st = myStore(b, c);
            check(o != null && st.id.equals(o.storeId), OrderErrorMessage.E_WRONG_ORDER_ID);
            check(o.state == OrderState.NEW, OrderErrorMessage.E_WRONG_STATE);
            o.state = OrderState.CANCEL_ECOM;
            o.signals |= 1L << OrderSignal.ECOM_CANCEL;
            o.canceled = b.now();
            b.pushStore(st.id, OrderNotifier.N_CANCEL_ORDER_SCHEDULE, obj("id", o.id, "nickCancel", b.user(c).accountName, "ecomNumber", o.ecomNumber));
            return null;
        });
        b.route("user/order/tracking/current/getlist", Need.USER, c -> {
            List<Order> list = storeOrders(b, myStore(b, c), o -> o.state != OrderState.NEW && !b.closed(o) || o.state == OrderState.RETURN_ORDER);
            // the filter's bits: orders still being bagged, orders pushed to a carrier (none set: all)
            int filter = num(c.json(), "trackingFilter") == 0 ? TrackingCurrentFilter.FILTER_ALL : num(c.json(), "trackingFilter");
            list.removeIf(o -> (filter & (b.trackingState(o) == OrderTrackingCurrentState.ORDER_BAGGING
                    ? TrackingCurrentFilter.FILTER_BAGGING : TrackingCurrentFilter.FILTER_PUSH)) == 0);
            if (num(c.json(), "isFilterMinToMax") == 1) {
                list.sort(Comparator.comparingLong(o -> o.deliveryLatest));
            }
            return page(c.json().getAsJsonObject("pagingInfo"), list, o -> tracking(b, o));
        });
        b.route("user/order/finish/getlist", Need.USER, c -> {
            JsonObject j = c.json();
            // the app sends the window in seconds
            long from = lng(j, "timeStart") * 1000, to = lng(j, "timeEnd") == 0 ? Long.MAX_VALUE : lng(j, "timeEnd") * 1000 + 999;
            return page(j.getAsJsonObject("pagingInfo"), storeOrders(b, myStore(b, c), o -> b.closed(o)
                    && o.state != OrderState.NEW && endTime(o) >= from && endTime(o) <= to), o -> finished(b, o));
        });
        b.route("user/update/ecomorder/get", Need.USER, c -> {
            Order o = b.orders.get(str(c.json(), "orderEcomId"));
            check(o != null && o.storeId.equals(myStore(b, c).id), OrderErrorMessage.E_WRONG_ORDER_ID);
            return ecomResult(b, o);
        });

        // carrier side
        b.route("user/carrier/location/put", Need.USER, c -> {
            located(b, c);
            TimePushLocationDTO t = new TimePushLocationDTO();
            t.setTime(b.seed.get("locationPushSeconds").getAsLong() * 1000);
            return t;
        });
        b.route("user/order/search", Need.USER, c -> {
            User u = located(b, c);
            JsonArray out = new JsonArray();
            offeredNear(b, u).forEach(bg -> out.add(shortMultiBag(b, bg)));
            return out;
        });
        b.route("user/state/current/get", Need.USER, c -> currentState(b, b.user(c)));
        b.route("user/transaction/signal/put", Need.USER, c -> Signals.signal(b, c));
        b.route("user/code/store/check", Need.USER, c -> {
            Bag bg = b.bags.get(str(c.json(), "transactionBagId"));
            check(bg != null, OrderErrorMessage.E_WRONG_TRANSACTION_BAG_ID);
            check(b.user(c).id.equals(bg.carrierId), OrderErrorMessage.E_WRONG_ISSUER);
            check(!bg.codeChecked, OrderErrorMessage.E_WRONG_STATE);
            check(b.stores.get(bg.storeId).storeCode.equals(str(c.json(), "storeCode")), OrderErrorMessage.E_WRONG_STORE_CODE);
            return Signals.codeChecked(b, bg);
        });
        b.route("user/carrier/code/check", Need.USER, c -> {
            Store st = myStore(b, c);
            String code = str(c.json(), "carrierCode");
            for (Bag bg : b.bags.values()) {
                boolean back = bg.orders.stream().anyMatch(o -> o.state == OrderState.RETURN_ORDER);
                if (st.id.equals(bg.storeId) && bg.carrierId != null && (!bg.codeChecked || back) && code != null && code.equals(bg.carrierCode)) {
                    if (back) { // the carrier brings orders back: the store takes them with ORDER_RETURNED
                        JsonObject r = storeBag(b, bg);
                        r.addProperty("carrierCodeCheck", false);
                        return r;
                    }
                    Signals.codeChecked(b, bg);
                    return storeBag(b, bg);
                }
            }
            throw new Fail(OrderErrorMessage.E_WRONG_CARRIER_CODE);
        });
        b.route("user/buyer/code/check", Need.USER, c -> {
            Order o = Signals.carrierOrder(b, c, str(c.json(), "transactionId"));
            check(o.buyerCode.equals(str(c.json(), "buyercode")), OrderErrorMessage.E_WRONG_BUYER_CODE);
            return Signals.buyerChecked(b, o);
        });
        b.route("user/transaction/buyercode/photo/put", Need.USER, c -> {
            Order o = Signals.carrierOrder(b, c, str(c.json(), "transactionId"));
            JsonArray ids = c.json().getAsJsonArray("imageIds");
            check(ids != null && ids.size() > 0, OrderErrorMessage.E_INVALID_DATA);
            for (JsonElement id : ids) {
                check(b.images.containsKey(id.getAsString()), OrderErrorMessage.E_INVALID_DATA);
                o.photoIds.add(id.getAsString());
            }
            return Signals.buyerChecked(b, o);
        });
        b.route("user/carrier/location/getList", Need.USER, c -> {
            Store st = myStore(b, c);
            double lat = dbl(c.json(), "positionLat") != 0 ? dbl(c.json(), "positionLat") : st.lat;
            double lon = dbl(c.json(), "positionLong") != 0 ? dbl(c.json(), "positionLong") : st.lon;
            JsonArray out = new JsonArray();
            near(b, lat, lon).forEach(u -> out.add(carrierLocation(b, u, null)));
            return out;
        });
        b.route("user/carrier/location/get", Need.USER, c -> {
            User u = b.users.get(str(c.json(), "carrierId"));
            check(u != null && u.locTime > 0, OrderErrorMessage.E_INVALID_DATA);
            Order shown = null;
            for (Order o : b.orders.values()) {
                if (u.id.equals(b.carrierOf(o)) && !b.closed(o)) {
                    shown = o;
                }
            }
            return carrierLocation(b, u, shown);
        });
        b.route("user/order/checked/getList", Need.USER, c -> {
            Store st = myStore(b, c);
            JsonArray out = new JsonArray();
            for (Bag bg : storeBags(b, st)) {
                User carrier = b.users.get(bg.carrierId);
                for (Order o : bg.orders) {
                    if (has(o.signals, OrderSignal.CARRIER_CODE_CHECKED) && !b.closed(o)) {
                        out.add(obj("orderId", o.id, "eComNumber", o.ecomNumber, "description", description(o),
                                "carrierLocationLat", carrier.lat, "carrierLocationLong", carrier.lon,
                                "orderBasicInfo", basicInfo(o), "buyerInfo", buyerInfo(o), "fee", o.fee));
                    }
                }
            }
            return out;
        });
        b.route("user/order/group/getList", Need.USER, c -> {
            JsonArray out = new JsonArray();
            for (Bag bg : storeBags(b, myStore(b, c))) {
                User carrier = b.users.get(bg.carrierId);
                long open = bg.orders.stream().filter(o -> !b.closed(o)).count();
                if (open > 0) {
                    out.add(obj("carrierLocationLat", carrier.lat, "carrierLocationLong", carrier.lon, "noOrderInBag", open));
                }
            }
            return out;
        });

        // buyers
        b.route("user/buyer/order/getList", Need.USER, c -> {
            User u = b.user(c);
            JsonArray out = new JsonArray();
            for (Order o : b.orders.values()) {
                if (u.phone != null && u.phone.equals(o.buyerPhone) && o.state != OrderState.NEW && !b.closed(o)) {
                    out.add(buyerOrder(b, o));
                }
            }
            return out;
        });
        b.route("user/buyer/feedback/put", Need.USER, c -> {
            User u = b.user(c);
            JsonObject j = c.json();
            Order o = b.orders.get(str(j, "orderId"));
            if (o == null) {
                o = byTransaction(b, str(j, "transactionId"));
            }
            check(o != null && u.phone != null && u.phone.equals(o.buyerPhone), OrderErrorMessage.E_NO_ORDERS_FOUND_FOR_BUYER);
            check(o.state == OrderState.FINISHED, OrderErrorMessage.E_WRONG_STATE);
            check(o.feedback < 0, OrderErrorMessage.E_FEEDBACK_ALREADY_GIVEN);
            double rating = dbl(j, "feedbackRating");
            check(rating >= 0 && rating <= 5, OrderErrorMessage.E_INVALID_DATA);
            o.feedback = rating;
            o.comment = str(j, "comment");
            return null;
        });
        b.route("user/addressbook/get", Need.USER, c -> {
            User u = b.user(c);
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (Order o : b.orders.values()) {
                if (u.phone != null && u.phone.equals(o.buyerPhone) && !seen.contains(o.fullAddress)) {
                    seen.add(o.fullAddress);
                    out.add(obj("name", o.buyerName, "phone", o.buyerPhone, "email", o.buyerEmail, "address", o.fullAddress,
                            "latitude", o.lat, "longitude", o.lon));
                }
            }
            return out;
        });

        // products (the inventory the stores put)
        b.route("inventory/product/put", Need.USER, c -> {
            JsonObject p = c.json().deepCopy();
            if (empty(str(p, "id"))) {
                p.addProperty("id", b.newId("PR"));
            }
            p.addProperty("storeId", myStore(b, c).id);
            b.products.put(str(p, "id"), p);
            return p;
        });
        b.route("inventory/product/getList", Need.USER, c -> page(c.json(), new ArrayList<>(b.products.values()).stream()
                .filter(p -> myStore(b, c).id.equals(str(p, "storeId"))).toList(), p -> p));
        b.route("buyer/product/get", Need.USER, c -> {
            JsonObject p = b.products.get(str(c.json(), "id"));
            check(p != null, OrderErrorMessage.E_INVALID_DATA);
            return p;
        });
        b.route("buyer/order/put", Need.USER, c -> {
            JsonObject j = c.json();
            JsonArray items = j.getAsJsonArray("items");
            check(items != null && items.size() > 0, OrderErrorMessage.E_INVALID_DATA);
            JsonObject first = b.products.get(str(items.get(0).getAsJsonObject(), "productId"));
            check(first != null, OrderErrorMessage.E_INVALID_DATA);
            Store st = b.stores.get(str(first, "storeId"));
            check(st != null, OrderErrorMessage.E_STORE_NOT_OF_RETAILER);
            Order o = newOrder(b, st, b.user(c).id);
            o.buyerName = str(j, "buyerName");
            o.buyerPhone = str(j, "buyerPhone");
            o.buyerEmail = str(j, "buyerEmail");
            o.address = o.fullAddress = str(j, "receiverAddress");
            o.placeId = str(j, "receiverPlaceId");
            o.lat = dbl(j, "receiverLocationLat");
            o.lon = dbl(j, "receiverLocationLong");
            o.cod = dbl(j, "cod");
            o.note = str(j, "note");
            o.items = items;
            JsonObject service = b.seed.getAsJsonArray("serviceTypes").get(0).getAsJsonObject();
            o.serviceType = str(service, "display");
            o.serviceHour = num(service, "hour");
            o.fee = fee(service, km(st.lat, st.lon, o.lat, o.lon));
            o.scheduleTime = lng(j, "deliveryTimeFrom");
            release(b, o);
            return ecomResult(b, o);
        });

        // reports
        b.route("report/carrier/basic/get", Need.USER, c -> Reports.carrierBasic(b, b.user(c), c.json()));
        b.route("report/carrier/infographic/get", Need.USER, c -> Reports.graph(b, c.json(), b.user(c).id));
        b.route("report/company/basic/get", Need.USER, c -> Reports.companyBasic(b, c.json()));
        b.route("report/company/infographic/get", Need.USER, c -> Reports.graph(b, c.json(), null));
    }

    // ---- stores ------------------------------------------------------------------------------
    static Store myStore(Backend b, Call c) {
        Store st = b.storeOf(b.user(c));
        check(st != null, OrderErrorMessage.E_STORE_NOT_OF_RETAILER);
        return st;
    }

    static Store masterStore(Backend b, Call c) {
        Store st = myStore(b, c);
        check(st.ownerId.equals(b.user(c).id), OrderErrorMessage.E_CARRIER_RETAILER_NOT_IS_MASTER);
        return st;
    }

    static void leave(Backend b, User u) {
        if (u != null) {
            u.storeId = null;
            u.role &= ~RoleCarrier.ROLE_STORE_USER;
        }
    }

    static void updateStore(Store st, JsonObject j) {
        st.name = or(str(j, "name"), st.name);
        st.addrNr = or(str(j, "addrNr"), st.addrNr);
        st.addrStreet = or(str(j, "addrStreet"), st.addrStreet);
        st.addrWard = or(str(j, "addrWard"), st.addrWard);
        st.fullAddress = or(str(j, "fullAddress"), st.fullAddress);
        st.category = or(str(j, "category"), st.category);
        if (j.has("categories") && j.get("categories").isJsonArray()) {
            st.categories = new ArrayList<>();
            j.getAsJsonArray("categories").forEach(e -> st.categories.add(e.getAsString()));
        }
        if (j.has("storeConfigs") && j.get("storeConfigs").isJsonArray()) {
            st.storeConfigs = j.getAsJsonArray("storeConfigs");
        }
        if (j.has("workingType")) {
            st.workingType = num(j, "workingType");
        }
        if (dbl(j, "lat") != 0 || dbl(j, "lon") != 0) {
            st.lat = dbl(j, "lat");
            st.lon = dbl(j, "lon");
        }
    }

    static JsonObject storeResult(Store st) {
        return obj("id", st.id, "lat", st.lat, "lng", st.lon, "defaultAddOrderCategory", 2, "isStoreZoneSupport", true,
                "showInventory", false, "category", st.category);
    }

    static JsonObject storeInfo(Backend b, Store st, User u) {
        return obj("id", st.id, "officialName", st.name, "master", st.ownerId.equals(u.id), "addrNr", st.addrNr, "addrStreet", st.addrStreet, "addrWard", st.addrWard,
                "fullAddress", st.fullAddress, "category", st.category, "categories", st.categories, "lat", st.lat, "lon", st.lon,
                "storeCode", st.storeCode, "storeConfigs", st.storeConfigs, "workingType", st.workingType);
    }

    static JsonArray members(Backend b, Store st) {
        JsonArray out = new JsonArray();
        List<String> ids = new ArrayList<>();
        ids.add(st.ownerId);
        ids.addAll(st.members);
        ids.addAll(st.joinRequests);
        for (String id : ids) {
            User u = b.users.get(id);
            out.add(obj("id", u.id, "nick", u.accountName, "name", u.name, "phone", u.phone, "image", u.images,
                    "master", id.equals(st.ownerId), "request", st.joinRequests.contains(id) ? Boolean.TRUE : null));
        }
        return out;
    }

    // ---- orders ------------------------------------------------------------------------------
    static double radius(Backend b) {
        return b.seed.get("offerRadiusKm").getAsDouble();
    }

    /** The online carriers with a known location within the offer radius of the point. */
    static List<User> near(Backend b, double lat, double lon) {
        return b.users.values().stream().filter(u -> u.online && u.locTime > 0 && km(lat, lon, u.lat, u.lon) <= radius(b)).toList();
    }

    static double fee(JsonObject service, double km) {
        return Math.round(dbl(service, "baseFee") + dbl(service, "feePerKm") * km);
    }

    static JsonObject serviceTypes(Backend b, Store st, JsonObject j) {
        double dist = km(st.lat, st.lon, dbl(j, "buyerPositionLat"), dbl(j, "buyerPositionLong"));
        double cod = dbl(j, "cod");
        float weight = (float) dbl(j, "weight");
        JsonArray list = new JsonArray();
        for (JsonElement e : b.seed.getAsJsonArray("serviceTypes")) {
            JsonObject s = e.getAsJsonObject();
            boolean valid = (cod <= 0 || bool(s, "isCod")) && weight <= dbl(s, "maxWeight") && dist <= dbl(s, "maxKm");
            list.add(obj("id", str(s, "id"), "hour", num(s, "hour"), "timeType", str(s, "timeType"), "fee", fee(s, dist),
                    "isTracking", true, "isCod", bool(s, "isCod"), "isInsurance", false, "display", str(s, "display"),
                    "latestPickup", b.now() + 30 * MINUTE, "isValid", valid,
                    // a schedule (in seconds) may start from the latest pick-up on, for a week
                    "validScheduleTime", List.of(obj("from", (b.now() + 30 * MINUTE) / 1000, "to", (b.now() + 7 * 24 * HOUR) / 1000))));
        }
        return obj("serviceTypeResultDTOs", list, "buyerPositionLat", dbl(j, "buyerPositionLat"),
                "buyerPositionLong", dbl(j, "buyerPositionLong"), "timeReadyPickup", b.now());
    }

    static JsonObject service(Backend b, String display) {
        for (JsonElement e : b.seed.getAsJsonArray("serviceTypes")) {
            if (str(e.getAsJsonObject(), "display").equalsIgnoreCase(display == null ? "" : display)
                    || str(e.getAsJsonObject(), "id").equalsIgnoreCase(display == null ? "" : display)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static Order newOrder(Backend b, Store st, String creator) {
        Order o = new Order();
        o.id = b.newId("O");
        o.storeId = st.id;
        o.creatorId = creator;
        o.created = b.now();
        o.buyerCode = b.digits(6);
        o.ecomNumber = o.id;
        o.useBuyerCode = true;
        b.orders.put(o.id, o);
        return o;
    }

    static Object putOrder(Backend b, Call c) {
        Store st = myStore(b, c);
        JsonObject j = c.json();
        check(!empty(str(j, "buyerPhone")) && !empty(str(j, "receiverAddress"))
                && (dbl(j, "receiverPositionLat") != 0 || dbl(j, "receiverPositionLong") != 0), OrderErrorMessage.E_INVALID_DATA);
        JsonObject service = service(b, str(j, "serviceTypeDisplayName"));
        check(service != null, OrderErrorMessage.E_INVALID_DATA);
        double dist = km(st.lat, st.lon, dbl(j, "receiverPositionLat"), dbl(j, "receiverPositionLong"));
        check(dist <= dbl(service, "maxKm"), OrderErrorMessage.E_ZONE_NOT_SUPPORTED);
        check(dbl(j, "cod") <= 0 || bool(service, "isCod"), OrderErrorMessage.E_COD_NOT_SUPPORTED);
        check(dbl(j, "weight") <= dbl(service, "maxWeight"), OrderErrorMessage.E_WEIGHT_NOT_SUPPORTED);
        Order o;
        if (!empty(str(j, "updateId"))) {
            o = b.orders.get(str(j, "updateId"));
            check(o != null && st.id.equals(o.storeId), OrderErrorMessage.E_WRONG_UPDATE_ID);
            check(o.state == OrderState.NEW, OrderErrorMessage.E_ORDER_ALREADY_PUSHED);
        } else {
            if (!empty(str(j, "ecomNumber"))) {
                for (Order x : b.orders.values()) {
                    check(!(st.id.equals(x.storeId) && str(j, "ecomNumber").equals(x.ecomNumber) && !b.closed(x)), OrderErrorMessage.E_ORDER_EXISTS);
                }
            }
            o = newOrder(b, st, b.user(c).id);
        }
        o.ecomNumber = or(str(j, "ecomNumber"), o.id);
        o.buyerName = str(j, "buyerName");
        o.buyerPhone = str(j, "buyerPhone");
        o.buyerEmail = str(j, "buyerEmail");
        o.address = str(j, "receiverAddress");
        o.fullAddress = or(str(j, "receiverFullAddress"), o.address);
        o.city = str(j, "receiverAddressCity");
        o.district = str(j, "receiverAddressDistrict");
        o.ward = str(j, "receiverAddressWard");
        o.placeId = str(j, "receiverPlaceId");
        o.lat = dbl(j, "receiverPositionLat");
        o.lon = dbl(j, "receiverPositionLong");
        o.note = str(j, "note");
        o.price = dbl(j, "price");
        o.cod = dbl(j, "cod");
        o.weight = (float) dbl(j, "weight");
        o.category = num(j, "addOrderCategory");
        o.items = j.has("orderItemDTOs") && j.get("orderItemDTOs").isJsonArray() ? j.getAsJsonArray("orderItemDTOs") : new JsonArray();
        o.labels = new ArrayList<>();
        if (j.has("labels") && j.get("labels").isJsonArray()) {
            j.getAsJsonArray("labels").forEach(e -> o.labels.add(e.getAsString()));
        }
        o.serviceType = str(service, "display");
        o.serviceHour = num(service, "hour");
        o.fee = fee(service, dist);
        o.scheduleTime = lng(j, "scheduleTime");
        o.customerBagging = bool(j, "customerBagging");
        o.useBuyerCode = !j.has("useBuyerCode") || bool(j, "useBuyerCode");
        if (o.scheduleTime * 1000 <= b.now() && !o.customerBagging) { // the app schedules in seconds
            release(b, o);
        }
        return o.ecomNumber;
    }

    /** Puts an order in its store's open bag (one not yet accepted) and offers that bag to carriers near. */
    static void release(Backend b, Order o) {
        Bag open = null;
        for (Bag bg : b.bags.values()) {
            if (bg.storeId.equals(o.storeId) && bg.carrierId == null) {
                open = bg;
            }
        }
        if (open == null) {
            open = new Bag();
            open.id = b.newId("B");
            open.totalId = b.newId("T");
            open.storeId = o.storeId;
            b.bags.put(open.id, open);
        }
        o.bagId = open.id;
        o.transactionId = b.newId("X");
        o.state = OrderState.CHECKED_FOUND;
        o.pickupLatest = b.now() + 30 * MINUTE;
        o.deliveryLatest = o.pickupLatest + o.serviceHour * HOUR;
        open.orders.add(o);
        offer(b, open, null);
        b.pushStore(o.storeId, OrderNotifier.N_PREPARE_ORDER, obj("id", o.id, "ecomId", o.ecomNumber,
                "basicInfo", basicInfo(o), "buyerInfo", buyerInfo(o)));
    }

    /** Pushes N_DELIVERY_REQUEST to online carriers near the bag's store. */
    static void offer(Backend b, Bag bg, String except) {
        Store st = b.stores.get(bg.storeId);
        for (User u : near(b, st.lat, st.lon)) {
            if (!u.id.equals(except) && !bg.acceptedOnce.contains(u.id) && !u.id.equals(st.ownerId) && activeBag(b, u) == null) {
                b.push(u.id, OrderNotifier.N_DELIVERY_REQUEST, obj("id", bg.totalId, "shortBag", shortMultiBag(b, bg)));
            }
        }
    }

    static List<Bag> offeredNear(Backend b, User u) {
        List<Bag> out = new ArrayList<>();
        for (Bag bg : b.bags.values()) {
            Store st = b.stores.get(bg.storeId);
            if (bg.carrierId == null && st != null && !bg.acceptedOnce.contains(u.id) && !u.id.equals(st.ownerId)
                    && bg.orders.stream().anyMatch(o -> o.state == OrderState.CHECKED_FOUND)
                    && km(st.lat, st.lon, u.lat, u.lon) <= radius(b)) {
                out.add(bg);
            }
        }
        out.sort(Comparator.comparingDouble(bg -> km(b.stores.get(bg.storeId).lat, b.stores.get(bg.storeId).lon, u.lat, u.lon)));
        return out;
    }

    static Bag activeBag(Backend b, User u) {
        for (Bag bg : b.bags.values()) {
            if ((u.id.equals(bg.carrierId) || u.id.equals(bg.helperId)) && bg.orders.stream().anyMatch(o -> !b.closed(o))) {
                return bg;
            }
        }
        return null;
    }

    static List<Bag> storeBags(Backend b, Store st) {
        List<Bag> out = new ArrayList<>();
        for (Bag bg : b.bags.values()) {
            if (st.id.equals(bg.storeId) && bg.carrierId != null) {
                out.add(bg);
            }
        }
        return out;
    }

    static List<Order> storeOrders(Backend b, Store st, Predicate<Order> test) {
        List<Order> out = new ArrayList<>();
        for (Order o : b.orders.values()) {
            if (st.id.equals(o.storeId) && test.test(o)) {
                out.add(o);
            }
        }
        return out;
    }

    /** The carrier of the call, at the position it sends, online from now. */
    static User located(Backend b, Call c) {
        User u = b.user(c);
        u.lat = dbl(c.json(), "positionLat");
        u.lon = dbl(c.json(), "positionLong");
        u.locTime = b.now();
        u.online = true;
        return u;
    }

    static Order byTransaction(Backend b, String transactionId) {
        for (Order o : b.orders.values()) {
            if (transactionId != null && transactionId.equals(o.transactionId)) {
                return o;
            }
        }
        return null;
    }

    static long endTime(Order o) {
        return Math.max(o.finished, o.canceled);
    }

    /** A page {data, paginInfo{pageSize, numberOfPage}} of pageNo/pageSize from the request (none: the first 20). */
    static <T> JsonObject page(JsonObject paging, List<T> list, Function<T, Object> row) {
        paging = paging == null ? new JsonObject() : paging;
        int size = num(paging, "pageSize") <= 0 ? 20 : num(paging, "pageSize");
        int pageNo = Math.max(1, num(paging, "pageNo")); // the lists count pages from 1 (0 is taken as 1)
        JsonArray data = new JsonArray();
        list.stream().skip((long) (pageNo - 1) * size).limit(size).forEach(t -> data.add(GSON.toJsonTree(row.apply(t))));
        return obj("data", data, "paginInfo", obj("pageSize", size, "numberOfPage", (list.size() + size - 1) / size));
    }

    static JsonObject customers(Backend b, Store st, JsonObject j) {
        String text = lower(str(j, "searchText"));
        Map<String, JsonObject> byPhone = new LinkedHashMap<>();
        for (Order o : b.orders.values()) {
            // the app sends a buyer's name URL-encoded with the order, but searches and shows it plain
            String name = o.buyerName == null ? "" : java.net.URLDecoder.decode(o.buyerName, java.nio.charset.StandardCharsets.UTF_8);
            if (st.id.equals(o.storeId) && o.buyerPhone != null && (lower(name).contains(text) || o.buyerPhone.contains(text))) {
                byPhone.put(o.buyerPhone, obj("buyerName", name, "buyerPhone", o.buyerPhone, "buyerEmail", o.buyerEmail,
                        "receiverAddress", o.address, "receiverFullAddress", o.fullAddress, "receiverPlaceId", o.placeId,
                        "receiverAddressCity", o.city, "receiverAddressDistrict", o.district, "receiverAddressWard", o.ward,
                        "receiverPositionLat", o.lat, "receiverPositionLong", o.lon));
            }
        }
        return page(j.getAsJsonObject("pagingInfo"), new ArrayList<>(byPhone.values()), x -> x);
    }

    static JsonObject products(Backend b, Store st, JsonObject j) {
        String text = lower(str(j, "searchText"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : b.products.values()) {
            if (st.id.equals(str(p, "storeId")) && lower(str(p, "title")).contains(text)) {
                list.add(p);
            }
        }
        return page(j.getAsJsonObject("pagingInfo"), list, x -> x);
    }

    // ---- contract JSON -----------------------------------------------------------------------
    static String description(Order o) {
        StringBuilder d = new StringBuilder();
        for (JsonElement e : o.items) {
            if (e.isJsonObject()) {
                JsonObject it = e.getAsJsonObject();
                d.append(d.length() == 0 ? "" : ", ").append(num(it, "quantity") == 0 ? 1 : num(it, "quantity"))
                        .append(" x ").append(or(str(it, "title"), or(str(it, "itemDescription"), "item")));
            }
        }
        return d.toString();
    }

    static JsonObject basicInfo(Order o) {
        return obj("ecomNumber", o.ecomNumber, "description", description(o), "note", o.note, "orderBasicItem", o.items);
    }

    static JsonObject buyerInfo(Order o) {
        return obj("buyerName", o.buyerName, "buyerPhone", o.buyerPhone, "buyerAddress", o.fullAddress, "location", latLng(o.lat, o.lon));
    }

    static JsonObject storeInfoShort(Backend b, Store st) {
        User owner = b.users.get(st.ownerId);
        return obj("location", latLng(st.lat, st.lon), "storeName", st.name, "storeAddress", st.fullAddress,
                "storePhone", owner == null ? null : owner.phone);
    }

    static JsonObject ycTimes(Order o) {
        return obj("pickupLatest", o.pickupLatest, "deliveryLatest", o.deliveryLatest, "deliveryStart", o.pickedUp,
                "pickupAlarmTime", o.pickupLatest, "deliveryAlarmTime", o.deliveryLatest,
                "deliveryEnd", o.deliveryEnd, "pickUpEnd", o.pickedUp, "dropStart", o.pickedUp);
    }

    static JsonObject order(Backend b, Order o, boolean full) {
        JsonObject j = obj("ecomNumber", o.ecomNumber, "note", o.note, "transactionId", o.transactionId, "orderId", o.id,
                "basicInfo", basicInfo(o), "buyerInfo", buyerInfo(o),
                "fee", o.fee, "cod", o.cod, "useBuyerCode", o.useBuyerCode, "deliveryType", 0);
        if (full) {
            j.addProperty("state", o.state);
            // the 12 keys of the carrier's keypad: the code's digits among as many others, shuffled
            List<String> keys = new ArrayList<>(List.of((o.buyerCode + b.digits(6)).split("")));
            java.util.Collections.shuffle(keys);
            j.addProperty("buyerCodeHide", String.join("", keys));
            j.add("ycTimes", ycTimes(o));
        }
        return j;
    }

    static List<Order> liveOrders(Backend b, Bag bg) {
        List<Order> out = new ArrayList<>();
        for (Order o : bg.orders) {
            if (!b.closed(o) || o.state == OrderState.RETURN_ORDER) {
                out.add(o);
            }
        }
        return out;
    }

    static double distance(Backend b, Bag bg) {
        Store st = b.stores.get(bg.storeId);
        double d = 0, lat = st.lat, lon = st.lon;
        for (Order o : liveOrders(b, bg)) {
            d += km(lat, lon, o.lat, o.lon);
            lat = o.lat;
            lon = o.lon;
        }
        return Math.round(d * 1000); // metres, as the app reads them
    }

    static JsonObject shortMultiBag(Backend b, Bag bg) {
        List<Order> live = liveOrders(b, bg);
        JsonArray orders = new JsonArray();
        long pickup = 0, delivery = 0;
        for (Order o : live) {
            orders.add(order(b, o, false));
            pickup = Math.max(pickup, o.pickupLatest);
            delivery = Math.max(delivery, o.deliveryLatest);
        }
        JsonArray bagsArr = new JsonArray();
        bagsArr.add(obj("ycTimes", obj("pickupLatest", pickup, "deliveryLatest", delivery), "orders", orders,
                "storeInfo", storeInfoShort(b, b.stores.get(bg.storeId))));
        return obj("country", b.seed.get("country").getAsString(), "totalBagId", bg.totalId, "totalLeaderId", bg.carrierId,
                "totalLeaderTransBagId", bg.id, "bags", bagsArr, "totalFee", live.stream().mapToDouble(o -> o.fee).sum(),
                "totalDistance", distance(b, bg), "totalCod", live.stream().mapToDouble(o -> o.cod).sum(),
                "lock", bg.carrierId != null && (!bg.wantsHelper || bg.helperId != null), // a helper request is open to others
                "transportType", bg.wantsHelper || live.stream().anyMatch(o -> o.weight == TWO_PERSON_WEIGHT) ? 1 : 0,
                "orderCategory", live.isEmpty() ? 0 : live.get(0).category);
    }

    static JsonObject bag(Backend b, Bag bg) {
        JsonArray orders = new JsonArray();
        List<Order> live = liveOrders(b, bg);
        live.forEach(o -> orders.add(order(b, o, true)));
        Store st = b.stores.get(bg.storeId);
        return obj("orders", orders, "storeInfo", storeInfoShort(b, st), "bagFee", live.stream().mapToDouble(o -> o.fee).sum(),
                "bagCod", live.stream().mapToDouble(o -> o.cod).sum(), "codReceived", bg.codReceived,
                "transactionBagId", bg.id, "leaderId", bg.carrierId, "deliveryType", 0);
    }

    static JsonObject multiBag(Backend b, Bag bg) {
        JsonObject bagsMap = new JsonObject();
        bagsMap.add(bg.id, bag(b, bg));
        JsonObject s = shortMultiBag(b, bg);
        return obj("country", s.get("country"), "totalBagId", bg.totalId, "bags", bagsMap, "totalFee", s.get("totalFee"),
                "totalDistance", s.get("totalDistance"), "totalCod", s.get("totalCod"), "transportType", s.get("transportType"),
                "orderCategory", s.get("orderCategory"));
    }

    /** The store's view of a bag (StoreBag): its orders with state and the carrier's photo. */
    static JsonObject storeBag(Backend b, Bag bg) {
        JsonArray orders = new JsonArray();
        for (Order o : liveOrders(b, bg)) {
            JsonObject j = order(b, o, true);
            j.add("orderBasicInfo", basicInfo(o)); // the store's StoreOrder reads it under this name
            orders.add(j);
        }
        User carrier = bg.carrierId == null ? null : b.users.get(bg.carrierId);
        return obj("id", bg.id, "transactionBagId", bg.id, "carrierCodeCheck", bg.codeChecked,
                "bag", obj("bag", orders, "carrierImage", carrier == null ? null : carrier.images,
                        "totalCod", liveOrders(b, bg).stream().mapToDouble(o -> o.cod).sum(), "codReceived", bg.codReceived));
    }

    /** CurrentStateInfoDTO of a carrier: the bag in hand, if any. */
    static JsonObject currentState(Backend b, User u) {
        Bag bg = activeBag(b, u);
        JsonObject s = obj("role", u.role, "helper", bg != null && u.id.equals(bg.helperId));
        if (bg != null) {
            JsonArray storeDelay = new JsonArray(), buyerDelay = new JsonArray(), returns = new JsonArray();
            boolean pickedUp = false;
            for (Order o : bg.orders) {
                if (o.state == OrderState.STORE_DELAY) {
                    storeDelay.add(o.transactionId);
                }
                if (o.state == OrderState.BUYER_DELAY) {
                    buyerDelay.add(o.transactionId);
                }
                if (o.state == OrderState.RETURN_ORDER) {
                    returns.add(o.transactionId);
                }
                pickedUp |= has(o.signals, OrderSignal.ORDER_PICKED_UP);
            }
            s.add(u.id.equals(bg.helperId) ? "helperBag" : "bag", multiBag(b, bg));
            s.add("shortBag", shortMultiBag(b, bg));
            s.add("listStoreDelay", storeDelay);
            s.add("listBuyerDelay", buyerDelay);
            s.add("listCheckReturnCode", returns);
            s.addProperty("carrierCode", bg.carrierCode);
            s.addProperty("delivery", true);
            s.addProperty("pickedUp", pickedUp);
        }
        return s;
    }

    static JsonObject ecomResult(Backend b, Order o) {
        Store st = b.stores.get(o.storeId);
        User creator = b.users.get(o.creatorId);
        return obj("orderId", o.id, "ecomNumber", o.ecomNumber, "timeOrderStart", o.created / 1000, "buyerPhone", o.buyerPhone,
                "buyerEmail", o.buyerEmail, "buyerName", o.buyerName, "fee", o.fee, "prices", o.price, "cod", o.cod,
                "orderItems", o.items, "storeLocationLat", st.lat, "storeLocationLong", st.lon, "receiverLocationLat", o.lat,
                "receiverLocationLong", o.lon, "description", description(o), "note", o.note, "timePushScheduleFirst", o.scheduleTime,
                "buyerCode", o.buyerCode, "receiverFullAddress", o.fullAddress, "carrierPushOrderId", o.creatorId,
                "carrierPushOrderName", creator == null ? null : creator.accountName, "useBuyerCode", o.useBuyerCode,
                "trackingNumber", o.transactionId, "serviceTypeName", o.serviceType, "serviceTypeHour", o.serviceHour,
                "labels", o.labels, "customerBagging", o.customerBagging, "state", o.state, "cancel", o.state == OrderState.NEW);
    }

    static JsonObject tracking(Backend b, Order o) {
        User carrier = b.users.get(b.carrierOf(o));
        JsonArray tran = new JsonArray();
        tran.add(obj("id", o.transactionId, "state", o.state, "stateTrackingCurrent", b.trackingState(o),
                "carrierId", carrier == null ? null : carrier.id, "carrierImage", carrier == null ? null : carrier.images,
                "cancelTime", o.canceled, "carrierName", carrier == null ? null : carrier.name, "timeEstimate", o.deliveryLatest,
                "carrierLng", carrier == null ? 0.0 : carrier.lon, "carrierLat", carrier == null ? 0.0 : carrier.lat));
        return obj("orderEcomDTO", ecomResult(b, o), "tranCurrent", tran, "stateTrackingCurrent", b.trackingState(o),
                "serviceTypeName", o.serviceType, "serviceTypeHour", o.serviceHour, "timeEstimate", o.deliveryLatest,
                "storeOfficalName", b.stores.get(o.storeId).name);
    }

    static JsonObject finished(Backend b, Order o) {
        JsonObject j = ecomResult(b, o);
        User carrier = b.users.get(b.carrierOf(o));
        Store st = b.stores.get(o.storeId);
        j.addProperty("distance", Math.round(km(st.lat, st.lon, o.lat, o.lon) * 100) / 100.0);
        j.addProperty("buyCodeImageId", o.photoIds.isEmpty() ? null : o.photoIds.get(0));
        j.addProperty("userBuyerCode", o.useBuyerCode);
        j.addProperty("stateFinish", o.state == OrderState.FINISHED ? 1 : o.state == OrderState.CANCEL_YC ? 2 : 4);
        j.addProperty("takeOverCarrierId", carrier == null ? null : carrier.id);
        j.addProperty("takeOverCarrierName", carrier == null ? null : carrier.name);
        j.addProperty("storeOfficalName", st.name);
        return j;
    }

    static JsonObject buyerOrder(Backend b, Order o) {
        User carrier = b.users.get(b.carrierOf(o));
        Store st = b.stores.get(o.storeId);
        return obj("transactionId", o.transactionId, "orderId", o.id, "transactionBagId", o.bagId, "buyerCode", o.buyerCode,
                "basicInfo", basicInfo(o), "buyerState", has(o.signals, OrderSignal.ORDER_PICKED_UP) ? OrderState.BS_DELIVERING : OrderState.BS_AT_STORE,
                "ycTimes", ycTimes(o), "storeLocation", storeInfoShort(b, st),
                // the app reads a carrier location for every order: the store's until a carrier takes it
                "carrierLocation", obj("location", carrier == null ? latLng(st.lat, st.lon) : latLng(carrier.lat, carrier.lon)),
                "buyerLocation", obj("location", latLng(o.lat, o.lon), "buyerAddress", o.fullAddress));
    }

    static JsonObject carrierLocation(Backend b, User u, Order shown) {
        return obj("carrierId", u.id, "state", shown == null ? 0 : shown.state, "carrierName", u.name, "carrierImage", u.images, "positionLat", u.lat,
                "positionLong", u.lon, "time", u.locTime,
                "locationBuyer", shown == null ? null : GSON.toJson(latLng(shown.lat, shown.lon)));
    }

    static int finishedBy(Backend b, String carrierId) {
        int n = 0;
        for (Order o : b.orders.values()) {
            if (o.state == OrderState.FINISHED && carrierId.equals(b.carrierOf(o))) {
                n++;
            }
        }
        return n;
    }

    static double rating(Backend b, String carrierId) {
        double sum = 0;
        int n = 0;
        for (Order o : b.orders.values()) {
            if (o.feedback >= 0 && carrierId.equals(b.carrierOf(o))) {
                sum += o.feedback;
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }
}
