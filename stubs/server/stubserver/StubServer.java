// Stand-in for the app's backend: a small HTTP server on 127.0.0.1 that the app reaches through the JVM proxy setting.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.velbevo.xunyifub.utils.Des3Util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Loads one seed data file at start and keeps it in memory: submits change it, queries read the
 * records that match the request's fields. Replies are {code, msg, response}, "0000" for success,
 * or {"responseData": Des3(...)} where the caller decodes them.
 */
public class StubServer {
    public static final String SEED = "stubs/server/seed.json";
    private static final Gson GSON = new Gson();

    /** The endpoints of one area of the app: the reply, or null for an endpoint it does not serve. */
    interface Api {
        String answer(StubServer s, String endpoint, Req req) throws Exception;
    }

    private static final Api[] APIS = {new AccountApi(), new VideoApi(), new AgentJoinApi(), new MerchantJoinApi(),
            new CollectApi(), new MerchantApi(), new AgentApi(), new TerminalApi(), new TransApi(), new ProfitApi()};

    /** The data, changed in memory by the requests. */
    public final JsonObject data;
    private final HttpServer server;
    /** The plain picture that answers a poster's image address, beside the seed file. */
    private final java.nio.file.Path picture;

    public StubServer(int port, String seedFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(seedFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        picture = Paths.get(seedFile).resolveSibling("poster.png");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 18080, args.length > 1 ? args[1] : SEED);
        System.out.println("stand-in server on 127.0.0.1:" + stub.port() + " (set http.proxyHost=127.0.0.1 http.proxyPort=" + stub.port() + ")");
    }

    /** One request: its path, its form, multipart or query fields, and its userToken header. */
    static class Req {
        final String path;
        final Map<String, String> params = new HashMap<>();
        final String token;

        Req(HttpExchange ex) throws IOException {
            path = ex.getRequestURI().getPath();
            token = ex.getRequestHeaders().getFirst("userToken");
            parseForm(ex.getRequestURI().getRawQuery());
            String body = readBody(ex.getRequestBody());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(body, "--" + type.substring(type.indexOf("boundary=") + 9));
            } else {
                parseForm(body);
            }
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        private void parseMultipart(String body, String boundary) {
            for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (head < 0 || name < 0 || name > head) continue;
                String value = part.substring(head + 4);
                params.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
            }
        }

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value;
        }

        /** The requestData field as JSON, Des3-decoded where the caller encoded it. */
        JsonObject requestData() {
            String text = get("requestData");
            try {
                if (!text.trim().startsWith("{")) text = Des3Util.decode(text);
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (Exception e) {
                return new JsonObject();
            }
        }

        /** A field of requestData, either at its top or inside its "request" object. */
        String field(String key) {
            JsonObject json = requestData();
            JsonElement inner = json.get("request");
            if (inner != null && inner.isJsonObject() && inner.getAsJsonObject().has(key)) json = inner.getAsJsonObject();
            return text(json, key);
        }
    }

    /** A field of a record or request as text, "" where it is missing or null. */
    static String text(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** The time of now in the pattern the records keep it in. */
    static String now(String pattern) {
        return new java.text.SimpleDateFormat(pattern).format(new java.util.Date());
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        for (JsonElement poster : table("posters")) {
            if (java.net.URI.create(text(poster.getAsJsonObject(), "imgUrl")).getPath().equals(ex.getRequestURI().getPath())) {
                byte[] bytes = Files.readAllBytes(picture);
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
        }
        String reply;
        int status = 200;
        try {
            Req req = new Req(ex);
            String endpoint = req.path.substring(req.path.lastIndexOf('/', req.path.lastIndexOf('/') - 1) + 1);
            synchronized (data) {
                reply = answer(endpoint, req);
            }
            if (reply == null) {
                status = 404;
                reply = "no such endpoint: " + req.path;
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            reply = String.valueOf(e);
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String ok(Object response) {
        JsonObject json = new JsonObject();
        json.addProperty("code", "0000");
        json.addProperty("msg", "成功");
        json.add("response", GSON.toJsonTree(response));
        return json.toString();
    }

    /** A success for the callers that read their rows from response1. */
    static String okRows(JsonArray rows) {
        JsonObject json = new JsonObject();
        json.addProperty("code", "0000");
        json.addProperty("msg", "成功");
        json.add("response1", rows);
        return json.toString();
    }

    /** A reply that carries only its code and message. */
    static String reply(String code, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        return json.toString();
    }

    /** The reply wrapped as {"responseData": Des3(reply)}. */
    static String encoded(String reply) throws Exception {
        JsonObject json = new JsonObject();
        json.addProperty("responseData", Des3Util.encode(reply));
        return json.toString();
    }

    JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    /** The records of a table whose fields equal the given ones. */
    JsonArray find(String name, String... fieldValues) {
        JsonArray found = new JsonArray();
        for (JsonElement e : table(name)) {
            boolean match = true;
            for (int i = 0; i + 1 < fieldValues.length; i += 2) {
                JsonElement value = e.getAsJsonObject().get(fieldValues[i]);
                match &= value != null && value.getAsString().equals(fieldValues[i + 1]);
            }
            if (match) found.add(e);
        }
        return found;
    }

    JsonObject agent(String agentNum) {
        JsonArray found = find("agents", "agentNum", agentNum);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    /** The agent and every agent below it. */
    Set<String> under(String agentNum) {
        Set<String> agents = new TreeSet<>();
        agents.add(agentNum);
        for (JsonElement e : find("agents", "parentNum", agentNum)) agents.addAll(under(e.getAsJsonObject().get("agentNum").getAsString()));
        return agents;
    }

    private String answer(String endpoint, Req req) throws Exception {
        switch (endpoint) {
            case "sysuser/loginSysUser.action": {
                JsonObject agent = agent(req.field("username"));
                if (agent == null || !agent.get("password").getAsString().equals(Des3Util.decode(req.field("password")))) {
                    return reply("E0001", "代理号或密码错误");
                }
                String token = UUID.randomUUID().toString();
                agent.addProperty("userToken", token);
                JsonObject response = new JsonObject();
                response.addProperty("sysAgentNum", agent.get("agentNum").getAsString());
                response.addProperty("userToken", token);
                return ok(response);
            }
            case "pmsagentinfo/findByOne.action": {
                JsonObject agent = agent(req.get("agentNum"));
                if (agent == null) return reply("E0002", "代理商不存在");
                JsonObject profile = agent.deepCopy();
                profile.remove("password");
                profile.remove("userToken");
                profile.addProperty("crpIdNo", Des3Util.encode(agent.get("crpIdNo").getAsString()));
                profile.addProperty("personPhone", Des3Util.encode(agent.get("personPhone").getAsString()));
                profile.addProperty("clrMerc", Des3Util.encode(agent.get("clrMerc").getAsString()));
                return ok(profile);
            }
            case "appstore/info.action": {
                JsonObject response = new JsonObject();
                response.add("app", data.get("app"));
                return ok(response);
            }
            case "tsysnoticeinfo/today.action":
            case "tsysnoticeinfo/selectlist.action":
                return ok(table("notices"));
            case "tsysnoticeinfo/advert.action":
                return ok(table("ads"));
            case "pmssysexamineinfo/selectExaminrCount.action":
                return ok(String.valueOf(find("examines", "agentNum", req.get("agentNum")).size()));
            case "pmsdrumbeatingimage/getDrumbeatingImage.action": {
                // Each filter is a list of keys with a trailing comma; an empty one lets every poster through.
                JsonArray found = new JsonArray();
                for (JsonElement e : table("posters")) {
                    JsonObject poster = e.getAsJsonObject();
                    boolean match = !req.field("isNew").equals("true") || text(poster, "isNew").equals("true");
                    for (String filter : new String[]{"subject", "materiel", "color"}) {
                        match &= req.field(filter).isEmpty() || java.util.Arrays.asList(req.field(filter).split(",")).contains(text(poster, filter));
                    }
                    if (match) found.add(poster);
                }
                return encoded(ok(found));
            }
            case "pmsdrumbeatingimage/getScreenList.action": {
                // The options are the posters' own subjects, materials and colours, each keyed by itself.
                JsonObject response = new JsonObject();
                for (String filter : new String[]{"subject", "materiel", "color"}) {
                    Set<String> values = new TreeSet<>();
                    for (JsonElement e : table("posters")) values.add(text(e.getAsJsonObject(), filter));
                    JsonArray options = new JsonArray();
                    for (String value : values) {
                        JsonObject option = new JsonObject();
                        option.addProperty("key", value);
                        option.addProperty(filter.equals("color") ? "value" : "valye", value);
                        options.add(option);
                    }
                    response.add(filter, options);
                }
                return encoded(ok(response));
            }
            default:
                for (Api api : APIS) {
                    String reply = api.answer(this, endpoint, req);
                    if (reply != null) return reply;
                }
                return null;
        }
    }
}
