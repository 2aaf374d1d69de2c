/*
 * Contract for a speech backend. Callers initialize it, start it with a listener and a source
 * code, then stop or clear it.
 */
package com.jalsalia.vchat2.speech;

import android.content.Context;

public interface VChatSpeechManager {

    /**
     * Source codes passed as the from argument of startSpeech.
     */
    int FROM_ON_LINE = 2;
    int FROM_ROBOT = 3;

    boolean initSpeech(Context context);
    boolean isSwitchOnLine();
    boolean isSwitchRobot();
    void startSpeech(VChatSpeechListener listener,int from);
    void stopSpeech();
    void clearSpeech();
    void sendAccuracyCp(float accuracy);
}
