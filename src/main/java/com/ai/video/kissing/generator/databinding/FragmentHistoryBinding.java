/*
 * Binds the fragment_history layout, whose root LinearLayout holds nine required views kept in
 * public final fields, among them a RecyclerView and a SwipeRefreshLayout. Either inflate method
 * creates the tree and passes its root to bind. bind is the only place the views are checked: it
 * tries each id in turn and builds the object only when all nine resolve. If any lookup returns
 * null, no binding is made and a NullPointerException reports the first missing id.
 */
package com.ai.video.kissing.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.video.kissing.generator.R;

public final class FragmentHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGoToMain;

  @NonNull
  public final ImageView iconSettings;

  @NonNull
  public final LinearLayout linCreditHeader;

  @NonNull
  public final LinearLayout linEmpty;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * Comes from the androidx swiperefreshlayout library; its layout element must inflate to this
   * class for the typed lookup in bind to succeed.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView txtCreditHeader;

  @NonNull
  public final TextView txtHeaderMain;

  /**
   * Called only from bind, once all nine views exist; the fields are final, so a binding keeps
   * these exact views for its whole life.
   */
  private FragmentHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnGoToMain,
      @NonNull ImageView iconSettings, @NonNull LinearLayout linCreditHeader,
      @NonNull LinearLayout linEmpty, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rvHistory, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView txtCreditHeader, @NonNull TextView txtHeaderMain) {
    this.rootView = rootView;
    this.btnGoToMain = btnGoToMain;
    this.iconSettings = iconSettings;
    this.linCreditHeader = linCreditHeader;
    this.linEmpty = linEmpty;
    this.relativeLayout = relativeLayout;
    this.rvHistory = rvHistory;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.txtCreditHeader = txtCreditHeader;
    this.txtHeaderMain = txtHeaderMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent serves only to generate matching layout parameters; attaching is left to the next
    // lines so that the root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.fragment_history, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, otherwise
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception comes after root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // The order of checks decides the reported id: if btnGoToMain and rvHistory are both
      // missing, only btnGoToMain appears in the message.
      id = R.id.btnGoToMain;
      Button btnGoToMain = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMain == null) {
        break missingId;
      }

      id = R.id.iconSettings;
      ImageView iconSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconSettings == null) {
        break missingId;
      }

      id = R.id.linCreditHeader;
      LinearLayout linCreditHeader = ViewBindings.findChildViewById(rootView, id);
      if (linCreditHeader == null) {
        break missingId;
      }

      id = R.id.linEmpty;
      LinearLayout linEmpty = ViewBindings.findChildViewById(rootView, id);
      if (linEmpty == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      // Relies on the layout's root element being a LinearLayout; any other class throws
      // ClassCastException here.
      return new FragmentHistoryBinding((LinearLayout) rootView, btnGoToMain, iconSettings,
          linCreditHeader, linEmpty, relativeLayout, rvHistory, swipeRefreshLayout, txtCreditHeader,
          txtHeaderMain);
    }
    // Reached only through a break, with id holding the value of the lookup that failed;
    // getResourceName turns it into a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
