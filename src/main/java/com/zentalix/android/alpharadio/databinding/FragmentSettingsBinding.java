/*
 * Holds typed references to the views of the fragment_settings layout, built either by inflate
 * from R.layout.fragment_settings or by bind on an existing tree. bind finds eleven child ids in a
 * fixed order under a ScrollView root. It either returns a binding holding all of them or throws,
 * naming the first id it could not find.
 */
package com.zentalix.android.alpharadio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentalix.android.alpharadio.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the tree as a ScrollView. bind's cast of its argument fixes this type, and getRoot
   * returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView audience;

  @NonNull
  public final ConstraintLayout cl1;

  /**
   * In this layout iv1 to iv3 are ImageViews, so their ids must resolve to ImageView instances
   * when bind assigns them.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final TextView programDesc;

  @NonNull
  public final TextView programLang;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final RecyclerView rvSubsPlan;

  @NonNull
  public final ImageView rvWelcome;

  @NonNull
  public final TextView tvDuration;

  /**
   * Called only from bind after all eleven lookups succeed, so every field is non-null.
   */
  private FragmentSettingsBinding(@NonNull ScrollView rootView, @NonNull TextView audience,
      @NonNull ConstraintLayout cl1, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull TextView programDesc, @NonNull TextView programLang,
      @NonNull TextView programTitle, @NonNull RecyclerView rvSubsPlan, @NonNull ImageView rvWelcome,
      @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.audience = audience;
    this.cl1 = cl1;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.programDesc = programDesc;
    this.programLang = programLang;
    this.programTitle = programTitle;
    this.rvSubsPlan = rvSubsPlan;
    this.rvWelcome = rvWelcome;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind receives the layout root itself. When attachToParent
    // is true, the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves id set to that view's id and breaks out of this block to the error
    // path.
    missingId: {
      // With several ids missing, only the earliest in this order is reported; for example,
      // audience is reported before cl1.
      id = R.id.audience;
      TextView audience = ViewBindings.findChildViewById(rootView, id);
      if (audience == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.programDesc;
      TextView programDesc = ViewBindings.findChildViewById(rootView, id);
      if (programDesc == null) {
        break missingId;
      }

      id = R.id.programLang;
      TextView programLang = ViewBindings.findChildViewById(rootView, id);
      if (programLang == null) {
        break missingId;
      }

      id = R.id.programTitle;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.rv_subs_plan;
      RecyclerView rvSubsPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvSubsPlan == null) {
        break missingId;
      }

      id = R.id.rv_welcome;
      ImageView rvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (rvWelcome == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ScrollView) rootView, audience, cl1, iv1, iv2, iv3,
          programDesc, programLang, programTitle, rvSubsPlan, rvWelcome, tvDuration);
    }
    // The failed id becomes a name such as package:id/tv_duration in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
