// Part of the stand-in backend: the endpoints of passwords, profile, notices and help.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.velbevo.xunyifub.utils.Des3Util;

import java.util.Random;

final class AccountApi implements StubServer.Api {
    private static final Random RANDOM = new Random();

    @Override
    public String answer(StubServer s, String endpoint, StubServer.Req req) throws Exception {
        switch (endpoint) {
            case "sysuser/fingByName.action": {
                JsonObject agent = s.agent(req.field("username"));
                if (agent == null) return StubServer.reply("E0002", "代理商不存在");
                // The phone number comes back as the message.
                return StubServer.reply("0000", agent.get("personPhone").getAsString());
            }
            case "sms/send.action":
                return sendSms(s, req.get("mobile"));
            case "sysuser/forgetPassword.action": {
                JsonObject agent = s.agent(req.field("username"));
                if (agent == null) return StubServer.reply("E0002", "代理商不存在");
                String mobile = Des3Util.decode(req.field("mobile"));
                if (!mobile.equals(agent.get("personPhone").getAsString())) return StubServer.reply("E0006", "手机号与代理商不符");
                if (!captchaTaken(s, mobile, req.field("captcha"))) return StubServer.reply("E0003", "验证码错误");
                agent.addProperty("password", Des3Util.decode(req.field("newPassWord")));
                return StubServer.reply("0000", "操作成功");
            }
            case "sysuser/changePassword.action": {
                JsonObject agent = s.agent(req.field("agentNum"));
                if (agent == null) return StubServer.reply("E0002", "代理商不存在");
                if (!agent.get("password").getAsString().equals(Des3Util.decode(req.field("oPassWord")))) {
                    return StubServer.reply("E0004", "原密码错误");
                }
                agent.addProperty("password", Des3Util.decode(req.field("nPassWord")));
                return StubServer.reply("0000", "操作成功");
            }
            case "pmsagentinfo/checkUserInfo.action": {
                JsonObject agent = s.agent(req.field("agentNum"));
                if (agent == null || !agent.get("corporationName").getAsString().equals(req.field("corporationName"))
                        || !agent.get("crpIdNo").getAsString().equals(req.field("crpIdNo"))) {
                    return StubServer.encoded(StubServer.reply("E0005", "身份信息不符"));
                }
                return StubServer.encoded(StubServer.reply("0000", "验证通过"));
            }
            case "sysuser/checkUserChangePassword.action": {
                JsonObject agent = s.agent(req.field("agentNum"));
                if (agent == null) return StubServer.encoded(StubServer.reply("E0002", "代理商不存在"));
                agent.addProperty("password", req.field("newPassWord"));
                return StubServer.encoded(StubServer.reply("0000", "密码修改成功"));
            }
            case "pmsagentinfo/agentTutorial.action": {
                JsonObject response = new JsonObject();
                response.add("topList", s.find("tutorials", "list", "top"));
                response.add("bottomList", s.find("tutorials", "list", "bottom"));
                return StubServer.encoded(StubServer.ok(response));
            }
            case "pmsagentinfo/getAgentTutorialDeteil.action":
                return StubServer.encoded(StubServer.ok(s.find("tutorialImages", "tutorialNum", req.field("tutorialNum"))));
            // The older requests go to one address and name their business by code.
            case "app_hxagent/":
            case "app_hxagent/main.action":
                return byCode(s, req);
            default:
                return null;
        }
    }

    private static String byCode(StubServer s, StubServer.Req req) {
        switch (req.field("code")) {
            case "A0900":
                return sendSms(s, req.field("mobile"));
            case "A0300": {
                String name = req.field("loginName");
                if (s.agent(name) != null) return StubServer.reply("E0007", "该手机号已注册");
                if (s.agent(req.field("inviteCode")) == null) return StubServer.reply("E0008", "邀请码无效");
                if (!captchaTaken(s, name, req.field("captcha"))) return StubServer.reply("E0003", "验证码错误");
                JsonObject agent = new JsonObject();
                agent.addProperty("agentNum", name);
                agent.addProperty("password", req.field("passWord"));
                agent.addProperty("parentNum", req.field("inviteCode"));
                agent.addProperty("personPhone", name);
                s.table("agents").add(agent);
                return StubServer.reply("0000", "操作成功");
            }
            case "E0101": {
                // A page of the notices, in the older centre's field names.
                int size = Integer.parseInt(req.field("pageSize"));
                int from = (Integer.parseInt(req.field("pageNum")) - 1) * size;
                JsonArray page = new JsonArray();
                JsonArray notices = s.table("notices");
                for (int i = from; i < Math.min(from + size, notices.size()); i++) {
                    JsonObject notice = notices.get(i).getAsJsonObject();
                    JsonObject row = new JsonObject();
                    row.add("noticetype", notice.get("title"));
                    row.add("rechargeTime", notice.get("createTime"));
                    row.add("content", notice.get("content"));
                    row.add("picurl", notice.get("picurl"));
                    page.add(row);
                }
                JsonObject response = new JsonObject();
                response.add("billList", page);
                return StubServer.ok(response);
            }
            default:
                return null;
        }
    }

    /** A new code for the phone, kept until it is used. */
    private static String sendSms(StubServer s, String mobile) {
        if (mobile.isEmpty()) return StubServer.reply("E0009", "手机号不能为空");
        captchaTaken(s, mobile, null);
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        // Unlike a real SMS service, this texts nothing to the phone: the six-digit code is only
        // stored in the smsCodes table, where captchaTaken later finds and removes it.
        sms.addProperty("captcha", String.format("%06d", RANDOM.nextInt(1000000)));
        s.table("smsCodes").add(sms);
        return StubServer.reply("0000", "操作成功");
    }

    /** Whether the phone's code is this one; a code that matches, or a null one, is used up. */
    private static boolean captchaTaken(StubServer s, String mobile, String captcha) {
        for (JsonElement sms : s.find("smsCodes", "mobile", mobile)) {
            if (captcha == null || sms.getAsJsonObject().get("captcha").getAsString().equals(captcha)) {
                s.table("smsCodes").remove(sms);
                return true;
            }
        }
        return false;
    }
}
