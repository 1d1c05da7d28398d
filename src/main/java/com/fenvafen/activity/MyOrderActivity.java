/*
 * Shows the user's orders in two swipeable tabs, 进行中 and 已完成, each backed by its own fragment. The
 * fragment list and the title list are built in the same order and handed together to the pager
 * adapter. The TabLayout is then linked to the ViewPager so tabs and pages follow each other.
 */
package com.fenvafen.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.fenvafen.R;
import com.fenvafen.adapter.MyPagerAdapter;
import com.fenvafen.base.BaseActivity;
import com.fenvafen.fragment.FragmentPostBillAready;
import com.fenvafen.fragment.FragmentPostFinish;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单：进行中、已完成
 */
public class MyOrderActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendbill);
        initTitleBar("我的订单");
        // Index 0 is the in-progress list and index 1 the finished list; a new page needs its
        // title added at the same position.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new FragmentPostBillAready());
        fragments.add(new FragmentPostFinish());
        List<String> titles = new ArrayList<>();
        titles.add("进行中");
        titles.add("已完成");
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), titles, fragments));
        ((TabLayout) findViewById(R.id.tablayout)).setupWithViewPager(viewpager);
    }
}
