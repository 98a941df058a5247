// Part of the backend stand-in (see Backend): its state, in memory. Seeded at start from seed.json
// (path from -Dlearningdrops.seed, else stubs/backend/seed.json under the project dir), whose "${host}"
// becomes this server's address. Each top-level array of the seed is a table of records named as the
// app's model classes name their fields; areas add tables as they need them. Tests read and change it
// here (last SMS code, balances).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class State {

    public final String host;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private final SecureRandom random = new SecureRandom();
    /** New records' ids; seed ids stay below it. */
    private long nextId = 1000;

    private State(String host) {
        this.host = host;
    }

    static State load(String host) throws IOException {
        String path = System.getProperty("learningdrops.seed", "stubs/backend/seed.json");
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8).replace("${host}", host);
        State state = new State(host);
        for (Map.Entry<String, JsonElement> table : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
            List<JsonObject> rows = state.table(table.getKey());
            for (JsonElement row : table.getValue().getAsJsonArray()) {
                rows.add(row.getAsJsonObject());
            }
        }
        return state;
    }

    /** The records of a table (an empty one is made on first use). */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** The first record of table whose field equals value (compared as text), or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table)) {
            JsonElement own = row.get(field);
            if (value != null && own != null && !own.isJsonNull() && own.getAsString().equals(String.valueOf(value))) {
                return row;
            }
        }
        return null;
    }

    public synchronized long newId() {
        return nextId++;
    }

    public synchronized JsonObject user(long userId) {
        return find("users", "userId", userId);
    }

    public synchronized JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    /** Starts a session for the user: the token the app sends back in the header "token". */
    public synchronized String newToken(long userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    public synchronized Long userIdOf(String token) {
        return tokens.get(token);
    }

    /** Makes the SMS code "sent" to phone; it replaces the one before. */
    public synchronized String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        return code;
    }

    /** The last SMS code sent to phone and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** True when code is the one sent to phone; it is used up then. */
    public synchronized boolean useSmsCode(String phone, String code) {
        boolean right = code != null && code.equals(smsCodes.get(phone));
        if (right) {
            smsCodes.remove(phone);
        }
        return right;
    }

    /** Marks phone as proven by a verified SMS code, for one following step (reset password). */
    public synchronized void markVerified(String phone) {
        verifiedPhones.add(phone);
    }

    public synchronized boolean useVerified(String phone) {
        return verifiedPhones.remove(phone);
    }

    /** A user's account balance (the field "over", as the app's models name it). */
    public synchronized double balance(long userId) {
        JsonObject user = user(userId);
        return user == null || !user.has("over") ? 0 : user.get("over").getAsDouble();
    }

    public synchronized void setBalance(long userId, double balance) {
        user(userId).addProperty("over", balance);
    }
}
