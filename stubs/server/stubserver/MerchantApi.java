// Part of the stand-in backend: the endpoints of merchant management and negative profit.
package stubserver;

import static stubserver.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class MerchantApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            case "pmsmerchantinfo/mercManage.action": {
                int[] counts = new int[4];
                for (JsonObject merc : merchants(s, req)) {
                    counts[0]++;
                    String route = text(merc, "routeType");
                    counts[route.equals("oneYard") ? 2 : route.equals("prefer") ? 3 : 1]++;
                }
                JsonObject totals = new JsonObject();
                totals.addProperty("totalMerc", String.valueOf(counts[0]));
                totals.addProperty("other", String.valueOf(counts[1]));
                totals.addProperty("oneYard", String.valueOf(counts[2]));
                totals.addProperty("prefer", String.valueOf(counts[3]));
                return StubServer.encoded(StubServer.ok(totals));
            }
            case "pmsmerchantinfo/getAllMerc.action": {
                String grade = req.field("mercType");
                JsonArray list = new JsonArray();
                for (JsonObject merc : merchants(s, req)) {
                    if (!grade.isEmpty() && !grade.equals(text(merc, "grade"))) continue;
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"mercNum", "shortName", "phone", "mercId"}) row.add(key, merc.get(key));
                    row.add("parentNum", merc.get("agentNum"));
                    row.add("mercType", merc.get("routeType"));
                    list.add(row);
                }
                return StubServer.encoded(StubServer.ok(list));
            }
            case "pmsmerchantinfo/mercManagementInfo.action": {
                JsonObject merc = merchant(s, req.field("mercNum"));
                if (merc == null || !s.under(req.field("agentNum")).contains(text(merc, "agentNum"))) {
                    return StubServer.encoded(StubServer.reply("E1601", "商户不存在"));
                }
                JsonObject info = new JsonObject();
                JsonObject response = new JsonObject();
                for (String key : merc.keySet()) {
                    boolean detail = key.endsWith("List") || key.startsWith("jsyhk_");
                    (detail ? response : info).add(key, merc.get(key));
                }
                response.add("mercInfo", info);
                return StubServer.encoded(StubServer.ok(response));
            }
            case "pmsmerchantinfo/checkMercUpdateState.action":
                return StubServer.encoded(StubServer.ok(String.valueOf(pending(s, req.field("mercNum")))));
            case "pmsmerchantinfo/updataMercManagementInfo.action": {
                JsonObject merc = merchant(s, req.field("mercNum"));
                if (merc == null || !text(merc, "agentNum").equals(req.field("agentNum"))) {
                    return StubServer.encoded(StubServer.reply("E1602", "非直属商户无法变更信息"));
                }
                if (pending(s, req.field("mercNum"))) return StubServer.encoded(StubServer.reply("E1603", "信息正在审核，无法变更"));
                JsonObject change = req.requestData();
                change.addProperty("status", "pending");
                s.table("mercChanges").add(change);
                return StubServer.encoded(StubServer.ok("提交成功，请等待审核"));
            }
            case "pmsposinfo/mercPosUntying.action": {
                JsonObject merc = merchant(s, req.field("mercNum"));
                if (merc == null || !s.under(req.field("agentNum")).contains(text(merc, "agentNum"))) {
                    return StubServer.encoded(StubServer.reply("E1601", "商户不存在"));
                }
                return StubServer.encoded(StubServer.ok(s.find("terminals", "mercNum", req.field("mercNum"))));
            }
            case "pmsagentinfo/negativeProfitDetails.action": {
                JsonArray list = new JsonArray();
                for (JsonElement e : s.find("negativeProfits", "agentNum", req.field("agentNum"), "type", req.field("type"))) {
                    JsonObject row = e.getAsJsonObject().deepCopy();
                    row.remove("agentNum");
                    row.remove("type");
                    list.add(row);
                }
                return StubServer.encoded(StubServer.ok(list));
            }
            default:
                return null;
        }
    }

    private static JsonObject merchant(StubServer s, String mercNum) {
        JsonArray found = s.find("merchants", "mercNum", mercNum);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static boolean pending(StubServer s, String mercNum) {
        return s.find("mercChanges", "mercNum", mercNum, "status", "pending").size() > 0;
    }

    /**
     * The merchants of the request's agent (or of the agent picked in its tree) that pass its
     * filters: direct or below it, number, name, route type and join dates.
     */
    private static Iterable<JsonObject> merchants(StubServer s, StubServer.Req req) {
        Set<String> own = s.under(req.field("agentNum"));
        String base = req.field("selAgentNum").isEmpty() ? req.field("agentNum") : req.field("selAgentNum");
        Set<String> below = own.contains(base) ? s.under(base) : new HashSet<String>();
        String belongTo = req.field("mercBelongTo");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : s.table("merchants")) {
            JsonObject merc = e.getAsJsonObject();
            String owner = text(merc, "agentNum");
            if (!below.contains(owner)) continue;
            if (belongTo.equals("directly") && !owner.equals(base) || belongTo.equals("undirectly") && owner.equals(base)) continue;
            if (!text(merc, "mercNum").contains(req.field("mercNum")) || !text(merc, "shortName").contains(req.field("shortName"))) continue;
            if (!req.field("routeType").isEmpty() && !req.field("routeType").equals(text(merc, "routeType"))) continue;
            String created = text(merc, "createTime");
            if (!req.field("startTime").isEmpty() && created.compareTo(req.field("startTime")) < 0) continue;
            if (!req.field("endTime").isEmpty() && created.compareTo(req.field("endTime")) > 0) continue;
            list.add(merc);
        }
        return list;
    }
}
