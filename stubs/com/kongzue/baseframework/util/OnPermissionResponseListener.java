// Stand-in for the unserved kongzue BaseFramework library: only the members this app calls.
package com.kongzue.baseframework.util;

public interface OnPermissionResponseListener {
    void onSuccess(String[] permissions);

    void onFail();
}
