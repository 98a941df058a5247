// Part of the backend stand-in (see Backend): the agency back office (ApiUrl codes 56, 57, 66, 71).
// A user works for the agencies that the table "agencyStaff" names: {"agencyId", "userId"}.
// An agency's clients are the users with a paid order of it (status 10 or 11 in "orders", see OrderApi),
// added on the day of their first such order; a staff member's own clients are those of them whom the
// member recommended (the users' "sourceUserId"). Its sales are the realPrice of those orders.
// Request params (JSON body) as RequestParams writes them:
//   56 /user/agency/myAgency.shtml        (userId)          -> "agencyList" of the user's agencies: agencyId,
//        agencyName, "agencyDataRbean": todayOrderNum, yesterdayOrderNum (orders made that day),
//        todaySales, yesterdaySales, todayDividends, totalDividends (the user's "dividends" of the agency,
//        see OtherApi), agencyClient, todayAddedAgencyClient, myClient, todayAddedMyClient
//   57 /user/agency/agencyClient.shtml    agencyId, page, pageSize -> "totalNum", dataList of nickname,
//        avatar, registerTime, newest client first
//   66 /user/agency/employeeClient.shtml  (userId), agencyId, page, pageSize -> the same, of the user's clients
//   71 /user/agency/salesReport.shtml     agencyId, date (yyyy-MM-dd..., else today), days (else 7)
//        -> dataList of "time" (yyyy-MM-dd) and "sumPrice" a day, oldest first, ending on date
// Each needs a signed-in user (the token, whose id stands for userId) on the staff of the agency.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AgentApi implements Api {

    @Override
    public void register(Backend server) {
        server.on("/user/agency/myAgency.shtml", this::myAgencies);
        server.on("/user/agency/agencyClient.shtml", this::agencyClients);
        server.on("/user/agency/employeeClient.shtml", this::myClients);
        server.on("/user/agency/salesReport.shtml", this::salesReport);
    }

    JsonObject myAgencies(Call call) throws Fail {
        long userId = call.user().get("userId").getAsLong();
        LocalDate today = LocalDate.now();
        JsonArray agencies = new JsonArray();
        for (JsonObject staff : call.state.table("agencyStaff")) {
            if (staff.get("userId").getAsLong() != userId) {
                continue;
            }
            long agencyId = staff.get("agencyId").getAsLong();
            JsonObject data = new JsonObject();
            int[] orderNum = new int[2];
            double[] sales = new double[2];
            for (JsonObject order : orders(call.state, agencyId)) {
                int ago = daysAgo(order, today);
                if (ago == 0 || ago == 1) {
                    orderNum[ago]++;
                    sales[ago] += paid(order) ? order.get("realPrice").getAsDouble() : 0;
                }
            }
            double todayDividends = 0;
            double totalDividends = 0;
            for (JsonObject dividend : call.state.table("dividends")) {
                if (dividend.get("userId").getAsLong() == userId && dividend.get("agencyId").getAsLong() == agencyId) {
                    totalDividends += dividend.get("money").getAsDouble();
                    todayDividends += daysAgo(dividend, today) == 0 ? dividend.get("money").getAsDouble() : 0;
                }
            }
            data.addProperty("todayOrderNum", orderNum[0]);
            data.addProperty("yesterdayOrderNum", orderNum[1]);
            data.addProperty("todaySales", sales[0]);
            data.addProperty("yesterdaySales", sales[1]);
            data.addProperty("todayDividends", todayDividends);
            data.addProperty("totalDividends", totalDividends);
            Map<Long, Long> clients = clients(call.state, agencyId, null);
            Map<Long, Long> mine = clients(call.state, agencyId, userId);
            data.addProperty("agencyClient", clients.size());
            data.addProperty("todayAddedAgencyClient", joinedOn(clients, today));
            data.addProperty("myClient", mine.size());
            data.addProperty("todayAddedMyClient", joinedOn(mine, today));
            JsonObject agency = call.state.find("agencies", "agencyId", agencyId);
            JsonObject info = Call.pick(agency, "agencyId", "agencyName");
            info.add("agencyDataRbean", data);
            agencies.add(info);
        }
        JsonObject reply = new JsonObject();
        reply.add("agencyList", agencies);
        return reply;
    }

    JsonObject agencyClients(Call call) throws Fail {
        return clientPage(call, clients(call.state, staffAgency(call), null));
    }

    JsonObject myClients(Call call) throws Fail {
        long agencyId = staffAgency(call);
        return clientPage(call, clients(call.state, agencyId, call.user().get("userId").getAsLong()));
    }

    JsonObject salesReport(Call call) throws Fail {
        long agencyId = staffAgency(call);
        LocalDate last;
        try {
            last = call.str("date") == null ? LocalDate.now() : LocalDate.parse(call.str("date").substring(0, Math.min(10, call.str("date").length())));
        } catch (DateTimeParseException e) {
            throw new Fail(1, "日期格式错误: " + call.str("date"));
        }
        Integer days = call.integer("days");
        int count = days == null || days < 1 ? 7 : days;
        double[] sums = new double[count];
        for (JsonObject order : orders(call.state, agencyId)) {
            int ago = daysAgo(order, last);
            if (paid(order) && ago >= 0 && ago < count) {
                sums[count - 1 - ago] += order.get("realPrice").getAsDouble();
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            JsonObject day = new JsonObject();
            day.addProperty("time", last.minusDays(count - 1 - i).toString());
            day.addProperty("sumPrice", sums[i]);
            items.add(day);
        }
        JsonObject reply = new JsonObject();
        reply.add("dataList", Call.array(items));
        return reply;
    }

    /** The param agencyId, an agency on the signed-in user's staff. */
    private static long staffAgency(Call call) throws Fail {
        long userId = call.user().get("userId").getAsLong();
        Long agencyId = call.lng("agencyId");
        for (JsonObject staff : call.state.table("agencyStaff")) {
            if (staff.get("userId").getAsLong() == userId && agencyId != null && staff.get("agencyId").getAsLong() == agencyId) {
                return agencyId;
            }
        }
        throw new Fail(1, "您不是该机构的成员");
    }

    private static List<JsonObject> orders(State state, long agencyId) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : state.table("orders")) {
            if (order.get("agencyId").getAsLong() == agencyId) {
                orders.add(order);
            }
        }
        return orders;
    }

    private static boolean paid(JsonObject order) {
        int status = order.get("status").getAsInt();
        return status == 10 || status == 11;
    }

    /** The agency's clients (those recommended by sourceUserId, when given): userId to the time of their first paid order. */
    private static Map<Long, Long> clients(State state, long agencyId, Long sourceUserId) {
        Map<Long, Long> clients = new LinkedHashMap<>();
        for (JsonObject order : orders(state, agencyId)) {
            JsonObject user = state.user(order.get("userId").getAsLong());
            if (paid(order) && user != null && (sourceUserId == null
                    || user.has("sourceUserId") && user.get("sourceUserId").getAsLong() == sourceUserId)) {
                long time = order.get("createTime").getAsLong();
                Long first = clients.get(user.get("userId").getAsLong());
                clients.put(user.get("userId").getAsLong(), first == null ? time : Math.min(first, time));
            }
        }
        return clients;
    }

    private static int joinedOn(Map<Long, Long> clients, LocalDate day) {
        int count = 0;
        for (long time : clients.values()) {
            count += day(time).equals(day) ? 1 : 0;
        }
        return count;
    }

    private static JsonObject clientPage(Call call, Map<Long, Long> clients) {
        List<Map.Entry<Long, Long>> joined = new ArrayList<>(clients.entrySet());
        joined.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<Long, Long> client : joined) {
            JsonObject user = call.state.user(client.getKey());
            JsonObject item = Call.pick(user, "avatar", "registerTime");
            item.add("nickname", user.get("nickName"));
            items.add(item);
        }
        JsonObject reply = call.page(items, "page", "pageSize", 10, "dataList");
        reply.addProperty("totalNum", items.size());
        return reply;
    }

    /** How many days before day the record's createTime falls (0 the same day, negative after it). */
    private static int daysAgo(JsonObject record, LocalDate day) {
        return (int) (day.toEpochDay() - day(record.get("createTime").getAsLong()).toEpochDay());
    }

    private static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
