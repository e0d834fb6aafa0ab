/*
 * Starts an AllinPay payment from JavaScript and returns its result through a callback kept in a
 * field. payAllIn stores the callback and launches the payment. The activity listener registered
 * in the constructor later passes the result back, invoking the callback once and then clearing
 * it. A second payAllIn call before a result arrives replaces the pending callback.
 */
package com.telnelio.bnyc.bnycwangxiao;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.allinpay.AllinPay;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class TonglianPayModule extends ReactContextBaseJavaModule {
    public Callback callback;

    public TonglianPayModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(new ActivityEventListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
                TonglianPayModule.this.onActivityResult(requestCode, resultCode, data);
            }
        });
    }

    @Override
    public String getName() {
        return "TonglianPayModule";
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes, or with no pending callback, are ignored.
        if (requestCode == AllinPay.REQUEST_CODE && callback != null) {
            callback.invoke(null, data.getStringExtra(AllinPay.EXTRA_RESULT));
            callback = null;
        }
    }

    @ReactMethod
    public void payAllIn(ReadableArray arr, Callback callback) {
        Map<String, String> params = new HashMap<>();
        this.callback = callback;
        params.put("trxamt", arr.getString(0));
        String trxamt = arr.getString(0); //支付金额，由元转换为分
        if (!TextUtils.isEmpty(trxamt)) {
            // Converts yuan to fen: "12.345" becomes 1234.5, and toBigInteger truncates it to
            // "1234". An empty amount keeps the raw value put above, and a non-numeric one throws
            // from BigDecimal.
            params.put("trxamt", new BigDecimal(trxamt).multiply(new BigDecimal(100)).toBigInteger().toString());
        }
        // Because the request number is a millisecond timestamp, two orders placed in the same
        // millisecond share it.
        params.put("reqsn", String.valueOf(System.currentTimeMillis())); //请求单号 ，采用系统当前时间的毫秒数
        params.put("subject", "Android测试支付下单");  //商户订单说明
        params.put("trxreserve", "备注"); //备注
        params.put("validtime", "30");
        params.put("notifyurl", "http://www.xxx.com");  //通知地址

        params.put("appid", "");    //微信appid
        params.put("orgid", "");  //支付宝orgid
        params.put("cusid", ""); //商户号
        params.put("sign", "");           //签名

        Activity activity = getCurrentActivity();
        if (activity != null) {
            AllinPay.pay(activity, params);
        }
    }
}
