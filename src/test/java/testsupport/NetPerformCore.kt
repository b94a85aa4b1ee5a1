package testsupport

import com.ixvoza.netperform.NetPerformStateListener
import com.tm.message.MessageSender
import com.tm.monitoring.TMCoreMediator
import org.robolectric.RuntimeEnvironment
import java.io.File

/**
 * The NetPerform core as the tests see it: the runtime environment it builds, and the messages it writes.
 */
object NetPerformCore {
    /** Notes what the core tells the app: started, stopped or error. */
    class Listener : NetPerformStateListener {
        val heard = mutableListOf<String>()
        override fun onStarted() { heard += "started" }
        override fun onStopped() { heard += "stopped" }
        override fun onError(error: NetPerformStateListener.Error) { heard += "error" }
        override fun onPersonalizationUpdated() {}
        override fun onPersonalizedStarted() {}
        override fun onPersonalizedStopped() {}
    }

    /**
     * The runtime environment is a process-wide singleton that keeps the first context it was built with:
     * dropped, the next init builds it on this test's app.
     */
    fun dropRuntime() {
        for (name in listOf("instance", "context")) {
            com.tm.runtime.RuntimeEnvironment::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /** The text of each message in the outbox; none before the first is written. */
    fun outbox(): List<String> =
        File(RuntimeEnvironment.getApplication().filesDir, MessageSender.OUTBOX).listFiles()?.map { it.readText() }.orEmpty()

    /** Sends what the core holds, then all the outbox's text. */
    fun sentText(core: TMCoreMediator): String {
        core.sendPending()
        return outbox().joinToString()
    }
}
