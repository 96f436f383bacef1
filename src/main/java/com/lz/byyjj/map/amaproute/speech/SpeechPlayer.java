/*
 * Contract for spoken output: speak text, ask whether speech plays, register completion callback.
 */
package com.lz.byyjj.map.amaproute.speech;

public interface SpeechPlayer {

    //将字符串转化为语音并播放
    void speak(String text);

    //判断是否正在播放
    boolean isPlaying();

    //设置播放完成回调函数
    void setCompletionCallback(CompletionCallback completionCallback);

}
