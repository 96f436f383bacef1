/*
 * Mutable bean of six private fields with a getter and setter for each, describing an app (market,
 * package, version code, application) and a request (parameter string and path). It does not
 * extend BaseDto, so the caller must set each value itself.
 */
package com.lz.wl.common.dto;

public class SnParam {
    private String appMarket;
    private String appPackage;
    /**
     * Primitive int, so an unset version code reads as 0 rather than null.
     */
    private int appVersionCode;
    private String application;
    /**
     * Like the other strings, this stays null until its setter is called.
     */
    private String reqParam;
    private String reqPath;
    public String getAppMarket(){
        return this.appMarket;
    }
    public String getAppPackage(){
        return this.appPackage;
    }
    public int getAppVersionCode(){
        return this.appVersionCode;
    }
    public String getApplication(){
        return this.application;
    }
    public String getReqParam(){
        return this.reqParam;
    }
    public String getReqPath(){
        return this.reqPath;
    }
    public void setAppMarket(String appMarket){
        this.appMarket = appMarket;
    }
    public void setAppPackage(String appPackage){
        this.appPackage = appPackage;
    }
    public void setAppVersionCode(int appVersionCode){
        this.appVersionCode = appVersionCode;
    }
    public void setApplication(String application){
        this.application = application;
    }
    public void setReqParam(String reqParam){
        this.reqParam = reqParam;
    }
    public void setReqPath(String reqPath){
        this.reqPath = reqPath;
    }
}
