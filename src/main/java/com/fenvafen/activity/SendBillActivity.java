/*
 * Three-tab screen. Three fragments and three titles, paired by index, go to MyPagerAdapter, and
 * the TabLayout is linked to the ViewPager so tabs and pages follow each other. Dividers are then
 * set on the tab strip. After the first layout, setIndicator reaches the TabLayout's tab strip by
 * reflection and gives each tab equal weight with side margins.
 */
package com.fenvafen.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvafen.R;
import com.fenvafen.adapter.MyPagerAdapter;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.fragment.FragmentSendBill;
import com.fenvafen.fragment.FragmentSendFinish;
import com.fenvafen.fragment.FragmentSendTaskNow;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 我要送单
 */
public class SendBillActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    /**
     * fragments and titles must stay the same length and order, because index i of each forms one
     * tab.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private MyPagerAdapter myPagerAdapter;
    /**
     * One fragment instance per page, created together with the activity.
     */
    private FragmentSendBill fragmentSendBill = new FragmentSendBill();
    private FragmentSendTaskNow fragmentSendTaskNow = new FragmentSendTaskNow();
    private FragmentSendFinish fragmentSendFinish = new FragmentSendFinish();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendbill);
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        initTitleBar("我要送单");
        //用post解决mTabLayout.setIndicator()无效的问题
        mTabLayout.post(new Runnable() {
            @Override
            public void run() {
                //通过反射设置下划线宽度.注：设置时必须让后去布局设置完毕，故使用mTabLayout.post。
                setIndicator(mTabLayout, 20, 20);
            }
        });
        fragments.add(fragmentSendBill);
        fragments.add(fragmentSendTaskNow);
        fragments.add(fragmentSendFinish);
        titles.add("未取包裹");
        titles.add("已取包裹");
        titles.add("已送达");
        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewpager.setAdapter(myPagerAdapter);
        // setupWithViewPager builds the tabs from the adapter's titles, so it must come after
        // setAdapter.
        mTabLayout.setupWithViewPager(viewpager);
        // Child 0 of the TabLayout is taken as the strip holding the tab views; dividers are set
        // on it directly.
        LinearLayout linearLayout = (LinearLayout) mTabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);//两个tab中间间隔
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
        // setDividerPadding takes pixels, so 15 here means 15 px, not dp.
        linearLayout.setDividerPadding(15);//分割线上下的间距

    }
    /**
     * 通过反射设置下划线宽度.
     * <p>注：设置时必须让后去布局设置完毕，故使用mTabLayout.post。</p>
     */
    public void setIndicator(TabLayout tabLayout, int leftDip, int rightDip) {
        // Tries the older field name first, then the support 28 name. getDeclaredField searches
        // only the runtime class, so this relies on tabLayout's class being the one that declares
        // the field.
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            // support 28 名为 slidingTabIndicator
            try {
                tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
            } catch (NoSuchFieldException ex) {
                ex.printStackTrace();
            }
        }

        // Allows reading the field even when it is not public.
        tabStrip.setAccessible(true);
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts dp to px with the system display metrics, truncated by the int cast. For
        // example, 20 dp at density 2.0 gives 40 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            // Each tab loses its padding and gets width 0 with weight 1, so all tabs share the
            // strip equally, each inset by the left and right margins.
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

}
