package com.lz.byyjj.map.amaproute.speech;

/**
 * Callback for when a queued utterance finishes playing.
 */
public interface CompletionCallback {
    /**
     * 播放完成
     *
     * @param playId 播放的文字id
     */
    void onCompleted(int playId);
}
