/*
 * Maps travel-site domains to a stored entry holding a site name and home URL separated by a
 * comma, and finds that entry for a page URL by substring match.
 */
package app.travel

import androidx.collection.SimpleArrayMap
import com.seldevex.v.R

object TravelSiteRegistry {

    // 网站列表(域名 -> 网站名称,url)
    val siteInfoByDomain = SimpleArrayMap<String, String>().apply {
        put("imfw.cn", "马蜂窝,https://m.mafengwo.cn/")
        put("mafengwo.cn", "马蜂窝,https://m.mafengwo.cn/")
        put("ctrip.com", "携程,https://m.ctrip.com/webapp/you/place/2.html")
        put("tuniu.com", "途牛,https://m.tuniu.com/go")
        put("qunar.com", "去哪儿,https://touch.go.qunar.com/index.htm?from=mobile")
        put("ly.com", "同程,https://m.ly.com/go/")
    }
    val domains = arrayOf("imfw.cn", "mafengwo.cn", "ctrip.com", "tuniu.com", "qunar.com", "ly.com")

    init {
        val iconById = SimpleArrayMap<String, Int>().apply {
            put("马蜂窝", R.drawable.icon_mafengwo)
            put("携程", R.drawable.icon_ctrip)
            put("途牛", R.drawable.icon_tuniu)
            put("去哪儿", R.drawable.icon_qunar)
            put("同程", 0)
        }
    }

    fun findSiteName(url: String): String {
        var siteName = ""
        // Domains are tried in array order and the first one contained anywhere in the URL wins,
        // returning the whole stored value, name plus URL; a URL containing none of them yields an
        // empty string.
        for (domain in domains) {
            if (url.contains(domain)) {
                siteName = siteInfoByDomain[domain] ?: ""
                break
            }
        }
        return siteName
    }
}
