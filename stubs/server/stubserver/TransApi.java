// Part of the stand-in backend: the endpoints of transactions, orders, failed payouts and terminal activities (issue 19).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbevo.xunyifub.utils.Des3Util;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

final class TransApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            case "posptransinfo/loginByUser.action": {
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                Set<String> agents = under(s, req.get("agentNum"));
                BigDecimal todayAmount = BigDecimal.ZERO.setScale(2), monthAmount = BigDecimal.ZERO.setScale(2);
                int todayNumber = 0;
                for (JsonElement e : s.table("transactions")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!agents.contains(t.get("agentNum").getAsString())) continue;
                    BigDecimal amount = new BigDecimal(t.get("transAmount").getAsString());
                    if (t.get("sendDate").getAsString().startsWith(today.substring(0, 7))) monthAmount = monthAmount.add(amount);
                    if (t.get("sendDate").getAsString().startsWith(today)) {
                        todayAmount = todayAmount.add(amount);
                        todayNumber++;
                    }
                }
                JsonObject response = new JsonObject();
                response.addProperty("todayAmount", todayAmount.toPlainString());
                response.addProperty("todayNumber", String.valueOf(todayNumber));
                response.addProperty("monthAmount", monthAmount.toPlainString());
                return StubServer.ok(response);
            }
            case "posptransinfo/transData.action": {
                JsonObject request = req.requestData();
                String selAgent = text(request, "selAgentNum");
                JsonArray found = transactions(s, request, under(s, selAgent.isEmpty() ? text(request, "agentNum") : selAgent));
                JsonObject response = new JsonObject();
                if (selAgent.isEmpty()) {
                    JsonArray list = new JsonArray();
                    for (JsonElement e : found) {
                        JsonObject t = e.getAsJsonObject();
                        if (contains(t, "mercNum", text(request, "mercNum")) && contains(t, "mercSysNo", text(request, "mercSysNo"))
                                && contains(t, "mercName", text(request, "mercName"))) list.add(t);
                    }
                    response.add("list", list);
                    response.addProperty("transSumAmount", sum(list).toPlainString());
                    response.addProperty("transSumCount", String.valueOf(list.size()));
                } else {
                    JsonArray own = new JsonArray(), sub = new JsonArray();
                    for (JsonElement e : found) {
                        (e.getAsJsonObject().get("agentNum").getAsString().equals(selAgent) ? own : sub).add(e);
                    }
                    response.addProperty("transSumAmount", sum(found).toPlainString());
                    response.addProperty("transCount", String.valueOf(found.size()));
                    response.addProperty("mercTransAmount", sum(own).toPlainString());
                    response.addProperty("mercTransCount", String.valueOf(own.size()));
                    response.addProperty("agentTransAmount", sum(sub).toPlainString());
                    response.addProperty("agentTransCount", String.valueOf(sub.size()));
                }
                return StubServer.encoded(StubServer.ok(response));
            }
            case "posptransinfo/transListDetails.action": {
                JsonObject request = req.requestData();
                String selAgent = text(request, "selAgentNum");
                boolean merc = text(request, "type").equals("merc");
                Map<String, JsonArray> groups = new LinkedHashMap<>();
                Map<String, String> names = new LinkedHashMap<>();
                if (!merc) {
                    for (JsonElement e : s.find("agents", "parentNum", selAgent)) {
                        JsonObject agent = e.getAsJsonObject();
                        String num = agent.get("agentNum").getAsString();
                        names.put(num, agent.get("agentName").getAsString());
                        groups.put(num, transactions(s, request, under(s, num)));
                    }
                } else {
                    for (JsonElement e : transactions(s, request, java.util.Collections.singleton(selAgent))) {
                        JsonObject t = e.getAsJsonObject();
                        names.put(t.get("mercNum").getAsString(), t.get("mercName").getAsString());
                        groups.computeIfAbsent(t.get("mercNum").getAsString(), k -> new JsonArray()).add(t);
                    }
                }
                JsonArray list = new JsonArray();
                BigDecimal total = BigDecimal.ZERO.setScale(2);
                int count = 0;
                for (Map.Entry<String, JsonArray> group : groups.entrySet()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("name", names.get(group.getKey()));
                    row.addProperty("num", group.getKey());
                    row.addProperty("transAmount", sum(group.getValue()).toPlainString());
                    row.addProperty("transCount", String.valueOf(group.getValue().size()));
                    list.add(row);
                    total = total.add(sum(group.getValue()));
                    count += group.getValue().size();
                }
                JsonObject response = new JsonObject();
                response.add("list", list);
                response.addProperty("transSumAmount", total.toPlainString());
                response.addProperty("transSumCount", String.valueOf(count));
                return StubServer.encoded(StubServer.ok(response));
            }
            case "posptransinfo/selectTransSingleDetails.action": {
                for (JsonElement e : s.find("transactions", "mercSysNo", req.get("mercSysNo"))) {
                    if (!under(s, req.get("agentNum")).contains(e.getAsJsonObject().get("agentNum").getAsString())) continue;
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    t.addProperty("cardNo", Des3Util.encode(t.get("cardNo").getAsString()));
                    return StubServer.ok(t);
                }
                return StubServer.fail("E0401", "交易不存在");
            }
            case "pmssysexamineinfo/selectExaminrInfo.action": {
                Map<String, JsonArray> batches = new LinkedHashMap<>();
                for (JsonElement e : s.find("examines", "agentNum", req.get("agentNum"), "flag", req.get("flag"))) {
                    batches.computeIfAbsent(e.getAsJsonObject().get("batchNum").getAsString(), k -> new JsonArray()).add(e);
                }
                JsonArray response = new JsonArray();
                for (Map.Entry<String, JsonArray> batch : batches.entrySet()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("batchNum", batch.getKey());
                    row.add("list", batch.getValue());
                    response.add(row);
                }
                return StubServer.ok(response);
            }
            case "posptransinfo/failureToPay.action": {
                JsonArray list = new JsonArray();
                BigDecimal total = BigDecimal.ZERO.setScale(2);
                for (JsonElement e : s.find("payFailures", "agentNum", req.get("agentNum"), "mercNum", req.get("mercNum"))) {
                    JsonObject row = e.getAsJsonObject();
                    if (!row.get("sendDate").getAsString().startsWith(req.get("sendDate"))) continue;
                    if (!req.get("TansAmount").isEmpty() && new BigDecimal(req.get("TansAmount")).compareTo(new BigDecimal(row.get("balamt").getAsString())) != 0) continue;
                    list.add(row);
                    total = total.add(new BigDecimal(row.get("balamt").getAsString()));
                }
                JsonObject response = new JsonObject();
                response.addProperty("balamtAmount", total.toPlainString());
                response.addProperty("balamtCount", String.valueOf(list.size()));
                response.add("list", list);
                return StubServer.ok(response);
            }
            default:
                return null;
        }
    }

    /** The agent and every agent below it. */
    static Set<String> under(StubServer s, String agentNum) {
        Set<String> agents = new TreeSet<>();
        agents.add(agentNum);
        for (JsonElement e : s.find("agents", "parentNum", agentNum)) {
            agents.addAll(under(s, e.getAsJsonObject().get("agentNum").getAsString()));
        }
        return agents;
    }

    /** The transactions of the given agents' merchants that pass the request's date, card, pay-type and smart filters. */
    private static JsonArray transactions(StubServer s, JsonObject request, Set<String> agents) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.table("transactions")) {
            JsonObject t = e.getAsJsonObject();
            String date = t.get("sendDate").getAsString().substring(0, 10);
            if (agents.contains(t.get("agentNum").getAsString())
                    && (text(request, "startTime").isEmpty() || date.compareTo(text(request, "startTime")) >= 0)
                    && (text(request, "endTime").isEmpty() || date.compareTo(text(request, "endTime")) <= 0)
                    && equalsOrAll(t, "crdTyp", text(request, "cardType")) && equalsOrAll(t, "mercFeeType", text(request, "mercFeeType"))
                    && equalsOrAll(t, "witType", text(request, "witType"))) found.add(t);
        }
        return found;
    }

    private static BigDecimal sum(JsonArray rows) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JsonElement e : rows) total = total.add(new BigDecimal(e.getAsJsonObject().get("transAmount").getAsString()));
        return total;
    }

    private static String text(JsonObject request, String key) {
        JsonElement value = request.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static boolean equalsOrAll(JsonObject row, String key, String wanted) {
        return wanted.isEmpty() || row.get(key).getAsString().equals(wanted);
    }

    private static boolean contains(JsonObject row, String key, String wanted) {
        return wanted.isEmpty() || row.get(key).getAsString().contains(wanted);
    }
}
