/*
 * Wraps the phonics chart layout: a MagicIndicator, a SwitchView2 and a ViewPager2 under a
 * LinearLayout root. inflate creates the layout and delegates to bind. bind resolves the three
 * children by id in a fixed order and constructs the binding only if none is missing. Otherwise it
 * throws NullPointerException naming the first absent id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.SwitchView2;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentPhonicsChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final SwitchView2 switchMode;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentPhonicsChartBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull SwitchView2 switchMode,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.switchMode = switchMode;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhonicsChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhonicsChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView means parent is only dereferenced when
    // attachToParent is true, so a null parent is allowed in the false case.
    View root = inflater.inflate(R.layout.fragment_phonics_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhonicsChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the view it was looking for.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.switch_mode;
      SwitchView2 switchMode = ViewBindings.findChildViewById(rootView, id);
      if (switchMode == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type passed to bind fails
      // here with ClassCastException, even after all three lookups succeed.
      return new FragmentPhonicsChartBinding((LinearLayout) rootView, magicIndicator, switchMode,
          viewPager);
    }
    // If, say, the switch is missing, the indicator is found first, id is R.id.switch_mode, and
    // that resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
