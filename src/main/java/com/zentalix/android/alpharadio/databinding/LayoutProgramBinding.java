/*
 * Binds the views of the program card layout so callers can reach them as typed fields. Either
 * inflate overload builds the view tree and passes it to bind. bind looks up each required child
 * by id and throws an exception naming the first one that is absent. The CardView root serves both
 * as the binding's root and as cvSubsPlan.
 */
package com.zentalix.android.alpharadio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentalix.android.alpharadio.R;

public final class LayoutProgramBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clSubsPlan;

  /**
   * This view is not looked up by id: bind fills it with the root itself cast to CardView, so it
   * is the same object that getRoot returns.
   */
  @NonNull
  public final CardView cvSubsPlan;

  @NonNull
  public final TextView tvProgramDays;

  @NonNull
  public final TextView tvProgramDuration;

  @NonNull
  public final TextView tvProgramLanguage;

  @NonNull
  public final TextView tvProgramTime;

  @NonNull
  public final TextView tvProgramTitle;

  @NonNull
  public final View view1;

  private LayoutProgramBinding(@NonNull CardView rootView, @NonNull ConstraintLayout clSubsPlan,
      @NonNull CardView cvSubsPlan, @NonNull TextView tvProgramDays,
      @NonNull TextView tvProgramDuration, @NonNull TextView tvProgramLanguage,
      @NonNull TextView tvProgramTime, @NonNull TextView tvProgramTitle, @NonNull View view1) {
    this.rootView = rootView;
    this.clSubsPlan = clSubsPlan;
    this.cvSubsPlan = cvSubsPlan;
    this.tvProgramDays = tvProgramDays;
    this.tvProgramDuration = tvProgramDuration;
    this.tvProgramLanguage = tvProgramLanguage;
    this.tvProgramTime = tvProgramTime;
    this.tvProgramTitle = tvProgramTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root takes no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so when attachToParent is true the root is added
    // by hand and parent must then be non-null. Passing parent still lets the inflater derive the
    // root's layout params from it.
    View root = inflater.inflate(R.layout.layout_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgramBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed, so the code after the block can name that view. Reaching the return means every view
    // was found.
    missingId: {
      id = R.id.cl_subs_plan;
      ConstraintLayout clSubsPlan = ViewBindings.findChildViewById(rootView, id);
      if (clSubsPlan == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top element is not a CardView.
      CardView cvSubsPlan = (CardView) rootView;

      id = R.id.tv_program_days;
      TextView tvProgramDays = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramDays == null) {
        break missingId;
      }

      id = R.id.tv_program_duration;
      TextView tvProgramDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramDuration == null) {
        break missingId;
      }

      id = R.id.tv_program_language;
      TextView tvProgramLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramLanguage == null) {
        break missingId;
      }

      id = R.id.tv_program_time;
      TextView tvProgramTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramTime == null) {
        break missingId;
      }

      id = R.id.tv_program_title;
      TextView tvProgramTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      return new LayoutProgramBinding((CardView) rootView, clSubsPlan, cvSubsPlan, tvProgramDays,
          tvProgramDuration, tvProgramLanguage, tvProgramTime, tvProgramTitle, view1);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing
    // tv_program_time gives a message ending in id/tv_program_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
