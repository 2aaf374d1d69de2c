/*
 * Adapts recognizer callbacks to a SpeechEvent. Each callback logs under one tag and then forwards
 * to the held SpeechEvent, except onEvent, which only logs. A null SpeechEvent is allowed, and
 * callbacks then log and return.
 */
package com.jalsalia.vchat2.speech;

import android.os.Bundle;
import android.util.Log;

import com.jalsalia.vchat2.app.js.SpeechEvent;

import java.text.MessageFormat;

public class DefaultVCSpeechListener implements VChatSpeechListener {
    private final static String TAG = "MySpeechListener";

    /**
     * Set once in the constructor and may be null, so every forwarding method checks it before
     * use.
     */
    private SpeechEvent speechEvent;

    public DefaultVCSpeechListener(SpeechEvent speechEvent){
        this.speechEvent=speechEvent;
    }

    @Override
    public void onResult(String msg, boolean isLast) {
        Log.i(TAG, MessageFormat.format("MySpeechListener onResult msg={0}, isLast={1}", msg, isLast));
        if (speechEvent == null) {
            return;
        }
        // Every result, partial or final, is forwarded. For a final one, onEndOfSpeechEvent
        // follows it, so the sink sees the last text before the end signal.
        speechEvent.onResultEvent(msg);
        if (isLast){
            speechEvent.onEndOfSpeechEvent();
        }
    }

    @Override
    public void onError(String msg) {
        Log.e(TAG, MessageFormat.format("MySpeechListener onError msg={0}", msg));
        if (speechEvent == null) {
            return;
        }
        speechEvent.onErrorSpeechEvent(msg);
    }

    @Override
    public void onBeginOfSpeech() {
        Log.i(TAG, "MySpeechListener onBeginOfSpeech");
        if (speechEvent == null) {
            return;
        }
        speechEvent.onBeginOfSpeechEvent();
    }

    @Override
    public void onEndOfSpeech() {
        Log.i(TAG, "MySpeechListener onEndOfSpeech");
        if (speechEvent == null) {
            return;
        }
        speechEvent.onEndOfSpeechEvent();
    }

    @Override
    public void onEvent(int speechRecognizer, int arg1, int arg2, Bundle bundle) {
        // Nothing is forwarded here; the values only reach the log.
        Log.i(TAG, MessageFormat.format("MySpeechListener onEvent speechId={0}, arg1={1}, arg2={2}, bundle={3}", speechRecognizer, arg1, arg2, bundle));
    }
}
