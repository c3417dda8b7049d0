package testsupport

import org.junit.runner.notification.RunListener

/**
 * Registered with surefire (pom.xml): the test JVM's default handler for uncaught exceptions prints them. Without
 * one, the Crashlytics handler that the app installs at its start ends the whole test JVM with exit code 1 when a
 * background thread or a coroutine lets an exception escape, and the fork's other classes go unreported.
 */
class UncaughtExceptionsPrinted : RunListener() {
    init {
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("Uncaught exception in $thread")
            error.printStackTrace()
        }
    }
}
