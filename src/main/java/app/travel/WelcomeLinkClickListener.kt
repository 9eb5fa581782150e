/*
 * Opens one of two web pages from the welcome screen in WebViewActivity, chosen by index: 0 opens
 * the first page, any other index the second. Both intents pass the url and an update flag set to
 * true.
 */
package app.travel

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.seldevex.v.WelcomeActivity
import com.seldevex.v.ui.WebViewActivity

class WelcomeLinkClickListener(val activity: WelcomeActivity, val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when(index){
            0 -> ContextCompat.startActivity(activity, Intent(activity, WebViewActivity::class.java).apply {
                putExtra("url", "https://www.appmaker.example/rule.html")
                putExtra("update", true)
            }, null)
            else -> ContextCompat.startActivity(activity, Intent(activity, WebViewActivity::class.java).apply {
                putExtra("url", "https://docs.qq.com/doc/p/0000000000000000000000000000000000000000?dver=3.0.27557975")
                putExtra("update", true)
            }, null)
        }
    }
}
