package unnamed

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.valvodor.loyalfanscreator.ui.activity.main.MainMenuActivity

/**
 * kind 2: MainMenuActivity draws edge to edge; its content is kept clear of the system bars by
 * padding it with their insets.
 */
class DelegatingAction(private val target: Any, private val kind: Int) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            2 -> {
                (target as MainMenuActivity)
                val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom)
            }
            else -> throw IllegalArgumentException("DelegatingAction kind $kind")
        }
        return WindowInsetsCompat.CONSUMED
    }
}
