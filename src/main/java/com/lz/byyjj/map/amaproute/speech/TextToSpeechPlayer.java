/*
 * Process-wide wrapper around Android TextToSpeech. getInstance builds one engine, whose
 * asynchronous init sets Chinese, normal pitch and rate, and registers this object for progress
 * events. speak queues text behind anything already playing, stop cuts playback, and release shuts
 * the engine down and drops the shared instance.
 */
package com.lz.byyjj.map.amaproute.speech;

import android.annotation.SuppressLint;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

@SuppressLint("NewApi")
public class TextToSpeechPlayer extends UtteranceProgressListener
        implements SpeechPlayer, TextToSpeech.OnUtteranceCompletedListener {

    /**
     * Shared instance; release clears it so the next getInstance builds a fresh engine.
     */
    private static TextToSpeechPlayer instance;
    private TextToSpeech tts;
    private Context context;
    /**
     * Starts true and turns false only when init reports missing or unsupported language data; a
     * failed init leaves it true.
     */
    private boolean ready = true;

    private TextToSpeechPlayer(Context context) {
        // The application context outlives any one screen that asks for the player.
        this.context = context.getApplicationContext();
        tts = new TextToSpeech(this.context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // The language result is checked after the listeners are attached.
                    int res = tts.setLanguage(Locale.CHINA);
                    tts.setPitch(1);//音调，1是正常
                    tts.setSpeechRate(1);//语速
                    tts.setOnUtteranceProgressListener(TextToSpeechPlayer.this);
                    tts.setOnUtteranceCompletedListener(TextToSpeechPlayer.this);
                    if (res == TextToSpeech.LANG_MISSING_DATA || res == TextToSpeech.LANG_NOT_SUPPORTED) {
                        ready = false;
                    }
                }
            }
        });
    }

    /**
     * Double-checked locking builds the player once; on later calls the context argument is
     * ignored.
     */
    public static TextToSpeechPlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (TextToSpeechPlayer.class) {
                if (instance == null) {
                    instance = new TextToSpeechPlayer(context);
                }
            }
        }
        return instance;
    }

    @Override
    public void speak(String text) {
        if (!ready) return;
        if (null != tts) {
            // QUEUE_ADD appends to speech already queued instead of cutting it off; no parameters
            // or utterance id are passed.
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    /**
     * Stops speech before shutting the engine down, then clears the shared instance.
     */
    public void release() {
        stop();
        if (tts != null) {
            tts.shutdown();
        }
        instance = null;
    }

    public void stop() {
        if (tts != null) {
            tts.stop();
        }
    }

    @Override
    public void onUtteranceCompleted(String s) {

    }

    @Override
    public void onStart(String s) {

    }

    @Override
    public void onDone(String s) {

    }

    @Override
    public void onError(String s) {

    }

    @Override
    public boolean isPlaying() {
        // Reports whether the engine is speaking now.
        return tts.isSpeaking();
    }

    @Override
    public void setCompletionCallback(CompletionCallback completionCallback) {

    }

    public void reset() {

    }
}
