/*
 * Holds typed references to the views of the fragment_background_setting layout, so callers can
 * reach them without doing their own lookups. Either inflate overload builds the layout and hands
 * its root to bind. bind finds twelve ImageViews, one MyToolbar and twelve TextViews by id and
 * passes them, with the root, to the private constructor. Since bind is the only way to get an
 * instance, every field is set once and is non-null afterwards. If any id is absent, bind throws a
 * NullPointerException naming that id instead of returning a partial binding.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Implements ViewBinding so code that works with any binding can reach the root through getRoot.
 * All fields are final, so an instance never points at different views after construction.
 */
public final class FragmentBackgroundSettingBinding implements ViewBinding {
    /**
     * The top of the inflated layout, exposed only through getRoot. bind casts the view it
     * receives to LinearLayout, so the layout's root element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * background1 to background12 are declared in string sort order, so 10, 11 and 12 follow 1
     * directly. bind looks them up and the constructor takes them in that same order.
     */
    @NonNull
    public final ImageView background1;

    @NonNull
    public final ImageView background10;

    @NonNull
    public final ImageView background11;

    @NonNull
    public final ImageView background12;

    @NonNull
    public final ImageView background2;

    @NonNull
    public final ImageView background3;

    @NonNull
    public final ImageView background4;

    @NonNull
    public final ImageView background5;

    @NonNull
    public final ImageView background6;

    @NonNull
    public final ImageView background7;

    @NonNull
    public final ImageView background8;

    @NonNull
    public final ImageView background9;

    /**
     * MyToolbar is a project view, found under setting_toolbar and stored as is, with no setup
     * done here.
     */
    @NonNull
    public final MyToolbar settingToolbar;

    /**
     * textCurrent1 to textCurrent12 are twelve TextViews under text_current_1 to text_current_12,
     * in the same string sort order as the ImageViews.
     */
    @NonNull
    public final TextView textCurrent1;

    @NonNull
    public final TextView textCurrent10;

    @NonNull
    public final TextView textCurrent11;

    @NonNull
    public final TextView textCurrent12;

    @NonNull
    public final TextView textCurrent2;

    @NonNull
    public final TextView textCurrent3;

    @NonNull
    public final TextView textCurrent4;

    @NonNull
    public final TextView textCurrent5;

    @NonNull
    public final TextView textCurrent6;

    @NonNull
    public final TextView textCurrent7;

    @NonNull
    public final TextView textCurrent8;

    @NonNull
    public final TextView textCurrent9;

    /**
     * Private, so bind is the only caller. The parameters arrive in field declaration order and
     * are stored unchanged, with no null checks, because bind has already rejected every missing
     * view.
     */
    private FragmentBackgroundSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView background1,
            @NonNull ImageView background10, @NonNull ImageView background11, @NonNull ImageView background12,
            @NonNull ImageView background2, @NonNull ImageView background3, @NonNull ImageView background4,
            @NonNull ImageView background5, @NonNull ImageView background6, @NonNull ImageView background7,
            @NonNull ImageView background8, @NonNull ImageView background9, @NonNull MyToolbar settingToolbar,
            @NonNull TextView textCurrent1, @NonNull TextView textCurrent10, @NonNull TextView textCurrent11,
            @NonNull TextView textCurrent12, @NonNull TextView textCurrent2, @NonNull TextView textCurrent3,
            @NonNull TextView textCurrent4, @NonNull TextView textCurrent5, @NonNull TextView textCurrent6,
            @NonNull TextView textCurrent7, @NonNull TextView textCurrent8, @NonNull TextView textCurrent9) {
        this.rootView = rootView;
        this.background1 = background1;
        this.background10 = background10;
        this.background11 = background11;
        this.background12 = background12;
        this.background2 = background2;
        this.background3 = background3;
        this.background4 = background4;
        this.background5 = background5;
        this.background6 = background6;
        this.background7 = background7;
        this.background8 = background8;
        this.background9 = background9;
        this.settingToolbar = settingToolbar;
        this.textCurrent1 = textCurrent1;
        this.textCurrent10 = textCurrent10;
        this.textCurrent11 = textCurrent11;
        this.textCurrent12 = textCurrent12;
        this.textCurrent2 = textCurrent2;
        this.textCurrent3 = textCurrent3;
        this.textCurrent4 = textCurrent4;
        this.textCurrent5 = textCurrent5;
        this.textCurrent6 = textCurrent6;
        this.textCurrent7 = textCurrent7;
        this.textCurrent8 = textCurrent8;
        this.textCurrent9 = textCurrent9;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Narrows the ViewBinding return type to LinearLayout, so callers can use layout methods
        // without a cast.
        return rootView;
    }

    @NonNull
    public static FragmentBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflater has no parent to build LayoutParams from the root's
        // layout attributes, and nothing is attached. The caller must place the returned root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBackgroundSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, LayoutInflater returns parent rather than
        // the new root, and bind would search the wrong view. Passing parent still lets the
        // inflater build matching LayoutParams for the root.
        View root = inflater.inflate(R.layout.fragment_background_setting, parent, false);
        // attachToParent true requires a non-null parent, because parent.addView runs unchecked.
        // addView happens before bind, so a missing id throws after the root is already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBackgroundSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup leaves its id in id and breaks out of this labeled block on null, so the
        // code after the block runs only on failure, with id naming the first missing view.
        // Example: background_1 is found and background_10 is null, so the break skips the
        // remaining 23 lookups and the error names background_10.
        missingId: {
            id = R.id.background_1;
            // findChildViewById searches beneath rootView and returns null when no view has this
            // id. The result is assigned to the declared local type, so a view of another class
            // there throws ClassCastException instead of the missing-id error.
            ImageView background1 = ViewBindings.findChildViewById(rootView, id);
            if (background1 == null) {
                break missingId;
            }

            id = R.id.background_10;
            ImageView background10 = ViewBindings.findChildViewById(rootView, id);
            if (background10 == null) {
                break missingId;
            }

            id = R.id.background_11;
            ImageView background11 = ViewBindings.findChildViewById(rootView, id);
            if (background11 == null) {
                break missingId;
            }

            id = R.id.background_12;
            ImageView background12 = ViewBindings.findChildViewById(rootView, id);
            if (background12 == null) {
                break missingId;
            }

            id = R.id.background_2;
            ImageView background2 = ViewBindings.findChildViewById(rootView, id);
            if (background2 == null) {
                break missingId;
            }

            id = R.id.background_3;
            ImageView background3 = ViewBindings.findChildViewById(rootView, id);
            if (background3 == null) {
                break missingId;
            }

            id = R.id.background_4;
            ImageView background4 = ViewBindings.findChildViewById(rootView, id);
            if (background4 == null) {
                break missingId;
            }

            id = R.id.background_5;
            ImageView background5 = ViewBindings.findChildViewById(rootView, id);
            if (background5 == null) {
                break missingId;
            }

            id = R.id.background_6;
            ImageView background6 = ViewBindings.findChildViewById(rootView, id);
            if (background6 == null) {
                break missingId;
            }

            id = R.id.background_7;
            ImageView background7 = ViewBindings.findChildViewById(rootView, id);
            if (background7 == null) {
                break missingId;
            }

            id = R.id.background_8;
            ImageView background8 = ViewBindings.findChildViewById(rootView, id);
            if (background8 == null) {
                break missingId;
            }

            id = R.id.background_9;
            ImageView background9 = ViewBindings.findChildViewById(rootView, id);
            if (background9 == null) {
                break missingId;
            }

            // The toolbar is looked up between the ImageViews and the TextViews, matching the
            // field order. This order only decides which id is reported when several are missing.
            id = R.id.setting_toolbar;
            MyToolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
            if (settingToolbar == null) {
                break missingId;
            }

            id = R.id.text_current_1;
            TextView textCurrent1 = ViewBindings.findChildViewById(rootView, id);
            if (textCurrent1 == null) {
                break missingId;
            }

            id = R.id.text_current_10;
            TextView textCurrent10 = ViewBindings.findChildViewById(rootView, id);
            if (textCurrent10 == null) {
                break missingId;
            }

            id = R.id.text_current_11;
            TextView textCurrent11 = ViewBindings.findChildViewById(rootView, id);
            if (textCurrent11 == null) {
                break missingId;
            }

            id = R.id.text_current_12;
            TextView textCurrent12 = ViewBindings.findChildViewById(rootView, id);
            if (textCurrent12 == null) {
                break missingId;
            }

            id = R.id.text_current_2;
            TextView textCurrent2 = ViewBindings.findChildViewById(rootView, id);
            if (textCurrent2 == null) {
                break missingId;
            }

            id = R.id.text_current_3;
            TextView textCurrent3 = ViewBindings.findChildViewById(rootView, id);
            if (textCurrent3 == null) {
                break missingId;
            }

            id = R.id.text_current_4;
            TextView textCurrent4 = ViewBindings.findChildViewById(rootView, id);
            if (textCurrent4 == null) {
                break missingId;
            }

            id = R.id.text_current_5;
            TextView textCurrent5 = ViewBindings.findChildViewById(rootView, id);
            if (textCurrent5 == null) {
                break missingId;
            }

            id = R.id.text_current_6;
            TextView textCurrent6 = ViewBindings.findChildViewById(rootView, id);
            if (textCurrent6 == null) {
                break missingId;
            }

            id = R.id.text_current_7;
            TextView textCurrent7 = ViewBindings.findChildViewById(rootView, id);
            if (textCurrent7 == null) {
                break missingId;
            }

            id = R.id.text_current_8;
            TextView textCurrent8 = ViewBindings.findChildViewById(rootView, id);
            if (textCurrent8 == null) {
                break missingId;
            }

            id = R.id.text_current_9;
            TextView textCurrent9 = ViewBindings.findChildViewById(rootView, id);
            if (textCurrent9 == null) {
                break missingId;
            }

            // Reached only when all 25 lookups succeeded. The cast throws ClassCastException here
            // if the root is not a LinearLayout.
            return new FragmentBackgroundSettingBinding((LinearLayout) rootView, background1, background10,
                    background11, background12, background2, background3, background4, background5, background6,
                    background7, background8, background9, settingToolbar, textCurrent1, textCurrent10, textCurrent11,
                    textCurrent12, textCurrent2, textCurrent3, textCurrent4, textCurrent5, textCurrent6, textCurrent7,
                    textCurrent8, textCurrent9);
        }
        // getResourceName turns the int id into its package:type/entry form, such as a name ending
        // in id/background_10, so the message names the view rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block, and any missing view makes binding
        // fail outright.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
