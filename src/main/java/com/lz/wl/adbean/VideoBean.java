/*
 * Public-field holder for a video entry's name, image URL and platform strings.
 */
package com.lz.wl.adbean;

public class VideoBean {
    public String name;
    public String imgUrl;
    public String playonbroswer;
    public String noadVideowebBaseUrl;
    public String platform;

}
