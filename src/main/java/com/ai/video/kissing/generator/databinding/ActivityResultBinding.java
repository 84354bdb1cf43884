/*
 * Gives typed access to the views of the activity_result layout. Inflating hands the layout root
 * to bind, which finds fourteen child views by id in a fixed order and stops at the first one
 * missing, throwing with that id's name. A binding is therefore only ever built with every view
 * present, and its root is typed as ConstraintLayout.
 */
package com.ai.video.kissing.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.video.kissing.generator.R;

/**
 * Only references views of one inflated tree; all fields are final and set once by the private
 * constructor.
 */
public final class ActivityResultBinding implements ViewBinding {
    /**
     * btnDownload and btnShare are bound as LinearLayout, not Button, so callers work with them
     * through that type, for example by setting click listeners on the layout.
     */
    public final LinearLayout btnDownload;
    public final LinearLayout btnShare;
    public final ImageView iconBack;
    public final ImageView iconMail;
    public final ImageView iconReport;
    public final ImageView iconShare;
    public final LinearLayout linButtons;
    public final LinearLayout linearLayout;
    public final RelativeLayout relativeLayout2;
    /**
     * Private root, exposed through getRoot; it is the same view that bind was given, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView txtBtnDownload;
    public final TextView txtBtnShare;
    public final TextView txtCreditHeader;
    public final TextView txtHeaderMain;
    public final VideoView vidView;

    private ActivityResultBinding(ConstraintLayout rootView, LinearLayout btnDownload, LinearLayout btnShare, ImageView iconBack, ImageView iconMail, ImageView iconReport, ImageView iconShare, LinearLayout linButtons, LinearLayout linearLayout, RelativeLayout relativeLayout2, TextView txtBtnDownload, TextView txtBtnShare, TextView txtCreditHeader, TextView txtHeaderMain, VideoView vidView) {
        this.rootView = rootView;
        this.btnDownload = btnDownload;
        this.btnShare = btnShare;
        this.iconBack = iconBack;
        this.iconMail = iconMail;
        this.iconReport = iconReport;
        this.iconShare = iconShare;
        this.linButtons = linButtons;
        this.linearLayout = linearLayout;
        this.relativeLayout2 = relativeLayout2;
        this.txtBtnDownload = txtBtnDownload;
        this.txtBtnShare = txtBtnShare;
        this.txtCreditHeader = txtCreditHeader;
        this.txtHeaderMain = txtHeaderMain;
        this.vidView = vidView;
    }

    /**
     * Covariant override of ViewBinding.getRoot, so callers get a ConstraintLayout without
     * casting.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityResultBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the result is detached and has no layout params from
        // any container.
        return inflate(inflater, null, false);
    }

    public static ActivityResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the layout root comes back; attachToParent true with
        // a null parent fails on addView with NullPointerException.
        View root = inflater.inflate(R.layout.activity_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws here, a root that was already added to the parent stays there.
        return bind(root);
    }

    // i keeps the id of the view being looked up, so a missing one can be named in the exception
    public static ActivityResultBinding bind(View rootView) {
        // The first missing view ends the chain. For example, if btnDownload and btnShare exist
        // but iconBack does not, i holds R.id.iconBack at the throw.
        int i = R.id.btnDownload;
        // A view found under the id but of a class other than LinearLayout makes this cast throw
        // ClassCastException rather than the missing-view error.
        LinearLayout btnDownload = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
        if (btnDownload != null) {
            i = R.id.btnShare;
            LinearLayout btnShare = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
            if (btnShare != null) {
                i = R.id.iconBack;
                ImageView iconBack = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (iconBack != null) {
                    i = R.id.iconMail;
                    ImageView iconMail = (ImageView) ViewBindings.findChildViewById(rootView, i);
                    if (iconMail != null) {
                        i = R.id.iconReport;
                        ImageView iconReport = (ImageView) ViewBindings.findChildViewById(rootView, i);
                        if (iconReport != null) {
                            i = R.id.iconShare;
                            ImageView iconShare = (ImageView) ViewBindings.findChildViewById(rootView, i);
                            if (iconShare != null) {
                                i = R.id.linButtons;
                                LinearLayout linButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                if (linButtons != null) {
                                    i = R.id.linearLayout;
                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (linearLayout != null) {
                                        i = R.id.relativeLayout2;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (relativeLayout2 != null) {
                                            i = R.id.txtBtnDownload;
                                            TextView txtBtnDownload = (TextView) ViewBindings.findChildViewById(rootView, i);
                                            if (txtBtnDownload != null) {
                                                i = R.id.txtBtnShare;
                                                TextView txtBtnShare = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (txtBtnShare != null) {
                                                    i = R.id.txtCreditHeader;
                                                    TextView txtCreditHeader = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (txtCreditHeader != null) {
                                                        i = R.id.txtHeaderMain;
                                                        TextView txtHeaderMain = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                        if (txtHeaderMain != null) {
                                                            i = R.id.vidView;
                                                            VideoView vidView = (VideoView) ViewBindings.findChildViewById(rootView, i);
                                                            if (vidView != null) {
                                                                // Reached only after all fourteen lookups succeeded;
                                                                // the root cast fails with ClassCastException if
                                                                // bind was given a view other than a
                                                                // ConstraintLayout.
                                                                return new ActivityResultBinding((ConstraintLayout) rootView, btnDownload, btnShare, iconBack, iconMail, iconReport, iconShare, linButtons, linearLayout, relativeLayout2, txtBtnDownload, txtBtnShare, txtCreditHeader, txtHeaderMain, vidView);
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
        // Reached only when some lookup returned null. i still holds that id, and getResourceName
        // gives its package:type/entry form, such as com.ai.video.kissing.generator:id/vidView.
        String missingId = rootView.getResources().getResourceName(i);
        // Unchecked exception, so nothing forces callers to catch it; the message names the first
        // id not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
