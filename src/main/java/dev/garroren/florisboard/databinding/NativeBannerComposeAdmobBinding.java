/*
 * Binds the native_banner_compose_admob layout, rooted at a NativeAdView, to its icon, attribution
 * text, button container, call-to-action button, body and title. inflate builds the tree and
 * delegates to bind, which resolves six children by id in a fixed order. The object is created
 * only if all six are found. nativeAdview and rootView are the same root object, not a looked-up
 * child.
 */
package dev.garroren.florisboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import dev.garroren.florisboard.R;

public final class NativeBannerComposeAdmobBinding {
    public final ShapeableImageView adAppIcon;
    public final MaterialTextView adAttribution;
    /**
     * ConstraintLayout found under the id adbtn_constain, bound separately from btnAdCallToAction.
     */
    public final ConstraintLayout adbtnConstain;
    public final MaterialButton btnAdCallToAction;
    /**
     * Holds the root itself, the same object getRoot() returns.
     */
    public final NativeAdView nativeAdview;
    private final NativeAdView rootView;
    public final MaterialTextView tvAdBody;
    public final MaterialTextView tvAdTitle;

    public static NativeBannerComposeAdmobBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent feeds layout params to the inflater, while attachment is done manually.
     * attachToParent true with a null parent throws when addView is called.
     */
    public static NativeBannerComposeAdmobBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.native_banner_compose_admob, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public NativeAdView getRoot() {
        return this.rootView;
    }

    private NativeBannerComposeAdmobBinding(NativeAdView rootView, ShapeableImageView adAppIcon, MaterialTextView adAttribution, ConstraintLayout adbtnConstain, MaterialButton btnAdCallToAction, NativeAdView nativeAdview, MaterialTextView tvAdBody, MaterialTextView tvAdTitle) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        this.adAttribution = adAttribution;
        this.adbtnConstain = adbtnConstain;
        this.btnAdCallToAction = btnAdCallToAction;
        this.nativeAdview = nativeAdview;
        this.tvAdBody = tvAdBody;
        this.tvAdTitle = tvAdTitle;
    }

    public static NativeBannerComposeAdmobBinding bind(View view) {
        // i is set before each lookup, so the exception after the nest reports the first absent
        // id. For example, it reports R.id.ad_attribution when the icon exists but the attribution
        // text does not.
        int i = R.id.adAppIcon;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, i);
        if (shapeableImageView != null) {
            i = R.id.ad_attribution;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i);
            if (materialTextView != null) {
                i = R.id.adbtn_constain;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                if (constraintLayout != null) {
                    i = R.id.btnAdCallToAction;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                    if (materialButton != null) {
                        // The root cast sits between the button and body lookups. A
                        // non-NativeAdView root passes the first four checks, then fails here with
                        // ClassCastException before tvAdBody or tvAdTitle is checked.
                        NativeAdView nativeAdView = (NativeAdView) view;
                        i = R.id.tvAdBody;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                        if (materialTextView2 != null) {
                            i = R.id.tvAdTitle;
                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(view, i);
                            if (materialTextView3 != null) {
                                return new NativeBannerComposeAdmobBinding((NativeAdView) view, shapeableImageView, materialTextView, constraintLayout, materialButton, nativeAdView, materialTextView2, materialTextView3);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; the message uses the resource name of i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
