/*
 * Base class for the Robolectric tests. Before each test, the app is pointed at a document server:
 * the one given by a system property, or else a local server started once per JVM with the
 * templates file. After each test, Koin is stopped so that no Koin state carries into the next
 * test. Helpers advance the main looper until a condition holds, read the signed-in token, sign in
 * without showing a login screen, and grant membership.
 */
package com.sollatia.word

import android.app.Application
import android.os.Looper
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import auth.AuthTokenStore
import com.ahzy.common.AhzyLib
import com.ahzy.common.module.wechatlogin.AhzyLoginActivity
import docserver.DocumentServer
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PrefsHelper
import java.nio.file.Paths
import java.time.Duration

/** Runs the app under Robolectric against the document server stand-in. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        /**
         * Port 0 lets the system pick a free port. Being lazy, the server starts only when a test
         * first needs it, which is only when server.url is not set.
         */
        val server by lazy { DocumentServer.start(0, Paths.get("stubs/server/templates.tsv")) }
    }

    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtServer() {
        // -Dserver.url points the app at a server started on its own (the README's start command).
        val url = System.getProperty("server.url") ?: "http://localhost:${server.address.port}/"
        // commit, not apply, writes the url before the app under test reads it.
        PrefsHelper.getPrefs(app).edit().putString("server_url", url).commit()
    }

    @After
    fun stopApp() {
        stopKoin()
    }

    /** Runs the main looper, a little simulated time at a time, until [done] holds. */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        // The timeout counts real time, while each round advances simulated time by 50 ms; the
        // short sleep gives background threads time to progress.
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The !! fails the test when no one is signed in.
     */
    fun token() = AuthTokenStore.getTokenInfo(app)!!.finalToken()

    fun signIn() {
        // A registry whose onLaunch does nothing, so launching through it starts no activity.
        val registry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {}
        }
        AhzyLoginActivity.startLogin(AhzyLoginActivity.LoginResultLauncherLifecycleObserver(registry), app) {}
    }

    fun makeMember() {
        if (!AhzyLib.isLoggedIn(app)) signIn()
        // Membership runs until 30 days from now, which is 2,592,000,000 ms. The L keeps the
        // product a Long, since that value exceeds Int's maximum.
        AhzyLib.grantMembership(app, System.currentTimeMillis() + 30L * 24 * 3600 * 1000)
    }
}
