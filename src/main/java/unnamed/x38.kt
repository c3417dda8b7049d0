/*
 * Returns a y38 for an arrangement and alignment pair. The pair kt.a with wub.f0 returns the
 * shared instance a directly. Any other pair is remembered in the composer slot and rebuilt only
 * when an argument is flagged as changed or the slot is empty.
 */
package unnamed

import androidx.compose.runtime.Composer

abstract class x38 {

    companion object {

        // Shared policy for the default arrangement and alignment
        @JvmField
        val a = y38(kt.a, wub.f0)

        fun a(
            arrangement: ft,
            alignment: dg0,
            composer: Composer,
            changed: Int
        ): y38 {
            if (arrangement == kt.a && alignment == wub.f0) {
                val composerImpl = composer as de1
                composerImpl.a0(-1073795767)
                composerImpl.p(false)
                return a
            }
            val composerImpl = composer as de1
            composerImpl.a0(-1073744896)
            // An argument counts as changed when its bits are 4 for arrangement or 32 for
            // alignment, or are 0 and f reports a difference; e.g. changed 0x24 rebuilds because
            // arrangement bits equal 4.
            val invalid = ((changed and 0xe xor 6) > 4 && composerImpl.f(arrangement) || changed and 6 == 4) or
                ((changed and 0x70 xor 0x30) > 32 && composerImpl.f(alignment) || changed and 0x30 == 32)
            var policy = composerImpl.O()
            if (invalid || policy === Composer.Empty) {
                policy = y38(arrangement, alignment)
                composerImpl.k0(policy)
            }
            val result = policy as y38
            composerImpl.p(false)
            return result
        }
    }
}
