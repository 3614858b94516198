/*
 * Binds the three views of the activity_splash layout: the ConstraintLayout root, a
 * ContentLoadingProgressBar and a RoundCornerImageView. Both inflate overloads pass through bind,
 * which fills activityIntro from the root itself and looks up the other two by id. It throws a
 * NullPointerException with the resource name of the first one that is absent.
 */
package com.galnetra.frasesparastatus.criadorfrasesdemaloka.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galnetra.frasesparastatus.criadorfrasesdemaloka.R;
import com.galnetra.frasesparastatus.criadorfrasesdemaloka.views.view.RoundCornerImageView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind assigns the root view here, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout activityIntro;

  @NonNull
  public final ContentLoadingProgressBar introProgress;

  @NonNull
  public final RoundCornerImageView logoSecur;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityIntro,
      @NonNull ContentLoadingProgressBar introProgress, @NonNull RoundCornerImageView logoSecur) {
    this.rootView = rootView;
    this.activityIntro = activityIntro;
    this.introProgress = introProgress;
    this.logoSecur = logoSecur;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by addView after inflation rather than by the inflater, and the tree is then
   * validated by bind.
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any id is checked.
      ConstraintLayout activityIntro = (ConstraintLayout) rootView;

      id = R.id.intro_progress;
      ContentLoadingProgressBar introProgress = ViewBindings.findChildViewById(rootView, id);
      if (introProgress == null) {
        break missingId;
      }

      id = R.id.logo_secur;
      RoundCornerImageView logoSecur = ViewBindings.findChildViewById(rootView, id);
      if (logoSecur == null) {
        break missingId;
      }

      return new ActivitySplashBinding((ConstraintLayout) rootView, activityIntro, introProgress,
          logoSecur);
    }
    // Only reached via a break, when id still holds intro_progress or logo_secur, whichever lookup
    // came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }


  private static void modded_by_rodrigo_method_280() {
  }
}
