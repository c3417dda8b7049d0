/*
 * Shows the sticker list in a three-column grid and passes each tapped sticker to the parent
 * bottom sheet, which onAttach stores as the callback. The list is built lazily on first use.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.valvodor.loyalfanscreator.databinding.FragmentStickersBinding

class StickersFragment : Fragment() {

    private lateinit var binding: FragmentStickersBinding

    /**
     * Stays null when the parent fragment is not an EmojiStickersBottomSheet.
     */
    private var callback: EmojiStickersBottomSheet? = null
    /**
     * Built once, on first access from onViewCreated, by StickerListInitializer with argument 11.
     */
    private val stickerList: List<Sticker> by lazy(StickerListInitializer(11))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val parent = parentFragment
        if (parent is EmojiStickersBottomSheet) {
            callback = parent
        } else {
            AppLogger.instance.log("StickersFragment: no callback handling")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStickersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recyclerView = binding.stickersRecyclerView
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        // If onAttach found no parent bottom sheet, taps are ignored.
        recyclerView.adapter = StoryStickersAdapter(stickerList) {
            callback?.onStickerSelected(it)
        }
    }
}
