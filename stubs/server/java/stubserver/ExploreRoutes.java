// Part of the stand-in for the app's backend API: the app config and the explore tab's banners
// and recommendations.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ExploreRoutes {

    private ExploreRoutes() {
    }

    static void register(ApiServer s) {
        s.route("v1/en/app/config/{versionCode}", c -> {
            JsonObject config = c.server.data.appConfig.deepCopy();
            config.addProperty("versionCode", Integer.parseInt(c.path("versionCode")));
            return config;
        });
        // The update check (plain JSON, not the API's envelope): an update when the data's
        // latest version is newer than the version asked about; its installer is served here.
        s.route("v1/en/update", c -> {
            JsonObject latest = c.server.data.appUpdate;
            JsonObject info = new JsonObject();
            boolean newer = latest.get("versionCode").getAsInt() > Integer.parseInt(c.path("version"));
            info.addProperty("hasUpdate", newer);
            if (newer) {
                for (String f : new String[]{"versionName", "updateContent"}) info.add(f, latest.get(f));
                info.addProperty("url", c.server.url(latest.get("url").getAsString()));
            }
            return new ApiServer.Plain(info);
        });
        s.route("v2/japanese/banner", c -> withImageUrls(c, c.server.data.banners));
        s.route("v2/japanese/recommend", c -> withImageUrls(c, c.server.data.recommendations));
    }

    /** The items with their images and links (the web pages they open) made absolute against this server. */
    private static JsonArray withImageUrls(Call c, JsonArray items) {
        JsonArray out = new JsonArray();
        for (JsonElement item : items) {
            JsonObject copy = item.getAsJsonObject().deepCopy();
            copy.addProperty("image", c.server.url(copy.get("image").getAsString()));
            copy.addProperty("link", c.server.url(copy.get("link").getAsString()));
            out.add(copy);
        }
        return out;
    }
}
