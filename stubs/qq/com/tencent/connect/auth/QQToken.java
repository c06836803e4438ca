/*
 * Stand-in for the QQ open SDK (not obtainable here): the app id with the openid and access token
 * of the signed-in user.
 */
package com.tencent.connect.auth;

public class QQToken {
    private final String appId;
    private String openId;
    private String accessToken;
    private long expireTimeInSecond;

    public QQToken(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** expiresIn in seconds from now, as a decimal string. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        expireTimeInSecond = expiresIn == null ? 0 : System.currentTimeMillis() / 1000 + Long.parseLong(expiresIn);
    }

    public boolean isSessionValid() {
        return accessToken != null && System.currentTimeMillis() / 1000 < expireTimeInSecond;
    }
}
