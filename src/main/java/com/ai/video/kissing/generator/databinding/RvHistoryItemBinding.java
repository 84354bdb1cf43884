/*
 * Binds the rv_history_item layout, a RelativeLayout root with an ImageView and a VideoView, as
 * two typed final fields. inflate inflates the layout, optionally adds it to a parent, and passes
 * the root to bind. bind constructs the instance only when both views are found. Otherwise it
 * throws an exception that names the id that was missing.
 */
package com.ai.video.kissing.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.video.kissing.generator.R;

public final class RvHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final VideoView vidMain;

  private RvHistoryItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgMain,
      @NonNull VideoView vidMain) {
    this.rootView = rootView;
    this.imgMain = imgMain;
    this.vidMain = vidMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.rv_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHistoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // imgMain is checked before vidMain, so when both are absent the error reports imgMain.
    missingId: {
      id = R.id.imgMain;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.vidMain;
      VideoView vidMain = ViewBindings.findChildViewById(rootView, id);
      if (vidMain == null) {
        break missingId;
      }

      // Needs a RelativeLayout root, or the cast throws.
      return new RvHistoryItemBinding((RelativeLayout) rootView, imgMain, vidMain);
    }
    // Only a failed lookup reaches this point, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
