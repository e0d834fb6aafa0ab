/* Stand-in for Allinpay's pay screen: it shows the order and answers unpaid, whatever it was given. */
package com.allinpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class AllinPayActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("未支付 " + getIntent().getSerializableExtra(AllinPay.EXTRA_PARAMS));
        setContentView(view);
        setResult(RESULT_CANCELED, new Intent().putExtra(AllinPay.EXTRA_RESULT, "unpaid"));
    }
}
