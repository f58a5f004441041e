/*
 * Holds the app's settings for this SDK: app id and key, version, an extra string, channel id and
 * a debug value. Version starts as DorreLorConstant.CLIENT_VERSION, while the other fields stay
 * null or 0 until set.
 */
package com.dalrevex.sdk.info;

import com.dalrevex.sdk.config.DorreLorConstant;

public class PLPlatformInfo {

    private String appId;
    private String appKey;
    /**
     * Set at construction, so every new instance reports CLIENT_VERSION unless setVersion is
     * called.
     */
    private String version = DorreLorConstant.CLIENT_VERSION;
    private String extendStr;

    /**
     * An int, like the PL_CHID_ constants and UrlConfig's channelId parameter. It defaults to 0
     * and accepts any value.
     */
    private int channelId;
    /**
     * An int rather than a boolean. It defaults to 0, and any value is stored without a check.
     */
    private int debug;

    public int getDebug() {
        return debug;
    }

    public void setDebug(int debug) {
        this.debug = debug;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Replaces the CLIENT_VERSION default, and null is stored as given.
     */
    public void setVersion(String version) {
        this.version = version;
    }

    public String getExtendStr() {
        return extendStr;
    }

    public void setExtendStr(String extendStr) {
        this.extendStr = extendStr;
    }
}
