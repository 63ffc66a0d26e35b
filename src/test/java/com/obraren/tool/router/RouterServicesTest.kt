/*
 * Tests RouterServices lookups when route paths are blank. All the typed getters and
 * findProvider("") return null except initProvider and taskProvider, whose methods must run
 * without throwing. A second test checks that an unknown path is passed to ARouter once and that
 * the repeat lookup is served from RouterServices' cache. The number of ARouter lookups is counted
 * from its lost-route log lines.
 */
package com.obraren.tool.router

import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

/** 空路径：null 或空实现；ARouter 返回的结果被缓存，同一路径不再问 ARouter */
@RunWith(RobolectricTestRunner::class)
class RouterServicesTest {

    @Test
    fun blankPathsGiveNullOrNoOpProviders() {
        val r = RouterServices.getInstance()
        listOf(r.moduleProvider, r.toolProvider, r.supportProvider, r.extensionProvider, r.commonProvider,
            r.featureProvider, r.utilityProvider, r.findProvider<IProvider>("")).forEach { assertNull(it) }
        val ctx = RuntimeEnvironment.getApplication()
        r.initProvider!!.run { init(ctx); launch(ctx) }
        r.taskProvider!!.run { init(ctx); start(ctx, null); stop() }
    }

    @Test
    fun unknownPathIsAskedOnceThenServedFromCache() {
        ARouter.openLog() // ARouter logs each lost route: the only trace that it was asked
        // nanoTime makes the path unique, so no earlier lookup can have cached it.
        val path = "/router_test/p${System.nanoTime()}"
        fun asked() = ShadowLog.getLogsForTag("ARouter::").count { it.msg.contains("no route match the path [$path]") }
        assertNull(RouterServices.getInstance().findProvider<IProvider>(path))
        assertEquals(1, asked())
        assertNull(RouterServices.getInstance().findProvider<IProvider>(path))
        // The count stays at 1 after the second lookup, which shows the null result came from the
        // cache.
        assertEquals(1, asked())
    }
}
