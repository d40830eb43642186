// Stand-in for the unserved kongzue BaseOkHttp library: only the members this app calls.
package com.kongzue.baseokhttp.listener;

/** Called on the main thread with the response text, or with the error when the request failed. */
public interface ResponseListener {
    void onResponse(String response, Exception error);
}
