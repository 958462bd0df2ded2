/*
 * Reports whether the music stream volume is non-zero, fetching the AudioManager lazily on the
 * first check call.
 */
package com.elrelia.ph.unityandroidsoundbridge;

import android.content.Context;
import android.media.AudioManager;

import com.unity3d.player.UnityPlayer;

public class UnityAndroidSoundBridge {
    static AudioManager audioManager;
    static boolean initialized = false;

    private static void init(){
        audioManager = (AudioManager) UnityPlayer.currentActivity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        initialized = true;
    }

    static boolean check(){
        // The first call needs UnityPlayer.currentActivity to be set.
        if (!initialized) init();
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) != 0;
    }
}
