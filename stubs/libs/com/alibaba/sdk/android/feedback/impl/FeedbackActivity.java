// Stand-in for the Aliyun feedback SDK's feedback page (the SDK isn't served; see FeedbackAPI): a
// plain page, built in code, that shows the user's thread and sends what is typed to the feedback
// service's stand-in in stubs/server (FeedbackRoutes).
package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackActivity extends Activity {

    /** What the user types. */
    public EditText message;
    /** Sends [message]. */
    public Button send;
    /** The thread: the user's messages and the service's replies. */
    public TextView thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(pad, pad, pad, pad);

        LinearLayout bar = new LinearLayout(this);
        ImageButton back = new ImageButton(this);
        if (FeedbackAPI.backIcon != 0) back.setImageResource(FeedbackAPI.backIcon);
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        TextView title = new TextView(this);
        title.setText("帮助与反馈");
        title.setTextSize(18);
        title.setPadding(pad, 0, 0, 0);
        bar.addView(title);
        page.addView(bar);

        thread = new TextView(this);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(thread);
        page.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        message = new EditText(this);
        message.setHint("请输入反馈内容");
        page.addView(message, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = message.getText().toString().trim();
            if (text.isEmpty()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            } else {
                ask("send", text);
            }
        });
        page.addView(send);
        setContentView(page);
        ask("list", null);
    }

    /** Asks the service off the main thread, then shows the thread it answers (or why it failed). */
    private void ask(String action, String content) {
        new Thread(() -> {
            try {
                JSONArray messages = FeedbackAPI.call(action, content).getJSONArray("messages");
                StringBuilder text = new StringBuilder();
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject m = messages.getJSONObject(i);
                    text.append("user".equals(m.getString("from")) ? "我：" : "客服：").append(m.getString("content")).append('\n');
                }
                runOnUiThread(() -> {
                    thread.setText(text);
                    if (content != null) message.setText("");
                });
            } catch (Exception e) {
                runOnUiThread(() -> Toast.makeText(this, (content != null ? "发送失败：" : "") + e.getMessage(), Toast.LENGTH_SHORT).show());
            }
        }).start();
    }
}
