// Part of the stand-in for the app's backend API: one request as the handlers see it.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class Call {

    static final int TOKEN_CHECK_FAILED = 8007;
    static final int UNAUTHORISED = 8010;

    final ApiServer server;
    private final Map<String, String> params;
    private final JsonObject body;
    private final String token;

    Call(ApiServer server, Map<String, String> params, JsonObject body, String token) {
        this.server = server;
        this.params = params;
        this.body = body;
        this.token = token;
    }

    /** A {name} segment of the path. */
    String path(String name) {
        return params.get(name);
    }

    /** A value of the body map, or null when absent. */
    String str(String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The user whose token the request carries; a {userId} in the path must be that user's. */
    Data.User user() {
        Data.User user = null;
        for (Data.User u : server.data.users) {
            if (!token.isEmpty() && token.equals(u.sessionToken)) user = u;
        }
        if (user == null) throw new ApiServer.ApiError(UNAUTHORISED, "未授权，请重新登录");
        String userId = params.get("userId");
        if (userId != null && !userId.equals(user.objectId)) {
            throw new ApiServer.ApiError(TOKEN_CHECK_FAILED, "登录校验失败，请重新登录");
        }
        return user;
    }
}
