/*
 * Wraps the inflated fragment_image_selector_single layout, whose root is a RelativeLayout, and
 * gives callers its four child views as typed final fields. inflate inflates the layout and
 * optionally attaches it before handing the root to bind. bind looks up the four ids and
 * constructs the object only if all of them are present, so a successfully built instance never
 * holds a null view.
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

public final class FragmentImageSelectorSingleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iconTrash;

  @NonNull
  public final ImageView imgSingle;

  @NonNull
  public final LinearLayout linBgImage;

  @NonNull
  public final SeekBar seekBar1;

  private FragmentImageSelectorSingleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconTrash, @NonNull ImageView imgSingle,
      @NonNull LinearLayout linBgImage, @NonNull SeekBar seekBar1) {
    this.rootView = rootView;
    this.iconTrash = iconTrash;
    this.imgSingle = imgSingle;
    this.linBgImage = linBgImage;
    this.seekBar1 = seekBar1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageSelectorSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience form: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageSelectorSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching happens separately through addView. So
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_image_selector_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageSelectorSingleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The checks run in a fixed order: iconTrash, imgSingle, linBgImage, then seekBar1. With both
    // imgSingle and seekBar1 absent, the break happens at imgSingle, and that is the id reported.
    missingId: {
      id = R.id.iconTrash;
      ImageView iconTrash = ViewBindings.findChildViewById(rootView, id);
      if (iconTrash == null) {
        break missingId;
      }

      id = R.id.imgSingle;
      ImageView imgSingle = ViewBindings.findChildViewById(rootView, id);
      if (imgSingle == null) {
        break missingId;
      }

      id = R.id.linBgImage;
      LinearLayout linBgImage = ViewBindings.findChildViewById(rootView, id);
      if (linBgImage == null) {
        break missingId;
      }

      id = R.id.seekBar1;
      SeekBar seekBar1 = ViewBindings.findChildViewById(rootView, id);
      if (seekBar1 == null) {
        break missingId;
      }

      // Succeeds only if the layout's root is a RelativeLayout; otherwise the cast throws.
      return new FragmentImageSelectorSingleBinding((RelativeLayout) rootView, iconTrash, imgSingle,
          linBgImage, seekBar1);
    }
    // id holds whichever lookup failed last, and it is turned into a readable resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
