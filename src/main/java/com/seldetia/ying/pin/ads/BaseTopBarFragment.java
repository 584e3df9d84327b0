package com.seldetia.ying.pin.ads;

import com.seldetia.ying.pin.base.BaseSettingsFragment;

/**
 * A page whose actions each show an ad first: requestAction() shows it, and onActionReady() runs
 * once it is closed.
 */
public abstract class BaseTopBarFragment extends BaseSettingsFragment {

    protected void requestAction() {
        TTAdHelper.getAdManager().loadExpressAd(context, AdConfig.INTERACTION_ID, ad -> {
            ad.setExpressInteractionListener(this::onActionReady);
            ad.showInteractionExpressAd(requireActivity());
        });
    }

    protected void onActionReady() {
    }
}
