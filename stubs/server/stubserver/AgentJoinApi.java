// Part of the stand-in backend: the endpoints of agent onboarding, regions, banks, branches, clearing types and industry codes.
package stubserver;

import static stubserver.StubServer.text;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbevo.xunyifub.utils.Des3Util;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.util.Base64;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Regions, banks and branches, clearing types and industry codes are read from their tables. The
 * OCR reads the text that a card picture carries as a QR code; the card checks test the card
 * number (Luhn), the ID number (its check digit) and the phone. addAgent adds the new agent under
 * the submitting one.
 */
final class AgentJoinApi implements StubServer.Api {
    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            case "tsysprovince/findByList.action":
                return StubServer.ok(list(s.table("provinces")));
            case "tsysprovince/findMercJoinList.action":
                return StubServer.ok(list(s.find("provinces", "mercJoin", "1")));
            case "tsyscity/findByProvinceOne.action":
                return StubServer.ok(list(s.find("cities", "provinceCode", req.field("provinceCode"))));
            case "tsyscitycode/findByCityCode.action":
                return StubServer.ok(list(s.find("counties", "citynum", req.field("citynum"))));
            case "pmssupportbankinfo/findPSBankInfo.action":
                return StubServer.ok(list(s.table("banks")));
            case "bankinfo/getBank": {
                // This service answers {response: {code, msg}, data: [...]}.
                JsonObject status = new JsonObject();
                status.addProperty("code", "0000");
                status.addProperty("msg", "成功");
                JsonObject reply = new JsonObject();
                reply.add("response", status);
                reply.add("data", s.find("branches", "cityCode", req.get("citycode"), "bankid", req.get("mainbank")));
                return reply.toString();
            }
            case "pmsdictionaryusers/findByclear.action":
                return StubServer.ok(list(s.find("dictionary", "type", req.field("type"))));
            case "pmsmcc/findByMCC.action":
                return StubServer.ok(list(s.table("mccs")));
            case "Pmsimage/findImageInfo.action":
                return ocr(req);
            case "Pmsimage/findInformation.action":
                return cardInfo(s, req);
            case "pmsagentmovepayfee/moveFeeList.action":
                return StubServer.ok(s.find("agentFeeTypes", "agentNum", req.get("agentNum")));
            case "pmsagentprofitnew/selAgentProTypeAndWFee.action": {
                JsonArray fees = s.find("agentSdFees", "agentNum", req.field("agentNum"));
                return StubServer.encoded(fees.size() == 0 ? StubServer.reply("E0007", "暂无收单费率") : StubServer.ok(fees.get(0)));
            }
            case "pmsagentprofitnew/selAgentMoveFee.action":
                return StubServer.encoded(StubServer.ok(s.find("agentMoveFees", "agentNum", req.field("agentNum"))));
            case "pmsagentprofitnew/selectAgentEventTypeAndEFee.action":
                return StubServer.encoded(StubServer.ok(s.find("agentEventFees", "agentNum", req.field("agentNum"), "mercType", req.field("mercType"))));
            case "pmsagentinfo/addAgent.action":
                return addAgent(s, req);
            default:
                return null;
        }
    }

    private static JsonObject list(JsonArray records) {
        JsonObject response = new JsonObject();
        response.add("list", records);
        return response;
    }

    /** The card's text from the QR code in its picture; a field that is not found reads "[]". */
    private static String ocr(StubServer.Req req) throws Exception {
        String text = readCode(req.field("base64"));
        if (text == null) return StubServer.reply("E0004", "未能识别，请重新拍摄");
        JsonObject response = new JsonObject();
        response.addProperty("id", req.field("id").isEmpty() ? UUID.randomUUID().toString() : req.field("id"));
        if ("idcard.scan".equals(req.field("action"))) {
            response.addProperty("name", match(text, "姓名\\s*(\\S+)"));
            response.addProperty("cardno", match(text, "公民身份号码\\s*([0-9Xx]{18})"));
            response.addProperty("valid_period", match(text, "有效期限\\s*(\\S+)"));
        } else {
            response.addProperty("cardno", match(text.replace(" ", ""), "(\\d{16,19})"));
        }
        return StubServer.ok(response);
    }

    private static String readCode(String base64) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
            int width = image.getWidth(), height = image.getHeight();
            int[] pixels = image.getRGB(0, 0, width, height, null, 0, width);
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (ReaderException | RuntimeException | java.io.IOException e) {
            return null;
        }
    }

    private static String match(String text, String regex) {
        Matcher m = Pattern.compile(regex).matcher(text);
        return m.find() ? m.group(1) : "[]";
    }

    /** bankcard_one: the card's bank, region and branch by its BIN; bankcard_four: the four elements. */
    private static String cardInfo(StubServer s, StubServer.Req req) {
        String card = req.field("bankcardno").replace(" ", "");
        if ("bankcard_four".equals(req.field("action"))) {
            // A real four-element check confirms with the bank that the card, name, ID number and
            // phone belong to one person. Here each value is only tested on its own (name present,
            // Luhn sum, ID check digit, eleven-digit phone starting with 1), so any well-formed
            // mix passes.
            if (req.field("name").isEmpty() || !luhn(card) || !idNumber(req.field("idcardno")) || !req.field("phone").matches("1\\d{10}")) {
                return StubServer.reply("E0003", "四要素验证不一致");
            }
            return StubServer.ok(new JsonObject());
        }
        JsonObject bin = null;
        for (JsonElement e : s.table("cardbins")) {
            if (card.startsWith(e.getAsJsonObject().get("bin").getAsString())) bin = e.getAsJsonObject();
        }
        if (bin == null || !luhn(card)) return StubServer.reply("E0006", "无法识别的银行卡号");
        String provinceCode = bin.get("provinceCode").getAsString(), cityCode = bin.get("cityCode").getAsString();
        String bankid = bin.get("bankid").getAsString();
        JsonArray branches = s.find("branches", "bankid", bankid, "cityCode", cityCode);
        JsonObject response = new JsonObject();
        response.addProperty("province", s.find("provinces", "provinceCode", provinceCode).get(0).getAsJsonObject().get("provinceName").getAsString());
        response.addProperty("provinceCode", provinceCode);
        response.addProperty("city", s.find("cities", "cityCode", cityCode).get(0).getAsJsonObject().get("name").getAsString());
        response.addProperty("cityCode", cityCode);
        response.addProperty("bankid", bankid);
        response.addProperty("bankname", s.find("banks", "bankid", bankid).get(0).getAsJsonObject().get("bankname").getAsString());
        response.addProperty("banknum", branches.size() == 0 ? "" : branches.get(0).getAsJsonObject().get("alliedBankCode").getAsString());
        return StubServer.ok(response);
    }

    private static boolean luhn(String card) {
        if (!card.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < card.length(); i++) {
            int d = card.charAt(card.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static boolean idNumber(String id) {
        if (!id.matches("\\d{17}[0-9Xx]")) return false;
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    /** The agent of either join screen, numbered after the highest one, under the submitting agent. */
    private static String addAgent(StubServer s, StubServer.Req req) throws Exception {
        JsonObject request = req.requestData().getAsJsonObject("request");
        String parent = request == null || !request.has("agentNum") ? "" : request.get("agentNum").getAsString();
        if (s.agent(parent) == null) return StubServer.reply("E0002", "代理商不存在");
        String idNo = plain(request, "crp_id_no");
        if (s.find("agents", "crpIdNo", idNo).size() > 0) return StubServer.reply("E0008", "该身份证号已注册代理商");
        long last = 0;
        for (JsonElement e : s.table("agents")) last = Math.max(last, Long.parseLong(e.getAsJsonObject().get("agentNum").getAsString()));
        String agentNum = String.valueOf(last + 1);
        JsonObject agent = new JsonObject();
        agent.addProperty("agentNum", agentNum);
        agent.addProperty("password", "123456");
        agent.addProperty("agentName", text(request, "agent_name"));
        agent.addProperty("corporationName", text(request, "corporation_name"));
        agent.addProperty("crpIdNo", idNo);
        agent.addProperty("parentNum", parent);
        agent.addProperty("creationdate", StubServer.now("yyyy-MM-dd HH:mm:ss"));
        agent.addProperty("videoCheck", "0");
        agent.addProperty("isNegativeProfit", "false");
        agent.addProperty("isOpenAggregation", "close");
        agent.addProperty("taxCertId", text(request, "tax_cert_id"));
        agent.addProperty("personPhone", plain(request, "corporation_phone"));
        agent.addProperty("settlementname", text(request, "corporation_name"));
        agent.addProperty("clrMerc", plain(request, "clr_merc"));
        agent.addProperty("headquartersbank", text(request, "headquartersbank"));
        agent.addProperty("province_city", text(request, "province_city"));
        for (String fees : new String[]{"feeTypes", "sdPay", "ydPay"}) {
            if (request.has(fees)) agent.add(fees, request.get(fees));
        }
        s.table("agents").add(agent);
        return StubServer.ok(agentNum);
    }

    /** A field the app sends Des3-encoded, in plain text. */
    private static String plain(JsonObject json, String key) throws Exception {
        String value = text(json, key);
        return value.isEmpty() ? "" : Des3Util.decode(value);
    }
}
