/*
 * Shows the "try again" lottery result layout and closes when its OK button is tapped.
 */
package com.fenvafen.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.fenvafen.R;

/**
 * 抽奖转到“再来一次”
 */
public class GameAgainDialog extends Dialog {

    public GameAgainDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_game_again);
        // btn_ok must exist in dialog_game_again, or findViewById returns null here.
        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
