/*
 * Binds R.layout.activity_splash. inflate turns the layout into views, and bind finds pgSplash and
 * txtHeaderMain under the root, building the holder only when both exist. bind also accepts a tree
 * inflated elsewhere if its root is a LinearLayout.
 */
package com.ai.video.kissing.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.video.kissing.generator.R;

/**
 * Holds the views of R.layout.activity_splash: the title and the progress bar SplashActivity
 * fills before signing in.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain ProgressBar; whether it draws a filling bar or a spinner is set by its style in the
   * layout, not here.
   */
  @NonNull
  public final ProgressBar pgSplash;

  @NonNull
  public final TextView txtHeaderMain;

  /**
   * Private: the only caller is bind, which has checked both views.
   */
  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar pgSplash,
      @NonNull TextView txtHeaderMain) {
    this.rootView = rootView;
    this.pgSplash = pgSplash;
    this.txtHeaderMain = txtHeaderMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are ignored until a container gives it
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.pgSplash;
      // Searches the descendants of rootView but not rootView itself. A rootView that is not a
      // ViewGroup yields null, and so a failure.
      ProgressBar pgSplash = ViewBindings.findChildViewById(rootView, id);
      if (pgSplash == null) {
        break missingId;
      }

      // Looked up after pgSplash, so with both views gone the error names pgSplash.
      id = R.id.txtHeaderMain;
      TextView txtHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderMain == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, pgSplash, txtHeaderMain);
    }
    // For example com.ai.video.kissing.generator:id/txtHeaderMain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
