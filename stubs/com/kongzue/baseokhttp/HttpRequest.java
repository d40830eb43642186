// Stand-in for the unserved kongzue BaseOkHttp library: only the members this app calls.
package com.kongzue.baseokhttp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kongzue.baseokhttp.listener.OnDownloadListener;
import com.kongzue.baseokhttp.listener.ResponseListener;
import com.kongzue.baseokhttp.util.Parameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Form POST, GET and file download over okhttp on its worker threads; every answer is delivered
 * on the main thread. A null field value is sent as "".
 * The map geocoder (host api.map.baidu.com) can't be reached from here: its requests go to the
 * setting "craftsman.geocoder.url" (default: the setting "craftsman.base.url", else
 * http://127.0.0.1 at the port "craftsman.server.port", 8089), keeping the path and query.
 */
public class HttpRequest {
    private static final String GEOCODER_HOST = "api.map.baidu.com";
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    public static void POST(Context context, String url, Parameter parameter, ResponseListener listener) {
        try {
            send(new Request.Builder().url(route(url)).post(body(parameter)).build(), listener);
        } catch (RuntimeException e) {
            deliver(listener, null, e);
        }
    }

    public static void GET(Context context, String url, Parameter parameter, ResponseListener listener) {
        try {
            HttpUrl.Builder builder = HttpUrl.get(route(url)).newBuilder();
            if (parameter != null) {
                for (Map.Entry<String, Object> e : parameter.entrySet()) {
                    builder.addQueryParameter(e.getKey(), text(e.getValue()));
                }
            }
            send(new Request.Builder().url(builder.build()).get().build(), listener);
        } catch (RuntimeException e) {
            deliver(listener, null, e);
        }
    }

    private static RequestBody body(Parameter parameter) {
        RequestBody body;
        if (hasFile(parameter)) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> e : parameter.entrySet()) {
                if (e.getValue() instanceof File) {
                    File file = (File) e.getValue();
                    multipart.addFormDataPart(e.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                } else {
                    multipart.addFormDataPart(e.getKey(), text(e.getValue()));
                }
            }
            body = multipart.build();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            if (parameter != null) {
                for (Map.Entry<String, Object> e : parameter.entrySet()) {
                    form.add(e.getKey(), text(e.getValue()));
                }
            }
            body = form.build();
        }
        return body;
    }

    public static void DOWNLOAD(Context context, String url, final File file, final OnDownloadListener listener) {
        final Request request;
        try {
            request = new Request.Builder().url(route(url)).get().build();
        } catch (final RuntimeException e) {
            main(new Runnable() {
                @Override
                public void run() {
                    listener.onDownloadFailed(e);
                }
            });
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadFailed(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    ResponseBody body = response.body();
                    long total = body.contentLength();
                    File dir = file.getParentFile();
                    if (dir != null && !dir.exists()) {
                        dir.mkdirs();
                    }
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(file);
                    try {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                final int progress = (int) (done * 100 / total);
                                main(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onDownloading(progress);
                                    }
                                });
                            }
                        }
                    } finally {
                        out.close();
                        response.close();
                    }
                    main(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file);
                        }
                    });
                } catch (final IOException e) {
                    main(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadFailed(e);
                        }
                    });
                }
            }
        });
    }

    private static void send(Request request, final ResponseListener listener) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String text = response.body().string();
                    if (response.isSuccessful()) {
                        deliver(listener, text, null);
                    } else {
                        deliver(listener, null, new IOException("HTTP " + response.code()));
                    }
                } catch (IOException e) {
                    deliver(listener, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final ResponseListener listener, final String response, final Exception error) {
        main(new Runnable() {
            @Override
            public void run() {
                listener.onResponse(response, error);
            }
        });
    }

    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static boolean hasFile(Parameter parameter) {
        if (parameter != null) {
            for (Object value : parameter.values()) {
                if (value instanceof File) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static String route(String url) {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null || !GEOCODER_HOST.equals(parsed.host())) {
            return url;
        }
        String base = System.getProperty("craftsman.geocoder.url",
                System.getProperty("craftsman.base.url",
                        "http://127.0.0.1:" + Integer.getInteger("craftsman.server.port", 8089) + "/"));
        String rest = url.substring(url.indexOf(GEOCODER_HOST) + GEOCODER_HOST.length());
        return base.replaceAll("/+$", "") + rest;
    }
}
