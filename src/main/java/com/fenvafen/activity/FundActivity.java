/*
 * Shows a balance log screen built only from the launching Intent. After the layout is set and the
 * views are bound, initView attaches a FundAdapter to the list. It then reads the log entries and
 * a total from the extras "balanceLog" and "accrual" and fills the summary texts.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvafen.R;
import com.fenvafen.adapter.FundAdapter;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.bean.FundBean;

import java.util.List;

public class FundActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_all_balance)
    TextView tvAllBalance;
    @BindView(R.id.tv_accrual)
    TextView tvAccrual;
    @BindView(R.id.tv_all_accrual)
    TextView tvAllAccrual;
    private List<FundBean.balanceLog> balanceLog;
    private String accrual;
    private FundAdapter fundAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund);
        // Binding must follow setContentView, since it looks views up in the inflated layout, and
        // initView relies on the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initTitleBar("钱包分红");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        fundAdapter = new FundAdapter(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(fundAdapter);

        // This is an unchecked cast of the serialized extra. A missing extra gives null, which the
        // check below allows for.
        balanceLog = (List<FundBean.balanceLog>) getIntent().getSerializableExtra("balanceLog");
        accrual = getIntent().getStringExtra("accrual");
        if (balanceLog != null && balanceLog.size() > 0) {
            fundAdapter.updateList(balanceLog);
            // The first entry supplies the headline balance and the latest accrual. For example,
            // an accrual of 1.25 shows as "+1.25". With an absent or empty list, these texts keep
            // their layout defaults.
            tvAllBalance.setText(balanceLog.get(0).getYesterdayBalance());
            tvAccrual.setText("+" + balanceLog.get(0).getAccrual());
        }
        // The total is shown only when the extra is present and not empty.
        if (!TextUtils.isEmpty(accrual)) {
            tvAllAccrual.setText("+" + accrual);
        }

    }
}
