// Part of the stand-in for the app's backend API: the in-memory data, in the shapes of the app's
// own data classes, as read from the data file.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class Data {

    List<User> users;
    /** The fields of the app's AppConfig. */
    JsonObject appConfig;
    /** Items with the fields of the app's Banner; image is relative to the server. */
    JsonArray banners;
    /** Items with the fields of the app's Recommend; image is relative to the server. */
    JsonArray recommendations;
    /** Items with the fields of the app's PayInfo: the VIP options on sale. */
    JsonArray payInfos;

    /** The app's UserInfo; password is kept here and never sent back. */
    static final class User {
        String objectId;
        String username;
        String password;
        String email;
        boolean emailVerified;
        String sessionToken;
        String mobilePhoneNumber;
        boolean mobilePhoneNumberVerified;
        String nickname;
        String userIcon;
        String loginType;
        String thirdUserIcon;
        long vipStartTime;
        long vipEndTime;
        String weiboId;
        String weixinId;
        String qqId;
        int vipState;
        boolean paidVip;
        int punchDays;
        int punchDuration;
    }
}
