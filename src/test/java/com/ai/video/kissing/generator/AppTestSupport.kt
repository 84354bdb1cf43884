/*
 * Base for Robolectric tests that drive the real app against a local HTTP back-end. Each test
 * starts a new BackendServer before it runs and stops it afterwards. Setup also clears
 * FileProvider's path cache and runs the androidx startup provider, so app code that needs them
 * works in the fresh sandbox. The app's HTTP calls run on OkHttp threads while Robolectric holds
 * the main looper, so the helpers alternate between them. waitUntil idles the looper and polls a
 * condition, waitForCalls waits on the app's own OkHttp dispatcher, and passTime moves looper time
 * on for delayed posts.
 */
package com.ai.video.kissing.generator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.startup.InitializationProvider
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.BackendServer
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * The host's part for every test: a fresh stand-in back-end on the app's base URL, the manifest's
 * providers started, and helpers that let the main looper run while the network answers.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestSupport {
    lateinit var server: BackendServer
    /**
     * Null until gatewayError runs; stopHost stops it only in that case.
     */
    var gateway: HttpServer? = null
    /**
     * Read on each access rather than stored, since Robolectric creates a new application for each
     * test.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun startHost() {
        server = BackendServer(8099).start()
        // FileProvider keeps its roots in a static cache; each Robolectric test has new directories.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Starting the androidx startup provider by hand runs the initializers the app registers
        // under that authority, as a real launch would.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${context.packageName}.androidx-startup")
    }

    @After
    fun stopHost() {
        server.stop()
        gateway?.stop(0)
    }

    /** Puts a gateway in the back-end's place that answers every call with its HTML error page; counts the calls. */
    fun gatewayError(): AtomicInteger {
        // The back-end is stopped first so the gateway can bind the same port, which server.port
        // still reports.
        server.stop()
        val calls = AtomicInteger()
        gateway = HttpServer.create(InetSocketAddress("127.0.0.1", server.port), 0).apply {
            // The "/" context matches every path. Each request adds one to calls and gets a 502
            // reply with an HTML body, which is not JSON.
            createContext("/") { exchange ->
                calls.incrementAndGet()
                val page = "<html><body><h1>502 Bad Gateway</h1></body></html>".toByteArray()
                exchange.responseHeaders.add("Content-Type", "text/html")
                exchange.sendResponseHeaders(502, page.size.toLong())
                exchange.responseBody.use { it.write(page) }
            }
            start()
        }
        return calls
    }

    /** A screen's failed user refresh waits before it tries again, and tries no more while the screen is paused. */
    fun assertRetryWaitsAndStopsWhenPaused(controller: ActivityController<*>) {
        val calls = gatewayError()
        // Pausing and then resuming makes the screen refresh the user, and that refresh fails
        // against the gateway.
        controller.pause().resume()
        waitForCalls()
        val afterResume = calls.get()
        // Real time passes while looper time stands still, so a retry the app schedules on the
        // looper cannot fire yet; any call seen now would be an immediate retry.
        Thread.sleep(300)
        waitForCalls()
        assertEquals("no immediate retry", afterResume, calls.get())
        // Five seconds of looper time must bring exactly one more call, the delayed retry.
        passTime(5000)
        waitUntil("the retry") { calls.get() == afterResume + 1 }
        waitForCalls()
        // After pausing, another five seconds of looper time and 300 ms of real time must bring no
        // call, so the count stays at afterResume + 1.
        controller.pause()
        passTime(5000)
        Thread.sleep(300)
        waitForCalls()
        assertEquals("no retry while paused", afterResume + 1, calls.get())
    }

    /** Runs the main looper until [done] holds, while real network calls answer on their threads. */
    fun waitUntil(what: String = "condition", seconds: Long = 15, done: () -> Boolean) {
        // The deadline is measured in wall-clock time, because looper time does not move here
        // unless a caller moves it.
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            // idle runs only the tasks already due on the main looper; it does not advance the
            // looper clock.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            // A short real sleep gives OkHttp threads time to post their callbacks before the next
            // idle.
            Thread.sleep(20)
        }
    }

    /** Runs the main looper until every HTTP call the app started has answered, so none lands late. */
    fun waitForCalls() {
        // baseClient is a top-level property declared by lazy, so its Lazy sits in a static field
        // of RetrofitKt. Reading that field by reflection reaches the OkHttpClient the app itself
        // uses.
        val client = Class.forName("com.ai.video.kissing.generator.api.RetrofitKt").getDeclaredField("baseClient\$delegate")
            .apply { isAccessible = true }.get(null) as Lazy<*>
        // runningCallsCount counts calls still executing on dispatcher threads; zero means every
        // started call has returned or failed.
        waitUntil("the app's calls") { (client.value as okhttp3.OkHttpClient).dispatcher.runningCallsCount() == 0 }
        // A last idle runs the callbacks those finished calls posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Moves the main looper's clock on, for the app's delays. */
    fun passTime(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Signs the device up against the stand-in, as Splash does, and returns the stored user. */
    fun signUp(credits: Int? = null): BackendServer.User {
        // A new MainViewModel runs the same sign-up call the app makes, so the back-end records a
        // user exactly as it would for the app.
        val viewModel = com.ai.video.kissing.generator.ui.viewmodel.MainViewModel()
        var result: Boolean? = null
        viewModel.signUpUser(context) { ok, _ -> result = ok }
        waitUntil("sign-up") { result != null }
        // The newest user on the back-end is the one just signed up; a test that signs up twice
        // gets the second user.
        val user = server.users.last()
        if (credits != null) {
            // Credits are changed on the server's record, and getMeInfo then fetches them so the
            // app's view of the user picks up the new count before the test goes on.
            user.credits = credits
            var refreshed = false
            viewModel.getMeInfo(context) { _, _ -> refreshed = true }
            waitUntil("me") { refreshed }
        }
        return user
    }

    /** The activity the app started last, created and resumed, or null when none was started. */
    fun <T : Activity> startedActivity(from: Activity, type: Class<T>): T? {
        // peek leaves the intent queued; it is taken off the queue only when it matches the wanted
        // type, so on a mismatch it stays there for a later check.
        val intent: Intent = shadowOf(from).peekNextStartedActivity() ?: return null
        if (intent.component?.className != type.name) return null
        shadowOf(from).nextStartedActivity
        // setup runs create, start and resume, so the returned screen is live.
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
