/*
 * Binds the rv_explore_item layout and exposes its AppCompatButton, ImageView and TextView as
 * typed fields over a LinearLayout root. inflate produces the view tree and may add it to a
 * parent. It then calls bind, which finds each child by id and builds the instance only once all
 * three lookups succeed. If a lookup fails, bind throws with the name of the missing id instead of
 * returning.
 */
package com.ai.video.kissing.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.video.kissing.generator.R;

public final class RvExploreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnTry;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView txtTitle;

  private RvExploreItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnTry,
      @NonNull ImageView imgItem, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnTry = btnTry;
    this.imgItem = imgItem;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvExploreItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvExploreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent without being attached, and it is added afterwards
    // only on request. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.rv_explore_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvExploreItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The views are looked up as btnTry, then imgItem, then txtTitle. If imgItem is the first one
    // missing, id equals R.id.imgItem at the break and the message names it.
    missingId: {
      id = R.id.btnTry;
      AppCompatButton btnTry = ViewBindings.findChildViewById(rootView, id);
      if (btnTry == null) {
        break missingId;
      }

      id = R.id.imgItem;
      ImageView imgItem = ViewBindings.findChildViewById(rootView, id);
      if (imgItem == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new RvExploreItemBinding((LinearLayout) rootView, btnTry, imgItem, txtTitle);
    }
    // Converts the failing id to its resource name so the exception text shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
