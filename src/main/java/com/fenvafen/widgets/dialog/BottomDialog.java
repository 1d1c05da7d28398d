/*
 * Bottom option DialogFragment showing a title, one text row per item and a cancel row, all built
 * from layouts the caller passes in. newInstance stores everything in the arguments Bundle, and
 * onCreateView rebuilds the views from it. The listeners are plain fields set after creation.
 * Tapping an item reports its index to OnClickListener and dismisses; tapping cancel notifies
 * CancelListener and dismisses.
 */
package com.fenvafen.widgets.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvafen.R;

/**
 * 底部选项对话框：标题、每项一行、取消
 */
public class BottomDialog extends DialogFragment {

    private OnClickListener listener;
    private CancelListener cancelListener;

    public static BottomDialog newInstance(String title, String cancelText, String[] items, int layoutRes, int itemLayoutRes) {
        Bundle args = new Bundle();
        args.putString("title", title);
        // A null cancel text falls back to the default label.
        args.putString("cancel", cancelText == null ? "取消" : cancelText);
        args.putStringArray("items", items);
        args.putInt("layout", layoutRes);
        args.putInt("itemLayout", itemLayoutRes);
        BottomDialog dialog = new BottomDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // The layout must contain tv_title, ll_items and tv_cancel, and the item layout's root
        // must be a TextView, or the casts below fail.
        View view = inflater.inflate(args.getInt("layout"), container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(args.getString("title"));
        LinearLayout items = (LinearLayout) view.findViewById(R.id.ll_items);
        String[] texts = args.getStringArray("items");
        // items must be non-null; each entry becomes one row in array order, and its index is the
        // position reported on tap.
        for (int i = 0; i < texts.length; i++) {
            TextView item = (TextView) inflater.inflate(args.getInt("itemLayout"), items, false);
            item.setText(texts[i]);
            // Copied to a final local so each anonymous listener captures its own index.
            final int position = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.click(position);
                    }
                    // Dismisses after the callback whether or not a listener is set.
                    dismiss();
                }
            });
            items.addView(item);
        }
        TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        cancel.setText(args.getString("cancel"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.dismissDialog();
                }
                dismiss();
            }
        });
        return view;
    }

    public interface OnClickListener {
        void click(int position);
    }

    public interface CancelListener {
        void dismissDialog();
    }
}
