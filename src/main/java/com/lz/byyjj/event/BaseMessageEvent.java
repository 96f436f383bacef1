package com.lz.byyjj.event;

/**
 * Result of a request, posted on EventBus: success and the reply body.
 */
public class BaseMessageEvent {
    public boolean success;
    public String result;
}
