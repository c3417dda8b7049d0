/*
 * Reads the device-unique-ID byte property from a MediaDrm built on a fixed UUID, releases that
 * MediaDrm, and returns the SHA-256 digest of those bytes as hex.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.media.MediaDrm
import android.os.Build
import java.security.MessageDigest
import java.util.UUID

class DrmDeviceId {

    fun deviceSeed(): String? {
        return handled { computeId() }.getOrNull()
    }

    private fun computeId(): String {
        val widevineUuid = UUID(-1301668207276963122L, -6645017420763422227L)
        val mediaDrm = MediaDrm(widevineUuid)
        val id = try {
            mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
        } finally {
            // Runs even when the property read throws, so the MediaDrm is always released.
            releaseDrm(mediaDrm)
        }
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(id)
        return HexEncoder.toHex(digest.digest())
    }

    @Suppress("DEPRECATION")
    private fun releaseDrm(mediaDrm: MediaDrm) {
        if (Build.VERSION.SDK_INT >= 28) {
            mediaDrm.release()
        } else {
            mediaDrm.release()
        }
    }
}
