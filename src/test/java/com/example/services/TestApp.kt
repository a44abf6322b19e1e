package com.example.services

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.example.services.di.AppModule
import com.example.services.pojo.SignUpBody
import com.example.services.repository.Repository
import com.example.services.sessionManager.Prefrence
import com.example.services.stubserver.StubServer
import java.net.ServerSocket
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper

/** What the tests share: the stub server on a loopback port, a signed-in user, and waiting for the app. */
object TestApp {
    val server: StubServer by lazy {
        StubServer.start(0).also { System.setProperty("services.base_url", it.baseUrl()) }
    }
    private val phones = AtomicInteger(5550000)

    /** The app's own Repository on the app's own Retrofit, pointed at the stub server. */
    fun repository(): Repository {
        server
        return AppModule.provideRepository(AppModule.provideRetrofit())
    }

    /** Registers a new user through the app's Repository and stores the session as sign-in does. */
    fun signIn(): Int {
        val phone = "10" + phones.incrementAndGet()
        val user = runBlocking {
            repository().signUp(SignUpBody("Test User", phone, "+20", 1, "secret12")).body()!!.data
        }
        Prefrence.isFirst = false
        Prefrence.token = user.token!!
        Prefrence.userId = user.id
        Prefrence.username = user.username ?: ""
        Prefrence.phone = phone
        Prefrence.countryCode = "+20"
        return user.id
    }

    /** Runs [block] (which starts the app) with the app's server on a loopback port where nothing answers. */
    fun <T> offline(block: () -> T): T = at("http://127.0.0.1:${ServerSocket(0).use { it.localPort }}/api/", block)

    /** Runs [block] (which starts the app) with the app's server base URL set to [baseUrl]. */
    fun <T> at(baseUrl: String, block: () -> T): T {
        val online = server.baseUrl()
        System.setProperty("services.base_url", baseUrl)
        try {
            return block()
        } finally {
            System.setProperty("services.base_url", online)
        }
    }

    /** Runs the main looper until [condition] holds: network calls finish on other threads. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()
    }

    /** The texts a person sees under [view]. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }
}
