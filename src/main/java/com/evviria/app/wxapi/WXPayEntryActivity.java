/*
 * Receives WeChat pay results: the SDK handle is created with PayManager's app ID and dispatches
 * the launching intent, and any later one, back to onResp. A pay response with a success, cancel
 * or common-error code is forwarded twice, to the uniapp layer as event_wx_pay and to native
 * listeners as a PayResultMsg, and then the activity closes. Resume and pause are reported to
 * StatisticsManager under the activity's name.
 */
package com.evviria.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.commonlib.manager.PayManager;
import com.commonlib.util.LogUtils;
import com.lsh.uniapp.UniAppManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.waquan.entity.eventbusBean.PayResultMsg;
import com.waquan.manager.EventBusManager;
import com.waquan.manager.StatisticsManager;

/**
 * @功能描述 微信回调简介
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure while creating the handle or handling the intent is only printed, leaving the
        // activity open with nothing dispatched.
        try {
            api = WXAPIFactory.createWXAPI(this, PayManager.wxAppId);
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is handed to the same
        // handle.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        String msg = resp.errStr;

        LogUtils.d("jjjjjjjjjonResp==" + msg + ",," + resp.transaction + ",," + resp.errCode);
        // Only pay responses are acted on; any other type leaves the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Codes map to 1 for success, -1 for cancel and 0 for error in both channels; any
            // other errCode matches no case, so nothing is sent and the activity stays open.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    UniAppManager.sendEvent("event_wx_pay", 1);//通知uniapp
                    //原生 支付成功
                    EventBusManager.getInstance().post(new PayResultMsg(1, "支付成功"));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    UniAppManager.sendEvent("event_wx_pay", -1);//通知uniapp
                    //支付取消
                    EventBusManager.getInstance().post(new PayResultMsg(-1, "支付取消"));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    UniAppManager.sendEvent("event_wx_pay", 0);//通知uniapp
                    //支付失败
                    EventBusManager.getInstance().post(new PayResultMsg(0, msg));
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.onResume(this, "WXPayEntryActivity");

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.onPause(this, "WXPayEntryActivity");
    }
}
