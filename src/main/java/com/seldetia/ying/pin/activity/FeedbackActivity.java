/*
 * Shows the feedback layout under a titled top bar. Tapping submit only shows a thank-you toast
 * and then closes the screen.
 */
package com.seldetia.ying.pin.activity;

import android.widget.Toast;

import com.seldetia.ying.pin.R;
import com.seldetia.ying.pin.ads.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        initTopBar("意见反馈");
        findViewById(R.id.submit).setOnClickListener(v -> {
            Toast.makeText(this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
