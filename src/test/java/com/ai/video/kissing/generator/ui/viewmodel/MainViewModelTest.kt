/*
 * Calls MainViewModel's network methods directly and checks both their callbacks and the LiveData
 * they set. It runs them against a working server, then with the server stopped, then behind a
 * gateway that answers with an HTML error page. answer turns each callback into a return value, so
 * the assertions read in order.
 */
package com.ai.video.kissing.generator.ui.viewmodel

import com.ai.video.kissing.generator.AppTestSupport
import com.ai.video.kissing.generator.api.EffectModel
import com.ai.video.kissing.generator.local.Database
import com.ai.video.kissing.generator.local.TokenModel
import com.ai.video.kissing.generator.local.UserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import standin.BackendServer

class MainViewModelTest : AppTestSupport() {
    private val viewModel = MainViewModel()

    /**
     * The test instance itself marks "no answer yet", so a callback passing null or false still
     * counts as an answer. waitUntil holds until the callback has run.
     */
    private fun <T> answer(call: ((T) -> Unit) -> Unit): T {
        var result: Any? = this
        call { result = it }
        waitUntil { result !== this }
        @Suppress("UNCHECKED_CAST") return result as T
    }

    @Test
    fun mainViewModelOtherCalls() {
        val user = signUp()
        val history = server.historyOf(user)
        history.add(BackendServer.Creation("task-1", "video-1", "v1", "th1"))
        history.add(BackendServer.Creation("task-2", "video-2", "v2", "th2"))

        // Deleting by video name removes only video-1 and leaves video-2, whose addToCreations
        // flag is then set on the server.
        assertTrue(answer { viewModel.deleteFromHistory(context, "video-1", it) })
        assertEquals(listOf("video-2"), history.map { it.videoName })
        assertTrue(answer { viewModel.addToMyCreations(context, "video-2", it) })
        assertTrue(history.single().addToCreations)

        // With the server stopped, both calls must still call back, with false, instead of never
        // answering.
        server.stop()
        assertFalse(answer { viewModel.deleteFromHistory(context, "video-2", it) })
        assertFalse(answer { viewModel.addToMyCreations(context, "video-2", it) })
    }

    @Test
    fun responseBranches() {
        // An error body's "message" reaches errorLiveData and the callback.
        Database.saveUser(context, UserModel(null, null, "user-x", TokenModel("unknown"), 0))
        // The token "unknown" matches no server user, and the error body's message comes back as
        // the second value.
        assertEquals(false to "unknown token", answer { cb -> viewModel.getMeInfo(context) { ok, m -> cb(ok to m) } })
        assertEquals("unknown token", viewModel.errorLiveData.value)

        val effects = answer<Triple<Boolean, List<EffectModel>?, String?>> { cb ->
            viewModel.getEffects(context) { ok, items, error -> cb(Triple(ok, items, error)) }
        }
        assertEquals(true to null, effects.first to effects.third)
        assertTrue(effects.second!!.isNotEmpty())
        // A successful getEffects also stores its items in exploreItems.
        assertEquals(effects.second, viewModel.exploreItems.value)

        // Transport failures.
        server.stop()
        assertEquals(false to null, answer { cb -> viewModel.getMeInfo(context) { ok, m -> cb(ok to m) } })
        val failed = answer<Triple<Boolean, List<EffectModel>?, String?>> { cb ->
            viewModel.getEffects(context) { ok, items, error -> cb(Triple(ok, items, error)) }
        }
        assertEquals(Triple(false, null, "Failed to load creations."), failed)
        // A failed load keeps the earlier list in exploreItems rather than clearing it.
        assertEquals(effects.second, viewModel.exploreItems.value)
        // getRandomPrompt takes no callback, so its failure is read from errorLiveData.
        viewModel.getRandomPrompt(context)
        waitUntil("prompt failure text") { viewModel.errorLiveData.value == "failed to get Categories" }

        // A gateway's HTML error page is a failure without a message.
        gatewayError()
        // signUpUser, getMeInfo and getAppConfig each report false with no message, since the HTML
        // body gives no message to read.
        assertEquals(false to null, answer { cb -> viewModel.signUpUser(context) { ok, m -> cb(ok to m) } })
        assertEquals(false to null, answer { cb -> viewModel.getMeInfo(context) { ok, m -> cb(ok to m) } })
        assertEquals(false to null, answer { cb -> viewModel.getAppConfig(context) { ok, c -> cb(ok to c) } })
    }
}
