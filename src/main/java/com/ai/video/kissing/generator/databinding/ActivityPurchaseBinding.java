/*
 * Gives typed access to the views of the activity_purchase layout so callers need no id lookups of
 * their own. Both inflate overloads create the layout and pass its root to bind, which looks up
 * twenty-five child views by id in a fixed order. It then either returns a filled binding or
 * throws, naming the first id it could not find. Every field is final and is set only through the
 * private constructor, which only bind calls after its null checks, so an instance never holds a
 * null view.
 */
package com.ai.video.kissing.generator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ai.video.kissing.generator.R;

/**
 * Keeps references to views inside one inflated tree and has no state besides them, so binding a
 * different tree needs a new call to bind and a new instance.
 */
public final class ActivityPurchaseBinding implements ViewBinding {
    /**
     * Public final fields are read directly by callers, and each one points at the view found
     * under the id of the same name.
     */
    public final Button btnContinue;
    public final ConstraintLayout const1000Credit;
    public final ConstraintLayout const100Credit;
    public final ConstraintLayout const200Credit;
    public final ConstraintLayout constMonthly;
    public final ConstraintLayout constYearly;
    public final ImageView iconClose;
    public final ImageView imageView;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    public final ProgressBar pgLoading;
    public final RadioButton radioButtonMonthly;
    /**
     * Three radio buttons are bound here as independent fields, and nothing in this class groups
     * them or keeps them mutually exclusive.
     */
    public final RadioButton radioButtonWeekly;
    public final RadioButton radioButtonYearly;
    public final RelativeLayout relLoading;
    /**
     * Root of the tree that was handed to bind; it is private and reached through getRoot, which
     * returns it already typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView textView11;
    public final TextView textView112;
    public final TextView textView1123;
    public final TextView txt1000CreditsPrice;
    public final TextView txt100CreditsPrice;
    public final TextView txt200CreditsPrice;
    public final TextView txtMultiColor;
    public final TextView txtPrivacy;
    public final TextView txtTerms;
    public final VideoView videoView;

    /**
     * Private, so bind is the only way to build an instance and every argument has passed its null
     * check first; rootView comes first, then the views in field order.
     */
    private ActivityPurchaseBinding(ConstraintLayout rootView, Button btnContinue, ConstraintLayout const1000Credit, ConstraintLayout const100Credit, ConstraintLayout const200Credit, ConstraintLayout constMonthly, ConstraintLayout constYearly, ImageView iconClose, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, ProgressBar pgLoading, RadioButton radioButtonMonthly, RadioButton radioButtonWeekly, RadioButton radioButtonYearly, RelativeLayout relLoading, TextView textView11, TextView textView112, TextView textView1123, TextView txt1000CreditsPrice, TextView txt100CreditsPrice, TextView txt200CreditsPrice, TextView txtMultiColor, TextView txtPrivacy, TextView txtTerms, VideoView videoView) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.const1000Credit = const1000Credit;
        this.const100Credit = const100Credit;
        this.const200Credit = const200Credit;
        this.constMonthly = constMonthly;
        this.constYearly = constYearly;
        this.iconClose = iconClose;
        this.imageView = imageView;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.pgLoading = pgLoading;
        this.radioButtonMonthly = radioButtonMonthly;
        this.radioButtonWeekly = radioButtonWeekly;
        this.radioButtonYearly = radioButtonYearly;
        this.relLoading = relLoading;
        this.textView11 = textView11;
        this.textView112 = textView112;
        this.textView1123 = textView1123;
        this.txt1000CreditsPrice = txt1000CreditsPrice;
        this.txt100CreditsPrice = txt100CreditsPrice;
        this.txt200CreditsPrice = txt200CreditsPrice;
        this.txtMultiColor = txtMultiColor;
        this.txtPrivacy = txtPrivacy;
        this.txtTerms = txtTerms;
        this.videoView = videoView;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout so callers need no cast; it
     * returns the same object that bind received.
     */
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a container
     * and is shown only once something adds getRoot(), such as setContentView.
     */
    public static ActivityPurchaseBinding inflate(LayoutInflater inflater) {
        // Both overloads share one path into bind, so inflating this way and inflating with an
        // explicit parent bind the same views.
        return inflate(inflater, null, false);
    }

    public static ActivityPurchaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root itself rather than
        // the parent. A non-null parent only supplies layout params, and attaching is done on the
        // next lines.
        View root = inflater.inflate(R.layout.activity_purchase, parent, false);
        // When attachToParent is true, parent must not be null, because addView is then called on
        // it and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after attaching, so if bind throws, the root stays added to the parent even
        // though no binding is returned.
        return bind(root);
    }

    // i keeps the id of the view being looked up, so a missing one can be named in the exception
    public static ActivityPurchaseBinding bind(View rootView) {
        // Each lookup runs only when all earlier ones succeeded. For example, with btnContinue
        // present and const1000Credit absent, i ends as R.id.const1000Credit and no later ids are
        // checked.
        int i = R.id.btnContinue;
        // findChildViewById searches the descendants of rootView and yields null when none has the
        // id. A view that has the id but is of another class makes this cast throw
        // ClassCastException instead of the missing-view error.
        Button btnContinue = (Button) ViewBindings.findChildViewById(rootView, i);
        if (btnContinue != null) {
            i = R.id.const1000Credit;
            ConstraintLayout const1000Credit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
            if (const1000Credit != null) {
                i = R.id.const100Credit;
                ConstraintLayout const100Credit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                if (const100Credit != null) {
                    i = R.id.const200Credit;
                    ConstraintLayout const200Credit = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                    if (const200Credit != null) {
                        i = R.id.constMonthly;
                        ConstraintLayout constMonthly = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                        if (constMonthly != null) {
                            i = R.id.constYearly;
                            ConstraintLayout constYearly = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
                            if (constYearly != null) {
                                i = R.id.iconClose;
                                ImageView iconClose = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                if (iconClose != null) {
                                    i = R.id.imageView;
                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
                                    if (imageView != null) {
                                        i = R.id.linearLayout2;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                        if (linearLayout2 != null) {
                                            i = R.id.linearLayout3;
                                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                            if (linearLayout3 != null) {
                                                i = R.id.pgLoading;
                                                ProgressBar pgLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                                                if (pgLoading != null) {
                                                    i = R.id.radioButtonMonthly;
                                                    RadioButton radioButtonMonthly = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                                                    if (radioButtonMonthly != null) {
                                                        i = R.id.radioButtonWeekly;
                                                        RadioButton radioButtonWeekly = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                                                        if (radioButtonWeekly != null) {
                                                            i = R.id.radioButtonYearly;
                                                            RadioButton radioButtonYearly = (RadioButton) ViewBindings.findChildViewById(rootView, i);
                                                            if (radioButtonYearly != null) {
                                                                i = R.id.relLoading;
                                                                RelativeLayout relLoading = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                                if (relLoading != null) {
                                                                    i = R.id.textView11;
                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                    if (textView11 != null) {
                                                                        i = R.id.textView112;
                                                                        TextView textView112 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (textView112 != null) {
                                                                            i = R.id.textView1123;
                                                                            TextView textView1123 = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                            if (textView1123 != null) {
                                                                                i = R.id.txt1000CreditsPrice;
                                                                                TextView txt1000CreditsPrice = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (txt1000CreditsPrice != null) {
                                                                                    i = R.id.txt100CreditsPrice;
                                                                                    TextView txt100CreditsPrice = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                    if (txt100CreditsPrice != null) {
                                                                                        i = R.id.txt200CreditsPrice;
                                                                                        TextView txt200CreditsPrice = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (txt200CreditsPrice != null) {
                                                                                            i = R.id.txtMultiColor;
                                                                                            TextView txtMultiColor = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (txtMultiColor != null) {
                                                                                                i = R.id.txtPrivacy;
                                                                                                TextView txtPrivacy = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (txtPrivacy != null) {
                                                                                                    i = R.id.txtTerms;
                                                                                                    TextView txtTerms = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                    if (txtTerms != null) {
                                                                                                        // videoView is the last id checked; if only it is
                                                                                                        // missing, all twenty-four earlier views were found
                                                                                                        // and are dropped when the exception is thrown.
                                                                                                        i = R.id.videoView;
                                                                                                        VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, i);
                                                                                                        if (videoView != null) {
                                                                                                            // Reached only when all twenty-five lookups
                                                                                                            // succeeded. Casting rootView throws
                                                                                                            // ClassCastException if the view passed to bind is
                                                                                                            // not a ConstraintLayout.
                                                                                                            return new ActivityPurchaseBinding((ConstraintLayout) rootView, btnContinue, const1000Credit, const100Credit, const200Credit, constMonthly, constYearly, iconClose, imageView, linearLayout2, linearLayout3, pgLoading, radioButtonMonthly, radioButtonWeekly, radioButtonYearly, relLoading, textView11, textView112, textView1123, txt1000CreditsPrice, txt100CreditsPrice, txt200CreditsPrice, txtMultiColor, txtPrivacy, txtTerms, videoView);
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested ifs after some lookup returned null.
        // getResourceName turns the int id into its package:type/entry name, for example
        // com.ai.video.kissing.generator:id/videoView when only the last lookup failed.
        String missingId = rootView.getResources().getResourceName(i);
        // NullPointerException is unchecked, so callers of bind and inflate are not made to catch
        // it; the message carries the resource name, so the failing id appears in the stack trace.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
