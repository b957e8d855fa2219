package defPackage

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import feature.host.main.app.setup.StringDecoder
import feature.support.core.api.service.CallManager
import ixvilor.cst.ast.ast.cTstekk.binding.ItemBinding

/**
 * The intro page shown the first time the VIP goods page is asked for (CallManager.showDialog): it shows the VIP intro
 * and, when closed, hands on to the goods page for the type it was started with.
 */
class SplashActivity : AppCompatActivity() {
    private var closed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.closeView.setOnClickListener { close() }
        binding.titleText.setOnClickListener { close() }
    }

    private fun close() {
        if (closed) return
        closed = true
        // the extra is put under the same hidden key by DefaultPaymentService.showDialog
        val type = intent.getIntExtra(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
        CallManager.locator.locate().showDialog(this, type)
        finish()
    }
}
