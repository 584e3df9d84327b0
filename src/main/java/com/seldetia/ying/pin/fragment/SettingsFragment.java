/*
 * Settings screen whose initView wires the feedback, privacy and agreement buttons to their
 * activities. Views are found through findCachedView, which keeps a per-id map of lookups from the
 * fragment's root view. onDestroyView empties that map, so no view from a destroyed hierarchy is
 * handed out after the view is recreated.
 */
package com.seldetia.ying.pin.fragment;

import android.view.View;

import com.seldetia.ying.pin.R;
import com.seldetia.ying.pin.ViewIds;
import com.seldetia.ying.pin.activity.FeedbackActivity;
import com.seldetia.ying.pin.activity.PrivacyActivity;
import com.seldetia.ying.pin.base.BaseSettingsFragment;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * 设置页
 */
public final class SettingsFragment extends BaseSettingsFragment {
    /**
     * Created on first lookup; keys are boxed view ids.
     */
    private HashMap viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        findCachedView(ViewIds.feedbackButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                AnkoInternals.internalStartActivity(requireActivity(), FeedbackActivity.class, new Pair[0]);
            }
        });
        findCachedView(ViewIds.privacyButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Privacy and agreement open the same activity and differ only in the second
                // argument, 0 here and 1 below.
                PrivacyActivity.Companion.start(getContext(), 0);
            }
        });
        findCachedView(ViewIds.agreementButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyActivity.Companion.start(getContext(), 1);
            }
        });
    }

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            // Before the view exists or after it is gone there is nothing to search, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            // A missing id stores null, which the next call treats as a miss and looks up again.
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
