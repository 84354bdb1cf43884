/*
 * Binds the rv_effect_item layout, a LinearLayout root holding a MaterialCardView, an ImageView
 * and a TextView, and exposes those three as typed fields. The flow is inflate, then an optional
 * addView onto the parent, then bind. bind resolves the three ids one after another and either
 * returns a fully populated instance or throws an exception that names the first id it could not
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.video.kissing.generator.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Holds only view references taken from one inflated tree. Every field is final, so a new instance
 * is needed for each new tree.
 */
public final class RvEffectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardTop;

  @NonNull
  public final ImageView imgInspirationItem;

  @NonNull
  public final TextView txtEffectName;

  private RvEffectItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardTop, @NonNull ImageView imgInspirationItem,
      @NonNull TextView txtEffectName) {
    this.rootView = rootView;
    this.cardTop = cardTop;
    this.imgInspirationItem = imgInspirationItem;
    this.txtEffectName = txtEffectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvEffectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvEffectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root; the root is attached only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.rv_effect_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvEffectItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Order matters for the error: cardTop is checked first, so a layout lacking all three views
    // reports cardTop.
    missingId: {
      id = R.id.cardTop;
      MaterialCardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      id = R.id.imgInspirationItem;
      ImageView imgInspirationItem = ViewBindings.findChildViewById(rootView, id);
      if (imgInspirationItem == null) {
        break missingId;
      }

      id = R.id.txtEffectName;
      TextView txtEffectName = ViewBindings.findChildViewById(rootView, id);
      if (txtEffectName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to hold.
      return new RvEffectItemBinding((LinearLayout) rootView, cardTop, imgInspirationItem,
          txtEffectName);
    }
    // Runs only after a break, and id still identifies the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
