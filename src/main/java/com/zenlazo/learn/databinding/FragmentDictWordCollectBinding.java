/*
 * Binds the fragment_dict_word_collect layout to nine typed children under a LinearLayout root,
 * among them the save button, a default checkbox with its row and label, a progress bar, a list, a
 * scroll container and the toolbar. inflate creates the tree and passes its root to bind, which
 * resolves each child by id and returns a full instance or throws naming the first missing one.
 * getRoot returns the root that bind was given.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class FragmentDictWordCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton btnSave;

  @NonNull
  public final AppCompatCheckBox checkboxDefault;

  @NonNull
  public final RelativeLayout layoutDefault;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final AppCompatTextView textDefault;

  /**
   * Typed as the AndroidX Toolbar rather than the MyToolbar class the other layouts use, so the
   * view with R.id.toolbar here must be an AndroidX Toolbar or a subclass of it.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller and passes each view only after its null check.
   */
  private FragmentDictWordCollectBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton btnSave, @NonNull AppCompatCheckBox checkboxDefault,
      @NonNull RelativeLayout layoutDefault, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollContent,
      @NonNull TextView textAdd, @NonNull AppCompatTextView textDefault,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.checkboxDefault = checkboxDefault;
    this.layoutDefault = layoutDefault;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.scrollContent = scrollContent;
    this.textAdd = textAdd;
    this.textDefault = textDefault;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictWordCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes produce no LayoutParams until the caller adds
    // the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictWordCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root; attaching is done by addView
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dict_word_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictWordCollectBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out to the throw with id left at that lookup; with progressBar and
    // textAdd both missing, progressBar is named because it is checked fourth and textAdd seventh.
    missingId: {
      id = R.id.btnSave;
      ColorButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.checkboxDefault;
      AppCompatCheckBox checkboxDefault = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefault == null) {
        break missingId;
      }

      id = R.id.layoutDefault;
      RelativeLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.scrollContent;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.textAdd;
      TextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.textDefault;
      // Declared as AppCompatTextView, so a plain TextView carrying this id fails the assignment
      // with ClassCastException rather than being reported as missing.
      AppCompatTextView textDefault = ViewBindings.findChildViewById(rootView, id);
      if (textDefault == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root must be a LinearLayout for this
      // cast.
      return new FragmentDictWordCollectBinding((LinearLayout) rootView, btnSave, checkboxDefault,
          layoutDefault, progressBar, recycler, scrollContent, textAdd, textDefault, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
