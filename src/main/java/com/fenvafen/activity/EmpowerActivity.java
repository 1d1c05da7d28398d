/*
 * Lets the signed-in user grant another account access. It lists existing grants, looks up a typed
 * phone number after a one-second pause in typing, and posts a new grant with a chosen duration.
 * The text watcher, delayRun and toGetName feed isFind and the name card, while showDialog fills
 * tvTime and dateStr. toPostData checks all three before sending and then reloads the list through
 * initData. An EventBus message from the adapter also triggers a reload, so the activity registers
 * in onCreate and unregisters in onDestroy.
 */
package com.fenvafen.activity;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvafen.R;
import com.fenvafen.adapter.EmpowerAdapter;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.base.BaseBean;
import com.fenvafen.bean.EmpowerBean;
import com.fenvafen.httpservice.MyJsonCallBack;
import com.fenvafen.httpservice.RequestParams;
import com.fenvafen.util.SpUtils;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;
import com.fenvafen.widgets.dialog.CommonListDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class EmpowerActivity extends BaseActivity {
  @BindView(R.id.ll_write)
  LinearLayout llWrite;
  @BindView(R.id.et_phone)
  EditText etPhone;
  @BindView(R.id.cv_name)
  CardView cvName;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.rl_time)
  RelativeLayout rlTime;
  @BindView(R.id.tv_time)
  TextView tvTime;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.btn_sure)
  Button btnSure;
  @BindView(R.id.ll_sure)
  LinearLayout llSure;

  /**
   * Created in initViews, which runs before the first initData request, because the responses
   * write into it.
   */
  private EmpowerAdapter empowerAdapter;
  /**
   * Created during construction on the UI thread, so delayRun runs on the main thread and
   * toGetName may touch views.
   */
  private Handler handler = new Handler();
  /**
   * Last typed phone number; toGetName and toPostData both send this value.
   */
  private String editString;
  /**
   * Quiet period in milliseconds before a lookup fires.
   */
  private long TIME_LISTEN = 1000;
  /**
   * Set by a successful lookup and cleared when the number changes. toPostData refuses to submit
   * while it is false.
   */
  private boolean isFind = false;
  /**
   * Duration code sent as dateType: "0", "1" or "2" for the three dialog choices in list order. It
   * stays null until a choice is made.
   */
  private String dateStr;
  private CommonListDialog commonListDialog;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_empower);
    ButterKnife.bind(this);
    EventBus.getDefault().register(this);
    initViews();
    initData();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
    // Drops a pending lookup so it cannot run after the screen is destroyed.
    handler.removeCallbacks(delayRun);
  }

  @Subscribe
  public void onEventMainThread(EventCenter event) {
    if (event.getEventCode() == EventCode.EmpowerAdapter_EmpowerActivity) {
      if (event != null) {
        boolean isFlush = (boolean) event.getData();
        if (isFlush) {
          initData();
        }
      }
    }
  }

  private void initData() {
    RequestParams params = new RequestParams();
    params.put("userId", SpUtils.getManId(this));
    getCommonData(params, "http://api.example:8888/getAuthorizationUserList", new MyJsonCallBack<EmpowerBean>() {
      @Override
      public void onResponse(EmpowerBean empowerBean) {
        // Only a "success" code changes the UI; any other code leaves the screen as it was.
        if (empowerBean.getCode().equals("success")) {
          if (empowerBean.getMessage() != null && empowerBean.getMessage().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            empowerAdapter.clearList();
            empowerAdapter.updateList(empowerBean.getMessage());
            // Example: one existing grant keeps the form visible for a second one, while two or
            // more hide the phone field and the confirm button.
            if (empowerBean.getMessage().size() >= 2) {
              llWrite.setVisibility(View.GONE);
              llSure.setVisibility(View.GONE);
            } else {
              llWrite.setVisibility(View.VISIBLE);
              llSure.setVisibility(View.VISIBLE);
            }
          } else {
            // An empty or missing list shows only the form.
            recyclerView.setVisibility(View.GONE);
            llWrite.setVisibility(View.VISIBLE);
            llSure.setVisibility(View.VISIBLE);
          }
        }
      }

      @Override
      public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
        super.onError(call, response, e);
        error(e);
      }
    });
  }

  private void initViews() {
    initTitleBar("授权");
    LinearLayoutManager manager = new LinearLayoutManager(this);
    empowerAdapter = new EmpowerAdapter(this);
    recyclerView.setLayoutManager(manager);
    recyclerView.setAdapter(empowerAdapter);
    etPhone.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        if (delayRun != null) {
          //每次editText有变化的时候，则移除上次发出的延迟线程
          handler.removeCallbacks(delayRun);
          // Captured on every change, so the delayed lookup sends the last text typed.
          editString = editable.toString();
          // A changed number has not been found yet.
          isFind = false;
          //延迟1000ms，如果不再输入字符，则执行该线程的run方法
          handler.postDelayed(delayRun, TIME_LISTEN);
        }
      }
    });
  }

  private Runnable delayRun = new Runnable() {
    @Override
    public void run() {
      //在这里调用服务器的接口，获取数据
      toGetName();
    }
  };

  /**
   * Looks up the account behind editString with the fixed values type "0" and dateType "4". On
   * success the returned message is shown as the name and isFind is set. A failed lookup hides the
   * card and leaves isFind false, as the text watcher set it.
   */
  private void toGetName() {
    RequestParams params = new RequestParams();
    params.put("phoneNumber", editString);
    params.put("type", "0");
    params.put("dateType", "4");
    getCommonData(params, "http://api.example:8888/authorizationUser", new MyJsonCallBack<BaseBean>() {
      @Override
      public void onResponse(BaseBean baseBean) {
        if (baseBean.getCode().equals("success")) {
          cvName.setVisibility(View.VISIBLE);
          tvName.setText(baseBean.getMessage());
          isFind = true;
        } else {
          cvName.setVisibility(View.GONE);
        }
      }

      @Override
      public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
        super.onError(call, response, e);
        error(e);
      }
    });
  }

  /**
   * Both clickable views share this method, and the view id picks the action.
   */
  @OnClick({R.id.rl_time, R.id.btn_sure})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.rl_time:
        showDialog();
        break;
      case R.id.btn_sure:
        toPostData();
        break;
    }
  }

  /**
   * Checks run in this order: empty phone, lookup not confirmed, no duration. The first failing
   * check shows a toast and nothing is sent. Otherwise the lookup endpoint is called again with
   * type "1", the user id and dateStr.
   */
  private void toPostData() {
    if (TextUtils.isEmpty(etPhone.getText().toString())) {
      ToastUtil.showShort(this, "请输入授权手机号");
      return;
    }
    if (!isFind) {
      ToastUtil.showShort(this, "未找到该用户");
      return;
    }
    if (TextUtils.isEmpty(tvTime.getText().toString())) {
      ToastUtil.showShort(this, "请选择授权时间");
      return;
    }
    RequestParams params = new RequestParams();
    params.put("phoneNumber", editString);
    params.put("userId", SpUtils.getManId(this));
    params.put("type", "1");
    params.put("dateType", dateStr);
    getCommonData(params, "http://api.example:8888/authorizationUser", new MyJsonCallBack<BaseBean>() {
      @Override
      public void onResponse(BaseBean response) {
        // On success the list is reloaded, and the reload also decides whether the form stays
        // visible.
        if (response.getCode().equals("success")) {
          recyclerView.setVisibility(View.VISIBLE);
          initData();
        } else {
          recyclerView.setVisibility(View.GONE);
          // Any other code hides the list and shows the server's message.
          ToastUtil.showShort(EmpowerActivity.this, response.getMessage());
        }
      }

      @Override
      public void onError(Call call, @Nullable Response response, @Nullable Exception e) {
        super.onError(call, response, e);
        error(e);
      }
    });
  }

  /**
   * Builds a fresh dialog each time it opens, with three duration labels; the choice is read when
   * the dialog is dismissed.
   */
  private void showDialog() {
    List<String> list = new ArrayList<>();
    list.add("一天");
    list.add("一周");
    list.add("一个月");
    commonListDialog = new CommonListDialog(this, list);
    commonListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = commonListDialog.getWindow();
    // Colour 0 is fully transparent, so only the dialog's content is drawn.
    window.setBackgroundDrawable(new ColorDrawable(0));
    commonListDialog.show();
    commonListDialog.setCancelable(true);
    commonListDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        String selected = commonListDialog.getSelected();
        // Dismissing without a choice keeps the previous time text.
        if (!TextUtils.isEmpty(selected)) {
          tvTime.setText(selected);
        }
        // Maps the label to its dateStr code; for example, the third label becomes "2".
        if (selected.equals("一天")) {
          dateStr = "0";
        }
        if (selected.equals("一周")) {
          dateStr = "1";
        }
        if (selected.equals("一个月")) {
          dateStr = "2";
        }
      }
    });
  }
}
