/*
 * Binds R.layout.bottomsheet_more. inflate builds the views, and bind finds iconClose and
 * rvEffects below the root, building the holder only if both exist. Code that inflated the layout
 * itself can pass its root to bind, provided the root is a LinearLayout.
 */
package com.ai.video.kissing.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.video.kissing.generator.R;

/**
 * Holds the views of R.layout.bottomsheet_more: the close button and the effects grid.
 */
public final class BottomsheetMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconClose;

  /**
   * The RecyclerView shows nothing until a layout manager and an adapter are set on it, in code or
   * in the layout.
   */
  @NonNull
  public final RecyclerView rvEffects;

  /**
   * Private: bind is the only caller and has found both views.
   */
  private BottomsheetMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconClose,
      @NonNull RecyclerView rvEffects) {
    this.rootView = rootView;
    this.iconClose = iconClose;
    this.rvEffects = rvEffects;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout_ attributes on the root are dropped until a container supplies
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottomsheet_more, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetMoreBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // findChildViewById skips rootView itself and searches its descendants; it returns null when
      // rootView is not a ViewGroup.
      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.rvEffects;
      RecyclerView rvEffects = ViewBindings.findChildViewById(rootView, id);
      if (rvEffects == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new BottomsheetMoreBinding((LinearLayout) rootView, iconClose, rvEffects);
    }
    // With both views missing this names iconClose, the first looked up, e.g.
    // com.ai.video.kissing.generator:id/iconClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
