/*
 * Gives typed access to the views of the activity_settings layout, whose root is bound as a
 * LinearLayout rather than the ConstraintLayout used by the other bindings here. inflate creates
 * the layout and passes its root to bind. bind then looks up sixteen child views by id in field
 * order and either builds the binding from all of them or throws, naming the first id not found.
 * Fields are final and filled only through the private constructor after bind's null checks.
 */
package com.ai.video.kissing.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.video.kissing.generator.R;

/**
 * Holds references into one view tree and nothing else, so a new tree needs a new call to bind.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    /**
     * CardView comes from the AndroidX cardview library, so the layout has to use that class under
     * this id or the cast in bind fails.
     */
    public final CardView cardBanner;
    public final ImageView iconBack;
    public final ImageView imgBanner;
    public final LinearLayout linCreditHeader;
    public final RelativeLayout relContactUs;
    public final RelativeLayout relHistory;
    public final RelativeLayout relPrivacy;
    public final RelativeLayout relRate;
    public final RelativeLayout relRedeemCode;
    public final RelativeLayout relShare;
    public final RelativeLayout relSubscription;
    public final RelativeLayout relTerms;
    public final RelativeLayout relativeLayout2;
    /**
     * Kept private and returned through getRoot as a LinearLayout, the type bind casts the given
     * root to.
     */
    private final LinearLayout rootView;
    public final TextView txtCreditHeader;
    public final TextView txtCredits;
    public final TextView txtHeaderMain;

    /**
     * Only bind calls this, so no caller can build a binding with a missing view; the root comes
     * first, then the views in field order.
     */
    private ActivitySettingsBinding(LinearLayout rootView, CardView cardBanner, ImageView iconBack, ImageView imgBanner, LinearLayout linCreditHeader, RelativeLayout relContactUs, RelativeLayout relHistory, RelativeLayout relPrivacy, RelativeLayout relRate, RelativeLayout relRedeemCode, RelativeLayout relShare, RelativeLayout relSubscription, RelativeLayout relTerms, RelativeLayout relativeLayout2, TextView txtCreditHeader, TextView txtCredits, TextView txtHeaderMain) {
        this.rootView = rootView;
        this.cardBanner = cardBanner;
        this.iconBack = iconBack;
        this.imgBanner = imgBanner;
        this.linCreditHeader = linCreditHeader;
        this.relContactUs = relContactUs;
        this.relHistory = relHistory;
        this.relPrivacy = relPrivacy;
        this.relRate = relRate;
        this.relRedeemCode = relRedeemCode;
        this.relShare = relShare;
        this.relSubscription = relSubscription;
        this.relTerms = relTerms;
        this.relativeLayout2 = relativeLayout2;
        this.txtCreditHeader = txtCreditHeader;
        this.txtCredits = txtCredits;
        this.txtHeaderMain = txtHeaderMain;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, returning the object that bind
     * received.
     */
    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Uses a null parent and no attaching; the returned binding's root has no parent until the
     * caller adds it somewhere.
     */
    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout root; a non-null parent only
        // lends layout params, and attaching happens below.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        // With attachToParent true, parent must be non-null, because addView on a null parent
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching comes before binding, so when bind throws, the root has already been added to
        // parent and stays there.
        return bind(root);
    }

    // i keeps the id of the view being looked up, so a missing one can be named in the exception
    public static ActivitySettingsBinding bind(View rootView) {
        // Lookups run in field order and stop at the first null. For example, with cardBanner
        // found and iconBack absent, i is left as R.id.iconBack and no later ids are checked.
        int i = R.id.cardBanner;
        // findChildViewById yields null when no descendant has the id; a view that has the id but
        // is not a CardView throws ClassCastException here instead.
        CardView cardBanner = (CardView) ViewBindings.findChildViewById(rootView, i);
        if (cardBanner != null) {
            i = R.id.iconBack;
            ImageView iconBack = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (iconBack != null) {
                i = R.id.imgBanner;
                ImageView imgBanner = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imgBanner != null) {
                    i = R.id.linCreditHeader;
                    LinearLayout linCreditHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                    if (linCreditHeader != null) {
                        i = R.id.relContactUs;
                        RelativeLayout relContactUs = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                        if (relContactUs != null) {
                            i = R.id.relHistory;
                            RelativeLayout relHistory = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                            if (relHistory != null) {
                                i = R.id.relPrivacy;
                                RelativeLayout relPrivacy = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                if (relPrivacy != null) {
                                    i = R.id.relRate;
                                    RelativeLayout relRate = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (relRate != null) {
                                        i = R.id.relRedeemCode;
                                        RelativeLayout relRedeemCode = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (relRedeemCode != null) {
                                            i = R.id.relShare;
                                            RelativeLayout relShare = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (relShare != null) {
                                                i = R.id.relSubscription;
                                                RelativeLayout relSubscription = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                if (relSubscription != null) {
                                                    i = R.id.relTerms;
                                                    RelativeLayout relTerms = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                    if (relTerms != null) {
                                                        i = R.id.relativeLayout2;
                                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                        if (relativeLayout2 != null) {
                                                            i = R.id.txtCreditHeader;
                                                            TextView txtCreditHeader = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                            if (txtCreditHeader != null) {
                                                                i = R.id.txtCredits;
                                                                TextView txtCredits = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (txtCredits != null) {
                                                                    // txtHeaderMain is the last lookup; if only it is
                                                                    // missing, the fifteen views found before it are
                                                                    // dropped when the exception is thrown.
                                                                    i = R.id.txtHeaderMain;
                                                                    TextView txtHeaderMain = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (txtHeaderMain != null) {
                                                                        // Reached only when all sixteen lookups succeeded;
                                                                        // casting rootView to LinearLayout throws
                                                                        // ClassCastException for a root of any other type.
                                                                        return new ActivitySettingsBinding((LinearLayout) rootView, cardBanner, iconBack, imgBanner, linCreditHeader, relContactUs, relHistory, relPrivacy, relRate, relRedeemCode, relShare, relSubscription, relTerms, relativeLayout2, txtCreditHeader, txtCredits, txtHeaderMain);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup. getResourceName converts the id kept in i to
        // package:type/entry form, for example com.ai.video.kissing.generator:id/cardBanner when
        // the first lookup failed.
        String missingId = rootView.getResources().getResourceName(i);
        // The unchecked exception propagates through bind and both inflate overloads, and its
        // message names the missing id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
