package com.lz.wl.constants;

/**
 * Keys of the account config the server gives.
 */
public enum SysConfigEnum {
    MAPVR_STREETVIEW_SERVER
}
