/*
 * Binds the report dialog's layout so callers can reach its submit button and four radio buttons
 * as fields. inflate builds the layout without attaching it, adds it to the given parent only when
 * asked, then passes the root to bind. bind looks up each child by id in a fixed order. It either
 * builds the holder, with the root cast to LinearLayout, or throws a NullPointerException naming
 * the first id it could not find. getRoot returns the same view that bind received.
 */
package com.ai.video.kissing.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.video.kissing.generator.R;

/**
 * Holds the views of R.layout.dialog_report: the four reasons, one RadioGroup, and the submit
 * button.
 */
public final class DialogReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final RadioButton radioNotAccurate;

  @NonNull
  public final RadioButton radioOtherMistake;

  @NonNull
  public final RadioButton radioSexual;

  @NonNull
  public final RadioButton radioViolance;

  /**
   * Private, so every instance comes from bind, which has already checked that each view exists.
   */
  private DialogReportBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull RadioButton radioNotAccurate, @NonNull RadioButton radioOtherMistake,
      @NonNull RadioButton radioSexual, @NonNull RadioButton radioViolance) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.radioNotAccurate = radioNotAccurate;
    this.radioOtherMistake = radioOtherMistake;
    this.radioSexual = radioSexual;
    this.radioViolance = radioViolance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout root's own layout_width and layout_height attributes have no
    // parent to become layout params for.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_report, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    // Inflated views and views the caller already has both go through bind, so both get the same
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static DialogReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if radioSexual is absent, the block exits with id equal to R.id.radioSexual and
      // the message names that view.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.radioNotAccurate;
      RadioButton radioNotAccurate = ViewBindings.findChildViewById(rootView, id);
      if (radioNotAccurate == null) {
        break missingId;
      }

      id = R.id.radioOtherMistake;
      RadioButton radioOtherMistake = ViewBindings.findChildViewById(rootView, id);
      if (radioOtherMistake == null) {
        break missingId;
      }

      id = R.id.radioSexual;
      RadioButton radioSexual = ViewBindings.findChildViewById(rootView, id);
      if (radioSexual == null) {
        break missingId;
      }

      id = R.id.radioViolance;
      RadioButton radioViolance = ViewBindings.findChildViewById(rootView, id);
      if (radioViolance == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new DialogReportBinding((LinearLayout) rootView, btnSubmit, radioNotAccurate,
          radioOtherMistake, radioSexual, radioViolance);
    }
    // Only reached through a break. getResourceName turns the int id into its package:type/entry
    // form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
