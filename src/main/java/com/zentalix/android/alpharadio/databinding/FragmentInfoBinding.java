/*
 * Binds the views of the fragment_info layout to typed fields, so callers can reach them without
 * their own id lookups. Callers get an instance from inflate, which builds the view tree from
 * R.layout.fragment_info and hands it to bind. They can also call bind directly on a tree they
 * already inflated. bind looks up each of thirty-one child ids in a fixed order, then either
 * builds the binding holding all of them or throws with the name of the first id it could not
 * find. A built instance holds only final references, and getRoot returns the top-level
 * ConstraintLayout that contains them.
 */
package com.zentalix.android.alpharadio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentalix.android.alpharadio.R;

public final class FragmentInfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and reached through getRoot. It is typed as
   * ConstraintLayout because bind casts the root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field below, this is set once in the constructor from a lookup that bind has
   * already checked for null. So it is never null on a built instance, and it refers to a view
   * inside rootView's tree.
   */
  @NonNull
  public final ConstraintLayout clMission;

  @NonNull
  public final ConstraintLayout clSubsPlan;

  @NonNull
  public final ConstraintLayout clValues;

  /**
   * Typed as the platform HorizontalScrollView, so the view found for R.id.horizontalScrollView
   * must be of that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final TextView tvBoard;

  @NonNull
  public final TextView tvBoardTitle;

  @NonNull
  public final TextView tvCeo1;

  @NonNull
  public final TextView tvCeo1Txt;

  @NonNull
  public final TextView tvCeo2;

  @NonNull
  public final TextView tvCeo2Txt;

  @NonNull
  public final TextView tvCeo3;

  @NonNull
  public final TextView tvCeo3Txt;

  @NonNull
  public final TextView tvCeoTitle;

  @NonNull
  public final TextView tvCeoTxt;

  @NonNull
  public final TextView tvCoreValues;

  @NonNull
  public final TextView tvCoreValuesTxt;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvMissionStatement;

  @NonNull
  public final TextView tvMissionStatementTxt;

  @NonNull
  public final TextView tvNo1;

  @NonNull
  public final TextView tvNo1Txt;

  @NonNull
  public final TextView tvNo2;

  @NonNull
  public final TextView tvNo2Txt;

  @NonNull
  public final TextView tvNo3;

  @NonNull
  public final TextView tvNo3Txt;

  @NonNull
  public final TextView tvProgramDays;

  @NonNull
  public final TextView tvProgramTime;

  /**
   * view, view1 and viewV are held as plain View, so bind accepts any view class for those three
   * ids, and callers get only the base View API on them.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view1;

  @NonNull
  public final View viewV;

  /**
   * Private, so instances come only from bind, which passes the root followed by 31 non-null child
   * views in parameter order. Any reordering here must be matched in bind's constructor call.
   */
  private FragmentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMission, @NonNull ConstraintLayout clSubsPlan,
      @NonNull ConstraintLayout clValues, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull TextView tvBoard, @NonNull TextView tvBoardTitle, @NonNull TextView tvCeo1,
      @NonNull TextView tvCeo1Txt, @NonNull TextView tvCeo2, @NonNull TextView tvCeo2Txt,
      @NonNull TextView tvCeo3, @NonNull TextView tvCeo3Txt, @NonNull TextView tvCeoTitle,
      @NonNull TextView tvCeoTxt, @NonNull TextView tvCoreValues, @NonNull TextView tvCoreValuesTxt,
      @NonNull TextView tvHistory, @NonNull TextView tvHistoryTitle,
      @NonNull TextView tvMissionStatement, @NonNull TextView tvMissionStatementTxt,
      @NonNull TextView tvNo1, @NonNull TextView tvNo1Txt, @NonNull TextView tvNo2,
      @NonNull TextView tvNo2Txt, @NonNull TextView tvNo3, @NonNull TextView tvNo3Txt,
      @NonNull TextView tvProgramDays, @NonNull TextView tvProgramTime, @NonNull View view,
      @NonNull View view1, @NonNull View viewV) {
    this.rootView = rootView;
    this.clMission = clMission;
    this.clSubsPlan = clSubsPlan;
    this.clValues = clValues;
    this.horizontalScrollView = horizontalScrollView;
    this.tvBoard = tvBoard;
    this.tvBoardTitle = tvBoardTitle;
    this.tvCeo1 = tvCeo1;
    this.tvCeo1Txt = tvCeo1Txt;
    this.tvCeo2 = tvCeo2;
    this.tvCeo2Txt = tvCeo2Txt;
    this.tvCeo3 = tvCeo3;
    this.tvCeo3Txt = tvCeo3Txt;
    this.tvCeoTitle = tvCeoTitle;
    this.tvCeoTxt = tvCeoTxt;
    this.tvCoreValues = tvCoreValues;
    this.tvCoreValuesTxt = tvCoreValuesTxt;
    this.tvHistory = tvHistory;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvMissionStatement = tvMissionStatement;
    this.tvMissionStatementTxt = tvMissionStatementTxt;
    this.tvNo1 = tvNo1;
    this.tvNo1Txt = tvNo1Txt;
    this.tvNo2 = tvNo2;
    this.tvNo2Txt = tvNo2Txt;
    this.tvNo3 = tvNo3;
    this.tvNo3Txt = tvNo3Txt;
    this.tvProgramDays = tvProgramDays;
    this.tvProgramTime = tvProgramTime;
    this.view = view;
    this.view1 = view1;
    this.viewV = viewV;
  }

  /**
   * Returns the same root instance on every call: the view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false), so the new tree is created detached, with no
   * parent to supply layout parameters.
   */
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is then called on
   * it.
   */
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout parameters for the root. With
    // attach true, the inflater would return parent instead of the layout's own root, and bind
    // would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child id surfaces here as the NullPointerException from bind, possibly after root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as rootView is a ConstraintLayout and every
   * id below exists among its descendants.
   */
  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the id that was not
    // found, so the single error path after the block can report it.
    missingId: {
      // Ids are checked in this fixed order, and the first missing one ends the search. If both
      // cl_values and tv_board were absent, only cl_values would be reported.
      id = R.id.cl_mission;
      ConstraintLayout clMission = ViewBindings.findChildViewById(rootView, id);
      if (clMission == null) {
        break missingId;
      }

      id = R.id.cl_subs_plan;
      ConstraintLayout clSubsPlan = ViewBindings.findChildViewById(rootView, id);
      if (clSubsPlan == null) {
        break missingId;
      }

      id = R.id.cl_values;
      ConstraintLayout clValues = ViewBindings.findChildViewById(rootView, id);
      if (clValues == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.tv_board;
      TextView tvBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvBoard == null) {
        break missingId;
      }

      id = R.id.tv_board_title;
      TextView tvBoardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBoardTitle == null) {
        break missingId;
      }

      id = R.id.tv_ceo1;
      TextView tvCeo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCeo1 == null) {
        break missingId;
      }

      id = R.id.tv_ceo1_txt;
      TextView tvCeo1Txt = ViewBindings.findChildViewById(rootView, id);
      if (tvCeo1Txt == null) {
        break missingId;
      }

      id = R.id.tv_ceo2;
      TextView tvCeo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCeo2 == null) {
        break missingId;
      }

      id = R.id.tv_ceo2_txt;
      TextView tvCeo2Txt = ViewBindings.findChildViewById(rootView, id);
      if (tvCeo2Txt == null) {
        break missingId;
      }

      id = R.id.tv_ceo3;
      TextView tvCeo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCeo3 == null) {
        break missingId;
      }

      id = R.id.tv_ceo3_txt;
      TextView tvCeo3Txt = ViewBindings.findChildViewById(rootView, id);
      if (tvCeo3Txt == null) {
        break missingId;
      }

      id = R.id.tv_ceo_title;
      TextView tvCeoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCeoTitle == null) {
        break missingId;
      }

      id = R.id.tv_ceo_txt;
      TextView tvCeoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCeoTxt == null) {
        break missingId;
      }

      id = R.id.tv_core_values;
      TextView tvCoreValues = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreValues == null) {
        break missingId;
      }

      id = R.id.tv_core_values_txt;
      TextView tvCoreValuesTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCoreValuesTxt == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_mission_statement;
      TextView tvMissionStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionStatement == null) {
        break missingId;
      }

      id = R.id.tv_mission_statement_txt;
      TextView tvMissionStatementTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionStatementTxt == null) {
        break missingId;
      }

      id = R.id.tv_no1;
      TextView tvNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo1 == null) {
        break missingId;
      }

      id = R.id.tv_no1_txt;
      TextView tvNo1Txt = ViewBindings.findChildViewById(rootView, id);
      if (tvNo1Txt == null) {
        break missingId;
      }

      id = R.id.tv_no2;
      TextView tvNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo2 == null) {
        break missingId;
      }

      id = R.id.tv_no2_txt;
      TextView tvNo2Txt = ViewBindings.findChildViewById(rootView, id);
      if (tvNo2Txt == null) {
        break missingId;
      }

      id = R.id.tv_no3;
      TextView tvNo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo3 == null) {
        break missingId;
      }

      id = R.id.tv_no3_txt;
      TextView tvNo3Txt = ViewBindings.findChildViewById(rootView, id);
      if (tvNo3Txt == null) {
        break missingId;
      }

      id = R.id.tv_program_days;
      TextView tvProgramDays = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramDays == null) {
        break missingId;
      }

      id = R.id.tv_program_time;
      TextView tvProgramTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_v;
      View viewV = ViewBindings.findChildViewById(rootView, id);
      if (viewV == null) {
        break missingId;
      }

      // Reached only when all 31 lookups found a view. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentInfoBinding((ConstraintLayout) rootView, clMission, clSubsPlan, clValues,
          horizontalScrollView, tvBoard, tvBoardTitle, tvCeo1, tvCeo1Txt, tvCeo2, tvCeo2Txt, tvCeo3,
          tvCeo3Txt, tvCeoTitle, tvCeoTxt, tvCoreValues, tvCoreValuesTxt, tvHistory, tvHistoryTitle,
          tvMissionStatement, tvMissionStatementTxt, tvNo1, tvNo1Txt, tvNo2, tvNo2Txt, tvNo3,
          tvNo3Txt, tvProgramDays, tvProgramTime, view, view1, viewV);
    }
    // Turns the numeric id into a readable resource name, for example package:id/cl_subs_plan when
    // the cl_subs_plan lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as an unchecked NullPointerException carrying that name after the
    // fixed prefix, so callers of both inflate and bind get it without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
