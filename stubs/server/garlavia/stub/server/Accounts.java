/*
 * Stand-in for the backend's account paths (part of the BackendServer stand-in): devices and
 * first run, tokens, carriers' sign-up/activation/login (password, Facebook, Google), profile,
 * phone, password, bank and verify, configs, zones, banks and countries, wallet PIN, balance,
 * history, withdrawal, promotion codes and coupons, image upload, URLs and text. SMS codes are
 * printed, not sent.
 */
package garlavia.stub.server;

import static garlavia.stub.server.Backend.*;

import branoto.com.contract.constants.MoneyPaymentType;
import branoto.com.contract.constants.OrderErrorMessage;
import branoto.com.contract.dto.APIResponse;
import branoto.com.contract.dto.BalanceResultDTO;
import branoto.com.contract.dto.CarrierFirstRunDTO;
import branoto.com.contract.dto.ImageUrl;
import branoto.com.contract.dto.oauth.TokenDTO;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import garlavia.stub.server.Backend.Need;
import garlavia.stub.server.BackendServer.Call;
import garlavia.stub.server.BackendServer.Fail;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

class Accounts {

    static void register(Backend b) {
        // devices and tokens
        b.route("user/app/first/run", Need.NONE, c -> {
            Device d = new Device();
            d.id = b.newId("app-");
            d.projectId = b.seed.get("projectId").getAsString();
            d.info = c.json();
            b.devices.put(d.id, d);
            return firstRun(d);
        });
        b.route("user/app/run/check", Need.NONE, c -> {
            Device d = b.devices.get(str(c.json(), "ycAppId"));
            check(d != null, OrderErrorMessage.E_INVALID_DATA);
            return firstRun(d);
        });
        b.route("user/registration/put", Need.DEVICE, c -> {
            Device d = b.devices.get(c.header("YCAppId"));
            d.registrationId = str(c.json(), "registrationId");
            return token(newSession(b, d.id, d.userId));
        });
        b.route("user/carrier/logout", Need.USER, c -> {
            User u = b.user(c);
            u.online = false;
            u.device = null;
            b.devices.get(c.session.device).userId = null;
            c.session.userId = null; // the token stays the device's, for its next login
            return null;
        });
        b.route("user/carrier/online/put", Need.USER, c -> {
            b.user(c).online = bool(c.json(), "online");
            return null;
        });
        b.route("user/carrier/defaultapp/put", Need.USER, c -> {
            b.user(c).defaultApp = num(c.json(), "defaultApp");
            return null;
        });
        b.route("user/country/city/get", Need.TOKEN, c -> b.seed.get("countries"));

        // sign-up and activation
        b.route("user/carrier/username/check", Need.TOKEN, c -> {
            check(b.byName(str(c.json(), "accountName")) == null, OrderErrorMessage.E_ID_ALREADY_EXISTS);
            return null;
        });
        b.route("user/carrier/signup/put", Need.TOKEN, c -> signUp(b, c));
        b.route("user/carrier/activation/check", Need.TOKEN, c -> {
            check(pending(b, c) == null, OrderErrorMessage.E_CARRIER_IS_ACTIVATE);
            return null;
        });
        b.route("user/carrier/activation/put", Need.TOKEN, c -> {
            User u = pending(b, c);
            check(u != null, OrderErrorMessage.E_INVALID_DATA);
            check(u.codeExpires >= b.now(), OrderErrorMessage.E_ACTIVATE_CODE_EXPIRED);
            check(u.activationCode.equals(str(c.json(), "code")), OrderErrorMessage.E_WRONG_CODE_ACTIVATION);
            u.activated = true;
            u.activationCode = null;
            b.devices.get(c.session.device).pendingUserId = null;
            u.defaultApp = 1;
            return signIn(b, c, u);
        });
        b.route("user/activate/code/get", Need.TOKEN, c -> {
            User u = pending(b, c);
            check(u != null, OrderErrorMessage.E_INVALID_DATA);
            if (u.codeExpires < b.now()) {
                dropPending(b, c, u);
                throw new Fail(OrderErrorMessage.E_ACTIVATE_CODE_EXPIRED);
            }
            sendCode(b, u);
            return null;
        });
        b.route("user/carrier/activation/cancel", Need.TOKEN, c -> {
            User u = pending(b, c);
            check(u != null, OrderErrorMessage.E_INVALID_DATA);
            dropPending(b, c, u);
            return null;
        });
        b.route("user/promotioncode/check", Need.TOKEN, c -> {
            check(validPromotion(b, str(c.json(), "promotionCode")), OrderErrorMessage.E_INVALID_DATA);
            return null;
        });

        // login
        b.route("user/carrier/login", Need.TOKEN, c -> signIn(b, c, credentials(b, c.json())));
        b.route("user/carrier/facebook/login", Need.TOKEN, c -> signIn(b, c, linked(b, str(c.json(), "fid"), true)));
        b.route("user/carrier/google/login", Need.TOKEN, c -> signIn(b, c, linked(b, str(c.json(), "gid"), false)));
        b.route("user/carrier/loginwithfb", Need.TOKEN, c -> signIn(b, c, link(b, c.json(), str(c.json(), "fId"), true, false)));
        b.route("user/carrier/loginwithg", Need.TOKEN, c -> signIn(b, c, link(b, c.json(), str(c.json(), "googleId"), false, false)));
        b.route("user/carrier/overwrittenfborg", Need.TOKEN, c ->
                signIn(b, c, link(b, c.json(), str(c.json(), "id"), num(c.json(), "type") != 2, true)));
        b.route("user/carrier/facebook/update", Need.USER, c -> {
            linkTo(b, b.user(c), str(c.json(), "fid"), true, false);
            return null;
        });
        b.route("user/carrier/google/update", Need.USER, c -> {
            linkTo(b, b.user(c), str(c.json(), "gid"), false, false);
            return null;
        });
        b.route("admin/carrier/password/forgot", Need.TOKEN, c -> {
            User u = b.byName(str(c.json(), "accountName"));
            check(u != null && u.activated, OrderErrorMessage.E_LOGIN_WRONG_ACCOUNT);
            String pass = b.digits(8);
            u.password = md5(pass);
            System.out.println("[sms to " + u.phone + "] new password for " + u.accountName + ": " + pass);
            return null;
        });

        // profile
        b.route("user/carrier/password/check", Need.USER, c -> {
            check(passwordMatches(b.user(c), str(c.json(), "passWord")), OrderErrorMessage.E_WRONG_PASSWORD);
            return null;
        });
        b.route("user/carrier/password/put", Need.USER, c -> {
            User u = b.user(c);
            check(passwordMatches(u, str(c.json(), "oldPassWord")), OrderErrorMessage.E_WRONG_PASSWORD);
            String np = str(c.json(), "newPassWord");
            check(!empty(np), OrderErrorMessage.E_INVALID_DATA);
            u.password = np.matches("[0-9a-fA-F]{32}") ? np.toLowerCase() : md5(np);
            return null;
        });
        b.route("user/carrier/phone/put", Need.USER, c -> {
            User u = b.user(c);
            String phone = str(c.json(), "phone");
            check(passwordMatches(u, str(c.json(), "passWord")), OrderErrorMessage.E_WRONG_PASSWORD);
            check(!empty(phone), OrderErrorMessage.E_INVALID_DATA);
            check(!phone.equals(u.phone), OrderErrorMessage.E_NEW_PHONE_IS_THIS_CARRIER_PHONE);
            check(byPhone(b, phone) == null, OrderErrorMessage.E_CARRIER_PHONE_EXIST);
            u.phone = phone;
            return carrierInfo(b, u);
        });
        b.route("user/carrier/basic/put", Need.USER, c -> {
            User u = b.user(c);
            JsonObject j = c.json();
            u.city = or(str(j, "city"), u.city);
            u.country = or(str(j, "country"), u.country);
            u.email = or(str(j, "email"), u.email);
            u.idCard = or(str(j, "idCard"), u.idCard);
            u.images = or(str(j, "images"), u.images);
            u.language = or(str(j, "language"), u.language);
            u.name = or(str(j, "name"), u.name);
            return carrierInfo(b, u);
        });
        b.route("user/carrier/banking/update", Need.USER, c -> {
            User u = b.user(c);
            JsonObject j = c.json();
            check(empty(str(j, "passWord")) || passwordMatches(u, str(j, "passWord")), OrderErrorMessage.E_WRONG_PASSWORD);
            setBank(u, j);
            u.verified = false;
            u.verifyCode = b.digits(6);
            System.out.println("[bank transfer note to " + u.bankAccNo + "] verify code for " + u.accountName + ": " + u.verifyCode);
            return null;
        });
        b.route("user/carrier/verify/put", Need.USER, c -> {
            User u = b.user(c);
            check(!u.verified, OrderErrorMessage.E_CARRIER_IS_VERIFY);
            check(u.verifyCode != null && u.verifyCode.equals(str(c.json(), "code")), OrderErrorMessage.E_WRONG_CODE_VERIFY);
            u.verified = true;
            return null;
        });

        // configs and zones
        b.route("user/carrier/config/get", Need.USER, c -> {
            JsonArray out = new JsonArray();
            for (JsonObject cfg : b.user(c).configs.values()) {
                out.add(obj("country", str(cfg, "countryName"), "city", str(cfg, "cityName"), "type", num(cfg, "type"),
                        "group", str(cfg, "group"), "zone", str(cfg, "zone"), "route", str(cfg, "route"),
                        "configDayDTO", cfg.get("configDayDTOs")));
            }
            return out;
        });
        b.route("user/carrier/config/put", Need.USER, c -> {
            JsonObject cfg = c.json().deepCopy();
            if (empty(str(cfg, "group"))) {
                cfg.addProperty("group", b.newId("G"));
            }
            b.user(c).configs.put(str(cfg, "group"), cfg);
            return cfg;
        });
        b.route("user/carrier/setting/delete", Need.USER, c -> {
            check(b.user(c).configs.remove(str(c.json(), "group")) != null, OrderErrorMessage.E_INVALID_DATA);
            return null;
        });
        b.route("user/zone/area/get", Need.USER, c -> {
            // the zones of the carrier's own city (the app takes the list only when its first zone is there)
            User u = b.user(c);
            JsonArray zones = new JsonArray();
            for (JsonElement e : b.seed.getAsJsonArray("zones")) {
                if (Objects.equals(u.city, str(e.getAsJsonObject(), "city")) && Objects.equals(u.country, str(e.getAsJsonObject(), "country"))) {
                    zones.add(e);
                }
            }
            check(zones.size() > 0, OrderErrorMessage.E_INVALID_DATA);
            return zones;
        });
        b.route("user/bank/country/getlist", Need.TOKEN, c -> {
            String country = str(c.json(), "string");
            JsonArray out = new JsonArray();
            for (JsonElement e : b.seed.getAsJsonArray("banks")) {
                if (empty(country) || country.equalsIgnoreCase(str(e.getAsJsonObject(), "country"))) {
                    out.add(e);
                }
            }
            return out;
        });

        // wallet
        b.route("dataCollectorApi/v1/checkCarrierWalletPinExisted", Need.USER, c -> b.user(c).walletPin != null);
        b.route("dataCollectorApi/v1/pustCarrierWalletPIN", Need.USER, c -> {
            String pin = str(c.json(), "codePin");
            check(pin != null && pin.matches("[0-9]{4,6}"), OrderErrorMessage.E_INVALID_DATA);
            b.user(c).walletPin = pin;
            return null;
        });
        b.route("user/wallet/pin/check", Need.USER, c -> {
            User u = b.user(c);
            check(u.walletPin != null, OrderErrorMessage.E_INVALID_DATA);
            check(u.walletPin.equals(str(c.json(), "codePin")), OrderErrorMessage.E_WRONG_WALLET_PIN);
            return null;
        });
        b.route("dataCollectorApi/v1/pushForgotWalletPinCarrier", Need.USER, c -> {
            User u = b.user(c);
            check(u.walletPin != null, OrderErrorMessage.E_INVALID_DATA);
            u.walletPin = null;
            System.out.println("[sms to " + u.phone + "] wallet PIN of " + u.accountName + " cleared; set a new one");
            return null;
        });
        b.route("user/carrier/balance/get", Need.USER, c -> balance(b.user(c)));
        b.route("user/bank/history/getList", Need.USER, c -> history(b, c));
        b.route("user/agent/get", Need.USER, c -> {
            // a user with no bank gets no bank fields (the wallet opens with this answer)
            User u = b.user(c);
            return obj("bankName", u.bankName, "bankAccName", u.bankAccName, "bankAccNo", u.bankAccNo,
                    "payGateName", u.payGateName, "payGateAccId", u.payGateAccId, "payGateWalletId", u.payGateWalletId);
        });
        b.route("user/carrier/payment/withdraw", Need.USER, c -> {
            User u = b.user(c);
            JsonObject j = c.json();
            double amount = dbl(j, "amount");
            check(passwordMatches(u, str(j, "passWord")), OrderErrorMessage.E_WRONG_PASSWORD);
            check(u.bankRegister && u.verified, OrderErrorMessage.E_NOT_VERIFIED);
            check(amount > 0, OrderErrorMessage.E_PAYMENT_AMOUNT_ILLEGAL);
            check(amount >= b.seed.get("minWithdraw").getAsDouble(), OrderErrorMessage.E_PAYMENT_LESS_THEN_MIN_AMOUNT);
            check(amount <= u.balance, OrderErrorMessage.E_NOT_ENOUGHT_MONEY);
            money(b, u, -amount, MoneyPaymentType.VIRTUAL_ACCOUNT, or(str(j, "note"), "withdraw to " + u.bankName + " " + u.bankAccNo));
            return balance(u);
        });
        b.route("user/coupon/put", Need.USER, c -> {
            User u = b.user(c);
            String code = str(c.json(), "string");
            for (JsonElement e : b.seed.getAsJsonArray("coupons")) {
                JsonObject cp = e.getAsJsonObject();
                if (str(cp, "code").equalsIgnoreCase(or(code, ""))) {
                    check(!u.coupons.contains(str(cp, "code")), OrderErrorMessage.E_COUPON_IS_USED);
                    check(b.now() >= lng(cp, "validFrom") && b.now() <= lng(cp, "validTo"), OrderErrorMessage.E_COUPON_INVALID_DATE);
                    u.coupons.add(str(cp, "code"));
                    money(b, u, dbl(cp, "amount"), MoneyPaymentType.E_COUPON, "coupon " + str(cp, "code"));
                    return balance(u);
                }
            }
            throw new Fail(OrderErrorMessage.E_INVALID_DATA);
        });

        // images
        b.route("user/image/url/get", Need.TOKEN, c -> {
            String id = str(c.json(), "id");
            check(id != null && b.images.containsKey(id), OrderErrorMessage.E_INVALID_DATA);
            ImageUrl url = new ImageUrl();
            url.setUrl(b.address + "/image/" + id);
            return url;
        });
        b.route("user/image/ocr/get", Need.TOKEN, c -> {
            check(b.images.containsKey(or(str(c.json(), "id"), "")), OrderErrorMessage.E_INVALID_DATA);
            return Ocr.read(b.images.get(str(c.json(), "id")));
        });
    }

    // ---- sign-up, login ----------------------------------------------------------------------
    static CarrierFirstRunDTO firstRun(Device d) {
        CarrierFirstRunDTO r = new CarrierFirstRunDTO();
        r.setYcAppId(d.id);
        r.setProjectId(d.projectId);
        return r;
    }

    static Session newSession(Backend b, String device, String userId) {
        Session s = new Session();
        s.token = b.newId("tk-") + b.digits(12);
        s.device = device;
        s.userId = userId;
        s.expires = b.now() + TOKEN_LIFE;
        b.sessions.put(s.token, s);
        return s;
    }

    static TokenDTO token(Session s) {
        TokenDTO t = new TokenDTO();
        t.setAccess_token(s.token);
        return t;
    }

    static Object signUp(Backend b, Call c) {
        JsonObject j = c.json();
        String name = str(j, "accountName");
        check(!empty(name) && !empty(str(j, "password")) && !empty(str(j, "phoneNumber")), OrderErrorMessage.E_INVALID_DATA);
        check(name.matches("[A-Za-z0-9_.]+"), OrderErrorMessage.E_CONTAIN_SPECAL_CHARACTER);
        check(b.byName(name) == null, OrderErrorMessage.E_ID_ALREADY_EXISTS);
        check(byPhone(b, str(j, "phoneNumber")) == null, OrderErrorMessage.E_CARRIER_PHONE_EXIST);
        check(empty(str(j, "friendInvitationCode")) || validPromotion(b, str(j, "friendInvitationCode")), OrderErrorMessage.E_INVALID_DATA);
        User old = pending(b, c);
        if (old != null) {
            dropPending(b, c, old);
        }
        User u = new User();
        u.id = b.newId("C");
        u.accountName = name;
        u.password = md5(str(j, "password"));
        u.phone = str(j, "phoneNumber");
        u.email = str(j, "email");
        u.name = str(j, "name");
        u.idCard = str(j, "idCard");
        u.city = str(j, "city");
        u.country = str(j, "country");
        u.images = str(j, "images");
        u.fbId = str(j, "facebookId");
        u.gId = str(j, "googleId");
        u.zaloId = str(j, "zaloId");
        u.friendCode = str(j, "friendInvitationCode");
        u.invitationCode = name.toUpperCase();
        setBank(u, j);
        if (u.bankRegister) {
            // a bank account given at sign-up is verified like one registered later
            u.verifyCode = b.digits(6);
            System.out.println("[bank transfer note to " + u.bankAccNo + "] verify code for " + name + ": " + u.verifyCode);
        }
        b.users.put(u.id, u);
        b.devices.get(c.session.device).pendingUserId = u.id;
        sendCode(b, u);
        return u.id;
    }

    static void setBank(User u, JsonObject j) {
        u.bankName = or(str(j, "bankName"), u.bankName);
        u.bankAccNo = or(str(j, "bankAccNo"), u.bankAccNo);
        u.bankAccName = or(str(j, "bankAccName"), u.bankAccName);
        u.payGateName = or(str(j, "payGateName"), u.payGateName);
        u.payGateAccId = or(str(j, "payGateAccId"), u.payGateAccId);
        u.payGateWalletId = or(str(j, "payGateWalletId"), u.payGateWalletId);
        u.bankRegister = !empty(u.bankAccNo) || !empty(u.payGateAccId);
    }

    static void sendCode(Backend b, User u) {
        u.activationCode = b.digits(6);
        u.codeExpires = b.now() + CODE_LIFE;
        System.out.println("[sms to " + u.phone + "] activation code for " + u.accountName + ": " + u.activationCode);
    }

    static User pending(Backend b, Call c) {
        String id = b.devices.get(c.session.device).pendingUserId;
        User u = id == null ? null : b.users.get(id);
        return u == null || u.activated ? null : u;
    }

    static void dropPending(Backend b, Call c, User u) {
        b.users.remove(u.id);
        b.devices.get(c.session.device).pendingUserId = null;
    }

    static boolean validPromotion(Backend b, String code) {
        if (empty(code)) {
            return false;
        }
        for (JsonElement e : b.seed.getAsJsonArray("promotionCodes")) {
            if (e.getAsString().equalsIgnoreCase(code)) {
                return true;
            }
        }
        for (User u : b.users.values()) {
            if (u.activated && code.equalsIgnoreCase(u.invitationCode)) {
                return true;
            }
        }
        return false;
    }

    static User byPhone(Backend b, String phone) {
        for (User u : b.users.values()) {
            if (phone != null && phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    static User credentials(Backend b, JsonObject j) {
        User u = b.byName(str(j, "userName"));
        check(u != null && passwordMatches(u, str(j, "passWord")), OrderErrorMessage.E_LOGIN_WRONG_ACCOUNT);
        check(u.activated, OrderErrorMessage.E_CARRIER_IS_ACTIVATE);
        return u;
    }

    /** Facebook/Google login: the account that id is linked to, or 41 (sign up or link first). */
    static User linked(Backend b, String id, boolean facebook) {
        check(!empty(id), OrderErrorMessage.E_INVALID_DATA);
        for (User u : b.users.values()) {
            if (u.activated && id.equals(facebook ? u.fbId : u.gId)) {
                return u;
            }
        }
        throw new Fail(OrderErrorMessage.E_NEW_SIGN_UP_OR_LOGIN);
    }

    /** Links a Facebook/Google id to the account named in the request (44: has another; overwrite replaces it). */
    static User link(Backend b, JsonObject j, String id, boolean facebook, boolean overwrite) {
        User u = credentials(b, j);
        linkTo(b, u, id, facebook, overwrite);
        return u;
    }

    static void linkTo(Backend b, User u, String id, boolean facebook, boolean overwrite) {
        check(!empty(id), OrderErrorMessage.E_INVALID_DATA);
        String current = facebook ? u.fbId : u.gId;
        check(overwrite || empty(current) || current.equals(id), OrderErrorMessage.E_OVERWRITTEN_FB_G);
        for (User other : b.users.values()) {
            if (other != u && id.equals(facebook ? other.fbId : other.gId)) {
                check(overwrite, facebook ? OrderErrorMessage.E_CARRIER_IS_EXIST_FACEBOOK : OrderErrorMessage.E_CARRIER_IS_EXIST_GOOGLE);
                if (facebook) {
                    other.fbId = null;
                } else {
                    other.gId = null;
                }
            }
        }
        if (facebook) {
            u.fbId = id;
        } else {
            u.gId = id;
        }
    }

    /** A new user token on this device; answers CarrierSignInResultDTO. */
    static JsonObject signIn(Backend b, Call c, User u) {
        Session s = newSession(b, c.session.device, u.id);
        c.session.revoked = c.session.userId != null && !c.session.userId.equals(u.id) || c.session.revoked;
        u.device = s.device;
        b.devices.get(s.device).userId = u.id;
        Store st = b.storeOf(u);
        return obj("tokenDTO", token(s), "carrierInfo", carrierInfo(b, u), "currentState", Deliveries.currentState(b, u),
                "defaultApp", u.defaultApp, "appMask", 7, "category", st == null ? "" : st.category,
                "carrierVerify", u.verified, "bankRegister", u.bankRegister, "defaultAddOrderCategory", 2,
                "isStoreZoneSupport", st != null);
    }

    static JsonObject carrierInfo(Backend b, User u) {
        Store st = b.storeOf(u);
        return obj("id", u.id, "accountName", u.accountName, "name", u.name, "phoneNumber", u.phone, "email", u.email,
                "idCard", u.idCard, "city", u.city, "country", u.country, "images", u.images, "role", u.role,
                "storeId", u.storeId == null ? "" : u.storeId, "latStore", st == null ? 0.0 : st.lat, "lngStore", st == null ? 0.0 : st.lon,
                "hotline", b.seed.get("hotline").getAsString(), "level", 1 + Deliveries.finishedBy(b, u.id) / 10,
                "ratingStar", Deliveries.rating(b, u.id), "bankAgentId", u.bankAccNo, "invitationCode", u.invitationCode);
    }

    // ---- wallet ------------------------------------------------------------------------------
    static void money(Backend b, User u, double amount, int type, String note) {
        u.balance += amount;
        u.history.add(obj("id", b.newId("P"), "time", b.now() / 1000, "amount", amount, "type", type, "reason", note,
                "balance", u.balance));
    }

    /** The balance; this server keeps no time-limited or account promotions, so their lists are empty. */
    static BalanceResultDTO balance(User u) {
        BalanceResultDTO r = new BalanceResultDTO();
        r.setBalance(u.balance);
        r.setTimePromotionDTOs(new ArrayList<>());
        r.setAccPromotionDTOs(new ArrayList<>());
        return r;
    }

    /** The payments between timeStart and timeEnd (epoch seconds) of the money types asked (bit mask), newest first, pages from 1. */
    static JsonObject history(Backend b, Call c) {
        JsonObject j = c.json();
        int types = num(j, "moneyPaymentType") == 0 ? MoneyPaymentType.ALL : num(j, "moneyPaymentType");
        long from = lng(j, "timeStart"), to = lng(j, "timeEnd") == 0 ? Long.MAX_VALUE : lng(j, "timeEnd");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : b.user(c).history) {
            long t = lng(p, "time");
            if (t >= from && t <= to && (num(p, "type") & types) != 0) {
                rows.add(0, p);
            }
        }
        return Deliveries.page(j, rows, p -> p);
    }

    // ---- upload ------------------------------------------------------------------------------
    /** Multipart upload (part "images"; token checked by Backend.plain): stores each file; answers ImagesIdentifyDTO {ids, ocrText}. */
    static APIResponse upload(Backend b, Call c) {
        String type = c.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return BackendServer.response(OrderErrorMessage.E_INVALID_DATA, "");
        }
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        String d = "--" + type.substring(at + 9).trim();
        JsonObject ids = new JsonObject();
        for (String part : body.split(java.util.regex.Pattern.quote(d))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.contains("name=\"images\"")) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            int fn = headers.indexOf("filename=\"");
            String file = fn < 0 ? "image" : headers.substring(fn + 10, headers.indexOf('"', fn + 10));
            String id = b.newId("IMG");
            b.images.put(id, content.getBytes(StandardCharsets.ISO_8859_1));
            ids.addProperty(file, id);
        }
        if (ids.size() == 0) {
            return BackendServer.response(OrderErrorMessage.E_INVALID_DATA, "");
        }
        return BackendServer.response(0, BackendServer.GSON.toJson(obj("ids", ids, "ocrText", new JsonObject())));
    }
}
