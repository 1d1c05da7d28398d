/*
 * Displays the passed-review layout and nothing else: no fields, no listeners and no network
 * calls, so all of its content comes from the XML.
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
 * 实名认证：审核通过
 */
public class FragmentAuditOk extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_audit_ok, null);
    }
}
