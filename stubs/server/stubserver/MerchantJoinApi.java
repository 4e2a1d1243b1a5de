// Part of the stand-in backend: the endpoints of merchant onboarding, added machines, sales slips and reviews.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbevo.xunyifub.utils.Des3Util;

final class MerchantJoinApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            case "pmsmerchantinfo/update.action": {
                String agentNum = req.field("agentNum");
                if (s.agent(agentNum) == null) return StubServer.encoded(StubServer.reply("E1401", "代理商不存在"));
                int n = s.table("merchants").size() + 1;
                while (s.find("merchants", "mercNum", String.format("M1002003%05d", n)).size() > 0) n++;
                JsonObject merchant = new JsonObject();
                merchant.addProperty("mercNum", String.format("M1002003%05d", n));
                merchant.addProperty("mercId", String.valueOf(300000 + n));
                merchant.addProperty("agentNum", agentNum);
                merchant.addProperty("shortName", req.field("shortName"));
                merchant.addProperty("mercName", req.field("shortName"));
                merchant.addProperty("corporationName", req.field("corporation_name"));
                merchant.addProperty("crpIdNo", req.field("crp_id_no"));
                merchant.addProperty("phone", req.field("phone"));
                merchant.addProperty("province_city", req.field("province_city"));
                merchant.addProperty("busAddr", req.field("busAddr"));
                merchant.addProperty("createTime", StubServer.now("yyyy-MM-dd"));
                s.table("merchants").add(merchant);
                return StubServer.encoded(StubServer.ok(merchant.get("mercNum")));
            }
            case "pmsposmodel/findMercInfoByMercNum.action": {
                JsonArray merchants = s.find("merchants", "mercNum", req.get("mercNum"), "agentNum", req.get("agentNum"));
                if (merchants.size() == 0) return StubServer.reply("E1402", "商户不存在");
                JsonObject merchant = merchants.get(0).getAsJsonObject();
                JsonArray terminals = s.find("terminals", "mercNum", req.get("mercNum"));
                if (terminals.size() == 0) return StubServer.reply("E1403", "该商户暂无终端");
                JsonArray rows = new JsonArray();
                for (JsonElement e : terminals) {
                    JsonObject terminal = e.getAsJsonObject(), row = new JsonObject();
                    for (String key : new String[]{"posNum", "t0singleMaxAmt", "t0dayMaxAmt"}) row.add(key, terminal.get(key));
                    for (String key : new String[]{"mercNum", "mercId", "mercName", "agentNum", "corporationName"}) row.add(key, merchant.get(key));
                    row.addProperty("posAmount", String.valueOf(terminals.size()));
                    row.addProperty("corporationPhone", Des3Util.encode(merchant.get("phone").getAsString()));
                    rows.add(row);
                }
                return StubServer.okRows(rows);
            }
            case "pmsposmodel/confirmIncrease.action": {
                JsonArray merchants = s.find("merchants", "mercNum", req.get("mercNum"), "mercId", req.get("mercId"), "agentNum", req.get("agentNum"));
                if (merchants.size() == 0) return StubServer.reply("E1402", "商户不存在");
                // The agent's first terminal that no merchant holds yet is added to the merchant.
                for (JsonElement e : s.find("terminals", "agentNum", req.get("agentNum"))) {
                    if (!e.getAsJsonObject().has("mercNum")) {
                        e.getAsJsonObject().addProperty("mercNum", req.get("mercNum"));
                        return StubServer.ok(e.getAsJsonObject().get("posNum"));
                    }
                }
                return StubServer.reply("E1404", "暂无可增机的终端");
            }
            case "pmsposparameter/openingFields.action": {
                JsonArray merchants = s.find("merchants", "mercNum", req.get("number"), "agentNum", req.get("agentNum"));
                if (merchants.size() == 0) return StubServer.reply("E1402", "商户不存在");
                JsonArray rows = new JsonArray();
                for (JsonElement e : s.find("terminals", "mercNum", req.get("number"))) {
                    rows.add(signRow(s, merchants.get(0).getAsJsonObject(), e.getAsJsonObject()));
                }
                if (rows.size() == 0) return StubServer.reply("E1403", "该商户暂无终端");
                return StubServer.ok(rows);
            }
            case "pmsposparameter/afterOpeningFields.action": {
                JsonArray terminals = s.find("terminals", "posNum", req.get("posNum"), "agentNum", req.get("agentNum"));
                if (terminals.size() == 0 || !terminals.get(0).getAsJsonObject().has("mercNum")) return StubServer.reply("E1405", "终端不存在");
                JsonObject terminal = terminals.get(0).getAsJsonObject();
                terminal.addProperty("signStatus", req.get("status"));
                JsonArray rows = new JsonArray();
                rows.add(signRow(s, s.find("merchants", "mercNum", terminal.get("mercNum").getAsString()).get(0).getAsJsonObject(), terminal));
                return StubServer.ok(rows);
            }
            case "pmsmercposremove/mercposAuditingList.action":
                return StubServer.encoded(StubServer.ok(s.find("examines", "agentNum", req.field("agentNum"))));
            case "pmsmercposremoveauditing/auditingPos.action": {
                // A reviewed terminal leaves the pending reviews, which the home badge counts.
                JsonArray found = s.find("examines", "agentNum", req.field("agentNum"), "removeNum", req.field("removeNum"), "posNum", req.field("posNum"));
                if (found.size() == 0) return StubServer.encoded(StubServer.reply("E1406", "审核记录不存在"));
                JsonObject examine = found.get(0).getAsJsonObject();
                s.table("examines").remove(examine);
                examine.addProperty("auditingStatus", req.field("auditingStatus"));
                examine.addProperty("auditingDescribe", req.field("auditingDescribe"));
                s.table("auditings").add(examine);
                return StubServer.encoded(StubServer.ok(examine.get("removeNum")));
            }
            default:
                return null;
        }
    }

    /** One terminal of a merchant as the sales-slip screen lists it; status "1" syncs its slips. */
    private static JsonObject signRow(StubServer s, JsonObject merchant, JsonObject terminal) {
        JsonObject row = new JsonObject();
        row.add("mercNum", merchant.get("mercNum"));
        row.add("mercName", merchant.get("mercName"));
        row.add("agent_num", merchant.get("agentNum"));
        row.add("agent_name", s.agent(merchant.get("agentNum").getAsString()).get("agentName"));
        row.add("posNum", terminal.get("posNum"));
        row.add("status", terminal.get("signStatus"));
        return row;
    }
}
