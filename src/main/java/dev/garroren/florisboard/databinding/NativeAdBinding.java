/*
 * Binds the native_ad layout, whose only bound view is its MaterialCardView root; inflate builds
 * the tree and bind wraps the root.
 */
package dev.garroren.florisboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import dev.garroren.florisboard.R;

public final class NativeAdBinding {
    /**
     * Same instance as rootView; no child lookup is made.
     */
    public final MaterialCardView nativeAdContainer;
    private final MaterialCardView rootView;

    public static NativeAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NativeAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View inflate = inflater.inflate(R.layout.native_ad, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    public MaterialCardView getRoot() {
        return this.rootView;
    }

    private NativeAdBinding(MaterialCardView rootView, MaterialCardView nativeAdContainer) {
        this.rootView = rootView;
        this.nativeAdContainer = nativeAdContainer;
    }

    public static NativeAdBinding bind(View view) {
        // Casting null would succeed, so without this check a null view would yield a binding with
        // null fields. A non-null view that is not a MaterialCardView fails the cast below
        // instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        MaterialCardView materialCardView = (MaterialCardView) view;
        return new NativeAdBinding(materialCardView, materialCardView);
    }
}
