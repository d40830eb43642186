// Stand-in for the unserved kongzue BaseFramework library: only the members this app calls.
package com.kongzue.baseframework;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseframework.util.OnPermissionResponseListener;

/**
 * A page hosted by a BaseActivity: onCreateView inflates the class's @Layout into rootView, then
 * runs initViews(), initDatas() and setEvents().
 */
public abstract class BaseFragment extends Fragment {
    public BaseActivity me;
    public View rootView;

    private int pendingJumpId;
    private OnJumpResponseListener pendingJumpListener;

    public abstract void initViews();

    public abstract void initDatas();

    public abstract void setEvents();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        me = (BaseActivity) getActivity();
        Layout layout = getClass().getAnnotation(Layout.class);
        rootView = inflater.inflate(layout.value(), container, false);
        initViews();
        initDatas();
        setEvents();
        return rootView;
    }

    public <T extends View> T findViewById(int id) {
        return rootView.findViewById(id);
    }

    public void jump(Class<?> cls) {
        jump(cls, null, null);
    }

    public void jump(Class<?> cls, JumpParameter parameter) {
        jump(cls, parameter, null);
    }

    public void jump(Class<?> cls, OnJumpResponseListener listener) {
        jump(cls, null, listener);
    }

    public void jump(Class<?> cls, JumpParameter parameter, OnJumpResponseListener listener) {
        int[] id = new int[1];
        Intent intent = BaseActivity.jumpIntent(getActivity(), cls, parameter, id);
        if (listener == null) {
            startActivity(intent);
        } else {
            pendingJumpId = id[0];
            pendingJumpListener = listener;
            startActivityForResult(intent, BaseActivity.JUMP_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == BaseActivity.JUMP_REQUEST_CODE && pendingJumpListener != null) {
            OnJumpResponseListener listener = pendingJumpListener;
            pendingJumpListener = null;
            listener.OnResponse(BaseActivity.takeResponse(pendingJumpId));
        }
    }

    public void requestPermission(String[] permissions, OnPermissionResponseListener listener) {
        ((BaseActivity) getActivity()).requestPermission(permissions, listener);
    }

    public void toast(Object msg) {
        Toast.makeText(getActivity(), String.valueOf(msg), Toast.LENGTH_SHORT).show();
    }

    public void log(Object msg) {
        Log.i(getClass().getSimpleName(), String.valueOf(msg));
    }
}
