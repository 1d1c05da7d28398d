/*
 * Lets the user take a photo for a front side and a back side, and reports each photo's file path
 * over EventBus. A tap on either image records the wanted side in what and starts a camera capture
 * through TakePictureManager. When the capture succeeds, the photo is shown in that side's image
 * view and its path is posted with front_imgpath or back_imgpath. Back and commit taps only post
 * back1 and next2 events. Activity and permission results are forwarded to the current
 * TakePictureManager.
 */
package com.fenvafen.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.fenvafen.R;
import com.fenvafen.base.BaseFragment;
import com.fenvafen.util.TakePictureManager;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentUploadIdentify extends BaseFragment {
    private static final String TAG = "FragmentUploadIdentify";
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_front_side)
    ImageView btnFrontSide;
    @BindView(R.id.btn_back_side)
    ImageView btnBackSide;
    @BindView(R.id.btn_commit)
    ImageButton btnCommit;
    /**
     * Side being captured: 1 for front, 2 for back, 0 before any tap. It is read when the capture
     * callback runs, so it reflects the last side tapped.
     */
    private int what;
    private TakePictureManager takePictureManager;
    private String frontPath;
    private String backPath;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_identify, null);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {

    }

    /**
     * One handler serves all four views and tells them apart by view id.
     */
    @OnClick({R.id.btn_back, R.id.btn_front_side, R.id.btn_back_side, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Posts back1 with true and leaves the response to whatever subscribes to that
                // code.
                EventBus.getDefault().post(new EventCenter<>(EventCode.back1, true));
                break;
            case R.id.btn_front_side:
                // Set before openCamera so the callback knows which image view and event code to
                // use.
                what = 1;
                openCamera();
                break;
            case R.id.btn_back_side:
                what = 2;
                openCamera();
                break;
            case R.id.btn_commit:
                // Only posts next2 with true; each photo's path was already posted when it was
                // taken.
                EventBus.getDefault().post(new EventCenter<>(EventCode.next2, true));
                break;

        }
    }

    private void openCamera() {
        // Each tap makes a new manager that replaces the previous one, so later activity and
        // permission results go to the latest capture.
        takePictureManager = new TakePictureManager(this);
        takePictureManager.startTakeWayByCamera();
        takePictureManager.setTakePictureCallBackListener(new TakePictureManager.takePictureCallBackListener() {
            @Override
            public void successful(boolean isSelectPic, File outFile, Uri filePath) {
                Log.e(TAG, "outFile=" + outFile.getAbsolutePath() + "===" + "filePath===" + filePath.getPath());
                // Only 1 and 2 are handled; for any other value of what, the photo is neither
                // shown nor posted.
                if (what == 1) {
                    Glide.with(getActivity()).load(outFile).into(btnFrontSide);
                    // Posts the absolute path as the payload so subscribers receive the file's
                    // location, not the image.
                    EventBus.getDefault().post(new EventCenter<>(EventCode.front_imgpath, outFile.getAbsolutePath()));
                } else if (what == 2) {
                    Glide.with(getActivity()).load(outFile).into(btnBackSide);
                    EventBus.getDefault().post(new EventCenter<>(EventCode.back_imgpath, outFile.getAbsolutePath()));
                }
            }

            @Override
            public void failed(int errorCode, List<String> deniedPermissions) {
                // Shows a short toast; errorCode and the denied permissions are not used.
                ToastUtil.showShort(getContext(), "获取照片失败");
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Null until the first side tap, so results that arrive before any capture are ignored.
        if (takePictureManager != null) {
            takePictureManager.attachToActivityForResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded the same way, with the same null check.
        if (takePictureManager != null) {
            takePictureManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
