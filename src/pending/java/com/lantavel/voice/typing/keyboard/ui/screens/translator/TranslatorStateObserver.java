/*
 * Forwards lifecycle events to one of three translator screen handlers, camera photo confirm,
 * camera photo translator or translator language screen, chosen by the index given at
 * construction.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.translator;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class TranslatorStateObserver implements LifecycleEventObserver {
    // Selects which translator screen's lifecycle handler the event is forwarded to.
    public final int index;

    public TranslatorStateObserver(int index) {
        this.index = index;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.index) {
            case 0:
                CameraPhotoConfirmKt$CameraPhotoConfirm$2.onLifecycleEvent(source, event);
                 break;
            case 1:
                CameraPhotoTranslatorKt$CameraPhotoTranslator$1.onLifecycleEvent(source, event);
                 break;
            // Indexes other than 0 and 1, such as 2 or -1, fall through to the translator language
            // screen handler.
            default:
                TranslatorLanguageScreenKt$TranslatorLanguageScreen$1.onLifecycleEvent(source, event);
        }
    }
}
