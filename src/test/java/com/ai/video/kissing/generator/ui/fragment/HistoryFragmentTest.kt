/*
 * Tests the History page of the main screen: the empty state and its button back to the generator,
 * and pull-to-refresh loading a creation added on the server. It also opens a finished creation in
 * ResultActivity and ignores a tap on one still generating. Both tests start from historyPage,
 * which also waits for outstanding calls so that a late empty answer cannot overwrite the data set
 * afterwards.
 */
package com.ai.video.kissing.generator.ui.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ai.video.kissing.generator.AppStart
import com.ai.video.kissing.generator.AppTestSupport
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.api.HistoryModel
import com.ai.video.kissing.generator.ui.activity.MainActivity
import com.ai.video.kissing.generator.ui.activity.ResultActivity
import com.ai.video.kissing.generator.ui.viewmodel.MainViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import standin.BackendServer

class HistoryFragmentTest : AppTestSupport() {

    /** MainActivity on its History page once the (empty) history has loaded, and that page's view. */
    private fun historyPage(): Pair<MainActivity, View> {
        val main = AppStart().launch()
        main.binding.bottomNav.selectedItemId = R.id.bottomBar_history
        val page = main.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().single().requireView()
        waitUntil("empty state") { page.findViewById<View>(R.id.linEmpty)!!.visibility == View.VISIBLE }
        // Selecting the page asked for the history again; an empty answer landing late would hide new items.
        waitForCalls()
        return main to page
    }

    @Test
    fun history() {
        val (main, page) = historyPage()
        val empty = page.findViewById<View>(R.id.linEmpty)!!
        val grid = page.findViewById<RecyclerView>(R.id.rvHistory)!!
        page.findViewById<View>(R.id.btnGoToMain)!!.performClick()
        // The empty state's button switches the pager to page 1.
        assertEquals(1, main.binding.vp.currentItem)

        val vid = "${server.baseUrl}/files/video-t1.mp4"
        // The creation is added straight to the single user's history on the server. The app sees
        // it only after a refresh.
        server.historyOf(server.users.single()).add(BackendServer.Creation("t1", "video-t1", vid, "${server.baseUrl}/files/t.png"))
        val swipe = page.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        swipe.isRefreshing = true
        // The refresh listener is not exposed, so the test reads the private field by reflection
        // and calls onRefresh itself, after setting isRefreshing as a real swipe would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil("creations") { grid.visibility == View.VISIBLE && grid.childCount == 1 }
        assertEquals(View.GONE, empty.visibility)
        // Once the list has loaded, the page must clear the spinner itself.
        assertFalse(swipe.isRefreshing)

        grid.getChildAt(0).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ResultActivity::class.java.name, intent.component?.className)
        // vidUrl and jobId are the extras ResultActivity is opened with, as in ResultActivityTest.
        assertEquals(vid, intent.getStringExtra("vidUrl"))
        assertEquals("t1", intent.getStringExtra("jobId"))
    }

    @Test
    fun itemStillGeneratingDoesNotOpen() {
        val (main, page) = historyPage()
        val grid = page.findViewById<RecyclerView>(R.id.rvHistory)!!
        // ViewModelProvider(main) yields the activity-scoped MainViewModel, so setting historyList
        // here redraws the grid without a server call.
        ViewModelProvider(main)[MainViewModel::class.java].historyList.value = listOf(HistoryModel(true, false, "", "t2", "v2", ""))
        waitUntil("the item") { grid.childCount == 1 }
        grid.getChildAt(0).performClick()
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
