/*
 * Binds the compose_native_banner_one_admob layout, whose root is a NativeAdView, to typed fields
 * for the icon, attribute, body, call-to-action button, headline and a guideline. inflate builds
 * the tree and delegates to bind. bind checks each child id in a fixed order and builds the object
 * only when all six are present. Both rootView and nativeAdview refer to the root view, so
 * getRoot() and nativeAdview return the same object.
 */
package dev.garroren.florisboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import dev.garroren.florisboard.R;

public final class ComposeNativeBannerOneAdmobBinding {
    public final ShapeableImageView adAppIcon;
    public final MaterialTextView adAttribute;
    public final MaterialTextView adBody;
    public final MaterialButton adCallToAction;
    public final MaterialTextView adHeadline;
    public final Guideline guideline3;
    /**
     * Same instance as rootView; it is set from the cast of the bound root, not from a child
     * lookup.
     */
    public final NativeAdView nativeAdview;
    private final NativeAdView rootView;

    public static ComposeNativeBannerOneAdmobBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater for layout params, while attaching is done by hand
     * afterwards. attachToParent true with a null parent throws on addView.
     */
    public static ComposeNativeBannerOneAdmobBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.compose_native_banner_one_admob, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public NativeAdView getRoot() {
        return this.rootView;
    }

    private ComposeNativeBannerOneAdmobBinding(NativeAdView rootView, ShapeableImageView adAppIcon, MaterialTextView adAttribute, MaterialTextView adBody, MaterialButton adCallToAction, MaterialTextView adHeadline, Guideline guideline3, NativeAdView nativeAdview) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adAttribute = adAttribute;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.guideline3 = guideline3;
        this.nativeAdview = nativeAdview;
    }

    public static ComposeNativeBannerOneAdmobBinding bind(View view) {
        // Lookups run in field order, and i is reassigned before each one. For example, a missing
        // adBody leaves i at R.id.adBody, and the thrown message names it.
        int i = R.id.adAppIcon;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
        if (shapeableImageView != null) {
            i = R.id.ad_attribute;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i);
            if (materialTextView != null) {
                i = R.id.adBody;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                if (materialTextView2 != null) {
                    i = R.id.adCallToAction;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                    if (materialButton != null) {
                        i = R.id.adHeadline;
                        MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                        if (materialTextView3 != null) {
                            i = R.id.guideline3;
                            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, i);
                            if (guideline != null) {
                                // The root is cast only after every child lookup succeeds; a root
                                // of any other type fails here with ClassCastException.
                                NativeAdView nativeAdView = (NativeAdView) view;
                                return new ComposeNativeBannerOneAdmobBinding((NativeAdView) view, shapeableImageView, materialTextView, materialTextView2, materialButton, materialTextView3, guideline, nativeAdView);
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returns null; the message carries the resource name of id i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
