/*
 * Chainable settings object for sharing, where each setter returns this. ShareManager passes the
 * title, app id or content to the handler it creates, and ShareLogger checks the debug flag.
 */
package com.zenbelia.mall.core.thirdparty;

public class ShareConfig {
    private String appId;
    private String title;
    private String content;
    private String redirectUrl = "https://api.weibo.com/oauth2/default.html";
    //需要申请的权限
    private String scope = "email";
    /**
     * When true, ShareLogger writes to the Android log; it defaults to false, which keeps share
     * logging silent.
     */
    private boolean debug;

    public static ShareConfig create() {
        return new ShareConfig();
    }

    public ShareConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public ShareConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareConfig setContent(String content) {
        this.content = content;
        return this;
    }

    public ShareConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isDebug() {
        return debug;
    }
}
