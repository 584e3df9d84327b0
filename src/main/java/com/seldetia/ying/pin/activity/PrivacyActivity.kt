/*
 * Shows either the privacy policy or the user agreement from string resources. The choice comes
 * from the "type" extra, which start() sets through Anko's startActivity.
 */
package com.seldetia.ying.pin.activity

import android.content.Context
import android.widget.TextView
import com.seldetia.ying.pin.R
import com.seldetia.ying.pin.ads.BaseActivity
import org.jetbrains.anko.startActivity

/**
 * Type 0 shows the privacy policy, any other type the user agreement.
 */
class PrivacyActivity : BaseActivity() {

    companion object {
        fun start(context: Context?, type: Int) {
            // A null context makes start() do nothing.
            context ?: return
            context.startActivity<PrivacyActivity>("type" to type)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_text
    }

    override fun initViews() {
        // A missing extra defaults to 0, so the privacy policy is shown.
        val privacy = intent.getIntExtra("type", 0) == 0
        initTopBar(if (privacy) "隐私政策" else "用户协议")
        findViewById<TextView>(R.id.text).setText(if (privacy) R.string.privacy_policy else R.string.user_agreement)
    }
}
