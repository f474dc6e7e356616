/*
 * Stands in for the app's own server (HttpUrlEnum.BASE_URL), which cannot be reached here.
 *
 * The JDK's HttpServer on 127.0.0.1 plus fastjson. Every API call is a JSON POST (FILE_UPLOAD a
 * multipart POST) under /v2/<path> and is answered with the envelope {code,msg,token,data}: 200 on
 * success, 400 with the reason in msg when a rule is broken, 51002 when a call that needs the
 * session has no known `token` header, 51003 when that token was replaced by a later login. The
 * files it hands out are served by GET under /files/<id>, and the web host's agreement page by GET
 * /web/index.html. All state lives in memory. Codes that would go out by SMS or e-mail are printed
 * on the console instead; lastCode(to) reads them back.
 * Nothing here pays an order: the test hooks payOrder, giveBalance, makeCompanyVerified and
 * publishVersion stand for the payment providers and the back office, and only tests call them.
 *
 * Run alone: java -cp <classes>:fastjson-1.2.83.jar standin.server.StandInServer [port]
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class StandInServer {

    static final int OK = 200;
    static final int REFUSED = 400;
    static final int UNKNOWN_PATH = 404;
    static final int FAILED = 500;
    static final int NO_SESSION = 51002;
    static final int OTHER_DEVICE = 51003;

    static final long MINUTE = 60 * 1000L;
    static final long DAY = 24 * 60 * MINUTE;
    /** A code sent by SMS or e-mail is good for ten minutes. */
    static final long CODE_LIFE = 10 * MINUTE;
    /** An order can be paid within thirty minutes of its creation (MealOrderActivity counts the same). */
    static final long ORDER_LIFE = 30 * MINUTE;
    static final String CERT_ISSUER = "Stand-in CA";
    /** The app's own WeChat placeholder (WXEntryActivity); no merchant account exists here. */
    static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    static final String WX_PARTNER_ID = "YOUR_PARTNER_ID";

    /**
     * The web host's page of the user agreement and the privacy policy (HttpUrlEnum.WEB_USER and
     * WEB_PRIVACY); the address's fragment, which stays in the browser, picks the one shown.
     */
    static final String WEB_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
            + "<meta name=\"viewport\" content=\"width=device-width\"><title>Terms</title></head><body>"
            + "<div id=\"/userProtocol\" hidden><h2>User Agreement</h2>"
            + "<p>By registering you agree to sign contracts in this app only for yourself or for a company that has authorised you.</p>"
            + "<p>Keep your password and verification codes to yourself: a signature made with your account counts as yours.</p>"
            + "<p>A contract that all its signers have signed cannot be withdrawn.</p></div>"
            + "<div id=\"/privacyProtocol\" hidden><h2>Privacy Policy</h2>"
            + "<p>Your name, ID number, phone number and photos are used only to verify who you are.</p>"
            + "<p>A contract is shown only to its issuer and its signers.</p>"
            + "<p>Nothing about you is passed to others unless the law requires it.</p></div>"
            + "<script>(document.getElementById(location.hash.substring(1)) || document.body.firstElementChild).hidden = false;</script>"
            + "</body></html>";

    /** Paths that work without a session; every other path needs a known token. */
    static final Set<String> OPEN = new HashSet<String>(Arrays.asList(
            "eseal-usermanage/login",
            "eseal-usermanage/email/sendByEmails",
            "eseal-usermanage/registerPerson",
            "eseal-usermanage/registerCompany",
            "eseal-usermanage/verifyAccount",
            "eseal-usermanage/sms/function/sendByPhoneCode",
            "eseal-usermanage/sms/function/sendAuthCode",
            "eseal-usermanage/user/forgetPassWord",
            "eseal-file/file/update/VerUpdate",
            "eseal-menhu/feedback/save"));

    static class Refusal extends Exception {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Call {
        JSONObject body = new JSONObject();
        JSONArray list;
        Map<String, String> fields = new HashMap<String, String>();
        Part file;
        User user;
        String newToken;
    }

    static class Part {
        String fileName;
        byte[] data;
    }

    static class User {
        String id, account, password, loginAccount, name, cardId, email, authPhone, contactPhone,
                imgUrl, addr, areaCode, creditCode, registerDate, authenDate, certSerial, defaultSeal;
        int type, authenStatus;
        boolean registered;
        long phoneConfirmedUntil;
    }

    static class Code {
        String code;
        long until;
    }

    static class FileRec {
        String id, owner, business, name, type, md5;
        byte[] data;
    }

    /** What belongs to one user: contacts, signatures and seals. */
    static class Owned {
        String id, owner;
    }

    static class Contact extends Owned {
        String userId, remarkName, remark, createDate;
    }

    /** What a user keeps several of, one of them the default: signatures and seals. */
    static class Choosable extends Owned {
        boolean isDefault;
    }

    static class Sign extends Choosable {
        String name, size, fileId, createDate, updateDate;
    }

    static class Seal extends Choosable {
        String name, sealType, size, fileId, sealCode, createDate;
    }

    static class Contract {
        String id, issuer, name, theme, remark, signRule, signPattern, representType, representIndex,
                signEndDate, pdfId, state, createDate, startDate;
        long updated;
        boolean authProtocol;
        List<Joiner> joiners = new ArrayList<Joiner>();
    }

    static class Joiner {
        String id, userId, proofTime, signDate;
        int order;
        boolean sealed, done, refused;
        List<JSONObject> tags = new ArrayList<JSONObject>();
    }

    static class Auth {
        String id, protocolId, company, person, date, until, remark;
        int state;
        Integer initial, left;
        JSONArray records = new JSONArray();
    }

    static class Order {
        String id, code, owner, mealCode, createDate, paidDate, endDate;
        int num, state;
        long created;
        BigDecimal amount;
    }

    static class Balance {
        String id, owner, mealCode, mealName, createDate;
        int total, left, days;
        long paid;
    }

    static class Release {
        String number, remark, fileId;
        boolean forced;
    }

    private HttpServer server;
    private ExecutorService executor;
    private int port;
    private final SecureRandom random = new SecureRandom();
    private int orderSerial;

    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, String> tokens = new HashMap<String, String>();
    private final Set<String> replacedTokens = new HashSet<String>();
    private final Map<String, Code> codes = new HashMap<String, Code>();
    private final Map<String, String> lastCodes = new HashMap<String, String>();
    private final Map<String, FileRec> files = new HashMap<String, FileRec>();
    private final Map<String, Contact> contacts = new LinkedHashMap<String, Contact>();
    private final Map<String, LinkedList<String>> recentSigners = new HashMap<String, LinkedList<String>>();
    private final Map<String, LinkedList<String>> recentContracts = new HashMap<String, LinkedList<String>>();
    private final Map<String, Sign> signs = new LinkedHashMap<String, Sign>();
    private final Map<String, Seal> seals = new LinkedHashMap<String, Seal>();
    private final Map<String, Contract> contracts = new LinkedHashMap<String, Contract>();
    private final Map<String, Auth> auths = new LinkedHashMap<String, Auth>();
    private final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    private final List<Balance> balances = new ArrayList<Balance>();
    private final List<JSONObject> feedback = new ArrayList<JSONObject>();
    private final List<JSONObject> meals = new ArrayList<JSONObject>();
    private final JSONArray areas;
    private Release release;

    public StandInServer() {
        meals.add(meal("P10", "Basic plan", "9.90", 10, 365, "Up to 10 contracts within one year"));
        meals.add(meal("P50", "Standard plan", "39.00", 50, 365, "Up to 50 contracts within one year"));
        meals.add(meal("P200", "Business plan", "129.00", 200, -1, "Up to 200 contracts, no time limit"));
        areas = JSON.parseArray(new String(readAreas(), StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- life cycle

    /** Listens on 127.0.0.1 at the given port (0 = any free port) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        executor = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "stand-in server");
                thread.setDaemon(true);
                return thread;
            }
        });
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange(exchange);
            }
        });
        server.start();
        this.port = server.getAddress().getPort();
        return this.port;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int getPort() {
        return port;
    }

    /** The value for HttpUrlEnum.BASE_URL (system property dzonesign.baseUrl). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/v2/";
    }

    public static void main(String[] args) throws IOException {
        StandInServer standIn = new StandInServer();
        standIn.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[stand-in server] listening at " + standIn.baseUrl()
                + "  (start the app with -Ddzonesign.baseUrl=" + standIn.baseUrl() + ")");
    }

    // ---------------------------------------------------------------- test hooks

    /** The last code sent to a phone number or e-mail address, whatever it was for; null if none. */
    public synchronized String lastCode(String to) {
        return lastCodes.get(to);
    }

    /** What the payment provider's notice would do: the order is paid and its package credited. */
    public synchronized void payOrder(String orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.state == -1) {
            throw new IllegalArgumentException("no such order: " + orderId);
        }
        if (order.state == 1) {
            throw new IllegalStateException("order already paid: " + orderId);
        }
        if (System.currentTimeMillis() > order.created + ORDER_LIFE) {
            throw new IllegalStateException("order expired: " + orderId);
        }
        JSONObject meal = findMeal(order.mealCode);
        long now = System.currentTimeMillis();
        order.state = 1;
        order.paidDate = fmt(now);
        int days = meal.getIntValue("yearDays");
        order.endDate = days == -1 ? null : fmt(now + days * DAY);
        addBalance(order.owner, order.mealCode, meal.getString("name"), meal.getIntValue("capacity") * order.num, days);
    }

    /** Credits signings with no time limit to a registered account, as a gift would. */
    public synchronized void giveBalance(String account, int signings) {
        User user = registered(account);
        if (user == null) {
            throw new IllegalArgumentException("no such account: " + account);
        }
        addBalance(user.id, "GIFT", "Free signings", signings, -1);
    }

    /**
     * What the back office does once a company's papers are checked: the company account is
     * verified under its name and credit code, gets a contact phone, and receives a certified
     * round seal drawn with its name (its default seal). Returns the seal's id.
     */
    public synchronized String makeCompanyVerified(String account, String companyName, String creditCode,
                                                   String contactPhone) {
        User company = registered(account);
        if (company == null || company.type != 1) {
            throw new IllegalArgumentException("no such company account: " + account);
        }
        company.name = companyName;
        company.creditCode = creditCode;
        company.contactPhone = contactPhone;
        company.authPhone = contactPhone;
        verify(company);
        FileRec picture = storeFile(company.id, "private", "seal.png", Drawings.sealPng(companyName, creditCode));
        Seal seal = new Seal();
        seal.id = newId();
        seal.owner = company.id;
        seal.name = companyName + " official seal";
        seal.sealType = "Official seal";
        seal.size = "40*40";
        seal.fileId = picture.id;
        seal.sealCode = creditCode;
        seal.createDate = now();
        seals.put(seal.id, seal);
        makeDefault(seals, seal);
        return seal.id;
    }

    /** The feedback received so far (crash logs included), oldest first. */
    public synchronized List<JSONObject> feedback() {
        return new ArrayList<JSONObject>(feedback);
    }

    /** Publishes an app release; VERSION_UPDATE offers it to older versions, forced or optional. */
    public synchronized void publishVersion(String versionNumber, String remark, boolean forced, byte[] apk) {
        Release published = new Release();
        published.number = versionNumber;
        published.remark = remark;
        published.forced = forced;
        published.fileId = storeFile(null, "public", "dzonesign-" + versionNumber + ".apk", apk).id;
        release = published;
    }

    // ---------------------------------------------------------------- transport

    private void exchange(HttpExchange exchange) throws IOException {
        try {
            byte[] input = read(exchange.getRequestBody());
            String path = exchange.getRequestURI().getPath();
            if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
                FileRec file;
                synchronized (this) {
                    file = files.get(path.substring("/files/".length()));
                }
                if (file == null) {
                    send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, file.type, file.data);
                }
                return;
            }
            if ("GET".equals(exchange.getRequestMethod()) && path.equals("/web/index.html")) {
                send(exchange, 200, "text/html;charset=UTF-8", WEB_PAGE.getBytes(StandardCharsets.UTF_8));
                return;
            }
            JSONObject answer;
            if (!"POST".equals(exchange.getRequestMethod()) || !path.startsWith("/v2/")) {
                answer = envelope(UNKNOWN_PATH, "Unknown endpoint: " + path, null, null);
            } else {
                synchronized (this) {
                    answer = call(path.substring("/v2/".length()), exchange.getRequestHeaders(), input);
                }
            }
            send(exchange, 200, "application/json;charset=UTF-8",
                    JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 200, "application/json;charset=UTF-8",
                    JSON.toJSONString(envelope(FAILED, "Internal server error: " + e, null, null)).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private JSONObject call(String path, Headers headers, byte[] input) {
        Call call = new Call();
        try {
            String type = headers.getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                multipart(type, input, call);
            } else {
                String text = new String(input, StandardCharsets.UTF_8).trim();
                if (text.startsWith("[")) {
                    call.list = JSON.parseArray(text);
                } else if (text.startsWith("{")) {
                    call.body = JSON.parseObject(text);
                }
            }
            String token = headers.getFirst("token");
            call.user = token == null ? null : users.get(tokens.get(token));
            if (call.user == null && !OPEN.contains(path)) {
                session(call, token);
            }
            Object data = route(path, call);
            return envelope(OK, "Success", call.newToken, data);
        } catch (Refusal refusal) {
            return envelope(refusal.code, refusal.getMessage(), null, null);
        } catch (JSONException e) {
            return envelope(REFUSED, "Malformed request: " + e.getMessage(), null, null);
        }
    }

    private static JSONObject envelope(int code, String msg, String token, Object data) {
        JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("msg", msg);
        envelope.put("token", token);
        envelope.put("data", data);
        return envelope;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** multipart/form-data: text parts go to fields, the part named "file" to file. */
    private static void multipart(String type, byte[] input, Call call) throws Refusal {
        int at = type.indexOf("boundary=");
        if (at < 0) {
            throw new Refusal(REFUSED, "Malformed upload: no boundary");
        }
        String boundary = type.substring(at + "boundary=".length()).replace("\"", "").trim();
        byte[] dashes = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int position = indexOf(input, dashes, 0);
        while (position >= 0) {
            int after = position + dashes.length;
            // "--boundary--" closes the body.
            if (after + 1 >= input.length || (input[after] == '-' && input[after + 1] == '-')) {
                break;
            }
            int headEnd = indexOf(input, blankLine, after + 2);
            int next = headEnd < 0 ? -1 : indexOf(input, delimiter, headEnd + 4);
            if (next < 0) {
                break;
            }
            String head = new String(input, after + 2, headEnd - after - 2, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(input, headEnd + 4, next);
            String name = headerParam(head, "name");
            String fileName = headerParam(head, "filename");
            if (fileName != null) {
                call.file = new Part();
                call.file.fileName = fileName;
                call.file.data = data;
            } else if (name != null) {
                call.fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
            position = next + 2;
        }
    }

    private static String headerParam(String head, String key) {
        String marker = "; " + key + "=\"";
        int at = head.indexOf(marker);
        if (at < 0) {
            return null;
        }
        int end = head.indexOf('"', at + marker.length());
        return end < 0 ? null : head.substring(at + marker.length(), end);
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private Object route(String path, Call c) throws Refusal {
        switch (path) {
            // accounts and session
            case "eseal-usermanage/login": return login(c);
            case "eseal-usermanage/email/sendByEmails": return sendEmailCode(c);
            case "eseal-usermanage/registerPerson": return register(c, 0);
            case "eseal-usermanage/registerCompany": return register(c, 1);
            case "eseal-usermanage/verifyAccount": return registered(need(c, "userAccount", "Please enter the account")) != null ? 1 : 0;
            case "eseal-usermanage/sms/function/sendByPhoneCode": return sendPhoneCode(c);
            case "eseal-usermanage/sms/function/sendAuthCode": return sendAuthCode(c);
            case "eseal-usermanage/user/forgetPassWord": return forgetPassword(c);
            case "eseal-usermanage/user/updatePassWord": return updatePassword(c);
            case "eseal-usermanage/user/query/Info": return userData(c.user);
            case "eseal-usermanage/user/updateUser": return updateUser(c);
            case "eseal-usermanage/sms/function/sendCodebyContact": return sendOldPhoneCode(c);
            case "eseal-usermanage/user/verifyContactPhone": return confirmOldPhone(c);
            case "eseal-usermanage/user/update/contactPhone": return changeContactPhone(c);
            case "eseal-auth/auth/Person/add/personinfo": return bindPerson(c);
            case "eseal-signature/certInfo/parseSM2Certificate": return certificate(c);
            case "eseal-file/file/update/VerUpdate": return versionUpdate(c);
            case "eseal-menhu/feedback/save": return saveFeedback(c);
            case "eseal-signature/areaInfoController/queryArea": return areas(c);
            // files
            case "eseal-file/file/upLoad": return upload(c);
            case "eseal-file/file/getDownloadUrlsByIds": return fileInfos(c);
            case "eseal-file/file/getFileName": return fileUrlOf(c);
            // contacts and users
            case "eseal-usermanage/contacts/query/list": return contactList(c);
            case "eseal-usermanage/contacts/query": return contactJson(mine(contacts, c, "Contact not found"), null);
            case "eseal-usermanage/contacts/delete": return deleteContact(c);
            case "eseal-usermanage/contacts/update": return updateContact(c);
            case "eseal-usermanage/contacts/add": return addContact(c);
            case "eseal-usermanage/user/query/list": return selectUsers(c);
            case "eseal-usermanage/contacts/query/signatory": return signatory(c);
            case "eseal-usermanage/contacts/query/lateList": return recentSignerList(c);
            case "eseal-usermanage/contacts/add/lastContact/list": return rememberSigners(c);
            case "eseal-usermanage/user/query/baseUserInfo": return baseUserInfo(c);
            // signatures and seals
            case "eseal-contract-signature/contract-signature/usersignature": return signatureList(c);
            case "eseal-contract-signature/contract-signature/upload": return uploadSignature(c);
            case "eseal-contract-signature/contract-signature/update": return renameSignature(c);
            case "eseal-contract-signature/contract-signature/delete/deleteSignaturePost": return deleteSignature(c);
            case "eseal-contract-signature/contract-signature/update/defaultSignature": return defaultSignature(c);
            case "eseal-seal/contract-seal/companySeal": return companySeals(c);
            case "eseal-seal/contract-seal/page/companySeal": return certifiedSeals(c);
            case "guodun-serve-manage-lzm/query/auth-seal": return authorisedSeals(c);
            case "eseal-seal/contract-seal/delete": return deleteSeal(c);
            case "eseal-seal/contract-seal/update/defaultSeal": return defaultSeal(c);
            // contracts
            case "guodun-serve-manage-lzm/contract/add": return saveDraft(c);
            case "guodun-contract/update/contract": return updateDraft(c);
            case "guodun-contract/delete/contract-join-user/list": return deleteSigners(c);
            case "guodun-contract/add/contract-join-user/list": return addSigners(c);
            case "guodun-serve-manage-lzm/contract/issue": return issue(c);
            case "guodun-serve-manage-lzm/function/send/sign-security-code": return sendSignCode(c);
            case "guodun-serve-manage-lzm/function/check/sign-security-code": return checkSignCode(c);
            case "guodun-serve-manage-lzm/function/apply-for-sign": return applyForSign(c);
            case "guodun-contract/function/batch-add/contract-detail": return addTags(c);
            case "guodun-serve-manage-lzm/function/batch-sign/contract": return signTags(c);
            case "guodun-serve-manage-lzm/contract/affirm/sign": return confirmSign(c);
            case "guodun-serve-manage-lzm/contract/refuse/sign": return refuseSign(c);
            case "guodun-contract/query/contract": return document(party(c), c.user);
            case "guodun-serve-manage-lzm/query/list/group/contract-join-user": return signers(c);
            case "guodun-contract/contract/getDetails": return placedTags(c);
            case "guodun-contract/add/recently-contract": return addRecent(c);
            case "guodun-serve-manage-lzm/query/recently-contract": return recentDocuments(c);
            case "guodun-serve-manage-lzm/contract/query/about/me": return documents(c.user, c.body.getString("contractStatus"));
            case "guodun-serve-manage-lzm/contract/query/about/me/paging": return documentPage(c);
            // seal authorisations
            case "guodun-serve-manage-lzm/function/check-qualification/seal-auth": return checkAuthQualification(c);
            case "eseal-auth/authorize/checkUserDuplicateAuth": return checkDuplicateAuth(c);
            case "guodun-serve-manage-lzm/function/issue/seal-auth": return sendAuth(c);
            case "eseal-auth/authorize/queryPage": return authPage(c);
            case "eseal-auth/authorize/queryAuthDetailById": return authJson(myAuth(c), c.user);
            case "eseal-auth/authorize/getAuthAvailableCompany": return authCompanies(c);
            case "guodun-serve-manage-lzm/function/send/auth-security-code": return sendAuthSecurityCode(c);
            case "guodun-serve-manage-lzm/function/affirm/seal-auth": return confirmAuth(c);
            case "guodun-serve-manage-lzm/function/accept/seal-auth": return acceptAuth(c);
            case "guodun-serve-manage-lzm/function/refuse/seal-auth": return refuseAuth(c);
            case "guodun-serve-manage-lzm/function/terminate/seal-auth": return revokeAuth(c);
            // packages, orders, payment
            case "eseal-meal/query/list/meal": return new JSONArray(new ArrayList<Object>(meals));
            case "eseal-meal/centreBalanceController/getUserId": return balanceList(c);
            case "guodun-serve-manage-lzm/function/buy/meal": return buyMeal(c);
            case "eseal-order/appOrderController/queryEntity": return orderJson(myOrder(c.body.getString("id"), c));
            case "eseal-order/appOrderController/personageOrderStatus": return orderPage(c);
            case "eseal-order/delete/upStatus": return deleteOrder(c);
            case "eseal-pay/functron/zfbApplet": return alipayParameters(c);
            case "eseal-pay/functron/wxApplet": return wechatParameters(c);
            case "eseal-pay/functron/createPayQr": return unionPayParameters(c);
            default:
                throw new Refusal(UNKNOWN_PATH, "Unknown endpoint: " + path);
        }
    }

    // ---------------------------------------------------------------- accounts and session

    private Object login(Call c) throws Refusal {
        String account = need(c, "userAccount", "Please enter the account");
        User user = registered(account);
        if (user == null) {
            throw refuse("Account not found: " + account);
        }
        if (!user.password.equals(c.body.getString("userPassword"))) {
            throw refuse("Wrong password");
        }
        // One device at a time: the earlier session of this user ends here.
        for (Iterator<Map.Entry<String, String>> it = tokens.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, String> entry = it.next();
            if (entry.getValue().equals(user.id)) {
                replacedTokens.add(entry.getKey());
                it.remove();
            }
        }
        c.newToken = newId();
        tokens.put(c.newToken, user.id);
        user.loginAccount = account;
        return userData(user);
    }

    private Object sendEmailCode(Call c) throws Refusal {
        String email = need(c, "toEmail", "Please enter the email");
        if (!email.contains("@")) {
            throw refuse("Invalid email: " + email);
        }
        if (registered(email) != null) {
            throw refuse("Account already registered: " + email);
        }
        sendCode(email, "register");
        return "Code sent to " + email;
    }

    private Object register(Call c, int type) throws Refusal {
        String account = need(c, "userAccount", "Please enter the account");
        String password = need(c, "userPassword", "Please enter the password");
        String code = need(c, "verifyCode", "Please enter the code");
        if (type == 0 && !isPhone(account)) {
            throw refuse("Invalid phone number: " + account);
        }
        if (type == 1 && !account.contains("@")) {
            throw refuse("Company accounts must register with an email");
        }
        if (registered(account) != null) {
            throw refuse("Account already registered: " + account);
        }
        checkCode(account, "register", code, true);
        // Someone may have added this account as a contact or signer before it existed.
        User user = known(account);
        if (user == null) {
            user = new User();
            user.id = newId();
            users.put(user.id, user);
        }
        user.account = account;
        user.type = type;
        user.password = password;
        user.registered = true;
        user.registerDate = now();
        if (type == 0) {
            user.contactPhone = account;
        } else {
            user.email = account;
        }
        return user.id;
    }

    private Object sendPhoneCode(Call c) throws Refusal {
        String phone = need(c, "toPhone", "Please enter the phone number");
        if (!isPhone(phone)) {
            throw refuse("Invalid phone number: " + phone);
        }
        if ("33".equals(c.body.getString("useWhere"))) {
            // The new contact phone of ChangePhone.
            User user = session(c, null);
            if (phone.equals(user.contactPhone)) {
                throw refuse("The new phone number is the same as the old one");
            }
            sendCode(phone, "newPhone");
        } else {
            if (registered(phone) != null) {
                throw refuse("Account already registered: " + phone);
            }
            sendCode(phone, "register");
        }
        return "Code sent to " + phone;
    }

    private Object sendAuthCode(Call c) throws Refusal {
        String account = need(c, "userAccount", "Please enter the account");
        if ("101".equals(c.body.getString("useWhere"))) {
            // Real-name verification: the code goes to the phone being verified.
            session(c, null);
            if (!isPhone(account)) {
                throw refuse("Invalid phone number: " + account);
            }
            sendCode(account, "verify");
            return "Code sent to " + account;
        }
        User user = registered(account);
        if (user == null) {
            throw refuse("Account not found: " + account);
        }
        String to = resetAddress(user);
        sendCode(to, "reset");
        return "Code sent to " + to;
    }

    private Object forgetPassword(Call c) throws Refusal {
        String account = need(c, "userAccount", "Please enter the account");
        String password = need(c, "newUserPassword", "Please enter the new password");
        String code = need(c, "verifyCode", "Please enter the code");
        User user = registered(account);
        if (user == null) {
            throw refuse("Account not found: " + account);
        }
        checkCode(resetAddress(user), "reset", code, true);
        user.password = password;
        return user.id;
    }

    private Object updatePassword(Call c) throws Refusal {
        User user = c.user;
        String account = need(c, "userAccount", "Please enter the account");
        if (!account.equalsIgnoreCase(user.account) && !account.equalsIgnoreCase(user.creditCode)) {
            throw refuse("Account does not match the signed-in account");
        }
        if (!user.password.equals(c.body.getString("userPassword"))) {
            throw refuse("Wrong old password");
        }
        user.password = need(c, "newUserPassword", "Please enter the new password");
        return user.id;
    }

    private Object updateUser(Call c) throws Refusal {
        String address = c.body.getString("userAddr");
        String image = c.body.getString("imgUrl");
        if (isEmpty(address) && isEmpty(image)) {
            throw refuse("Nothing to change");
        }
        if (!isEmpty(address)) {
            c.user.addr = address;
        }
        if (!isEmpty(image)) {
            c.user.imgUrl = image;
        }
        return c.user.id;
    }

    private Object sendOldPhoneCode(Call c) throws Refusal {
        if (isEmpty(c.user.contactPhone)) {
            throw refuse("No contact phone set");
        }
        sendCode(c.user.contactPhone, "oldPhone");
        return "Code sent to " + c.user.contactPhone;
    }

    private Object confirmOldPhone(Call c) throws Refusal {
        checkCode(c.user.contactPhone, "oldPhone", need(c, "verifyCode", "Please enter the code"), true);
        c.user.phoneConfirmedUntil = System.currentTimeMillis() + CODE_LIFE;
        return c.user.id;
    }

    private Object changeContactPhone(Call c) throws Refusal {
        User user = c.user;
        String phone = need(c, "verifyPhone", "Please enter the new phone number");
        if (!isEmpty(user.contactPhone) && user.phoneConfirmedUntil < System.currentTimeMillis()) {
            throw refuse("Verify the old phone number first");
        }
        checkCode(phone, "newPhone", need(c, "verifyCode", "Please enter the code"), true);
        user.contactPhone = phone;
        user.phoneConfirmedUntil = 0;
        return phone;
    }

    private Object bindPerson(Call c) throws Refusal {
        User user = c.user;
        if (user.type != 0) {
            throw refuse("Company accounts cannot do personal identity verification");
        }
        if (user.authenStatus == 1) {
            throw refuse("Identity already verified");
        }
        String name = need(c, "userName", "Please enter the name");
        String cardId = need(c, "cardId", "Please enter the ID card number");
        String phone = need(c, "userAccount", "Please enter the phone number");
        String code = need(c, "verifyCode", "Please enter the code");
        // Only the shape of a mainland resident ID number is checked here: 17 digits and then a
        // digit or X. The final check digit that the national standard derives from the first 17
        // digits is not tested, so a number with a wrong check digit passes.
        if (!cardId.matches("\\d{17}[\\dXx]")) {
            throw refuse("Invalid ID card number: " + cardId);
        }
        Set<Integer> types = new HashSet<Integer>();
        JSONArray resources = c.body.getJSONArray("resourceEntitys");
        for (int i = 0; resources != null && i < resources.size(); i++) {
            JSONObject resource = resources.getJSONObject(i);
            FileRec file = files.get(resource.getString("fileId"));
            if (file == null || !user.id.equals(file.owner)) {
                throw refuse("ID photo not uploaded");
            }
            types.add(resource.getIntValue("type"));
        }
        if (!types.containsAll(Arrays.asList(1, 2, 3))) {
            throw refuse("Please upload the front and back of the ID card and a photo holding it");
        }
        checkCode(phone, "verify", code, true);
        user.name = name;
        user.cardId = cardId.toUpperCase();
        user.authPhone = phone;
        user.areaCode = cardId.substring(0, 6);
        if (!isEmpty(c.body.getString("userAddr"))) {
            user.addr = c.body.getString("userAddr");
        }
        verify(user);
        return user.id;
    }

    private Object certificate(Call c) throws Refusal {
        User user = c.user;
        if (user.authenStatus != 1) {
            throw refuse("Identity not verified yet, so there is no digital certificate");
        }
        JSONObject prove = new JSONObject(true);
        prove.put("awardTo", user.name);
        prove.put("issuer", CERT_ISSUER);
        prove.put("certNumber", user.type == 0 ? user.cardId : user.creditCode);
        prove.put("serialNumber", user.certSerial);
        prove.put("expirationDate", fmt(parse(user.authenDate) + 365 * DAY));
        prove.put("payer", user.name);
        prove.put("version", 3);
        return prove;
    }

    private Object versionUpdate(Call c) {
        String mine = c.body.getString("versionNumber");
        JSONObject version = new JSONObject(true);
        if (release == null || compareVersions(release.number, mine) <= 0) {
            version.put("versionUpdate", 0);
            version.put("versionNumber", mine);
            return version;
        }
        // 1 = forced, 2 = optional, as LoginRegisterActivity reads them.
        version.put("versionUpdate", release.forced ? 1 : 2);
        version.put("versionNumber", release.number);
        version.put("versionRemark", release.remark);
        version.put("versionUrl", fileUrl(release.fileId));
        return version;
    }

    private Object saveFeedback(Call c) {
        JSONObject entry = new JSONObject(true);
        entry.put("type", c.body.getString("type"));
        entry.put("context", c.body.getString("context"));
        entry.put("date", now());
        feedback.add(entry);
        System.out.println("[stand-in server] feedback: " + entry);
        return "Received";
    }

    private Object areas(Call c) {
        String parent = c.body.getString("areaCode");
        Map<String, String> names = new HashMap<String, String>();
        for (int i = 0; i < areas.size(); i++) {
            names.put(areas.getJSONObject(i).getString("areaCode"), areas.getJSONObject(i).getString("areaName"));
        }
        JSONArray children = new JSONArray();
        for (int i = 0; i < areas.size(); i++) {
            JSONObject area = areas.getJSONObject(i);
            if (area.getString("parentCode").equals(isEmpty(parent) ? "0" : parent)) {
                JSONObject child = new JSONObject(true);
                child.putAll(area);
                String parentName = names.get(area.getString("parentCode"));
                child.put("areaNameAll", parentName == null ? area.getString("areaName")
                        : parentName + "/" + area.getString("areaName"));
                child.put("state", "0");
                children.add(child);
            }
        }
        return children;
    }

    // ---------------------------------------------------------------- files

    private Object upload(Call c) throws Refusal {
        if (c.file == null || c.file.data.length == 0) {
            throw refuse("No file uploaded");
        }
        String business = c.fields.get("business");
        FileRec file = storeFile(c.user.id, isEmpty(business) ? "private" : business, c.file.fileName, c.file.data);
        JSONObject uploaded = new JSONObject(true);
        uploaded.put("id", file.id);
        uploaded.put("downloadUrl", fileUrl(file.id));
        uploaded.put("md5", file.md5);
        return uploaded;
    }

    private Object fileInfos(Call c) {
        JSONArray infos = new JSONArray();
        JSONArray ids = c.body.getJSONArray("ids");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            FileRec file = files.get(ids.getString(i));
            if (file != null) {
                JSONObject info = new JSONObject(true);
                info.put("id", file.id);
                info.put("downloadUrl", fileUrl(file.id));
                info.put("originalName", file.name);
                info.put("business", file.business);
                info.put("project", "android");
                infos.add(info);
            }
        }
        return infos;
    }

    private Object fileUrlOf(Call c) throws Refusal {
        String id = need(c, "id", "Missing file id");
        if (!files.containsKey(id)) {
            throw refuse("File not found: " + id);
        }
        JSONObject single = new JSONObject(true);
        single.put("url", fileUrl(id));
        return single;
    }

    // ---------------------------------------------------------------- contacts and users

    private Object contactList(Call c) {
        JSONArray list = new JSONArray();
        for (Contact contact : contacts.values()) {
            if (contact.owner.equals(c.user.id)) {
                list.add(contactJson(contact, null));
            }
        }
        return list;
    }

    /** The caller's own item under the body's id. */
    private static <T extends Owned> T mine(Map<String, T> items, Call c, String notFound) throws Refusal {
        T item = items.get(c.body.getString("id"));
        if (item == null || !item.owner.equals(c.user.id)) {
            throw refuse(notFound);
        }
        return item;
    }

    private Object deleteContact(Call c) throws Refusal {
        Contact contact = mine(contacts, c, "Contact not found");
        contacts.remove(contact.id);
        return contact.id;
    }

    private Object updateContact(Call c) throws Refusal {
        Contact contact = mine(contacts, c, "Contact not found");
        contact.remarkName = need(c, "remarkName", "Please enter the remark name");
        contact.remark = c.body.getString("remark");
        return contact.id;
    }

    private Object addContact(Call c) throws Refusal {
        String account = need(c, "addValue", "Please enter the account");
        User target = known(account);
        if (target == null) {
            if (!isPhone(account) && !account.contains("@") && account.length() != 18) {
                throw refuse("Invalid account: " + account);
            }
            // Not registered yet: the contact points at the account, which registration takes over.
            target = new User();
            target.id = newId();
            target.account = account;
            target.type = isPhone(account) ? 0 : 1;
            users.put(target.id, target);
        }
        if (target.id.equals(c.user.id)) {
            throw refuse("You cannot add yourself as a contact");
        }
        if (contactOf(c.user.id, target.id) != null) {
            throw refuse("Contact already exists: " + account);
        }
        Contact contact = new Contact();
        contact.id = newId();
        contact.owner = c.user.id;
        contact.userId = target.id;
        contact.remarkName = isEmpty(c.body.getString("remarkName")) ? displayName(target) : c.body.getString("remarkName");
        contact.remark = c.body.getString("remark");
        contact.createDate = now();
        contacts.put(contact.id, contact);
        return contactJson(contact, null);
    }

    private Object selectUsers(Call c) {
        JSONArray found = new JSONArray();
        JSONArray wanted = c.body.getJSONArray("userList");
        for (int i = 0; wanted != null && i < wanted.size(); i++) {
            JSONObject query = wanted.getJSONObject(i);
            User user = !isEmpty(query.getString("userId")) ? users.get(query.getString("userId"))
                    : isEmpty(query.getString("userAccount")) ? null : registered(query.getString("userAccount"));
            if (user != null && user.registered) {
                found.add(userData(user));
            }
        }
        return found;
    }

    private Object signatory(Call c) throws Refusal {
        User user = known(need(c, "queryValue", "Please enter the account"));
        return user == null ? null : contactJson(null, user);
    }

    private Object recentSignerList(Call c) {
        JSONArray list = new JSONArray();
        for (String userId : listOf(recentSigners, c.user.id)) {
            list.add(contactJson(contactOf(c.user.id, userId), users.get(userId)));
        }
        return list;
    }

    private Object rememberSigners(Call c) {
        LinkedList<String> recent = listOf(recentSigners, c.user.id);
        for (int i = 0; c.list != null && i < c.list.size(); i++) {
            String userId = c.list.getJSONObject(i).getString("userId");
            if (userId != null && users.containsKey(userId) && !userId.equals(c.user.id)) {
                recent.remove(userId);
                recent.addFirst(userId);
            }
        }
        while (recent.size() > 10) {
            recent.removeLast();
        }
        return String.valueOf(recent.size());
    }

    private Object baseUserInfo(Call c) throws Refusal {
        String account = need(c, "userAccount", "Please enter the account");
        User user = registered(account);
        if (user == null || user.type != c.body.getIntValue("userType")) {
            // No such person: no data, which the app reads as "not registered".
            return null;
        }
        JSONObject info = new JSONObject(true);
        info.put("id", user.id);
        info.put("userAccount", user.account);
        info.put("loginAccount", user.account);
        info.put("userName", user.name);
        info.put("authenName", user.name);
        info.put("authenPhone", user.authPhone);
        info.put("contactPhone", user.contactPhone);
        info.put("authenStatus", user.authenStatus);
        info.put("userType", user.type);
        info.put("imgUrl", user.imgUrl);
        info.put("activation", 1);
        return info;
    }

    // ---------------------------------------------------------------- signatures and seals

    private Object signatureList(Call c) {
        JSONArray list = new JSONArray();
        for (Sign sign : signs.values()) {
            if (sign.owner.equals(c.user.id)) {
                list.add(signJson(sign));
            }
        }
        return list;
    }

    private Object uploadSignature(Call c) throws Refusal {
        if (c.user.type != 0) {
            throw refuse("Company accounts can only use seals");
        }
        String name = need(c, "name", "Please enter the signature name");
        String size = need(c, "size", "Missing signature size");
        if (!size.matches("\\d+(\\.\\d+)?\\*\\d+(\\.\\d+)?")) {
            throw refuse("Invalid signature size: " + size);
        }
        FileRec picture = files.get(c.body.getString("signatureSaveID"));
        if (picture == null || !c.user.id.equals(picture.owner)) {
            throw refuse("Signature picture not uploaded");
        }
        Sign sign = new Sign();
        sign.id = newId();
        sign.owner = c.user.id;
        sign.name = name;
        sign.size = size;
        sign.fileId = picture.id;
        sign.createDate = now();
        sign.updateDate = sign.createDate;
        sign.isDefault = true;
        for (Sign other : signs.values()) {
            if (other.owner.equals(c.user.id) && other.isDefault) {
                sign.isDefault = false;
            }
        }
        signs.put(sign.id, sign);
        return signJson(sign);
    }

    private Object renameSignature(Call c) throws Refusal {
        Sign sign = mine(signs, c, "Signature not found");
        sign.name = need(c, "name", "Please enter the signature name");
        sign.updateDate = now();
        return sign.id;
    }

    private Object deleteSignature(Call c) throws Refusal {
        Sign sign = mine(signs, c, "Signature not found");
        remove(signs, sign);
        return sign.id;
    }

    private Object defaultSignature(Call c) throws Refusal {
        Sign sign = mine(signs, c, "Signature not found");
        makeDefault(signs, sign);
        return sign.id;
    }

    /** Removes the item; if it was the default, another of its owner's becomes the default. */
    private static void remove(Map<String, ? extends Choosable> items, Choosable item) {
        items.remove(item.id);
        if (item.isDefault) {
            for (Choosable other : items.values()) {
                if (other.owner.equals(item.owner)) {
                    other.isDefault = true;
                    break;
                }
            }
        }
    }

    /** Makes the item its owner's only default among the items. */
    private static void makeDefault(Map<String, ? extends Choosable> items, Choosable item) {
        for (Choosable other : items.values()) {
            if (other.owner.equals(item.owner)) {
                other.isDefault = other == item;
            }
        }
    }

    private Object companySeals(Call c) {
        String name = c.body.getString("name");
        String type = c.body.getString("sealType");
        JSONArray list = new JSONArray();
        for (Seal seal : seals.values()) {
            if (seal.owner.equals(c.user.id) && (isEmpty(name) || seal.name.contains(name))
                    && (isEmpty(type) || type.equals(seal.sealType))) {
                list.add(sealJson(seal, true));
            }
        }
        return list;
    }

    private Object certifiedSeals(Call c) {
        JSONObject entity = c.body.getJSONObject("entity");
        String certification = entity == null ? null : entity.getString("certification");
        JSONArray list = new JSONArray();
        for (Seal seal : seals.values()) {
            // Every seal made here is certified (certification 1).
            if (seal.owner.equals(c.user.id) && (isEmpty(certification) || "1".equals(certification))) {
                list.add(sealJson(seal, true));
            }
        }
        return list;
    }

    private Object authorisedSeals(Call c) {
        String company = c.body.getString("authorizeCompanyId");
        JSONArray list = new JSONArray();
        for (Auth auth : auths.values()) {
            if (auth.person.equals(c.user.id) && authState(auth) == 20 && (isEmpty(company) || company.equals(auth.company))) {
                for (int i = 0; i < auth.records.size(); i++) {
                    Seal seal = seals.get(auth.records.getJSONObject(i).getString("sealId"));
                    if (seal != null) {
                        JSONObject json = sealJson(seal, false);
                        json.put("defaultSeal", seal.id.equals(c.user.defaultSeal) ? 1 : 0);
                        list.add(json);
                    }
                }
            }
        }
        return list;
    }

    private Object deleteSeal(Call c) throws Refusal {
        Seal seal = mine(seals, c, "Seal not found");
        remove(seals, seal);
        return seal.id;
    }

    private Object defaultSeal(Call c) throws Refusal {
        if (c.user.type == 0) {
            // A person's default is one of the seals authorised to them.
            String id = c.body.getString("id");
            for (Auth auth : auths.values()) {
                for (int i = 0; auth.person.equals(c.user.id) && authState(auth) == 20 && i < auth.records.size(); i++) {
                    if (auth.records.getJSONObject(i).getString("sealId").equals(id)) {
                        c.user.defaultSeal = id;
                        return id;
                    }
                }
            }
        }
        Seal seal = mine(seals, c, "Seal not found");
        makeDefault(seals, seal);
        return seal.id;
    }

    // ---------------------------------------------------------------- contracts

    private Object saveDraft(Call c) throws Refusal {
        FileRec pdf = files.get(c.body.getString("pdfFileSaveId"));
        if (pdf == null || !c.user.id.equals(pdf.owner)) {
            throw refuse("Contract file not found");
        }
        Contract contract = new Contract();
        contract.id = newId();
        contract.issuer = c.user.id;
        contract.state = "drafts";
        contract.pdfId = pdf.id;
        contract.createDate = now();
        fillDraft(contract, c);
        contracts.put(contract.id, contract);
        return document(contract, c.user);
    }

    private Object updateDraft(Call c) throws Refusal {
        Contract contract = draft(c);
        fillDraft(contract, c);
        return document(contract, c.user);
    }

    private void fillDraft(Contract contract, Call c) throws Refusal {
        String rule = c.body.getString("signRule");
        if (!isEmpty(rule) && !"serial".equals(rule) && !"parallel".equals(rule)) {
            throw refuse("Invalid signing order: " + rule);
        }
        String end = c.body.getString("signEndDate");
        if (!isEmpty(end)) {
            parseOrRefuse(end, "Invalid signing deadline: " + end);
        }
        contract.name = need(c, "contractName", "Please enter the contract subject");
        contract.theme = c.body.getString("theme");
        contract.remark = c.body.getString("remark");
        contract.signRule = isEmpty(rule) ? "serial" : rule;
        contract.signPattern = c.body.getString("signPattern");
        contract.representType = c.body.getString("representType");
        contract.representIndex = c.body.getString("representIndex");
        contract.signEndDate = end;
        contract.updated = System.currentTimeMillis();
    }

    private Contract draft(Call c) throws Refusal {
        Contract contract = contracts.get(c.body.getString("contractId"));
        if (contract == null || contract.authProtocol || !contract.issuer.equals(c.user.id)) {
            throw refuse("Contract not found");
        }
        if (!"drafts".equals(contract.state)) {
            throw refuse("Contract already sent; it can no longer be changed");
        }
        return contract;
    }

    private Object deleteSigners(Call c) throws Refusal {
        Contract contract = draft(c);
        contract.joiners.clear();
        return contract.id;
    }

    private Object addSigners(Call c) throws Refusal {
        Contract contract = draft(c);
        JSONArray list = c.body.getJSONArray("joinUserList");
        if (list == null || list.isEmpty()) {
            throw refuse("Please add signers");
        }
        if (list.size() > 10) {
            throw refuse("No more than 10 signers");
        }
        List<Joiner> joiners = new ArrayList<Joiner>();
        Set<String> seen = new HashSet<String>();
        for (int i = 0; i < list.size(); i++) {
            JSONObject entry = list.getJSONObject(i);
            String userId = entry.getString("userId");
            if (userId == null || !users.containsKey(userId)) {
                throw refuse("Signer not found");
            }
            if (!seen.add(userId)) {
                throw refuse("Duplicate signer: " + displayName(users.get(userId)));
            }
            Joiner joiner = new Joiner();
            joiner.id = newId();
            joiner.userId = userId;
            joiner.order = entry.getIntValue("signOrder");
            joiner.proofTime = entry.getString("proofTime");
            joiners.add(joiner);
        }
        Collections.sort(joiners, new Comparator<Joiner>() {
            @Override
            public int compare(Joiner a, Joiner b) {
                return a.order - b.order;
            }
        });
        contract.joiners = joiners;
        contract.updated = System.currentTimeMillis();
        JSONArray answer = new JSONArray();
        for (Joiner joiner : joiners) {
            JSONObject signer = new JSONObject(true);
            signer.put("contractJoinUserId", joiner.id);
            signer.put("userId", joiner.userId);
            answer.add(signer);
        }
        return answer;
    }

    /** Issuing takes one signing from the issuer's package, or from the represented company's. */
    private Object issue(Call c) throws Refusal {
        Contract contract = draft(c);
        User user = c.user;
        if (contract.joiners.isEmpty()) {
            throw refuse("Please add signers");
        }
        if (user.authenStatus != 1) {
            throw refuse("Please verify your identity first");
        }
        if (isEmpty(contract.signEndDate) || parse(contract.signEndDate) <= System.currentTimeMillis()) {
            throw refuse("The signing deadline has passed");
        }
        User payer = user;
        if ("company".equals(contract.representType)) {
            payer = users.get(contract.representIndex);
            if (payer == null || inForce(payer.id, user.id) == null) {
                throw refuse("No seal authorisation from this company");
            }
        }
        Balance balance = usableBalance(payer.id);
        if (balance == null) {
            throw refuse(payer == user ? "Not enough plan balance; please buy a plan first" : "The authorising company's plan balance is too low");
        }
        balance.left--;
        contract.state = "signing";
        contract.startDate = now();
        contract.updated = System.currentTimeMillis();
        return contract.id;
    }

    private Object sendSignCode(Call c) throws Refusal {
        if (!isEmpty(c.body.getString("contractId"))) {
            dueJoiner(party(c), c.user);
        }
        if (isEmpty(c.user.contactPhone)) {
            throw refuse("No contact phone set");
        }
        sendCode(c.user.contactPhone, "sign");
        return "Code sent to " + c.user.contactPhone;
    }

    /** Checks the signing code without using it up; SIGN_SEAL uses it. */
    private Object checkSignCode(Call c) throws Refusal {
        if (!isEmpty(c.body.getString("contractId"))) {
            dueJoiner(party(c), c.user);
        }
        checkCode(c.user.contactPhone, "sign", need(c, "securityCode", "Please enter the code"), false);
        JSONObject check = new JSONObject(true);
        check.put("proofTime", now());
        return check;
    }

    private Object applyForSign(Call c) throws Refusal {
        dueJoiner(party(c), c.user);
        if (c.user.authenStatus != 1) {
            throw refuse("Please verify your identity first");
        }
        JSONObject check = new JSONObject(true);
        check.put("proofTime", now());
        return check;
    }

    /** Replaces the tags of each signer named in the batch; each must be the caller's and due. */
    private Object addTags(Call c) throws Refusal {
        if (c.list == null || c.list.isEmpty()) {
            throw refuse("Please place a signature or seal");
        }
        Map<Joiner, List<JSONObject>> batch = new LinkedHashMap<Joiner, List<JSONObject>>();
        for (int i = 0; i < c.list.size(); i++) {
            JSONObject tag = c.list.getJSONObject(i);
            Contract contract = contracts.get(tag.getString("contractId"));
            Joiner joiner = contract == null ? null : joiner(contract, tag.getString("contractJoinUserId"));
            if (joiner == null || !joiner.userId.equals(c.user.id)) {
                throw refuse("Signer not found");
            }
            dueJoiner(contract, c.user);
            if (tag.getIntValue("signWidth") <= 0 || tag.getIntValue("signHeight") <= 0 || tag.getIntValue("pageIndex") < 0) {
                throw refuse("Invalid signature position");
            }
            JSONObject placed = new JSONObject(true);
            placed.putAll(tag);
            placed.put("sealUri", picture(c.user, tag.getString("sealId"), tag.getString("signType"), null));
            placed.put("id", newId());
            if (!batch.containsKey(joiner)) {
                batch.put(joiner, new ArrayList<JSONObject>());
            }
            batch.get(joiner).add(placed);
        }
        for (Map.Entry<Joiner, List<JSONObject>> entry : batch.entrySet()) {
            entry.getKey().tags = entry.getValue();
            entry.getKey().sealed = false;
        }
        return String.valueOf(c.list.size());
    }

    /** Stamps the placed tags with the checked code; a company seal used by a person counts once against its authorisation. */
    private Object signTags(Call c) throws Refusal {
        Object[] found = myJoiner(c);
        Contract contract = (Contract) found[0];
        Joiner joiner = (Joiner) found[1];
        dueJoiner(contract, c.user);
        if (c.user.authenStatus != 1) {
            throw refuse("Please verify your identity first");
        }
        if (joiner.tags.isEmpty()) {
            throw refuse("Please place a signature or seal first");
        }
        Set<Auth> used = new HashSet<Auth>();
        for (JSONObject tag : joiner.tags) {
            picture(c.user, tag.getString("sealId"), tag.getString("signType"), used);
        }
        checkCode(c.user.contactPhone, "sign", need(c, "securityCode", "Please enter the code"), true);
        for (Auth auth : used) {
            if (auth.left != null) {
                auth.left--;
            }
        }
        joiner.sealed = true;
        joiner.signDate = now();
        contract.updated = System.currentTimeMillis();
        return joiner.id;
    }

    private Object confirmSign(Call c) throws Refusal {
        Object[] found = myJoiner(c);
        Contract contract = (Contract) found[0];
        Joiner joiner = (Joiner) found[1];
        dueJoiner(contract, c.user);
        if (!joiner.sealed) {
            throw refuse("Please finish signing first");
        }
        joiner.done = true;
        // The signer's pictures go into the contract's file, which is served from then on.
        FileRec pdf = files.get(contract.pdfId);
        byte[] stamped = pdf.data;
        for (JSONObject tag : joiner.tags) {
            stamped = Drawings.stamp(stamped, tag.getIntValue("pageIndex"), tag.getFloatValue("signLeft"), tag.getFloatValue("signTop"),
                    tag.getFloatValue("signWidth"), tag.getFloatValue("signHeight"), files.get(tag.getString("sealUri")).data);
        }
        contract.pdfId = storeFile(pdf.owner, pdf.business, pdf.name, stamped).id;
        boolean all = true;
        for (Joiner other : contract.joiners) {
            all &= other.done;
        }
        if (all) {
            contract.state = "completed";
        }
        contract.updated = System.currentTimeMillis();
        return joiner.id;
    }

    private Object refuseSign(Call c) throws Refusal {
        Object[] found = myJoiner(c);
        Contract contract = (Contract) found[0];
        Joiner joiner = (Joiner) found[1];
        dueJoiner(contract, c.user);
        joiner.refused = true;
        contract.state = "refused";
        contract.updated = System.currentTimeMillis();
        return joiner.id;
    }

    private Object signers(Call c) throws Refusal {
        Contract contract = party(c);
        JSONObject group = new JSONObject(true);
        JSONArray others = new JSONArray();
        for (Joiner joiner : contract.joiners) {
            if (joiner.userId.equals(c.user.id)) {
                group.put("me", signerInfo(contract, joiner));
            } else {
                others.add(signerInfo(contract, joiner));
            }
        }
        group.put("others", others);
        return group;
    }

    private Object placedTags(Call c) throws Refusal {
        Contract contract = party(c);
        JSONArray tags = new JSONArray();
        for (Joiner joiner : contract.joiners) {
            for (JSONObject tag : joiner.tags) {
                JSONObject info = new JSONObject(true);
                info.putAll(tag);
                info.put("contractDetailId", tag.getString("id"));
                info.put("isLock", joiner.sealed ? 1 : 0);
                tags.add(info);
            }
        }
        return tags;
    }

    private Object addRecent(Call c) throws Refusal {
        Contract contract = party(c);
        LinkedList<String> recent = listOf(recentContracts, c.user.id);
        recent.remove(contract.id);
        recent.addFirst(contract.id);
        while (recent.size() > 10) {
            recent.removeLast();
        }
        return contract.id;
    }

    private Object recentDocuments(Call c) {
        JSONArray list = new JSONArray();
        for (String id : listOf(recentContracts, c.user.id)) {
            Contract contract = contracts.get(id);
            if (contract != null && isParty(contract, c.user.id)) {
                list.add(document(contract, c.user));
            }
        }
        return list;
    }

    /** The caller's contracts (issued or to sign) with the given status as the caller sees it, newest first. */
    private JSONArray documents(User user, String status) {
        List<Contract> mine = new ArrayList<Contract>();
        for (Contract contract : contracts.values()) {
            if (!contract.authProtocol && isParty(contract, user.id)
                    && (isEmpty(status) || status.equals(viewStatus(contract, user.id)))) {
                mine.add(contract);
            }
        }
        Collections.sort(mine, new Comparator<Contract>() {
            @Override
            public int compare(Contract a, Contract b) {
                return Long.compare(b.updated, a.updated);
            }
        });
        JSONArray list = new JSONArray();
        for (Contract contract : mine) {
            list.add(document(contract, user));
        }
        return list;
    }

    private Object documentPage(Call c) {
        JSONObject entity = c.body.getJSONObject("entity");
        JSONArray all = documents(c.user, entity == null ? null : entity.getString("contractStatus"));
        return page(all, c.body.getJSONObject("pageBean"));
    }

    // ---------------------------------------------------------------- seal authorisations

    private Object checkAuthQualification(Call c) throws Refusal {
        User user = c.user;
        if (user.type != 1 || user.authenStatus != 1) {
            throw refuse("Only verified companies can authorise seal use");
        }
        for (Seal seal : seals.values()) {
            if (seal.owner.equals(user.id)) {
                return user.id;
            }
        }
        throw refuse("The company has no seal to authorise");
    }

    private Object checkDuplicateAuth(Call c) throws Refusal {
        String company = need(c, "authorizeCompanyId", "Missing authorising company");
        String person = need(c, "personId", "Missing authorised person");
        if (!company.equals(c.user.id)) {
            throw refuse("Only the authorising company can start an authorisation");
        }
        User target = users.get(person);
        if (target == null || !target.registered || target.type != 0) {
            throw refuse("Authorised person not found");
        }
        if (target.authenStatus != 1) {
            throw refuse("The authorised person has not verified their identity");
        }
        for (Auth auth : auths.values()) {
            int state = authState(auth);
            if (auth.company.equals(company) && auth.person.equals(person) && (state == 10 || state == 20)) {
                throw refuse("This user already has a pending or active authorisation");
            }
        }
        return person;
    }

    /**
     * A company authorises a verified person to use some of its seals until a date, a number of
     * times or without count. The agreement is a two-signer contract (company, then person) whose
     * PDF the server writes, with the company's seal placed on it.
     */
    private Object sendAuth(Call c) throws Refusal {
        User company = c.user;
        checkAuthQualification(c);
        c.body.put("authorizeCompanyId", company.id);
        User person = users.get(checkDuplicateAuth(c));
        String until = need(c, "sealUsageDate", "Please choose the authorisation end date");
        if (parseOrRefuse(until, "Invalid authorisation end date: " + until) <= System.currentTimeMillis()) {
            throw refuse("The authorisation end date has passed");
        }
        Integer count = c.body.getInteger("usageCount");
        if (count != null && count <= 0) {
            throw refuse("The number of uses must be greater than 0");
        }
        JSONArray records = c.body.getJSONArray("recordList");
        if (records == null || records.isEmpty()) {
            throw refuse("Please choose the seals to authorise");
        }
        Auth auth = new Auth();
        auth.id = newId();
        List<String> sealNames = new ArrayList<String>();
        Seal first = null;
        for (int i = 0; i < records.size(); i++) {
            Seal seal = seals.get(records.getJSONObject(i).getString("sealId"));
            if (seal == null || !seal.owner.equals(company.id)) {
                throw refuse("Seal not found");
            }
            first = first == null ? seal : first;
            JSONObject record = new JSONObject(true);
            record.put("authId", auth.id);
            record.put("recordId", newId());
            record.put("sealId", seal.id);
            record.put("sealName", seal.name);
            auth.records.add(record);
            sealNames.add(seal.name);
        }
        auth.company = company.id;
        auth.person = person.id;
        auth.state = 10;
        auth.date = now();
        auth.until = until;
        auth.remark = c.body.getString("remark");
        auth.initial = count;
        auth.left = count;

        List<String> lines = new ArrayList<String>();
        lines.add("Seal use authorisation");
        lines.add("");
        lines.add("Company: " + company.name + " (" + company.account + ")");
        lines.add("Credit code: " + company.creditCode);
        lines.add("Person: " + person.name + " (" + person.account + ")");
        lines.add("Seals: " + join(sealNames));
        lines.add("Valid until: " + until);
        lines.add("Uses: " + (count == null ? "unlimited" : String.valueOf(count)));
        lines.add("Remark: " + (auth.remark == null ? "" : auth.remark));
        lines.add("Issued: " + auth.date);
        FileRec pdf = storeFile(company.id, "private", "authorisation.pdf", Drawings.textPdf(lines));

        Contract protocol = new Contract();
        protocol.id = newId();
        protocol.authProtocol = true;
        protocol.issuer = company.id;
        protocol.name = "Seal use authorisation";
        protocol.theme = protocol.name;
        protocol.remark = auth.remark;
        protocol.signRule = "serial";
        protocol.signEndDate = until;
        protocol.pdfId = pdf.id;
        protocol.state = "signing";
        protocol.createDate = auth.date;
        protocol.startDate = auth.date;
        protocol.updated = System.currentTimeMillis();
        for (User signer : Arrays.asList(company, person)) {
            Joiner joiner = new Joiner();
            joiner.id = newId();
            joiner.userId = signer.id;
            joiner.order = protocol.joiners.size() + 1;
            protocol.joiners.add(joiner);
        }
        // The company's seal goes at the foot of the page (PDF points, from the top left).
        JSONObject tag = new JSONObject(true);
        tag.put("id", newId());
        tag.put("contractId", protocol.id);
        tag.put("contractJoinUserId", protocol.joiners.get(0).id);
        tag.put("sealId", first.id);
        tag.put("sealUri", first.fileId);
        tag.put("signType", "seal");
        tag.put("pageIndex", 0);
        tag.put("signLeft", 380);
        tag.put("signTop", 560);
        tag.put("signWidth", 113);
        tag.put("signHeight", 113);
        protocol.joiners.get(0).tags.add(tag);
        contracts.put(protocol.id, protocol);
        auth.protocolId = protocol.id;
        auths.put(auth.id, auth);
        return authJson(auth, company);
    }

    private Object authPage(Call c) {
        JSONObject entity = c.body.getJSONObject("entity");
        int status = entity == null ? 0 : entity.getIntValue("authorizeStatus");
        String keyword = entity == null ? null : entity.getString("searchKeyword");
        List<Auth> mine = new ArrayList<Auth>();
        for (Auth auth : auths.values()) {
            User company = users.get(auth.company);
            User person = users.get(auth.person);
            if ((auth.company.equals(c.user.id) || auth.person.equals(c.user.id))
                    && (status == 0 || status == authState(auth))
                    && (isEmpty(keyword) || (company.name + company.account + person.name + person.account).contains(keyword))) {
                mine.add(auth);
            }
        }
        Collections.sort(mine, new Comparator<Auth>() {
            @Override
            public int compare(Auth a, Auth b) {
                return b.date.compareTo(a.date);
            }
        });
        JSONArray all = new JSONArray();
        for (Auth auth : mine) {
            all.add(authJson(auth, c.user));
        }
        return page(all, c.body.getJSONObject("pageBean"));
    }

    private Auth myAuth(Call c) throws Refusal {
        Auth auth = auths.get(c.body.getString("id"));
        if (auth == null || !(auth.company.equals(c.user.id) || auth.person.equals(c.user.id))) {
            throw refuse("Authorisation not found");
        }
        return auth;
    }

    private Object authCompanies(Call c) {
        JSONArray list = new JSONArray();
        for (Auth auth : auths.values()) {
            if (auth.person.equals(c.user.id) && authState(auth) == 20) {
                JSONObject item = authJson(auth, c.user);
                item.put("packageExists", usableBalance(auth.company) != null);
                list.add(item);
            }
        }
        return list;
    }

    private Object sendAuthSecurityCode(Call c) throws Refusal {
        if (isEmpty(c.user.contactPhone)) {
            throw refuse("No contact phone set");
        }
        sendCode(c.user.contactPhone, "auth");
        return "Code sent to " + c.user.contactPhone;
    }

    private Object confirmAuth(Call c) throws Refusal {
        Auth auth = myAuth(c);
        if (!auth.company.equals(c.user.id)) {
            throw refuse("Only the authorising company can confirm the authorisation");
        }
        Joiner joiner = authJoiner(auth, 0);
        if (joiner.done) {
            throw refuse("The company has already confirmed this authorisation");
        }
        checkCode(c.user.contactPhone, "auth", need(c, "securityCode", "Please enter the code"), true);
        joiner.sealed = true;
        joiner.done = true;
        joiner.signDate = now();
        contracts.get(auth.protocolId).updated = System.currentTimeMillis();
        return auth.id;
    }

    private Object acceptAuth(Call c) throws Refusal {
        Auth auth = myAuth(c);
        if (!auth.person.equals(c.user.id)) {
            throw refuse("Only the authorised person can accept the authorisation");
        }
        Joiner joiner = authJoiner(auth, 1);
        if (!contracts.get(auth.protocolId).joiners.get(0).done) {
            throw refuse("The company has not confirmed this authorisation yet");
        }
        checkCode(c.user.contactPhone, "auth", need(c, "securityCode", "Please enter the code"), true);
        joiner.sealed = true;
        joiner.done = true;
        joiner.signDate = now();
        Contract protocol = contracts.get(auth.protocolId);
        protocol.state = "completed";
        protocol.updated = System.currentTimeMillis();
        auth.state = 20;
        return auth.id;
    }

    private Object refuseAuth(Call c) throws Refusal {
        Auth auth = myAuth(c);
        if (!auth.person.equals(c.user.id)) {
            throw refuse("Only the authorised person can refuse the authorisation");
        }
        Joiner joiner = authJoiner(auth, 1);
        joiner.refused = true;
        Contract protocol = contracts.get(auth.protocolId);
        protocol.state = "refused";
        protocol.updated = System.currentTimeMillis();
        auth.state = 30;
        return auth.id;
    }

    private Object revokeAuth(Call c) throws Refusal {
        Auth auth = myAuth(c);
        if (!auth.company.equals(c.user.id)) {
            throw refuse("Only the authorising company can end the authorisation");
        }
        int state = authState(auth);
        if (state != 10 && state != 20) {
            throw refuse("The authorisation has ended");
        }
        auth.state = 60;
        return auth.id;
    }

    /** The signer of an authorisation still waiting (0 = company, 1 = person). */
    private Joiner authJoiner(Auth auth, int index) throws Refusal {
        if (authState(auth) != 10) {
            throw refuse("The authorisation is no longer pending");
        }
        Joiner joiner = contracts.get(auth.protocolId).joiners.get(index);
        if (joiner.done) {
            throw refuse(index == 0 ? "The company has already confirmed this authorisation" : "You have already accepted this authorisation");
        }
        return joiner;
    }

    // ---------------------------------------------------------------- packages, orders, payment

    private Object balanceList(Call c) {
        JSONArray list = new JSONArray();
        for (Balance balance : sortedBalances(c.user.id)) {
            JSONObject meal = new JSONObject(true);
            meal.put("id", balance.id);
            meal.put("userId", balance.owner);
            meal.put("mealCode", balance.mealCode);
            meal.put("mealName", balance.mealName);
            meal.put("mealNum", balance.total);
            meal.put("mealResidueNum", balance.left);
            meal.put("mealDayNum", balance.days);
            // MyMealAdapter counts the days used from updateDate (paid) to noDate (now).
            meal.put("noDate", now());
            meal.put("updateDate", fmt(balance.paid));
            meal.put("createDate", balance.createDate);
            list.add(meal);
        }
        return list;
    }

    private Object buyMeal(Call c) throws Refusal {
        if (c.user.authenStatus != 1) {
            throw refuse("Please verify your identity first");
        }
        String code = need(c, "code", "Please choose a plan");
        JSONObject meal = findMeal(code);
        if (meal == null) {
            throw refuse("Plan not found: " + code);
        }
        Order order = new Order();
        order.id = newId();
        order.created = System.currentTimeMillis();
        order.code = "DZ" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(order.created))
                + String.format("%04d", ++orderSerial);
        order.owner = c.user.id;
        order.mealCode = code;
        order.num = Math.max(1, c.body.getIntValue("num"));
        order.amount = meal.getBigDecimal("price").multiply(new BigDecimal(order.num));
        order.createDate = fmt(order.created);
        orders.put(order.id, order);
        return orderJson(order);
    }

    private Order myOrder(String id, Call c) throws Refusal {
        Order order = orders.get(id);
        if (order == null || order.state == -1 || !order.owner.equals(c.user.id)) {
            throw refuse("Order not found");
        }
        return order;
    }

    /** One page of ten orders with the given status (0 unpaid, 1 paid), newest first; pages count from 0. */
    private Object orderPage(Call c) {
        int status = c.body.getIntValue("status");
        int pageIndex = Math.max(0, c.body.getIntValue("page"));
        List<Order> mine = new ArrayList<Order>();
        for (Order order : orders.values()) {
            if (order.owner.equals(c.user.id) && order.state == status) {
                mine.add(0, order);
            }
        }
        JSONArray list = new JSONArray();
        for (int i = pageIndex * 10; i < mine.size() && i < pageIndex * 10 + 10; i++) {
            list.add(orderJson(mine.get(i)));
        }
        return list;
    }

    private Object deleteOrder(Call c) throws Refusal {
        Order order = myOrder(c.body.getString("id"), c);
        order.state = -1;
        return order.id;
    }

    private Order payable(Call c) throws Refusal {
        Order order = myOrder(c.body.getString("id"), c);
        if (order.state == 1) {
            throw refuse("Order already paid");
        }
        if (System.currentTimeMillis() > order.created + ORDER_LIFE) {
            throw refuse("Order expired; please place a new order");
        }
        return order;
    }

    private Object alipayParameters(Call c) throws Refusal {
        Order order = payable(c);
        JSONObject meal = findMeal(order.mealCode);
        long minutesLeft = Math.max(1, (order.created + ORDER_LIFE - System.currentTimeMillis()) / MINUTE);
        JSONObject content = new JSONObject(true);
        content.put("out_trade_no", order.code);
        content.put("total_amount", order.amount.toPlainString());
        content.put("subject", meal.getString("name"));
        content.put("product_code", "QUICK_MSECURITY_PAY");
        content.put("timeout_express", minutesLeft + "m");
        JSONObject pay = new JSONObject(true);
        pay.put("payId", order.id);
        // A real Alipay app payment string also carries app_id, sign_type and a sign made with the
        // merchant's private key. This one has none of them, so Alipay itself would not accept it.
        // The PayTask stub only looks for out_trade_no in it.
        pay.put("appPayBody", "biz_content=" + encode(content.toJSONString()) + "&charset=utf-8"
                + "&method=alipay.trade.app.pay&timestamp=" + encode(now()) + "&version=1.0");
        return pay;
    }

    private Object wechatParameters(Call c) throws Refusal {
        Order order = payable(c);
        Map<String, String> request = new java.util.TreeMap<String, String>();
        request.put("appid", WX_APP_ID);
        request.put("noncestr", newId());
        request.put("package", "Sign=WXPay");
        request.put("partnerid", WX_PARTNER_ID);
        // WeChat Pay hands out the prepay id from its own unified order call. This one is built
        // locally as "wx" plus the order code, so no order stands behind it at WeChat.
        request.put("prepayid", "wx" + order.code);
        request.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        StringBuilder plain = new StringBuilder();
        for (Map.Entry<String, String> entry : request.entrySet()) {
            plain.append(plain.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        JSONObject pay = new JSONObject(true);
        pay.put("payId", order.id);
        pay.put("wxAppId", WX_APP_ID);
        pay.put("partnerid", WX_PARTNER_ID);
        pay.put("prepayId", request.get("prepayid"));
        pay.put("nonceStr", request.get("noncestr"));
        pay.put("timeStamp", request.get("timestamp"));
        pay.put("packageContent", request.get("package"));
        // Without a merchant key this is only the digest of the parameters, not a valid signature.
        pay.put("sign", md5(plain.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase());
        return pay;
    }

    private Object unionPayParameters(Call c) throws Refusal {
        Order order = payable(c);
        JSONObject pay = new JSONObject(true);
        pay.put("payId", order.id);
        pay.put("requestId", newId());
        pay.put("tradeType", "NATIVE");
        pay.put("productCode", order.mealCode);
        return pay;
    }

    // ---------------------------------------------------------------- JSON views

    private JSONObject userData(User user) {
        JSONObject data = new JSONObject(true);
        data.put("id", user.id);
        data.put("userType", user.type);
        data.put("userAccount", user.account);
        data.put("loginAccount", user.loginAccount == null ? user.account : user.loginAccount);
        data.put("userName", user.name);
        data.put("authenName", user.name);
        data.put("authenCardId", user.cardId);
        data.put("authenEmail", user.email);
        data.put("authenPhone", user.authPhone);
        data.put("authenStatus", user.authenStatus);
        data.put("authenDate", user.authenDate);
        data.put("creditCode", user.creditCode);
        data.put("contactPhone", user.contactPhone);
        data.put("imgUrl", user.imgUrl);
        data.put("userAddr", user.addr);
        data.put("areaCode", user.areaCode);
        data.put("registerDate", user.registerDate);
        data.put("activation", user.registered ? 1 : 0);
        data.put("isReceiveMsg", 0);
        data.put("status", 0);
        data.put("clientType", "android");
        return data;
    }

    /** A contact, or (contact null) a user found by account, in the shape of UserContactBean. */
    private JSONObject contactJson(Contact contact, User user) {
        User target = user != null ? user : users.get(contact.userId);
        JSONObject json = new JSONObject(true);
        json.put("id", contact != null ? contact.id : target.id);
        json.put("userId", target.id);
        json.put("userName", displayName(target));
        json.put("remarkName", contact != null ? contact.remarkName : displayName(target));
        json.put("remark", contact != null ? contact.remark : null);
        json.put("createDate", contact != null ? contact.createDate : target.registerDate);
        json.put("userAccount", target.account);
        json.put("userType", target.type);
        json.put("authenStatus", target.authenStatus);
        json.put("authenEmail", target.email);
        json.put("userPhone", target.contactPhone);
        json.put("imgUrl", target.imgUrl);
        json.put("status", target.registered ? 1 : 0);
        return json;
    }

    private JSONObject signJson(Sign sign) {
        JSONObject json = new JSONObject(true);
        json.put("id", sign.id);
        json.put("name", sign.name);
        json.put("size", sign.size);
        json.put("signatureSaveID", sign.fileId);
        json.put("signatureType", "sign");
        json.put("defaultSignature", sign.isDefault ? 1 : 0);
        json.put("status", 1);
        json.put("creationDate", sign.createDate);
        json.put("updateDate", sign.updateDate);
        json.put("userID", sign.owner);
        return json;
    }

    private JSONObject sealJson(Seal seal, boolean own) {
        User company = users.get(seal.owner);
        JSONObject json = new JSONObject(true);
        json.put("id", seal.id);
        json.put("name", seal.name);
        json.put("sealType", seal.sealType);
        json.put("size", seal.size);
        json.put("sealSaveID", seal.fileId);
        json.put("sealCode", seal.sealCode);
        json.put("companyName", company.name);
        json.put("companyPhone", company.contactPhone);
        json.put("creditCode", company.creditCode);
        json.put("sealUnitName", company.name);
        json.put("sealRecordName", company.name);
        json.put("sealRecordTime", seal.createDate);
        json.put("certification", 1);
        json.put("defaultSeal", own && seal.isDefault ? 1 : 0);
        json.put("status", 1);
        json.put("creationDate", seal.createDate);
        json.put("userID", company.id);
        return json;
    }

    /** A contract as the viewer sees it (MyDocumentBean, also read as DocumentDetailBean). */
    private JSONObject document(Contract contract, User viewer) {
        User issuer = users.get(contract.issuer);
        String status = viewStatus(contract, viewer.id);
        JSONObject json = new JSONObject(true);
        json.put("contractId", contract.id);
        json.put("id", contract.id);
        json.put("contractName", contract.name);
        json.put("theme", contract.theme);
        json.put("remark", contract.remark);
        json.put("contractStatus", status);
        json.put("status", status);
        json.put("signRule", contract.signRule);
        json.put("signEndDate", contract.signEndDate);
        json.put("pdfFileSaveId", contract.pdfId);
        json.put("createDate", contract.createDate);
        json.put("startDate", contract.startDate);
        json.put("updateDate", fmt(contract.updated));
        json.put("issueUserId", issuer.id);
        json.put("issueUserAccount", issuer.account);
        json.put("issueUserName", displayName(issuer));
        json.put("issueUserImgUri", issuer.imgUrl);
        json.put("issueUserType", issuer.type);
        json.put("userName", displayName(issuer));
        // The signer whose turn it is (the first of them when parallel); none once finished or refused.
        for (Joiner joiner : contract.joiners) {
            if (due(contract, joiner)) {
                User present = users.get(joiner.userId);
                json.put("presentUserId", present.id);
                json.put("presentUserAccount", present.account);
                json.put("presentUserName", displayName(present));
                json.put("presentUserImgUrl", present.imgUrl);
                json.put("presentUserImgUri", present.imgUrl);
                json.put("presentUserType", present.type);
                break;
            }
        }
        Joiner mine = joinerOf(contract, viewer.id);
        if (mine != null) {
            json.put("contractJoinUserId", mine.id);
            json.put("signStatus", signerStatus(contract, mine));
            json.put("signOrder", mine.order);
            json.put("signDate", mine.signDate);
        }
        return json;
    }

    private JSONObject signerInfo(Contract contract, Joiner joiner) {
        User user = users.get(joiner.userId);
        JSONObject json = new JSONObject(true);
        json.put("contractJoinUserId", joiner.id);
        json.put("userId", user.id);
        json.put("userName", displayName(user));
        json.put("userAccount", user.account);
        json.put("userType", user.type);
        json.put("signOrder", joiner.order);
        json.put("signStatus", signerStatus(contract, joiner));
        json.put("signDate", joiner.signDate);
        return json;
    }

    private JSONObject authJson(Auth auth, User viewer) {
        User company = users.get(auth.company);
        User person = users.get(auth.person);
        int state = authState(auth);
        String describe = state == 10 ? "Pending" : state == 20 ? "Authorised" : state == 30 ? "Ended" : "Terminated";
        JSONObject json = new JSONObject(true);
        json.put("id", auth.id);
        json.put("authId", auth.id);
        json.put("protocolId", auth.protocolId);
        json.put("authorizeCompanyId", company.id);
        json.put("authorizeCompanyName", company.name);
        json.put("authorizeCompanyAccount", company.account);
        json.put("personId", person.id);
        json.put("personName", person.name);
        json.put("personAccount", person.account);
        json.put("authorizeDate", auth.date);
        json.put("authorizeStatus", state);
        json.put("authorizeStatusDesc", describe);
        json.put("statusDesc", describe);
        json.put("sealUsageDate", auth.until);
        json.put("initialCount", auth.initial);
        json.put("usageCount", auth.left);
        json.put("sealCount", auth.records.size());
        json.put("remark", auth.remark);
        json.put("control", viewer.id.equals(auth.company));
        json.put("recordList", auth.records);
        return json;
    }

    private JSONObject orderJson(Order order) {
        JSONObject meal = findMeal(order.mealCode);
        User owner = users.get(order.owner);
        JSONObject json = new JSONObject(true);
        json.put("id", order.id);
        json.put("orderCode", order.code);
        json.put("userId", owner.id);
        json.put("userAccount", owner.account);
        json.put("setmealCode", order.mealCode);
        json.put("setmealNum", order.num);
        json.put("mealName", meal.getString("name"));
        json.put("mealDescr", meal.getString("descr"));
        json.put("mealCapacity", meal.getIntValue("capacity") * order.num);
        json.put("orderAmount", order.amount);
        json.put("status", order.state);
        json.put("createDate", order.createDate);
        json.put("expireDate", fmt(order.created + ORDER_LIFE));
        json.put("updateDate", order.paidDate);
        json.put("startDate", order.paidDate);
        json.put("endDate", order.endDate);
        json.put("invoiceState", "0");
        return json;
    }

    private static JSONObject page(JSONArray all, JSONObject pageBean) {
        int pageNum = pageBean == null ? 1 : Math.max(1, pageBean.getIntValue("pageNum"));
        int pageSize = pageBean == null || pageBean.getIntValue("pageSize") <= 0 ? 20 : pageBean.getIntValue("pageSize");
        JSONArray list = new JSONArray();
        for (int i = (pageNum - 1) * pageSize; i < all.size() && i < pageNum * pageSize; i++) {
            list.add(all.get(i));
        }
        JSONObject page = new JSONObject(true);
        page.put("list", list);
        page.put("total", all.size());
        return page;
    }

    // ---------------------------------------------------------------- rules

    /** A contract's status as one user sees it (FileStatusEnum values). */
    private String viewStatus(Contract contract, String userId) {
        if ("drafts".equals(contract.state)) {
            return "drafts";
        }
        if ("refused".equals(contract.state)) {
            return "user_refuse";
        }
        if ("completed".equals(contract.state)) {
            return "completed";
        }
        if (overdue(contract)) {
            return "overdue";
        }
        Joiner mine = joinerOf(contract, userId);
        return mine != null && due(contract, mine) ? "wait_for_me" : "wait_for_other";
    }

    /**
     * One signer's status. A signer whose signature is awaited now reads "wait_for_other" (what
     * MyAuthEnum.WAIT expects for the viewer's own turn); one still queued behind an earlier
     * signer reads "wait_for_me". Both show as "to be signed".
     */
    private String signerStatus(Contract contract, Joiner joiner) {
        if ("drafts".equals(contract.state)) {
            return "drafts";
        }
        if (joiner.done) {
            return "completed";
        }
        if (joiner.refused || "refused".equals(contract.state)) {
            return "user_refuse";
        }
        if (overdue(contract)) {
            return "overdue";
        }
        return due(contract, joiner) ? "wait_for_other" : "wait_for_me";
    }

    private boolean overdue(Contract contract) {
        return !isEmpty(contract.signEndDate) && parse(contract.signEndDate) < System.currentTimeMillis();
    }

    /** Serial: only the first signer not done yet; parallel: everyone not done yet. */
    private static boolean due(Contract contract, Joiner joiner) {
        if (!"signing".equals(contract.state) || joiner.done || joiner.refused) {
            return false;
        }
        if ("parallel".equals(contract.signRule)) {
            return true;
        }
        for (Joiner other : contract.joiners) {
            if (!other.done) {
                return other == joiner;
            }
        }
        return false;
    }

    /** The user's place in the contract, which must be theirs to sign now. */
    private Joiner dueJoiner(Contract contract, User user) throws Refusal {
        Joiner joiner = joinerOf(contract, user.id);
        if (joiner == null || contract.authProtocol) {
            throw refuse("You are not a signer of this contract");
        }
        if (!"signing".equals(contract.state)) {
            throw refuse("The contract cannot be signed now");
        }
        if (overdue(contract)) {
            throw refuse("The contract's signing deadline has passed");
        }
        if (joiner.done) {
            throw refuse("You have already signed this contract");
        }
        if (!due(contract, joiner)) {
            throw refuse("It is not your turn to sign yet");
        }
        return joiner;
    }

    private Object[] myJoiner(Call c) throws Refusal {
        String id = need(c, "contractJoinUserId", "Missing signer");
        for (Contract contract : contracts.values()) {
            Joiner joiner = joiner(contract, id);
            if (joiner != null && joiner.userId.equals(c.user.id)) {
                return new Object[]{contract, joiner};
            }
        }
        throw refuse("Signer not found");
    }

    /** A contract the caller issued or is to sign. */
    private Contract party(Call c) throws Refusal {
        Contract contract = contracts.get(c.body.getString("contractId"));
        if (contract == null || !isParty(contract, c.user.id)) {
            throw refuse("Contract not found");
        }
        return contract;
    }

    private static boolean isParty(Contract contract, String userId) {
        return contract.issuer.equals(userId) || joinerOf(contract, userId) != null;
    }

    private static Joiner joinerOf(Contract contract, String userId) {
        for (Joiner joiner : contract.joiners) {
            if (joiner.userId.equals(userId)) {
                return joiner;
            }
        }
        return null;
    }

    private static Joiner joiner(Contract contract, String joinerId) {
        for (Joiner joiner : contract.joiners) {
            if (joiner.id.equals(joinerId)) {
                return joiner;
            }
        }
        return null;
    }

    /**
     * The picture file of a signature or seal the user may place: their own signature, their own
     * company seal, or a seal authorised to them (that authorisation goes into used, if given).
     */
    private String picture(User user, String sealId, String signType, Set<Auth> used) throws Refusal {
        if ("sign".equals(signType)) {
            Sign sign = signs.get(sealId);
            if (sign == null || !sign.owner.equals(user.id)) {
                throw refuse("Signature not found");
            }
            return sign.fileId;
        }
        Seal seal = seals.get(sealId);
        if (!"seal".equals(signType) || seal == null) {
            throw refuse("Seal not found");
        }
        if (seal.owner.equals(user.id)) {
            return seal.fileId;
        }
        Auth auth = inForce(seal.owner, user.id);
        if (auth == null || !authorises(auth, seal.id)) {
            throw refuse("No authorisation to use this seal");
        }
        if (used != null) {
            used.add(auth);
        }
        return seal.fileId;
    }

    private static boolean authorises(Auth auth, String sealId) {
        for (int i = 0; i < auth.records.size(); i++) {
            if (sealId.equals(auth.records.getJSONObject(i).getString("sealId"))) {
                return true;
            }
        }
        return false;
    }

    /** 10 in progress, 20 in force, 30 ended (refused, past its date or used up), 60 stopped. */
    private int authState(Auth auth) {
        if ((auth.state == 10 || auth.state == 20) && parse(auth.until) < System.currentTimeMillis()) {
            return 30;
        }
        if (auth.state == 20 && auth.left != null && auth.left <= 0) {
            return 30;
        }
        return auth.state;
    }

    private Auth inForce(String companyId, String personId) {
        for (Auth auth : auths.values()) {
            if (auth.company.equals(companyId) && auth.person.equals(personId) && authState(auth) == 20) {
                return auth;
            }
        }
        return null;
    }

    /** Packages with signings left and time left come first, oldest purchase first. */
    private List<Balance> sortedBalances(String owner) {
        List<Balance> usable = new ArrayList<Balance>();
        List<Balance> spent = new ArrayList<Balance>();
        for (Balance balance : balances) {
            if (balance.owner.equals(owner)) {
                (usable(balance) ? usable : spent).add(balance);
            }
        }
        usable.addAll(spent);
        return usable;
    }

    private Balance usableBalance(String owner) {
        List<Balance> sorted = sortedBalances(owner);
        return !sorted.isEmpty() && usable(sorted.get(0)) ? sorted.get(0) : null;
    }

    private static boolean usable(Balance balance) {
        return balance.left > 0 && (balance.days == -1 || System.currentTimeMillis() < balance.paid + balance.days * DAY);
    }

    private void addBalance(String owner, String mealCode, String mealName, int signings, int days) {
        Balance balance = new Balance();
        balance.id = newId();
        balance.owner = owner;
        balance.mealCode = mealCode;
        balance.mealName = mealName;
        balance.total = signings;
        balance.left = signings;
        balance.days = days;
        balance.paid = System.currentTimeMillis();
        balance.createDate = fmt(balance.paid);
        balances.add(balance);
    }

    private void verify(User user) {
        user.authenStatus = 1;
        user.authenDate = now();
        byte[] serial = new byte[8];
        random.nextBytes(serial);
        StringBuilder hex = new StringBuilder();
        for (byte b : serial) {
            hex.append(String.format("%02X", b));
        }
        user.certSerial = hex.toString();
    }

    private void sendCode(String to, String purpose) {
        Code code = new Code();
        code.code = String.format("%06d", random.nextInt(1000000));
        code.until = System.currentTimeMillis() + CODE_LIFE;
        codes.put(to + "|" + purpose, code);
        lastCodes.put(to, code.code);
        System.out.println("[stand-in server] code " + code.code + " sent to " + to + " (" + purpose + ")");
    }

    private void checkCode(String to, String purpose, String given, boolean useUp) throws Refusal {
        Code code = codes.get(to + "|" + purpose);
        if (code == null || !code.code.equals(given)) {
            throw refuse("Wrong code");
        }
        if (System.currentTimeMillis() > code.until) {
            codes.remove(to + "|" + purpose);
            throw refuse("Code expired; please request a new one");
        }
        if (useUp) {
            codes.remove(to + "|" + purpose);
        }
    }

    /** Where a password-reset code goes: a person's contact phone, a company's e-mail. */
    private static String resetAddress(User user) {
        return user.type == 0 ? (isEmpty(user.contactPhone) ? user.account : user.contactPhone) : user.email;
    }

    private User session(Call c, String token) throws Refusal {
        if (c.user != null) {
            return c.user;
        }
        if (token != null && replacedTokens.contains(token)) {
            throw new Refusal(OTHER_DEVICE, "Account signed in on another device; please sign in again");
        }
        throw new Refusal(NO_SESSION, "Session expired; please sign in again");
    }

    /** A registered account, by its account (phone or e-mail) or a company's credit code. */
    private User registered(String account) {
        User user = known(account);
        return user != null && user.registered ? user : null;
    }

    /** Any account the server knows, registered or only added as a contact so far; registered ones first. */
    private User known(String account) {
        User found = null;
        for (User user : users.values()) {
            if (account.equalsIgnoreCase(user.account) || account.equalsIgnoreCase(user.creditCode)) {
                if (user.registered) {
                    return user;
                }
                found = found == null ? user : found;
            }
        }
        return found;
    }

    private Contact contactOf(String owner, String userId) {
        for (Contact contact : contacts.values()) {
            if (contact.owner.equals(owner) && contact.userId.equals(userId)) {
                return contact;
            }
        }
        return null;
    }

    private FileRec storeFile(String owner, String business, String name, byte[] data) {
        FileRec file = new FileRec();
        file.id = newId();
        file.owner = owner;
        file.business = business;
        file.name = name;
        file.data = data;
        file.md5 = md5(data);
        String lower = name == null ? "" : name.toLowerCase();
        file.type = lower.endsWith(".pdf") ? "application/pdf"
                : lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".apk") ? "application/vnd.android.package-archive"
                : "application/octet-stream";
        files.put(file.id, file);
        return file;
    }

    private JSONObject findMeal(String code) {
        for (JSONObject meal : meals) {
            if (meal.getString("code").equals(code)) {
                return meal;
            }
        }
        return null;
    }

    private static JSONObject meal(String code, String name, String price, int capacity, int yearDays, String descr) {
        JSONObject meal = new JSONObject(true);
        meal.put("code", code);
        meal.put("name", name);
        meal.put("price", new BigDecimal(price));
        meal.put("capacity", capacity);
        meal.put("yearDays", yearDays);
        meal.put("descr", descr);
        return meal;
    }

    /** areas.json beside this class: on the class path if it was copied there, else from the source tree. */
    private static byte[] readAreas() {
        try {
            InputStream in = StandInServer.class.getResourceAsStream("areas.json");
            if (in == null) {
                File file = new File("stubs/standin/server/areas.json");
                if (!file.exists()) {
                    throw new IllegalStateException("areas.json is neither on the class path nor at " + file.getAbsolutePath());
                }
                in = new FileInputStream(file);
            }
            try {
                return read(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private String fileUrl(String id) {
        return "http://127.0.0.1:" + port + "/files/" + id;
    }

    private static <T> LinkedList<T> listOf(Map<String, LinkedList<T>> map, String key) {
        LinkedList<T> list = map.get(key);
        if (list == null) {
            list = new LinkedList<T>();
            map.put(key, list);
        }
        return list;
    }

    private static String need(Call c, String key, String message) throws Refusal {
        String value = c.body.getString(key);
        if (isEmpty(value)) {
            throw refuse(message);
        }
        return value.trim();
    }

    private static Refusal refuse(String message) {
        return new Refusal(REFUSED, message);
    }

    private static boolean isEmpty(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static boolean isPhone(String value) {
        return value.matches("\\d{11}");
    }

    private static String displayName(User user) {
        return isEmpty(user.name) ? user.account : user.name;
    }

    private static String join(List<String> parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            joined.append(joined.length() == 0 ? "" : ", ").append(part);
        }
        return joined.toString();
    }

    private static int compareVersions(String a, String b) {
        String[] left = (a == null ? "" : a).split("\\D+");
        String[] right = (b == null ? "" : b).split("\\D+");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long x = i < left.length && !left[i].isEmpty() ? Long.parseLong(left[i]) : 0;
            long y = i < right.length && !right[i].isEmpty() ? Long.parseLong(right[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static String now() {
        return fmt(System.currentTimeMillis());
    }

    private static String fmt(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException("bad date " + time, e);
        }
    }

    private static long parseOrRefuse(String time, String message) throws Refusal {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            throw refuse(message);
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
