/*
 * Runs a step-by-step identity verification screen in which one container holds up to five
 * fragments and showFragment decides which one is visible, while four step icons and three
 * connector lines are recolored to show progress. The fragments move the flow forward or back by
 * posting EventBus events. onEventMainThread maps each event to a step number and icon state, and
 * along the way it collects the name, card number, phone and both Base64-encoded card images. The
 * last forward event calls toUpLoad, which posts everything and, on success, shows the
 * under-review step and saves the new status. The activity registers on the default bus in
 * onCreate and unregisters in onDestroy.
 */
package com.fenvafen.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.fragment.FragmentAuditFail;
import com.fenvafen.fragment.FragmentAuditOk;
import com.fenvafen.fragment.FragmentIdentityInfo;
import com.fenvafen.fragment.FragmentSubToExamine;
import com.fenvafen.fragment.FragmentUploadIdentify;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.ShowDialogUtils;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 实名认证
 */

public class AuthenticationActivity extends BaseActivity {
    private static final String TAG = "AuthenticationActivity";
    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.line_one)
    View lineOne;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.line_two)
    View lineTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.line_three)
    View lineThree;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.fl_fragment)
    FrameLayout flFragment;
    /**
     * Each fragment below is created on its first use and then kept, so moving back and forth
     * shows the same instance again with its state intact instead of building a new one.
     */
    private FragmentManager fragmentManager;
    private FragmentIdentityInfo fragmentIdentityInfo;
    private FragmentUploadIdentify fragmentUploadIdentify;
    private FragmentSubToExamine fragmentSubToExamine;
    private FragmentAuditFail fragmentAuditFail;
    private FragmentAuditOk fragmentAuditOk;
    //标志哪个布局要显示
    private int position;
    /**
     * Starting step read from the launching intent and passed straight to showFragment.
     */
    private int fragment;
    private int type;
    private int  what;
    /**
     * name, cardNum and phoneNum are filled by the next1 event and sent by toUpLoad; until that
     * event arrives they stay null.
     */
    private String name;
    private String cardNum;
    private String phoneNum;
    private String  frontBase64;//身份证正面图片
    private String  backBase64;//身份证背面图片
    private Bitmap bitmap;
    private Bitmap bitmap2;
    private String path;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy; the bus holds a reference to this activity for
        // as long as it stays registered.
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initViews() {
        initTitleBar("实名认证");
        fragmentManager = getSupportFragmentManager();
        // Defaults to 2 when the intent has no "fragment" extra; both 1 and 2 open the
        // identity-info fragment.
        fragment = getIntent().getIntExtra("fragment", 2);
        showFragment(fragment);

    }

    /**
     * Steps 1 and 2 show identity info, 3 shows the upload form, 4 shows pending review, 5 shows
     * audit failed and 6 shows audit passed. Only steps 4 to 6 set the step icons here; for steps
     * 1 to 3 the event handler colors them before calling, so a start from initViews with 1 to 3
     * keeps the layout's own icons. A value outside 1 to 6 hides every fragment and commits a
     * transaction that shows nothing.
     */
    public void showFragment(int position) {
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding every existing fragment first keeps exactly one visible in the shared container,
        // whichever one is added or shown next.
        hideFragment(fragmentTransaction);
        this.position = position;
        switch (position) {
            case 1:
            case 2:
                if (fragmentIdentityInfo == null) {
                    fragmentIdentityInfo = new FragmentIdentityInfo();
                    fragmentTransaction.add(R.id.fl_fragment, fragmentIdentityInfo);
                } else
                    fragmentTransaction.show(fragmentIdentityInfo);
                break;
            case 3:
                if (fragmentUploadIdentify == null) {
                    fragmentUploadIdentify = new FragmentUploadIdentify();
                    fragmentTransaction.add(R.id.fl_fragment, fragmentUploadIdentify);
                } else
                    fragmentTransaction.show(fragmentUploadIdentify);
                break;
            case 4:
                // Pending review: the first three steps are ticked and the fourth is marked
                // waiting.
                ivOne.setBackgroundResource(R.drawable.ic_tick_green);
                lineOne.setBackgroundColor(getResources().getColor(R.color.certificationColor));
                ivTwo.setBackgroundResource(R.drawable.ic_tick_green);
                lineTwo.setBackgroundColor(getResources().getColor(R.color.certificationColor));
                ivThree.setBackgroundResource(R.drawable.ic_tick_green);
                lineThree.setBackgroundColor(getResources().getColor(R.color.certificationColor));
                ivFour.setBackgroundResource(R.drawable.ic_wait_green);
                if (fragmentSubToExamine == null) {
                    fragmentSubToExamine = new FragmentSubToExamine();
                    fragmentTransaction.add(R.id.fl_fragment, fragmentSubToExamine);
                } else
                    fragmentTransaction.show(fragmentSubToExamine);
                break;
            case 5:
                ivOne.setBackgroundResource(R.drawable.ic_tick_green);
                lineOne.setBackgroundColor(getResources().getColor(R.color.certificationColor));
                ivTwo.setBackgroundResource(R.drawable.ic_tick_green);
                lineTwo.setBackgroundColor(getResources().getColor(R.color.certificationColor));
                ivThree.setBackgroundResource(R.drawable.ic_tick_green);
                lineThree.setBackgroundColor(getResources().getColor(R.color.certificationColor));
                // Same as step 4, except the fourth icon shows the failure fork.
                ivFour.setBackgroundResource(R.drawable.ic_fail_fork);
                if (fragmentAuditFail == null) {
                    fragmentAuditFail = new FragmentAuditFail();
                    fragmentTransaction.add(R.id.fl_fragment, fragmentAuditFail);
                } else
                    fragmentTransaction.show(fragmentAuditFail);
                break;
            case 6:
                ivOne.setBackgroundResource(R.drawable.ic_tick_green);
                lineOne.setBackgroundColor(getResources().getColor(R.color.certificationColor));
                ivTwo.setBackgroundResource(R.drawable.ic_tick_green);
                lineTwo.setBackgroundColor(getResources().getColor(R.color.certificationColor));
                ivThree.setBackgroundResource(R.drawable.ic_tick_green);
                lineThree.setBackgroundColor(getResources().getColor(R.color.certificationColor));
                ivFour.setBackgroundResource(R.drawable.ic_tick_green);
                if (fragmentAuditOk == null) {
                    fragmentAuditOk = new FragmentAuditOk();
                    fragmentTransaction.add(R.id.fl_fragment, fragmentAuditOk);
                } else
                    fragmentTransaction.show(fragmentAuditOk);
                break;
        }
        // commit() schedules the transaction on the main thread rather than applying it
        // immediately.
        fragmentTransaction.commit();
    }

    /**
     * Only fragments that were already created can be in the container, so the null ones are
     * skipped.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (fragmentIdentityInfo != null) {
            transaction.hide(fragmentIdentityInfo);
        }
        if (fragmentUploadIdentify != null) {
            transaction.hide(fragmentUploadIdentify);
        }

        if (fragmentSubToExamine != null) {
            transaction.hide(fragmentSubToExamine);
        }
        if (fragmentAuditFail != null) {
            transaction.hide(fragmentAuditFail);
        }
        if (fragmentAuditOk != null) {
            transaction.hide(fragmentAuditOk);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(EventCenter event) {
        // When the audit-failed fragment posts true, every indicator resets to the first-step
        // state and the flow restarts at step 1. The data must be a non-null Boolean for the cast
        // and unboxing to succeed.
        if (event.getEventCode() == EventCode.FragmentAuditFail_Authentication) {
            if (event != null) {
                if ((Boolean) event.getData()) {
                    ivOne.setBackgroundResource(R.drawable.ic_wait_green);
                    lineOne.setBackgroundColor(getResources().getColor(R.color.line_dark));
                    ivTwo.setBackgroundResource(R.drawable.ic_wait_grey);
                    lineTwo.setBackgroundColor(getResources().getColor(R.color.line_dark));
                    ivThree.setBackgroundResource(R.drawable.ic_wait_grey);
                    lineThree.setBackgroundColor(getResources().getColor(R.color.line_dark));
                    ivFour.setBackgroundResource(R.drawable.ic_wait_grey);
                    showFragment(1);
                }
            }
        }
        // Advances to step 2 whenever the data is a non-null Bundle; its contents are not read in
        // this branch.
        if (event.getEventCode() == EventCode.next) {
            Bundle data = (Bundle) event.getData();
            if (event != null) {
                if (data != null) {
                    ivOne.setBackgroundResource(R.drawable.ic_tick_green);
                    lineOne.setBackgroundColor(getResources().getColor(R.color.certificationColor));
                    ivTwo.setBackgroundResource(R.drawable.ic_wait_green);
                    lineTwo.setBackgroundColor(getResources().getColor(R.color.line_dark));
                    ivThree.setBackgroundResource(R.drawable.ic_wait_grey);
                    lineThree.setBackgroundColor(getResources().getColor(R.color.line_dark));
                    ivFour.setBackgroundResource(R.drawable.ic_wait_grey);
                    showFragment(2);
                }
            }
        }
        // Rewinds to step 1 when the data is true.
        if (event.getEventCode() == EventCode.back) {
            if (event != null) {
                if ((Boolean) event.getData()) {
                    ivOne.setBackgroundResource(R.drawable.ic_wait_green);
                    lineOne.setBackgroundColor(getResources().getColor(R.color.line_dark));
                    ivTwo.setBackgroundResource(R.drawable.ic_wait_grey);
                    lineTwo.setBackgroundColor(getResources().getColor(R.color.line_dark));
                    ivThree.setBackgroundResource(R.drawable.ic_wait_grey);
                    lineThree.setBackgroundColor(getResources().getColor(R.color.line_dark));
                    ivFour.setBackgroundResource(R.drawable.ic_wait_grey);
                    showFragment(1);
                }
            }

        }
        // Saves the three form values under the keys "name", "cardNum" and "phoneNum" for the
        // later upload, then moves to the image-upload step 3.
        if (event.getEventCode() == EventCode.next1) {
            if (event != null) {
                Bundle data = (Bundle) event.getData();
                if (data != null) {
                    name = data.getString("name");
                    cardNum = data.getString("cardNum");
                    phoneNum = data.getString("phoneNum");
                    ivOne.setBackgroundResource(R.drawable.ic_tick_green);
                    lineOne.setBackgroundColor(getResources().getColor(R.color.certificationColor));
                    ivTwo.setBackgroundResource(R.drawable.ic_tick_green);
                    lineTwo.setBackgroundColor(getResources().getColor(R.color.certificationColor));
                    ivThree.setBackgroundResource(R.drawable.ic_wait_green);
                    lineThree.setBackgroundColor(getResources().getColor(R.color.line_dark));
                    ivFour.setBackgroundResource(R.drawable.ic_wait_grey);
                    showFragment(3);
                }
            }

        }
        // Rewinds from the upload step to step 2 when the data is true.
        if (event.getEventCode() == EventCode.back1) {
            if (event != null) {
                if ((Boolean) event.getData()) {
                    ivOne.setBackgroundResource(R.drawable.ic_tick_green);
                    lineOne.setBackgroundColor(getResources().getColor(R.color.certificationColor));
                    ivTwo.setBackgroundResource(R.drawable.ic_wait_green);
                    lineTwo.setBackgroundColor(getResources().getColor(R.color.line_dark));
                    ivThree.setBackgroundResource(R.drawable.ic_wait_grey);
                    lineThree.setBackgroundColor(getResources().getColor(R.color.line_dark));
                    ivFour.setBackgroundResource(R.drawable.ic_wait_grey);
                    showFragment(2);
                }
            }

        }
        // The icons are set before toUpLoad runs. If toUpLoad stops because an image is missing,
        // the icons already show step four waiting while the upload fragment stays on screen.
        if (event.getEventCode() == EventCode.next2) {
            if (event != null) {
                if ((Boolean) event.getData()) {
                    ivOne.setBackgroundResource(R.drawable.ic_tick_green);
                    lineOne.setBackgroundColor(getResources().getColor(R.color.certificationColor));
                    ivTwo.setBackgroundResource(R.drawable.ic_tick_green);
                    lineTwo.setBackgroundColor(getResources().getColor(R.color.certificationColor));
                    ivThree.setBackgroundResource(R.drawable.ic_tick_green);
                    lineThree.setBackgroundColor(getResources().getColor(R.color.certificationColor));
                    ivFour.setBackgroundResource(R.drawable.ic_wait_green);
                    toUpLoad();
                }
            }

        }
        // The data is a file path. decodeFile returns null for a file it cannot decode,
        // bitmapToBase64 then returns null, and toUpLoad refuses to send until a usable front
        // image is chosen.
        if (event.getEventCode() == EventCode.front_imgpath) {
            if (event != null) {
                String path = (String) event.getData();
                Log.e("path======", path);
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                frontBase64 = bitmapToBase64(bitmap);
                Log.e("frontBase64====", "" + frontBase64);
            }
        }
        // Same handling for the back image, which fills backBase64.
        if (event.getEventCode() == EventCode.back_imgpath) {
            if (event != null) {
                String path = (String) event.getData();
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                backBase64 = bitmapToBase64(bitmap);
            }
        }

    }

    /**
     * 文件转Base64字符串
     */
    public static String fileToBase64(File file) {
        String base64 = null;
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized from available() and filled by a single read. For an empty file
            // the buffer length is 0, read returns 0 and the result is an empty string. Any I/O
            // error leaves the result null.
            byte[] bytes = new byte[in.available()];
            int length = in.read(bytes);
            base64 = Base64.encodeToString(bytes, 0, length, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream whether the read succeeded or threw.
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }

    private void toUpLoad() {
        // The front image is checked before the back image, so at most one toast appears and
        // nothing is sent until both strings are non-empty.
        if (TextUtils.isEmpty(frontBase64)) {
            ToastUtil.showShort(this, "请上传手持证件照");
            return;
        }
        if (TextUtils.isEmpty(backBase64)) {
            ToastUtil.showShort(this, "请上传证件反面照");
            return;
        }
        ToastUtil.showLong(this, "正在上传中，请稍后......");
        RequestParams params = new RequestParams();
        // The user id comes from saved preferences, and "type" is always sent as "1".
        params.put("userId", SpUtils.getManId(this));
        params.put("type", "1");
        params.put("idName", name);
        params.put("idNumber", cardNum);
        params.put("idPhone", phoneNum);
        // Both photo fields carry the full Base64 JPEG text itself.
        params.put("idFirstPhotoUrl", frontBase64);
        params.put("idSecondPhotoUrl", backBase64);
        // The loading dialog opened here is dismissed in both onResponse and onError, so either
        // outcome clears it.
        ShowDialogUtils.showLoading(this);
        getCommonData(params, "http://api.courier.example:8888/uploadAuthentication", new MyJsonCallBack<BaseBean>() {
            @Override
            public void onResponse(BaseBean baseBean) {
                ShowDialogUtils.loadingDisMiss();
                // Only the code "success" moves the flow to step 4 and stores status 2 and work
                // type 1. Any other code shows the server's message and leaves the upload step
                // visible, so the user can retry.
                if (baseBean.getCode().equals("success")) {
                    showFragment(4);
                    SpUtils.setStatus(AuthenticationActivity.this, 2);
                    SpUtils.setWorkType(AuthenticationActivity.this, 1);
                } else {
                    ToastUtil.showLong(AuthenticationActivity.this, baseBean.getMessage());
                }
            }

            @Override
            public void onError(Call request, @Nullable Response response, @Nullable Exception e) {
                super.onError(request, response, e);
                ShowDialogUtils.loadingDisMiss();
                // Passes the exception to the error handler inherited from BaseActivity after the
                // dialog is closed.
                error(e);
            }
        });

    }

    /**
     * 把bitmap转换成String
     */
    public String bitmapToBase64(Bitmap bitmap) {

        // A null bitmap skips all the work and returns null, which callers store as a missing
        // image.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                //把图片寬高壓縮一半
                Bitmap b = Bitmap.createBitmap(bitmap.getWidth() / 2, bitmap.getHeight() / 2, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                Rect rect = new Rect(0, 0, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                // A null source rectangle draws the whole source, scaled into the half-size
                // destination rectangle.
                c.drawBitmap(bitmap, null, rect, null);

                baos = new ByteArrayOutputStream();
                // 50 is the JPEG quality setting on a 0 to 100 scale, not a target file size.
                b.compress(Bitmap.CompressFormat.JPEG, 50, baos);//压缩50%

                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // written bytes afterwards.
                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks in the output, and these are sent as part of
                // the string.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return result;
    }
}
