// A stand-in for the appliance cloud, the recipe service and the signalling token endpoint (servers
// that command appliances, not to be had here). A plain HTTP/1.1 server on 127.0.0.1 that answers
// the calls LiveWebService and YummlyLiveWebService send ({base}/api/{call}?{arguments}, JSON body,
// Authorization: Bearer token) and ChatTokenManager's GET {base}/chat/{user}/{device}/token, from
// what it was sent and what it holds: members, tokens, appliances with their attributes, the
// recipe-service link, chat tokens, and generic records (locations, cycles, favourites, timers ...)
// stored by the calls that save them.
// Start: new CloudStandIn(0).start() (free port; getBaseUrl() gives the URL to set as the system
// property smartgrid.cloud.base_url; getBaseUrl() + "/chat" for smartgrid.chat.token_url;
// getBaseUrl() + "/auth" for smartgrid.auth.url), or
// `java standin.cloud.CloudStandIn [port]` (default 8480).
package standin.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CloudStandIn {

    private static final int TOKEN_SECONDS = 3600;
    private static final int MAX_FAILED_LOGINS = 5;
    /** The signalling chat-token call: {base}/chat/{user}/{device}/token. */
    private static final Pattern CHAT_TOKEN_PATH = Pattern.compile(".*/chat/([^/]+)/([^/]+)/token");
    /** The calls whose answer is a list (LiveWebService parses them as lists); the others get an object. */
    private static final Set<String> LIST_CALLS = new HashSet<>(Arrays.asList("getStateCountry",
            "getLocationWcloud", "getTermsCondition", "getSupplies", "getMobileDeviceIdCall", "getSmartTips",
            "getNotifications", "getAllTimersForAnAppliance", "getTermsAgreement", "getTermsAgreementScanToConnect",
            "getPrivacyPolicy", "getPrivacyPolicyForScanToCook", "getApplianceRulesetResults",
            "getAllNestThermostatRules", "nestPreferences", "loadServiceOrders", "loadEnergyProviders",
            "getApplianceTranslations", "getAppliancesDDM", "GetAmazonDrsInfo", "getEnergyHistory",
            "getProductManuals", "getWPNoticeIdDetails"));

    private final ServerSocket mServer;
    private final Gson mGson = new Gson();
    private final AtomicInteger mIds = new AtomicInteger(1000);
    /** email -> member (with its password and accountId). */
    private final Map<String, JsonObject> mMembers = new LinkedHashMap<>();
    /** access or refresh token -> accountId (0 for a client token). */
    private final Map<String, Integer> mTokens = new LinkedHashMap<>();
    private final Map<String, Integer> mRefreshTokens = new LinkedHashMap<>();
    /** applianceId -> appliance record; its "attributes" hold {value, previousValue} per name. */
    private final Map<String, JsonObject> mAppliances = new LinkedHashMap<>();
    /** collection name -> id -> record, for everything saved by a set/save/create/update call. */
    private final Map<String, Map<String, JsonElement>> mRecords = new LinkedHashMap<>();
    /** path -> the bytes of a file of the content service (manuals, documents, tips). */
    private final Map<String, byte[]> mContentFiles = new LinkedHashMap<>();
    /** The names of the calls received, in order. */
    private final List<String> mCalls = new ArrayList<>();

    public CloudStandIn(int port) throws IOException {
        mServer = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
    }

    public static void main(String[] args) throws IOException {
        CloudStandIn cloud = new CloudStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8480);
        cloud.start();
        System.out.println("cloud stand-in at " + cloud.getBaseUrl());
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + mServer.getLocalPort();
    }

    public CloudStandIn start() {
        Thread thread = new Thread(() -> {
            while (!mServer.isClosed()) {
                try {
                    Socket socket = mServer.accept();
                    new Thread(() -> serve(socket), "cloud-standin-conn").start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "cloud-standin");
        thread.setDaemon(true);
        thread.start();
        return this;
    }

    public void stop() throws IOException {
        mServer.close();
    }

    // ---- what the stand-in holds -------------------------------------------------------------

    /** Adds a member who can sign in; returns the accountId. */
    public synchronized int addMember(String email, String password, String firstName, String lastName) {
        JsonObject member = new JsonObject();
        int id = mIds.incrementAndGet();
        member.addProperty("id", id);
        member.addProperty("accountId", id);
        member.addProperty("email", email);
        member.addProperty("firstName", firstName);
        member.addProperty("lastName", lastName);
        member.addProperty("password", password);
        member.addProperty("failedLogins", 0);
        mMembers.put(email, member);
        return id;
    }

    /**
     * Adds an appliance of a member. The record is sent as given (ApplianceResponse's keys, such as
     * CATEGORY_NAME, MODEL_NO, APPLIANCE_NAME); the attributes are its shadow. Account 0 adds an
     * appliance that is connected but claimed by no one (getClaimStatus: online, claimable; an
     * "ONLINE" property of "0" in the record makes it offline), for addAppliance to claim.
     */
    public synchronized int addAppliance(int accountId, String said, JsonObject record, Map<String, String> attributes) {
        int id = mIds.incrementAndGet();
        JsonObject appliance = record.deepCopy();
        appliance.addProperty("APPLIANCE_ID", id);
        appliance.addProperty("SAID", said);
        appliance.addProperty("ACCOUNT_ID", accountId);
        JsonObject attrs = new JsonObject();
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            JsonObject value = new JsonObject();
            value.addProperty("value", entry.getValue());
            attrs.add(entry.getKey(), value);
        }
        appliance.add("attributes", attrs);
        mAppliances.put(String.valueOf(id), appliance);
        return id;
    }

    /** Puts a file in the content service: getContentFile and its kin answer its bytes for the path. */
    public synchronized void putContentFile(String path, byte[] content) {
        mContentFiles.put(path, content.clone());
    }

    /** A copy of the member signed up under this e-mail (with its password), or null. */
    public synchronized JsonObject getMember(String email) {
        JsonObject member = mMembers.get(email);
        return member == null ? null : member.deepCopy();
    }

    /** Sets a property of the member's record, such as a programme enrolment ("National_Grid_Enrolled"). */
    public synchronized void setMemberProperty(String email, String key, boolean value) {
        mMembers.get(email).addProperty(key, value);
    }

    /** Stores a record as a save call would: it is what the matching get/load/fetch call gives back. */
    public synchronized void putRecord(String subject, String id, JsonElement record) {
        mRecords.computeIfAbsent(subject, k -> new LinkedHashMap<>()).put(id, record);
    }

    /** The records stored under a subject (by the app's save calls or putRecord), by id. */
    public synchronized Map<String, JsonElement> getRecords(String subject) {
        return new LinkedHashMap<>(mRecords.getOrDefault(subject, new LinkedHashMap<>()));
    }

    /** The names of the calls received so far (e.g. "forgotPassword"), in order. */
    public synchronized List<String> getCalls() {
        return new ArrayList<>(mCalls);
    }

    /** A copy of an appliance's record (without its attributes), or null once it is removed. */
    public synchronized JsonObject getAppliance(int applianceId) {
        JsonObject appliance = mAppliances.get(String.valueOf(applianceId));
        return appliance == null ? null : withoutAttributes(appliance);
    }

    public synchronized String getAttribute(int applianceId, String name) {
        JsonObject attrs = mAppliances.get(String.valueOf(applianceId)).getAsJsonObject("attributes");
        return attrs.has(name) ? attrs.getAsJsonObject(name).get("value").getAsString() : null;
    }

    /** An attribute as the appliance itself reports it (e.g. the state it enters after a command). */
    public synchronized void reportAttribute(int applianceId, String name, String value) {
        JsonObject report = new JsonObject();
        report.addProperty(name, value);
        applyAttributes(mAppliances.get(String.valueOf(applianceId)).getAsJsonObject("attributes"), report);
    }

    // ---- HTTP ----------------------------------------------------------------------------------

    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            int length = 0;
            String authorization = null;
            String line;
            while ((line = readLine(in)) != null && !line.isEmpty()) {
                int colon = line.indexOf(':');
                String name = colon > 0 ? line.substring(0, colon).trim() : "";
                if (name.equalsIgnoreCase("Content-Length")) {
                    length = Integer.parseInt(line.substring(colon + 1).trim());
                } else if (name.equalsIgnoreCase("Authorization")) {
                    authorization = line.substring(colon + 1).trim();
                }
            }
            byte[] body = new byte[length];
            int read = 0;
            while (read < length) {
                int n = in.read(body, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            String target = requestLine.split(" ")[1];
            String path = target.contains("?") ? target.substring(0, target.indexOf('?')) : target;
            Map<String, String> query = new LinkedHashMap<>();
            if (target.contains("?")) {
                for (String pair : target.substring(target.indexOf('?') + 1).split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                                URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                    }
                }
            }
            String text = new String(body, 0, read, StandardCharsets.UTF_8);
            JsonElement json = text.trim().isEmpty() ? null : JsonParser.parseString(text);
            Reply reply;
            synchronized (this) {
                Matcher chat = CHAT_TOKEN_PATH.matcher(path);
                mCalls.add(path.substring(path.lastIndexOf('/') + 1));
                reply = chat.matches() ? chatToken(chat.group(1), chat.group(2), authorization)
                        : handle(path.substring(path.lastIndexOf('/') + 1), query, json, authorization);
            }
            byte[] out = reply.bytes;
            OutputStream os = s.getOutputStream();
            os.write(("HTTP/1.1 " + reply.status + " X\r\nContent-Type: " + reply.type + "\r\n"
                    + "Content-Length: " + out.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            os.write(out);
            os.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0 && c != '\n') {
            if (c != '\r') {
                line.write(c);
            }
        }
        return c < 0 && line.size() == 0 ? null : line.toString("UTF-8");
    }

    private static final class Reply {
        final int status;
        final String body;
        final byte[] bytes;
        final String type;

        Reply(int status, String body) {
            this(status, body, body.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        }

        Reply(int status, String body, byte[] bytes, String type) {
            this.status = status;
            this.body = body;
            this.bytes = bytes;
            this.type = type;
        }
    }

    private Reply ok(JsonElement body) {
        return new Reply(200, mGson.toJson(body));
    }

    /** A refusal carrying the cloud's own error code and its content in an "errors" list. */
    private static Reply refused(int status, String error, String description, int code, String content) {
        JsonObject o = JsonParser.parseString(error(status, error, description).body).getAsJsonObject();
        JsonObject entry = new JsonObject();
        entry.addProperty("error", error);
        entry.addProperty("error_description", content);
        entry.addProperty("error_code", code);
        JsonArray errors = new JsonArray();
        errors.add(entry);
        o.add("errors", errors);
        return new Reply(status, o.toString());
    }

    private static Reply error(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        o.addProperty("code", String.valueOf(status));
        return new Reply(status, o.toString());
    }

    // ---- the calls -----------------------------------------------------------------------------

    private Reply handle(String call, Map<String, String> q, JsonElement body, String authorization) {
        // The token is read from the Authorization header alone; one also sent in the URL is
        // refused, as OAuth's bearer-token rules refuse a token sent more than one way.
        if (q.containsKey("access_token")) {
            return error(400, "invalid_request", "Access token sent in the URL");
        }
        String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
        switch (call) {
            case "requestMemberTokenWCloud":
            case "requestMemberToken":
            case "requestYummlyMemberTokenWCloud": {
                // Signs in the member whose e-mail (username) and password the JSON body carries.
                JsonObject sent = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                JsonObject member = mMembers.get(string(sent, "username"));
                int failed = member == null ? 0 : member.get("failedLogins").getAsInt();
                if (failed >= MAX_FAILED_LOGINS) {
                    return refused(423, "account_locked", "Account locked", 423, "0");
                }
                if (member == null || !member.get("password").getAsString().equals(string(sent, "password"))) {
                    if (member != null) {
                        member.addProperty("failedLogins", ++failed);
                    }
                    // The cloud's code 13000 (wrong e-mail or password) carries the failed attempts so far;
                    // a token endpoint refuses a grant with 400 (a 401 would make Volley send it again).
                    return refused(400, "invalid_grant", "Bad credentials", 13000, String.valueOf(failed));
                }
                member.addProperty("failedLogins", 0);
                return ok(issueToken(member.get("accountId").getAsInt()));
            }
            case "requestClientToken":
            case "token":    // the signalling auth service: {base}/auth/token and /auth/refresh
            case "refresh":
                return ok(issueToken(0));
            case "requestAccessTokenFromRefereshToken": {
                Integer account = mRefreshTokens.get(firstValue(q, "refreshToken", "refereshToken"));
                return account == null ? error(401, "invalid_grant", "Invalid refresh token") : ok(issueToken(account));
            }
            case "createAccountWcloud": {
                JsonObject account = body.getAsJsonObject();
                String email = string(account, "email");
                if (mMembers.containsKey(email)) {
                    return error(409, "email_in_use", "The e-mail is already registered");
                }
                int id = addMember(email, string(account, "password"), string(account, "firstName"), string(account, "lastName"));
                return ok(publicMember(mMembers.get(email)));
            }
            default:
                break;
        }
        if (call.startsWith("getContentFile")) {
            byte[] file = mContentFiles.get(q.get("path"));
            if (file == null) {
                return error(404, "not_found", "No such file");
            }
            return new Reply(200, "", file.clone(), "application/octet-stream");
        }
        Integer account = mTokens.get(token);
        if (account == null) {
            return error(401, "invalid_token", "Access token missing or expired");
        }
        switch (call) {
            case "getUserDetailsWCloud":
            case "getMember": {
                JsonObject member = memberOf(account);
                return member == null ? error(404, "not_found", "No such member") : ok(publicMember(member));
            }
            case "logoutWCloud":
                // Signing out revokes the token it was sent: a later call with it is refused as
                // one with an unknown token is.
                mTokens.remove(token);
                return ok(new JsonObject());
            case "forgotPassword":
            case "resendEmailVerification":
            case "registeredEmailCheck": {
                // The check answers 2030 (the code the sign-up form reads as "in use") for an
                // e-mail it holds; the reset and verification mails go only to a member it holds
                // (kept under "Mail"), an unknown e-mail is refused as an unknown member.
                JsonObject member = mMembers.get(q.get("email"));
                JsonObject reply = new JsonObject();
                if (call.equals("registeredEmailCheck")) {
                    reply.addProperty("code", member != null ? "2030" : "200");
                    reply.addProperty("message", member != null ? "The e-mail is already registered" : "The e-mail is free");
                    return ok(reply);
                }
                if (member == null) {
                    return error(404, "not_found", "No member with this e-mail");
                }
                reply.addProperty("to", q.get("email"));
                reply.addProperty("subject", call.equals("forgotPassword") ? "Reset your password" : "Verify your e-mail");
                reply.addProperty("status", true);
                records("Mail").put(String.valueOf(mIds.incrementAndGet()), reply);
                return ok(reply);
            }
            case "registerMobileDevice":
            case "registerDeviceForPush":
            case "unRegisterDeviceForPush":
            case "getMobileDeviceIdCall": {
                // The phones registered for push, by installation id (registrationId or memberId
                // as the two register calls send it, mobileDeviceId to unregister), each with its
                // push token and member; the list gives the member's.
                Map<String, JsonElement> devices = records("MobileDevice");
                if (call.equals("getMobileDeviceIdCall")) {
                    JsonArray list = new JsonArray();
                    for (JsonElement device : devices.values()) {
                        if (device.getAsJsonObject().get("member_id").getAsInt() == account) {
                            list.add(device.deepCopy());
                        }
                    }
                    return ok(list);
                }
                JsonObject reply = new JsonObject();
                if (call.startsWith("un")) {
                    if (devices.remove(q.get("mobileDeviceId")) == null) {
                        return error(404, "not_found", "No such device registration");
                    }
                    reply.addProperty("code", "200");
                    reply.addProperty("message", "unregistered");
                    return ok(reply);
                }
                String device = firstValue(q, "registrationId", "memberId");
                String now = java.time.Instant.now().toString();
                reply.addProperty("id", mIds.incrementAndGet());
                reply.addProperty("member_id", account);
                reply.addProperty("native_id", device);
                reply.addProperty("native_security_token", firstValue(q, "registeredMobileDevice", "regId"));
                reply.addProperty("operating_system", "android");
                reply.addProperty("created_at", now);
                reply.addProperty("updated_at", now);
                devices.put(device, reply);
                return ok(reply);
            }
            case "getAppUpdateDetails": {
                // The update details of each app held under "AppUpdate" by app name
                // ({aos_target_app_version, notice-en, notice-fr, playstorelink, eol_startdate}).
                JsonObject apps = new JsonObject();
                for (Map.Entry<String, JsonElement> app : records("AppUpdate").entrySet()) {
                    apps.add(app.getKey(), app.getValue());
                }
                JsonObject object = new JsonObject();
                object.add("force_update_apps", apps);
                JsonObject reply = new JsonObject();
                reply.add("object", object);
                if (body != null && body.isJsonObject() && body.getAsJsonObject().has("fileName")) {
                    reply.add("fileName", body.getAsJsonObject().get("fileName"));
                }
                return ok(reply);
            }
            case "authorizeNest":
            case "fetchNestStructure": {
                // Linking keeps the authorization code for the member; both calls answer with the
                // Nest account (structures and devices) stored under "NestAccount", once linked.
                if (call.equals("authorizeNest")) {
                    JsonObject link = new JsonObject();
                    link.addProperty("code", q.get("code"));
                    records("NestLink").put(String.valueOf(account), link);
                } else if (!records("NestLink").containsKey(String.valueOf(account))) {
                    return error(404, "not_linked", "No Nest account is linked");
                }
                JsonElement nest = records("NestAccount").get(String.valueOf(account));
                return ok(nest == null ? new JsonObject() : nest);
            }
            case "disconnectNest":
                records("NestLink").remove(String.valueOf(account));
                return ok(new JsonObject());
            case "createNestThermostatRules":
            case "updateNestThermostatRules":
            case "getAllNestThermostatRules":
            case "deleteThermostatRule": {
                // Thermostat rules of a home (applianceId carries the location id), by RULE_ID.
                Map<String, JsonElement> rules = records("NestThermostatRules");
                String home = q.get("applianceId");
                if (call.equals("deleteThermostatRule")) {
                    rules.remove(q.get("ruleId"));
                    return ok(new JsonObject());
                }
                if (call.startsWith("get")) {
                    JsonArray list = new JsonArray();
                    for (JsonElement rule : rules.values()) {
                        if (home == null || home.equals(string(rule.getAsJsonObject(), "LOCATION_ID"))) {
                            list.add(rule);
                        }
                    }
                    return ok(list);
                }
                // Kept in the cloud's form, the one it lists (RULE_ID, SAID, THERMOSTAT_ID ...): the
                // app sends the keys in lower case and the appliance as said_id.
                JsonObject rule = new JsonObject();
                for (Map.Entry<String, JsonElement> entry : (body == null ? new JsonObject() : body.getAsJsonObject()).entrySet()) {
                    String key = entry.getKey().toUpperCase(java.util.Locale.ROOT);
                    rule.add(key.equals("SAID_ID") ? "SAID" : key, entry.getValue().deepCopy());
                }
                String id = rule.has("RULE_ID") ? rule.get("RULE_ID").getAsString() : String.valueOf(mIds.incrementAndGet());
                rule.addProperty("RULE_ID", Integer.parseInt(id));
                rule.addProperty("LOCATION_ID", home);
                rule.addProperty("ACCOUNT_ID", account);
                rules.put(id, rule);
                return ok(rule);
            }
            case "updateApplianceMaster":
            case "deleteApplianceWCloud": {
                // Renaming (an "applianceName" in what was sent), linking (a "linked_appliance_id"
                // sent, null to unlink, with "cycle_handoff"; the washer's LINKED_APPLIANCE_ID and
                // cycle_handoff, and the linked appliance's parent_appliance_id) or removing one of
                // the member's appliances.
                JsonObject appliance = appliance(account, q);
                if (appliance == null) {
                    return error(404, "not_found", "No such appliance");
                }
                if (call.equals("deleteApplianceWCloud")) {
                    mAppliances.values().remove(appliance);
                    return ok(new JsonObject());
                }
                String name = q.get("applianceName");
                JsonElement sent = body;
                while (name == null && sent != null && sent.isJsonObject()) {
                    JsonObject o = sent.getAsJsonObject();
                    name = string(o, "applianceName");
                    sent = o.get("appliance");
                }
                if (name != null) {
                    appliance.addProperty("APPLIANCE_NAME", name);
                }
                if (body != null && body.isJsonObject() && body.getAsJsonObject().has("linked_appliance_id")) {
                    JsonObject old = appliance.has("LINKED_APPLIANCE_ID") ? mAppliances.get(appliance.remove("LINKED_APPLIANCE_ID").getAsString()) : null;
                    if (old != null) {
                        old.remove("parent_appliance_id");
                    }
                    String linked = string(body.getAsJsonObject(), "linked_appliance_id");
                    JsonObject child = linked == null ? null : mAppliances.get(linked);
                    if (child != null) {
                        appliance.add("LINKED_APPLIANCE_ID", child.get("APPLIANCE_ID"));
                        child.add("parent_appliance_id", appliance.get("APPLIANCE_ID"));
                    }
                    appliance.addProperty("cycle_handoff", "true".equals(string(body.getAsJsonObject(), "cycle_handoff")));
                }
                return ok(new JsonObject());
            }
            case "putLoadMassInformation": {
                // The usage per load of one slot (loadId) of the appliance's replenishment
                // document (stored under "AmazonAllSlotInformation" by applianceId, in the form
                // the slot calls answer): small, medium and large come as anyEntityType, quantity
                // and quantityUnit. The changed document comes back.
                JsonElement document = records("AmazonAllSlotInformation").get(q.get("applianceId"));
                JsonObject slots = document == null ? null
                        : document.getAsJsonObject().getAsJsonObject("replenishment").getAsJsonObject("slots");
                if (slots == null || !slots.has(q.get("loadId"))) {
                    return error(404, "not_found", "No such slot");
                }
                JsonObject usages = new JsonObject();
                usages.addProperty("Small", Long.parseLong(q.get("anyEntityType")));
                usages.addProperty("Medium", Long.parseLong(q.get("quantity")));
                usages.addProperty("Large", Long.parseLong(q.get("quantityUnit")));
                slots.getAsJsonObject(q.get("loadId")).add("usages", usages);
                return ok(document);
            }
            case "putCurrentValueToOrderSchedule": {
                // The amount left in one slot (loadId) of the appliance's replenishment document,
                // sent as "epoch", is kept in the slot as current_value; the changed document
                // comes back.
                JsonElement document = records("AmazonAllSlotInformation").get(q.get("applianceId"));
                JsonObject slots = document == null ? null
                        : document.getAsJsonObject().getAsJsonObject("replenishment").getAsJsonObject("slots");
                if (slots == null || !slots.has(q.get("loadId"))) {
                    return error(404, "not_found", "No such slot");
                }
                slots.getAsJsonObject(q.get("loadId")).addProperty("current_value", Double.parseDouble(q.get("epoch")));
                return ok(document);
            }
            case "GetAmazonDrsInfo":
            case "UpdateAmazonDetails":
            case "CancelAndUnsubscribedAmazonDetails":
            case "SendAmazonLoadInfo": {
                // An appliance's replenishment details ({id, appliance_id, result, Status,
                // show_unsubscribed_modal ...}) are held under "AmazonDrsInfo" by applianceId as a
                // list, and listed so. UpdateAmazonDetails sets the Status (OEMType) of the one
                // whose id is slotId; cancelling marks the first unsubscribed (isUnSubscribe) or
                // cancelled. The load sizes sent are kept under "AmazonLoadInfo" by applianceId.
                String applianceId = q.get("applianceId");
                if (call.equals("SendAmazonLoadInfo")) {
                    records("AmazonLoadInfo").put(applianceId, body == null ? new JsonObject() : body.deepCopy());
                    return ok(new JsonObject());
                }
                JsonElement held = records("AmazonDrsInfo").get(applianceId);
                JsonArray details = held == null ? new JsonArray() : held.getAsJsonArray();
                if (call.startsWith("Get")) {
                    return ok(details);
                }
                for (JsonElement detail : details) {
                    JsonObject d = detail.getAsJsonObject();
                    if (call.startsWith("Update") && String.valueOf(q.get("slotId")).equals(string(d, "id"))) {
                        d.addProperty("Status", q.get("OEMType"));
                        return ok(d);
                    } else if (call.startsWith("Cancel")) {
                        boolean unsubscribe = Boolean.parseBoolean(q.get("isUnSubscribe"));
                        d.addProperty("Status", unsubscribe ? "Unsubscribed" : "Cancelled");
                        d.addProperty("show_unsubscribed_modal", unsubscribe);
                        return ok(d);
                    }
                }
                return error(404, "not_found", "No such replenishment detail");
            }
            case "submit_network": {
                // The home network an appliance (applianceId, its Wi-Fi MAC) is to join, its ssid and
                // password as the JSON body carries them, is kept under "Network" by that id.
                JsonObject sent = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                JsonObject network = new JsonObject();
                network.addProperty("ssid", string(sent, "ssid"));
                network.addProperty("password", string(sent, "password"));
                records("Network").put(q.get("applianceId"), network);
                JsonObject reply = new JsonObject();
                reply.addProperty("code", 200);
                return ok(reply);
            }
            case "sendCallKeepWarm": {
                // Keep warm on an oven (the body's said): its mode attribute takes the mode value
                // sent, and the request is kept under "KeepWarm" by SAID. The answer has no content.
                JsonObject sent = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                JsonObject appliance = appliance(account, java.util.Collections.singletonMap("said", string(sent, "said")));
                if (appliance == null) {
                    return error(404, "not_found", "No such appliance");
                }
                if (string(sent, "modeAttribute") != null) {
                    JsonObject mode = new JsonObject();
                    mode.add(string(sent, "modeAttribute"), sent.get("modeValue"));
                    applyAttributes(appliance.getAsJsonObject("attributes"), mode);
                }
                records("KeepWarm").put(string(sent, "said"), sent.deepCopy());
                return ok(new JsonObject());
            }
            case "getAmazonRefreshToken": {
                // Login with Amazon's code exchange: the code (sent as "refreshToken") gives the
                // appliance's replenishment tokens.
                JsonObject tokens = new JsonObject();
                tokens.addProperty("access_token", "amzn-access-" + q.get("refreshToken"));
                tokens.addProperty("refresh_token", "amzn-refresh-" + q.get("refreshToken"));
                tokens.addProperty("token_type", "bearer");
                tokens.addProperty("expires_in", TOKEN_SECONDS);
                return ok(tokens);
            }
            case "UpdateAmazonAuthData": {
                // Auto-replenishment set up for an appliance: its tokens are kept by applianceId.
                JsonObject enrolment = new JsonObject();
                enrolment.addProperty("refreshToken", q.get("refreshToken"));
                enrolment.addProperty("accessToken", q.get("refreshUrl"));
                enrolment.addProperty("clientId", q.get("DrsInfo"));
                records("AmazonAuthData").put(q.get("applianceId"), enrolment);
                return ok(new JsonObject());
            }
            case "getAmazonAccessTokenForDeregister": {
                JsonElement enrolment = records("AmazonAuthData").get(q.get("applianceId"));
                if (enrolment == null) {
                    return error(404, "not_enrolled", "The appliance has no auto-replenishment");
                }
                JsonObject auth = new JsonObject();
                auth.addProperty("access_token", string(enrolment.getAsJsonObject(), "accessToken"));
                return ok(auth);
            }
            case "deregisterApplianceFromAutoReplenishment":
                // The appliance whose access token is given ("dsn") leaves auto-replenishment.
                records("AmazonAuthData").values().removeIf(e -> q.get("dsn") != null
                        && q.get("dsn").equals(string(e.getAsJsonObject(), "accessToken")));
                return ok(new JsonObject());
            case "sendLocalizedDateTime":
            case "getLocalizedDateTime": {
                // The date and time mode of each appliance (by SAID): kept from what is sent, and
                // given back for the SAIDs asked for.
                Map<String, JsonElement> modes = records("LocalizedDateTime");
                JsonObject sent = body == null ? new JsonObject() : body.getAsJsonObject();
                if (call.startsWith("send")) {
                    for (JsonElement attribute : sent.getAsJsonArray("attributes")) {
                        JsonObject a = attribute.getAsJsonObject();
                        JsonObject info = new JsonObject();
                        info.addProperty("SAID", string(a, "said"));
                        info.addProperty("APPLIANCE_MODE", a.get("dateTimeMode").getAsInt());
                        info.addProperty("DATE_TIME", string(a, "dateTimeSetDateTimeSet"));
                        modes.put(string(a, "said"), info);
                    }
                    return ok(new JsonObject());
                }
                JsonArray infos = new JsonArray();
                for (JsonElement said : sent.getAsJsonArray("saidList")) {
                    if (modes.containsKey(said.getAsString())) {
                        infos.add(modes.get(said.getAsString()));
                    }
                }
                JsonObject reply = new JsonObject();
                reply.add("ldtInfo", infos);
                return ok(reply);
            }
            case "multiNotificationsUpdate":
            case "getOptedNotifications": {
                // The alerts a device (its installation id) is told of, by appliance SAID. An update
                // (a JSON list of {alertId, applianceId, status, deviceId ...}, sent as "memberId")
                // holds the device's whole choice for each appliance it names; alert id "0" alone
                // stands for none. Each alert kept gets its name from the appliance's data model.
                Map<String, JsonElement> opted = records("OptedNotifications");
                if (call.startsWith("get")) {
                    JsonElement held = opted.get(q.get("memberId"));
                    JsonObject reply = new JsonObject();
                    reply.add("response", held == null ? new JsonObject() : held.deepCopy());
                    return ok(reply);
                }
                JsonElement sent = q.get("memberId") != null ? JsonParser.parseString(q.get("memberId")) : body;
                Set<String> replaced = new HashSet<>();
                for (JsonElement element : sent != null && sent.isJsonArray() ? sent.getAsJsonArray() : new JsonArray()) {
                    JsonObject choice = element.getAsJsonObject().deepCopy();
                    JsonObject appliance = mAppliances.get(string(choice, "applianceId"));
                    if (appliance == null || appliance.get("ACCOUNT_ID").getAsInt() != account) {
                        return error(404, "not_found", "No such appliance");
                    }
                    String said = appliance.get("SAID").getAsString();
                    JsonObject device = opted.computeIfAbsent(string(choice, "deviceId"), k -> new JsonObject()).getAsJsonObject();
                    if (replaced.add(said)) {
                        device.add(said, new JsonArray());
                    }
                    if (!"0".equals(string(choice, "alertId"))) {
                        choice.addProperty("alertName", alertName(records("DDM").get(said), string(choice, "alertId")));
                        device.getAsJsonArray(said).add(choice);
                    }
                }
                return ok(new JsonObject());
            }
            case "discontinueNationGrid": {
                // The member leaves the grid programme.
                JsonObject member = memberOf(account);
                if (member == null) {
                    return error(404, "not_found", "No such member");
                }
                member.addProperty("National_Grid_Enrolled", false);
                return ok(new JsonObject());
            }
            case "updateAccountMember":
            case "updatePassword": {
                // The member's own record changes: its details, or its password once the current
                // one is given right and the new one is confirmed.
                JsonObject member = memberOf(account);
                JsonObject sent = body == null ? new JsonObject() : body.getAsJsonObject();
                if (member == null) {
                    return error(404, "not_found", "No such member");
                }
                if (call.equals("updatePassword")) {
                    if (!member.get("password").getAsString().equals(string(sent, "currentPwd"))) {
                        return error(400, "38000", "The current password is not correct");
                    }
                    if (string(sent, "newPwd") == null || !string(sent, "newPwd").equals(string(sent, "confirmPwd"))) {
                        return error(400, "invalid_password", "The new passwords do not match");
                    }
                    member.addProperty("password", string(sent, "newPwd"));
                    return ok(new JsonObject());
                }
                for (String key : new String[]{"firstName", "lastName", "email", "phoneNo"}) {
                    if (string(sent, key) != null) {
                        member.addProperty(key, string(sent, key));
                    }
                }
                return ok(publicMember(member));
            }
            case "getAppliancesByLoc": {
                JsonArray list = new JsonArray();
                for (JsonObject appliance : mAppliances.values()) {
                    if (appliance.get("ACCOUNT_ID").getAsInt() == account) {
                        list.add(withoutAttributes(appliance));
                    }
                }
                return ok(list);
            }
            case "updateLocation": {
                // Keeps the edit in the member's home that the body's LOCATION_ID names (the
                // account's Location record with that LOCATION_ID): the fields sent replace its
                // own, its LOCATION_ID, ACCOUNT_ID and CREATED_AT stay. Answers the home as now
                // held; a LOCATION_ID that names no home of the member's is refused with 404.
                JsonObject sent = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                String id = string(sent, "LOCATION_ID");
                JsonObject home = null;
                for (JsonElement location : records("Location").values()) {
                    JsonObject l = location.getAsJsonObject();
                    if (id != null && id.equals(string(l, "LOCATION_ID"))
                            && l.has("ACCOUNT_ID") && l.get("ACCOUNT_ID").getAsInt() == account) {
                        home = l;
                    }
                }
                if (home == null) {
                    return error(404, "not_found", "No such home");
                }
                for (Map.Entry<String, JsonElement> field : sent.entrySet()) {
                    if (!Arrays.asList("LOCATION_ID", "ACCOUNT_ID", "CREATED_AT").contains(field.getKey())
                            && !field.getValue().isJsonNull()) {
                        home.add(field.getKey(), field.getValue().deepCopy());
                    }
                }
                return ok(home);
            }
            case "reloadDefaultLocationForNotification": {
                // The member's default home (the first Location record of the account) with its
                // appliances, under the names of the default-location answer
                JsonObject home = null;
                for (JsonElement location : records("Location").values()) {
                    JsonObject l = location.getAsJsonObject();
                    if (home == null && l.has("ACCOUNT_ID") && l.get("ACCOUNT_ID").getAsInt() == account) {
                        home = l;
                    }
                }
                if (home == null) {
                    return error(404, "not_found", "No default location");
                }
                JsonObject reply = new JsonObject();
                String[][] names = {{"LOCATION_ID", "id"}, {"ACCOUNT_ID", "account_id"}, {"NAME", "name"},
                        {"ADDRESS1", "address"}, {"ADDRESS2", "address2"}, {"CITY", "city"}, {"STATE", "state"},
                        {"POSTAL_CODE", "postal_code"}, {"COUNTRY", "country"}, {"TIME_ZONE", "time_zone"}};
                for (String[] name : names) {
                    if (home.has(name[0])) {
                        reply.add(name[1], home.get(name[0]));
                    }
                }
                String now = java.time.Instant.now().toString();
                reply.addProperty("created_at", home.has("CREATED_AT") ? home.get("CREATED_AT").getAsString() : now);
                reply.addProperty("updated_at", now);
                JsonArray list = new JsonArray();
                for (JsonObject appliance : mAppliances.values()) {
                    if (appliance.get("ACCOUNT_ID").getAsInt() == account) {
                        list.add(withoutAttributes(appliance));
                    }
                }
                reply.add("appliances", list);
                return ok(reply);
            }
            case "getAppliancesDDM": {
                // The data model of each appliance asked for (body "saIdList"), by SAID: the one
                // stored under "DDM" for that SAID (putRecord), when there is one.
                JsonObject byAppliance = new JsonObject();
                if (body != null && body.isJsonObject() && body.getAsJsonObject().has("saIdList")) {
                    for (JsonElement said : body.getAsJsonObject().getAsJsonArray("saIdList")) {
                        JsonElement ddm = records("DDM").get(said.getAsString());
                        if (ddm != null) {
                            byAppliance.add(said.getAsString(), ddm);
                        }
                    }
                }
                return ok(byAppliance);
            }
            case "getAppliance": {
                JsonObject appliance = appliance(account, q);
                return appliance == null ? error(404, "not_found", "No such appliance") : ok(withoutAttributes(appliance));
            }
            case "getClaimStatus":
            case "addAppliance": {
                // The claim id (and addAppliance's "memberId") is the SAID; addAppliance's
                // "appliance" is the location the member puts it in.
                String said = firstValue(q, "claimId", "memberId", "said");
                JsonObject device = null;
                for (JsonObject appliance : mAppliances.values()) {
                    if (appliance.get("SAID").getAsString().equalsIgnoreCase(String.valueOf(said))) {
                        device = appliance;
                    }
                }
                int owner = device == null ? 0 : device.get("ACCOUNT_ID").getAsInt();
                boolean online = device != null && !"0".equals(string(device, "ONLINE"));
                String claim = owner == 0 ? "1" : owner == account ? "2" : "3";
                JsonObject reply = new JsonObject();
                if (call.equals("getClaimStatus")) {
                    reply.addProperty("online", online ? "1" : "0");
                    reply.addProperty("claimStatus", claim);
                    return ok(reply);
                }
                if (device == null || !online || owner != 0) {
                    reply.addProperty("code", device == null || !online ? "9087" : "409");
                    reply.addProperty("message", device == null || !online ? "The appliance is not connected"
                            : "The appliance is already claimed");
                    return ok(reply);
                }
                device.addProperty("ACCOUNT_ID", account);
                if (q.get("appliance") != null) {
                    device.addProperty("LOCATION_ID", Integer.parseInt(q.get("appliance")));
                }
                reply.add("appliance", withoutAttributes(device));
                return ok(reply);
            }
            case "getProductDetails": {
                // The recipe service: the product of a scanned UPC, with the member's creations of it
                // (the scan-to-cook creations held with its UPC)
                JsonElement product = records("ProductDetails").get(q.get("upcCode"));
                if (product == null) {
                    return error(404, "not_found", "No product for this UPC");
                }
                JsonObject reply = product.getAsJsonObject().deepCopy();
                reply.add("my_creations", creations("upc", q.get("upcCode")));
                return ok(reply);
            }
            case "getDeviceShadow": {
                JsonObject appliance = appliance(account, q);
                if (appliance == null) {
                    return error(404, "not_found", "No such appliance");
                }
                JsonObject shadow = new JsonObject();
                shadow.addProperty("applianceId", appliance.get("SAID").getAsString());
                shadow.addProperty("status", "ONLINE");
                shadow.addProperty("lastModified", System.currentTimeMillis());
                shadow.add("attributes", appliance.get("attributes").deepCopy());
                return ok(shadow);
            }
            case "checkFirmwareUpdate":
            case "firmwareDiscription":
            case "userNotificationResponse": {
                // The firmware an appliance runs is held under "FirmwareVersion" by SAID (none: the
                // first), the one available for a model under "Firmware" by MODEL_NO ({version,
                // ConfigurationID, description}). An update is reported while the appliance's is
                // older, the description is the available one's, and the user's go-ahead (the
                // appliance's SAID as notificationResponseUrl, isLater 0) installs it.
                Map<String, String> byId = new LinkedHashMap<>(q);
                byId.put("said", q.get("notificationResponseUrl"));
                JsonObject appliance = appliance(account, byId);
                if (appliance == null) {
                    return error(404, "not_found", "No such appliance");
                }
                JsonElement held = records("Firmware").get(string(appliance, "MODEL_NO"));
                JsonObject available = held == null ? new JsonObject() : held.getAsJsonObject();
                JsonElement running = records("FirmwareVersion").get(string(appliance, "SAID"));
                boolean older = held != null && isOlder(running == null ? null : running.getAsString(), string(available, "version"));
                JsonObject reply = new JsonObject();
                if (call.equals("checkFirmwareUpdate")) {
                    reply.addProperty("FirmwareUpdateAvailable", older);
                    if (older) {
                        reply.add("ConfigurationID", available.get("ConfigurationID"));
                    }
                } else if (call.equals("firmwareDiscription")) {
                    JsonArray saids = new JsonArray();
                    if (held != null) {
                        JsonObject description = available.deepCopy();
                        description.remove("version");
                        description.addProperty("said", string(appliance, "SAID"));
                        saids.add(description);
                    }
                    reply.add("saidList", saids);
                } else if (older && body != null && body.isJsonObject()
                        && "0".equals(string(body.getAsJsonObject(), "isLater"))) {
                    records("FirmwareVersion").put(string(appliance, "SAID"), available.get("version"));
                }
                return ok(reply);
            }
            case "getCMS": {
                // The texts of a data model, held under "CMS" by the file name asked for (its key);
                // a model the cloud has no texts for gets an empty set.
                JsonElement texts = records("CMS").get(q.get("fileName"));
                return ok(texts != null ? texts : new JsonObject());
            }
            case "loadServiceOrders": {
                // The service orders held for the member's appliance asked for (putRecord("ServiceOrders",
                // said, [{serviceOrderNumber, description, timestampStart ...}]))
                JsonObject appliance = appliance(account, q);
                if (appliance == null) {
                    return error(404, "not_found", "No such appliance");
                }
                JsonElement held = records("ServiceOrders").get(appliance.get("SAID").getAsString());
                return ok(held != null ? held.deepCopy() : new JsonArray());
            }
            case "deleteAppliance": {
                JsonObject appliance = appliance(account, q);
                if (appliance != null) {
                    mAppliances.values().remove(appliance);
                }
                return ok(new JsonObject());
            }
            default:
                break;
        }
        JsonObject member = memberOf(account);
        switch (call) {
            case "linkWhrWithYummlyAccount":
            case "unlinkWhrWithYummlyAccount":
                // Keeps whether the member's account is linked with the recipe service
                // ("recipeServiceLinked" on the member): linking sets it, unlinking clears it.
                if (member == null) {
                    return error(404, "not_found", "No such member");
                }
                member.addProperty("recipeServiceLinked", call.startsWith("link"));
                // fall through: both answer with the new state
            case "getYummlyCollaborationStatus": {
                // Answers the link as the cloud's status text under "Connected", as the app reads
                // it: "1" linked, "0" not.
                boolean linked = member != null && member.has("recipeServiceLinked")
                        && member.get("recipeServiceLinked").getAsBoolean();
                JsonObject reply = new JsonObject();
                reply.addProperty("Connected", linked ? "1" : "0");
                return ok(reply);
            }
            case "requestSmsVerificationCode":
            case "verifyMobilePhone": {
                // A code goes to the number by text (kept under "SmsCode" by member, not in the
                // answer); verifying with that code makes the number the member's verified phone,
                // another code is refused.
                Map<String, JsonElement> codes = records("SmsCode");
                if (call.startsWith("request")) {
                    JsonObject sms = new JsonObject();
                    sms.addProperty("id", mIds.incrementAndGet());
                    sms.addProperty("member_id", account);
                    sms.addProperty("address", q.get("contactNumber"));
                    sms.addProperty("created_at", java.time.Instant.now().toString());
                    JsonObject reply = sms.deepCopy();
                    sms.addProperty("code", String.format("%06d", new java.util.Random().nextInt(1000000)));
                    codes.put(String.valueOf(account), sms);
                    return ok(reply);
                }
                JsonElement sms = codes.get(String.valueOf(account));
                if (member == null || sms == null || !string(sms.getAsJsonObject(), "code").equals(q.get("verificationCode"))) {
                    return error(400, "invalid_code", "The verification code is not right");
                }
                codes.remove(String.valueOf(account));
                member.addProperty("phoneNo", string(sms.getAsJsonObject(), "address"));
                member.addProperty("phoneVerified", true);
                return ok(new JsonObject());
            }
            case "linkAppliance":
            case "unlinkAppliance": {
                // Cycle hand-off: linking (accessToken the parent's SAID, memberId the child's)
                // makes the child the parent's LINKED_APPLIANCE_ID and the parent the child's
                // parent_appliance_id; unlinking (linkId the parent's SAID) drops both.
                JsonObject parent = appliance(account, java.util.Collections.singletonMap("said", firstValue(q, "accessToken", "linkId")));
                JsonObject child = call.startsWith("link") ? appliance(account, java.util.Collections.singletonMap("said", q.get("memberId")))
                        : parent == null || !parent.has("LINKED_APPLIANCE_ID") ? null : mAppliances.get(parent.get("LINKED_APPLIANCE_ID").getAsString());
                if (parent == null || child == null) {
                    return error(404, "not_found", "No such appliance or link");
                }
                if (call.startsWith("link")) {
                    parent.add("LINKED_APPLIANCE_ID", child.get("APPLIANCE_ID"));
                    child.add("parent_appliance_id", parent.get("APPLIANCE_ID"));
                } else {
                    parent.remove("LINKED_APPLIANCE_ID");
                    child.remove("parent_appliance_id");
                }
                return ok(new JsonObject());
            }
            case "resetAffreshStatus": {
                // The appliance's cleaning reminder is reset: its Affresh-cycle-needed attribute
                // goes to 0.
                JsonObject appliance = appliance(account, q);
                if (appliance == null) {
                    return error(404, "not_found", "No such appliance");
                }
                JsonObject reset = new JsonObject();
                reset.addProperty("Cavity_OperationSetAffreshCycleNeeded", "0");
                applyAttributes(appliance.getAsJsonObject("attributes"), reset);
                return ok(new JsonObject());
            }
            case "cancelDemandResponse": {
                // The demand-response event held for the device (applianceId, its device id)
                // under "DemandResponse" ends; the answer says whether one was running.
                boolean running = records("DemandResponse").remove(q.get("applianceId")) != null;
                JsonObject reply = new JsonObject();
                reply.addProperty("status", running);
                reply.addProperty("message", running ? "The demand response event is cancelled" : "No demand response event is running");
                return ok(reply);
            }
            case "submitThumbsUp":
            case "submitThumbsDown":
            case "submitDialogClosedFeedback":
            case "sendCustomerExperienceCenterMessage":
            case "sendMessageWcloud": {
                // Feedback and messages to the customer experience centre are kept as sent under
                // the call's name, with the member and appliance. The messages' answer has no
                // content; the feedback's says it was taken.
                JsonObject kept = body != null && body.isJsonObject() ? body.getAsJsonObject().deepCopy() : new JsonObject();
                kept.addProperty("member_id", account);
                if (q.get("applianceId") != null) {
                    kept.addProperty("applianceId", q.get("applianceId"));
                }
                records(call).put(String.valueOf(mIds.incrementAndGet()), kept);
                JsonObject reply = new JsonObject();
                if (call.startsWith("submit")) {
                    reply.addProperty("status", "SUCCESS");
                    reply.addProperty("code", "200");
                }
                return ok(reply);
            }
            case "postOptOutScreen":
            case "postOptOutGgs": {
                // The member opts out of a welcome screen (the one named by screen_name, or the
                // energy programme's, whose isEvEnabled carries the choice): kept by member under
                // the subject that get_Opt_Out_Screen and get_Opt_Out_Ggs read, in the form both
                // answer.
                String subject = call.equals("postOptOutGgs") ? "_Opt_Out_Ggs" : "_Opt_Out_Screen";
                JsonElement held = records(subject).get(String.valueOf(account));
                JsonObject optOut = held == null ? new JsonObject() : held.getAsJsonObject();
                optOut.addProperty("Opt_Out_Status", !call.equals("postOptOutGgs") || Boolean.parseBoolean(q.get("isEvEnabled")));
                optOut.addProperty("Success", 1);
                String screen = body != null && body.isJsonObject() ? string(body.getAsJsonObject(), "screen_name") : null;
                if (screen != null) {
                    JsonObject at = new JsonObject();
                    at.addProperty("opted_out_at", java.time.Instant.now().toString());
                    optOut.add(screen, at);
                }
                records(subject).put(String.valueOf(account), optOut);
                return ok(optOut);
            }
            case "callWhatNewAPI":
            case "nestPreferences": {
                // What changed since the app's release date (held under "WhatsNew" by that date;
                // none held: nothing changed), and the member's Nest preferences for an appliance
                // (held under "NestPreferences" by applianceId, as the list the app reads).
                boolean whatsNew = call.equals("callWhatNewAPI");
                JsonElement held = records(whatsNew ? "WhatsNew" : "NestPreferences").get(q.get(whatsNew ? "releaseDate" : "applianceId"));
                return ok(held != null ? held : whatsNew ? new JsonObject() : new JsonArray());
            }
            case "cancelCooking": {
                JsonObject appliance = appliance(account, q);
                if (appliance == null) {
                    return error(404, "not_found", "No such appliance");
                }
                records("LastRecipe").remove(appliance.get("SAID").getAsString());
                JsonObject reply = new JsonObject();
                reply.addProperty("applianceCookingStatus", "CANCELLED");
                reply.addProperty("said", appliance.get("SAID").getAsString());
                return ok(reply);
            }
            case "getGGSApplianceData":
            case "setGGSApplianceData": {
                // The member's global governing states, kept under "GGS" by accountId in the form
                // getGGSApplianceData answers ({_id, accountID, ggs: [{states: [{stateName, enabled,
                // appliances: [{id, configuration}]}]}]}, none held: no state). setGGSApplianceData
                // sends the states changed ({global_governing_states: [{global_governing_state,
                // enabled ("true"/"false"), appliances: [{id, configuration}]}]}): each replaces the
                // member's state of that name, the others are kept.
                JsonElement held = records("GGS").get(String.valueOf(account));
                JsonObject ggs = held != null ? held.getAsJsonObject() : new JsonObject();
                if (held == null) {
                    JsonObject item = new JsonObject();
                    item.add("states", new JsonArray());
                    JsonArray items = new JsonArray();
                    items.add(item);
                    ggs.addProperty("_id", "ggs-" + account);
                    ggs.addProperty("accountID", String.valueOf(account));
                    ggs.add("ggs", items);
                }
                if (call.startsWith("get")) {
                    return ok(ggs.deepCopy());
                }
                JsonArray sent = body != null && body.isJsonObject() && body.getAsJsonObject().has("global_governing_states")
                        ? body.getAsJsonObject().getAsJsonArray("global_governing_states") : null;
                if (sent == null) {
                    return error(400, "bad_request", "No global_governing_states");
                }
                JsonArray states = ggs.getAsJsonArray("ggs").get(0).getAsJsonObject().getAsJsonArray("states");
                for (JsonElement element : sent) {
                    JsonObject option = element.getAsJsonObject();
                    JsonObject state = new JsonObject();
                    state.addProperty("stateName", string(option, "global_governing_state"));
                    state.addProperty("enabled", Boolean.parseBoolean(string(option, "enabled")));
                    state.add("appliances", option.has("appliances") ? option.get("appliances").deepCopy() : new JsonArray());
                    for (int i = states.size() - 1; i >= 0; i--) {
                        if (state.get("stateName").getAsString().equals(string(states.get(i).getAsJsonObject(), "stateName"))) {
                            states.remove(i);
                        }
                    }
                    states.add(state);
                }
                records("GGS").put(String.valueOf(account), ggs);
                return ok(new JsonObject());
            }
            default:
                break;
        }
        switch (call) {
            case "createFave":
            case "getApplianceFavResults":
            case "getApplianceFavResultsVmax":
            case "getFavCycleById":
            case "deleteFavCycle":
                return favourites(call, q, body);
            case "createApplianceRulesetResultScanToCook":
            case "deleteScan2CookFavorite":
                return scanToCookCreations(call, q, body);
            case "createApplianceRulesetResult":
            case "updateApplianceRulesetResult":
            case "deleteApplianceRulesetResult":
            case "getApplianceRulesetResults":
                return rulesetResults(call, account, q, body);
            case "getHistoryRulesetResults":
            case "getHistoryRulesetResultsJanus": {
                // The cycle history held for the appliance (putRecord("CycleHistory", said, [...]))
                String said = body != null && body.isJsonObject() && string(body.getAsJsonObject(), "said") != null
                        ? string(body.getAsJsonObject(), "said") : q.get("applianceId");
                JsonElement held = records("CycleHistory").get(said);
                JsonObject groups = new JsonObject();
                groups.add("history", held != null ? held.deepCopy() : new JsonArray());
                JsonObject reply = new JsonObject();
                reply.addProperty("applianceId", said);
                reply.add("attributeGroups", groups);
                return ok(reply);
            }
            case "getHistoryRulesetResults_Ac": {
                // The power readings held for the air conditioner (putRecord("PowerHistory", said,
                // [{timeStamp, entity} ...])) taken from the start time sent ("offset", epoch ms) on
                String said = q.get("applianceId");
                long start = Long.parseLong(q.getOrDefault("offset", "0"));
                JsonElement held = records("PowerHistory").get(said);
                JsonArray from = new JsonArray();
                for (JsonElement reading : held != null ? held.getAsJsonArray() : new JsonArray()) {
                    if (Long.parseLong(string(reading.getAsJsonObject(), "timeStamp")) >= start) {
                        from.add(reading.deepCopy());
                    }
                }
                JsonObject groups = new JsonObject();
                groups.add("history", from);
                JsonObject reply = new JsonObject();
                reply.addProperty("applianceId", said);
                reply.add("attributeGroups", groups);
                return ok(reply);
            }
            default:
                break;
        }
        switch (call) {
            case "createNewTimerOfAppliance":
            case "updateNewTimerOfAppliance":
            case "getAllTimersForAnAppliance":
            case "deleteTimerOFAirConditioner":
                return timers(call, q, body);
            case "getAllWeatherIcons": {
                // The scheduler calendar's forecast held for a place (putRecord("Weather",
                // whirlPoolGpsLocationCode, [{dt, weather: [...]}])), or an empty one
                JsonElement held = records("Weather").get(q.get("whirlPoolGpsLocationCode"));
                JsonObject reply = new JsonObject();
                reply.add("list", held != null ? held.deepCopy() : new JsonArray());
                return ok(reply);
            }
            default:
                break;
        }
        if (call.equals("sendFavorite") || call.equals("sendFavoriteVmax")) {
            // A cycle sent to the appliance as a favourite ({Action, EntityCycle: {Id, Name, Type,
            // MyCreationCycle: [{attribute: value ...}]}}): each map of the cycle sets the attributes.
            JsonObject appliance = appliance(account, q);
            if (appliance == null || body == null || !body.isJsonObject() || !body.getAsJsonObject().has("EntityCycle")) {
                return error(appliance == null ? 404 : 400, "not_found", "No such appliance or no cycle");
            }
            JsonObject entity = body.getAsJsonObject().getAsJsonObject("EntityCycle");
            JsonObject attrs = appliance.getAsJsonObject("attributes");
            if (entity.has("MyCreationCycle") && entity.get("MyCreationCycle").isJsonArray()) {
                for (JsonElement cycle : entity.getAsJsonArray("MyCreationCycle")) {
                    applyAttributes(attrs, cycle);
                }
            }
            for (String flag : new String[]{"Cavity_CycleSetSpecialtyCycleId", "Cavity_CycleSetDownloadAndGo", "Cavity_OpSetOperations"}) {
                if (entity.has(flag) && entity.get(flag).isJsonPrimitive()) {
                    JsonObject flags = new JsonObject();
                    flags.add(flag, entity.get(flag));
                    applyAttributes(attrs, flags);
                }
            }
            records("Command").put(appliance.get("APPLIANCE_ID").getAsString(), body.deepCopy());
            return ok(new JsonObject());
        }
        if (call.equals("sendCommand") || call.startsWith("setAppliance") || call.startsWith("updateOTA")) {
            JsonObject appliance = appliance(account, q);
            if (appliance == null) {
                return error(404, "not_found", "No such appliance");
            }
            JsonObject attrs = appliance.getAsJsonObject("attributes");
            applyAttributes(attrs, body);
            // The last command sent to each appliance, as sent (getRecords("Command"))
            records("Command").put(appliance.get("APPLIANCE_ID").getAsString(), body == null ? new JsonObject() : body.deepCopy());
            JsonObject reply = new JsonObject();
            reply.addProperty("applianceId", appliance.get("SAID").getAsString());
            reply.addProperty("status", "ACCEPTED");
            return ok(reply);
        }
        if (call.equals("saveDishWasherCycle") || call.equals("saveComposterControlCycle")) {
            // A cycle saved onto an appliance (applianceID) sets its attributes, unless the cloud
            // refuses cycles for it now (a refusal held under "CycleRefusal" by applianceId:
            // {error, error_description, error_code}): the answer then carries it in its "errors"
            // list and nothing changes.
            Map<String, String> byId = new LinkedHashMap<>(q);
            byId.put("applianceId", q.get("applianceID"));
            JsonObject appliance = appliance(account, byId);
            if (appliance == null) {
                return error(404, "not_found", "No such appliance");
            }
            JsonElement refusal = records("CycleRefusal").get(appliance.get("APPLIANCE_ID").getAsString());
            JsonObject reply = new JsonObject();
            if (refusal != null) {
                JsonArray errors = new JsonArray();
                errors.add(refusal.deepCopy());
                reply.add("errors", errors);
                return ok(reply);
            }
            applyAttributes(appliance.getAsJsonObject("attributes"), body);
            return ok(reply);
        }
        return record(call, q, body);
    }

    /**
     * The calls without a rule of their own: save/set/create/update/add store what they carry
     * under their subject, delete/remove drops it, and get/load/fetch give back what is stored.
     */
    private Reply record(String call, Map<String, String> q, JsonElement body) {
        String verb = call.replaceAll("^([a-z]+).*", "$1");
        String subject = call.substring(verb.length()).replaceAll("(WCloud|Wcloud|ForCycles|ForNotification|_\\d+)$", "");
        Map<String, JsonElement> records = records(subject);
        String key = firstValue(q, "id", "applianceId", "timerId", "favoriteId", "cycleId", "locationId", "said", "recipeId");
        switch (verb) {
            case "save":
            case "set":
            case "create":
            case "update":
            case "add":
            case "accept": {
                JsonElement stored = body == null ? mGson.toJsonTree(q) : body.deepCopy();
                String id = key != null ? key : String.valueOf(mIds.incrementAndGet());
                if (stored.isJsonObject() && !stored.getAsJsonObject().has("id")) {
                    stored.getAsJsonObject().add("id", new JsonPrimitive(id));
                }
                records.put(id, stored);
                return ok(stored);
            }
            case "delete":
            case "remove":
                if (key != null) {
                    records.remove(key);
                } else {
                    records.clear();
                }
                return ok(new JsonObject());
            case "get":
            case "load":
            case "fetch":
                if (key != null && records.containsKey(key)) {
                    return ok(records.get(key));
                }
                if (!LIST_CALLS.contains(call)) {
                    // An object answer: the last record stored under the subject, or an empty one.
                    JsonElement last = null;
                    for (JsonElement element : records.values()) {
                        last = element;
                    }
                    return ok(last != null ? last : new JsonObject());
                }
                JsonArray all = new JsonArray();
                for (JsonElement element : records.values()) {
                    all.add(element);
                }
                if (subject.equals("AllTimersForAnAppliance")) {
                    JsonArray wrapped = new JsonArray();
                    wrapped.add(all);
                    return ok(wrapped);
                }
                return ok(all);
            default:
                // Every other call of LiveWebService has a rule of its own above; a call no rule
                // names is one the cloud does not have.
                return error(404, "not_found", "No such call");
        }
    }

    /**
     * The favourite cycles of appliances (by SAID), by id: createFave stores each favourite it
     * carries, under its id when it has one (an edit) or a new one, the list and by-id calls give
     * them back in the favourites answer ({_id, favoritesList: [{favoriteCycles: [...]}]}), and
     * deleteFavCycle drops one by its id.
     */
    private Reply favourites(String call, Map<String, String> q, JsonElement body) {
        Map<String, JsonElement> favourites = records("Favorite");
        if (call.equals("createFave")) {
            JsonObject sent = body == null || !body.isJsonObject() ? new JsonObject() : body.getAsJsonObject();
            String said = string(sent, "applianceId");
            String id = null;
            JsonArray lists = sent.has("favoritesList") ? sent.getAsJsonArray("favoritesList") : new JsonArray();
            for (JsonElement list : lists) {
                JsonArray cycles = list.getAsJsonObject().has("favoriteCycles")
                        ? list.getAsJsonObject().getAsJsonArray("favoriteCycles") : new JsonArray();
                for (JsonElement cycle : cycles) {
                    JsonObject favourite = cycle.getAsJsonObject().deepCopy();
                    id = string(favourite, "id");
                    if (id == null || id.isEmpty() || id.equals("null") || id.equals("0")) {
                        id = String.valueOf(mIds.incrementAndGet());
                    }
                    favourite.addProperty("id", id);
                    favourite.addProperty("applianceId", said);
                    favourites.put(id, favourite);
                }
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("code", "200");
            reply.addProperty("status", "SUCCESS");
            reply.addProperty("message", id);
            return ok(reply);
        }
        String said = q.get("applianceId");
        if (call.equals("deleteFavCycle")) {
            JsonElement favourite = favourites.get(q.get("favId"));
            if (favourite == null || !said.equals(string(favourite.getAsJsonObject(), "applianceId"))) {
                return error(404, "not_found", "No such favourite");
            }
            favourites.remove(q.get("favId"));
            return ok(new JsonObject());
        }
        JsonArray cycles = new JsonArray();
        for (Map.Entry<String, JsonElement> entry : favourites.entrySet()) {
            if (said != null && said.equals(string(entry.getValue().getAsJsonObject(), "applianceId"))
                    && (!call.equals("getFavCycleById") || entry.getKey().equals(q.get("recipeId")))) {
                cycles.add(entry.getValue().deepCopy());
            }
        }
        JsonObject list = new JsonObject();
        list.add("favoriteCycles", cycles);
        JsonArray lists = new JsonArray();
        lists.add(list);
        JsonObject reply = new JsonObject();
        reply.addProperty("_id", said);
        reply.addProperty("mApplianceId", said);
        reply.add("favoritesList", lists);
        reply.add("myCreations", creations("applianceId", said));
        return ok(reply);
    }

    /**
     * The scan-to-cook creations, one collection by recipeKey ("Scan2CookFavorite"): a creation
     * saved for an appliance (applianceId carries its SAID) is held with a new recipeKey, deleted
     * by it (recipeId), and listed both in the favourites of its appliance (myCreations) and in
     * the product of its UPC (my_creations).
     */
    private Reply scanToCookCreations(String call, Map<String, String> q, JsonElement body) {
        Map<String, JsonElement> creations = records("Scan2CookFavorite");
        if (call.equals("deleteScan2CookFavorite")) {
            if (creations.remove(q.get("recipeId")) == null) {
                return error(404, "not_found", "No such creation");
            }
            return ok(new JsonObject());
        }
        JsonObject creation = body == null || !body.isJsonObject() ? new JsonObject() : body.getAsJsonObject().deepCopy();
        int id = mIds.incrementAndGet();
        creation.addProperty("recipeKey", String.valueOf(id));
        creation.addProperty("applianceId", q.get("applianceId"));
        creations.put(String.valueOf(id), creation);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        reply.addProperty("ruleset_type", q.get("rulesetId"));
        reply.add("name", creation.get("recipeName"));
        reply.add("type", creation.get("Type"));
        return ok(reply);
    }

    /** The scan-to-cook creations whose field has the value given. */
    private JsonArray creations(String field, String value) {
        JsonArray list = new JsonArray();
        for (JsonElement creation : records("Scan2CookFavorite").values()) {
            if (value != null && value.equals(string(creation.getAsJsonObject(), field))) {
                list.add(creation.deepCopy());
            }
        }
        return list;
    }

    /**
     * Saved ruleset results (my creations, my cycles) of an appliance, by id: created for the
     * appliance (by SAID or id) and ruleset, listed by appliance id and ruleset, updated and deleted
     * by rulesetResultId.
     */
    private Reply rulesetResults(String call, int account, Map<String, String> q, JsonElement body) {
        Map<String, JsonElement> results = records("RulesetResult");
        JsonObject sent = body == null || !body.isJsonObject() ? new JsonObject() : body.getAsJsonObject();
        if (call.equals("getApplianceRulesetResults")) {
            JsonArray list = new JsonArray();
            for (JsonElement result : results.values()) {
                JsonObject r = result.getAsJsonObject();
                if (r.get("appliance_id").getAsString().equals(q.get("applianceId"))
                        && (q.get("rulesetId") == null || q.get("rulesetId").equals(string(r, "ruleset_type")))) {
                    list.add(r.deepCopy());
                }
            }
            return ok(list);
        }
        if (call.equals("createApplianceRulesetResult")) {
            JsonObject appliance = appliance(account, q);
            if (appliance == null) {
                return error(404, "not_found", "No such appliance");
            }
            String id = String.valueOf(mIds.incrementAndGet());
            JsonObject result = new JsonObject();
            result.addProperty("id", Long.parseLong(id));
            result.addProperty("member_id", account);
            result.addProperty("appliance_id", appliance.get("APPLIANCE_ID").getAsLong());
            result.addProperty("data_model_key", string(appliance, "DATA_MODEL_KEY"));
            result.addProperty("ruleset_type", q.get("rulesetId"));
            for (String key : new String[]{"name", "result", "type"}) {
                if (sent.has(key)) {
                    result.add(key, sent.get(key));
                }
            }
            results.put(id, result);
            return ok(result);
        }
        JsonElement held = results.get(q.get("rulesetResultId"));
        if (held == null) {
            return error(404, "not_found", "No such ruleset result");
        }
        if (call.equals("deleteApplianceRulesetResult")) {
            results.remove(q.get("rulesetResultId"));
        } else {
            for (String key : new String[]{"name", "result", "type"}) {
                if (sent.has(key)) {
                    held.getAsJsonObject().add(key, sent.get(key));
                }
            }
        }
        return ok(new JsonObject());
    }

    /**
     * The scheduler's timers of an appliance (applianceId carries its SAID), by name: creating one
     * stores it with its attribute map as the command the cloud will send at its time (and the day
     * of that time, UTC, as its date), updating
     * replaces the one of the same name, deleting drops every timer of the appliances listed, and
     * the list comes back wrapped in one more list, as the cloud sends it.
     */
    private Reply timers(String call, Map<String, String> q, JsonElement body) {
        Map<String, JsonElement> timers = records("Timers");
        String said = q.get("applianceId");
        if (call.equals("getAllTimersForAnAppliance")) {
            JsonArray list = new JsonArray();
            for (JsonElement timer : timers.values()) {
                if (said != null && said.equals(string(timer.getAsJsonObject(), "applianceId"))) {
                    list.add(timer);
                }
            }
            JsonArray wrapped = new JsonArray();
            wrapped.add(list);
            return ok(wrapped);
        }
        JsonObject sent = body == null || !body.isJsonObject() ? new JsonObject() : body.getAsJsonObject();
        JsonObject reply = new JsonObject();
        reply.addProperty("status", "SUCCESS");
        reply.addProperty("code", "200");
        if (call.equals("deleteTimerOFAirConditioner")) {
            JsonElement saids = sent.has("mSaidList") ? sent.get("mSaidList") : new JsonArray();
            for (JsonElement listed : saids.getAsJsonArray()) {
                timers.values().removeIf(t -> listed.getAsString().equals(string(t.getAsJsonObject(), "applianceId")));
            }
            reply.addProperty("message", "deleted");
            return ok(reply);
        }
        String name = string(sent, "timerName");
        if (name == null || (call.startsWith("update") != timers.containsKey(name))) {
            return error(call.startsWith("update") ? 404 : 409, "timer", "No such timer, or one of that name exists");
        }
        JsonObject timer = new JsonObject();
        long next = sent.has("nextNotificationTime") ? sent.get("nextNotificationTime").getAsLong() : 0;
        long duration = sent.has("scheduleDuration") ? sent.get("scheduleDuration").getAsLong() : 0;
        timer.addProperty("_id", name);
        timer.addProperty("applianceId", said);
        timer.addProperty("timerName", name);
        timer.addProperty("timerType", "scheduler");
        for (String key : new String[]{"nextNotificationTime", "startThreshold", "endThreshold", "scheduleType", "scheduleDuration"}) {
            if (sent.has(key)) {
                timer.add(key, sent.get(key));
            }
        }
        timer.addProperty("endTime", String.valueOf(next + duration));
        timer.addProperty("date", java.time.Instant.ofEpochMilli(next).toString().substring(0, 10));
        JsonObject header = new JsonObject();
        header.addProperty("said", said);
        header.addProperty("command", "setAttributes");
        JsonObject requestBody = new JsonObject();
        requestBody.add("header", header);
        requestBody.add("body", sent.has("attributeMap") ? sent.get("attributeMap").deepCopy() : new JsonObject());
        JsonObject payload = new JsonObject();
        payload.add("requestBody", requestBody);
        timer.add("payload", payload);
        timers.put(name, timer);
        reply.addProperty("message", name);
        return ok(reply);
    }

    /**
     * The signalling service's chat token for a user on a device, given to a caller that shows an
     * access token; the same user and device keep their token.
     */
    private Reply chatToken(String user, String device, String authorization) {
        if (authorization == null || authorization.isEmpty()) {
            return error(401, "unauthorized", "Access token missing");
        }
        Map<String, JsonElement> tokens = records("ChatToken");
        String key = user + "/" + device;
        if (!tokens.containsKey(key)) {
            JsonObject token = new JsonObject();
            token.addProperty("identity", user);
            token.addProperty("deviceId", device);
            // Shaped as the service's tokens are (an unsigned JWT whose grants name the identity)
            java.util.Base64.Encoder base64 = java.util.Base64.getUrlEncoder().withoutPadding();
            token.addProperty("token", base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                    + base64.encodeToString(("{\"grants\":{\"identity\":" + mGson.toJson(user) + "}}").getBytes(StandardCharsets.UTF_8))
                    + "." + UUID.randomUUID());
            tokens.put(key, token);
        }
        return ok(tokens.get(key));
    }

    private Map<String, JsonElement> records(String subject) {
        return mRecords.computeIfAbsent(subject, k -> new LinkedHashMap<>());
    }

    private JsonObject memberOf(int account) {
        for (JsonObject member : mMembers.values()) {
            if (member.get("accountId").getAsInt() == account) {
                return member;
            }
        }
        return null;
    }

    private JsonObject issueToken(int accountId) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        mTokens.put(access, accountId);
        mRefreshTokens.put(refresh, accountId);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("refresh_token", refresh);
        token.addProperty("token_type", "bearer");
        token.addProperty("expires_in", TOKEN_SECONDS);
        token.addProperty("accountId", accountId);
        return token;
    }

    private JsonObject appliance(int account, Map<String, String> q) {
        String id = firstValue(q, "applianceId", "said", "dsn", "id");
        for (JsonObject appliance : mAppliances.values()) {
            if (appliance.get("ACCOUNT_ID").getAsInt() == account
                    && (appliance.get("APPLIANCE_ID").getAsString().equals(id) || appliance.get("SAID").getAsString().equals(id))) {
                return appliance;
            }
        }
        return null;
    }

    /**
     * Every name/value pair of the command (found in its "body", "attributes" or at its top) that
     * names an attribute the appliance has, or any when the command carries "attributes", becomes
     * that attribute's new value.
     */
    private static void applyAttributes(JsonObject attrs, JsonElement command) {
        if (command == null || !command.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : command.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonObject()) {
                applyAttributes(attrs, value);
            } else if (value.isJsonPrimitive() && (attrs.has(entry.getKey()) || Character.isUpperCase(entry.getKey().charAt(0)))) {
                JsonObject attribute = attrs.has(entry.getKey()) ? attrs.getAsJsonObject(entry.getKey()) : new JsonObject();
                if (attribute.has("value")) {
                    attribute.add("previousValue", attribute.get("value"));
                }
                attribute.addProperty("value", value.getAsString());
                attrs.add(entry.getKey(), attribute);
            }
        }
    }

    /** The name of an alert of an appliance's data model ({alerts: {alerts: [{applianceAlerts: [...]}]}}), or "". */
    private static String alertName(JsonElement ddm, String alertId) {
        JsonObject alerts = ddm != null && ddm.isJsonObject() ? ddm.getAsJsonObject().getAsJsonObject("alerts") : null;
        for (JsonElement type : alerts != null && alerts.has("alerts") ? alerts.getAsJsonArray("alerts") : new JsonArray()) {
            for (String key : new String[]{"ApplianceAlerts", "applianceAlerts", "GenericAlerts", "genericAlerts"}) {
                JsonObject group = type.getAsJsonObject();
                for (JsonElement alert : group.has(key) ? group.getAsJsonArray(key) : new JsonArray()) {
                    if (String.valueOf(alertId).equals(string(alert.getAsJsonObject(), "alertId"))) {
                        return string(alert.getAsJsonObject(), "name");
                    }
                }
            }
        }
        return "";
    }

    /** Whether a dotted version ("1.2.10") comes before another ("1.3"); none counts as oldest. */
    private static boolean isOlder(String version, String than) {
        String[] a = version == null ? new String[0] : version.split("\\.");
        String[] b = than == null ? new String[0] : than.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return x < y;
            }
        }
        return false;
    }

    private static JsonObject withoutAttributes(JsonObject appliance) {
        JsonObject copy = appliance.deepCopy();
        copy.remove("attributes");
        return copy;
    }

    /**
     * The member as the create-account, user-details and member-update calls answer it: without
     * its password, and with its user name (the e-mail it now holds) under "mUsername", the key the
     * app's Gson reads for Member.mUsername (a field with no @SerializedName). The app names that
     * user name on the verification screen and sends it to resendEmailVerification.
     */
    private static JsonObject publicMember(JsonObject member) {
        JsonObject copy = member.deepCopy();
        copy.remove("password");
        copy.add("mUsername", member.get("email"));
        return copy;
    }

    private static String string(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String firstValue(Map<String, String> q, String... keys) {
        for (String key : keys) {
            if (q.get(key) != null && !q.get(key).isEmpty()) {
                return q.get(key);
            }
        }
        return null;
    }
}
