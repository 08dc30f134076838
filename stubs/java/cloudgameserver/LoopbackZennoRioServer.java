/*
 * Stand-in for the cloud-game service's API (its hosts under api.zennorio.example), which is not
 * part of this project. It listens on loopback (JDK HTTP server) and answers the requests the
 * native core stand-in (StartNativeStandIn) sends: POST /<api> with a JSON object, answered with
 * the JSON the native core hands to StartSdk. It keeps accounts (signed in by openId and access
 * token, each given a start token), a catalogue of games with their maintenance window, and each
 * user's free minutes and VIP flag. A game starts only for a user with free minutes or VIP and
 * only outside maintenance. Its address is published in the system property start.sdk.server.
 */
package cloudgameserver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class LoopbackZennoRioServer {
    public static final String SERVER_PROPERTY = "start.sdk.server";

    /** A signed-in user of the cloud-game service. */
    public static class Account {
        public final String openId;
        public final String userId;
        public final String startToken;
        public int leftMinutes = 60;
        public int vipFlag;
        public long vipCloseTs;

        Account(String openId) {
            this.openId = openId;
            this.userId = "u" + Integer.toHexString(openId.hashCode());
            this.startToken = UUID.randomUUID().toString().replace("-", "");
        }
    }

    /** A game of the catalogue; under maintenance between offlineTime and onlineTime (ms). */
    public static class Game {
        public final String gameId;
        public final String name;
        public long offlineTime;
        public long onlineTime;

        Game(String gameId, String name) {
            this.gameId = gameId;
            this.name = name;
        }

        boolean inMaintenance(long now) {
            return now >= offlineTime && now < onlineTime;
        }
    }

    private static LoopbackZennoRioServer running;

    public final Map<String, Account> accountsByOpenId = new ConcurrentHashMap<>();
    public final Map<String, Account> accountsByToken = new ConcurrentHashMap<>();
    public final Map<String, Game> games = new ConcurrentHashMap<>();
    private final HttpServer server;

    private LoopbackZennoRioServer() throws IOException {
        game("200001", "X5 cloud");
        game("200002", "X5 cloud (pocket)");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String reply;
            try {
                String body = read(exchange.getRequestBody());
                reply = answer(exchange.getRequestURI().getPath().substring(1), new JSONObject(body.isEmpty() ? "{}" : body));
            } catch (JSONException | RuntimeException e) {
                reply = error(50000, 0);
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    /** Starts the server once per process and publishes its address. */
    public static synchronized LoopbackZennoRioServer start() throws IOException {
        if (running == null) {
            running = new LoopbackZennoRioServer();
            System.setProperty(SERVER_PROPERTY, running.url());
        }
        return running;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public Game game(String gameId, String name) {
        Game game = new Game(gameId, name);
        games.put(gameId, game);
        return game;
    }

    public Account account(String openId) {
        return accountsByOpenId.computeIfAbsent(openId, id -> {
            Account account = new Account(id);
            accountsByToken.put(account.startToken, account);
            return account;
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    static String error(int errorCode, int subCode) {
        return "{\"module\":6,\"errorCode\":" + errorCode + ",\"subCode\":" + subCode + "}";
    }

    String answer(String api, JSONObject req) throws JSONException {
        long now = System.currentTimeMillis();
        switch (api) {
            case "auth/openid": {
                String openId = req.optString("openId");
                if (openId.isEmpty() || req.optString("token").isEmpty()) {
                    return error(20003, 21008);
                }
                return login(account(openId));
            }
            case "auth/token": {
                Account account = accountsByToken.get(req.optString("token"));
                return account == null ? error(22001, 0) : login(account);
            }
            case "game/infos": {
                JSONArray infos = new JSONArray();
                JSONArray ids = new JSONArray(req.optString("gameIds", "[]"));
                for (int i = 0; i < ids.length(); i++) {
                    Game game = games.get(ids.getString(i));
                    if (game != null) {
                        infos.put(new JSONObject().put("game_id", game.gameId).put("name", game.name).put("type", 1)
                                .put("login_type", 1).put("service_id", "0").put("max_controller_count", 1)
                                .put("skip_payment", 0).put("ext_fields", new JSONObject().put("ext_info", "{}")));
                    }
                }
                String data = new JSONObject().put("data", new JSONObject().put("game_infos", infos)).toString();
                return new JSONObject().put("errorCode", 0).put("gameInfos", data).toString();
            }
            case "game/status": {
                JSONArray list = new JSONArray();
                JSONArray ids = new JSONObject(req.optString("request", "{}")).optJSONArray("game_ids");
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    Game game = games.get(ids.getString(i));
                    if (game != null) {
                        list.put(new JSONObject().put("game_id", game.gameId).put("real_status", game.inMaintenance(now) ? 3 : 1)
                                .put("online_time", String.valueOf(game.onlineTime)).put("offline_time", String.valueOf(game.offlineTime)));
                    }
                }
                JSONObject global = new JSONObject().put("enable", "true").put("real_status", "1")
                        .put("online_time", "0").put("offline_time", "0").put("mts", String.valueOf(now));
                String status = new JSONObject().put("data", new JSONObject().put("game", list).put("global", global)).toString();
                return new JSONObject().put("errorCode", 0).put("gameStatus", status).toString();
            }
            case "user/info": {
                Account account = accountsByToken.get(req.optString("token"));
                if (account == null) {
                    return error(22001, 0);
                }
                JSONObject info = new JSONObject().put("user_status", 1).put("nick_name", account.openId)
                        .put("figure_url", "").put("last_login", String.valueOf(now)).put("phone", "")
                        .put("vip", new JSONObject().put("vip_flag", account.vipFlag).put("close_ts", account.vipCloseTs))
                        .put("time_info", new JSONObject().put("left_minute", account.leftMinutes));
                return new JSONObject().put("errorCode", 0).put("userInfo", info.toString()).toString();
            }
            case "game/start": {
                Account account = accountsByOpenId.values().stream()
                        .filter(a -> a.userId.equals(req.optString("userId"))).findFirst().orElse(null);
                Game game = games.get(req.optString("gameId"));
                if (account == null) {
                    return error(22001, 0);
                }
                if (game == null) {
                    return error(30001, 0);
                }
                if (game.inMaintenance(now)) {
                    return error(30010, 0);
                }
                if (account.leftMinutes <= 0 && account.vipFlag == 0) {
                    return error(30020, 0);
                }
                return new JSONObject().put("errorCode", 0).put("instanceId", UUID.randomUUID().toString()).toString();
            }
            case "cfg/get":
                // no cloud configuration is set: every caller keeps its default
                return new JSONObject().put("ret_code", 200).put("configs", new JSONObject()).toString();
            default:
                return error(20004, 404);
        }
    }

    private static String login(Account a) throws JSONException {
        return new JSONObject().put("errorCode", 0).put("userId", a.userId).put("startToken", a.startToken)
                .put("userType", 1).put("openType", 1).put("vipFlag", a.vipFlag).put("openId", a.openId).toString();
    }
}
