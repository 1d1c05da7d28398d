/*
 * Collects the name, ID number and phone for the first identity step, checks them in that order
 * and, only when all three pass, posts them in a Bundle under EventCode.next1 on the default
 * EventBus. Checking stops at the first failing field with a toast, so the user sees one error at
 * a time and nothing is posted.
 */
package com.fenvafen.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenvafen.R;
import com.fenvafen.base.BaseFragment;
import com.fenvafen.util.CheckTextUtil;
import com.fenvafen.util.ToastUtil;
import com.fenvafen.util.eventBus.EventCenter;
import com.fenvafen.util.eventBus.EventCode;

import org.greenrobot.eventbus.EventBus;

/**
 * 实名认证第一步：姓名、身份证号、手机号
 */
public class FragmentIdentityInfo extends BaseFragment {

    private EditText etName;
    private EditText etCardNum;
    private EditText etPhone;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_identity_info, null);
        etName = (EditText) view.findViewById(R.id.et_name);
        etCardNum = (EditText) view.findViewById(R.id.et_card_num);
        etPhone = (EditText) view.findViewById(R.id.et_phone);
        view.findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toNext();
            }
        });
        return view;
    }

    private void toNext() {
        String name = etName.getText().toString().trim();
        String cardNum = etCardNum.getText().toString().trim();
        String phoneNum = etPhone.getText().toString().trim();
        if (CheckTextUtil.isEmpty(name)) {
            ToastUtil.showShort(getContext(), "请输入真实姓名");
            return;
        }
        // Requires exactly 18 characters: 17 digits and a final digit or X/x; seventeen digits
        // followed by x pass, any 15-digit number fails, and the check digit itself is not
        // verified.
        if (!cardNum.matches("\\d{17}[\\dXx]")) {
            ToastUtil.showShort(getContext(), "身份证号输入有误");
            return;
        }
        if (!CheckTextUtil.isPhone(phoneNum)) {
            ToastUtil.showShort(getContext(), "手机号格式有误");
            return;
        }
        // The keys name, cardNum and phoneNum are what the subscriber must read back; renaming one
        // breaks the hand-off.
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("cardNum", cardNum);
        bundle.putString("phoneNum", phoneNum);
        EventBus.getDefault().post(new EventCenter<>(EventCode.next1, bundle));
    }
}
