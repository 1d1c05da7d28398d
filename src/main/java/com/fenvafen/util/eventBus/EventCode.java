/*
 * Defines named integer codes as public static final constants and nothing else: no methods, no
 * instances and no mutable state. All 39 values are distinct, so a code compared against these
 * constants matches at most one name.
 */
package com.fenvafen.util.eventBus;

/**
 * Every field is a compile-time constant, so Java inlines its value into the code that reads it,
 * and a changed number only takes effect where that code is recompiled.
 */
public class EventCode {
    /**
     * The values 100 and 200 lie outside the run from 1 to 37 that the other constants use. Any
     * new code must differ from every existing value, or two names would become indistinguishable.
     */
    public static final int NewAdslistAdapter_TakeNewAdsPopWin = 100;
    public static final int TakeNewAdsPopWin_AddAddressActivity = 200;
    public static final int FragmentSendBill_HomeActivity = 1;
    public static final int HomeActivity_FragmentSendBill = 2;
    public static final int FragmentPostBill_HomeActivity = 3;
    public static final int HomeActivity_FragmentPostBill = 4;
    public static final int AddAddressActivity_AddressManagerActivity = 5;
    public static final int SendBillNowAdapter_FragmentSendTaskNow = 6;
    public static final int SendBillFinishAdapter_FragmentSendFinish = 7;
    public static final int SendBillAdapter_FragmentSendBill = 8;

    public static final int AddressRecycleAdapter_AddressManagerActivity = 9;
    public static final int AddressRecycleAdapter_FragmentPostBill = 10;
    public static final int PostBillAreadyAdapter_FragmentPostBillAready = 11;
    public static final int PostBillFinishAdapter_FragmentPostFinish = 12;
    public static final int RechargeActivity_WalletActivity = 13;
    public static final int WXPayEntryActivity_PayActivity = 14;
    public static final int PayVipActivity_JoinVipActivity = 15;
    public static final int TimePickerAdapter_FragmentPostBill = 16;
    public static final int TimePickerAdapter_SchoolTimePicker = 17;
    public static final int ListTimeAdapter_SchoolTimePopWin = 18;
    public static final int ListTimeAdapter_FragmentPostBill = 19;
    public static final int Clear = 20;

    public static final int next = 21;
    public static final int back = 22;
    public static final int next1 = 23;
    public static final int back1 = 24;
    public static final int next2 = 25;
    public static final int imgpath = 26;

    public static final int WorkStateAdapter_HomeActivity =27;
    public static final int FragmentAuditFail_Authentication = 28;
    public static final int MyPropertyActivity_FundActivity = 29;
    public static final int CommonListDialogAdapter_EmpowerActivity = 30;
    public static final int EmpowerAdapter_EmpowerActivity = 31;
    public static final int ShowQRcode = 32;
    public static final int FinishQR_AND_Refresh = 33;
    public static final int ToGetTimes = 34;
    public static final int front_imgpath = 35;
    public static final int back_imgpath = 36;
    /**
     * The values 1 through 37 are all used with no gaps, so the next free sequential value is 38.
     */
    public static final int WXPayEntryActivity_RechargeActivity = 37;
}
