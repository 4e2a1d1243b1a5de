/*
 * Wraps one shared xUtils HttpUtils instance behind static helpers for GET, POST, upload and
 * download. The instance is created and configured once when the class loads, so every helper uses
 * the same cache expiry and timeouts. Each helper hands the request and callback to xUtils, which
 * reports the result later through the callback.
 */
package com.velbevo.xunyifub.utils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;

public class XutilsHttp extends HttpUtils {

    private static XutilsHttp instance;

    static {
        instance = new XutilsHttp();
        // Cache expiry, connect timeout and socket timeout all get 350000, just under six minutes
        // when read as milliseconds.
        instance.configCurrentHttpCacheExpiry(350000);//设置缓存时间
        instance.configTimeout(350000);
        instance.configSoTimeout(350000);
    }

    public static XutilsHttp getInstance() {
        // instance is already set when the class loads, so this normally returns that configured
        // object.
        if(instance == null) {
            instance = new XutilsHttp();
        }
        return instance;
    }

    /**
     * 发送带参数的GET请求
     */
    public static void get(RequestParams params,String url,RequestCallBack<String> callBack) {
        instance.send(HttpRequest.HttpMethod.GET,url,params,callBack);
    }

    public static void getWithoutParams(RequestParams params,String url,RequestCallBack<String> callBack) {
        // Only url and callback are passed on, so the request carries no parameters, whatever
        // params holds.
        instance.send(HttpRequest.HttpMethod.GET,url,callBack);
    }

    public static void post(RequestParams params,String url,RequestCallBack<String> callBack) {
        instance.send(HttpRequest.HttpMethod.POST,url,params,callBack);
    }

    public static void uploadFile(RequestParams params, String url, final RequestCallBack<String> callBack){
        // This sends the same POST as post, so any file parts must already be in params.
        instance.send(HttpRequest.HttpMethod.POST, url,params, callBack);
    }

    /**
     * @param autoResume false:如果服务器端未完成，则重新进行下载，而不是从已存在文件服务。
     * @param autoRename true:如果从请求返回信息中获取到文件名，下载完成后自动重命名。
     */

    public static HttpHandler downloadFile(String url, String target, boolean autoResume, boolean autoRename, RequestCallBack<File> callHandler) {
        // The returned HttpHandler lets the caller stop the download. target is the local file
        // path.
        return instance.download(url, target,autoResume,autoRename,callHandler);
    }

}
