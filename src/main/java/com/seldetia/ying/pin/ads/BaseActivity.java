package com.seldetia.ying.pin.ads;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.seldetia.ying.pin.R;

/**
 * Base of the screens: sets getLayoutId(), calls initViews() once and refreshData() on each resume.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void refreshData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    /**
     * Titles the layout's top bar and gives it a back button.
     */
    protected void initTopBar(CharSequence title) {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(title.toString());
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    /**
     * Shows a banner ad in the container. Its dislike dialog removes it once a reason is chosen.
     */
    protected void setupContainer(FrameLayout container) {
        TTAdHelper.getAdManager().loadExpressAd(this, AdConfig.BANNER_ID, ad -> {
            DislikeDialog dialog = new DislikeDialog(this, ad.getDislikeInfo());
            dialog.setFilterListener(word -> container.removeAllViews());
            ad.setDislikeDialog(dialog);
            container.removeAllViews();
            container.addView(ad.getExpressAdView());
        });
    }
}
