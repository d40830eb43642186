package com.norvavan.theantsgo.httpTools;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.http.RequestParams;
import com.norvavan.theantsgo.base.BaseView;
import com.norvavan.theantsgo.util.JSONUtils;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 表单 (multipart) 上传请求. The request runs off the main thread; its result reaches the view
 * on the main thread, named by the url it was posted to.
 */
public class ApiTool2 {

    /** The code the server answers on success. */
    private static final String SUCCESS_CODE = "1";

    private static OkHttpClient client = new OkHttpClient();

    /**
     * Posts the text and file parameters as multipart/form-data. onStarted comes first; then
     * onComplete(url, json) when the answer's code is "1", onError(url, answer as map) for
     * another code, or onException when there is no readable JSON answer.
     */
    public void postApi(final String url, RequestParams params, final BaseView baseView) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : params.getStringParams().entrySet()) {
            if (e.getValue() != null) {
                body.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        for (Map.Entry<String, File> e : params.getFileParams().entrySet()) {
            File file = e.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            body.addFormDataPart(e.getKey(), file.getName(),
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file));
        }
        final Handler handler = new Handler(Looper.getMainLooper());

        baseView.onStarted();
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        baseView.onException(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try {
                    text = response.body().string();
                } catch (final IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    response.close();
                }
                final String json = text;
                final Map<String, String> map = JSONUtils.parseKeyAndValueToMap(json);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (map == null) {
                            baseView.onException(new IOException("No JSON answer from " + url + ": " + json));
                        } else if (SUCCESS_CODE.equals(map.get("code"))) {
                            baseView.onComplete(url, json);
                        } else {
                            baseView.onError(url, map);
                        }
                    }
                });
            }
        });
    }
}
