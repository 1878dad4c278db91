// Part of the stand-in for the app's backend API: it also stands in for the outside feedback
// service that the feedback SDK's stand-in (stubs/libs/com/alibaba/sdk/android/feedback/impl)
// calls with plain JSON. It keeps one thread of messages per user: what the user sent and the
// service's replies (ApiServer.replyToFeedback), which stay unread until the user opens the thread.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;

final class FeedbackRoutes {

    private FeedbackRoutes() {
    }

    static void register(ApiServer s) {
        s.route("feedback/v1/send", c -> {
            String content = c.str("content") == null ? "" : c.str("content").trim();
            if (content.isEmpty()) {
                JsonObject refused = new JsonObject();
                refused.addProperty("message", "请输入反馈内容");
                return new ApiServer.Plain(refused.toString().getBytes(StandardCharsets.UTF_8), "application/json", 400);
            }
            c.server.feedback(user(c)).add(message("user", content, true));
            return thread(c);
        });
        s.route("feedback/v1/list", FeedbackRoutes::thread);
        s.route("feedback/v1/unread", c -> {
            int count = 0;
            for (JsonObject m : c.server.feedback(user(c))) {
                if (!m.get("read").getAsBoolean()) count++;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", count);
            return new ApiServer.Plain(answer);
        });
    }

    static JsonObject message(String from, String content, boolean read) {
        JsonObject m = new JsonObject();
        m.addProperty("from", from);
        m.addProperty("content", content);
        m.addProperty("read", read);
        return m;
    }

    /** The user as the SDK names them (the nick the app sets), "" for one it doesn't name. */
    private static String user(Call c) {
        return c.str("user") == null ? "" : c.str("user");
    }

    /** The user's thread, oldest first; reading it marks the service's replies read. */
    private static Object thread(Call c) {
        List<JsonObject> messages = c.server.feedback(user(c));
        JsonArray list = new JsonArray();
        for (JsonObject m : messages) {
            list.add(m.deepCopy());
            m.addProperty("read", true);
        }
        JsonObject answer = new JsonObject();
        answer.add("messages", list);
        return new ApiServer.Plain(answer);
    }
}
