package com.lantavel.voice.typing.keyboard.data;

import com.lantavel.voice.typing.keyboard.theme.ColorKt;

import java.util.Arrays;
import java.util.List;

public final class SoundDataKt {
    private static final List<Sounds> audioTracks;

    static {
        // Arrays.asList gives a fixed-size list, so add or remove throws
        // UnsupportedOperationException. The getter hands out this one shared instance, so a set
        // call changes it for every caller.
        final List<Sounds> tracks = Arrays.asList(new Sounds[]{
                new Sounds(1, 2131952209, 2131231185, ColorKt.getDrumIconBg(), null),
                new Sounds(2, 2131952208, 2131231184, ColorKt.getDropIconBg(), null),
                new Sounds(3, 2131952210, 2131231637, ColorKt.getSplashIconBg(), null),
                new Sounds(4, 2131952207, 2131231132, ColorKt.getClickIconBg(), null),
                new Sounds(5, 2131952205, 2131231085, ColorKt.getBellIconBg(), null),
                new Sounds(6, 2131952206, 2131231113, ColorKt.getBoomIconBg(), null),
        });
        audioTracks = tracks;
    }

    public static final List<Sounds> getAudioTracks() {
        return audioTracks;
    }
}
