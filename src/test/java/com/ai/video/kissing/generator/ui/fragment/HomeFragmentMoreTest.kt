/*
 * Checks two parts of the Generate page. The random-prompt button must fill the prompt from the
 * list the server sends. The More sheet's chosen effect becomes the selected item of the home
 * effects row and is scrolled into view. The expected prompts come from the same backend data file
 * the server answers from.
 */
package com.ai.video.kissing.generator.ui.fragment

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ai.video.kissing.generator.AppTestSupport
import com.ai.video.kissing.generator.R
import com.ai.video.kissing.generator.ui.activity.MainActivity
import com.ai.video.kissing.generator.ui.dialogs.MoreBottomSheet
import com.ai.video.kissing.generator.ui.viewmodel.MainViewModel
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import java.io.File

class HomeFragmentMoreTest : AppTestSupport() {

    @Test
    fun randomPromptAndMoreEffects() {
        signUp()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The relative path resolves against the working directory, so the test must run from the
        // folder that holds both src and stubs.
        val serverPrompts = JsonParser.parseString(File("stubs/standin/backend-data.json").readText())
            .asJsonObject.getAsJsonArray("prompts").map { it.asString }
        val viewModel = ViewModelProvider(main)[MainViewModel::class.java]
        // Compared as sets, so the order in which the prompts arrive does not matter.
        waitUntil("server prompts") { viewModel.randomPrompts.value?.toSet() == serverPrompts.toSet() }
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        waitUntil("effects") { home.effectAdapter != null }

        home.binding.btnRandomPrompt.performClick()
        assertTrue(home.binding.edtPrompt.text.toString() in serverPrompts)

        home.binding.txtMoreEffect.performClick()
        waitUntil("sheet") { main.supportFragmentManager.fragments.any { it is MoreBottomSheet } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<MoreBottomSheet>().single()
        val grid = sheet.requireView().findViewById<RecyclerView>(R.id.rvEffects)!!
        // The sheet's grid gets no size on its own in this test, so it is measured and laid out at
        // 1080x4000 to create view holders down to the last effect.
        grid.measure(0, 0)
        grid.layout(0, 0, 1080, 4000)
        val last = sheet.effects.lastIndex
        grid.findViewHolderForAdapterPosition(last)!!.itemView.performClick()

        waitUntil("sheet closed") { !sheet.isAdded }
        assertEquals(sheet.effects[last], home.effectAdapter!!.selectedItem)
        // A 300x100 layout leaves only a few items visible. The last visible position being the
        // chosen one shows the row scrolled to it.
        home.binding.rvEffects.layout(0, 0, 300, 100)
        assertEquals(last, (home.binding.rvEffects.layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
    }
}
