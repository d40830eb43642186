/*
 * Camera screen. initViews binds the views and sets up the title bar, and initDatas opens the
 * device camera, keeping null if that fails. onDestroy releases whatever camera was opened. Each
 * of the four clickable views closes the screen.
 */
package com.alsavo.craftsman.ui.aty;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.alsavo.craftsman.R;
import com.alsavo.craftsman.base.BaseAty;
import com.alsavo.craftsman.view.MyTitleBarView;

import java.io.IOException;

/**
 * The framework's annotations set the content layout, dark status bar icons, and a navigation bar
 * color whose four channels, alpha included, are all zero, which makes it fully transparent.
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.aty_camera)
@NavigationBarBackgroundColor(
        r = 0,
        b = 0,
        a = 0,
        g = 0
)
public class CameraAty extends BaseAty {


    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.my_title)
    MyTitleBarView mMyTitle;
    @BindView(R.id.iv_deleate)
    ImageView mIvDeleate;
    @BindView(R.id.iv_camera)
    ImageView mIvCamera;
    @BindView(R.id.iv_next)
    ImageView mIvNext;

    SurfaceHolder holder;
    Camera mCamera;
    @Override
    public void initViews() {
        super.initViews();
        // Binding must run before mMyTitle is used, because the view fields stay null until this
        // call fills them.
        ButterKnife.bind(me);
        mMyTitle.setTitle(R.string.camera);


        mMyTitle.setIvRight(R.mipmap.camera_convert);
        mMyTitle.isHideRightText(false);
    }

    @Override
    public void initDatas(JumpParameter parameter) {
        // mCamera can be null after this call if opening the camera failed.
        mCamera = initCamera();


    }

    @Override
    public void setEvents() {

    }

    @Override
    protected void onDestroy() {
        // The null check covers a failed open. Clearing the field after release means the camera
        // is never released twice.
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
        super.onDestroy();
    }

    /**
     * All four ids fall through to the same finish() call.
     */
    @OnClick({R.id.iv_camera, R.id.iv_deleate, R.id.iv_next,R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_camera:
            case R.id.iv_deleate:
            case R.id.iv_next:
            case R.id.iv_right:
                finish();
                break;
        }
    }

    /**
     * 打开相机，失败时返回 null
     */
    private Camera initCamera() {
        Camera camera;
        try {
            // Camera.open() takes the first back-facing camera. It returns null if the device has
            // none, and it throws if the camera is busy or unavailable. Either way the caller gets
            // null.
            camera = Camera.open();
        } catch (Exception e) {
            camera = null;
            e.printStackTrace();

        }
        return camera;
    }

    private void startPreview(Camera camera,SurfaceHolder holder) {
        try {
            // The preview surface must be attached before startPreview, or no frames are drawn.
            // The 90-degree rotation turns the sensor's landscape image upright on a portrait
            // screen.
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
