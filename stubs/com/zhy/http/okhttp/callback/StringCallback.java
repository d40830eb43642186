// Stand-in for the unserved zhy okhttputils library: only the members this app calls.
package com.zhy.http.okhttp.callback;

import okhttp3.Response;

/** Callback that hands over the response body as a string. */
public abstract class StringCallback extends Callback<String> {
    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }
}
