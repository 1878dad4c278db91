/*
 * Spelling exercise in which nine option tiles each show one character. Tapping a tile puts its
 * character into the first empty answer slot, and tapping a selected tile again clears its slot.
 * updateData must run first, since it sets the target word, hint, tiles and empty slots. After
 * each change refreshAnswer redraws the answer and reports onComplete on a match, or onFail when
 * every slot is filled but wrong.
 */
package com.zenlazo.learn.app.word.review.view.spell;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlazo.learn.R;

import com.zenlazo.learn.app.dict.common.DWord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class KanaSpellView extends FrameLayout implements View.OnClickListener {
    public TextView answerView;
    public TextView hintView;
    public ArrayList<TextView> optionViews;

    /**
     * One slot per answer character, where null or "" means empty; updateData creates it and must
     * run before any tap.
     */
    public String[] selectedChars;
    /**
     * Maps an option tile index to the slot that tile filled, so deselecting the tile clears that
     * same slot.
     */
    public HashMap<Integer, Integer> selectedIndexMap;

    public String answer;
    public OnKanaSpellListener listener;
    /**
     * Set once the answer matches, and blocks further taps until updateData clears it.
     */
    public boolean completed;

    public KanaSpellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public KanaSpellView(Context context) {
        super(context);
        initViews();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.view_kana_spell, this, false);
        addView(rootView);

        // 初始化视图
        this.optionViews = new ArrayList<>();
        answerView = (TextView) findViewById(R.id.answerView);
        hintView = (TextView) findViewById(R.id.hintView);
        // The order of these adds fixes each tile's index, from 0 for optionView1 to 8 for
        // optionView9, matching onClick.
        optionViews.add((TextView) findViewById(R.id.optionView1));
        optionViews.add((TextView) findViewById(R.id.optionView2));
        optionViews.add((TextView) findViewById(R.id.optionView3));
        optionViews.add((TextView) findViewById(R.id.optionView4));
        optionViews.add((TextView) findViewById(R.id.optionView5));
        optionViews.add((TextView) findViewById(R.id.optionView6));
        optionViews.add((TextView) findViewById(R.id.optionView7));
        optionViews.add((TextView) findViewById(R.id.optionView8));
        optionViews.add((TextView) findViewById(R.id.optionView9));

        for (TextView optionView : optionViews) {
            optionView.setOnClickListener(this);
        }
    }

    public final void onOptionSelected(int index) {
        if (this.completed) {
            return;
        }
        TextView optionView = this.optionViews.get(index);
        if (optionView.isSelected()) {
            optionView.setSelected(false);
            Integer selectedPos = this.selectedIndexMap.get(index);
            if (selectedPos == null) {
                selectedPos = 0;
            }
            // Clearing leaves a gap, and the next selection fills it first because selection
            // always takes the lowest empty slot.
            this.selectedChars[selectedPos] = "";
            refreshAnswer(-1);
        } else {
            // When every slot is full this is 0 and already filled, so the tap is ignored.
            int selectedPos = this.getCurrentSelectedPosition();
            // A zero-length answer gives slot 0 at length 0, so the first check returns here too.
            if (selectedPos >= this.selectedChars.length || !TextUtils.isEmpty(this.selectedChars[selectedPos])) {
                return;
            }
            optionView.setSelected(true);
            this.selectedChars[selectedPos] = String.valueOf(optionView.getText());
            this.selectedIndexMap.put(index, selectedPos);

            refreshAnswer(selectedPos);
        }
    }

    /**
     * Empty slots render as two spaces, so the text reaches the answer's length only when every
     * slot holds one character. For answer "AB", slots ["A", empty] give "A  " (length 3) and no
     * callback. Slots ["B", "A"] give "BA" (length 2 but wrong), so onFail fires, and ["A", "B"]
     * completes. An empty answer equals the empty text at once and completes immediately.
     */
    public final void refreshAnswer(int highlightPos) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < selectedChars.length; i++) {
            String chat = selectedChars[i];
            if (TextUtils.isEmpty(chat)) {
                builder.append("  ");
            } else if (i == highlightPos) {
                // Only the character just placed, at highlightPos, takes the primary colour; -1
                // highlights nothing.
                SpannableString spannableString = new SpannableString(chat);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary, null)),
                        0, chat.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                builder.append(spannableString);
            } else {
                builder.append(chat);
            }
        }
        this.answerView.setText(builder);

        if (String.valueOf(this.answerView.getText()).equals(this.answer)) {
            this.completed = true;
            if (listener != null) {
                listener.onComplete();
            }
        } else if (this.answerView.getText().length() == this.answer.length()) {
            int count = 0;
            for (String c : selectedChars) {
                if (!TextUtils.isEmpty(c)) {
                    count++;
                }
            }
            if (count == this.selectedChars.length) {
                if (listener != null) {
                    listener.onFail();
                }
            }
        }
    }

    /**
     * Returns the lowest empty slot, or 0 when none is empty, so callers must check that the slot
     * is still free.
     */
    private int getCurrentSelectedPosition() {
        for (int i = 0; i < this.selectedChars.length; i++) {
            if (TextUtils.isEmpty(this.selectedChars[i])) {
                return i;
            }
        }

        return 0;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.optionView1:
                onOptionSelected(0);
                break;
            case R.id.optionView2:
                onOptionSelected(1);
                break;
            case R.id.optionView3:
                onOptionSelected(2);
                break;
            case R.id.optionView4:
                onOptionSelected(3);
                break;
            case R.id.optionView5:
                onOptionSelected(4);
                break;
            case R.id.optionView6:
                onOptionSelected(5);
                break;
            case R.id.optionView7:
                onOptionSelected(6);
                break;
            case R.id.optionView8:
                onOptionSelected(7);
                break;
            case R.id.optionView9:
                onOptionSelected(8);
                break;
        }
    }

    /**
     * Sets the word to spell: the answer is the word, its characters spread over the nine options
     * with filler kana, and the hint is its meaning.
     */
    public void updateData(DWord dWord) {
        this.answer = dWord == null ? "" : dWord.getWord();
        this.hintView.setText(dWord == null ? "" : dWord.getInter());
        this.selectedChars = new String[answer.length()];
        this.selectedIndexMap = new HashMap<>();
        this.completed = false;
        ArrayList<String> options = new ArrayList<>();
        // Answer characters come first, capped at nine tiles, and fillers then cycle through the
        // filler string until all nine tiles are used. A two-character word gets seven fillers,
        // the first seven filler characters, and the shuffle varies their positions. A filler may
        // repeat an answer character, and either tile then works, since only the text is compared.
        for (int i = 0; i < answer.length() && options.size() < optionViews.size(); i++) {
            options.add(String.valueOf(answer.charAt(i)));
        }
        String fillers = "\u3042\u3044\u3046\u3048\u304a\u304b\u304d\u304f\u3051";
        for (int i = 0; options.size() < optionViews.size(); i++) {
            options.add(String.valueOf(fillers.charAt(i % fillers.length())));
        }
        Collections.shuffle(options);
        for (int i = 0; i < optionViews.size(); i++) {
            optionViews.get(i).setText(options.get(i));
            optionViews.get(i).setSelected(false);
        }
        refreshAnswer(-1);
    }

    public void setOnKanaSpellListener(OnKanaSpellListener listener) {
        this.listener = listener;
    }

    public interface OnKanaSpellListener {
        void onComplete();

        void onFail();
    }
}
