/*
 * Binds the fragment_home layout: a root LinearLayout and twenty-eight required descendant views,
 * one public final field each, mixing platform widgets, androidx layouts and a SegmentView from an
 * outside library. The inflate overloads build the tree and forward its root to bind, which
 * callers may also call on a tree they inflated themselves. bind walks the ids in the same order
 * as the fields and stops at the first one with no matching view, throwing with its resource name.
 * Only when every lookup succeeds does it call the private constructor.
 */
package com.ai.video.kissing.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.video.kissing.generator.R;
import com.norvemex.SegmentView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The same object bind received, returned unchanged by getRoot; its class must be LinearLayout
   * because of the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnRandomPrompt;

  @NonNull
  public final LinearLayout btnSwapFinal;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText edtPrompt;

  @NonNull
  public final ImageView iconFirstClose;

  @NonNull
  public final ImageView iconLandscape;

  @NonNull
  public final ImageView iconPortrait;

  @NonNull
  public final ImageView iconSettings;

  @NonNull
  public final ImageView iconTrash;

  @NonNull
  public final ImageView imgFirstItem;

  @NonNull
  public final LinearLayout lin10Sec;

  @NonNull
  public final LinearLayout lin5Sec;

  @NonNull
  public final LinearLayout linCreditHeader;

  /**
   * Typed as ConstraintLayout; the layout element with this id must inflate to that class, or bind
   * throws ClassCastException at its lookup.
   */
  @NonNull
  public final ConstraintLayout linFirst;

  @NonNull
  public final LinearLayout linInner;

  @NonNull
  public final LinearLayout linLandscape;

  @NonNull
  public final LinearLayout linPortrait;

  @NonNull
  public final RelativeLayout relAspectRatio;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RecyclerView rvEffects;

  /**
   * Comes from the com.norvemex library rather than the platform. The layout element must
   * inflate to that class.
   */
  @NonNull
  public final SegmentView segmentView;

  @NonNull
  public final TextView txt10Sec;

  @NonNull
  public final TextView txt5Sec;

  @NonNull
  public final TextView txtCreditHeader;

  @NonNull
  public final TextView txtHeaderMain;

  @NonNull
  public final TextView txtLandscape;

  @NonNull
  public final TextView txtMoreEffect;

  @NonNull
  public final TextView txtPortrait;

  /**
   * Of the twenty-eight view parameters, eight are LinearLayouts (nine counting the root), seven
   * are TextViews and six are ImageViews, so swapping same-typed arguments in bind's call would
   * still compile but cross the fields; keep both lists in the same order.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnRandomPrompt,
      @NonNull LinearLayout btnSwapFinal, @NonNull CardView cardView, @NonNull EditText edtPrompt,
      @NonNull ImageView iconFirstClose, @NonNull ImageView iconLandscape,
      @NonNull ImageView iconPortrait, @NonNull ImageView iconSettings,
      @NonNull ImageView iconTrash, @NonNull ImageView imgFirstItem, @NonNull LinearLayout lin10Sec,
      @NonNull LinearLayout lin5Sec, @NonNull LinearLayout linCreditHeader,
      @NonNull ConstraintLayout linFirst, @NonNull LinearLayout linInner,
      @NonNull LinearLayout linLandscape, @NonNull LinearLayout linPortrait,
      @NonNull RelativeLayout relAspectRatio, @NonNull RelativeLayout relativeLayout,
      @NonNull RecyclerView rvEffects, @NonNull SegmentView segmentView, @NonNull TextView txt10Sec,
      @NonNull TextView txt5Sec, @NonNull TextView txtCreditHeader, @NonNull TextView txtHeaderMain,
      @NonNull TextView txtLandscape, @NonNull TextView txtMoreEffect,
      @NonNull TextView txtPortrait) {
    // Only references are stored; no checks run here because bind has already rejected every null.
    this.rootView = rootView;
    this.btnRandomPrompt = btnRandomPrompt;
    this.btnSwapFinal = btnSwapFinal;
    this.cardView = cardView;
    this.edtPrompt = edtPrompt;
    this.iconFirstClose = iconFirstClose;
    this.iconLandscape = iconLandscape;
    this.iconPortrait = iconPortrait;
    this.iconSettings = iconSettings;
    this.iconTrash = iconTrash;
    this.imgFirstItem = imgFirstItem;
    this.lin10Sec = lin10Sec;
    this.lin5Sec = lin5Sec;
    this.linCreditHeader = linCreditHeader;
    this.linFirst = linFirst;
    this.linInner = linInner;
    this.linLandscape = linLandscape;
    this.linPortrait = linPortrait;
    this.relAspectRatio = relAspectRatio;
    this.relativeLayout = relativeLayout;
    this.rvEffects = rvEffects;
    this.segmentView = segmentView;
    this.txt10Sec = txt10Sec;
    this.txt5Sec = txt5Sec;
    this.txtCreditHeader = txtCreditHeader;
    this.txtHeaderMain = txtHeaderMain;
    this.txtLandscape = txtLandscape;
    this.txtMoreEffect = txtMoreEffect;
    this.txtPortrait = txtPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment; the root's layout_* attributes are not
    // resolved until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root that bind expects;
    // the parent, when given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Attaching after inflation needs a non-null parent; a null parent with attachToParent true
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Lookups run in the same order as the fields, and only the first missing id is reported: if
      // btnSwapFinal and txtPortrait are both absent, the message names btnSwapFinal.
      id = R.id.btnRandomPrompt;
      LinearLayout btnRandomPrompt = ViewBindings.findChildViewById(rootView, id);
      if (btnRandomPrompt == null) {
        break missingId;
      }

      id = R.id.btnSwapFinal;
      LinearLayout btnSwapFinal = ViewBindings.findChildViewById(rootView, id);
      if (btnSwapFinal == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edtPrompt;
      EditText edtPrompt = ViewBindings.findChildViewById(rootView, id);
      if (edtPrompt == null) {
        break missingId;
      }

      id = R.id.iconFirstClose;
      ImageView iconFirstClose = ViewBindings.findChildViewById(rootView, id);
      if (iconFirstClose == null) {
        break missingId;
      }

      id = R.id.iconLandscape;
      ImageView iconLandscape = ViewBindings.findChildViewById(rootView, id);
      if (iconLandscape == null) {
        break missingId;
      }

      id = R.id.iconPortrait;
      ImageView iconPortrait = ViewBindings.findChildViewById(rootView, id);
      if (iconPortrait == null) {
        break missingId;
      }

      id = R.id.iconSettings;
      ImageView iconSettings = ViewBindings.findChildViewById(rootView, id);
      if (iconSettings == null) {
        break missingId;
      }

      id = R.id.iconTrash;
      ImageView iconTrash = ViewBindings.findChildViewById(rootView, id);
      if (iconTrash == null) {
        break missingId;
      }

      id = R.id.imgFirstItem;
      ImageView imgFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (imgFirstItem == null) {
        break missingId;
      }

      id = R.id.lin10Sec;
      LinearLayout lin10Sec = ViewBindings.findChildViewById(rootView, id);
      if (lin10Sec == null) {
        break missingId;
      }

      id = R.id.lin5Sec;
      LinearLayout lin5Sec = ViewBindings.findChildViewById(rootView, id);
      if (lin5Sec == null) {
        break missingId;
      }

      id = R.id.linCreditHeader;
      LinearLayout linCreditHeader = ViewBindings.findChildViewById(rootView, id);
      if (linCreditHeader == null) {
        break missingId;
      }

      id = R.id.linFirst;
      ConstraintLayout linFirst = ViewBindings.findChildViewById(rootView, id);
      if (linFirst == null) {
        break missingId;
      }

      id = R.id.linInner;
      LinearLayout linInner = ViewBindings.findChildViewById(rootView, id);
      if (linInner == null) {
        break missingId;
      }

      id = R.id.linLandscape;
      LinearLayout linLandscape = ViewBindings.findChildViewById(rootView, id);
      if (linLandscape == null) {
        break missingId;
      }

      id = R.id.linPortrait;
      LinearLayout linPortrait = ViewBindings.findChildViewById(rootView, id);
      if (linPortrait == null) {
        break missingId;
      }

      id = R.id.relAspectRatio;
      RelativeLayout relAspectRatio = ViewBindings.findChildViewById(rootView, id);
      if (relAspectRatio == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rvEffects;
      RecyclerView rvEffects = ViewBindings.findChildViewById(rootView, id);
      if (rvEffects == null) {
        break missingId;
      }

      id = R.id.segmentView;
      // SegmentView is resolved through the same generic lookup as the platform views; a view with
      // this id but of another class throws ClassCastException instead of taking the break.
      SegmentView segmentView = ViewBindings.findChildViewById(rootView, id);
      if (segmentView == null) {
        break missingId;
      }

      id = R.id.txt10Sec;
      TextView txt10Sec = ViewBindings.findChildViewById(rootView, id);
      if (txt10Sec == null) {
        break missingId;
      }

      id = R.id.txt5Sec;
      TextView txt5Sec = ViewBindings.findChildViewById(rootView, id);
      if (txt5Sec == null) {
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

      id = R.id.txtLandscape;
      TextView txtLandscape = ViewBindings.findChildViewById(rootView, id);
      if (txtLandscape == null) {
        break missingId;
      }

      id = R.id.txtMoreEffect;
      TextView txtMoreEffect = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreEffect == null) {
        break missingId;
      }

      id = R.id.txtPortrait;
      TextView txtPortrait = ViewBindings.findChildViewById(rootView, id);
      if (txtPortrait == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups returned non-null; the root cast requires the
      // layout's top element to be a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, btnRandomPrompt, btnSwapFinal,
          cardView, edtPrompt, iconFirstClose, iconLandscape, iconPortrait, iconSettings, iconTrash,
          imgFirstItem, lin10Sec, lin5Sec, linCreditHeader, linFirst, linInner, linLandscape,
          linPortrait, relAspectRatio, relativeLayout, rvEffects, segmentView, txt10Sec, txt5Sec,
          txtCreditHeader, txtHeaderMain, txtLandscape, txtMoreEffect, txtPortrait);
    }
    // Example: if every view through linPortrait resolves but relAspectRatio is missing, id holds
    // R.id.relAspectRatio and getResourceName gives its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
