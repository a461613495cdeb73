/*
 * State and commands of the replacement service server (stand-in, test code; see ServiceServer).
 * The state is the seed data (stubs/server/seed.json) held as a JSON tree; the writes change it in
 * memory and the reads build their replies from it. One dispatcher (answer) covers every command the
 * app has a protocol class for, by its path. Keys: the key exchange decrypts the client's mdn
 * (AES/CTR keyed by the first 16 bytes of its rsaPub) and hands out an AES-128 session key, RSA
 * encrypted with rsaPub, kept under its keyIndex.
 */
package replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;

public final class Service {

    /** An answer with an error code instead of data. */
    static final class Failure extends Exception {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A key handed out by the key exchange, for the phone number it was asked for. */
    public static final class Session {
        public final String index;
        public final String key;
        public final String mdn;
        public boolean loggedIn;

        Session(String index, String key, String mdn) {
            this.index = index;
            this.key = key;
            this.mdn = mdn;
        }
    }

    /** One decoded request: the command path and its parameters. */
    static final class Call {
        final String path;
        final JsonObject params;
        final Session session;
        final Headers headers;

        Call(String path, JsonObject params, Session session, Headers headers) {
            this.path = path;
            this.params = params;
            this.session = session;
            this.headers = headers;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject state;
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<String[]> widgetKeys = new ArrayList<>();
    private final Set<String> oidcStates = new HashSet<>();
    private final Map<String, String> plannedFailures = new HashMap<>();
    private int sequence = 1000;

    Service(JsonObject seed) {
        this.state = seed;
        state.add("sms", new JsonArray());
        // a seed benefit with "copies": n stands for itself and n more like it, numbered 2..n+1
        for (JsonElement e : benefits().deepCopy()) {
            for (int i = 2; i <= num(e.getAsJsonObject(), "copies", 0) + 1; i++) {
                JsonObject copy = copy(e.getAsJsonObject());
                copy.addProperty("beId", str(copy, "beId") + "-" + i);
                copy.addProperty("beNm", str(copy, "beNm") + " " + i);
                JsonObject coupon = copy.getAsJsonObject("basicDeal").getAsJsonObject("beCpnOb");
                coupon.addProperty("cpnId", str(coupon, "cpnId") + "-" + i);
                benefits().add(copy);
            }
        }
    }

    /** The whole state (seed data plus every change), for tests to read. */
    public JsonObject state() {
        return state;
    }

    /** The member with this phone number, or null. */
    public JsonObject member(String mdn) {
        return find(state.getAsJsonArray("members"), "mdn", mdn);
    }

    public List<Session> sessions() {
        return new ArrayList<>(sessions.values());
    }

    Session session(String index) {
        return index == null ? null : sessions.get(index);
    }

    List<String[]> widgetKeys() {
        List<String[]> keys = new ArrayList<>(widgetKeys);
        java.util.Collections.reverse(keys);
        return keys;
    }

    /** The next call of this command path answers with this error code (for the app's error branches). */
    public synchronized void failNext(String path, String code) {
        plannedFailures.put(path, code);
    }

    /** The reply data of one command; null when the path is no command. */
    JsonObject answer(Call c) throws Failure {
        String planned = plannedFailures.remove(c.path);
        if (planned != null) {
            throw new Failure(planned, "A failure planned by the test.");
        }
        JsonObject p = c.params;
        if (state.has("maintenance")) {
            // the service under maintenance answers every command with its notice
            throw new Failure("SUC_PROC_4000", state.get("maintenance").getAsString());
        }
        switch (c.path) {
            // account
            case "/member/get/oidc/issue": return oidcIssue();
            case "/member/get/oidc/verify": return oidcVerify(c);
            case "/member/get/account/check/mdn": return keyExchange(p);
            case "/member/post/account/login/mdn": return loginMdn(c);
            case "/member/post/account/signup": return signup(c);
            case "/member/post/account/withdraw": return withdraw(c);
            case "/member/post/account/logout": return logout(c);
            case "/admin/notice/plandown.json": return new JsonObject();
            // my
            case "/my/put/nickname": return nickname(c);
            case "/my/post/recomcode": return recommendCode(c);
            case "/my/get/home": return home(c);
            case "/my/get/points": return obj("remainAmt", member(c).get("points"));
            case "/my/get/notice/list": return list("listTotCnt", "noticeList", state.getAsJsonArray("notices"), p,
                    "noticeSeq", "noticeTitle", "regDt");
            case "/my/get/notice/detail": return copy(need(find(state.getAsJsonArray("notices"), "noticeSeq", str(p, "noticeSeq")), "notice"));
            case "/my/get/useguide/list": return list("listTotCnt", "useGuidList", state.getAsJsonArray("useGuides"), p);
            case "/my/get/clause/list": return list("listTotCnt", "clauseList", state.getAsJsonArray("clauses"), p);
            case "/my/get/latestappversion": return copy(state.getAsJsonObject("appVersion"));
            case "/my/get/question/categories": return obj("categoryList", state.get("questionCategories"));
            case "/my/post/question": return question(c);
            case "/my/get/question/list": return list("listTotCnt", "inqrList", newestFirst(member(c).getAsJsonArray("questions")), p,
                    "inqrSeq", "categoryCd", "title", "status", "regDt");
            case "/my/get/question/detail": return copy(need(find(member(c).getAsJsonArray("questions"), "inqrSeq", str(p, "inqrSeq")), "question"));
            case "/my/get/ticketbox/list": return ticketbox(c);
            case "/my/post/benefitpwd": return benefitPassword(c);
            case "/sms/post/verify": return smsVerify(c);
            case "/my/get/couponbox/list": return couponbox(c);
            case "/my/post/couponbox/use": return couponUse(c);
            case "/my/get/purchasebox/list": return purchasebox(c);
            case "/my/post/purchasebox/set": return purchaseSet(c);
            case "/my/get/missionstatus/list": return missionStates(c);
            case "/my/get/contentsbox/list": return contentsbox(c);
            case "/my/post/contents/download/fin": return downloadFinished(c);
            case "/my/get/contents/list": return contentsList(c);
            case "/my/get/setting/view": return settings(c);
            case "/my/post/setting/update/noti": return settingUpdate(c);
            case "/my/get/select/list": return selectList(c);
            case "/my/put/select": return selectPut(c);
            // main
            case "/main/get/gnb": return gnb(c);
            case "/main/get/recommend/main": return recommendMain(c);
            case "/main/get/cards/view": return cardsView(c);
            case "/main/get/contents/main": return contentsMain(c);
            case "/main/get/recommend/apps": return common(copy(state.getAsJsonObject("apps")), memberOrNull(c));
            case "/main/get/marketing/view": return obj("mPopupList", state.get("popups"));
            case "/main/get/event/list": return common(obj("eventList", state.get("events")), memberOrNull(c));
            // benefit
            case "/benefit/detail/get": return benefitDetail(c);
            case "/benefit/series/get": return series(c);
            case "/benefit/post/benefit/save": return benefitSave(c);
            case "/benefit/download/get": return download(c);
            case "/benefit/get/operation": return obj("benefitOprYn", yn(find(benefits(), "beId", str(p, "beId")) != null));
            case "/benefit/get/cpnStat": return couponState(c);
            // mission
            case "/mission/main/get": return missionMain(c);
            case "/mission/card/get": return missionCards(c);
            case "/mission/detailview/get": return missionDetail(c);
            case "/mission/post/ticket/save": return ticketSave(c);
            case "/mission/post/input": return missionInput(c);
            case "/mission/post/challenge": return challenge(c);
            case "/mission/post/coupon/down": return couponDown(c);
            case "/mission/post/friend/join": return friendJoin(c);
            // widget
            case "/widget/get/contents/list": return obj("contentsList", state.getAsJsonObject("widget").get("contents"));
            case "/widget/get/guide/list": return obj("guideList", state.getAsJsonObject("widget").get("guides"));
            case "/widget/miscellaneous/encrypt": return widgetKey();
            case "/widget/post/remain/data": return remainData(c);
            default: return null;
        }
    }

    // ---- account and keys

    private JsonObject oidcIssue() {
        JsonObject r = new JsonObject();
        String oidcState = randomHex(16);
        oidcStates.add(oidcState);
        r.addProperty("state", oidcState);
        r.addProperty("clientSecret", randomHex(16));
        r.addProperty("nonce", randomHex(16));
        return r;
    }

    private JsonObject oidcVerify(Call c) throws Failure {
        if (!oidcStates.contains(c.headers.getFirst("tlf2-auth-access-state"))) {
            throw new Failure("ERR_AUTH_0002", "The sign-in state is unknown.");
        }
        return keyExchange(c.params);
    }

    /** Check MDN (and OIDC verify): names the member and hands out a session key. */
    private JsonObject keyExchange(JsonObject p) throws Failure {
        String rsaPub = str(p, "rsaPub");
        String mdn = mdnOf(p);
        Session session = new Session(String.valueOf(++sequence), randomHex(16), mdn);
        sessions.put(session.index, session);
        JsonObject m = member(mdn);
        JsonObject r = m == null ? new JsonObject() : loginData(m);
        r.addProperty("key", rsaEncrypt(rsaPub, session.key));
        r.addProperty("keyIndex", session.index);
        r.addProperty("signupYn", yn(m != null));
        r.addProperty("mdnLoginTargetYn", "Y");
        r.addProperty("rejoinYn", "Y");
        return trueFalse(r);
    }

    private JsonObject loginMdn(Call c) throws Failure {
        Session s = c.session;
        if (s == null || !s.mdn.equals(token(c))) {
            throw new Failure("ERR_AUTH_0003", "The session is not valid. Please log in again.");
        }
        JsonObject m = member(s.mdn);
        if (m == null && "S".equals(str(c.params, "reqType"))) {
            // the MDN sign-up: the checked number joins (a minor with the guardian's agreement)
            m = newMember(s.mdn);
            m.addProperty("minorYn", "Y".equals(str(c.params, "authMinorYn")) ? "Y" : "N");
        }
        if (m == null) {
            throw new Failure("TLS_MNM_1021", "This phone number is not a member.");
        }
        s.loggedIn = true;
        JsonObject r = loginData(m);
        r.addProperty("signupYn", "Y");
        r.addProperty("mdnLoginTargetYn", "Y");
        r.addProperty("rejoinYn", "Y");
        return trueFalse(common(r, m));
    }

    /**
     * The login replies are read by a plain Gson (JsonUtil.jsonToObject), not the protocols' Y/N
     * one, and their data class names the values true/false: their flags go out as JSON booleans.
     */
    private static JsonObject trueFalse(JsonObject r) {
        for (String name : new ArrayList<>(r.keySet())) {
            if (name.endsWith("Yn")) {
                r.addProperty(name, "Y".equals(str(r, name)));
            }
        }
        return r;
    }

    private JsonObject loginData(JsonObject m) {
        JsonObject r = new JsonObject();
        r.add("custNm", m.get("custNm"));
        r.add("svcMdn", m.get("mdn"));
        r.add("gradeCd", m.get("gradeCd"));
        r.add("remainAmt", m.get("points"));
        r.addProperty("boxPwYn", yn(!str(m, "boxPwd").isEmpty()));
        r.add("minorYn", m.get("minorYn"));
        r.add("adultYn", m.get("adultYn"));
        return r;
    }

    private JsonObject signup(Call c) throws Failure {
        JsonObject p = c.params;
        String mdn = mdnOf(p);
        if (c.session == null || !c.session.mdn.equals(mdn)) {
            throw new Failure("ERR_AUTH_0003", "Check the phone number first.");
        }
        if (member(mdn) != null) {
            throw new Failure("ERR_REQ_0002", "This phone number is already a member.");
        }
        String nickname = str(p, "nickname").trim();
        checkNickname(nickname, null);
        JsonObject m = newMember(mdn);
        m.addProperty("nickname", nickname);
        m.addProperty("recommender", str(p, "recommender"));
        m.addProperty("transYn", str(p, "transYn"));
        return new JsonObject();
    }

    /** A member made from the seed's newMember for this phone number, with a new number and code. */
    private JsonObject newMember(String mdn) {
        JsonObject m = copy(state.getAsJsonObject("newMember"));
        m.addProperty("mdn", mdn);
        m.addProperty("usrNo", String.valueOf(++sequence));
        m.addProperty("recomCode", "R" + sequence);
        state.getAsJsonArray("members").add(m);
        return m;
    }

    private JsonObject withdraw(Call c) throws Failure {
        JsonObject m = member(c);
        state.getAsJsonArray("members").remove(m);
        sessions.values().removeIf(s -> s.mdn.equals(str(m, "mdn")));
        return new JsonObject();
    }

    private JsonObject logout(Call c) throws Failure {
        member(c);
        sessions.remove(c.session.index);
        return new JsonObject();
    }

    /** The phone number in mdn, AES/CTR encrypted under the first 16 bytes of rsaPub. */
    private static String mdnOf(JsonObject p) throws Failure {
        try {
            byte[] key = Arrays.copyOf(str(p, "rsaPub").getBytes(StandardCharsets.UTF_8), 16);
            // a number as the member typed it (010-1234-5678) is read without its separators
            String mdn = ServiceServer.aesCtr(Cipher.DECRYPT_MODE, key, key, Base64.getDecoder().decode(str(p, "mdn")))
                    .replaceAll("[-)\\s]", "");
            if (mdn.matches("\\d{10,11}")) {
                return mdn;
            }
        } catch (IllegalArgumentException e) {
            // not Base64: no phone number
        }
        throw new Failure("ERR_REQ_0002", "The phone number could not be read.");
    }

    private static String rsaEncrypt(String rsaPub, String text) throws Failure {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(rsaPub))));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new Failure("ERR_REQ_0002", "The public key could not be read.");
        }
    }

    /** The phone number in the access token (hex, encrypted with the session key), or "". */
    private static String token(Call c) {
        String token = c.headers.getFirst("tlf2-auth-access-token");
        if (c.session == null || token == null || !token.matches("([0-9a-fA-F]{2})+")) {
            return "";
        }
        byte[] key = ServiceServer.hexToBytes(c.session.key);
        return ServiceServer.aesCtr(Cipher.DECRYPT_MODE, key, key, ServiceServer.hexToBytes(token));
    }

    /** The logged-in member of a request, checked against its access token. */
    private JsonObject member(Call c) throws Failure {
        JsonObject m = memberOrNull(c);
        if (m == null) {
            throw new Failure("ERR_AUTH_0003", "The session is not valid. Please log in again.");
        }
        return m;
    }

    private JsonObject memberOrNull(Call c) {
        Session s = c.session;
        return s != null && s.loggedIn && s.mdn.equals(token(c)) ? member(s.mdn) : null;
    }

    /** The fields every CommonInterfaceData reply carries about the caller. */
    private static JsonObject common(JsonObject r, JsonObject m) {
        r.addProperty("loginYn", yn(m != null));
        if (m != null) {
            r.add("sktYn", m.get("sktYn"));
            r.add("remainTicketAmt", m.get("tickets"));
            r.add("chargeGroup", m.get("chargeGroup"));
        }
        return r;
    }

    // ---- my

    private void checkNickname(String nickname, JsonObject self) throws Failure {
        if (nickname.isEmpty() || nickname.length() > 12) {
            throw new Failure("TLS_MNM_0103", "This nickname can't be used.");
        }
        JsonObject holder = find(state.getAsJsonArray("members"), "nickname", nickname);
        if (holder != null && holder != self) {
            throw new Failure("TLS_MNM_0100", "This nickname is taken.");
        }
    }

    private JsonObject nickname(Call c) throws Failure {
        JsonObject m = member(c);
        String nickname = str(c.params, "nickname").trim();
        checkNickname(nickname, m);
        m.addProperty("nickname", nickname);
        return new JsonObject();
    }

    private JsonObject recommendCode(Call c) throws Failure {
        JsonObject m = member(c);
        JsonObject other = find(state.getAsJsonArray("members"), "recomCode", str(c.params, "recomCode"));
        if (other == null || other == m) {
            throw new Failure("ERR_REQ_9999", "There is no member with this code.");
        }
        if (!str(m, "recommender").isEmpty()) {
            throw new Failure("ERR_REQ_0002", "A recommender code is already registered.");
        }
        m.addProperty("recommender", str(other, "recomCode"));
        return new JsonObject();
    }

    private JsonObject home(Call c) throws Failure {
        JsonObject m = member(c);
        JsonObject r = new JsonObject();
        r.add("recomCode", m.get("recommender"));
        r.add("nickname", m.get("nickname"));
        r.add("mdn", m.get("mdn"));
        r.addProperty("missionCnt", String.valueOf(count(m.getAsJsonArray("missions"), "msStatCd", "MS00301")));
        r.addProperty("cpnBoxCnt", count(m.getAsJsonArray("coupons"), "useStatusCd", "DP21001"));
        r.addProperty("contentsBoxCnt", m.getAsJsonArray("contents").size());
        return common(r, m);
    }

    private JsonObject question(Call c) throws Failure {
        JsonObject m = member(c);
        JsonObject p = c.params;
        if (str(p, "title").trim().isEmpty() || str(p, "dscr").trim().isEmpty()) {
            throw new Failure("ERR_REQ_0001", "Title and text are needed.");
        }
        JsonObject q = new JsonObject();
        q.addProperty("inqrSeq", ++sequence);
        q.add("categoryCd", p.get("categoryCd"));
        q.add("title", p.get("title"));
        q.add("dscr", p.get("dscr"));
        q.addProperty("status", "QU10201");
        q.addProperty("regDt", today("yyyy-MM-dd"));
        m.getAsJsonArray("questions").add(q);
        return new JsonObject();
    }

    private JsonObject ticketbox(Call c) throws Failure {
        JsonObject m = member(c);
        String use = codeFor(str(c.params, "inqTypeCd"), "S", "MS00401", "U", "MS00402", "E", "MS00403");
        JsonObject r = list(null, "ticketList", filter(newestFirst(m.getAsJsonArray("ticketLog")), "acmlUseCd", use), c.params);
        r.addProperty("totTicketCount", String.valueOf(m.get("tickets").getAsInt()));
        return r;
    }

    private JsonObject benefitPassword(Call c) throws Failure {
        JsonObject m = member(c);
        String password = str(c.params, "pwd");
        switch (str(c.params, "setTypeCd")) {
            case "S":
                if (!password.matches("\\d{4,6}")) {
                    throw new Failure("ERR_REQ_0002", "The password must be 4 to 6 digits.");
                }
                m.addProperty("boxPwd", password);
                break;
            case "C":
                if (str(m, "boxPwd").isEmpty() || !str(m, "boxPwd").equals(password)) {
                    throw new Failure("TLS_MNM_1022", "The password is wrong.");
                }
                break;
            case "R":
                if (!m.has("otpVerified")) {
                    throw new Failure("ERR_REQ_0002", "Confirm your phone number first.");
                }
                m.remove("otpVerified");
                m.addProperty("boxPwd", "");
                break;
            case "D":
                m.addProperty("boxPwd", "");
                break;
            default:
                throw new Failure("ERR_REQ_0002", "Unknown password action.");
        }
        return new JsonObject();
    }

    /** SMS one-time password for the benefit box: "sent" by recording it under state "sms". */
    private JsonObject smsVerify(Call c) throws Failure {
        JsonObject m = member(c);
        JsonObject p = c.params;
        if (!mdnOf(p).equals(str(m, "mdn"))) {
            throw new Failure("ERR_REQ_0002", "This is not the member's phone number.");
        }
        JsonObject r = new JsonObject();
        if ("verify".equals(str(p, "requestType"))) {
            JsonObject otp = m.getAsJsonObject("otp");
            if (otp == null || !str(otp, "otpKey").equals(str(p, "otpKey")) || !str(otp, "otpValue").equals(str(p, "otpValue"))) {
                throw new Failure("ERR_REQ_0002", "The code is wrong.");
            }
            m.remove("otp");
            m.addProperty("otpVerified", "Y");
        } else {
            JsonObject otp = new JsonObject();
            otp.addProperty("otpKey", String.valueOf(++sequence));
            otp.addProperty("otpValue", String.format("%06d", RANDOM.nextInt(1000000)));
            m.add("otp", otp);
            JsonObject sms = obj("mdn", m.get("mdn"));
            sms.add("text", otp.get("otpValue"));
            state.getAsJsonArray("sms").add(sms);
            r.add("otpKey", otp.get("otpKey"));
        }
        r.addProperty("requestTime", ServiceServer.now());
        return r;
    }

    private JsonObject couponbox(Call c) throws Failure {
        String use = codeFor(str(c.params, "inqTypeCd"), "U", "DP21001", "C", "DP21002", "S", "DP21003", "E", "DP21004",
                "H", "DP21005", "P", "DP21006");
        return list("totCpnCount", "cpnList", filter(newestFirst(member(c).getAsJsonArray("coupons")), "useStatusCd", use), c.params);
    }

    private JsonObject couponUse(Call c) throws Failure {
        JsonObject m = member(c);
        JsonObject coupon = boxCoupon(m, c.params);
        if (!"DP21001".equals(str(coupon, "useStatusCd"))) {
            throw new Failure("ERR_REQ_0002", "This coupon can't be used.");
        }
        coupon.addProperty("useStatusCd", "DP21002");
        coupon.addProperty("useDt", ServiceServer.now());
        return obj("barCode", coupon.get("barcode"));
    }

    private JsonObject boxCoupon(JsonObject m, JsonObject p) throws Failure {
        JsonArray coupons = filter(m.getAsJsonArray("coupons"), "cpnId", str(p, "cpnId"));
        JsonObject coupon = p.has("cpnBoxSeq") ? find(coupons, "cpnBoxSeq", str(p, "cpnBoxSeq")) : find(coupons, "cpnId", str(p, "cpnId"));
        // a coupon held through a purchase comes with the purchase's seq (the detail gives it as cpnBoxSeq)
        coupon = coupon != null ? coupon : find(filter(m.getAsJsonArray("purchases"), "cpnId", str(p, "cpnId")), "prchsBoxSeq", str(p, "cpnBoxSeq"));
        return need(coupon, "coupon");
    }

    private JsonObject purchasebox(Call c) throws Failure {
        JsonArray all = newestFirst(member(c).getAsJsonArray("purchases"));
        String type = str(c.params, "inqTypeCd");
        JsonArray shown = new JsonArray();
        for (JsonElement e : all) {
            String status = str(e.getAsJsonObject(), "paymentStatusCd");
            boolean expired = status.equals("PR00102");
            boolean cancelled = Arrays.asList("PR00103", "PR00104", "PR00105", "PR00106", "PR00109", "PR00114", "PR00115").contains(status);
            if (type.equals("E") ? expired : type.equals("C") ? cancelled : true) {
                shown.add(e);
            }
        }
        return list("totPrchsCount", "purchaseList", shown, c.params);
    }

    private JsonObject purchaseSet(Call c) throws Failure {
        JsonObject m = member(c);
        JsonObject purchase = need(find(m.getAsJsonArray("purchases"), "prchsBoxSeq", str(c.params, "cpnBoxSeq")), "purchase");
        String status = codeFor(str(c.params, "setTypeCd"), "P", "PR00103", "C", "PR00105", "R", "PR00104", "E", "PR00112");
        if (status == null || !"PR00101".equals(str(purchase, "paymentStatusCd"))) {
            throw new Failure("ERR_REQ_0002", "This purchase can't be changed.");
        }
        purchase.addProperty("paymentStatusCd", status);
        if (c.params.has("refundAplcTelNo")) {
            purchase.add("refundAplcTelNo", c.params.get("refundAplcTelNo"));
        }
        return new JsonObject();
    }

    private JsonObject missionStates(Call c) throws Failure {
        JsonObject m = member(c);
        List<String> process = Arrays.asList("MS00301", "MS00304");
        String detail = codeFor(str(c.params, "detailTypeCd"), "P", "MS00301", "F", "MS00303", "S", "MS00302", "C", "MS00305");
        boolean processing = "P".equals(str(c.params, "inqTypeCd"));
        JsonArray shown = new JsonArray();
        int processCount = 0;
        for (JsonElement e : newestFirst(m.getAsJsonArray("missions"))) {
            JsonObject entry = e.getAsJsonObject();
            String status = str(entry, "msStatCd");
            processCount += process.contains(status) ? 1 : 0;
            if (process.contains(status) == processing && (detail == null || detail.equals(status))) {
                shown.add(missionState(m, entry));
            }
        }
        JsonObject r = list("detailMissionCnt", "missionList", shown, c.params);
        r.addProperty("processMissionCnt", processCount);
        r.addProperty("successMissionCnt", m.getAsJsonArray("missions").size() - processCount);
        return r;
    }

    private JsonObject missionState(JsonObject m, JsonObject entry) {
        JsonObject mission = find(state.getAsJsonArray("missions"), "msId", str(entry, "msId"));
        JsonObject benefit = find(benefits(), "beId", str(entry, "beId"));
        JsonObject r = new JsonObject();
        r.add("usrSelectSeq", entry.get("usrSelectSeq"));
        r.add("usrNo", m.get("usrNo"));
        r.addProperty("selectCaseCd", benefit == null ? "DP20701" : "DP20703");
        r.add("missionId", entry.get("msId"));
        r.addProperty("missionTypeCd", "MS00101");
        r.add("missionStatusCd", entry.get("msStatCd"));
        r.add("selectDt", entry.get("selectDt"));
        r.add("setRank", entry.get("setRank"));
        if (mission != null) {
            r.add("missionNm", mission.get("msNm"));
            r.add("ticketMissionId", mission.get("ticketMsId"));
            r.add("repImgUrl", mission.get("msCardImg"));
            r.add("endDt", mission.get("dpEndDt"));
            r.add("dpEndDt", mission.get("dpEndDt"));
        }
        if (benefit != null) {
            r.add("benefitId", benefit.get("beId"));
            r.add("benefitNm", benefit.get("beNm"));
            r.add("dealCd", benefit.get("dealCd"));
            r.addProperty("selectDealCd", "DP20903");
        }
        return r;
    }

    private JsonObject contentsbox(Call c) throws Failure {
        JsonObject m = member(c);
        String category = str(c.params, "categoryId");
        boolean all = category.isEmpty() || category.equals("0") || category.equals("A");
        JsonArray contents = newestFirst(m.getAsJsonArray("contents"));
        JsonObject r = list("listTotCnt", "contentsList", all ? contents : filter(contents, "categoryId", category), c.params);
        r.addProperty("availContentsCnt", count(contents, "endYn", "N"));
        JsonArray categories = new JsonArray();
        categories.add(category("0", "All"));
        for (JsonElement e : state.getAsJsonObject("categories").getAsJsonArray("M")) {
            if (find(contents, "categoryId", str(e.getAsJsonObject(), "categoryId")) != null) {
                categories.add(e);
            }
        }
        r.add("categoryList", categories);
        return r;
    }

    private JsonObject downloadFinished(Call c) throws Failure {
        JsonObject entry = boxContent(member(c), str(c.params, "upContentId"), str(c.params, "contentId"));
        entry.addProperty("downYn", "Y");
        entry.addProperty("downDt", ServiceServer.now());
        return new JsonObject();
    }

    private JsonObject contentsList(Call c) throws Failure {
        JsonObject m = member(c);
        JsonArray urls = new JsonArray();
        JsonElement ids = c.params.get("contentsIdList");
        for (JsonElement id : ids == null || !ids.isJsonArray() ? new JsonArray() : ids.getAsJsonArray()) {
            urls.add(downloadUrl(m, "", id.getAsString()));
        }
        return obj("downUrlListOb", urls);
    }

    private JsonObject download(Call c) throws Failure {
        JsonObject m = member(c);
        JsonObject p = c.params;
        JsonArray urls = new JsonArray();
        if ("Y".equals(str(p, "seriesYn"))) {
            boxContent(m, str(p, "upContentId"), str(p, "upContentId"));
            // the requested episode first (the app takes the first entry), then the others
            JsonArray others = new JsonArray();
            for (JsonElement e : episodes(str(p, "upContentId"))) {
                String contentId = str(e.getAsJsonObject(), "contentId");
                (contentId.equals(str(p, "contentId")) ? urls : others).add(downloadUrl(m, str(p, "upContentId"), contentId));
            }
            urls.addAll(others);
        } else {
            urls.add(downloadUrl(m, str(p, "upContentId"), str(p, "contentId")));
        }
        return obj("downUrlListOb", urls);
    }

    /** Download data of a content the member holds (itself or as an episode of a series held). */
    private JsonObject downloadUrl(JsonObject m, String upContentId, String contentId) throws Failure {
        JsonObject episode = null;
        for (JsonElement e : benefits()) {
            JsonObject media = media(e.getAsJsonObject());
            if (media != null) {
                episode = contentId.equals(str(media, "contentId")) ? media : find(media.getAsJsonArray("seriesObList"), "contentId", contentId);
            }
            if (episode != null) {
                break;
            }
        }
        need(episode, "content");
        JsonObject entry = boxContent(m, upContentId.isEmpty() ? str(episode, "upContentId") : upContentId, contentId);
        JsonObject r = new JsonObject();
        for (String name : new String[] {"contentId", "contentNm", "contentSeq", "thumImg", "adultYn", "time", "svcPeriod", "serviceEnDt"}) {
            if (episode.has(name)) {
                r.add(name, episode.get(name));
            }
        }
        r.add("upContentId", entry.get("upContentsId"));
        r.add("upContentNm", entry.get("prodNm"));
        r.add("categoryId", entry.get("categoryId"));
        r.add("downYn", entry.get("downYn"));
        r.addProperty("takenDt", str(entry, "takenDt").isEmpty() ? ServiceServer.now() : str(entry, "takenDt"));
        r.addProperty("downUrl", "https://www.service.example/contents/" + contentId + ".png");
        // the number of pages of the download (the webtoon viewer shows one image a page)
        r.addProperty("fileNum", episode.has("fileNum") ? str(episode, "fileNum") : "3");
        return r;
    }

    /** The member's contents box entry of a content, or of the series it belongs to. */
    private static JsonObject boxContent(JsonObject m, String upContentId, String contentId) throws Failure {
        JsonArray contents = m.getAsJsonArray("contents");
        JsonObject entry = find(contents, "contentsId", contentId);
        if (entry == null && !upContentId.isEmpty()) {
            entry = find(contents, "contentsId", upContentId);
        }
        return need(entry, "content in the contents box");
    }

    private JsonObject settings(Call c) throws Failure {
        JsonObject m = member(c);
        JsonArray list = new JsonArray();
        for (JsonElement id : state.getAsJsonArray("notifications")) {
            JsonObject n = obj("notiId", id);
            JsonElement value = m.getAsJsonObject("settings").get(id.getAsString());
            if ("NT00210".equals(id.getAsString())) {
                // the benefit box password's entry tells whether one is set
                value = new JsonPrimitive(yn(!str(m, "boxPwd").isEmpty()));
            }
            n.addProperty("notiYn", value == null ? "Y" : value.getAsString());
            list.add(n);
        }
        return obj("notificationList", list);
    }

    private JsonObject settingUpdate(Call c) throws Failure {
        JsonObject m = member(c);
        String id = str(c.params, "notiId");
        if (!state.getAsJsonArray("notifications").contains(new JsonPrimitive(id))) {
            throw new Failure("ERR_REQ_9999", "There is no such notification setting.");
        }
        m.getAsJsonObject("settings").addProperty(id, "Y".equals(str(c.params, "notiYn")) ? "Y" : "N");
        return new JsonObject();
    }

    private JsonObject selectList(Call c) throws Failure {
        JsonObject m = member(c);
        String type = str(c.params, "type");
        JsonArray items = need(state.getAsJsonObject("selectItems").getAsJsonArray(type), "selection");
        JsonArray chosen = m.getAsJsonObject("selects").getAsJsonArray(type);
        JsonArray list = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = copy(e.getAsJsonObject());
            item.addProperty("selectItemYn", yn(chosen != null && chosen.contains(item.get("selectItemCd"))));
            list.add(item);
        }
        return obj("selectList", list);
    }

    private JsonObject selectPut(Call c) throws Failure {
        JsonObject m = member(c);
        String type = str(c.params, "type");
        JsonArray items = need(state.getAsJsonObject("selectItems").getAsJsonArray(type), "selection");
        // the app sends the items the member touched, each with its new state
        JsonArray before = m.getAsJsonObject("selects").getAsJsonArray(type);
        JsonArray chosen = before == null ? new JsonArray() : before.deepCopy();
        JsonElement list = c.params.get("selectList");
        for (JsonElement e : list == null || !list.isJsonArray() ? new JsonArray() : list.getAsJsonArray()) {
            JsonObject item = e.getAsJsonObject();
            need(find(items, "selectItemCd", str(item, "selectItemCd")), "selection item");
            chosen.remove(item.get("selectItemCd"));
            if ("Y".equals(str(item, "selectItemYn"))) {
                chosen.add(item.get("selectItemCd"));
            }
        }
        m.getAsJsonObject("selects").add(type, chosen);
        return new JsonObject();
    }

    // ---- main

    private JsonObject gnb(Call c) throws Failure {
        JsonObject m = member(c);
        JsonObject r = new JsonObject();
        r.addProperty("patMsCnt", count(m.getAsJsonArray("missions"), "msStatCd", "MS00301"));
        r.addProperty("cpnCnt", count(m.getAsJsonArray("coupons"), "useStatusCd", "DP21001"));
        r.addProperty("contentsCnt", m.getAsJsonArray("contents").size());
        return r;
    }

    private JsonObject recommendMain(Call c) throws Failure {
        JsonObject m = memberOrNull(c);
        JsonArray themes = new JsonArray();
        for (JsonElement e : state.getAsJsonArray("themes")) {
            JsonObject theme = copy(e.getAsJsonObject());
            JsonArray list = new JsonArray();
            for (JsonElement id : theme.getAsJsonArray("beIds")) {
                list.add(benefitView(need(find(benefits(), "beId", id.getAsString()), "benefit"), m));
            }
            theme.remove("beIds");
            theme.add("benefitList", list);
            themes.add(theme);
        }
        JsonObject visit = visitMission();
        JsonObject r = list("totCnt", "basicOfferList", benefitViews(benefits(), m), rows(c.params, 1));
        r.add("timeOfferList", themes);
        r.add("visitMsId", visit.get("msId"));
        r.add("visitTkMsId", visit.get("ticketMsId"));
        r.addProperty("visitMsDoneYn", yn(m != null && m.getAsJsonArray("attendance").contains(new JsonPrimitive(today("yyyyMMdd")))));
        r.addProperty("msLatestTime", latest(state.getAsJsonArray("missions"), "dpStartDt"));
        r.addProperty("appLatestTime", "2024-02-01 00:00:00");
        r.addProperty("eventLatestTime", "2024-03-01 00:00:00");
        return common(r, m);
    }

    private JsonObject cardsView(Call c) throws Failure {
        JsonObject m = memberOrNull(c);
        return common(list("totCnt", "basicOfferList", benefitViews(benefits(), m), c.params), m);
    }

    private JsonObject contentsMain(Call c) throws Failure {
        JsonObject m = memberOrNull(c);
        String depth1 = str(c.params, "categoryDepth1");
        String depth2 = str(c.params, "categoryDepth2");
        JsonArray categories = need(state.getAsJsonObject("categories").getAsJsonArray(depth1), "category");
        boolean all = depth2.isEmpty() || depth2.equals("0") || depth2.equals("A");
        JsonArray shown = new JsonArray();
        for (JsonElement e : benefits()) {
            String category = str(e.getAsJsonObject(), "categoryId");
            if (all ? find(categories, "categoryId", category) != null : category.equals(depth2)) {
                shown.add(e);
            }
        }
        JsonObject r = list("totCnt", "basicOfferList", benefitViews(shown, m), c.params);
        r.add("categoryList", categories);
        if ("M".equals(depth1)) {
            r.add("tvChannelList", state.get("tvChannels"));
            r.add("musicChannelList", state.get("musicChannels"));
        }
        return common(r, m);
    }

    // ---- benefits

    private JsonArray benefits() {
        return state.getAsJsonArray("benefits");
    }

    private JsonArray benefitViews(JsonArray benefits, JsonObject m) {
        JsonArray views = new JsonArray();
        for (JsonElement e : benefits) {
            views.add(benefitView(e.getAsJsonObject(), m));
        }
        return views;
    }

    /** A benefit as the member sees it: what was taken from it, and the state of its missions. */
    private JsonObject benefitView(JsonObject benefit, JsonObject m) {
        JsonObject v = copy(benefit);
        JsonObject basic = m == null ? null : taken(m, str(benefit, "beId"), "DP20901", "DP20904");
        JsonObject addition = m == null ? null : taken(m, str(benefit, "beId"), "DP20902", "DP20903");
        JsonObject first = basic != null ? basic : addition;
        v.addProperty("basicTakenYn", yn(basic != null));
        v.addProperty("additionTakenYn", yn(addition != null));
        v.addProperty("basicTakenCd", basic == null ? "" : str(basic, "selectDealCd"));
        v.addProperty("additionTakenCd", addition == null ? "" : str(addition, "selectDealCd"));
        v.addProperty("beTakenStatusCd", first == null ? "DP20801" : "DP21003".equals(str(first, "useStatusCd")) ? "DP20802" : "DP20805");
        v.addProperty("useStatusCd", first == null ? "" : str(first, "useStatusCd"));
        holding(v.getAsJsonObject("basicDeal"), basic);
        holding(v.getAsJsonObject("additionDeal"), addition);
        JsonObject deal = v.getAsJsonObject("additionDeal");
        if (deal != null && deal.has("mission")) {
            String status = "MS00304";
            for (JsonElement e : deal.getAsJsonArray("mission")) {
                JsonObject mission = e.getAsJsonObject();
                JsonObject entry = m == null ? null : find(m.getAsJsonArray("missions"), "msId", str(mission, "msId"));
                if (entry != null) {
                    status = str(entry, "msStatCd");
                    mission.add("msStatCd", entry.get("msStatCd"));
                    mission.add("usrSelectSeq", entry.get("usrSelectSeq"));
                    mission.add("openUsrNo", m.get("usrNo"));
                    mission.add("inviteCnt", entry.get("inviteCnt"));
                    mission.addProperty("msDoneYn", yn(!"MS00301".equals(status)));
                }
            }
            deal.addProperty("msStatCd", status);
        }
        return v;
    }

    /** The taken deal's coupon as the member holds it: box sequence, state, barcode, end date. */
    private static void holding(JsonObject deal, JsonObject entry) {
        if (deal == null || entry == null || !deal.has("beCpnOb") || !entry.has("cpnBoxSeq")) {
            return;
        }
        JsonObject coupon = deal.getAsJsonObject("beCpnOb");
        for (String name : new String[] {"cpnBoxSeq", "useStatusCd", "barcode", "exchgEndDt"}) {
            coupon.add(name, entry.get(name));
        }
    }

    /** The member's box entry (coupon or content) taken from a benefit by one of these deals. */
    private static JsonObject taken(JsonObject m, String beId, String... deals) {
        for (String box : new String[] {"coupons", "contents"}) {
            for (JsonElement e : m.getAsJsonArray(box)) {
                JsonObject entry = e.getAsJsonObject();
                if (beId.equals(str(entry, "benefitId")) && Arrays.asList(deals).contains(str(entry, "selectDealCd"))) {
                    return entry;
                }
            }
        }
        return null;
    }

    private static JsonObject media(JsonObject benefit) {
        JsonObject deal = benefit.getAsJsonObject("basicDeal");
        return deal == null ? null : deal.getAsJsonObject("multiMediaOb");
    }

    private JsonArray episodes(String contentId) throws Failure {
        for (JsonElement e : benefits()) {
            JsonObject media = media(e.getAsJsonObject());
            if (media != null && contentId.equals(str(media, "contentId")) && media.has("seriesObList")) {
                return media.getAsJsonArray("seriesObList");
            }
        }
        throw new Failure("ERR_REQ_9999", "There is no such series.");
    }

    private JsonObject benefitDetail(Call c) throws Failure {
        JsonObject m = memberOrNull(c);
        JsonObject p = c.params;
        JsonObject benefit = benefitView(need(find(benefits(), "beId", str(p, "beId")), "benefit"), m);
        JsonObject media = media(benefit);
        JsonObject held = m == null ? null : taken(m, str(benefit, "beId"), "DP20901", "DP20904", "DP20902", "DP20903");
        if (media != null && held != null) {
            // a content held shows as taken (the app reads its takenDt, and each episode's in a series)
            String takenDt = str(held, "takenDt").isEmpty() ? ServiceServer.now() : str(held, "takenDt");
            media.addProperty("takenDt", takenDt);
            for (JsonElement e : media.has("seriesObList") ? media.getAsJsonArray("seriesObList") : new JsonArray()) {
                e.getAsJsonObject().addProperty("takenDt", takenDt);
            }
        }
        JsonObject bought = m == null || held != null ? null : find(m.getAsJsonArray("purchases"), "benefitId", str(benefit, "beId"));
        for (String side : bought == null ? new String[0] : new String[] {"basic", "addition"}) {
            // a purchase held: the deal of its coupon shows as taken, with the order the purchase details read
            JsonObject deal = benefit.getAsJsonObject(side + "Deal");
            JsonObject coupon = deal == null ? null : deal.getAsJsonObject("beCpnOb");
            if (coupon != null && str(coupon, "cpnId").equals(str(bought, "cpnId"))) {
                benefit.addProperty(side + "TakenYn", yn(true));
                benefit.addProperty("beTakenStatusCd", "DP20805");
                benefit.add("useStatusCd", bought.get("useStatusCd"));
                coupon.add("cpnBoxSeq", bought.get("prchsBoxSeq"));
                coupon.add("cpnUseEndDay", bought.get("exchgEndDt"));
                coupon.add("pTid", bought.get("orderNo"));
                coupon.add("orderTrId", bought.get("orderNo"));
                for (String name : new String[] {"orderDt", "paymentMeansCd", "paymentAmt"}) {
                    coupon.add(name, bought.get(name));
                }
            }
        }
        int rowNum = num(p, "rowNum", 0);
        if (media != null && media.has("seriesObList")) {
            // the series' total (the app reads finTime)
            media.addProperty("finTime", media.getAsJsonArray("seriesObList").size());
        }
        if (media != null && media.has("seriesObList") && rowNum > 0) {
            JsonArray all = media.getAsJsonArray("seriesObList");
            media.add("seriesObList", page(all, 1, rowNum));
            media.addProperty("pageNo", "1");
            media.addProperty("totPage", String.valueOf((all.size() + rowNum - 1) / rowNum));
        }
        JsonObject r = obj("benefit", benefit);
        if (p.has("cpnId") && m != null) {
            JsonObject coupon = boxCoupon(m, p);
            JsonObject deal = benefit.getAsJsonObject("DP20902".equals(str(coupon, "selectDealCd"))
                    || "DP20903".equals(str(coupon, "selectDealCd")) ? "additionDeal" : "basicDeal");
            JsonObject couponOb = deal == null || !deal.has("beCpnOb") ? new JsonObject() : copy(deal.getAsJsonObject("beCpnOb"));
            for (String name : new String[] {"cpnBoxSeq", "useStatusCd", "barcode", "exchgEndDt"}) {
                couponOb.add(name, coupon.get(name));
            }
            couponOb.addProperty("isCpnIssued", "Y");
            r.add("couponOb", couponOb);
        }
        r.addProperty("adultCerYn", yn(m != null && "Y".equals(str(m, "adultYn"))));
        return common(r, m);
    }

    private JsonObject series(Call c) throws Failure {
        JsonArray all = episodes(str(c.params, "contentId"));
        int rowNum = num(c.params, "rowNum", all.size());
        JsonObject r = list("topCnt", "ConList", all, c.params);
        r.addProperty("pageNo", num(c.params, "pageNo", 1));
        r.addProperty("totPage", rowNum <= 0 ? 1 : (all.size() + rowNum - 1) / rowNum);
        return r;
    }

    /** Takes a benefit by one of its deals: into the coupon box or the contents box. */
    private JsonObject benefitSave(Call c) throws Failure {
        JsonObject m = member(c);
        JsonObject p = c.params;
        JsonObject benefit = need(find(benefits(), "beId", str(p, "beId")), "benefit");
        String dealCode = str(p, "dealCaseCd");
        boolean addition = dealCode.equals("DP20902") || dealCode.equals("DP20903");
        JsonObject deal = need(benefit.getAsJsonObject(addition ? "additionDeal" : "basicDeal"), "deal");
        if (taken(m, str(benefit, "beId"), dealCode) != null) {
            throw new Failure("TLS_BNM_0005", "This benefit has already been taken.");
        }
        if (dealCode.equals("DP20903")) {
            JsonObject entry = find(m.getAsJsonArray("missions"), "msId", str(p, "msId"));
            if (entry == null || !"MS00302".equals(str(entry, "msStatCd"))) {
                throw new Failure("TLS_BNM_0001", "The mission isn't completed yet.");
            }
            entry.addProperty("msStatCd", "MS00305");
        }
        int cost = dealCode.equals("DP20904") || dealCode.equals("DP20902") ? num(deal, "usableTkCnt", 0) : 0;
        if (cost > m.get("tickets").getAsInt()) {
            throw new Failure("TLS_BNM_0005", "There are not enough tickets.");
        }
        JsonObject entry = take(m, benefit, deal, dealCode, str(p, "msId"));
        if (cost > 0) {
            addTickets(m, -cost, str(benefit, "beNm"), str(benefit, "beId"), "");
        }
        JsonObject r = new JsonObject();
        r.addProperty("beTakenStatusCd", "DP21003".equals(str(entry, "useStatusCd")) ? "DP20802" : "DP20805");
        r.add("useStatusCd", entry.get("useStatusCd"));
        return common(r, m);
    }

    /** Puts a deal's coupon or content into the member's box; a draw deal enters the draw. */
    private JsonObject take(JsonObject m, JsonObject benefit, JsonObject deal, String dealCode, String msId) throws Failure {
        JsonObject entry = new JsonObject();
        entry.addProperty("benefitId", str(benefit, "beId"));
        entry.addProperty("selectDealCd", dealCode);
        entry.addProperty("missionId", msId);
        entry.addProperty("takenDt", ServiceServer.now());
        entry.addProperty("useStatusCd", "DP20202".equals(str(benefit, "dealCd")) ? "DP21003" : "DP21001");
        JsonObject coupon = deal.getAsJsonObject("beCpnOb");
        if (coupon != null) {
            if (num(coupon, "cpnUseCnt", 0) >= num(coupon, "cpnRegQty", Integer.MAX_VALUE)) {
                throw new Failure("TLS_BNM_0005", "This coupon is sold out.");
            }
            coupon.addProperty("cpnUseCnt", num(coupon, "cpnUseCnt", 0) + 1);
            if ("DP20302".equals(str(benefit, "prodCaseCd"))) {
                entry.addProperty("useStatusCd", "DP21005"); // a paid coupon waits for its payment
            }
            entry.addProperty("cpnBoxSeq", ++sequence);
            entry.add("cpnId", coupon.get("cpnId"));
            entry.add("usrNo", m.get("usrNo"));
            entry.add("allicmpyNm", coupon.get("allcmpyNm"));
            entry.add("prodNm", coupon.get("cpnNm"));
            entry.add("prodDcPrice", coupon.get("cpnDcPrice"));
            entry.add("prodDcRate", coupon.get("cpnDcRate"));
            entry.add("cpnPrice", coupon.get("cpnPrice"));
            entry.add("cpnSalePrice", coupon.get("cpnSalePrice"));
            entry.add("prodDcTypeCd", coupon.get("cpnCdType"));
            entry.add("exchgEndDt", coupon.get("cpnUseEndDay"));
            entry.add("repImgUrl", coupon.get("cpnImgRep"));
            entry.addProperty("cpnTagCd", "");
            entry.add("benefitNm", benefit.get("beNm"));
            entry.addProperty("freeYn", yn("CP10204".equals(str(coupon, "cpnCdType"))));
            entry.add("tlife2CpnYn", coupon.get("tlife2CpnYn"));
            entry.add("barcode", coupon.get("barcode"));
            m.getAsJsonArray("coupons").add(entry);
        } else {
            JsonObject media = need(deal.getAsJsonObject("multiMediaOb"), "content");
            boolean series = media.has("seriesObList");
            entry.add("categoryId", benefit.get("categoryId"));
            entry.add("contentsId", media.get("contentId"));
            entry.addProperty("upContentsId", series ? str(media, "contentId") : "");
            entry.add("prodNm", media.get("contentNm"));
            entry.add("prodImg", media.get("thumImg"));
            entry.addProperty("expiryDt", str(media, "serviceEnDt").replace('-', '.').split(" ")[0]);
            entry.addProperty("seriesYn", yn(series));
            entry.addProperty("seriesTotalCnt", series ? media.getAsJsonArray("seriesObList").size() : 1);
            entry.addProperty("seriesOwnCnt", series ? media.getAsJsonArray("seriesObList").size() : 1);
            entry.add("adultContentYn", media.get("adultYn"));
            entry.addProperty("endYn", "N");
            entry.addProperty("downYn", "N");
            m.getAsJsonArray("contents").add(entry);
        }
        return entry;
    }

    private JsonObject couponState(Call c) throws Failure {
        JsonObject p = c.params;
        JsonObject m = memberOrNull(c);
        JsonObject benefit = find(benefits(), "beId", str(p, "beId"));
        JsonObject basic = null;
        JsonObject addition = null;
        for (JsonElement e : benefits()) {
            for (String name : new String[] {"basicDeal", "additionDeal"}) {
                JsonObject deal = e.getAsJsonObject().getAsJsonObject(name);
                JsonObject coupon = deal == null ? null : deal.getAsJsonObject("beCpnOb");
                if (coupon != null && (str(coupon, "cpnId").equals(str(p, "cpnId")) || str(coupon, "cpnId").equals(str(p, "msCpnId"))
                        || e.getAsJsonObject() == benefit)) {
                    benefit = e.getAsJsonObject();
                    if (name.equals("basicDeal")) {
                        basic = coupon;
                    } else {
                        addition = coupon;
                    }
                }
            }
        }
        need(benefit, "benefit");
        JsonObject coupon = basic != null ? basic : need(addition, "coupon");
        JsonObject r = new JsonObject();
        r.addProperty("totCpnCnt", num(coupon, "cpnRegQty", 0));
        r.addProperty("remainCpnCnt", num(coupon, "cpnRegQty", 0) - num(coupon, "cpnUseCnt", 0));
        r.addProperty("basicCpnCnt", basic == null ? 0 : num(basic, "cpnRegQty", 0) - num(basic, "cpnUseCnt", 0));
        r.addProperty("addCpnCnt", addition == null ? 0 : num(addition, "cpnRegQty", 0) - num(addition, "cpnUseCnt", 0));
        r.addProperty("beEntryCnt", num(benefit, "applicantCnt", num(coupon, "cpnUseCnt", 0)));
        int joined = 0;
        for (JsonElement e : state.getAsJsonArray("members")) {
            joined += find(e.getAsJsonObject().getAsJsonArray("missions"), "msId", str(p, "msId")) != null ? 1 : 0;
        }
        r.addProperty("msJoinCnt", joined);
        r.addProperty("beStatCd", benefitView(benefit, m).get("beTakenStatusCd").getAsString());
        JsonObject entry = m == null ? null : find(m.getAsJsonArray("missions"), "msId", str(p, "msId"));
        r.addProperty("msStatCd", entry == null ? "MS00304" : str(entry, "msStatCd"));
        return r;
    }

    // ---- missions

    private JsonObject visitMission() {
        return find(state.getAsJsonArray("missions"), "visit", "true");
    }

    private JsonObject missionView(JsonObject mission, JsonObject m) {
        JsonObject v = copy(mission);
        v.remove("detail");
        JsonObject entry = m == null ? null : find(m.getAsJsonArray("missions"), "msId", str(mission, "msId"));
        // the daily visit is done (MS00305) once today's check-in is recorded
        boolean visited = mission.has("visit") && m != null && m.getAsJsonArray("attendance").contains(new JsonPrimitive(today("yyyyMMdd")));
        v.addProperty("msStatCd", visited ? "MS00305" : entry == null ? "MS00304" : str(entry, "msStatCd"));
        if (entry != null) {
            v.add("usrSelectSeq", entry.get("usrSelectSeq"));
        }
        return v;
    }

    /** Missions without the daily visit, in the order the request's sort code asks for. */
    private JsonArray missionViews(Call c, JsonObject m) {
        List<JsonObject> missions = new ArrayList<>();
        for (JsonElement e : state.getAsJsonArray("missions")) {
            if (!e.getAsJsonObject().has("visit")) {
                missions.add(missionView(e.getAsJsonObject(), m));
            }
        }
        Comparator<JsonObject> order;
        switch (str(c.params, "sortTypeCd")) {
            case "MS00702": order = Comparator.comparing(v -> str(v, "dpEndDt")); break;
            case "MS00703": order = Comparator.comparing(v -> -num(v, "saveTicketCnt", 0)); break;
            case "MS00704": order = Comparator.comparing(v -> num(v, "saveTicketCnt", 0)); break;
            default: order = Comparator.comparing((JsonObject v) -> str(v, "dpStartDt")).reversed(); break;
        }
        missions.sort(order);
        JsonArray views = new JsonArray();
        missions.forEach(views::add);
        return views;
    }

    private JsonObject missionMain(Call c) throws Failure {
        JsonObject m = memberOrNull(c);
        JsonObject r = list("totCnt", "msList", missionViews(c, m), rows(c.params, 1));
        r.add("reVisitObject", missionView(visitMission(), m));
        return common(r, m);
    }

    private JsonObject missionCards(Call c) throws Failure {
        JsonObject m = memberOrNull(c);
        return common(list("totCnt", "msList", missionViews(c, m), c.params), m);
    }

    private JsonObject missionDetail(Call c) throws Failure {
        JsonObject m = memberOrNull(c);
        JsonObject mission = need(find(state.getAsJsonArray("missions"), "msId", str(c.params, "msId")), "mission");
        JsonObject r = mission.has("detail") ? copy(mission.getAsJsonObject("detail")) : new JsonObject();
        JsonObject base = missionView(mission, m);
        base.add("msImg", mission.get("msCardImg"));
        base.add("tiketCnt", mission.get("saveTicketCnt"));
        base.add("useGuid", mission.get("msExplanation"));
        base.add("mktMassage", mission.get("msDesc"));
        JsonObject own = m == null ? null : find(m.getAsJsonArray("missions"), "msId", str(mission, "msId"));
        // the member's room: the one they opened or joined, "" for none
        base.addProperty("msRoomSeq", own == null ? "" : str(own, own.has("msRoomSeq") ? "msRoomSeq" : "usrSelectSeq"));
        r.add("msBase", base);
        if (mission.has("visit")) {
            r.add("visitOb", visits(m));
        }
        if (mission.has("beId")) {
            r.add("friendOb", friendInfo(mission, m, str(c.params, "usrSelectSeq")));
        }
        return r;
    }

    /** Check-in days of this month and the two before, as the visit mission shows them. */
    private JsonObject visits(JsonObject m) {
        JsonObject r = new JsonObject();
        String[] days = {"monAtdDt", "agoMonAtdDt", "ago2MonAtdDt"};
        String[] counts = {"monthTicketCnt", "agoMonTicketCnt", "ago2MonTicketCnt"};
        Calendar month = Calendar.getInstance();
        for (int i = 0; i < days.length; i++) {
            String prefix = new SimpleDateFormat("yyyyMM").format(month.getTime());
            JsonArray inMonth = new JsonArray();
            for (JsonElement day : m == null ? new JsonArray() : m.getAsJsonArray("attendance")) {
                if (day.getAsString().startsWith(prefix)) {
                    inMonth.add(day);
                }
            }
            r.add(days[i], inMonth);
            r.addProperty(counts[i], inMonth.size());
            month.add(Calendar.MONTH, -1);
        }
        return r;
    }

    /**
     * The invite room the page shows: the member's own or joined one, or the one an invitation names (room).
     * The room's state as the app reads it: MS00304 open, MS00302 goal reached, MS00303 failed;
     * the room's owner also gets the benefit state (DP20807 coupon to take, DP20805 taken).
     */
    private JsonObject friendInfo(JsonObject mission, JsonObject m, String room) throws Failure {
        JsonObject benefit = need(find(benefits(), "beId", str(mission, "beId")), "benefit");
        JsonObject deal = benefit.getAsJsonObject("additionDeal");
        JsonObject coupon = deal.getAsJsonObject("beCpnOb");
        JsonObject r = new JsonObject();
        r.add("beId", benefit.get("beId"));
        r.add("beNm", benefit.get("beNm"));
        r.add("setRank", deal.get("setRank"));
        r.add("goalCnt", mission.get("goalCnt"));
        r.add("limitTime", mission.get("limitTime"));
        r.add("cpnId", coupon.get("cpnId"));
        r.add("cpnNm", coupon.get("cpnNm"));
        r.add("allcmpyNm", coupon.get("allcmpyNm"));
        r.add("cpnUseCnt", coupon.get("cpnUseCnt"));
        r.add("cpnUseEndDay", coupon.get("cpnUseEndDay"));
        r.add("categoryId", benefit.get("categoryId"));
        JsonObject owner = m;
        JsonObject entry = m == null ? null : find(m.getAsJsonArray("missions"), "msId", str(mission, "msId"));
        room = room.isEmpty() && entry != null ? str(entry, "msRoomSeq") : room; // a room the member joined
        for (JsonElement e : state.getAsJsonArray("members")) {
            JsonObject invited = find(e.getAsJsonObject().getAsJsonArray("missions"), "usrSelectSeq", room);
            if (invited != null && str(invited, "msId").equals(str(mission, "msId"))) {
                owner = e.getAsJsonObject();
                entry = invited;
            }
        }
        r.addProperty("currMsType", entry == null ? "" : "MS00301".equals(str(entry, "msStatCd")) ? "C" : "MS00303".equals(str(entry, "msStatCd")) ? "N" : "Y");
        r.addProperty("msRoomSeq", ""); // no room yet: the before-challenge state
        if (entry != null) {
            String status = str(entry, "msStatCd");
            r.add("usrSelectSeq", entry.get("usrSelectSeq"));
            r.add("msRoomSeq", entry.get("usrSelectSeq"));
            r.add("openUsrNo", owner.get("usrNo"));
            r.add("inviteCnt", entry.get("inviteCnt"));
            r.addProperty("msStatCd", status.equals("MS00301") ? "MS00304" : status.equals("MS00305") ? "MS00302" : status);
            r.add("msDoneStartDt", entry.get("selectDt"));
            if (owner == m && (status.equals("MS00302") || status.equals("MS00305"))) {
                r.addProperty("benefitStatusCd", status.equals("MS00302") ? "DP20807" : "DP20805");
            }
        }
        return r;
    }

    /** Tickets for the daily visit, a watched or opened mission, or an installed app (tSvcSeq). */
    private JsonObject ticketSave(Call c) throws Failure {
        JsonObject m = member(c);
        JsonObject p = c.params;
        if (!"M".equalsIgnoreCase(str(p, "ticketSaveType"))) {
            JsonObject app = need(find(state.getAsJsonObject("apps").getAsJsonArray("appList"), "tSvcSeq", str(p, "tSvcSeq")), "app");
            if (m.getAsJsonArray("apps").contains(app.get("tSvcSeq"))) {
                throw new Failure("TLS_BNM_0022", "The tickets for this app were already given.");
            }
            m.getAsJsonArray("apps").add(app.get("tSvcSeq"));
            addTickets(m, num(app, "rewardTicketAmt", 0), str(app, "appTitle"), "", "");
            return common(new JsonObject(), m);
        }
        JsonObject mission = need(find(state.getAsJsonArray("missions"), "msId", str(p, "msId")), "mission");
        if (mission.has("visit")) {
            JsonPrimitive today = new JsonPrimitive(today("yyyyMMdd"));
            if (m.getAsJsonArray("attendance").contains(today)) {
                throw new Failure("TLS_BNM_0014", "You have already checked in today.");
            }
            m.getAsJsonArray("attendance").add(today);
        } else {
            JsonObject entry = find(m.getAsJsonArray("missions"), "msId", str(mission, "msId"));
            if (entry != null && "MS00305".equals(str(entry, "msStatCd"))) {
                throw new Failure("TLS_BNM_0022", "This mission is already completed.");
            }
            entry = entry != null ? entry : join(m, mission, p);
            entry.addProperty("msStatCd", "MS00305");
        }
        addTickets(m, num(mission, "saveTicketCnt", 0), str(mission, "msNm"), "", str(mission, "msId"));
        return common(new JsonObject(), m);
    }

    /**
     * Answers of an input mission: the mission succeeds; its reward follows with the request the
     * app sends next (the ticket save, or the coupon down of a benefit's mission).
     */
    private JsonObject missionInput(Call c) throws Failure {
        JsonObject m = member(c);
        JsonObject p = c.params;
        JsonObject mission = need(find(state.getAsJsonArray("missions"), "msId", str(p, "msId")), "mission");
        JsonObject entry = find(m.getAsJsonArray("missions"), "msId", str(mission, "msId"));
        if (entry != null && !"MS00301".equals(str(entry, "msStatCd"))) {
            throw new Failure("TLS_BNM_0022", "This mission is already completed.");
        }
        JsonObject input = p.has("inputInfo") && p.get("inputInfo").isJsonObject() ? p.getAsJsonObject("inputInfo") : new JsonObject();
        if (input.size() == 0) {
            throw new Failure("ERR_REQ_0001", "The answer is missing.");
        }
        entry = entry != null ? entry : join(m, mission, p);
        entry.add("inputInfo", input);
        entry.addProperty("msStatCd", "MS00302");
        return common(new JsonObject(), m);
    }

    private JsonObject challenge(Call c) throws Failure {
        JsonObject m = member(c);
        JsonObject p = c.params;
        JsonObject mission = need(find(state.getAsJsonArray("missions"), "msId", str(p, "msId")), "mission");
        JsonObject entry = find(m.getAsJsonArray("missions"), "msId", str(mission, "msId"));
        if (entry != null && !"MS00303".equals(str(entry, "msStatCd"))) {
            return obj("usrSelectSeq", entry.get("usrSelectSeq"));
        }
        if (entry != null) {
            m.getAsJsonArray("missions").remove(entry);
        }
        return obj("usrSelectSeq", join(m, mission, p).get("usrSelectSeq"));
    }

    private JsonObject join(JsonObject m, JsonObject mission, JsonObject p) {
        JsonObject entry = new JsonObject();
        entry.addProperty("usrSelectSeq", String.valueOf(++sequence));
        entry.add("msId", mission.get("msId"));
        entry.addProperty("beId", str(p, "beId").isEmpty() ? str(mission, "beId") : str(p, "beId"));
        entry.addProperty("setRank", str(p, "setRank"));
        entry.addProperty("msStatCd", "MS00301");
        entry.addProperty("selectDt", ServiceServer.now());
        entry.addProperty("inviteCnt", 0);
        m.getAsJsonArray("missions").add(entry);
        return entry;
    }

    /** The coupon of a benefit's mission deal, once the mission succeeded. */
    private JsonObject couponDown(Call c) throws Failure {
        JsonObject m = member(c);
        JsonObject p = c.params;
        JsonObject benefit = need(find(benefits(), "beId", str(p, "beId")), "benefit");
        JsonObject entry = find(m.getAsJsonArray("missions"), "msId", str(p, "msId"));
        if (entry == null || !"MS00302".equals(str(entry, "msStatCd"))) {
            throw new Failure("TLS_BNM_0001", "The mission isn't completed yet.");
        }
        JsonObject taken = take(m, benefit, need(benefit.getAsJsonObject("additionDeal"), "deal"), "DP20903", str(p, "msId"));
        entry.addProperty("msStatCd", "MS00305");
        JsonObject r = new JsonObject();
        r.addProperty("beTakenStatusCd", "DP20805");
        r.add("useStatusCd", taken.get("useStatusCd"));
        return common(r, m);
    }

    /** A friend joins the inviter's mission room; the goal reached makes the mission succeed. */
    private JsonObject friendJoin(Call c) throws Failure {
        JsonObject friend = member(c);
        JsonObject p = c.params;
        JsonObject inviter = need(find(state.getAsJsonArray("members"), "usrNo", str(p, "openUsrNo")), "member");
        JsonObject entry = need(find(inviter.getAsJsonArray("missions"), "usrSelectSeq", str(p, "msRoomSeq")), "mission room");
        JsonObject mission = need(find(state.getAsJsonArray("missions"), "msId", str(entry, "msId")), "mission");
        JsonArray friends = entry.has("friends") ? entry.getAsJsonArray("friends") : new JsonArray();
        if (inviter == friend || friends.contains(friend.get("usrNo")) || !"MS00301".equals(str(entry, "msStatCd"))) {
            throw new Failure("TLS_BNM_0022", "Joining this mission is closed.");
        }
        friends.add(friend.get("usrNo"));
        entry.add("friends", friends);
        entry.addProperty("inviteCnt", friends.size());
        join(friend, mission, p).add("msRoomSeq", entry.get("usrSelectSeq")); // the friend takes part in this room
        boolean reached = friends.size() >= num(mission, "goalCnt", 1);
        if (reached) {
            entry.addProperty("msStatCd", "MS00302");
        }
        return obj("successType", reached ? "B1" : "A1");
    }

    private void addTickets(JsonObject m, int count, String description, String beId, String msId) {
        m.addProperty("tickets", m.get("tickets").getAsInt() + count);
        JsonObject log = new JsonObject();
        log.addProperty("acmlUseDt", ServiceServer.now());
        log.addProperty("acmlUseDscr", description);
        log.addProperty("acmlUseCd", count >= 0 ? "MS00401" : "MS00402");
        log.addProperty("ticketCnt", String.valueOf(Math.abs(count)));
        log.addProperty("exchgEndDt", "2099-12-31 23:59:59");
        log.addProperty("benefitId", beId);
        log.addProperty("missionId", msId);
        log.add("usrNo", m.get("usrNo"));
        m.getAsJsonArray("ticketLog").add(log);
    }

    // ---- widget

    private JsonObject widgetKey() {
        String[] keyAndIv = {randomHex(16), randomHex(16)};
        widgetKeys.add(keyAndIv);
        JsonObject r = new JsonObject();
        r.addProperty("algorithm", "AES/CTR/NoPadding");
        r.addProperty("key", keyAndIv[0]);
        r.addProperty("iv", keyAndIv[1]);
        return r;
    }

    private JsonObject remainData(Call c) throws Failure {
        JsonObject m = need(member(str(c.params, "mdn")), "member");
        JsonObject r = new JsonObject();
        r.add("dataRemainQty", m.get("dataRemainQty"));
        r.add("unlimitType", m.get("unlimitType"));
        return r;
    }

    // ---- JSON helpers

    static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String name, int fallback) {
        try {
            return Integer.parseInt(str(o, name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    static String yn(boolean b) {
        return b ? "Y" : "N";
    }

    static JsonObject obj(String name, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(name, value == null ? new JsonArray() : value.deepCopy());
        return o;
    }

    private static JsonObject obj(String name, String value) {
        return obj(name, new JsonPrimitive(value));
    }

    private static JsonObject category(String id, String name) {
        JsonObject o = obj("categoryId", id);
        o.addProperty("categoryNm", name);
        return o;
    }

    private static JsonObject copy(JsonObject o) {
        return o.deepCopy();
    }

    /** The first object of the array whose field has this value (compared as text), or null. */
    static JsonObject find(JsonArray array, String field, String value) {
        if (array != null && !value.isEmpty()) {
            for (JsonElement e : array) {
                if (e.isJsonObject() && value.equals(str(e.getAsJsonObject(), field))) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static <T extends JsonElement> T need(T found, String what) throws Failure {
        if (found == null) {
            throw new Failure("ERR_REQ_9999", "There is no such " + what + ".");
        }
        return found;
    }

    private static JsonArray filter(JsonArray array, String field, String value) {
        if (value == null) {
            return array;
        }
        JsonArray shown = new JsonArray();
        for (JsonElement e : array) {
            if (value.equals(str(e.getAsJsonObject(), field))) {
                shown.add(e);
            }
        }
        return shown;
    }

    private static int count(JsonArray array, String field, String value) {
        return filter(array, field, value).size();
    }

    private static JsonArray newestFirst(JsonArray array) {
        JsonArray reversed = new JsonArray();
        for (int i = array.size() - 1; i >= 0; i--) {
            reversed.add(array.get(i));
        }
        return reversed;
    }

    private static String latest(JsonArray array, String field) {
        String latest = "";
        for (JsonElement e : array) {
            String value = str(e.getAsJsonObject(), field);
            latest = value.compareTo(latest) > 0 ? value : latest;
        }
        return latest;
    }

    /** First letter to code, e.g. codeFor("U", "U", "DP21001", ...); null (no filter) for others. */
    private static String codeFor(String key, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i].equals(key)) {
                return pairs[i + 1];
            }
        }
        return null;
    }

    /** Only the rowNum of a request that has no page number: its first page. */
    private static JsonObject rows(JsonObject p, int pageNo) {
        JsonObject only = new JsonObject();
        only.addProperty("pageNo", pageNo);
        only.add("rowNum", p.get("rowNum"));
        return only;
    }

    private static JsonArray page(JsonArray all, int pageNo, int rowNum) {
        JsonArray page = new JsonArray();
        int from = rowNum <= 0 ? 0 : (Math.max(pageNo, 1) - 1) * rowNum;
        int to = rowNum <= 0 ? all.size() : Math.min(all.size(), from + rowNum);
        for (int i = from; i < to; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    /**
     * {countName: total, listName: the page asked for by pageNo/rowNum}, each item copied, or only
     * the named fields of it.
     */
    private static JsonObject list(String countName, String listName, JsonArray all, JsonObject p, String... fields) {
        JsonObject r = new JsonObject();
        if (countName != null) {
            r.addProperty(countName, all.size());
        }
        JsonArray items = new JsonArray();
        for (JsonElement e : page(all, num(p, "pageNo", 1), num(p, "rowNum", 0))) {
            JsonObject item = e.getAsJsonObject();
            JsonObject shown = fields.length == 0 ? copy(item) : new JsonObject();
            for (String field : fields) {
                shown.add(field, item.get(field));
            }
            items.add(shown);
        }
        r.add(listName, items);
        return r;
    }

    private static String today(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    private static String randomHex(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        return ServiceServer.toHex(data);
    }
}
