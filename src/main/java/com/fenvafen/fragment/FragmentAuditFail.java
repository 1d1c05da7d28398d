/*
 * Shows the failed-review screen and, when the retry button is tapped, posts an EventCenter with
 * code FragmentAuditFail_Authentication and value true on the default EventBus. The fragment does
 * not switch screens itself; whichever subscriber handles that code decides what comes next.
 */
package com.fenvafen.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvafen.R;
import com.fenvafen.base.BaseFragment;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证：审核未通过，重新认证
 */
public class FragmentAuditFail extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes on the XML root are not applied.
        View view = inflater.inflate(R.layout.fragment_audit_fail, null);
        view.findViewById(R.id.btn_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new EventCenter<>(EventCode.FragmentAuditFail_Authentication, true));
            }
        });
        return view;
    }
}
