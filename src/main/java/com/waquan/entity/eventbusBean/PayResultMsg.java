/*
 * Immutable event carrying a payment result code and its message, which the WeChat pay screen
 * posts to EventBus subscribers.
 */
package com.waquan.entity.eventbusBean;

/**
 * 支付结果：1成功，-1取消，0失败
 */
public class PayResultMsg {
    private int payResult;
    private String msg;

    public PayResultMsg(int payResult, String msg) {
        this.payResult = payResult;
        this.msg = msg;
    }

    public int getPayResult() {
        return payResult;
    }

    public String getMsg() {
        return msg;
    }
}
