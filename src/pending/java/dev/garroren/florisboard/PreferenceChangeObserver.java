package dev.garroren.florisboard;

import dev.garroren.florisboard.samplemodel.PreferenceObserver;

// Forwards a changed boolean preference value to the IME service companion.
public final class PreferenceChangeObserver implements PreferenceObserver {

    @Override
    public final void onChanged(Object it) {
        // The cast throws ClassCastException for any non-Boolean value, while a null value passes
        // through the cast.
        FlorisImeService.Companion.onPreferenceChanged((Boolean) it);
    }
}
