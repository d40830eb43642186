package com.alsavo.craftsman.base;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import com.alsavo.craftsman.application.MyApplication;
import com.alsavo.craftsman.erqi.HttpUtils;
import com.alsavo.craftsman.erqi.bean.JingweiduBean;
import com.alsavo.craftsman.uitl.HeadPicDialog;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.util.OnPermissionResponseListener;
import com.norvavan.theantsgo.AppManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * Base of every screen. Before the screen's initViews() runs, token and m_id are read from the
 * stored user data. The screen is tracked by AppManager while it is open.
 */
public abstract class BaseAty extends BaseActivity implements HttpUtils {
    /** The "code" value of a successful server answer. */
    public static String SuccessCode = "1";
    /** The "type" sent for the traveller side and for the guide side. */
    public static String UserType = "1";
    public static String GuideType = "2";
    /** The signed-in user's token; null when nobody is signed in. */
    public static String token;

    public String m_id;
    public MyApplication application;
    /** Where openCamera() asks the camera to write its picture (result 1001). */
    public File imageFile;
    private LocationManager locationManager;
    private LocationListener locationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        application = (MyApplication) getApplication();
        Map<String, String> userInfo = application.getUserInfo();
        token = userInfo.get("token");
        m_id = userInfo.get("m_id");
        AppManager.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().removeActivity(this);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void setEvents() {
    }

    public boolean isEmpty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Decodes the picture at filePath scaled down by a power of two to about 480x800. */
    public Bitmap compressPixel(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= 480 && options.outHeight / (sample * 2) >= 800) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /** Signs in to the IM service with the token the server handed out at login. */
    public void connect(String rongToken) {
        RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                log("RongIM token incorrect");
            }

            @Override
            public void onSuccess(String userId) {
                log("RongIM connected: " + userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                log("RongIM connect error: " + errorCode);
            }
        });
    }

    /**
     * Asks for the camera and storage, then offers camera (result 1001, picture in imageFile) or
     * album (result 1002, picture Uri in the result data).
     */
    public void isPermission() {
        requestPermission(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, new OnPermissionResponseListener() {
            @Override
            public void onSuccess(String[] permissions) {
                new HeadPicDialog.Builder(me, "拍照", "从相册选择") {
                    @Override
                    public void setCamera() {
                        openCamera();
                    }

                    @Override
                    public void setPicAlbum() {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, 1002);
                    }
                }.create().show();
            }

            @Override
            public void onFail() {
                toast("申请权限失败");
            }
        });
    }

    /** Starts the camera writing to a new imageFile; the answer comes back as request 1001. */
    public void openCamera() {
        File dir = getExternalFilesDir(null);
        if (dir == null) {
            dir = getFilesDir();
        }
        imageFile = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 1001);
    }

    /**
     * Starts following the device location, when location access is granted; each fix is posted
     * on EventBus as a JingweiduBean with the city found there.
     */
    public void getLoc() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            return;
        }
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                String shi = null;
                try {
                    List<Address> addresses = new Geocoder(BaseAty.this)
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    if (addresses != null && !addresses.isEmpty()) {
                        shi = addresses.get(0).getLocality();
                    }
                } catch (IOException e) {
                    log(e);
                }
                EventBus.getDefault().post(new JingweiduBean(location.getLongitude(), location.getLatitude(), shi));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        locationManager.requestLocationUpdates(provider, 60000, 0, locationListener);
    }

    /** Stops what getLoc() started. */
    public void stopMlicent() {
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        locationListener = null;
    }
}
