// Stand-in for the unserved kongzue BaseFramework library: only the members this app calls.
package com.kongzue.baseframework.util;

/** Told what the jumped-to screen set with setResponse (null if it set nothing) once it closes. */
public interface OnJumpResponseListener {
    void OnResponse(JumpParameter jumpParameter);
}
