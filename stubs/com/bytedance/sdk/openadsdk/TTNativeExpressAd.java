// Stand-in for the ad SDK (an ad service, not rebuilt): serves a plain placeholder ad, no network.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.Arrays;

/** A solid box with the word 广告 and a close mark. */
public final class TTNativeExpressAd {
    private final Context context;
    private TTDislikeDialogAbstract dislikeDialog;
    private AdInteractionListener interactionListener;

    public interface AdInteractionListener {
        void onAdDismiss();
    }

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    /**
     * This stub always returns the same three reasons, the second with two sub-options; the SDK's
     * dislike words come with each loaded ad.
     */
    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo(Arrays.asList(new FilterWord("不感兴趣"),
                new FilterWord("内容不适", new FilterWord("低俗"), new FilterWord("虚假")), new FilterWord("重复出现")));
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        interactionListener = listener;
    }

    /** The banner: its close mark opens the dislike dialog set on it. */
    public View getExpressAdView() {
        return adView(v -> {
            if (dislikeDialog != null) {
                dislikeDialog.show();
            }
        });
    }

    /** The interstitial: closing it dismisses it and tells the listener. */
    public void showInteractionExpressAd(Activity activity) {
        // This stub's interstitial is a plain local Dialog holding the same yellow box, not an ad
        // rendered by the SDK.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(adView(v -> dialog.dismiss()));
        dialog.setOnDismissListener(d -> {
            if (interactionListener != null) {
                interactionListener.onAdDismiss();
            }
        });
        dialog.show();
    }

    private View adView(View.OnClickListener onClose) {
        FrameLayout box = new FrameLayout(context);
        box.setBackgroundColor(Color.rgb(255, 213, 79));
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextSize(20);
        word.setGravity(Gravity.CENTER);
        word.setMinHeight(160);
        box.addView(word, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(20);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(onClose);
        box.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
        return box;
    }
}
