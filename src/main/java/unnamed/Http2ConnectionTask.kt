/*
 * Runs one of three jobs picked by taskType. Type 0 passes settings held in an ObjectRef to the
 * connection listener. Type 1 passes a new stream to the listener and closes the stream with
 * PROTOCOL_ERROR if that call throws. Any other value merges settings that a FrameReaderTask
 * received into the connection's peer settings, and queues a type-0 task so the listener hears the
 * result. Every branch returns -1L.
 */
package unnamed

import java.io.IOException
import kotlin.jvm.internal.Ref

class Http2ConnectionTask(
    val taskType: Int,
    val owner: Any,
    val payload: Any,
    namePrefix: String
) : NamedTask(namePrefix, true) {

    override fun getDelay(): Long {
        when (taskType) {
            0 -> {
                val conn = owner as Http2Connection
                conn.listener.onSettings(conn, (payload as Ref.ObjectRef<*>).element as Settings)
                return -1L
            }
            1 -> {
                try {
                    (owner as Http2Connection).listener.onStream(payload as Http2Stream)
                } catch (e: IOException) {
                    // A listener failure is logged and ends only this stream, not the connection;
                    // a failure while closing the stream is dropped.
                    val msg = "Http2Connection.Listener failure for ${(owner as Http2Connection).connectionName}"
                    Logger2.log(4, msg, e)
                    try {
                        (payload as Http2Stream).close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return -1L
            }
            else -> {
                val task = owner as FrameReaderTask
                val settings = payload as Settings
                val oldPeerSettingsRef = Ref.ObjectRef<Settings>()
                val connection = task.connection

                var delta = 0L
                var streamsToNotify: Array<Http2Stream>? = null

                // Locks are taken in this order, writerLock then the connection. writerLock stays
                // held until the writer has applied the merged settings, so the settings swap and
                // applySettings happen together under that lock.
                synchronized(connection.writerLock) {
                    synchronized(connection) {
                        val oldPeerSettings = connection.peerSettings
                        val newPeerSettings = Settings()

                        // Copies every id from 0 to 9 whose bit is set in the old settings into a
                        // fresh Settings object.
                        for (i in 0..9) {
                            val mask = 1 shl i
                            if ((oldPeerSettings.bits and mask) != 0) {
                                newPeerSettings.set(i, oldPeerSettings.values[i])
                            }
                        }

                        // Incoming values then overwrite the copy for their ids. For example, if
                        // old has ids 4 and 7 and incoming has only 7, the result keeps 4 from old
                        // and takes 7 from incoming.
                        for (i in 0..9) {
                            val mask = 1 shl i
                            if ((settings.bits and mask) != 0) {
                                newPeerSettings.set(i, settings.values[i])
                            }
                        }

                        oldPeerSettingsRef.element = newPeerSettings
                        // delta is the change in what Settings.size() reports; for example, 3
                        // before and 5 after gives 2.
                        delta = newPeerSettings.size().toLong() - oldPeerSettings.size().toLong()

                        // Streams are copied into an array while the lock is held, so their
                        // windows can be adjusted after the connection lock is released.
                        if (delta != 0L && connection.streams.isNotEmpty()) {
                            streamsToNotify = connection.streams.values.toTypedArray()
                        }

                        // The listener task gets the same ObjectRef, so it reports exactly the
                        // settings that were just stored.
                        connection.peerSettings = oldPeerSettingsRef.element
                        connection.taskQueue.execute(
                            Http2ConnectionTask(0, connection, oldPeerSettingsRef, "${connection.connectionName} onSettings"),
                            0L
                        )
                    }

                    // A write failure fails the whole connection and is not thrown out of this
                    // task.
                    try {
                        connection.writer.applySettings(oldPeerSettingsRef.element)
                    } catch (e: IOException) {
                        connection.failConnection(e)
                    }
                }

                val streams = streamsToNotify
                if (streams != null) {
                    for (stream in streams) {
                        synchronized(stream) {
                            // Every open stream's window moves by delta. Threads waiting on a
                            // stream's monitor are woken only when the window grows.
                            stream.bytesLeftInWindow += delta
                            if (delta > 0L) {
                                (stream as Object).notifyAll()
                            }
                        }
                    }
                }

                return -1L
            }
        }
    }
}
