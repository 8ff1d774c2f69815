package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the app's own back end, which is not here: a small HTTP server on this machine
 * that answers the app's POST calls from its data file, backend.json. Each reply is
 * {"Code":0,"Message":"","Data":[..]} computed from the data and the request's fields (filtered,
 * paged by 10 from PageIndex 0), or a non-zero Code with a Message when a needed field is missing
 * or matches nothing. Favourites and answers change the data held in memory.
 */
public class BackEndServer {
    private static HttpServer server;
    private static JsonObject data;

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        data = JsonParser.parseReader(new InputStreamReader(BackEndServer.class.getResourceAsStream("/backend.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/", BackEndServer::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18089);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        JsonObject reply;
        synchronized (BackEndServer.class) {
            JsonObject request;
            try {
                JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
                request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                request = new JsonObject();
            }
            reply = "POST".equals(exchange.getRequestMethod()) ? answer(name, request) : failure("请使用POST");
        }
        byte[] bytes = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject answer(String name, JsonObject request) {
        switch (name) {
            case "User/StartAndGuidePage":
                return success(data.getAsJsonArray("StartAndGuidePage"));
            case "My/InitSystem":
                return success(data.getAsJsonArray("InitSystem"));
            case "User/AgreementManagement":
                return list("Agreements", request, true, false, "Type");
            case "Self/ItemInfo":
                return list("Items", request, false, false, "Type");
            case "Self/Info":
                return list("Articles", request, false, true, "ItemID");
            case "Self/MusicInfo":
                return list("Media", request, false, true, "ItemID");
            case "My/UserInfo":
                return success(data.getAsJsonArray("UserInfo"));
            case "My/CounselorList":
                return list("Counselors", request, false, true, "Kind");
            case "Test/PaperList":
                return list("Papers", request, false, true, "ItemID");
            case "Test/PaperInfo":
                return list("Papers", request, true, false, "PaperID");
            case "Test/Questions":
                return list("Questions", request, true, false, "PaperID");
            case "Test/Answers":
                return score(request);
            case "Self/Search":
                return search(request);
            case "Self/Favorite":
                return favorite(request);
            default:
                return failure("接口不存在: " + name);
        }
    }

    /**
     * The rows of a table whose fields equal the request's, every one of them needed, and whose Name
     * holds the Keyword when one is given; a paged list takes PageIndex too.
     */
    private static JsonObject list(String table, JsonObject request, boolean mustMatch, boolean paged, String... keys) {
        Map<String, String> wanted = new HashMap<>();
        for (String key : keys) {
            String value = field(request, key);
            if (value.isEmpty()) return failure("缺少参数" + key);
            wanted.put(key, value);
        }
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            boolean match = true;
            for (Map.Entry<String, String> entry : wanted.entrySet()) {
                match &= entry.getValue().equals(field(row.getAsJsonObject(), entry.getKey()));
            }
            match &= field(row.getAsJsonObject(), "Name").contains(field(request, "Keyword"));
            if (match) rows.add(row);
        }
        if (mustMatch && rows.size() == 0) return failure("没有找到" + wanted.values());
        return paged ? page(rows, request) : success(rows);
    }

    private static JsonObject page(JsonArray rows, JsonObject request) {
        int pageIndex;
        try {
            pageIndex = Integer.parseInt(field(request, "PageIndex"));
        } catch (NumberFormatException e) {
            return failure("缺少参数PageIndex");
        }
        JsonArray page = new JsonArray();
        for (int i = pageIndex * 10; i >= 0 && i < rows.size() && i < pageIndex * 10 + 10; i++) page.add(rows.get(i));
        return success(page);
    }

    /**
     * Articles (SearchType 1) and media of the music (2) or video (5) items whose title holds the
     * Keyword, of the Type asked (0 for all), in the ItemID given or everywhere.
     */
    private static JsonObject search(JsonObject request) {
        String keyword = field(request, "Keyword");
        String type = field(request, "Type");
        String itemID = field(request, "ItemID");
        if (keyword.isEmpty() || type.isEmpty()) return failure("缺少参数Keyword或Type");
        Map<String, String> classes = new HashMap<>();
        for (JsonElement item : data.getAsJsonArray("Items")) {
            classes.put(field(item.getAsJsonObject(), "ItemID"), field(item.getAsJsonObject(), "Type"));
        }
        JsonArray rows = new JsonArray();
        for (String table : new String[]{"Articles", "Media"}) {
            for (JsonElement element : data.getAsJsonArray(table)) {
                JsonObject row = element.getAsJsonObject();
                String itemClass = classes.get(field(row, "ItemID"));
                String searchType = "464".equals(itemClass) ? "1" : "463".equals(itemClass) ? "2" : "5";
                if ((type.equals("0") || type.equals(searchType)) && (itemID.isEmpty() || itemID.equals(field(row, "ItemID")))
                        && field(row, "InfoTitle").contains(keyword)) {
                    JsonObject result = row.deepCopy();
                    result.addProperty("SearchType", searchType);
                    rows.add(result);
                }
            }
        }
        return success(rows);
    }

    /**
     * The sum of the chosen options' scores over every question of the paper, and the conclusion
     * of the highest score band it reaches.
     */
    private static JsonObject score(JsonObject request) {
        String paperID = field(request, "PaperID");
        Map<String, String> answers = new HashMap<>();
        for (String pair : field(request, "Answers").split(",")) {
            String[] parts = pair.split(":");
            if (parts.length == 2) answers.put(parts[0], parts[1]);
        }
        int score = 0;
        boolean found = false;
        for (JsonElement element : data.getAsJsonArray("Questions")) {
            JsonObject question = element.getAsJsonObject();
            if (!paperID.equals(field(question, "PaperID"))) continue;
            found = true;
            String chosen = answers.get(field(question, "QuestionID"));
            JsonObject option = null;
            for (JsonElement candidate : question.getAsJsonArray("Options")) {
                if (field(candidate.getAsJsonObject(), "OptionID").equals(chosen)) option = candidate.getAsJsonObject();
            }
            if (option == null) return failure("第" + field(question, "QuestionID") + "题没有作答");
            score += option.get("Score").getAsInt();
        }
        if (!found) return failure("没有找到" + paperID);
        String conclusion = "";
        for (JsonElement band : data.getAsJsonObject("Bands").getAsJsonArray(paperID)) {
            if (score >= band.getAsJsonObject().get("Min").getAsInt()) conclusion = field(band.getAsJsonObject(), "Conclusion");
        }
        JsonObject result = new JsonObject();
        result.addProperty("Score", score);
        result.addProperty("Conclusion", conclusion);
        JsonArray rows = new JsonArray();
        rows.add(result);
        return success(rows);
    }

    /**
     * Turns the favourite of the entry with this ID on or off and answers its new state.
     */
    private static JsonObject favorite(JsonObject request) {
        String id = field(request, "ID");
        if (id.isEmpty()) return failure("缺少参数ID");
        for (String table : new String[]{"Articles", "Media", "Papers"}) {
            for (JsonElement row : data.getAsJsonArray(table)) {
                JsonObject entry = row.getAsJsonObject();
                if (id.equals(field(entry, "InfoID")) || id.equals(field(entry, "PaperID"))) {
                    entry.addProperty("FavoriteStatus", "1".equals(field(entry, "FavoriteStatus")) ? "0" : "1");
                    JsonObject state = new JsonObject();
                    state.add("FavoriteStatus", entry.get("FavoriteStatus"));
                    JsonArray rows = new JsonArray();
                    rows.add(state);
                    return success(rows);
                }
            }
        }
        return failure("没有找到" + id);
    }

    private static String field(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString().trim();
    }

    private static JsonObject success(JsonArray rows) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Code", 0);
        reply.addProperty("Message", "");
        reply.add("Data", rows);
        return reply;
    }

    private static JsonObject failure(String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Code", 1);
        reply.addProperty("Message", message);
        reply.add("Data", new JsonArray());
        return reply;
    }
}
