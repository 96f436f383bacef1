package com.lz.wl;

import com.lz.wl.constants.SysConfigEnum;

/**
 * Cached account data. This program has no sign-in, so the login data is empty.
 */
public class CacheUtils {

    private static final LoginData LOGIN_DATA = new LoginData();

    public static LoginData getLoginData() {
        return LOGIN_DATA;
    }

    public static class LoginData {
        /**
         * A config value the server gives a signed-in account; none without sign-in.
         */
        public String getConfig(SysConfigEnum key) {
            return null;
        }
    }
}
