/*
 * Wraps the inflated fragment_image_selector_couple layout so callers can reach its ten child
 * views through typed final fields instead of looking each one up again. There are two ways in.
 * The inflate overloads inflate the layout, optionally add it to a parent, and then pass the root
 * to bind. Callers can also call bind directly on a view tree they already have. bind looks up
 * every child by id in a fixed order and builds the object only when all ten are found; otherwise
 * it throws, naming the absent id.
 */
package com.ai.video.kissing.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.video.kissing.generator.R;

/**
 * Instances cannot change after creation: every field is final and is set once in the private
 * constructor, so bind is the only place one is created.
 */
public final class FragmentImageSelectorCoupleBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconTrash1;

  @NonNull
  public final ImageView iconTrash2;

  @NonNull
  public final ImageView imgCouple1;

  @NonNull
  public final ImageView imgCouple2;

  @NonNull
  public final LinearLayout linHidable1;

  @NonNull
  public final LinearLayout linHidable2;

  @NonNull
  public final RelativeLayout linImageSelector1;

  @NonNull
  public final RelativeLayout linImageSelector2;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final SeekBar seekBar2;

  private FragmentImageSelectorCoupleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconTrash1, @NonNull ImageView iconTrash2, @NonNull ImageView imgCouple1,
      @NonNull ImageView imgCouple2, @NonNull LinearLayout linHidable1,
      @NonNull LinearLayout linHidable2, @NonNull RelativeLayout linImageSelector1,
      @NonNull RelativeLayout linImageSelector2, @NonNull SeekBar seekBar1,
      @NonNull SeekBar seekBar2) {
    this.rootView = rootView;
    this.iconTrash1 = iconTrash1;
    this.iconTrash2 = iconTrash2;
    this.imgCouple1 = imgCouple1;
    this.imgCouple2 = imgCouple2;
    this.linHidable1 = linHidable1;
    this.linHidable2 = linHidable2;
    this.linImageSelector1 = linImageSelector1;
    this.linImageSelector2 = linImageSelector2;
    this.seekBar1 = seekBar1;
    this.seekBar2 = seekBar2;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use LinearLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSelectorCoupleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the inflater has no parent from which to build layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSelectorCoupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build layout params from the
    // parent, while the actual attaching is left to the addView below. When attachToParent is
    // true, parent must be non-null because it is dereferenced.
    View root = inflater.inflate(R.layout.fragment_image_selector_couple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSelectorCoupleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order, so when several views are absent the error names the first one.
    // For example, if iconTrash1 and iconTrash2 are found but imgCouple1 is not, id still holds
    // R.id.imgCouple1 when the break happens.
    missingId: {
      id = R.id.iconTrash1;
      ImageView iconTrash1 = ViewBindings.findChildViewById(rootView, id);
      if (iconTrash1 == null) {
        break missingId;
      }

      id = R.id.iconTrash2;
      ImageView iconTrash2 = ViewBindings.findChildViewById(rootView, id);
      if (iconTrash2 == null) {
        break missingId;
      }

      id = R.id.imgCouple1;
      ImageView imgCouple1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCouple1 == null) {
        break missingId;
      }

      id = R.id.imgCouple2;
      ImageView imgCouple2 = ViewBindings.findChildViewById(rootView, id);
      if (imgCouple2 == null) {
        break missingId;
      }

      id = R.id.linHidable1;
      LinearLayout linHidable1 = ViewBindings.findChildViewById(rootView, id);
      if (linHidable1 == null) {
        break missingId;
      }

      id = R.id.linHidable2;
      LinearLayout linHidable2 = ViewBindings.findChildViewById(rootView, id);
      if (linHidable2 == null) {
        break missingId;
      }

      id = R.id.linImageSelector1;
      RelativeLayout linImageSelector1 = ViewBindings.findChildViewById(rootView, id);
      if (linImageSelector1 == null) {
        break missingId;
      }

      id = R.id.linImageSelector2;
      RelativeLayout linImageSelector2 = ViewBindings.findChildViewById(rootView, id);
      if (linImageSelector2 == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seekBar2;
      SeekBar seekBar2 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar2 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new FragmentImageSelectorCoupleBinding((LinearLayout) rootView, iconTrash1, iconTrash2,
          imgCouple1, imgCouple2, linHidable1, linHidable2, linImageSelector1, linImageSelector2,
          seekBar1, seekBar2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name text, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
