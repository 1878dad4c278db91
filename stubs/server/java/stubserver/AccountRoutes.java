// Part of the stand-in for the app's backend API: the account endpoints (login, verify codes,
// password reset, user info, phone and e-mail binding, third-party sign-in and binding, logoff).
package stubserver;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class AccountRoutes {

    static final int WRONG_PASSWORD = 8001;
    static final int NO_ACCOUNT = 8002;
    static final int WRONG_VERIFY_CODE = 8003;
    static final int ACCOUNT_TAKEN = 8004;
    static final int NO_THIRD_PARTY = 8005;
    static final int THIRD_TAKEN = 8006;

    private static final SecureRandom RANDOM = new SecureRandom();

    private AccountRoutes() {
    }

    static void register(ApiServer s) {
        s.route("v1/en/email/login", c -> login(c, byEmail(c, c.str("email"))));
        s.route("v1/en/phone/login", c -> login(c, byPhone(c, c.str("phone"))));
        s.route("v1/en/phone/fast/getVerifyCode", c -> sendCode(c, c.str("phone")));
        s.route("v1/en/phone/fast/login", c -> {
            String phone = c.str("phone");
            useCode(c, phone);
            Data.User user = find(c, phone, false);
            if (user == null) {
                user = new Data.User();
                user.objectId = UUID.randomUUID().toString().replace("-", "");
                user.username = phone;
                user.nickname = phone;
                user.mobilePhoneNumber = phone;
                user.mobilePhoneNumberVerified = true;
                c.server.data.users.add(user);
            }
            return signIn(c, user, "phone");
        });
        s.route("v1/en/email/pwd/getVerifyCode", c -> {
            byEmail(c, c.str("email"));
            return sendCode(c, c.str("email"));
        });
        s.route("v1/en/email/pwd/reset", c -> resetPwd(c, byEmail(c, c.str("email")), c.str("email")));
        s.route("v1/en/phone/pwd/getVerifyCode", c -> {
            byPhone(c, c.str("phone"));
            return sendCode(c, c.str("phone"));
        });
        s.route("v1/en/phone/pwd/reset", c -> resetPwd(c, byPhone(c, c.str("phone")), c.str("phone")));
        s.route("v1/en/login/third", c -> {
            String snsType = c.str("snsType");
            String id = thirdId(c);
            Data.User user = byThirdId(c, snsType, id);
            if (user == null) {
                user = new Data.User();
                user.objectId = UUID.randomUUID().toString().replace("-", "");
                user.username = snsType + "_" + id;
                user.nickname = "用户" + user.objectId.substring(0, 6);
                setThirdId(user, snsType, id);
                c.server.data.users.add(user);
            }
            return signIn(c, user, snsType);
        });
        s.route("v1/en/users/bind/{userId}", c -> {
            Data.User user = c.user();
            String snsType = c.str("snsType");
            String id = thirdId(c);
            Data.User owner = byThirdId(c, snsType, id);
            if (owner != null && owner != user) {
                throw new ApiServer.ApiError(THIRD_TAKEN, "该第三方账号已绑定其他帐号");
            }
            setThirdId(user, snsType, id);
            return info(c, user);
        });
        s.route("v1/en/users/unbind/{userId}", c -> {
            Data.User user = c.user();
            setThirdId(user, c.str("snsType"), null);
            return info(c, user);
        });
        s.route("v1/en/users/{userId}/{deviceId}", c -> info(c, c.user()));
        s.route("v1/en/users/{userId}", c -> {
            Data.User user = c.user();
            if (c.str("nickname") != null) user.nickname = c.str("nickname");
            if (c.str("userIcon") != null) user.userIcon = c.str("userIcon");
            return info(c, user);
        });
        s.route("v1/en/users/upload/sign/{userId}/{fileName}", c -> {
            Data.User user = c.user();
            Map<String, String> params = new HashMap<>();
            params.put("appid", "stand-in");
            params.put("bucket", "avatar");
            params.put("cosPath", "/" + user.objectId + "/" + c.path("fileName") + ".jpg");
            params.put("sign", UUID.randomUUID().toString().replace("-", ""));
            return params;
        });
        s.route("v1/en/users/update/email/getVerifyCode/{userId}", c -> {
            notTaken(c, c.user(), c.str("email"));
            return sendCode(c, c.str("email"));
        });
        s.route("v1/en/users/update/email/{userId}", c -> {
            Data.User user = c.user();
            String email = c.str("email");
            notTaken(c, user, email);
            useCode(c, email);
            user.email = email;
            user.emailVerified = true;
            if (c.str("password") != null && !c.str("password").isEmpty()) user.password = c.str("password");
            return info(c, user);
        });
        s.route("v1/en/users/update/phone/getVerifyCode/{userId}", c -> {
            notTaken(c, c.user(), c.str("phone"));
            return sendCode(c, c.str("phone"));
        });
        s.route("v1/en/users/update/phone/{userId}", c -> {
            Data.User user = c.user();
            String phone = c.str("phone");
            notTaken(c, user, phone);
            useCode(c, phone);
            user.mobilePhoneNumber = phone;
            user.mobilePhoneNumberVerified = true;
            if (c.str("password") != null && !c.str("password").isEmpty()) user.password = c.str("password");
            return info(c, user);
        });
        s.route("v1/en/users/logoff/{userId}", c -> {
            c.server.data.users.remove(c.user());
            return Map.of("result", true);
        });
    }

    /** The user with this e-mail address or phone number, or null (or refused when required). */
    private static Data.User find(Call c, String address, boolean required) {
        for (Data.User u : c.server.data.users) {
            if (address != null && (address.equals(u.email) || address.equals(u.mobilePhoneNumber))) return u;
        }
        if (required) throw new ApiServer.ApiError(NO_ACCOUNT, "账号不存在");
        return null;
    }

    private static Data.User byEmail(Call c, String email) {
        return find(c, email, true);
    }

    private static Data.User byPhone(Call c, String phone) {
        return find(c, phone, true);
    }

    private static Object login(Call c, Data.User user) {
        if (user.password == null || !user.password.equals(c.str("password"))) {
            throw new ApiServer.ApiError(WRONG_PASSWORD, "账号或密码错误");
        }
        return signIn(c, user, c.str("email") != null ? "email" : "phone");
    }

    private static Object resetPwd(Call c, Data.User user, String address) {
        useCode(c, address);
        user.password = c.str("password");
        return signIn(c, user, user.loginType);
    }

    /** The platform's id of the signed-in person: the union id, or the open id where there is none. */
    private static String thirdId(Call c) {
        String unionid = c.str("unionid");
        String id = unionid == null || unionid.isEmpty() ? c.str("openid") : unionid;
        if (id == null || id.isEmpty()) throw new ApiServer.ApiError(NO_THIRD_PARTY, "第三方账号信息不完整");
        return id;
    }

    private static Data.User byThirdId(Call c, String snsType, String id) {
        for (Data.User u : c.server.data.users) {
            if (id.equals(thirdIdOf(u, snsType))) return u;
        }
        return null;
    }

    private static String thirdIdOf(Data.User user, String snsType) {
        switch (snsType == null ? "" : snsType) {
            case "weixin": return user.weixinId;
            case "qq": return user.qqId;
            case "weibo": return user.weiboId;
            default: throw new ApiServer.ApiError(NO_THIRD_PARTY, "暂不支持该第三方账号");
        }
    }

    private static void setThirdId(Data.User user, String snsType, String id) {
        thirdIdOf(user, snsType);
        switch (snsType) {
            case "weixin": user.weixinId = id; break;
            case "qq": user.qqId = id; break;
            default: user.weiboId = id; break;
        }
    }

    /** Gives the user a fresh session token; earlier tokens stop working. */
    private static Object signIn(Call c, Data.User user, String loginType) {
        user.sessionToken = UUID.randomUUID().toString().replace("-", "");
        user.loginType = loginType;
        return info(c, user);
    }

    static JsonObject info(Call c, Data.User user) {
        JsonObject json = c.server.gson.toJsonTree(user).getAsJsonObject();
        json.remove("password");
        return json;
    }

    /** Keeps a new six-digit code for the address; there is no SMS or mail, tests read it. */
    private static Object sendCode(Call c, String address) {
        c.server.verifyCodes.put(address, String.format("%06d", RANDOM.nextInt(1_000_000)));
        return Map.of("result", true);
    }

    private static void useCode(Call c, String address) {
        String code = c.server.verifyCodes.get(address);
        if (code == null || !code.equals(c.str("verifyCode"))) {
            throw new ApiServer.ApiError(WRONG_VERIFY_CODE, "验证码错误或已失效");
        }
        c.server.verifyCodes.remove(address);
    }

    /** Refuses an address that another account already uses. */
    private static void notTaken(Call c, Data.User user, String address) {
        Data.User owner = find(c, address, false);
        if (owner != null && owner != user) {
            throw new ApiServer.ApiError(ACCOUNT_TAKEN, "该账号已被其他用户绑定");
        }
    }
}
