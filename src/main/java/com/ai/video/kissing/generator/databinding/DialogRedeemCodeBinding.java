/*
 * Binds R.layout.dialog_redeem_code. inflate builds the tree, and bind finds btnUseCode and
 * edtRedeemCode under the root, constructing the holder only when both are present. Code that
 * inflated the layout some other way can call bind on its root, which must be a LinearLayout.
 */
package com.ai.video.kissing.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.video.kissing.generator.R;

/**
 * Holds the views of R.layout.dialog_redeem_code: the code field and its button.
 */
public final class DialogRedeemCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with this id must be an AppCompatButton at runtime, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnUseCode;

  /**
   * getText returns an Editable that reflects what the user typed; the binding holds only the
   * view, not a copy of its text.
   */
  @NonNull
  public final EditText edtRedeemCode;

  /**
   * Private: bind is its one caller.
   */
  private DialogRedeemCodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnUseCode, @NonNull EditText edtRedeemCode) {
    this.rootView = rootView;
    this.btnUseCode = btnUseCode;
    this.edtRedeemCode = edtRedeemCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied until a container gives it
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRedeemCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root is returned; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_redeem_code, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRedeemCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btnUseCode;
      // findChildViewById looks at rootView's descendants only, never at rootView itself.
      AppCompatButton btnUseCode = ViewBindings.findChildViewById(rootView, id);
      if (btnUseCode == null) {
        break missingId;
      }

      id = R.id.edtRedeemCode;
      EditText edtRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (edtRedeemCode == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new DialogRedeemCodeBinding((LinearLayout) rootView, btnUseCode, edtRedeemCode);
    }
    // With both views missing this names btnUseCode, which is looked up first, e.g.
    // com.ai.video.kissing.generator:id/btnUseCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
