/*
 * Builds a home screen where a scan button and six image tiles each start one scan or session
 * action through SessionManager, always wrapped in a requestPermissions call on the host activity.
 * Every handler passes two lambdas and a decoded string. The first lambda performs the action, and
 * the second sends a decoded message to MessageReporter. All handlers are wired in
 * onContentViewCreated, once createBinding has produced the binding. Their callbacks call
 * requireActivity or requireContext, which throw if the fragment is no longer attached when they
 * run.
 */
package trade.intelligence.scanning.matrix.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.base.BaseBindingFragment
import feature.host.main.app.setup.StringDecoder
import feature.scan.module.core.session.SessionManager
import feature.scan.module.core.session.databinding.NonPaidHomeBinding
import feature.scan.module.core.session.permission.requestPermissions
import raptor.matrix.common.base.StatusBarMode
import common.log.report.core.MessageReporter
import widget.kit.core.click.setOnClick as debounceClick
import trade.intelligence.scanning.matrix.base.scan.ResultType

class NonPaidHomeFragment : BaseBindingFragment<NonPaidHomeBinding>() {
    /**
     * Tells the base fragment not to apply its padding, so this layout decides its own insets.
     */
    override fun shouldApplyPadding(): Boolean {
        return false
    }

    /**
     * Asks the base fragment for the dark status bar mode while this screen is shown.
     */
    override fun getStatusBarMode(): StatusBarMode {
        return StatusBarMode.DarkMode
    }

    companion object {
        /**
         * Attaches an empty Bundle as arguments, so arguments is non-null even though this class
         * never reads anything from it.
         */
        fun newInstance(): NonPaidHomeFragment {
            val args = Bundle()
            val fragment = NonPaidHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun onContentViewCreated(binding: NonPaidHomeBinding, savedInstanceState: Bundle?) {
        // The super call runs first so the base fragment finishes its own setup before these
        // listeners are attached.
        super.onContentViewCreated(binding, savedInstanceState)
        // The selected position decides which action runs once permissions are granted
        binding.scanButton.setClickListener { currentItem ->
            when (currentItem) {
                // Only positions 0 through 3 and -1 have branches, and the when has no else, so
                // any other position, such as 4, runs nothing and requests no permission.
                1 -> requireActivity().requestPermissions({
                    SessionManager.get().clearSession(requireContext())
                }, {
                    MessageReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Position 2 opens the QR-code scan type, while position -1 further down opens the
                // common type, so these two are easy to swap by mistake.
                2 -> requireActivity().requestPermissions({
                    SessionManager.get().openScan(ResultType.TYPE_QR_CODE)
                }, {
                    MessageReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                3 -> requireActivity().requestPermissions({
                    SessionManager.get().openAlbum(requireContext())
                }, {
                    MessageReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Position 0 opens the camera. The branches are matched by value, so their written
                // order does not change which one runs.
                0 -> requireActivity().requestPermissions({
                    SessionManager.get().openCamera(requireContext())
                }, {
                    MessageReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                -1 -> requireActivity().requestPermissions({
                    // Position -1 is a real case here and maps to the common scan type.
                    SessionManager.get().openScan(ResultType.TYPE_COMMON)
                }, {
                    MessageReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            }
        }
        // imageOne prepares a session instead of opening a scan. Each of the other five tiles
        // calls openScan with its own ResultType.
        binding.imageOne.debounceClick {
            requireActivity().requestPermissions({
                SessionManager.get().prepareSession(requireContext())
            }, {
                MessageReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // The tiles are written out of numeric order. imageThree maps to the fruit type and
        // imageTwo, below, to the car type.
        binding.imageThree.debounceClick {
            requireActivity().requestPermissions({
                SessionManager.get().openScan(ResultType.TYPE_FRUIT)
            }, {
                MessageReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        binding.imageTwo.debounceClick {
            requireActivity().requestPermissions({
                SessionManager.get().openScan(ResultType.TYPE_CAR)
            }, {
                MessageReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        binding.imageFour.debounceClick {
            requireActivity().requestPermissions({
                SessionManager.get().openScan(ResultType.TYPE_LOGO)
            }, {
                MessageReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        binding.imageFive.debounceClick {
            requireActivity().requestPermissions({
                SessionManager.get().openScan(ResultType.TYPE_WORD_WRITE_PHOTO)
            }, {
                MessageReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        binding.imageSix.debounceClick {
            requireActivity().requestPermissions({
                SessionManager.get().openScan(ResultType.TYPE_ANIMAL)
            }, {
                MessageReporter.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): NonPaidHomeBinding {
        // Inflates without the container, so the root view gets no layout params from the parent
        // ViewGroup.
        return NonPaidHomeBinding.inflate(inflater)
    }
}
