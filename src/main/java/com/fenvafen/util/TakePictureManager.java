/*
 * Runs the camera capture flow for a support Fragment. startTakeWayByCamera either asks for the
 * CAMERA permission or launches an image-capture intent that writes to a new JPEG in the external
 * cache directory, shared through a FileProvider. The host fragment must forward its
 * onRequestPermissionsResult and onActivityResult calls to the two matching methods. A full grant
 * restarts the capture, and a camera result is judged by the file kept in outFile and reported to
 * the listener. The two request codes let these callbacks ignore the host's own requests.
 */
package com.fenvafen.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍照：申请相机权限，调起相机把照片存到缓存目录，结果回调给监听
 */
public class TakePictureManager {

    private static final int REQUEST_CAMERA = 1101;
    private static final int REQUEST_PERMISSION = 1102;
    /** 相机没有返回照片 */
    public static final int ERROR_NO_PICTURE = 1;
    /** 没有相机权限 */
    public static final int ERROR_PERMISSION = 2;

    private final Fragment fragment;
    private takePictureCallBackListener listener;
    /**
     * Replaced on each capture launch and read back when the result arrives; the result is judged
     * by this file, not by the returned Intent.
     */
    private File outFile;

    public TakePictureManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setTakePictureCallBackListener(takePictureCallBackListener listener) {
        this.listener = listener;
    }

    public void startTakeWayByCamera() {
        if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            return;
        }
        // The millisecond timestamp gives each capture its own file name, so a new capture is not
        // judged by an older photo.
        outFile = new File(fragment.getContext().getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The authority is the package name plus ".fileprovider" and has to match a provider
        // declared for the app; the write grant flag lets the camera app write through the content
        // URI.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(fragment.getContext(),
                fragment.getContext().getPackageName() + ".fileprovider", outFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_CAMERA);
    }

    public void attachToActivityForResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA || listener == null) {
            return;
        }
        // length() is 0 both for a missing file and an empty one, so a cancelled capture ends in
        // ERROR_NO_PICTURE with an empty list.
        if (resultCode == Activity.RESULT_OK && outFile != null && outFile.length() > 0) {
            listener.successful(false, outFile, Uri.fromFile(outFile));
        } else {
            listener.failed(ERROR_NO_PICTURE, new ArrayList<String>());
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION) {
            return;
        }
        List<String> denied = new ArrayList<>();
        // Collects every permission not granted; only an empty list retries the capture, which
        // then passes the permission check.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        if (denied.isEmpty()) {
            startTakeWayByCamera();
        } else if (listener != null) {
            listener.failed(ERROR_PERMISSION, denied);
        }
    }

    public interface takePictureCallBackListener {
        void successful(boolean isSelectPic, File outFile, Uri filePath);

        void failed(int errorCode, List<String> deniedPermissions);
    }
}
