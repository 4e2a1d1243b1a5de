// Part of the stand-in backend: the endpoints of aggregated-payment merchants and their fee lists.
// Aggregated merchants are "merchants" records with isAggregation "true" and an auditStatus of
// 1 (in review), 2 (rejected) or 3 (approved), the three tabs of the merchant search.
package stubserver;

import static stubserver.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

final class CollectApi implements StubServer.Api {
    private static final int PAGE_SIZE = 10;
    /** Picture fields of a submit, with the image type and name each becomes. */
    private static final String[][] PICTURES = {
            {"idCard_f", "1", "身份证正面"}, {"idCard_b", "2", "身份证反面"}, {"yyzzPicture", "3", "营业执照"},
            {"sytzpPicture", "4", "收银台照片"}, {"dpqjzpPicture", "5", "店铺全景照片"}, {"mtzzpPicture", "6", "门头照"},
            {"khxkzPicture", "7", "开户许可证"}, {"bankCard_f", "8", "结算卡"}, {"wtqsxyszpPicture", "9", "委托清算协议书"},
            {"bwtrsfzzmPicture", "10", "被委托人身份证正面"}, {"bwtrsfzfmPicture", "11", "被委托人身份证反面"},
            {"bwtrsczfzzpPicture", "12", "被委托人手持身份证"}, {"dsjssqszpPicture", "13", "对私结算授权书"}};
    /** Submit field -> merchant field, for the fields kept as sent. */
    private static final String[][] FIELDS = {
            {"shortName", "shortName"}, {"busAddr", "busAddr"}, {"linkMan", "linkMan"}, {"phone", "phone"},
            {"crp_id_no", "crpIdNo"}, {"corporation_name", "corporationName"}, {"card_startdate", "cardStartdate"},
            {"card_enddate", "cardEnddate"}, {"clr_merc", "clrMerc"}, {"corporation_phone", "corporationPhone"},
            {"settlementname", "settlementname"}, {"headquartersbank", "headquartersbank"}, {"bankname", "bankname"},
            {"banksysnumber", "banksysnumber"}, {"bank_province_city", "bankProvinceCity"}, {"province_city", "provinceCity"},
            {"naturebusiness", "naturebusiness"}, {"mcc_cd", "mccCd"}, {"commerce_name", "mercName"},
            {"tax_cert_id", "taxCertId"}, {"customertype", "customertype"}, {"cardType", "cardType"}};

    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            case "pmsagentinfo/mercUpdataFindAgentFeeList.action": {
                JsonObject response = new JsonObject();
                for (JsonElement e : s.find("mercFeeOptions", "agentNum", req.field("agentNum"), "productType", req.field("productType"))) {
                    JsonObject options = e.getAsJsonObject();
                    // An event or merchant type that the option names must be the requested one.
                    if (options.has("eventNum") && !options.get("eventNum").getAsString().equals(req.field("eventNum"))
                            || options.has("mercType") && !options.get("mercType").getAsString().equals(req.field("mercType"))) continue;
                    response = options;
                    break;
                }
                return StubServer.encoded(StubServer.ok(response));
            }
            case "pmsmerchantmovepayfee/getAgentMovePayfeeList.action": {
                JsonArray found = s.find("movePayFees", "agentNum", req.field("agentNum"), "productType", req.field("productType"));
                JsonObject response = new JsonObject();
                response.add("movePayFee", found.size() == 0 ? new JsonArray() : found.get(0).getAsJsonObject().get("movePayFee"));
                return StubServer.encoded(StubServer.ok(response));
            }
            case "pmsevent/getPmsEventList.action":
                return StubServer.encoded(StubServer.ok(s.find("mercEvents", "agentNum", req.field("agentNum"), "mercType", req.field("mercType"))));
            case "pmsmerchantinfo/aggregationUpdatePmsMerchant.action": {
                JsonObject dto = req.requestData();
                if (s.agent(text(dto, "agentNum")) == null) return StubServer.encoded(StubServer.reply("E1501", "代理商不存在"));
                long id = 0;
                for (JsonElement e : s.table("merchants")) id = Math.max(id, e.getAsJsonObject().has("id") ? e.getAsJsonObject().get("id").getAsLong() : 0);
                JsonObject merc = new JsonObject();
                merc.addProperty("id", id + 1);
                merc.addProperty("mercNum", "M" + text(dto, "agentNum") + String.format("%04d", s.find("merchants", "agentNum", text(dto, "agentNum")).size() + 1));
                merc.addProperty("agentNum", text(dto, "agentNum"));
                merc.addProperty("isAggregation", "true");
                merc.addProperty("auditStatus", "1");
                merc.addProperty("retMessage", "");
                merc.addProperty("businessPro", text(dto, "businessAera"));
                merc.addProperty("businessCity", "");
                merc.addProperty("businessArea", text(dto, "shortAera"));
                merc.add("posFees", new JsonArray());
                merc.add("movePay", new JsonArray());
                merc.add("images", new JsonArray());
                apply(s, merc, dto);
                JsonArray images = merc.getAsJsonArray("images");
                for (String[] picture : PICTURES) {
                    if (text(dto, picture[0]).isEmpty()) continue;
                    JsonObject image = new JsonObject();
                    image.addProperty("id", (id + 1) * 100 + images.size() + 1);
                    image.addProperty("mercImgType", picture[1]);
                    image.addProperty("typeName", picture[2]);
                    image.addProperty("path", "http://img.example/merc/" + merc.get("mercNum").getAsString() + "/" + picture[1] + ".jpg");
                    images.add(image);
                }
                s.table("merchants").add(merc);
                return StubServer.encoded(StubServer.ok(merc.get("mercNum").getAsString()));
            }
            case "pmsmerchantinfo/getAggregationPmsMerchantList.action": {
                String search = req.field("searchValue");
                int page = Integer.parseInt(req.field("page"));
                JsonArray rows = new JsonArray();
                int skip = (page - 1) * PAGE_SIZE;
                for (JsonElement e : s.find("merchants", "agentNum", req.field("agentNum"), "isAggregation", "true", "auditStatus", req.field("type"))) {
                    JsonObject merc = e.getAsJsonObject();
                    if (!merc.get("mercName").getAsString().contains(search) && !merc.get("mercNum").getAsString().contains(search)) continue;
                    if (skip-- > 0 || rows.size() == PAGE_SIZE) continue;
                    JsonObject row = new JsonObject();
                    row.add("mercId", merc.get("id"));
                    row.add("mercNum", merc.get("mercNum"));
                    row.add("mercName", merc.get("mercName"));
                    rows.add(row);
                }
                return StubServer.encoded(StubServer.ok(rows));
            }
            case "pmsmerchantinfo/getAggregationPmsMerchantOne.action": {
                JsonObject merc = merchant(s, req.field("mercNum"), req.field("mercId"));
                if (merc == null || !merc.get("agentNum").getAsString().equals(req.field("agentNum"))) {
                    return StubServer.encoded(StubServer.reply("E1502", "商户不存在"));
                }
                JsonObject info = merc.deepCopy();
                JsonArray images = new JsonArray();
                for (JsonElement e : info.getAsJsonArray("images")) {
                    JsonObject image = e.getAsJsonObject().deepCopy();
                    image.add("mercId", merc.get("id"));
                    images.add(image);
                }
                JsonObject response = new JsonObject();
                response.add("imageList", images);
                response.add("mercPosFeeList", info.remove("posFees"));
                response.add("movePayList", info.remove("movePay"));
                info.remove("images");
                response.add("mercInfo", info);
                return StubServer.encoded(StubServer.ok(response));
            }
            case "pmsmerchantinfo/updateAggregationPmsInfo.action": {
                JsonObject dto = req.requestData();
                JsonObject merc = merchant(s, text(dto, "mercNum"), text(dto, "mercId"));
                if (merc == null) return StubServer.encoded(StubServer.reply("E1502", "商户不存在"));
                if (!merc.get("auditStatus").getAsString().equals("2")) return StubServer.encoded(StubServer.reply("E1503", "该商户不是驳回状态，不能修改"));
                apply(s, merc, dto);
                if (text(dto, "saveType").equals("0")) {
                    merc.addProperty("auditStatus", "1");
                    merc.addProperty("retMessage", "");
                }
                return StubServer.encoded(StubServer.ok(merc.get("mercNum").getAsString()));
            }
            case "pmsmerchantinfo/delMercPicture.action":
            case "pmsmerchantinfo/upDataMercPicture.action": {
                JsonObject merc = merchant(s, req.field("mercNum"), req.field("mercId"));
                if (merc == null) return StubServer.encoded(StubServer.reply("E1502", "商户不存在"));
                for (JsonElement e : merc.getAsJsonArray("images")) {
                    JsonObject image = e.getAsJsonObject();
                    if (!image.get("id").getAsString().equals(req.field("imageId"))) continue;
                    image.addProperty("path", endpoint.startsWith("pmsmerchantinfo/del") ? ""
                            : "http://img.example/merc/" + merc.get("mercNum").getAsString() + "/" + image.get("mercImgType").getAsString() + "-" + req.field("picture").length() + ".jpg");
                    return StubServer.encoded(StubServer.ok(image));
                }
                return StubServer.encoded(StubServer.reply("E1504", "照片不存在"));
            }
            default:
                return null;
        }
    }

    private static JsonObject list(JsonArray rows) {
        JsonObject response = new JsonObject();
        response.add("list", rows);
        return response;
    }

    private static JsonObject merchant(StubServer s, String mercNum, String mercId) {
        for (JsonElement e : s.find("merchants", "mercNum", mercNum, "isAggregation", "true")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(mercId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A submitted fraction such as "0.0038" as the percentage the screens show, "0.38". */
    private static String percent(String fraction) {
        return fraction.isEmpty() ? "" : new BigDecimal(fraction).movePointRight(2).stripTrailingZeros().toPlainString();
    }

    /** Copies the fields a submit carries onto the merchant; absent fields keep their values. */
    private static void apply(StubServer s, JsonObject merc, JsonObject dto) {
        for (String[] field : FIELDS) {
            if (dto.has(field[0])) merc.addProperty(field[1], text(dto, field[0]));
        }
        if (dto.has("mcc_cd")) {
            JsonArray mcc = s.find("mccs", "mcccode", text(dto, "mcc_cd"));
            merc.addProperty("mccName", mcc.size() == 0 ? "" : mcc.get(0).getAsJsonObject().get("jylb").getAsString());
        }
        if (dto.has("eventNum")) {
            boolean none = text(dto, "eventNum").equals("isNull");
            merc.addProperty("eventNum", none ? "" : text(dto, "eventNum"));
            merc.addProperty("childEventNum", none ? "" : text(dto, "childEventNum"));
            merc.addProperty("eventName", "");
            merc.addProperty("childEventName", "");
            for (JsonElement e : s.find("mercEvents", "eventNum", merc.get("eventNum").getAsString())) {
                merc.addProperty("eventName", e.getAsJsonObject().get("eventName").getAsString());
                for (JsonElement child : e.getAsJsonObject().getAsJsonArray("eventChildList")) {
                    if (child.getAsJsonObject().get("childEventNum").getAsString().equals(merc.get("childEventNum").getAsString())) {
                        merc.addProperty("childEventName", child.getAsJsonObject().get("childEventName").getAsString());
                    }
                }
            }
        }
        if (dto.has("creditCardFee")) {
            JsonObject card = fee(merc.getAsJsonArray("posFees"), "productType", "commonly");
            card.addProperty("t1CreditCardFee", percent(text(dto, "creditCardFee")));
            card.addProperty("t1DebitCardFee", percent(text(dto, "debitCardFee")));
            card.addProperty("t1DebitCardFixed", text(dto, "debitCardFixed"));
            card.addProperty("t0Fee", percent(text(dto, "t0Fee")));
        }
        if (dto.has("wCreditCardFee")) {
            fee(merc.getAsJsonArray("posFees"), "productType", "wrnt").addProperty("t1CreditCardFee", percent(text(dto, "wCreditCardFee")));
        }
        String[][] scans = {{"zfbFee", "zfb_pay"}, {"wxFee", "wx_pay"}, {"yunFee", "yun_pay"}};
        for (String[] scan : scans) {
            if (!dto.has(scan[0])) continue;
            JsonObject pay = fee(merc.getAsJsonArray("movePay"), "payType", scan[1]);
            pay.addProperty("mercT1Fee", percent(text(dto, scan[0])));
            pay.addProperty("productStatus", "on");
        }
    }

    /** The fee entry of one product in a merchant's fee list, added when it has none yet. */
    private static JsonObject fee(JsonArray fees, String key, String product) {
        for (JsonElement e : fees) {
            if (e.getAsJsonObject().get(key).getAsString().equals(product)) return e.getAsJsonObject();
        }
        JsonObject added = new JsonObject();
        added.addProperty(key, product);
        fees.add(added);
        return added;
    }
}
