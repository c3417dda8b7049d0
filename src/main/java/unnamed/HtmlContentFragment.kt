/*
 * Shows the page named in its arguments inside a WebView with JavaScript on; onCreateView must set
 * the binding before onViewCreated configures it.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.valvodor.loyalfanscreator.databinding.FragmentHtmlContentBinding

class HtmlContentFragment : Fragment() {

    lateinit var binding: FragmentHtmlContentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHtmlContentBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.htmlContentWebView.settings.javaScriptEnabled = true
        // The string goes to loadUrl, so it must be a URL; without arguments or that key the
        // WebView stays empty.
        arguments?.getString("hcf.htmlContent.key")?.let {
            binding.htmlContentWebView.loadUrl(it)
        }

    }
}
