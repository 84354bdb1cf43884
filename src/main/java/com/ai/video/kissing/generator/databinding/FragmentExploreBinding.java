/*
 * Binds the fragment_explore layout to typed references: a root LinearLayout and seven required
 * descendant views, each in a public final field. Both inflate methods build the view tree and
 * hand its root to bind, which callers can also use on a tree inflated elsewhere. bind resolves
 * the ids one at a time in a fixed order and constructs the binding only after all seven are
 * found, so a returned instance never holds a null view.
 */
package com.ai.video.kissing.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.video.kissing.generator.R;

public final class FragmentExploreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconSettings;

  @NonNull
  public final ImageView imgTest;

  @NonNull
  public final LinearLayout linCreditHeader;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvExplore;

  @NonNull
  public final TextView txtCreditHeader;

  @NonNull
  public final TextView txtHeaderMain;

  /**
   * Private, so bind is the only source of instances and every argument has already passed its
   * null check.
   */
  private FragmentExploreBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconSettings,
      @NonNull ImageView imgTest, @NonNull LinearLayout linCreditHeader,
      @NonNull RelativeLayout relativeLayout, @NonNull RecyclerView rvExplore,
      @NonNull TextView txtCreditHeader, @NonNull TextView txtHeaderMain) {
    this.rootView = rootView;
    this.iconSettings = iconSettings;
    this.imgTest = imgTest;
    this.linCreditHeader = linCreditHeader;
    this.relativeLayout = relativeLayout;
    this.rvExplore = rvExplore;
    this.txtCreditHeader = txtCreditHeader;
    this.txtHeaderMain = txtHeaderMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot create layout parameters for the root, so its
    // layout_* attributes take effect only once the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view the layout root; attaching here
    // would return the parent instead, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_explore, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExploreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      id = R.id.iconSettings;
      // A view that has this id but a different class makes this assignment throw
      // ClassCastException rather than reach the missing-view message.
      ImageView iconSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconSettings == null) {
        break missingId;
      }

      id = R.id.imgTest;
      ImageView imgTest = ViewBindings.findChildViewById(rootView, id);
      if (imgTest == null) {
        break missingId;
      }

      id = R.id.linCreditHeader;
      LinearLayout linCreditHeader = ViewBindings.findChildViewById(rootView, id);
      if (linCreditHeader == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rvExplore;
      RecyclerView rvExplore = ViewBindings.findChildViewById(rootView, id);
      if (rvExplore == null) {
        break missingId;
      }

      id = R.id.txtCreditHeader;
      TextView txtCreditHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditHeader == null) {
        break missingId;
      }

      id = R.id.txtHeaderMain;
      TextView txtHeaderMain = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderMain == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentExploreBinding((LinearLayout) rootView, iconSettings, imgTest,
          linCreditHeader, relativeLayout, rvExplore, txtCreditHeader, txtHeaderMain);
    }
    // Example: with iconSettings present and imgTest absent, id still equals R.id.imgTest, so
    // getResourceName yields that entry in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
