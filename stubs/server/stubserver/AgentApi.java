// Part of the stand-in backend: the endpoints of agent management.
package stubserver;

import static stubserver.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

/**
 * Sub-agents are the "agents" records whose parentNum leads to the asking agent. Their fees are the
 * "agentFees" records (kind movePay, wrnt, wit, tier or pos); a change is checked against the fees
 * of the changed agent's own sub-agents and merchants, which must not fall below its new fees.
 * Mobile fees are kept as fractions and shown as percents.
 */
final class AgentApi implements StubServer.Api {
    private static final String[] DETAIL_FIELDS = {"agentNum", "agentName", "creationdate", "corporationName", "crpIdNo",
            "settlementname", "clrMerc", "bankpro", "bankcity", "headquartersbank", "bankname", "banksysnumber", "headBankID",
            "bankProvinceCity", "frsfz_z", "frsfz_f", "jsyhk_z", "jsyhk_f"};
    private static final String[] CHANGE_FIELDS = {"clrMerc", "bankpro", "bankcity", "bankProvinceCity", "headquartersbank",
            "bankname", "banksysnumber", "frsfz_z", "frsfz_f", "jsyhk_z", "jsyhk_f"};

    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            case "pmsagentinfo/agentManageSearch.action": {
                JsonArray found = new JsonArray();
                for (JsonElement e : s.table("agents")) {
                    JsonObject agent = e.getAsJsonObject();
                    String date = text(agent, "creationdate");
                    String start = req.field("startTime"), end = req.field("endTime");
                    boolean under = "true".equals(req.field("isParent")) ? req.field("agentNum").equals(text(agent, "parentNum"))
                            : isBelow(s, agent, req.field("agentNum"));
                    if (under && (start.isEmpty() || date.compareTo(start) >= 0) && (end.isEmpty() || !date.isEmpty() && date.substring(0, 10).compareTo(end) <= 0)
                            && text(agent, "agentNum").contains(req.field("searchAgentNum")) && text(agent, "agentName").contains(req.field("searchAgentName"))) {
                        JsonObject row = new JsonObject();
                        for (String key : new String[]{"agentNum", "agentName", "parentNum", "creationdate"}) row.addProperty(key, text(agent, key));
                        found.add(row);
                    }
                }
                return StubServer.encoded(StubServer.ok(found));
            }
            case "pmsagentinfo/checkAgentUpdateStatus.action": {
                JsonObject agent = s.agent(req.field("updateAgentNum"));
                if (agent == null) return StubServer.encoded(StubServer.reply("E1701", "代理商不存在"));
                return StubServer.encoded(StubServer.ok(String.valueOf("true".equals(text(agent, "changeUnderReview")))));
            }
            case "pmsagentinfo/agentManageDetail.action": {
                JsonObject agent = s.agent(req.field("agentNum"));
                if (agent == null) return StubServer.encoded(StubServer.reply("E1701", "代理商不存在"));
                JsonObject detail = new JsonObject();
                for (String key : DETAIL_FIELDS) detail.addProperty(key, text(agent, key));
                detail.addProperty("corporationPhone", text(agent, "personPhone"));
                String[] lists = {"movePayList", "tierList", "witList", "wrntList", "oneYardList", "preferList", "standList"};
                for (String list : lists) detail.add(list, new JsonArray());
                for (JsonElement e : s.find("agentFees", "agentNum", text(agent, "agentNum"))) {
                    JsonObject fee = e.getAsJsonObject().deepCopy();
                    String kind = text(fee, "kind");
                    if (kind.equals("movePay")) fee.addProperty("agentT1Fee", new BigDecimal(text(fee, "agentT1Fee")).movePointRight(2).toPlainString());
                    detail.getAsJsonArray(kind.equals("pos") ? text(fee, "mercType") + "List" : kind + "List").add(fee);
                }
                return StubServer.encoded(StubServer.ok(detail));
            }
            case "pmsagentinfo/checkAgentFee.action":
            case "pmsagentinfo/saveAgentChangeInfo.action": {
                JsonObject change = req.requestData();
                JsonObject agent = s.agent(text(change, "updataAgentNum"));
                if (agent == null) return StubServer.encoded(StubServer.reply("E1701", "代理商不存在"));
                if (!text(agent, "parentNum").equals(text(change, "agentNum"))) return StubServer.encoded(StubServer.reply("E1702", "非直属代理无法变更信息"));
                if (endpoint.startsWith("pmsagentinfo/check")) return StubServer.encoded(StubServer.ok(debts(s, agent, change)));
                for (String key : CHANGE_FIELDS) {
                    if (change.has(key)) agent.addProperty(key, text(change, key));
                }
                if (change.has("corporationPhone")) agent.addProperty("personPhone", text(change, "corporationPhone"));
                for (String list : new String[]{"movePayList", "wrntList", "witList", "posFeeList"}) {
                    if (!change.has(list)) continue;
                    for (JsonElement e : change.getAsJsonArray(list)) {
                        JsonObject sent = e.getAsJsonObject();
                        JsonArray fees = s.find("agentFees", "agentNum", text(agent, "agentNum"), "id", text(sent, "id"));
                        if (fees.size() == 0) continue;
                        for (String key : new String[]{"agentT1Fee", "t1DebitCardFee", "t1DebitCardFixed", "t1CreditCardFee", "profitRatio"}) {
                            if (sent.has(key)) fees.get(0).getAsJsonObject().addProperty(key, text(sent, key));
                        }
                    }
                }
                return StubServer.encoded(StubServer.ok(""));
            }
            default:
                return null;
        }
    }

    private static boolean isBelow(StubServer s, JsonObject agent, String ancestor) {
        String parent = text(agent, "parentNum");
        for (int depth = 0; !parent.isEmpty() && depth < 20; depth++) {
            if (parent.equals(ancestor)) return true;
            JsonObject up = s.agent(parent);
            if (up == null) return false;
            parent = text(up, "parentNum");
        }
        return false;
    }

    /** The sub-agents' and merchants' fees that lie below the changed agent's new fees. */
    private static JsonObject debts(StubServer s, JsonObject agent, JsonObject change) {
        JsonArray agents = new JsonArray(), mercs = new JsonArray();
        String agentNum = text(agent, "agentNum");
        for (JsonElement c : s.find("agents", "parentNum", agentNum)) {
            JsonObject child = c.getAsJsonObject();
            for (JsonElement f : s.find("agentFees", "agentNum", text(child, "agentNum"))) {
                JsonObject fee = f.getAsJsonObject();
                JsonObject sent = matching(change, fee);
                String kind = text(fee, "kind");
                if (sent == null || kind.equals("wit")) continue;
                if (kind.equals("movePay") && below(fee, sent, "agentT1Fee")) {
                    JsonObject row = row("移动费率", text(child, "agentName"), text(child, "agentNum"));
                    row.addProperty("productType", text(fee, "productType"));
                    row.addProperty("debitCardFee", new BigDecimal(text(fee, "agentT1Fee")).movePointRight(2).toPlainString());
                    agents.add(row);
                } else if (!kind.equals("movePay") && (below(fee, sent, "t1CreditCardFee") || below(fee, sent, "t1DebitCardFee"))) {
                    agents.add(cardRow(kind.equals("wrnt") ? "双免费率" : text(fee, "mercType").equals("prefer") ? "优选费率" : "收单费率",
                            text(child, "agentName"), text(child, "agentNum"), fee));
                }
            }
        }
        for (JsonElement m : s.find("merchants", "agentNum", agentNum)) {
            JsonObject merc = m.getAsJsonObject();
            JsonObject fee = merc.deepCopy();
            fee.addProperty("kind", "pos");
            JsonObject sent = matching(change, fee);
            if (sent != null && (below(merc, sent, "t1CreditCardFee") || below(merc, sent, "t1DebitCardFee"))) {
                mercs.add(cardRow(text(merc, "mercType").equals("prefer") ? "优选费率" : "收单费率", text(merc, "mercName"), text(merc, "mercNum"), merc));
            }
        }
        JsonObject response = new JsonObject();
        response.addProperty("isDebtFee", String.valueOf(agents.size() + mercs.size() > 0));
        response.add("agent", agents);
        response.add("merc", mercs);
        return response;
    }

    /** The fee of the change that stands for the same product as the given fee record, or null. */
    private static JsonObject matching(JsonObject change, JsonObject fee) {
        String kind = text(fee, "kind");
        String list = kind.equals("pos") ? "posFeeList" : kind + "List";
        if (!change.has(list)) return null;
        for (JsonElement e : change.getAsJsonArray(list)) {
            JsonObject sent = e.getAsJsonObject();
            if (kind.equals("movePay") ? text(sent, "productType").equals(text(fee, "productType"))
                    : !kind.equals("pos") || text(sent, "mercType").equals(text(fee, "mercType")) && text(sent, "eventNum").equals(text(fee, "eventnum"))) {
                return sent;
            }
        }
        return null;
    }

    private static boolean below(JsonObject fee, JsonObject sent, String key) {
        return !text(fee, key).isEmpty() && !text(sent, key).isEmpty() && new BigDecimal(text(fee, key)).compareTo(new BigDecimal(text(sent, key))) < 0;
    }

    private static JsonObject row(String feeType, String name, String num) {
        JsonObject row = new JsonObject();
        row.addProperty("feeType", feeType);
        row.addProperty("childUserName", name);
        row.addProperty("childUserNum", num);
        return row;
    }

    private static JsonObject cardRow(String feeType, String name, String num, JsonObject fee) {
        JsonObject row = row(feeType, name, num);
        row.addProperty("productType", "commonly");
        row.addProperty("mercType", text(fee, "mercType"));
        row.addProperty("creditCardFee", text(fee, "t1CreditCardFee"));
        row.addProperty("debitCardFee", text(fee, "t1DebitCardFee"));
        row.addProperty("debitCardFixe", text(fee, "t1DebitCardFixed"));
        return row;
    }
}
