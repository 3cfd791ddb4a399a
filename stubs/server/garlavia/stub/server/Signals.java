/*
 * Stand-in for the backend's transaction signals (part of the BackendServer stand-in):
 * user/transaction/signal/put moves a bag's orders through the contract's states
 * (CHECKED_FOUND -> ACCEPTED -> CARRIER_CHECKED_CODE -> PICKED_UP -> BUYER_CHECKED_CODE -> FINISHED,
 * with store/buyer delays, cancels and returns), refusing signals out of order (4 wrong state,
 * 10 previous signal missing, 19 accepted once, 9 already delivering) and queueing the pushes each
 * change implies.
 */
package garlavia.stub.server;

import static garlavia.stub.server.Backend.*;

import branoto.com.contract.constants.OrderErrorMessage;
import branoto.com.contract.constants.OrderNotifier;
import branoto.com.contract.constants.OrderSignal;
import branoto.com.contract.constants.OrderState;
import branoto.com.contract.dto.BuyerNoContactOutDTO;
import branoto.com.contract.dto.CancelPickedUpOutDTO;
import branoto.com.contract.dto.NextStateDTO;
import com.google.gson.JsonObject;
import garlavia.stub.server.BackendServer.Call;
import garlavia.stub.server.BackendServer.Fail;

class Signals {

    static Object signal(Backend b, Call c) {
        JsonObject j = c.json();
        User u = b.user(c);
        int code = num(j, "signalCode");
        long delay = lng(j, "delayTime") * 1000; // the app sends seconds
        Order o = Deliveries.byTransaction(b, str(j, "transactionId"));
        Bag bg = b.bags.get(str(j, "transactionBagId"));
        if (bg == null && o != null) {
            bg = b.bags.get(o.bagId);
        }
        check(bg != null, OrderErrorMessage.E_WRONG_TRANSACTION_BAG_ID);
        if (code == OrderSignal.YC_ACCEPT || code == OrderSignal.ACCEPT_FIND_HELPER) {
            return accept(b, u, bg, code == OrderSignal.ACCEPT_FIND_HELPER);
        }
        if (code == OrderSignal.ACCEPT_HELPER) {
            check(bg.wantsHelper && bg.carrierId != null, OrderErrorMessage.E_WRONG_STATE);
            check(bg.helperId == null, OrderErrorMessage.E_ALREADY_DELIVERING);
            check(!u.id.equals(bg.carrierId), OrderErrorMessage.E_WRONG_ISSUER);
            bg.helperId = u.id;
            // the carriers asked to help (as at the request) see the request gone
            Store st = b.stores.get(bg.storeId);
            for (User x : Deliveries.near(b, st.lat, st.lon)) {
                if (x != u && !x.id.equals(bg.carrierId)) {
                    b.push(x.id, OrderNotifier.N_CANCEL_HELPER_REQUEST, obj("id", bg.totalId));
                }
            }
            return Deliveries.currentState(b, u);
        }
        if (code == OrderSignal.YC_ACCEPTED_CANCEL) {
            issuer(u, bg);
            for (Order x : bg.orders) {
                check(!has(x.signals, OrderSignal.ORDER_PICKED_UP), OrderErrorMessage.E_WRONG_STATE);
            }
            bg.carrierId = null;
            bg.helperId = null;
            bg.carrierCode = null;
            bg.codeChecked = false;
            bg.wantsHelper = false;
            for (Order x : bg.orders) {
                if (!b.closed(x)) {
                    x.state = OrderState.CHECKED_FOUND;
                    x.signals = 0;
                }
            }
            b.pushStore(bg.storeId, OrderNotifier.N_CANCEL_CARRIER_REFUSE, obj("id", bg.id, "canceledTime", b.now(),
                    "nextState", OrderState.CHECKED_FOUND));
            Deliveries.offer(b, bg, u.id);
            return nextState(OrderState.CHECKED_FOUND);
        }
        if (code == OrderSignal.STORE_DELAY) {
            storeSide(b, u, bg);
            check(delay > 0, OrderErrorMessage.E_DELAY_TIME_ZERO);
            check(bg.carrierId != null, OrderErrorMessage.E_ORDER_NOT_ACCEPTED);
            for (Order x : bg.orders) {
                check(!has(x.signals, OrderSignal.ORDER_PICKED_UP), OrderErrorMessage.E_WRONG_STATE);
            }
            for (Order x : bg.orders) {
                if (!b.closed(x)) {
                    x.state = OrderState.STORE_DELAY;
                    x.signals |= OrderSignal.MASK_STORE_DELAY;
                    x.pickupLatest = Math.max(x.pickupLatest, b.now()) + delay;
                    x.deliveryLatest += delay;
                }
            }
            b.push(bg.carrierId, OrderNotifier.N_WAIT_FOR_BAG, obj("id", bg.id));
            return Deliveries.shortMultiBag(b, bg);
        }
        if (code == OrderSignal.ORDER_PICKED_UP) {
            issuer(u, bg);
            check(bg.codeChecked, OrderErrorMessage.E_PREVIOUS_SIGNAL_MISSING);
            boolean any = false;
            for (Order x : bg.orders) {
                if (!b.closed(x) && !has(x.signals, OrderSignal.ORDER_PICKED_UP)) {
                    any = true;
                    x.state = OrderState.PICKED_UP;
                    x.signals |= 1L << OrderSignal.ORDER_PICKED_UP;
                    x.pickedUp = b.now();
                    x.deliveryLatest = b.now() + Math.max(1, x.serviceHour) * Deliveries.HOUR;
                    pushBuyer(b, x, OrderNotifier.N_BUYER_PICKED_UP, obj("ecomNumber", x.ecomNumber));
                    pushBuyer(b, x, OrderNotifier.N_BUYER_CODE, obj("ecomNumber", x.ecomNumber, "buyerCode", x.buyerCode));
                }
            }
            check(any, OrderErrorMessage.E_WRONG_STATE);
            b.pushStore(bg.storeId, OrderNotifier.N_CARRIER_PICKED_UP, obj("id", bg.id, "nextState", OrderState.PICKED_UP));
            return nextState(OrderState.PICKED_UP);
        }
        if (code == OrderSignal.STORE_RECEIVED_COD) {
            storeSide(b, u, bg);
            check(bg.carrierId != null && bg.orders.stream().anyMatch(x -> has(x.signals, OrderSignal.ORDER_PICKED_UP)),
                    OrderErrorMessage.E_PREVIOUS_SIGNAL_MISSING);
            check(!bg.codReceived, OrderErrorMessage.E_WRONG_STATE);
            bg.codReceived = true;
            b.push(bg.carrierId, OrderNotifier.N_STORE_RECEIVED_COD, obj("id", bg.id));
            return null;
        }
        // the rest act on one order of the bag
        check(o != null && bg.orders.contains(o), OrderErrorMessage.E_WRONG_TRANSACTION_ID);
        if (code == OrderSignal.ORDER_RETURNED) {
            storeSide(b, u, bg);
            check(o.state == OrderState.RETURN_ORDER, OrderErrorMessage.E_PREVIOUS_SIGNAL_MISSING);
            o.state = OrderState.CANCEL_YC;
            o.signals |= OrderSignal.MASK_ORDER_RETURNED;
            o.canceled = b.now();
            b.push(bg.carrierId, OrderNotifier.N_ORDER_RETURNED, obj("id", o.transactionId));
            bagDone(b, bg);
            return null;
        }
        if (code == OrderSignal.BUYER_DELAY) {
            check(u.phone != null && u.phone.equals(o.buyerPhone), OrderErrorMessage.E_WRONG_ISSUER);
            buyerDelay(b, bg, o, delay, bg.carrierId);
            return delayPush(bg, o);
        }
        issuer(u, bg);
        if (code == OrderSignal.YC_REPORT_BUYER_DELAY) {
            // the carrier's report carries no time (the app sends 0): the buyer gets the no-contact waiting time
            JsonObject r = buyerDelay(b, bg, o, delay > 0 ? delay : b.seed.get("noContactWaitSeconds").getAsLong() * 1000, null);
            pushBuyer(b, o, OrderNotifier.N_DELAY_FOR_BUYER, delayPush(bg, o));
            return r;
        }
        check(has(o.signals, OrderSignal.ORDER_PICKED_UP), OrderErrorMessage.E_PREVIOUS_SIGNAL_MISSING);
        check(!b.closed(o) && o.state != OrderState.RETURN_ORDER, OrderErrorMessage.E_WRONG_STATE);
        if (code == OrderSignal.YC_PICKED_UP_CANCEL) {
            o.state = OrderState.RETURN_ORDER;
            o.signals |= 1L << OrderSignal.YC_PICKED_UP_CANCEL;
            o.canceled = b.now();
            Store st = b.stores.get(bg.storeId);
            long back = b.now() + Math.round(km(u.lat, u.lon, st.lat, st.lon) / 20.0 * Deliveries.HOUR) + 15 * Deliveries.MINUTE;
            o.deliveryEnd = back;
            b.pushStore(bg.storeId, OrderNotifier.N_CANCEL_CARRIER_REFUSE, obj("id", o.transactionId, "canceledTime", o.canceled,
                    "nextState", OrderState.RETURN_ORDER));
            return new CancelPickedUpOutDTO(back);
        }
        if (code == OrderSignal.BUYER_NO_CONTACT) {
            boolean again = has(o.signals, OrderSignal.BUYER_NO_CONTACT);
            o.signals |= OrderSignal.MASK_BUYER_NO_CONTACT;
            pushBuyer(b, o, OrderNotifier.N_CARRIER_WAITING, obj("ecomNumber", o.ecomNumber, "buyerCode", o.buyerCode));
            BuyerNoContactOutDTO out = new BuyerNoContactOutDTO();
            out.setWaitingTime(again ? 0 : b.seed.get("noContactWaitSeconds").getAsLong());
            return out;
        }
        if (code == OrderSignal.FINISH) {
            check(!o.useBuyerCode || has(o.signals, OrderSignal.BUYER_CODE_CHECKED) || !o.photoIds.isEmpty(),
                    OrderErrorMessage.E_PREVIOUS_SIGNAL_MISSING);
            o.state = OrderState.FINISHED;
            o.signals |= 1L << OrderSignal.FINISH;
            o.finished = b.now();
            o.deliveryEnd = o.finished;
            Accounts.money(b, u, o.fee, 1, "fee for order " + o.ecomNumber);
            JsonObject summary = finishSummary(b, bg, o);
            b.pushStore(bg.storeId, OrderNotifier.N_FINISHED_ORDER, summary);
            pushBuyer(b, o, OrderNotifier.N_BUYER_FINISHED_ORDER, obj("basicInfo", Deliveries.basicInfo(o),
                    "carrierName", u.name, "carrierPhoto", u.images, "transId", o.transactionId, "OrderId", o.id));
            bagDone(b, bg);
            return summary;
        }
        throw new Fail(OrderErrorMessage.E_WRONG_SIGNAL_CODE);
    }

    static Object accept(Backend b, User u, Bag bg, boolean findHelper) {
        check(!bg.acceptedOnce.contains(u.id), OrderErrorMessage.E_ALREADY_ACCEPTED_ONCE);
        check(bg.carrierId == null, OrderErrorMessage.E_ALREADY_DELIVERING);
        check(bg.orders.stream().anyMatch(o -> o.state == OrderState.CHECKED_FOUND), OrderErrorMessage.E_WRONG_STATE);
        Bag other = Deliveries.activeBag(b, u);
        check(other == null, OrderErrorMessage.E_ALREADY_DELIVERING);
        bg.carrierId = u.id;
        bg.acceptedOnce.add(u.id);
        bg.carrierCode = b.digits(6); // the store types it on a six-key code pad
        bg.wantsHelper = findHelper;
        for (Order o : bg.orders) {
            if (o.state == OrderState.CHECKED_FOUND) {
                o.state = OrderState.ACCEPTED;
                o.signals |= 1L << OrderSignal.YC_ACCEPT;
            }
        }
        for (User x : b.users.values()) {
            if (x != u && x.online) {
                b.push(x.id, OrderNotifier.N_REQUEST_ALREADY_ACCEPTED, obj("id", bg.totalId));
            }
        }
        if (findHelper) {
            Store st = b.stores.get(bg.storeId);
            for (User x : Deliveries.near(b, st.lat, st.lon)) {
                if (x != u) {
                    b.push(x.id, OrderNotifier.N_HELPER_REQUEST, obj("id", bg.totalId, "shortBag", Deliveries.shortMultiBag(b, bg)));
                }
            }
        }
        b.pushStore(bg.storeId, OrderNotifier.N_STORE_BAG, Deliveries.storeBag(b, bg));
        b.push(u.id, OrderNotifier.N_CARRIER_CODE, obj("id", bg.id, "carrierCode", bg.carrierCode, "bag", Deliveries.multiBag(b, bg)));
        return Deliveries.currentState(b, u);
    }

    /** Store code checked (typed by the carrier or checked by the store): the bag may be picked up. */
    static JsonObject codeChecked(Backend b, Bag bg) {
        bg.codeChecked = true;
        for (Order o : bg.orders) {
            if (!b.closed(o)) {
                o.state = OrderState.CARRIER_CHECKED_CODE;
                o.signals |= OrderSignal.MASK_CARRIER_CODE_CHECKED;
            }
        }
        JsonObject n = obj("code", OrderNotifier.N_CARRIER_CODE_CHECKED, "id", bg.id);
        b.push(bg.carrierId, OrderNotifier.N_CARRIER_CODE_CHECKED, n);
        b.pushStore(bg.storeId, OrderNotifier.N_CARRIER_CODE_CHECKED, n);
        return n;
    }

    static Order carrierOrder(Backend b, Call c, String transactionId) {
        Order o = Deliveries.byTransaction(b, transactionId);
        check(o != null, OrderErrorMessage.E_WRONG_TRANSACTION_ID);
        issuer(b.user(c), b.bags.get(o.bagId));
        check(has(o.signals, OrderSignal.ORDER_PICKED_UP), OrderErrorMessage.E_PREVIOUS_SIGNAL_MISSING);
        check(!b.closed(o) && o.state != OrderState.RETURN_ORDER && !has(o.signals, OrderSignal.BUYER_CODE_CHECKED),
                OrderErrorMessage.E_WRONG_STATE);
        return o;
    }

    static JsonObject buyerChecked(Backend b, Order o) {
        o.state = OrderState.BUYER_CHECKED_CODE;
        o.signals |= OrderSignal.MASK_BUYER_CODE_CHECKED;
        JsonObject n = obj("code", OrderNotifier.N_BUYER_CODE_CHECKED, "id", o.transactionId);
        b.pushStore(o.storeId, OrderNotifier.N_BUYER_CODE_CHECKED, n);
        return n;
    }

    static JsonObject buyerDelay(Backend b, Bag bg, Order o, long delay, String notify) {
        check(delay > 0, OrderErrorMessage.E_DELAY_TIME_ZERO);
        check(has(o.signals, OrderSignal.ORDER_PICKED_UP), OrderErrorMessage.E_PREVIOUS_SIGNAL_MISSING);
        check(!b.closed(o) && o.state != OrderState.RETURN_ORDER, OrderErrorMessage.E_WRONG_STATE);
        o.state = OrderState.BUYER_DELAY;
        o.signals |= OrderSignal.MASK_BUYER_DELAY;
        o.deliveryLatest = Math.max(o.deliveryLatest, b.now()) + delay;
        if (notify != null) {
            b.push(notify, OrderNotifier.N_DELAY_FOR_BUYER, delayPush(bg, o));
        }
        return Deliveries.ycTimes(o);
    }

    static JsonObject delayPush(Bag bg, Order o) {
        return obj("id", o.transactionId, "realOrderId", o.id, "transactionBagId", bg.id, "ycTimes", Deliveries.ycTimes(o));
    }

    static JsonObject finishSummary(Backend b, Bag bg, Order o) {
        int finished = 0, returned = 0, canceledByCarrier = 0, canceledByEcom = 0;
        double income = 0;
        for (Order x : bg.orders) {
            if (x.state == OrderState.FINISHED) {
                finished++;
                income += x.fee;
            }
            if (x.state == OrderState.CANCEL_YC) {
                returned++;
            }
            if (has(x.signals, OrderSignal.YC_PICKED_UP_CANCEL)) {
                canceledByCarrier++;
            }
            if (x.state == OrderState.CANCEL_ECOM) {
                canceledByEcom++;
            }
        }
        return obj("id", o.transactionId, "sumIncomeInBag", income, "noOrderInBag", bg.orders.size(),
                "noCancelByCarrierInBag", canceledByCarrier, "noCancelByEcomInBag", canceledByEcom, "noCancelByTimelimitInBag", 0,
                "noReturnInBag", returned, "noFinishInBag", finished);
    }

    /** When no order of the bag is open any more, the carrier is told the bag is finished. */
    static void bagDone(Backend b, Bag bg) {
        if (bg.orders.stream().allMatch(b::closed)) {
            JsonObject s = finishSummary(b, bg, bg.orders.get(bg.orders.size() - 1));
            s.addProperty("level", 1 + Deliveries.finishedBy(b, bg.carrierId) / 10);
            b.push(bg.carrierId, OrderNotifier.N_BAG_FINISHED, s);
            if (bg.helperId != null) {
                b.push(bg.helperId, OrderNotifier.N_HELPER_FINISHED, obj("id", bg.id, "helperFee", 0.0));
            }
        }
    }

    /** Queues a push for the buyer's account, when the order's buyer phone has one. */
    static void pushBuyer(Backend b, Order o, int code, Object payload) {
        User buyer = Accounts.byPhone(b, o.buyerPhone);
        b.push(buyer == null ? null : buyer.id, code, payload);
    }

    static NextStateDTO nextState(int state) {
        NextStateDTO n = new NextStateDTO();
        n.setNextState(state);
        return n;
    }

    static void issuer(User u, Bag bg) {
        check(bg != null && (u.id.equals(bg.carrierId) || u.id.equals(bg.helperId)), OrderErrorMessage.E_WRONG_ISSUER);
    }

    static void storeSide(Backend b, User u, Bag bg) {
        check(bg.storeId.equals(u.storeId), OrderErrorMessage.E_STORE_NOT_OF_RETAILER);
    }
}
