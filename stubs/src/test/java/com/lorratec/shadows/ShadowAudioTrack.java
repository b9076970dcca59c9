// Robolectric shadow for com.lorratec.AudioTrack, standing in for its native enable switch with
// LorratecEngine.
package com.lorratec.shadows;

import com.lorratec.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AudioTrack.class)
public class ShadowAudioTrack {

    @Implementation
    protected static void nativesetEnabled(long nativeTrack, boolean enable) {
        LorratecEngine.setEnabled(nativeTrack, enable);
    }
}
