/*
 * Serializable public-field holder for an entry's id, name, URL, thumbnail and text.
 */
package com.lz.wl.adbean;

import java.io.Serializable;

public class WXGZHBean implements Serializable {
    public String id;
    public String displayName;
    public String url;
    public String thumb;
    /**
     * Starts false until a caller sets it.
     */
    public boolean isPicExist=false;
    public String introduction;
    public String type;
}
