/*
 * Binds R.layout.dialog_no_credit. inflate builds the tree, and bind finds btnSwap and
 * txtReqCredits beneath its root, constructing the holder only once both are found. A dialog can
 * also inflate the layout itself and hand the root to bind, as long as that root is a
 * LinearLayout.
 */
package com.ai.video.kissing.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.video.kissing.generator.R;

/**
 * Holds the views of R.layout.dialog_no_credit: the required credits and the buy button.
 */
public final class DialogNoCreditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A framework Button. Under AppCompat the inflater may create an AppCompatButton instead, which
   * still satisfies this type.
   */
  @NonNull
  public final Button btnSwap;

  @NonNull
  public final TextView txtReqCredits;

  /**
   * Private: only bind calls it, with views it has checked.
   */
  private DialogNoCreditBinding(@NonNull LinearLayout rootView, @NonNull Button btnSwap,
      @NonNull TextView txtReqCredits) {
    this.rootView = rootView;
    this.btnSwap = btnSwap;
    this.txtReqCredits = txtReqCredits;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped; the container that
    // holds it later sets them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_no_credit, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoCreditBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnSwap;
      // Searches rootView's descendants, not rootView itself; null also results when rootView is
      // not a ViewGroup.
      Button btnSwap = ViewBindings.findChildViewById(rootView, id);
      if (btnSwap == null) {
        break missingId;
      }

      id = R.id.txtReqCredits;
      TextView txtReqCredits = ViewBindings.findChildViewById(rootView, id);
      if (txtReqCredits == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new DialogNoCreditBinding((LinearLayout) rootView, btnSwap, txtReqCredits);
    }
    // e.g. com.ai.video.kissing.generator:id/txtReqCredits when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
