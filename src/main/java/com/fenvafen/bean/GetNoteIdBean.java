/*
 * Carries one string identifier, noteId, with a getter and no setter.
 */
package com.fenvafen.bean;

import com.fenvafen.base.BaseBean;

/**
 * 提现短信验证码的编号
 */
public class GetNoteIdBean extends BaseBean {

    private String noteId;

    public String getNoteId() {
        return noteId;
    }
}
