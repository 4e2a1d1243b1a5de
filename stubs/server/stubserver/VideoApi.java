// Part of the stand-in backend: the endpoints of merchant video authentication and the agent video check,
// and the liveness vendor's cloud (token, hack detection, name and ID number check), reached through VendorTls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.velbevo.xunyifub.utils.Des3Util;

import java.util.UUID;

final class VideoApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            case "pmsmerchantinfo/findMerByMercNum.action": {
                JsonArray found = s.find("merchants", "mercNum", req.field("mercNum"), "agentNum", req.field("agentNum"));
                if (found.size() == 0) return StubServer.reply("E1201", "未查询到该商户");
                JsonObject merc = found.get(0).getAsJsonObject();
                JsonObject response = new JsonObject();
                response.addProperty("corporationName", StubServer.text(merc, "corporationName"));
                response.addProperty("phone", Des3Util.encode(StubServer.text(merc, "phone")));
                response.addProperty("crpIdNo", Des3Util.encode(StubServer.text(merc, "crpIdNo")));
                // A merchant with no certification record is sent none: the screen shows 未认证 for it.
                response.add("videoCertification", merc.get("videoCertification"));
                return StubServer.ok(response);
            }
            case "pmsagentinfo/agentVedioCheck.action": {
                JsonObject agent = s.agent(req.field("agentNum"));
                if (agent == null) return StubServer.encoded(StubServer.reply("E0002", "代理商不存在"));
                agent.addProperty("videoCheck", "1");
                return StubServer.encoded(StubServer.ok(agent.get("agentNum").getAsString()));
            }
            case "sdk/get_token": {
                String token = UUID.randomUUID().toString();
                tokens(s).add(token);
                JsonObject data = new JsonObject();
                data.addProperty("token", token);
                return vendor(data);
            }
            case "hackness/liveness_hack_detect": {
                // The detection data carries the token it was made with; only a token this cloud gave out is a live session.
                JsonObject data = new JsonObject();
                data.addProperty("hack_score", liveToken(s, req) ? 0.05 : -1);
                return vendor(data);
            }
            case "identity/liveness_idnumber_verification": {
                if (!liveToken(s, req)) return vendorFail("2001", "无效的检测数据");
                // The person registry holds the ID photo the face is compared with: a name and number it does not hold match no one.
                boolean known = s.find("identities", "name", req.get("name"), "idNumber", req.get("id_number")).size() > 0;
                JsonObject data = new JsonObject();
                data.addProperty("certificate_score", known ? 88 : 12);
                return vendor(data);
            }
            default:
                return null;
        }
    }

    private static JsonArray tokens(StubServer s) {
        if (!s.data.has("livenessTokens")) s.data.add("livenessTokens", new JsonArray());
        return s.data.getAsJsonArray("livenessTokens");
    }

    private static boolean liveToken(StubServer s, StubServer.Req req) {
        for (String line : req.get("liveness_encrypt_data").split("\n")) {
            if (line.startsWith("token=")) return tokens(s).contains(new JsonPrimitive(line.substring(6)));
        }
        return false;
    }

    private static String vendor(JsonObject data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", "0000");
        json.add("data", data);
        return json.toString();
    }

    private static String vendorFail(String code, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", msg);
        return json.toString();
    }
}
