/*
 * Shows a caller-supplied Bitmap in the dialog_image_loader layout and closes on a tap on the
 * image.
 */
package com.fenvafen.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fenvafen.R;

/**
 * 查看大图（取件二维码），点击关闭
 */
public class ImageLoaderDialog extends Dialog {

    /**
     * Kept from the constructor and applied only in onCreate, when the dialog is first shown.
     */
    private final Bitmap bitmap;

    public ImageLoaderDialog(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_image_loader);
        ImageView imageView = (ImageView) findViewById(R.id.iv_image);
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
