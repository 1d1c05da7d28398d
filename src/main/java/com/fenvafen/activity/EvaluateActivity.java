/*
 * Rates an order with a star bar and sends the score to the server. The "score" extra picks one of
 * two modes: if it is absent the screen makes a new rating, and if it is present the screen edits
 * one. The mode decides what success and back do. commitData shows a loading dialog, posts orderId
 * and the rating, and dismisses the dialog on both response and error.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.IntentUtils;
import com.fenvafen.util.ShowDialogUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.fenvafen.widgets.RatingStarView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class EvaluateActivity extends BaseActivity {
  @BindView(R.id.tv_title_name)
  TextView tvTitleName;
  @BindView(R.id.lin_back)
  LinearLayout linBack;
  @BindView(R.id.rb)
  RatingStarView rb;
  @BindView(R.id.btn_again)
  Button btnAgain;
  @BindView(R.id.btn_sure)
  Button btnSure;

  private String orderId;
  /**
   * True only when the "score" extra was passed, even as an empty string.
   */
  private boolean isEdit = false;
  private String score;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_evaluate);
    ButterKnife.bind(this);
    initViews();
  }

  private void initViews() {
    tvTitleName.setText("");
    orderId = getIntent().getStringExtra("orderId");
    score = getIntent().getStringExtra("score");
    if (score != null) {
      isEdit = true;
      // Example: "" gives zero stars and "3.5" gives three and a half. Text that is not a number
      // makes Float.valueOf throw NumberFormatException.
      if (CheckTextUtil.isEmpty(score)) {
        rb.setRating(0);
      } else {
        rb.setRating(Float.valueOf(score));
      }
    }
  }

  @OnClick({R.id.btn_again, R.id.btn_sure, R.id.lin_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_again:
        // Opens PostBillActivity and finishes, so back will not return to this rating.
        IntentUtils.openActivity(this, PostBillActivity.class);
        finish();
        break;
      case R.id.btn_sure:
        commitData();
        break;
      case R.id.lin_back:
        // The title bar's back area always goes to HomeActivity, unlike the system back in edit
        // mode.
        IntentUtils.openActivity(this, HomeActivity.class);
        finish();
        break;
    }
  }

  private void commitData() {
    ShowDialogUtils.showLoading(this);
    RequestParams params = new RequestParams();
    params.put("orderId", orderId);
    // The rating is sent as float text; for example, 4 stars becomes "4.0".
    params.put("score", String.valueOf(rb.getRating()));
    getCommonData(params, "http://api.example:8888/giveOrderScore", new MyJsonCallBack<BaseBean>() {
      @Override
      public void onResponse(BaseBean baseBean) {
        // The server message is shown whatever the code is.
        ToastUtil.showShort(EvaluateActivity.this, baseBean.getMessage());
        ShowDialogUtils.loadingDisMiss();
        if (baseBean.getCode().equals("success")) {
          if (isEdit) {
            // In edit mode the finished list is told to reload and this screen closes. Otherwise
            // HomeActivity is opened without finishing here.
            EventBus.getDefault().post(new EventCenter<>(EventCode.SendBillFinishAdapter_FragmentSendFinish, true));
            finish();
          } else {
            IntentUtils.openActivity(EvaluateActivity.this, HomeActivity.class);
          }
        }
      }

      @Override
      public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
        super.onError(call, response, e);
        ShowDialogUtils.loadingDisMiss();
        error(e);
      }
    });
  }

  @Override
  public void onBackPressed() {
    if (isEdit) {
      finish();
    } else {
      IntentUtils.openActivity(this, HomeActivity.class);
    }
  }
}
