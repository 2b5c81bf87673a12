/*
 * Relays lifecycle events and their owner to one of five theme screen handlers, picked by an index
 * that is set in the constructor and never changes afterwards.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.keyboard.themescreens;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ThemeStateObserver implements LifecycleEventObserver {
    // Selects which theme screen's lifecycle handler the event is forwarded to.
    public final int index;

    public ThemeStateObserver(int index) {
        this.index = index;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Cases 0 and 1 need their break; without it the same event would also run the next
        // screen's handler.
        switch (this.index) {
            case 0:
                CustomThemesKt$CustomThemes$1.onLifecycleEvent(source, event);
                 break;
            case 1:
                GradiantThemesKt$GradiantThemes$1.onLifecycleEvent(source, event);
                 break;
            case 2:
                ImageThemesKt$ImageThemes$1.onLifecycleEvent(source, event);
                break;
            case 3:
                PreviewThemeKt$ThemePreviewScreen$2.onLifecycleEvent(source, event);
                break;
            // Any index outside 0 to 3, such as 4 or -1, reaches the SolidThemes handler, making
            // it the fallback.
            default:
                SolidThemesKt$SolidThemes$1.onLifecycleEvent(source, event);
        }
    }
}
