/*
 * Hosts the four main pages in a ViewPager and links each child of the tab bar to the page with
 * the same index. The pages are built once in initViews() and handed to MainPagerAdapter together
 * with the support fragment manager.
 */
package com.seldetia.ying.pin.activity;

import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.seldetia.ying.pin.R;
import com.seldetia.ying.pin.adapter.MainPagerAdapter;
import com.seldetia.ying.pin.ads.BaseActivity;
import com.seldetia.ying.pin.base.BaseSettingsFragment;
import com.seldetia.ying.pin.fragment.HomeFragment;
import com.seldetia.ying.pin.fragment.SettingsFragment;
import com.seldetia.ying.pin.fragment.Tab2Fragment;
import com.seldetia.ying.pin.fragment.Tab3Fragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The four pages, with a tab for each at the bottom.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        ArrayList<BaseSettingsFragment> fragments = new ArrayList<>(Arrays.asList(
                new HomeFragment(), new Tab2Fragment(), new Tab3Fragment(), new SettingsFragment()));
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new MainPagerAdapter(getSupportFragmentManager(), fragments));
        ViewGroup tabs = findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // The index is copied because a lambda can only capture effectively final locals. Tab
            // i opens page i without animation, so the tab bar's children must stay in page order.
            int page = i;
            tabs.getChildAt(i).setOnClickListener(v -> pager.setCurrentItem(page, false));
        }
    }
}
