// Part of the stand-in for the app's backend API: VIP pay options, orders and free VIP rewards.
// Orders are created but never paid: billing answers unpaid, so no order grants VIP.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

final class PayRoutes {

    static final int NO_SUCH_OPTION = 8020;
    static final int ALREADY_CLAIMED = 8030;
    static final int BAD_REWARD = 8031;
    static final int BAD_INVITE = 8032;
    private static final long DAY = 24 * 60 * 60;

    private PayRoutes() {
    }

    static void register(ApiServer s) {
        Set<String> rated = new HashSet<>();
        Set<String> usedRewards = new HashSet<>();
        s.route("v1/en/payInfo", c -> c.server.data.payInfos);
        s.route("v1/en/users/order/create/{userId}", c -> {
            c.user();
            JsonObject option = null;
            for (JsonElement e : c.server.data.payInfos) {
                if (e.getAsJsonObject().get("vipType").getAsString().equals(c.str("vipType"))) option = e.getAsJsonObject();
            }
            if (option == null) throw new ApiServer.ApiError(NO_SUCH_OPTION, "会员类型不存在");
            String orderId = UUID.randomUUID().toString().replace("-", "");
            JsonObject order = new JsonObject();
            if ("1".equals(c.str("payType"))) {
                // The WeChat Pay fields carry fixed values and an unsigned "sign", whereas the
                // real WeChat Pay service accepts only orders signed with the merchant's key for a
                // registered app id.
                JsonObject wx = new JsonObject();
                wx.addProperty("appid", "wx-stand-in");
                wx.addProperty("partnerid", "stand-in");
                wx.addProperty("prepayid", orderId);
                wx.addProperty("package", "Sign=WXPay");
                wx.addProperty("noncestr", orderId.substring(0, 16));
                wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.addProperty("sign", "unsigned");
                order.addProperty("info", wx.toString());
            } else {
                // This Alipay order string holds only the trade number, amount and subject, with
                // no app id or signature, both of which the real Alipay SDK requires in an order
                // string.
                order.addProperty("info", "out_trade_no=" + orderId + "&total_amount="
                        + option.get("discPrice").getAsString() + "&subject=" + option.get("typeDesc").getAsString());
            }
            return order;
        });
        s.route("v1/en/users/free/vip/{userId}", c -> {
            Data.User user = c.user();
            if (!"5".equals(c.str("vipType"))) throw new ApiServer.ApiError(NO_SUCH_OPTION, "会员类型不存在");
            if (!rated.add(user.objectId)) throw new ApiServer.ApiError(ALREADY_CLAIMED, "已领取过好评奖励");
            return grant(c, user, 7);
        });
        // A friend's invite code is the friend's user id; both get the app config's inviteTime.
        Set<String> invited = new HashSet<>();
        s.route("v1/en/users/invited/friend/{userId}", c -> {
            Data.User user = c.user();
            String code = c.str("inviteCode") == null ? "" : c.str("inviteCode").trim();
            if (code.isEmpty()) throw new ApiServer.ApiError(BAD_INVITE, "请输入邀请码");
            if (code.equals(user.objectId)) throw new ApiServer.ApiError(BAD_INVITE, "不能填写自己的邀请码");
            Data.User friend = null;
            for (Data.User u : c.server.data.users) {
                if (u.objectId.equals(code)) friend = u;
            }
            if (friend == null) throw new ApiServer.ApiError(BAD_INVITE, "邀请码不存在");
            if (!invited.add(user.objectId)) throw new ApiServer.ApiError(ALREADY_CLAIMED, "已填写过邀请码");
            int days = Integer.parseInt(c.server.data.appConfig.get("inviteTime").getAsString().replaceAll("\\D", ""));
            grant(c, friend, days);
            return grant(c, user, days);
        });
        s.route("v1/en/users/verify/ad/reward/{userId}", c -> {
            Data.User user = c.user();
            String transId = c.str("transId");
            if (transId == null || transId.isEmpty() || !usedRewards.add(transId)) {
                throw new ApiServer.ApiError(BAD_REWARD, "广告奖励校验失败");
            }
            return grant(c, user, 1);
        });
    }

    /** Extends the user's VIP (times in seconds) by days, from now or from its current end. */
    private static Object grant(Call c, Data.User user, int days) {
        long now = System.currentTimeMillis() / 1000;
        user.vipEndTime = Math.max(user.vipEndTime, now) + days * DAY;
        if (user.vipStartTime == 0) user.vipStartTime = now;
        user.vipState = 2;
        return AccountRoutes.info(c, user);
    }
}
