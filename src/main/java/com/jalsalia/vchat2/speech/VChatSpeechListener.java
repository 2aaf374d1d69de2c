/*
 * Callback contract for speech recognition: results with a final flag, errors, begin and end of
 * speech, and raw events.
 */
package com.jalsalia.vchat2.speech;

import android.os.Bundle;

public interface VChatSpeechListener {

    void onResult(String result, boolean isFinal);

    void onError(String msg);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onEvent(int speechRecognizer, int arg1, int arg2, Bundle bundle);
}
