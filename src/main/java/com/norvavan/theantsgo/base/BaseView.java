package com.norvavan.theantsgo.base;

import java.util.Map;

/**
 * 网络请求结果回调给界面. Each callback names the request by its url.
 */
public interface BaseView {

    void showDialog();

    void showDialog(String msg);

    void removeDialog();

    void showContent();

    void removeContent();

    /** The request has been sent off. */
    void onStarted();

    void onLoading(long total, long current, boolean isUploading);

    void onCancelled();

    /** The server answered with code "1"; json is its whole answer. */
    void onComplete(String url, String json);

    /** The server answered with another code; the map holds its answer (code, message...). */
    void onError(String url, Map<String, String> error);

    /** No answer could be had or read. */
    void onException(Exception e);
}
