/*
 * Exposes the views of the fragment_program_detail layout as typed final fields. inflate creates
 * the tree from R.layout.fragment_program_detail and passes it to bind, and bind can also be
 * called on an existing tree. bind resolves twenty child ids in a fixed order, and a binding
 * exists only if all of them are found; otherwise it throws with the name of the first missing id.
 * The root is a ScrollView, returned by getRoot.
 */
package com.zentalix.android.alpharadio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class FragmentProgramDetailBinding implements ViewBinding {
  /**
   * Private root. bind casts the view it is given to ScrollView, so a root of any other class
   * fails at that cast with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is assigned once from a lookup that bind has null-checked, so none is null
   * on a built instance.
   */
  @NonNull
  public final TextView audience;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final TextView days;

  @NonNull
  public final FrameLayout flEmpty;

  /**
   * Declared as TextView, the class bind requests for R.id.iv1, and iv2 to iv6 are the same. If
   * the layout had another view class under one of these ids, bind's assignment would throw
   * ClassCastException.
   */
  @NonNull
  public final TextView iv1;

  @NonNull
  public final TextView iv2;

  @NonNull
  public final TextView iv3;

  @NonNull
  public final TextView iv4;

  @NonNull
  public final TextView iv5;

  @NonNull
  public final TextView iv6;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView presenter;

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
  public final TextView time;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final View view1;

  /**
   * Only bind calls this constructor, passing the root followed by the twenty children in
   * parameter order.
   */
  private FragmentProgramDetailBinding(@NonNull ScrollView rootView, @NonNull TextView audience,
      @NonNull ConstraintLayout cl1, @NonNull TextView days, @NonNull FrameLayout flEmpty,
      @NonNull TextView iv1, @NonNull TextView iv2, @NonNull TextView iv3, @NonNull TextView iv4,
      @NonNull TextView iv5, @NonNull TextView iv6, @NonNull ImageView ivClose,
      @NonNull TextView presenter, @NonNull TextView programDesc, @NonNull TextView programLang,
      @NonNull TextView programTitle, @NonNull RecyclerView rvSubsPlan, @NonNull ImageView rvWelcome,
      @NonNull TextView time, @NonNull TextView tvDuration, @NonNull View view1) {
    this.rootView = rootView;
    this.audience = audience;
    this.cl1 = cl1;
    this.days = days;
    this.flEmpty = flEmpty;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.ivClose = ivClose;
    this.presenter = presenter;
    this.programDesc = programDesc;
    this.programLang = programLang;
    this.programTitle = programTitle;
    this.rvSubsPlan = rvSubsPlan;
    this.rvWelcome = rvWelcome;
    this.time = time;
    this.tvDuration = tvDuration;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), which leaves the new tree without a parent.
   */
  @NonNull
  public static FragmentProgramDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws from parent.addView.
   */
  @NonNull
  public static FragmentProgramDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view as the layout's own ScrollView rather than parent,
    // which is the view bind must receive. parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_program_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgramDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks to the shared error path below, with id naming the view that was
    // missing.
    missingId: {
      // Lookup order decides what is reported. With both fl_empty and iv_close absent, the
      // exception names fl_empty, because it is looked up first.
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

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.fl_empty;
      FrameLayout flEmpty = ViewBindings.findChildViewById(rootView, id);
      if (flEmpty == null) {
        break missingId;
      }

      id = R.id.iv1;
      TextView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      TextView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      TextView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      TextView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      TextView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      TextView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.presenter;
      TextView presenter = ViewBindings.findChildViewById(rootView, id);
      if (presenter == null) {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // All twenty lookups found a view, so only the root cast and the constructor remain.
      return new FragmentProgramDetailBinding((ScrollView) rootView, audience, cl1, days, flEmpty,
          iv1, iv2, iv3, iv4, iv5, iv6, ivClose, presenter, programDesc, programLang, programTitle,
          rvSubsPlan, rvWelcome, time, tvDuration, view1);
    }
    // Converts the failed id to its resource name, for example package:id/iv_close, for the
    // exception message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
