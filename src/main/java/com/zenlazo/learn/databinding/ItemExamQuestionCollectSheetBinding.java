/*
 * Gives typed access to the item_exam_question_collect_sheet layout: a ConstraintLayout root
 * holding a ColorButton, an AppCompatCheckBox and two TextViews for name and number. Both inflate
 * overloads inflate the layout and hand the root to bind, which also accepts a root inflated
 * elsewhere. bind resolves all four children once and keeps them in final fields, so the binding
 * holds only references to that view tree.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class ItemExamQuestionCollectSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ColorButton buttonDefault;

    @NonNull
    public final AppCompatCheckBox checkboxSelect;

    @NonNull
    public final TextView textName;

    @NonNull
    public final TextView textNum;

    private ItemExamQuestionCollectSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ColorButton buttonDefault, @NonNull AppCompatCheckBox checkboxSelect,
            @NonNull TextView textName, @NonNull TextView textNum) {
        this.rootView = rootView;
        this.buttonDefault = buttonDefault;
        this.checkboxSelect = checkboxSelect;
        this.textName = textName;
        this.textNum = textNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemExamQuestionCollectSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemExamQuestionCollectSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false gives the root layout params from it without attaching.
        // The addView below attaches only when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_exam_question_collect_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemExamQuestionCollectSheetBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Four lookups run in field order: button_default, checkbox_select, text_name, text_num.
        // id is set before each one, so if only text_num is absent, the first three succeed and
        // the break reports R.id.text_num.
        missingId: {
            id = R.id.button_default;
            ColorButton buttonDefault = ViewBindings.findChildViewById(rootView, id);
            if (buttonDefault == null) {
                break missingId;
            }

            id = R.id.checkbox_select;
            AppCompatCheckBox checkboxSelect = ViewBindings.findChildViewById(rootView, id);
            if (checkboxSelect == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView textName = ViewBindings.findChildViewById(rootView, id);
            if (textName == null) {
                break missingId;
            }

            id = R.id.text_num;
            TextView textNum = ViewBindings.findChildViewById(rootView, id);
            if (textNum == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout, even
            // with all four children present.
            return new ItemExamQuestionCollectSheetBinding((ConstraintLayout) rootView,
                    buttonDefault, checkboxSelect, textName, textNum);
        }
        // The numeric ID is turned into its resource name so the failure names the missing view,
        // and no binding with a null field is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
