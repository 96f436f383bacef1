package com.lz.byyjj.event;

/**
 * Events of the street search screen.
 */
public class StreetMessageEvent {

    /**
     * A place search's reply, domestic or global.
     */
    public static class SearchDomesticListMessageEvent extends BaseMessageEvent {
    }
}
