package com.lzy.okgo.request;

/**
 * Stand-in for OkGo 2.x's BaseRequest: the request a callback is told about before it is sent.
 */
public abstract class BaseRequest {
    protected final String url;

    protected BaseRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
