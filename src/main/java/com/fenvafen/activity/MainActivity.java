/*
 * Runs a prize wheel that spins once the server has picked a result. Tapping the go button asks
 * the server for a position, then LuckPanLayout rotates to it and calls back endAnimation. That
 * callback turns the button grey and shows either a play-again dialog or a win dialog labelled
 * from the names array. The isFirst flag makes sure only one request is in flight per tap.
 */
package com.fenvafen.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.bean.GamePositionBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.widgets.dialog.GameAgainDialog;
import com.fenvafen.widgets.dialog.WinDialog;
import com.fenvafen.widgets.view.LuckPanLayout;
import com.fenvafen.widgets.view.RotatePan;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 游戏节目运行Activity
 */
public class MainActivity extends BaseActivity implements LuckPanLayout.AnimationEndListener, View.OnClickListener {
    /**
     * 游戏滚动开关
     */
    private boolean isFirst = true;

    private LuckPanLayout luckPanLayout;

    private RotatePan rotatePan;

    private ImageView goBtn;

    /**
     * Prize labels from the names array, read at position + 1, so the array's first entry is never
     * shown as a prize.
     */
    private String[] strs;

    /**
     * Last position received from the server, used as the rotation target.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initTitleBar("抽奖活动");
        strs = getResources().getStringArray(R.array.names);
        luckPanLayout = (LuckPanLayout) findViewById(R.id.luckpan_layout);
        rotatePan = (RotatePan) findViewById(R.id.rotatePan);
        goBtn = (ImageView) findViewById(R.id.go);
        // This activity receives the end-of-spin callback, which drives the result dialog.
        luckPanLayout.setAnimationEndListener(this);
        goBtn.setOnClickListener(this);
    }

    /**
     * Example: position 3 shows strs[4]; position 9 would read strs[10] but goes to the play-again
     * dialog, which ignores the label.
     */
    @Override
    public void endAnimation(int position) {
        goBtn.setBackgroundResource(R.drawable.ic_chou_grey);
        showDialog(strs[position + 1], position);
    }

    private void showDialog(String str, int position) {
        // Position 9 gives the play-again dialog, which cannot be dismissed by back or outside
        // taps; every other position gives a dismissible win dialog.
        if (position == 9) {
            GameAgainDialog dialog = new GameAgainDialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the dialog's own layout define its visible
            // shape.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
            dialog.setCancelable(false);
        } else {
            WinDialog dialog = new WinDialog(this, str, position);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.show();
            dialog.setCancelable(true);
        }

    }

    /**
     * isFirst is cleared before the request and set back only on refusal or error, so after a
     * successful spin further taps do nothing while this activity lives.
     */
    @Override
    public void onClick(View v) {
        if (isFirst) {
            isFirst = false;
            //请求后台返回中奖号码
            getPosition();

        }

    }

    /**
     * 获取抽奖信息
     */

    private void getPosition() {
        // A GET request with no parameters; the result position comes wholly from the server.
        getCommonDataByGet(null, "http://api.example:8888/getGamePosition", new MyJsonCallBack<GamePositionBean>() {
            @Override
            public void onResponse(GamePositionBean t) {

                if (t.getCode().equals("success")) {
                    MainActivity.this.position = t.getPosition();
                    // Stored first so the field matches the rotation target; 200 is passed through
                    // to LuckPanLayout unchanged.
                    luckPanLayout.rotate(MainActivity.this.position,200);
                } else {
                    // A refused request restores the flag so the user can tap again.
                    isFirst = true;
                }
            }


            @Override
            public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
                super.onError(call, response, e);
                isFirst = true;
                MainActivity.this.error(e);
            }
        });

    }
}
