/*
 * Binds R.layout.activity_loading. inflate builds the tree, and bind finds iconBack and iconMail
 * beneath the root, failing before construction if either is absent. A view tree inflated
 * elsewhere can be passed to bind directly, provided its root is a LinearLayout.
 */
package com.ai.video.kissing.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.video.kissing.generator.R;

/**
 * Holds the two buttons of R.layout.activity_loading; the rest of the screen is static.
 */
public final class ActivityLoadingBinding implements ViewBinding {
  /**
   * Kept private; getRoot is its only reader.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconMail;

  /**
   * Private, so the two image views always come from a bind that found them.
   */
  private ActivityLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconBack,
      @NonNull ImageView iconMail) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconMail = iconMail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are dropped until a container supplies
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_loading, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // findChildViewById looks below rootView only, never at rootView itself.
      id = R.id.iconBack;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      // Checked second, so if both views are missing the error names iconBack.
      id = R.id.iconMail;
      ImageView iconMail = ViewBindings.findChildViewById(rootView, id);
      if (iconMail == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new ActivityLoadingBinding((LinearLayout) rootView, iconBack, iconMail);
    }
    // e.g. com.ai.video.kissing.generator:id/iconMail when only iconMail is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
