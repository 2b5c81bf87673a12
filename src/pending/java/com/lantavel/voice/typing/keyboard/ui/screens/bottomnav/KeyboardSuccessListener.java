/*
 * A Play services task success listener. It passes the untyped result and the stored callback to
 * one of two handleResult methods: variant 0 goes to MainKeyboardScreen, and any other value to
 * NewMainKeyboardScreen. Only successful results reach it, because an OnSuccessListener is not
 * called when the task fails.
 */
package com.lantavel.voice.typing.keyboard.ui.screens.bottomnav;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class KeyboardSuccessListener implements OnSuccessListener {
    // Selects which keyboard screen handler receives the result
    public final int variant;
    public final Function1 callback;

    public KeyboardSuccessListener(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.variant) {
            case 0: {
                MainKeyboardScreenKt$MainKeyboardScreen$9$1.handleResult(obj, this.callback);
                return;
            }
            default: {
                NewMainKeyboardScreenKt$NewMainKeyboardScreen$9$1.handleResult(obj, this.callback);
                return;
            }
        }
    }
}
