/*
 * Holds typed references to the views of the fragment_alpha_radio layout, so callers reach each
 * widget through a field instead of repeated ID lookups. Either inflate overload creates the
 * layout and hands its root to bind. bind looks up each required child by ID in a fixed order and
 * passes the results to the private constructor. The instance keeps no other state and every field
 * is final, so a binding reflects the view tree as it was when bind ran. If any required child is
 * absent, bind throws and no binding is created.
 */
package com.zentalix.android.alpharadio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zentalix.android.alpharadio.R;
import com.zentalix.android.alpharadio.views.CoronaImageView;

import eu.gsottbauer.equalizerview.EqualizerView;

/**
 * Implements ViewBinding so generic code can fetch the root through getRoot. Instances come only
 * from bind, called either directly or through the inflate overloads.
 */
public final class FragmentAlphaRadioBinding implements ViewBinding {
  /**
   * The layout root as passed to bind. getRoot returns it, and the same object is also exposed as
   * the public field parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView albumArt;

  @NonNull
  public final TextView alphaRadio;

  @NonNull
  public final TextView alphaRadioSpecial;

  @NonNull
  public final TextView alreadyPlayingTooltip;

  @NonNull
  public final ImageView bgImageView;

  @NonNull
  public final ShapeableImageView btnFeedback;

  @NonNull
  public final ShapeableImageView btnInfo;

  @NonNull
  public final FloatingActionButton btnPlayPause;

  @NonNull
  public final ShapeableImageView btnPrivacy;

  @NonNull
  public final ShapeableImageView btnRate;

  @NonNull
  public final ShapeableImageView btnShare;

  @NonNull
  public final CoronaImageView coronaImageView;

  @NonNull
  public final EqualizerView equalizerView;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final ImageView imgMusicBackgroundAlbumArt;

  @NonNull
  public final ImageButton imgTimer;

  @NonNull
  public final ImageButton imgVolume;

  @NonNull
  public final ImageView ivFacebook;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivTwitter;

  @NonNull
  public final ImageView ivWebsite;

  @NonNull
  public final ImageView ivWhatsapp;

  @NonNull
  public final LinearLayout llFm;

  @NonNull
  public final LinearLayout llSocial;

  @NonNull
  public final LinearLayout lytMetadata;

  @NonNull
  public final RelativeLayout lytOverlay;

  @NonNull
  public final LinearLayout lytPlaybar;

  @NonNull
  public final TextView nowPlaying;

  @NonNull
  public final TextView nowPlayingTitle;

  /**
   * Not a looked-up child: bind fills it by casting the root, so it is the same object as rootView
   * and the value of getRoot().
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final CircularProgressIndicator progressBarPlay;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RecyclerView rvPrograms;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so only bind can build instances. It stores each reference as given and relies on bind
   * having already rejected any null lookup.
   */
  private FragmentAlphaRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView albumArt, @NonNull TextView alphaRadio,
      @NonNull TextView alphaRadioSpecial, @NonNull TextView alreadyPlayingTooltip,
      @NonNull ImageView bgImageView, @NonNull ShapeableImageView btnFeedback,
      @NonNull ShapeableImageView btnInfo, @NonNull FloatingActionButton btnPlayPause,
      @NonNull ShapeableImageView btnPrivacy, @NonNull ShapeableImageView btnRate,
      @NonNull ShapeableImageView btnShare, @NonNull CoronaImageView coronaImageView,
      @NonNull EqualizerView equalizerView, @NonNull FrameLayout frameLayout2,
      @NonNull ImageView imgMusicBackgroundAlbumArt, @NonNull ImageButton imgTimer,
      @NonNull ImageButton imgVolume, @NonNull ImageView ivFacebook, @NonNull ImageView ivPhone,
      @NonNull ImageView ivTwitter, @NonNull ImageView ivWebsite, @NonNull ImageView ivWhatsapp,
      @NonNull LinearLayout llFm, @NonNull LinearLayout llSocial, @NonNull LinearLayout lytMetadata,
      @NonNull RelativeLayout lytOverlay, @NonNull LinearLayout lytPlaybar,
      @NonNull TextView nowPlaying, @NonNull TextView nowPlayingTitle,
      @NonNull ConstraintLayout parent, @NonNull CircularProgressIndicator progressBar,
      @NonNull CircularProgressIndicator progressBarPlay, @NonNull RelativeLayout relativeLayout2,
      @NonNull RecyclerView rvPrograms, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.alphaRadio = alphaRadio;
    this.alphaRadioSpecial = alphaRadioSpecial;
    this.alreadyPlayingTooltip = alreadyPlayingTooltip;
    this.bgImageView = bgImageView;
    this.btnFeedback = btnFeedback;
    this.btnInfo = btnInfo;
    this.btnPlayPause = btnPlayPause;
    this.btnPrivacy = btnPrivacy;
    this.btnRate = btnRate;
    this.btnShare = btnShare;
    this.coronaImageView = coronaImageView;
    this.equalizerView = equalizerView;
    this.frameLayout2 = frameLayout2;
    this.imgMusicBackgroundAlbumArt = imgMusicBackgroundAlbumArt;
    this.imgTimer = imgTimer;
    this.imgVolume = imgVolume;
    this.ivFacebook = ivFacebook;
    this.ivPhone = ivPhone;
    this.ivTwitter = ivTwitter;
    this.ivWebsite = ivWebsite;
    this.ivWhatsapp = ivWhatsapp;
    this.llFm = llFm;
    this.llSocial = llSocial;
    this.lytMetadata = lytMetadata;
    this.lytOverlay = lytOverlay;
    this.lytPlaybar = lytPlaybar;
    this.nowPlaying = nowPlaying;
    this.nowPlayingTitle = nowPlayingTitle;
    this.parent = parent;
    this.progressBar = progressBar;
    this.progressBarPlay = progressBarPlay;
    this.relativeLayout2 = relativeLayout2;
    this.rvPrograms = rvPrograms;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast once, so callers get a ConstraintLayout without casting
    // again.
    return rootView;
  }

  /**
   * Convenience form for when no container is known yet; the resulting root is left unattached and
   * the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentAlphaRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to generate layout params from, so any
    // layout params declared on the layout root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlphaRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent, which is what bind needs. When parent is given, it still supplies layout params
    // for that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_alpha_radio, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, only when asked. Doing this after inflation
      // keeps the returned view the layout root.
      parent.addView(root);
    }
    // Binding runs after any attachment, but the lookups search only the inflated subtree, so the
    // result is the same either way.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of fragment_alpha_radio, a ConstraintLayout; otherwise the
   * casts near the end throw ClassCastException. Each lookup's generic result is cast to the
   * declared local type on assignment. So a view that has the right ID but a different class also
   * throws ClassCastException instead of being bound.
   */
  @NonNull
  public static FragmentAlphaRadioBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // Labeled block: any failed lookup breaks out to the error path with id still holding the
    // failing ID, while full success returns from inside, so the code after the block runs only on
    // failure. Lookups run in a fixed order, so only the first missing view is reported. For
    // example, if albumArt is found but alphaRadio is not, the message names the alphaRadio
    // resource and the later IDs are never checked.
    missingId: {
      id = R.id.albumArt;
      RoundedImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.alphaRadio;
      TextView alphaRadio = ViewBindings.findChildViewById(rootView, id);
      if (alphaRadio == null) {
        break missingId;
      }

      id = R.id.alphaRadioSpecial;
      TextView alphaRadioSpecial = ViewBindings.findChildViewById(rootView, id);
      if (alphaRadioSpecial == null) {
        break missingId;
      }

      // Field names are camelCase forms of the IDs, so this snake_case ID binds to
      // alreadyPlayingTooltip. A failure message uses the ID's resource name, not the field name.
      id = R.id.already_playing_tooltip;
      TextView alreadyPlayingTooltip = ViewBindings.findChildViewById(rootView, id);
      if (alreadyPlayingTooltip == null) {
        break missingId;
      }

      id = R.id.bg_image_view;
      ImageView bgImageView = ViewBindings.findChildViewById(rootView, id);
      if (bgImageView == null) {
        break missingId;
      }

      id = R.id.btn_feedback;
      ShapeableImageView btnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedback == null) {
        break missingId;
      }

      id = R.id.btn_info;
      ShapeableImageView btnInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnInfo == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      FloatingActionButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      ShapeableImageView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_rate;
      ShapeableImageView btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.btn_share;
      ShapeableImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.coronaImageView;
      CoronaImageView coronaImageView = ViewBindings.findChildViewById(rootView, id);
      if (coronaImageView == null) {
        break missingId;
      }

      id = R.id.equalizer_view;
      EqualizerView equalizerView = ViewBindings.findChildViewById(rootView, id);
      if (equalizerView == null) {
        break missingId;
      }

      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.img_music_background_album_art;
      ImageView imgMusicBackgroundAlbumArt = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicBackgroundAlbumArt == null) {
        break missingId;
      }

      id = R.id.img_timer;
      ImageButton imgTimer = ViewBindings.findChildViewById(rootView, id);
      if (imgTimer == null) {
        break missingId;
      }

      id = R.id.img_volume;
      ImageButton imgVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgVolume == null) {
        break missingId;
      }

      id = R.id.iv_facebook;
      ImageView ivFacebook = ViewBindings.findChildViewById(rootView, id);
      if (ivFacebook == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_twitter;
      ImageView ivTwitter = ViewBindings.findChildViewById(rootView, id);
      if (ivTwitter == null) {
        break missingId;
      }

      id = R.id.iv_website;
      ImageView ivWebsite = ViewBindings.findChildViewById(rootView, id);
      if (ivWebsite == null) {
        break missingId;
      }

      id = R.id.iv_whatsapp;
      ImageView ivWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (ivWhatsapp == null) {
        break missingId;
      }

      id = R.id.ll_fm;
      LinearLayout llFm = ViewBindings.findChildViewById(rootView, id);
      if (llFm == null) {
        break missingId;
      }

      id = R.id.ll_social;
      LinearLayout llSocial = ViewBindings.findChildViewById(rootView, id);
      if (llSocial == null) {
        break missingId;
      }

      id = R.id.lyt_metadata;
      LinearLayout lytMetadata = ViewBindings.findChildViewById(rootView, id);
      if (lytMetadata == null) {
        break missingId;
      }

      id = R.id.lyt_overlay;
      RelativeLayout lytOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lytOverlay == null) {
        break missingId;
      }

      id = R.id.lyt_playbar;
      LinearLayout lytPlaybar = ViewBindings.findChildViewById(rootView, id);
      if (lytPlaybar == null) {
        break missingId;
      }

      id = R.id.now_playing;
      TextView nowPlaying = ViewBindings.findChildViewById(rootView, id);
      if (nowPlaying == null) {
        break missingId;
      }

      id = R.id.now_playing_title;
      TextView nowPlayingTitle = ViewBindings.findChildViewById(rootView, id);
      if (nowPlayingTitle == null) {
        break missingId;
      }

      // The root is taken by cast instead of a lookup because findChildViewById searches only
      // descendants, never rootView itself. This cast throws ClassCastException if the root is
      // some other layout type.
      ConstraintLayout parent = (ConstraintLayout) rootView;

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarPlay;
      CircularProgressIndicator progressBarPlay = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPlay == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.rv_programs;
      RecyclerView rvPrograms = ViewBindings.findChildViewById(rootView, id);
      if (rvPrograms == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so each constructor argument is non-null.
      // The root is cast again here for the private rootView field.
      return new FragmentAlphaRadioBinding((ConstraintLayout) rootView, albumArt, alphaRadio,
          alphaRadioSpecial, alreadyPlayingTooltip, bgImageView, btnFeedback, btnInfo, btnPlayPause,
          btnPrivacy, btnRate, btnShare, coronaImageView, equalizerView, frameLayout2,
          imgMusicBackgroundAlbumArt, imgTimer, imgVolume, ivFacebook, ivPhone, ivTwitter, ivWebsite,
          ivWhatsapp, llFm, llSocial, lytMetadata, lytOverlay, lytPlaybar, nowPlaying, nowPlayingTitle,
          parent, progressBar, progressBarPlay, relativeLayout2, rvPrograms, toolbar);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partially bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
