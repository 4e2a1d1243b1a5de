// Part of the stand-in backend: the endpoints of terminals, stock and the agent tree.
package stubserver;

import static stubserver.StubServer.now;
import static stubserver.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;

/**
 * Terminals live in "terminals" (owner agentNum, stocked in by creationName, mercNum once bound,
 * outAgentNum while stocked out to a sub-agent), with the lists "posVendors", "posModels",
 * "posTypes" and "events", the merchants' requests for a terminal in "posApplies" and the unbind
 * records in "posRemoves".
 */
final class TerminalApi implements StubServer.Api {
    private static final int PAGE_SIZE = 10;

    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            case "posptransinfo/findAgents.action": {
                JsonObject agent = s.agent(req.get("agentNum"));
                if (agent == null) return StubServer.reply("E0002", "代理商不存在");
                JsonArray tree = new JsonArray();
                tree.add(node(s, agent));
                return StubServer.ok(tree);
            }
            case "pmsevent/searchEvent.action":
                return StubServer.encoded(StubServer.ok(s.find("events", "type", req.field("type"))));
            case "pmsmerchantpos/optionmerc.action":
                return StubServer.encoded(StubServer.ok(s.table("posVendors")));
            case "pmsmerchantpos/optinPosType.action":
                return StubServer.encoded(StubServer.ok(s.find("posModels", "posVendorNum", req.field("posVendorNum"))));
            case "pmsposinfo/getPosType.action":
                return StubServer.encoded(StubServer.ok(s.table("posTypes")));
            case "pmsposinfo/posManage.action":
            case "pmsposinfo/getAllPos.action": {
                Set<String> owners = owners(s, req);
                if (owners == null) return StubServer.encoded(StubServer.reply("E0003", "无权查询该代理的终端"));
                JsonArray details = new JsonArray();
                int zbj = 0, zthdj = 0, ztsmj = 0;
                for (JsonElement e : s.table("terminals")) {
                    JsonObject pos = e.getAsJsonObject();
                    if (!owners.contains(text(pos, "agentNum")) || !matches(pos, req, "posStatus")) continue;
                    if (endpoint.endsWith("getAllPos.action") && !matches(pos, req, "posType")) continue;
                    switch (text(pos, "posmold")) {
                        case "zbj": zbj++; break;
                        case "zthdj": zthdj++; break;
                        case "ztsmj": ztsmj++; break;
                    }
                    JsonObject row = pos.deepCopy();
                    row.addProperty("parentNum", text(pos, "agentNum"));
                    row.addProperty("posmold", typeName(s, text(pos, "posmold")));
                    row.addProperty("intoDate", text(pos, "inDate"));
                    if (!text(pos, "eventNum").isEmpty()) row.addProperty("eventName", eventName(s, text(pos, "eventNum")));
                    details.add(row);
                }
                JsonObject response = new JsonObject();
                if (endpoint.endsWith("getAllPos.action")) {
                    response.add("posDetails", details);
                } else {
                    response.addProperty("totalPosCount", String.valueOf(details.size()));
                    response.addProperty("zbj", String.valueOf(zbj));
                    response.addProperty("zthdj", String.valueOf(zthdj));
                    response.addProperty("ztsmj", String.valueOf(ztsmj));
                }
                return StubServer.encoded(StubServer.ok(response));
            }
            case "pmsposinfo/posinfoData.action": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : s.find("terminals", "creationName", req.field("agentNum"))) {
                    JsonObject pos = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("indate", text(pos, "inDate"));
                    row.addProperty("posSingleNum", text(pos, "posSingleNum"));
                    row.addProperty("vendorName", text(pos, "posVendorName"));
                    row.addProperty("posModel", text(pos, "posModel"));
                    row.addProperty("posNum", text(pos, "posNum"));
                    row.addProperty("posMold", typeName(s, text(pos, "posmold")));
                    rows.add(row);
                }
                return StubServer.encoded(StubServer.ok(rows));
            }
            case "pmsposinfo/commitData.action": {
                String agentNum = req.field("agentNum");
                JsonArray vendor = s.find("posVendors", "posVendorNum", req.field("posVendorNum"));
                if (s.agent(agentNum) == null || vendor.size() == 0
                        || s.find("posModels", "posVendorNum", req.field("posVendorNum"), "posModel", req.field("modelNum")).size() == 0
                        || s.find("posTypes", "key", req.field("posmold")).size() == 0) {
                    return StubServer.encoded(StubServer.reply("E0004", "终端信息有误"));
                }
                String first = req.field("posNum");
                int count = Integer.parseInt(req.field("snCount"));
                String digits = first.replaceAll("^.*?(\\d*)$", "$1");
                if (count < 1 || (count > 1 && digits.isEmpty())) return StubServer.encoded(StubServer.reply("E0005", "终端数量有误"));
                JsonArray added = new JsonArray();
                String batch = "RK" + now("yyyyMMddHHmmss");
                for (int i = 0; i < count; i++) {
                    String posNum = i == 0 ? first : first.substring(0, first.length() - digits.length())
                            + String.format("%0" + digits.length() + "d", Long.parseLong(digits) + i);
                    if (s.find("terminals", "posNum", posNum).size() > 0) {
                        return StubServer.encoded(StubServer.reply("E0006", "终端" + posNum + "已入库"));
                    }
                    JsonObject pos = new JsonObject();
                    pos.addProperty("posNum", posNum);
                    pos.addProperty("agentNum", agentNum);
                    pos.addProperty("creationName", agentNum);
                    pos.addProperty("posVendorNum", req.field("posVendorNum"));
                    pos.addProperty("posVendorName", text(vendor.get(0).getAsJsonObject(), "posVendorName"));
                    pos.addProperty("posModel", req.field("modelNum"));
                    pos.addProperty("posmold", req.field("posmold"));
                    pos.addProperty("eventNum", req.field("eventNum"));
                    pos.addProperty("posSingleNum", batch);
                    pos.addProperty("inDate", now("yyyy-MM-dd HH:mm:ss"));
                    pos.addProperty("status", "false");
                    pos.addProperty("simIsCharge", req.field("simIsCharge"));
                    added.add(pos);
                }
                s.table("terminals").addAll(added);
                return StubServer.encoded(StubServer.ok(String.valueOf(count)));
            }
            case "pmsposinfo/rxPosSearch.action": {
                Set<String> tree = s.under(req.field("agentNum"));
                JsonArray rows = new JsonArray();
                for (JsonElement e : s.find("terminals", "posNum", req.field("posNum"))) {
                    JsonObject pos = e.getAsJsonObject();
                    if (!tree.contains(text(pos, "agentNum"))) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("creationDate", text(pos, "inDate"));
                    row.addProperty("creationName", text(pos, "creationName"));
                    row.addProperty("posVendorName", text(pos, "posVendorName"));
                    row.addProperty("posModel", text(pos, "posModel"));
                    row.addProperty("posMold", typeName(s, text(pos, "posmold")));
                    row.addProperty("posNum", text(pos, "posNum"));
                    row.addProperty("useStatus", text(pos, "mercNum").isEmpty() ? "未绑定" : "已绑定");
                    rows.add(row);
                }
                return StubServer.encoded(StubServer.ok(rows));
            }
            case "pmsposinfo/cancelStackIn.action": {
                JsonObject pos = terminal(s, req.field("posNum"));
                String agentNum = req.field("agentNum");
                if (pos == null || !text(pos, "creationName").equals(agentNum)) {
                    return StubServer.encoded(StubServer.reply("E0007", "入库账号与当前账号不一致"));
                }
                if (!text(pos, "agentNum").equals(agentNum) || !text(pos, "mercNum").isEmpty()) {
                    return StubServer.encoded(StubServer.reply("E0008", "该终端已出库或已绑定，无法撤销"));
                }
                s.table("terminals").remove(pos);
                return StubServer.encoded(StubServer.ok(null));
            }
            case "pmsposinfo/outLibPosData.action": {
                JsonArray matching = new JsonArray();
                for (JsonElement e : s.find("terminals", "agentNum", req.field("agentNum"), "posmold", req.field("posMold"))) {
                    JsonObject pos = e.getAsJsonObject();
                    if (text(pos, "mercNum").isEmpty() && text(pos, "posNum").contains(req.field("posNum"))) matching.add(pos);
                }
                JsonArray page = new JsonArray();
                int from = (Integer.parseInt(req.field("page")) - 1) * PAGE_SIZE;
                for (int i = from; i >= 0 && i < matching.size() && i < from + PAGE_SIZE; i++) {
                    JsonObject pos = matching.get(i).getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.addProperty("inDate", text(pos, "inDate"));
                    row.addProperty("AGENTNAMENOW", text(s.agent(text(pos, "agentNum")), "agentName"));
                    row.addProperty("posNum", text(pos, "posNum"));
                    row.addProperty("posVendorName", text(pos, "posVendorName"));
                    row.addProperty("posModel", text(pos, "posModel"));
                    row.addProperty("eventName", eventName(s, text(pos, "eventNum")));
                    page.add(row);
                }
                return StubServer.encoded(StubServer.ok(page));
            }
            case "pmsposinfo/selectOutLibAgent.action": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : s.find("agents", "parentNum", req.field("agentNum"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("agentName", text(e.getAsJsonObject(), "agentName"));
                    row.addProperty("agentNum", text(e.getAsJsonObject(), "agentNum"));
                    rows.add(row);
                }
                return StubServer.encoded(StubServer.ok(rows));
            }
            case "pmsposinfo/stackOut.action": {
                JsonObject request = req.requestData();
                String agentNum = text(request, "agentNum");
                String toAgentNum = text(request, "toAgentNum");
                JsonObject to = s.agent(toAgentNum);
                if (to == null || !text(to, "parentNum").equals(agentNum)) return StubServer.encoded(StubServer.reply("E0009", "只能出库给直属下级代理"));
                JsonArray list = request.has("posNumList") ? request.getAsJsonArray("posNumList") : new JsonArray();
                if (list.size() == 0) return StubServer.encoded(StubServer.reply("E0010", "请选择出库终端"));
                for (JsonElement posNum : list) {
                    JsonObject pos = terminal(s, posNum.getAsString());
                    if (pos == null || !text(pos, "agentNum").equals(agentNum) || !text(pos, "mercNum").isEmpty()) {
                        return StubServer.encoded(StubServer.reply("E0011", "终端" + posNum.getAsString() + "不可出库"));
                    }
                }
                for (JsonElement posNum : list) {
                    JsonObject pos = terminal(s, posNum.getAsString());
                    pos.addProperty("agentNum", toAgentNum);
                    pos.addProperty("outAgentNum", agentNum);
                    pos.addProperty("outDate", now("yyyy-MM-dd HH:mm:ss"));
                }
                return StubServer.encoded(StubServer.ok(null));
            }
            case "pmsposinfo/cxPosSearch.action": {
                JsonObject pos = terminal(s, req.field("posNum"));
                if (pos == null || !text(pos, "outAgentNum").equals(req.field("agentNum"))) {
                    return StubServer.encoded(StubServer.reply("E0012", "未查询到该终端的出库记录"));
                }
                JsonObject row = new JsonObject();
                row.addProperty("cxPosDate", text(pos, "outDate"));
                row.addProperty("posVendorName", text(pos, "posVendorName"));
                row.addProperty("posModel", text(pos, "posModel"));
                row.addProperty("posNum", text(pos, "posNum"));
                row.addProperty("AGENTNAME", text(s.agent(text(pos, "agentNum")), "agentName"));
                row.addProperty("posMold", typeName(s, text(pos, "posmold")));
                row.addProperty("eventName", eventName(s, text(pos, "eventNum")));
                row.addProperty("useStatus", used(pos) ? "已使用" : "未使用");
                row.addProperty("posSingleNum", text(pos, "posSingleNum"));
                return StubServer.encoded(StubServer.ok(row));
            }
            case "pmsposinfo/cxPos.action": {
                JsonObject pos = terminal(s, req.field("posNum"));
                if (pos == null || !text(pos, "outAgentNum").equals(req.field("agentNum"))
                        || !text(pos, "posSingleNum").equals(req.field("posSingleNum"))) {
                    return StubServer.encoded(StubServer.reply("E0012", "未查询到该终端的出库记录"));
                }
                if (used(pos)) return StubServer.encoded(StubServer.reply("E0013", "该终端已使用，无法进行出库撤销"));
                pos.addProperty("agentNum", text(pos, "outAgentNum"));
                pos.remove("outAgentNum");
                pos.remove("outDate");
                return StubServer.encoded(StubServer.ok(null));
            }
            case "pmsmerchantpos/mercposData.action": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : s.find("posApplies", "agentNum", req.get("agentNum"), "status", "0")) {
                    JsonObject apply = e.getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("id", apply.get("id"));
                    row.addProperty("mercNum", text(apply, "mercNum"));
                    row.addProperty("mercName", text(apply, "mercName"));
                    row.addProperty("creationdate", text(apply, "creationdate"));
                    rows.add(row);
                }
                return StubServer.ok(rows);
            }
            case "pmsmerchantpos/childmercposData.action": {
                JsonArray found = s.find("posApplies", "id", req.get("id"), "agentNum", req.get("username"));
                if (found.size() == 0) return StubServer.reply("E0014", "未查询到下装申请");
                return StubServer.ok(found);
            }
            case "pmsmerchantpos/optinsnPos.action": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : s.find("terminals", "agentNum", req.get("agentNum"), "posVendorNum", req.get("merc"), "posModel", req.get("type"))) {
                    if (!text(e.getAsJsonObject(), "mercNum").isEmpty()) continue;
                    JsonObject row = new JsonObject();
                    row.addProperty("posNum", text(e.getAsJsonObject(), "posNum"));
                    rows.add(row);
                }
                return StubServer.ok(rows);
            }
            case "pmsposcodesystem/isOpenScan.action": {
                JsonArray vendor = s.find("posVendors", "posVendorNum", req.get("posVendorNum"), "scan", "true");
                return vendor.size() > 0 ? StubServer.ok(null) : StubServer.reply("E0015", "该终端不支持扫码");
            }
            case "pmsmerchantpos/commitData.action":
                return bind(s, req.get("agentNum"), req.get("snNum"), s.find("merchants", "mercId", req.get("mercId")));
            case "pmsmerchantpos/getMercByPosInfo.action": {
                // The agent's merchants that already hold a terminal of the type (its name, as the overview shows it)
                // and event asked for.
                JsonArray found = new JsonArray();
                for (JsonElement e : s.find("merchants", "agentNum", req.field("agentNum"))) {
                    for (JsonElement pos : s.find("terminals", "mercNum", text(e.getAsJsonObject(), "mercNum"))) {
                        if (typeName(s, text(pos.getAsJsonObject(), "posmold")).equals(req.field("posmold"))
                                && text(pos.getAsJsonObject(), "eventNum").equals(req.field("eventNum"))) {
                            found.add(e);
                            break;
                        }
                    }
                }
                return StubServer.encoded(StubServer.ok(found));
            }
            case "pmsmerchantpos/posSubmitted.action":
                return StubServer.encoded(bind(s, req.field("agentNum"), req.field("snNum"),
                        s.find("merchants", "mercNum", req.field("mercNum"), "mercId", req.field("mercId"))));
            case "pmsposinfo/getRepeatedBindingList.action": {
                Set<String> tree = s.under(req.field("agentNum"));
                JsonArray rows = new JsonArray();
                for (JsonElement e : s.find("terminals", "posNum", req.field("posNum"))) {
                    JsonObject pos = e.getAsJsonObject();
                    if (!tree.contains(text(pos, "agentNum")) || text(pos, "mercNum").isEmpty()) continue;
                    JsonObject row = pos.deepCopy();
                    row.addProperty("posOrigin", typeName(s, text(pos, "posmold")));
                    row.addProperty("posMold", text(pos, "posmold"));
                    row.addProperty("agentName", text(s.agent(text(pos, "agentNum")), "agentName"));
                    JsonArray event = s.find("events", "eventNum", text(pos, "eventNum"));
                    if (event.size() > 0) {
                        row.addProperty("eventName", text(event.get(0).getAsJsonObject(), "eventName"));
                        row.addProperty("childEventName", text(event.get(0).getAsJsonObject(), "childEventName"));
                    }
                    rows.add(row);
                }
                return StubServer.encoded(StubServer.ok(rows));
            }
            case "pmsmercposremove/commitPos.action": {
                JsonObject pos = terminal(s, req.field("posNum"));
                if (pos == null || !s.under(req.field("agentNum")).contains(text(pos, "agentNum"))
                        || text(pos, "mercNum").isEmpty() || !text(pos, "mercNum").equals(req.field("mercNum"))) {
                    return StubServer.encoded(StubServer.reply("E0016", "该终端未绑定该商户"));
                }
                boolean join = "yes".equals(req.field("isJoinEvent"));
                if (join && s.find("events", "eventNum", req.field("joinEventNum")).size() == 0) {
                    return StubServer.encoded(StubServer.reply("E0017", "请选择活动类型"));
                }
                JsonObject record = new JsonObject();
                record.addProperty("agentNum", req.field("agentNum"));
                record.addProperty("posNum", text(pos, "posNum"));
                record.addProperty("mercNum", text(pos, "mercNum"));
                record.addProperty("isJoinEvent", join ? "yes" : "no");
                record.addProperty("joinEventNum", join ? req.field("joinEventNum") : "");
                record.addProperty("createTime", now("yyyy-MM-dd HH:mm:ss"));
                s.table("posRemoves").add(record);
                pos.remove("mercNum");
                pos.remove("posbNum");
                if (join) pos.addProperty("eventNum", req.field("joinEventNum"));
                return StubServer.encoded(StubServer.ok(null));
            }
            case "pmsmercposremove/mercposRemoveList.action": {
                JsonArray rows = new JsonArray();
                for (JsonElement e : s.find("posRemoves", "agentNum", req.field("agentNum"))) {
                    if (text(e.getAsJsonObject(), "posNum").contains(req.field("posNum"))) rows.add(e);
                }
                return StubServer.encoded(StubServer.ok(rows));
            }
            default:
                return null;
        }
    }

    /** An agent and, under "children", the agents whose parentNum is it, level by level. */
    private static JsonObject node(StubServer s, JsonObject agent) {
        JsonObject node = new JsonObject();
        node.addProperty("agentName", text(agent, "agentName"));
        node.addProperty("agentNum", text(agent, "agentNum"));
        JsonArray children = new JsonArray();
        for (JsonElement child : s.find("agents", "parentNum", text(agent, "agentNum"))) {
            children.add(node(s, child.getAsJsonObject()));
        }
        node.add("children", children);
        return node;
    }

    /**
     * The owners whose terminals the overview counts: the chosen agent (selAgentNum, else the
     * agent itself) for "directly", the agents under it for "undirectly"; null when the chosen
     * agent is not in the agent's tree.
     */
    private static Set<String> owners(StubServer s, StubServer.Req req) {
        String agentNum = req.field("agentNum");
        String root = req.field("selAgentNum").isEmpty() ? agentNum : req.field("selAgentNum");
        if (!s.under(agentNum).contains(root)) return null;
        Set<String> owners = new HashSet<>();
        if ("directly".equals(req.field("agentBelongTo"))) {
            owners.add(root);
        } else {
            owners.addAll(s.under(root));
            owners.remove(root);
        }
        return owners;
    }

    /** Whether a terminal passes the overview's filters, its status taken from the given field. */
    private static boolean matches(JsonObject pos, StubServer.Req req, String statusField) {
        String inDate = day(text(pos, "inDate"));
        String activeDate = day(text(pos, "startTime"));
        if (!between(inDate, req.field("startTime"), req.field("endTime"))) return false;
        if (!between(activeDate, req.field("startActivateDate"), req.field("endActivateDate"))) return false;
        String[][] equal = {{"posmold", "posmold"}, {"posVendorNum", "posVendorNum"}, {"posModel", "posModel"}, {"eventNum", "eventNum"}};
        for (String[] pair : equal) {
            if (!req.field(pair[0]).isEmpty() && !req.field(pair[0]).equals(text(pos, pair[1]))) return false;
        }
        if (!text(pos, "posNum").contains(req.field("posNum"))) return false;
        switch (req.field(statusField)) {
            case "notBound": return text(pos, "mercNum").isEmpty();
            case "bound": return !text(pos, "mercNum").isEmpty();
            case "activated": return "true".equals(text(pos, "status"));
            default: return true;
        }
    }

    private static boolean between(String day, String from, String to) {
        if (!from.isEmpty() && (day.isEmpty() || day.compareTo(from) < 0)) return false;
        return to.isEmpty() || (!day.isEmpty() && day.compareTo(to) <= 0);
    }

    private static String day(String time) {
        return time.length() >= 10 ? time.substring(0, 10) : time;
    }

    /** Binds the agent's free terminal to the one merchant found, and closes its open requests. */
    private static String bind(StubServer s, String agentNum, String posNum, JsonArray merchant) {
        JsonObject pos = terminal(s, posNum);
        if (merchant.size() != 1) return StubServer.reply("E0018", "商户不存在");
        if (pos == null || !text(pos, "agentNum").equals(agentNum) || !text(pos, "mercNum").isEmpty()) {
            return StubServer.reply("E0019", "该终端不可下装");
        }
        String mercNum = text(merchant.get(0).getAsJsonObject(), "mercNum");
        pos.addProperty("mercNum", mercNum);
        for (JsonElement apply : s.find("posApplies", "agentNum", agentNum, "mercNum", mercNum, "status", "0")) {
            apply.getAsJsonObject().addProperty("status", "1");
            pos.addProperty("posbNum", text(apply.getAsJsonObject(), "posbNum"));
        }
        return StubServer.ok(null);
    }

    /** A stocked-out terminal counts as used once the sub-agent has bound it to a merchant. */
    private static boolean used(JsonObject pos) {
        return !text(pos, "mercNum").isEmpty();
    }

    private static JsonObject terminal(StubServer s, String posNum) {
        JsonArray found = s.find("terminals", "posNum", posNum);
        return found.size() == 0 ? null : found.get(0).getAsJsonObject();
    }

    private static String typeName(StubServer s, String key) {
        JsonArray found = s.find("posTypes", "key", key);
        return found.size() == 0 ? key : text(found.get(0).getAsJsonObject(), "value");
    }

    private static String eventName(StubServer s, String eventNum) {
        JsonArray found = s.find("events", "eventNum", eventNum);
        return found.size() == 0 ? "" : text(found.get(0).getAsJsonObject(), "eventName");
    }
}
