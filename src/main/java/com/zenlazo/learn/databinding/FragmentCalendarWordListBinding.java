/*
 * Binds the fragment_calendar_word_list layout: a ColorButton, an ImageView, a RelativeLayout, a
 * SwipeRecyclerView, a TextView and a MyToolbar under a LinearLayout root. The inflate overloads
 * build the layout and hand the root to bind. bind looks up the six views in field order and
 * either returns a complete instance through the private constructor or throws a
 * NullPointerException naming the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentCalendarWordListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * ColorButton is a project view class, so the layout must declare that class for
     * button_review, or bind fails with ClassCastException.
     */
    @NonNull
    public final ColorButton buttonReview;

    @NonNull
    public final ImageView imageSetting;

    /**
     * layoutContent is a RelativeLayout found by id under the root, so code can reach it directly
     * without walking the view tree.
     */
    @NonNull
    public final RelativeLayout layoutContent;

    /**
     * SwipeRecyclerView comes from an external library. The binding only holds the reference, and
     * any adapter or menu setup is left to the caller.
     */
    @NonNull
    public final SwipeRecyclerView recycler;

    @NonNull
    public final TextView textNum;

    @NonNull
    public final MyToolbar toolbar;

    private FragmentCalendarWordListBinding(@NonNull LinearLayout rootView, @NonNull ColorButton buttonReview,
            @NonNull ImageView imageSetting, @NonNull RelativeLayout layoutContent,
            @NonNull SwipeRecyclerView recycler, @NonNull TextView textNum, @NonNull MyToolbar toolbar) {
        this.rootView = rootView;
        this.buttonReview = buttonReview;
        this.imageSetting = imageSetting;
        this.layoutContent = layoutContent;
        this.recycler = recycler;
        this.textNum = textNum;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCalendarWordListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCalendarWordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, which bind needs.
        // parent only supplies LayoutParams and must be non-null when attachToParent is true,
        // because addView is called on it.
        View root = inflater.inflate(R.layout.fragment_calendar_word_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCalendarWordListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The ids are tried in field order: button_review, image_setting, layout_content,
        // recycler, text_num, toolbar. A null result breaks out with id still set. Example: a
        // missing text_num means four lookups succeed, and the error names text_num.
        missingId: {
            id = R.id.button_review;
            ColorButton buttonReview = ViewBindings.findChildViewById(rootView, id);
            if (buttonReview == null) {
                break missingId;
            }

            id = R.id.image_setting;
            ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
            if (imageSetting == null) {
                break missingId;
            }

            id = R.id.layout_content;
            RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.recycler;
            SwipeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.text_num;
            TextView textNum = ViewBindings.findChildViewById(rootView, id);
            if (textNum == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all six views were found. The cast requires the layout root to be
            // a LinearLayout.
            return new FragmentCalendarWordListBinding((LinearLayout) rootView, buttonReview, imageSetting,
                    layoutContent, recycler, textNum, toolbar);
        }
        // The int id becomes its full resource name, so the thrown message points to the exact
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
