/*
 * Turns R.layout.activity_effect_single into a typed holder. inflate builds the view tree from the
 * layout and passes it to bind. bind looks up each required id beneath the root in turn and, only
 * when all 13 are found, hands them with the root to the private constructor. bind also accepts a
 * tree inflated elsewhere, so a screen can use it with a view it already has. Every reference is
 * fixed at construction and never reassigned.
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
import androidx.viewpager.widget.ViewPager;

import com.ai.video.kissing.generator.R;

/**
 * Holds typed references to the 13 views of R.layout.activity_effect_single plus the root. All
 * are required: bind throws unless every one is present, so no field is ever null.
 */
public final class ActivityEffectSingleBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, the one member the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnOnePic, btnTryNow, btnTwoPic and linPurchase are typed LinearLayout, so TextView methods
   * such as setText do not apply to them, and bind throws ClassCastException if the view with that
   * id is of another type.
   */
  @NonNull
  public final LinearLayout btnOnePic;

  @NonNull
  public final LinearLayout btnTryNow;

  @NonNull
  public final LinearLayout btnTwoPic;

  @NonNull
  public final ImageView iconSettings;

  @NonNull
  public final LinearLayout linPurchase;

  /**
   * Named from the id slideshow_view, with the underscore dropped and the next letter
   * capitalised.
   */
  @NonNull
  public final ImageView slideshowView;

  @NonNull
  public final TextView txtCreditHeader;

  @NonNull
  public final TextView txtCreditsConsuming;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtOnePic;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTwoPic;

  /**
   * This is the original androidx ViewPager, not ViewPager2; it takes a PagerAdapter.
   */
  @NonNull
  public final ViewPager vpEffects;

  /**
   * Private: instances come only from bind, after every argument has been found.
   */
  private ActivityEffectSingleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnOnePic, @NonNull LinearLayout btnTryNow,
      @NonNull LinearLayout btnTwoPic, @NonNull ImageView iconSettings,
      @NonNull LinearLayout linPurchase, @NonNull ImageView slideshowView,
      @NonNull TextView txtCreditHeader, @NonNull TextView txtCreditsConsuming,
      @NonNull TextView txtDesc, @NonNull TextView txtOnePic, @NonNull TextView txtTitle,
      @NonNull TextView txtTwoPic, @NonNull ViewPager vpEffects) {
    this.rootView = rootView;
    this.btnOnePic = btnOnePic;
    this.btnTryNow = btnTryNow;
    this.btnTwoPic = btnTwoPic;
    this.iconSettings = iconSettings;
    this.linPurchase = linPurchase;
    this.slideshowView = slideshowView;
    this.txtCreditHeader = txtCreditHeader;
    this.txtCreditsConsuming = txtCreditsConsuming;
    this.txtDesc = txtDesc;
    this.txtOnePic = txtOnePic;
    this.txtTitle = txtTitle;
    this.txtTwoPic = txtTwoPic;
    this.vpEffects = vpEffects;
  }

  /**
   * Narrowed from View to LinearLayout, so callers can use the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root's own layout_ attributes are dropped; the container that later
   * holds the root supplies new ones.
   */
  @NonNull
  public static ActivityEffectSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEffectSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_effect_single, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    // inflate therefore fails the same way bind does when an id is missing from the layout.
    return bind(root);
  }

  @NonNull
  public static ActivityEffectSingleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // The labelled block gives all thirteen lookups one shared failure path. Leaving it is
    // possible only through a break, so the code after it runs only for a missing view.
    missingId: {
      // Lookups run in field order, so with several views missing the error names the first, e.g.
      // btnOnePic before vpEffects.
      id = R.id.btnOnePic;
      // findChildViewById searches every descendant of rootView but not rootView itself, and gives
      // null when rootView is not a ViewGroup.
      LinearLayout btnOnePic = ViewBindings.findChildViewById(rootView, id);
      if (btnOnePic == null) {
        break missingId;
      }

      id = R.id.btnTryNow;
      LinearLayout btnTryNow = ViewBindings.findChildViewById(rootView, id);
      if (btnTryNow == null) {
        break missingId;
      }

      id = R.id.btnTwoPic;
      LinearLayout btnTwoPic = ViewBindings.findChildViewById(rootView, id);
      if (btnTwoPic == null) {
        break missingId;
      }

      id = R.id.iconSettings;
      ImageView iconSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconSettings == null) {
        break missingId;
      }

      id = R.id.linPurchase;
      LinearLayout linPurchase = ViewBindings.findChildViewById(rootView, id);
      if (linPurchase == null) {
        break missingId;
      }

      id = R.id.slideshow_view;
      ImageView slideshowView = ViewBindings.findChildViewById(rootView, id);
      if (slideshowView == null) {
        break missingId;
      }

      id = R.id.txtCreditHeader;
      TextView txtCreditHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditHeader == null) {
        break missingId;
      }

      id = R.id.txtCreditsConsuming;
      TextView txtCreditsConsuming = ViewBindings.findChildViewById(rootView, id);
      if (txtCreditsConsuming == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtOnePic;
      TextView txtOnePic = ViewBindings.findChildViewById(rootView, id);
      if (txtOnePic == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTwoPic;
      TextView txtTwoPic = ViewBindings.findChildViewById(rootView, id);
      if (txtTwoPic == null) {
        break missingId;
      }

      id = R.id.vpEffects;
      ViewPager vpEffects = ViewBindings.findChildViewById(rootView, id);
      if (vpEffects == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new ActivityEffectSingleBinding((LinearLayout) rootView, btnOnePic, btnTryNow,
          btnTwoPic, iconSettings, linPurchase, slideshowView, txtCreditHeader, txtCreditsConsuming,
          txtDesc, txtOnePic, txtTitle, txtTwoPic, vpEffects);
    }
    // getResourceName gives the full name, e.g. com.ai.video.kissing.generator:id/txtTitle, and
    // throws Resources.NotFoundException for an id unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers need no throws clause, and a layout mismatch surfaces
    // as a crash at inflate or bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
