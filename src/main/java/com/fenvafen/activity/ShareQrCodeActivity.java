/*
 * Shows a 400 by 400 QR code as soon as the screen is created. The code encodes a fixed
 * download-page address and has the app logo drawn into it.
 */
package com.fenvafen.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.google.zxing.WriterException;
import com.yzq.zxinglibrary.encode.CodeCreator;

/**
 * 分享二维码：扫码打开下载页
 */
public class ShareQrCodeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_qrcode);
        initTitleBar("二维码");
        // If encoding throws WriterException, the trace is printed and the image view stays empty,
        // but the screen still opens.
        try {
            ((ImageView) findViewById(R.id.iv_qrcode)).setImageBitmap(CodeCreator.createQRCode(
                    "http://www.express.example/downPage/down.html", 400, 400,
                    BitmapFactory.decodeResource(getResources(), R.drawable.logo)));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
