package com.seldevex.v.ui.backup

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.blankj.utilcode.util.GsonUtils
import com.garbetix.cloud.sdk.CloudConfig
import com.seldevex.datasource.local.AppDatabase
import com.seldevex.v.R
import com.seldevex.v.ui.ContainerActivity
import host.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile's data hub: its remote-data row opens the cloud storage list, which shows the stored configs; its import row the backup screen. */
@RunWith(RobolectricTestRunner::class)
class DataHubTest {
    private fun composeRoots(v: View): List<RootForTest> =
        (if (v is RootForTest) listOf(v) else emptyList()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    /** Laid out first: a list measures (and composes) its rows only in a layout pass, which nothing draws here. */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun node(v: View, text: String): SemanticsNode? = composeRoots(v).onEach { it.measureAndLayoutForTest() }.flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }

    @Test
    fun hubRowsOpenTheirScreens() {
        val crashes = AppHost.startCatchingCrashes()
        val config = CloudConfig(secretId = "hub-user", secretKey = "pw", address = "http://127.0.0.1/dav/notes", configFlag = 3)
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL("delete from t_remote_config")
        AppDatabase.instance!!.openHelper.writableDatabase.execSQL(
            "insert or replace into t_remote_config (id, configs, ext1, create_time, url) values (?, ?, ?, ?, ?)",
            arrayOf<Any>(2828L, GsonUtils.toJson(config), "0", 1L, ""))

        // The profile's "数据管理" row: the container on the hub's destination.
        val hub = Robolectric.buildActivity(ContainerActivity::class.java, AppHost.fromProfile("数据管理")).setup().get()
        AppHost.await { hub.findViewById<View>(R.id.remoteDataItem) }.performClick()
        val next = AppHost.await { shadowOf(hub).nextStartedActivity }
        val list = Robolectric.buildActivity(ContainerActivity::class.java, next).setup().get()
        AppHost.await { crashes.firstOrNull()?.let { throw it }; node(list.window.decorView, "账号：hub-user") }
        // The import row opens the backup screen, whose backups restore the data.
        hub.findViewById<View>(R.id.importItem)!!.performClick()
        val backups = Robolectric.buildActivity(ContainerActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        AppHost.await { crashes.firstOrNull()?.let { throw it }; node(backups.window.decorView, "本地备份位置:/Mark记/数据备份") }
        crashes.firstOrNull()?.let { throw it }
    }
}
