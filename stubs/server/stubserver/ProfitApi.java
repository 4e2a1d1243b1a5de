// Part of the stand-in backend: the endpoints of profit, advances and payouts.
package stubserver;

import static stubserver.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class ProfitApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        JsonArray found;
        switch (endpoint) {
            case "posptransinfofee/moistureContent.action":
                return StubServer.ok(account(s, req.get("agentNum")).get("profit"));
            case "posptransinfofee/isItClickable.action":
                return StubServer.ok(account(s, req.get("agentNum")).get("putType"));
            case "advance/select.action": {
                JsonObject account = account(s, req.get("agentNum"));
                JsonObject response = new JsonObject();
                response.add("status", account.get("advanceStatus"));
                response.add("money", account.get("advanceMoney"));
                return StubServer.ok(response);
            }
            case "posptransinfofee/selectPrefitGrantMoney.action": {
                String money = account(s, req.get("agentNum")).get("grantMoney").getAsString();
                return new BigDecimal(money).signum() > 0 ? StubServer.ok(money) : StubServer.reply("E0301", "本月暂无可发放分润");
            }
            case "PosActivation/agentFeeShow.action":
                found = s.find("feeNotes", "msgType", req.get("msgType"));
                return found.size() == 0 ? StubServer.reply("E0302", "暂无费率说明") : StubServer.ok(found.get(0).getAsJsonObject().get("text"));
            case "posptransinfofee/commitWithdrawCash.action": {
                JsonObject account = account(s, req.get("agentNum"));
                BigDecimal money = new BigDecimal(req.get("money"));
                if (!account.get("putType").getAsString().equals("1") || money.compareTo(new BigDecimal(account.get("grantMoney").getAsString())) != 0) {
                    return StubServer.reply("E0303", "发放金额与可发放分润不符");
                }
                account.addProperty("grantMoney", "0.00");
                account.addProperty("putType", "0");
                record(s, req.get("agentNum"), "profit", money);
                return StubServer.reply("0000", "分润发放成功");
            }
            case "advance/withAdvance.action": {
                JsonObject account = account(s, req.get("agentNum"));
                BigDecimal money = new BigDecimal(req.get("money"));
                BigDecimal left = new BigDecimal(account.get("advanceMoney").getAsString()).subtract(money);
                if (!account.get("advanceStatus").getAsString().equals("true") || money.compareTo(BigDecimal.TEN) < 0 || left.signum() < 0) {
                    return StubServer.reply("E0304", "预支金额超出可预支金额");
                }
                account.addProperty("advanceMoney", left.setScale(2).toPlainString());
                record(s, req.get("agentNum"), "advance", money);
                return StubServer.reply("0000", "预支成功");
            }
            case "posptransinfofee/distributeData.action": {
                JsonObject request = req.requestData();
                JsonArray list = new JsonArray();
                BigDecimal profit = BigDecimal.ZERO.setScale(2), trans = BigDecimal.ZERO.setScale(2);
                for (JsonElement e : s.find("profits", "agentNum", request.get("selAgentNum").getAsString())) {
                    JsonObject row = e.getAsJsonObject();
                    if (inRange(row.get("senddate").getAsString(), request.get("startTime").getAsString(), request.get("endTime").getAsString())
                            && matches(row, request, "cardType") && matches(row, request, "mercFeeType") && matches(row, request, "witType")) {
                        list.add(row);
                        profit = profit.add(new BigDecimal(row.get("profitAmount").getAsString()));
                        trans = trans.add(new BigDecimal(row.get("transAmount").getAsString()));
                    }
                }
                JsonObject response = new JsonObject();
                response.add("list", list);
                response.addProperty("profitSumAmount", profit.toPlainString());
                response.addProperty("transSumAmount", trans.toPlainString());
                return StubServer.encoded(StubServer.ok(response));
            }
            case "posptransinfo/payType.action":
                return StubServer.encoded(StubServer.ok(s.table("payTypes")));
            case "advance/selectadvance.action": {
                JsonObject request = req.requestData();
                JsonArray list = new JsonArray();
                BigDecimal sum = BigDecimal.ZERO.setScale(2);
                for (JsonElement e : s.find("advances", "agentNum", request.get("agentNum").getAsString())) {
                    JsonObject row = e.getAsJsonObject();
                    if (inRange(row.get("createTime").getAsString().substring(0, 10), text(request, "beginDate"), text(request, "endDate"))
                            && matches(row, request, "withdrawType") && matches(row, request, "eventNum")
                            && (text(request, "posNum").isEmpty() || row.get("posList").toString().contains("\"" + text(request, "posNum") + "\""))) {
                        list.add(row);
                        sum = sum.add(new BigDecimal(row.get("money").getAsString()));
                    }
                }
                JsonObject response = new JsonObject();
                response.addProperty("moneySum", sum.toPlainString());
                response.add("list", list);
                return StubServer.encoded(StubServer.ok(response));
            }
            case "advance/advanceDatils.action":
                found = s.find("advances", "externalId", req.field("externalId"), "agentNum", req.field("agentNum"));
                return StubServer.encoded(found.size() == 0 ? StubServer.reply("E0305", "记录不存在") : StubServer.ok(found.get(0)));
            default:
                return null;
        }
    }

    /** The agent's profit account; an agent without one has nothing open and nothing to draw. */
    private static JsonObject account(StubServer s, String agentNum) {
        JsonArray found = s.find("profitAccounts", "agentNum", agentNum);
        if (found.size() > 0) return found.get(0).getAsJsonObject();
        JsonObject account = new JsonObject();
        account.addProperty("agentNum", agentNum);
        account.addProperty("profit", "0.00");
        account.addProperty("putType", "0");
        account.addProperty("grantMoney", "0.00");
        account.addProperty("advanceStatus", "false");
        account.addProperty("advanceMoney", "0.00");
        s.table("profitAccounts").add(account);
        return account;
    }

    /** A payout or advance record, paid to the agent's settlement card. */
    private static void record(StubServer s, String agentNum, String type, BigDecimal money) {
        JsonObject agent = s.agent(agentNum);
        JsonObject row = new JsonObject();
        row.addProperty("externalId", "W" + System.currentTimeMillis());
        row.addProperty("agentNum", agentNum);
        row.addProperty("withdrawType", type);
        row.addProperty("money", money.setScale(2).toPlainString());
        row.addProperty("createTime", StubServer.now("yyyy-MM-dd HH:mm:ss"));
        row.addProperty("status", "处理中");
        row.add("accountNo", agent.get("clrMerc"));
        row.add("accountName", agent.get("settlementname"));
        row.add("headBankname", agent.get("headquartersbank"));
        row.add("bankName", agent.get("headquartersbank"));
        row.add("posList", new JsonArray());
        s.table("advances").add(row);
    }

    /** An empty or missing filter matches every record. */
    private static boolean matches(JsonObject row, JsonObject request, String key) {
        String wanted = text(request, key);
        return wanted.isEmpty() || row.has(key) && row.get(key).getAsString().equals(wanted);
    }

    private static boolean inRange(String date, String begin, String end) {
        return (begin.isEmpty() || date.compareTo(begin) >= 0) && (end.isEmpty() || date.compareTo(end) <= 0);
    }
}
