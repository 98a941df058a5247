// Part of the backend stand-in (see Backend): the account endpoints (ApiUrl codes 12-17).
// Request params (JSON body), the names RequestParams' account methods send:
//   12 /util/sms/getSms.shtml        phone, type, userId       (createCodeParams, buildSendCodeParams)
//   13 /sys/isPhoneExist.shtml       phone                     -> "exist": 1 or 0
//   14 /sys/login.shtml              phone, password, openId, type (loginParams, buildBindingParams):
//        phone + password logs in (binding openId when given); openId alone logs in its bound user,
//        else code 2 (WeChat user not bound yet)                -> "user": LoginUser
//   15 /sys/register.shtml           phone, password, code, openId, type (createRegisterParams) -> "user"
//   16 /sys/resetPwd.shtml           phone, password           (resetPasswordParams), after 17 for the phone
//   17 /util/sms/codeVerify.shtml    phone, code, type         (buildVerifyCodeParams)
//   79 /sys/weixinGetOpenIdByCode.shtml  code                 (openIdParams) -> "openId"
//        WeChat's sign-in service is a stand-in too: the openId is made from the auth code.
// The SMS code goes nowhere: it is kept in State (lastSmsCode) and printed to the server's output.
package backend;

import com.google.gson.JsonObject;

public class AccountApi implements Api {

    @Override
    public void register(Backend server) {
        server.on("/util/sms/getSms.shtml", this::sendSmsCode);
        server.on("/sys/isPhoneExist.shtml", this::phoneExists);
        server.on("/sys/login.shtml", this::login);
        server.on("/sys/register.shtml", this::register);
        server.on("/sys/resetPwd.shtml", this::resetPassword);
        server.on("/util/sms/codeVerify.shtml", this::verifyCode);
        server.on("/sys/weixinGetOpenIdByCode.shtml", this::openId);
    }

    JsonObject sendSmsCode(Call call) throws Fail {
        String phone = phone(call);
        System.out.println("SMS code for " + phone + ": " + call.state.newSmsCode(phone));
        return message("验证码已发送");
    }

    JsonObject phoneExists(Call call) throws Fail {
        JsonObject reply = new JsonObject();
        reply.addProperty("exist", call.state.userByPhone(phone(call)) != null ? 1 : 0);
        return reply;
    }

    JsonObject login(Call call) throws Fail {
        String phone = call.str("phone");
        String openId = call.str("openId");
        JsonObject user;
        if (phone != null && !phone.isEmpty()) {
            user = call.state.userByPhone(phone);
            if (user == null) {
                throw new Fail(1, "该手机号未注册");
            }
            if (!user.get("password").getAsString().equals(call.str("password"))) {
                throw new Fail(1, "密码错误");
            }
            if (openId != null && !openId.isEmpty()) {
                user.addProperty("openId", openId);
            }
        } else if (openId != null && !openId.isEmpty()) {
            user = call.state.find("users", "openId", openId);
            if (user == null) {
                throw new Fail(2, "微信用户未绑定");
            }
        } else {
            throw new Fail(1, "请输入手机号");
        }
        return loggedIn(call, user, "登录成功");
    }

    JsonObject register(Call call) throws Fail {
        String phone = phone(call);
        String password = password(call);
        if (call.state.userByPhone(phone) != null) {
            throw new Fail(1, "该手机号已注册");
        }
        if (!call.state.useSmsCode(phone, call.need("code"))) {
            throw new Fail(1, "验证码错误");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", call.state.newId());
        user.addProperty("phone", phone);
        user.addProperty("password", password);
        user.addProperty("roleType", 0);
        user.addProperty("nickName", phone);
        user.addProperty("avatar", call.state.host + "/img/avatar.png");
        user.addProperty("over", 0.0);
        user.addProperty("registerTime", System.currentTimeMillis());
        if (call.str("openId") != null && !call.str("openId").isEmpty()) {
            user.addProperty("openId", call.str("openId"));
        }
        call.state.table("users").add(user);
        return loggedIn(call, user, "注册成功");
    }

    JsonObject resetPassword(Call call) throws Fail {
        String phone = phone(call);
        String password = password(call);
        JsonObject user = call.state.userByPhone(phone);
        if (user == null) {
            throw new Fail(1, "该手机号未注册");
        }
        if (!call.state.useVerified(phone)) {
            throw new Fail(1, "请先验证手机号");
        }
        user.addProperty("password", password);
        return message("密码已重置");
    }

    JsonObject verifyCode(Call call) throws Fail {
        String phone = phone(call);
        if (!call.state.useSmsCode(phone, call.need("code"))) {
            throw new Fail(1, "验证码错误");
        }
        call.state.markVerified(phone);
        return message("验证成功");
    }

    JsonObject openId(Call call) throws Fail {
        JsonObject reply = new JsonObject();
        reply.addProperty("openId", "wx-" + call.need("code"));
        return reply;
    }

    private static String phone(Call call) throws Fail {
        String phone = call.need("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(1, "请输入正确的手机号");
        }
        return phone;
    }

    private static String password(Call call) throws Fail {
        String password = call.need("password");
        if (password.length() < 6 || password.length() > 20) {
            throw new Fail(1, "请输入6-20位密码");
        }
        return password;
    }

    /** The answer of a login: the user as LoginUser reads it, with a new token. */
    private static JsonObject loggedIn(Call call, JsonObject user, String msg) {
        JsonObject loginUser = Call.pick(user, "userId", "phone", "roleType");
        loginUser.addProperty("token", call.state.newToken(user.get("userId").getAsLong()));
        JsonObject reply = message(msg);
        reply.add("user", loginUser);
        return reply;
    }

    private static JsonObject message(String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("msg", msg);
        return reply;
    }
}
