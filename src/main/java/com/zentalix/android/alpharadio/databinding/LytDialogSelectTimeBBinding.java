/*
 * Wraps the time-selection dialog layout, whose root is a RelativeLayout and exposes no child
 * views, so binding only checks and casts the root.
 */
package com.zentalix.android.alpharadio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zentalix.android.alpharadio.R;

public final class LytDialogSelectTimeBBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LytDialogSelectTimeBBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LytDialogSelectTimeBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LytDialogSelectTimeBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; when attachToParent is true it is added by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.lyt_dialog_select_time_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LytDialogSelectTimeBBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with the
    // parameter name as the message. A root that is not a RelativeLayout fails the cast below
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LytDialogSelectTimeBBinding((RelativeLayout) rootView);
  }
}
