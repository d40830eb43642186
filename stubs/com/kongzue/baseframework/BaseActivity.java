// Stand-in for the unserved kongzue BaseFramework library: only the members this app calls.
package com.kongzue.baseframework;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.baseframework.util.OnJumpResponseListener;
import com.kongzue.baseframework.util.OnPermissionResponseListener;

import java.util.HashMap;
import java.util.Map;

/**
 * A screen: onCreate shows the class's @Layout, then runs initViews(), initDatas(parameter) and
 * setEvents(). jump() opens another screen with a JumpParameter kept in memory under a jump id
 * carried by the Intent; what that screen passes to setResponse() reaches the caller's
 * OnJumpResponseListener when it closes.
 */
public abstract class BaseActivity extends AppCompatActivity {
    static final String EXTRA_JUMP_ID = "kongzue.jump_id";
    static final int JUMP_REQUEST_CODE = 0x2F00;
    private static final int PERMISSION_REQUEST_CODE = 0x2F01;

    private static final Map<Integer, JumpParameter> PARAMETERS = new HashMap<>();
    private static final Map<Integer, JumpParameter> RESPONSES = new HashMap<>();
    private static int lastJumpId;

    public BaseActivity me = this;

    private int pendingJumpId;
    private OnJumpResponseListener pendingJumpListener;
    private OnPermissionResponseListener permissionListener;

    public abstract void initViews();

    public abstract void initDatas(JumpParameter parameter);

    public abstract void setEvents();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        me = this;
        // Only @Layout is applied here. The immersive status bar setup that the framework does
        // when a screen is created is not done in this stub.
        Layout layout = getClass().getAnnotation(Layout.class);
        if (layout != null) {
            setContentView(layout.value());
        }
        initViews();
        initDatas(getParameter());
        setEvents();
    }

    /** Stores the parameter under a new jump id and returns an Intent that carries that id. */
    static Intent jumpIntent(Context context, Class<?> cls, JumpParameter parameter, int[] jumpId) {
        int id = ++lastJumpId;
        PARAMETERS.put(id, parameter == null ? new JumpParameter() : parameter);
        jumpId[0] = id;
        return new Intent(context, cls).putExtra(EXTRA_JUMP_ID, id);
    }

    /** The response set by the screen opened under jumpId, taken out of the store. */
    static JumpParameter takeResponse(int jumpId) {
        return RESPONSES.remove(jumpId);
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
        Intent intent = jumpIntent(this, cls, parameter, id);
        if (listener == null) {
            startActivity(intent);
        } else {
            pendingJumpId = id[0];
            pendingJumpListener = listener;
            startActivityForResult(intent, JUMP_REQUEST_CODE);
        }
    }

    /** What the opener passed to jump(); an empty parameter when it passed none. */
    public JumpParameter getParameter() {
        JumpParameter parameter = PARAMETERS.get(getIntent().getIntExtra(EXTRA_JUMP_ID, 0));
        return parameter == null ? new JumpParameter() : parameter;
    }

    /** Kept for the opener's OnJumpResponseListener, told when this screen closes. */
    public void setResponse(JumpParameter response) {
        int id = getIntent().getIntExtra(EXTRA_JUMP_ID, 0);
        if (id != 0) {
            RESPONSES.put(id, response);
        }
        setResult(RESULT_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == JUMP_REQUEST_CODE && pendingJumpListener != null) {
            OnJumpResponseListener listener = pendingJumpListener;
            pendingJumpListener = null;
            listener.OnResponse(takeResponse(pendingJumpId));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            PARAMETERS.remove(getIntent().getIntExtra(EXTRA_JUMP_ID, 0));
        }
    }

    /** Answers at once when every permission is held, otherwise after the system asks the user. */
    public void requestPermission(String[] permissions, OnPermissionResponseListener listener) {
        boolean granted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onSuccess(permissions);
        } else {
            permissionListener = listener;
            ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || permissionListener == null) {
            return;
        }
        OnPermissionResponseListener listener = permissionListener;
        permissionListener = null;
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onSuccess(permissions);
        } else {
            listener.onFail();
        }
    }

    public void toast(Object msg) {
        Toast.makeText(this, String.valueOf(msg), Toast.LENGTH_SHORT).show();
    }

    public void log(Object msg) {
        Log.i(getClass().getSimpleName(), String.valueOf(msg));
    }

    public boolean isNull(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s);
    }

    public int dip2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    public int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    public void closeKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isMIUI() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
