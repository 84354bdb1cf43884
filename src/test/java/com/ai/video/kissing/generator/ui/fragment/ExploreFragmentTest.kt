/*
 * Opens the Explore tab of the launched main screen and checks the effect titles, in adapter
 * order, against the server's data. It then clicks the first tile and expects two things: a logged
 * event on the server, and EffectSingleActivity opened with that effect in its template extra.
 */
package com.ai.video.kissing.generator.ui.fragment

import com.ai.video.kissing.generator.AppStart
import com.ai.video.kissing.generator.AppTestSupport
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.api.EffectModel
import com.ai.video.kissing.generator.ui.activity.EffectSingleActivity
import com.ai.video.kissing.generator.ui.adapters.ExploreItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ExploreFragmentTest : AppTestSupport() {

    @Test
    fun exploreFeed() {
        val main = AppStart().launch()
        main.binding.bottomNav.selectedItemId = R.id.bottomBar_explore
        val rv = main.supportFragmentManager.fragments.filterIsInstance<ExploreFragment>().single().binding.rvExplore
        waitUntil("effects") { rv.adapter != null && rv.childCount > 0 }
        val adapter = rv.adapter as ExploreItemAdapter
        // Binds each position into a fresh view holder, so every title is read and not only the
        // children the RecyclerView laid out.
        val titles = (0 until adapter.itemCount).map { i ->
            adapter.createViewHolder(rv, 0).also { adapter.bindViewHolder(it, i) }.binding.txtTitle.text.toString()
        }
        assertEquals(listOf("Hug", "Smile", "Dance", "Wave"), titles)

        rv.getChildAt(0).performClick()
        waitUntil("log") { server.logTexts().isNotEmpty() }
        // The click is logged under the tapped effect's id, and the same id is carried by the
        // template extra checked below.
        assertEquals(listOf("exploreItemClicked:effect-2"), server.logTexts())
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(EffectSingleActivity::class.java.name, intent.component?.className)
        assertEquals("effect-2", intent.getParcelableExtra<EffectModel>("template")?.id)
    }
}
