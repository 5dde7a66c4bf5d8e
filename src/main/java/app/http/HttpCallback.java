/*
 * Receives the outcome of one HttpClient request, tagged with its URL.
 */
package app.http;

/**
 * 请求回调, url 为请求地址
 */
public interface HttpCallback {

    void onResponse(String url, Object response);

    void onFailure(String url, Throwable tr);
}
