/*
 * Binds the compose_shimmer_banner layout. inflate creates the ConstraintLayout tree, and bind
 * wraps it together with the shimmer_banner_icon text view found by id.
 */
package dev.garroren.florisboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import dev.garroren.florisboard.R;

public final class ComposeShimmerBannerBinding {
    /**
     * Same object as rootView, because bind passes the root for both constructor arguments.
     */
    public final ConstraintLayout shimmerBannerContainer;
    public final MaterialTextView shimmerBannerIcon;
    private final ConstraintLayout rootView;

    public static ComposeShimmerBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the parent only supplies layout params, then adds the view
     * when attachToParent is true. In that case parent must be non-null.
     */
    public static ComposeShimmerBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.compose_shimmer_banner, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ComposeShimmerBannerBinding(ConstraintLayout rootView, ConstraintLayout shimmerBannerContainer, MaterialTextView shimmerBannerIcon) {
        this.rootView = rootView;
        this.shimmerBannerContainer = shimmerBannerContainer;
        this.shimmerBannerIcon = shimmerBannerIcon;
    }

    public static ComposeShimmerBannerBinding bind(View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before the icon is checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.shimmer_banner_icon;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, i);
        if (materialTextView != null) {
            return new ComposeShimmerBannerBinding(constraintLayout, constraintLayout, materialTextView);
        }
        // Only the icon is looked up, so this always names the resource of shimmer_banner_icon.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
