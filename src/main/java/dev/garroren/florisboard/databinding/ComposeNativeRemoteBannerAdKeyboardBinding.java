/*
 * Binds the compose_native_remote_banner_ad_keyboard layout, a CardView root whose children
 * include a NativeAdView, title, body, advertiser, icon and call-to-action views, plus shimmer
 * placeholder views and a shimmerViewContainer. inflate creates the tree and passes it to bind.
 * bind resolves all twelve children by id in a fixed order and creates the object only when none
 * is missing. Unlike the other bindings with a nativeAdview field, here it is a child found by id,
 * not the root, so getRoot() returns the enclosing card.
 */
package dev.garroren.florisboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;

import dev.garroren.florisboard.R;

public final class ComposeNativeRemoteBannerAdKeyboardBinding {
    public final TextView adAdvertiser;
    public final ImageView adAppIcon;
    public final MaterialButton btnAdCallToAction;
    /**
     * Looked up as a child by id, so it is a different object from rootView.
     */
    public final NativeAdView nativeAdview;
    private final CardView rootView;
    /**
     * This and three other shimmer fields are plain View because bind stores them without a cast,
     * so any view type with the matching id is accepted; only shimmerAdAttribute is cast to
     * TextView.
     */
    public final View shimmerAdAppIcon;
    public final TextView shimmerAdAttribute;
    public final View shimmerAdBody;
    public final View shimmerAdCallToAction;
    public final View shimmerAdHeadline;
    public final ConstraintLayout shimmerViewContainer;
    public final TextView tvAdBody;
    public final TextView tvAdTitle;

    public static ComposeNativeRemoteBannerAdKeyboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only provides layout params during inflation, and attaching happens via addView.
     * That call needs a non-null parent when attachToParent is true.
     */
    public static ComposeNativeRemoteBannerAdKeyboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.compose_native_remote_banner_ad_keyboard, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public CardView getRoot() {
        return this.rootView;
    }

    /**
     * Private, so bind is the sole creator and all thirteen fields are non-null in any instance.
     */
    private ComposeNativeRemoteBannerAdKeyboardBinding(CardView rootView, TextView adAdvertiser, ImageView adAppIcon, MaterialButton btnAdCallToAction, NativeAdView nativeAdview, View shimmerAdAppIcon, TextView shimmerAdAttribute, View shimmerAdBody, View shimmerAdCallToAction, View shimmerAdHeadline, ConstraintLayout shimmerViewContainer, TextView tvAdBody, TextView tvAdTitle) {
        this.rootView = rootView;
        this.adAdvertiser = adAdvertiser;
        this.adAppIcon = adAppIcon;
        this.btnAdCallToAction = btnAdCallToAction;
        this.nativeAdview = nativeAdview;
        this.shimmerAdAppIcon = shimmerAdAppIcon;
        this.shimmerAdAttribute = shimmerAdAttribute;
        this.shimmerAdBody = shimmerAdBody;
        this.shimmerAdCallToAction = shimmerAdCallToAction;
        this.shimmerAdHeadline = shimmerAdHeadline;
        this.shimmerViewContainer = shimmerViewContainer;
        this.tvAdBody = tvAdBody;
        this.tvAdTitle = tvAdTitle;
    }

    /**
     * Each lookup is nested inside the success of the previous one, and i is updated first. On
     * failure, i still holds the id that came back null; for example, it is R.id.shimmer_ad_body
     * if that child is absent even though the first five were found.
     */
    public static ComposeNativeRemoteBannerAdKeyboardBinding bind(View view) {
        int i = R.id.ad_advertiser;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.adAppIcon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
            if (imageView != null) {
                i = R.id.btnAdCallToAction;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, i);
                if (materialButton != null) {
                    i = R.id.nativeAdview;
                    NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(view, i);
                    if (nativeAdView != null) {
                        i = R.id.shimmer_ad_app_icon;
                        View findChildViewById = ViewBindings.findChildViewById(view, i);
                        if (findChildViewById != null) {
                            i = R.id.shimmer_ad_attribute;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView2 != null) {
                                i = R.id.shimmer_ad_body;
                                View findChildViewById2 = ViewBindings.findChildViewById(view, i);
                                if (findChildViewById2 != null) {
                                    i = R.id.shimmer_ad_call_to_action;
                                    View findChildViewById3 = ViewBindings.findChildViewById(view, i);
                                    if (findChildViewById3 != null) {
                                        i = R.id.shimmer_ad_headline;
                                        View findChildViewById4 = ViewBindings.findChildViewById(view, i);
                                        if (findChildViewById4 != null) {
                                            i = R.id.shimmerViewContainer;
                                            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                            if (constraintLayout != null) {
                                                i = R.id.tvAdBody;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView3 != null) {
                                                    i = R.id.tvAdTitle;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView4 != null) {
                                                        // The root is cast to CardView only at this point,
                                                        // so a root of another type raises
                                                        // ClassCastException after all twelve lookups
                                                        // succeed.
                                                        return new ComposeNativeRemoteBannerAdKeyboardBinding((CardView) view, textView, imageView, materialButton, nativeAdView, findChildViewById, textView2, findChildViewById2, findChildViewById3, findChildViewById4, constraintLayout, textView3, textView4);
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
        // Reports the first missing child by the resource name of id i.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
