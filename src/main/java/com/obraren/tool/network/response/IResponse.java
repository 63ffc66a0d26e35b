/*
 * Callback pair for one request: onSuccess receives the parsed body, and onFailure receives a code
 * and a message.
 */
package com.obraren.tool.network.response;

/**
 * 网络请求回调，T 为返回体解析后的类型，回调都在主线程
 */
public interface IResponse<T> {

    void onSuccess(T t);

    void onFailure(String code, String message);
}
