/*
 * Shows one fixed layout and holds no arguments, state or callbacks of its own.
 */
package com.fenvafen.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvafen.R;
import com.fenvafen.base.BaseFragment;

/**
 * 实名认证：资料已提交，等待审核
 */
public class FragmentSubToExamine extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the XML root element are not applied.
        return inflater.inflate(R.layout.fragment_sub_to_examine, null);
    }
}
