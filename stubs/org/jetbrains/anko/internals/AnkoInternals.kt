// Stand-in for Anko (not served): starts an activity with each pair put into the intent's extras.
package org.jetbrains.anko.internals

import android.content.Context
import android.content.Intent
import java.io.Serializable

object AnkoInternals {
    @JvmStatic
    fun internalStartActivity(ctx: Context, activity: Class<*>, params: Array<out Pair<String, Any?>>) {
        val intent = Intent(ctx, activity)
        params.forEach { intent.putExtra(it.first, it.second as Serializable?) }
        ctx.startActivity(intent)
    }
}
