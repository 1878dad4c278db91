/*
 * Runs one request for a KanjiSegmentViewModel: doInBackground reads the body of agent.url as
 * UTF-8 text, then onPostExecute, on the main thread, either reports failure or stores the text,
 * parses it and lets the agent finish. The agent's url, context and bannerScrollConfig must be set
 * before execute(), since these steps read them.
 */
package update;

import android.content.Context;
import android.os.AsyncTask;

import com.zenlazo.learn.common.update.UpdateError;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches the agent's check address off the main thread, keeps the answer for offline checks and
 * hands it to the agent; a failed request is reported as error 2004.
 */
public final class CheckUpdateTask extends AsyncTask<String, Void, String> {
    private final KanjiSegmentViewModel agent;

    public CheckUpdateTask(KanjiSegmentViewModel agent) {
        this.agent = agent;
    }

    @Override
    protected String doInBackground(String... args) {
        try {
            // Both timeouts are 10 seconds, so a server that stops answering ends the task with
            // error 2004.
            HttpURLConnection connection = (HttpURLConnection) new URL(agent.url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Any status other than 200 counts as a failure, and the body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            }
        } catch (Exception e) {
            // Malformed URL, network and read errors all end here and are reported the same way as
            // a bad status.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String answer) {
        if (answer == null) {
            agent.reportError(new UpdateError(2004));
            return;
        }
        // The raw answer is kept under this file and key, where CacheDirs reads back the offered
        // installer's url.
        agent.context.getSharedPreferences("shared_file_config_update", Context.MODE_PRIVATE)
                .edit().putString("key_update_info", answer).apply();
        // parseInfo must run first: when it cannot read the answer it clears bannerScrollConfig,
        // and checkFinished then returns at once.
        agent.parseInfo(answer);
        agent.checkFinished();
    }
}
