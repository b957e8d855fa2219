/*
 * Fragment screen whose text views act as buttons for session actions. After the binding is
 * inflated, onContentViewCreated wires four click handlers. Each handler fetches the
 * SessionService from its locator at click time and calls init, end, refresh or warm-up with the
 * fragment's context. The same method fills tokenText once with a decoded prefix joined to the
 * current session token. The screen opts out of padding and asks for the dark status bar mode.
 */
package trade.intelligence.scanning.matrix.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.client.main.core.common.SessionService
import core.module.common.base.service.databinding.FragmentNonPaidMineBinding
import feature.host.main.app.setup.StringDecoder
import raptor.matrix.common.base.StatusBarMode
import app.ui.base.BaseBindingFragment
import widget.kit.core.click.setOnClick as onClick

class NonPaidMineFragment : BaseBindingFragment<FragmentNonPaidMineBinding>() {

    companion object {
        fun newInstance(): NonPaidMineFragment {
            return NonPaidMineFragment().apply {
                arguments = Bundle()
            }
        }
    }

    override fun inflateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentNonPaidMineBinding {
        return FragmentNonPaidMineBinding.inflate(inflater)
    }

    override fun shouldApplyPadding(): Boolean {
        return false
    }

    override fun getStatusBarMode(): StatusBarMode {
        return StatusBarMode.DarkMode
    }

    override fun onContentViewCreated(binding: FragmentNonPaidMineBinding, savedInstanceState: Bundle?) {
        super.onContentViewCreated(binding, savedInstanceState)

        binding.captionText.onClick {
            SessionService.locator.get().initSession(requireContext())
        }

        binding.endText.onClick {
            SessionService.locator.get().endSession(requireContext())
        }

        binding.subtitleText.onClick {
            SessionService.locator.get().refreshSession(requireContext())
        }

        binding.bodyText.onClick {
            SessionService.locator.get().warmUpSession(requireContext())
        }

        // The token is read only once here, so the click handlers above do not update the shown
        // text.
        binding.tokenText.text = String.format(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + SessionService.locator.get().getSessionToken(requireContext()))
    }
}
