/*
 * Shows one article passed in through the launching Intent. start() puts the serializable model
 * under the "data" extra, and initViews() reads it back to fill the title, image and text.
 */
package com.seldetia.ying.pin.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldetia.ying.pin.R;
import com.seldetia.ying.pin.ads.BaseActivity;
import com.seldetia.ying.pin.entity.DataModel;

/**
 * One film news article.
 */
public class ArticleDetailActivity extends BaseActivity {

    public static void start(Context context, DataModel data) {
        context.startActivity(new Intent(context, ArticleDetailActivity.class).putExtra("data", data));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initViews() {
        // This screen must be opened through start(), because the next line needs the "data" extra
        // to be present.
        DataModel data = (DataModel) getIntent().getSerializableExtra("data");
        initTopBar(data.name);
        // The placeholder image shows until Glide has loaded img.
        Glide.with(this).load(data.img).placeholder(R.mipmap.quesheng).into((ImageView) findViewById(R.id.img));
        ((TextView) findViewById(R.id.text)).setText(data.content);
    }
}
