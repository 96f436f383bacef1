/*
 * Public-field holder for update info: package, message, version code, URL.
 */
package com.lz.wl.adbean;

public class UpdateBean {
    public String packageName;
    public String msg;
    public int versioncode;
    public String url;
}
