// Part of the backend stand-in (see Backend): one call to an endpoint, with the helpers every area
// shares: reading params, the current user from the token, paging, and building answers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.List;

public class Call {

    public final State state;
    public final String path;
    public final JsonObject params;
    public final String token;
    /** The body as sent, for a call whose body is no JSON (a multipart upload), and its type. */
    public final byte[] body;
    public final String contentType;

    Call(State state, String path, JsonObject params, String token, byte[] body, String contentType) {
        this.state = state;
        this.path = path;
        this.params = params;
        this.token = token;
        this.body = body;
        this.contentType = contentType;
    }

    /** A param as text; null when it is missing or JSON null. */
    public String str(String name) {
        JsonElement value = params.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    /** A param that must be given and not blank. */
    public String need(String name) throws Fail {
        String value = str(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(1, "缺少参数 " + name);
        }
        return value.trim();
    }

    /** A number param (sent as number or text); null when missing or not a number. */
    public BigDecimal num(String name) {
        String value = str(name);
        try {
            return value == null ? null : new BigDecimal(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Long lng(String name) {
        BigDecimal value = num(name);
        return value == null ? null : value.longValue();
    }

    public Integer integer(String name) {
        BigDecimal value = num(name);
        return value == null ? null : value.intValue();
    }

    public Double dbl(String name) {
        BigDecimal value = num(name);
        return value == null ? null : value.doubleValue();
    }

    /** The user whose token the call carries; Fail -1 (the app asks for a login) without a valid one. */
    public JsonObject user() throws Fail {
        Long userId = token == null ? null : state.userIdOf(token);
        JsonObject user = userId == null ? null : state.user(userId);
        if (user == null) {
            throw new Fail(-1, "请先登录");
        }
        return user;
    }

    /**
     * One page of items: the page number comes from the param pageName (from 1), its size from sizeName
     * (else defaultSize). Answers {"pageNo":n,"totalPage":t, listKey:[...]}.
     */
    public JsonObject page(List<JsonObject> items, String pageName, String sizeName, int defaultSize, String listKey) {
        Integer pageNo = integer(pageName);
        Integer size = integer(sizeName);
        int no = pageNo == null || pageNo < 1 ? 1 : pageNo;
        int rows = size == null || size < 1 ? defaultSize : size;
        int from = Math.min(items.size(), (no - 1) * rows);
        JsonObject reply = new JsonObject();
        reply.addProperty("pageNo", no);
        reply.addProperty("totalPage", (items.size() + rows - 1) / rows);
        reply.add(listKey, array(items.subList(from, Math.min(items.size(), from + rows))));
        return reply;
    }

    public static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) {
            array.add(item);
        }
        return array;
    }

    /** A copy of record with only the given fields (those it has). */
    public static JsonObject pick(JsonObject record, String... fields) {
        JsonObject copy = new JsonObject();
        for (String field : fields) {
            if (record.has(field)) {
                copy.add(field, record.get(field).deepCopy());
            }
        }
        return copy;
    }
}
