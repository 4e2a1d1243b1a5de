// Part of the stand-in backend: the endpoints of transactions, orders, failed payouts and terminal activities.
package stubserver;

import static stubserver.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbevo.xunyifub.utils.Des3Util;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

final class TransApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            case "posptransinfo/loginByUser.action": {
                String today = StubServer.now("yyyyMMdd");
                Set<String> agents = s.under(req.get("agentNum"));
                BigDecimal todayAmount = BigDecimal.ZERO.setScale(2), monthAmount = BigDecimal.ZERO.setScale(2);
                int todayNumber = 0;
                for (JsonElement e : s.table("transactions")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!agents.contains(t.get("agentNum").getAsString())) continue;
                    BigDecimal amount = new BigDecimal(t.get("transAmount").getAsString());
                    if (t.get("sendDate").getAsString().startsWith(today.substring(0, 6))) monthAmount = monthAmount.add(amount);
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
                JsonArray found = transactions(s, request, s.under(selAgent.isEmpty() ? text(request, "agentNum") : selAgent));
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
                        groups.put(num, transactions(s, request, s.under(num)));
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
                    if (!s.under(req.get("agentNum")).contains(e.getAsJsonObject().get("agentNum").getAsString())) continue;
                    JsonObject t = e.getAsJsonObject().deepCopy();
                    t.addProperty("cardNo", Des3Util.encode(t.get("cardNo").getAsString()));
                    return StubServer.ok(t);
                }
                return StubServer.reply("E0401", "交易不存在");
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
            case "PosActivation/selectEventData.action": {
                String agentNum = req.field("agentNum");
                JsonArray response = new JsonArray();
                for (JsonElement e : s.table("events")) {
                    JsonObject event = e.getAsJsonObject();
                    JsonObject info = counts(eventPos(s, event.get("eventNum").getAsString(), s.under(agentNum)));
                    info.addProperty("showStatus", "1");
                    JsonObject row = new JsonObject();
                    row.add("eventNum", event.get("eventNum"));
                    row.add("eventName", event.get("eventName"));
                    row.add("posActivationInfo", info);
                    response.add(row);
                }
                return StubServer.encoded(StubServer.ok(response));
            }
            case "PosActivation/selAgentInfo.action": {
                JsonArray response = new JsonArray();
                for (String agentNum : s.under(req.get("agentNum"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("agentNum", agentNum);
                    row.add("agentName", s.agent(agentNum).get("agentName"));
                    response.add(row);
                }
                return StubServer.ok(response);
            }
            case "PosActivation/agentActivityShow.action": {
                // The newer screen sends an encoded eventNum, the older one a plain agentNum and activity type.
                if (req.get("requestData").isEmpty()) return StubServer.ok(summary(typePos(s, req.get("type"), s.under(req.get("agentNum")))));
                return StubServer.encoded(StubServer.ok(summary(eventPos(s, req.field("eventNum"), s.under(req.field("agentNum"))))));
            }
            case "PosActivation/selectActivate.action": {
                JsonObject response = new JsonObject();
                response.add("activate", summary(typePos(s, req.get("type"), s.under(req.get("agentNum")))));
                return StubServer.ok(response);
            }
            case "advance/actWithIdCheck.action":
                // The reward entry is for an agent that holds terminals of the activity itself.
                return StubServer.ok(typePos(s, req.get("type"), java.util.Collections.singleton(req.get("agentNum"))).size() > 0 ? "1" : "0");
            case "merController/findActivitySubByMercNum.action": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : typePos(s, req.get("type"), s.under(req.get("agentNum")))) {
                    JsonObject pos = e.getAsJsonObject();
                    if (!text(pos, "mercNum").equals(req.get("mercNum"))) continue;
                    for (JsonElement n : pos.getAsJsonArray("standardInfoList")) {
                        JsonObject node = n.getAsJsonObject(), row = new JsonObject();
                        row.add("agentnum", pos.get("agentNum"));
                        row.add("mercNum", pos.get("mercNum"));
                        row.add("mercName", pos.get("mercName"));
                        row.addProperty("activeName", text(pos, "eventName") + " " + text(node, "eventNodeName"));
                        row.add("startCreateTime", node.get("nodeStartTime"));
                        row.add("endCreateTime", node.get("nodeEndTime"));
                        row.add("activeTarget", node.get("conditionValue"));
                        row.add("transamt", node.get("factoAmount"));
                        row.add("frozenStatus", node.get("status"));
                        row.addProperty("settleStatus", pos.get("standardDrawn").getAsBoolean() ? "已发放" : "未发放");
                        rows.add(row);
                    }
                }
                return StubServer.okRows(rows);
            }
            case "PosActivation/seleMercEvent.action": {
                JsonArray response = new JsonArray();
                for (JsonElement e : eventPos(s, req.field("eventNum"), s.under(req.field("agentNum")))) {
                    if (e.getAsJsonObject().get("mercNum").getAsString().equals(req.field("mercNum"))) response.add(e);
                }
                return StubServer.encoded(StubServer.ok(response));
            }
            case "PosActivation/selectActivationward.action": {
                String kind = req.field("withdrawType");
                JsonArray earned = earned(s, req.field("eventNum"), req.field("agentNum"), kind);
                JsonArray open = undrawn(earned, kind);
                JsonObject event = s.find("events", "eventNum", req.field("eventNum")).get(0).getAsJsonObject();
                JsonObject response = new JsonObject();
                response.addProperty("activateTotal", counts(eventPos(s, req.field("eventNum"), java.util.Collections.singleton(req.field("agentNum")))).get("activation").getAsString());
                response.add("cashStandard", event.get(kind.equals("reward") ? "rewardPer" : "standardPer"));
                response.addProperty("cashBackM", rewards(earned, kind).toPlainString());
                response.addProperty("cashBackT", String.valueOf(earned.size()));
                response.addProperty("withdrawal", open.size() == 0 ? "0" : rewards(open, kind).toPlainString());
                response.addProperty("withdrawalT", String.valueOf(open.size()));
                return StubServer.encoded(StubServer.ok(response));
            }
            case "PosActivation/withdraw.action": {
                String kind = req.field("withdrawType");
                JsonArray open = undrawn(earned(s, req.field("eventNum"), req.field("agentNum"), kind), kind);
                if (open.size() == 0 || rewards(open, kind).compareTo(new BigDecimal(req.field("money"))) != 0) {
                    return StubServer.encoded(StubServer.reply("E0402", "可提现金额已变化，请刷新后重试"));
                }
                JsonObject agent = s.agent(req.field("agentNum"));
                JsonArray posList = new JsonArray();
                for (JsonElement e : open) {
                    e.getAsJsonObject().addProperty(kind + "Drawn", "true");
                    JsonObject row = new JsonObject();
                    row.add("posNum", e.getAsJsonObject().get("posNum"));
                    row.add("money", e.getAsJsonObject().get(kind));
                    posList.add(row);
                }
                JsonObject record = new JsonObject();
                record.addProperty("externalId", "W" + System.currentTimeMillis());
                record.addProperty("agentNum", req.field("agentNum"));
                record.addProperty("withdrawType", kind);
                record.addProperty("eventNum", req.field("eventNum"));
                record.addProperty("money", rewards(open, kind).toPlainString());
                record.addProperty("createTime", StubServer.now("yyyy-MM-dd HH:mm:ss"));
                record.addProperty("status", "处理中");
                record.add("accountNo", agent.get("clrMerc"));
                record.add("accountName", agent.get("settlementname"));
                record.add("headBankname", agent.get("headquartersbank"));
                record.add("bankName", agent.get("headquartersbank"));
                record.add("posList", posList);
                s.table("advances").add(record);
                return StubServer.encoded(StubServer.reply("0000", "提现成功"));
            }
            case "PosActivation/selectActivateDetail.action": {
                String eventNum = req.field("eventNum"), kind = req.field("withdrawType");
                JsonArray list = new JsonArray();
                for (JsonElement e : s.find("agents", "parentNum", req.field("agentNum"))) {
                    JsonObject row = new JsonObject();
                    row.add("agentNum", e.getAsJsonObject().get("agentNum"));
                    row.add("agentName", e.getAsJsonObject().get("agentName"));
                    int total = 0;
                    for (String agentNum : s.under(e.getAsJsonObject().get("agentNum").getAsString())) total += earned(s, eventNum, agentNum, kind).size();
                    row.addProperty("activateTotal", String.valueOf(total));
                    list.add(row);
                }
                int own = earned(s, eventNum, req.field("agentNum"), kind).size(), total = own;
                for (JsonElement e : list) total += e.getAsJsonObject().get("activateTotal").getAsInt();
                JsonObject response = new JsonObject();
                response.addProperty("activateTotal", String.valueOf(total));
                response.addProperty("mercAc", String.valueOf(own));
                response.add("list", list);
                response.addProperty("listSize", list.size());
                return StubServer.encoded(StubServer.ok(response));
            }
            case "PosActivation/subordinateAgentActivityPos.action": {
                String kind = req.field("withdrawType");
                JsonArray response = new JsonArray();
                for (JsonElement e : earned(s, req.field("eventNum"), req.field("agentNum"), kind)) {
                    JsonObject pos = e.getAsJsonObject();
                    String date = pos.get("activeTime").getAsString();
                    if (!req.field("startData").isEmpty() && date.compareTo(req.field("startData")) < 0 || !req.field("endData").isEmpty() && date.compareTo(req.field("endData")) > 0) continue;
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"mercName", "mercNum", "posNum"}) row.add(key, pos.get(key));
                    row.add("profit", pos.get("reward"));
                    row.add("frozenTime", pos.get("activeTime"));
                    JsonArray profitList = new JsonArray();
                    for (JsonElement node : pos.getAsJsonArray("standardInfoList")) {
                        if (!node.getAsJsonObject().get("status").getAsString().equals("已达标")) continue;
                        JsonObject profit = new JsonObject();
                        profit.add("profitSum", pos.get("standard"));
                        profit.add("profit", pos.get("standard"));
                        profit.add("thowTime", node.getAsJsonObject().get("nodeEndTime"));
                        profitList.add(profit);
                    }
                    row.add("profitList", profitList);
                    response.add(row);
                }
                return StubServer.encoded(StubServer.ok(response));
            }
            default:
                return null;
        }
    }

    /** The event's terminals of the given agents. */
    private static JsonArray eventPos(StubServer s, String eventNum, Set<String> agents) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.find("eventPos", "eventNum", eventNum)) {
            if (agents.contains(e.getAsJsonObject().get("agentNum").getAsString())) found.add(e);
        }
        return found;
    }

    /** The given agents' terminals in the activities of one type of the older summary ("event", "cusComm", "elecSign"). */
    private static JsonArray typePos(StubServer s, String type, Set<String> agents) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.find("events", "activityType", type)) found.addAll(eventPos(s, text(e.getAsJsonObject(), "eventNum"), agents));
        return found;
    }

    /** The figures of an activity's terminals: counts, the terminals that reached a standard (in all and by node) and their trade. */
    private static JsonObject summary(JsonArray pos) {
        JsonObject response = counts(pos);
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        int[] standarded = new int[3];
        int reached = 0;
        String[] nodes = {"3个月达标", "12个月达标", "16个月达标"};
        for (JsonElement e : pos) {
            total = total.add(new BigDecimal(e.getAsJsonObject().get("transAmount").getAsString()));
            boolean any = false;
            for (JsonElement node : e.getAsJsonObject().getAsJsonArray("standardInfoList")) {
                boolean done = node.getAsJsonObject().get("status").getAsString().equals("已达标");
                any |= done;
                for (int i = 0; i < nodes.length; i++) {
                    if (node.getAsJsonObject().get("eventNodeName").getAsString().equals(nodes[i]) && done) standarded[i]++;
                }
            }
            if (any) reached++;
        }
        int activation = response.get("activation").getAsInt();
        response.addProperty("standarded", String.valueOf(reached));
        response.addProperty("totalMon", total.toPlainString());
        response.addProperty("monAverage", activation == 0 ? "0.00" : total.divide(new BigDecimal(activation), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
        response.addProperty("triMercStandarded", String.valueOf(standarded[0]));
        response.addProperty("twelveMercStandarded", String.valueOf(standarded[1]));
        response.addProperty("sixteenMercStandarded", String.valueOf(standarded[2]));
        return response;
    }

    /** Stocked and activated terminals, and the activation rate in percent. */
    private static JsonObject counts(JsonArray pos) {
        int activation = 0;
        for (JsonElement e : pos) if (e.getAsJsonObject().get("status").getAsString().equals("已激活")) activation++;
        JsonObject counts = new JsonObject();
        counts.addProperty("storaged", String.valueOf(pos.size()));
        counts.addProperty("activation", String.valueOf(activation));
        counts.addProperty("rate", pos.size() == 0 ? "0.00" : new BigDecimal(activation * 100).divide(new BigDecimal(pos.size()), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
        return counts;
    }

    /** The agent's own terminals of the event that earned the reward ("reward" on activation, "standard" on reaching a node). */
    private static JsonArray earned(StubServer s, String eventNum, String agentNum, String kind) {
        JsonArray found = new JsonArray();
        for (JsonElement e : eventPos(s, eventNum, java.util.Collections.singleton(agentNum))) {
            if (new BigDecimal(e.getAsJsonObject().get(kind).getAsString()).signum() > 0) found.add(e);
        }
        return found;
    }

    private static JsonArray undrawn(JsonArray earned, String kind) {
        JsonArray found = new JsonArray();
        for (JsonElement e : earned) if (!e.getAsJsonObject().get(kind + "Drawn").getAsBoolean()) found.add(e);
        return found;
    }

    private static BigDecimal rewards(JsonArray pos, String kind) {
        BigDecimal total = BigDecimal.ZERO.setScale(2);
        for (JsonElement e : pos) total = total.add(new BigDecimal(e.getAsJsonObject().get(kind).getAsString()));
        return total;
    }

    /** The transactions of the given agents' merchants that pass the request's date, card, pay-type and smart filters. */
    private static JsonArray transactions(StubServer s, JsonObject request, Set<String> agents) {
        JsonArray found = new JsonArray();
        for (JsonElement e : s.table("transactions")) {
            JsonObject t = e.getAsJsonObject();
            // A transaction's sendDate is a compact yyyyMMddHHmmss stamp; the request's dates are yyyy-MM-dd.
            String date = t.get("sendDate").getAsString().substring(0, 8);
            if (agents.contains(t.get("agentNum").getAsString())
                    && (text(request, "startTime").isEmpty() || date.compareTo(text(request, "startTime").replace("-", "")) >= 0)
                    && (text(request, "endTime").isEmpty() || date.compareTo(text(request, "endTime").replace("-", "")) <= 0)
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

    private static boolean equalsOrAll(JsonObject row, String key, String wanted) {
        return wanted.isEmpty() || row.get(key).getAsString().equals(wanted);
    }

    private static boolean contains(JsonObject row, String key, String wanted) {
        return wanted.isEmpty() || row.get(key).getAsString().contains(wanted);
    }
}
