/*
 * Displays recognition results for a scanned image by overriding CommonResultActivity hooks:
 * clearState shows a loading dialog, hideLoading removes it, and showResult turns the returned
 * JSON into list entries. showResult picks a parser by the configured result page type, sorts by
 * descending score, converts entries to Common items and hands them to the lazily built adapter.
 * An empty result shows the content layout and hides the recycler. The caption acts as a button
 * that either passes the cached thumbnail to test or retries loadData, and the header thumbnail is
 * reread on each new intent.
 */
package defPackage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.base.common.support.util.PrefsHelper
import app.core.base.common.support.util.ToastHelper
import app.shared.module.core.ui.adapter.ResultAdapter
import app.core.scan.camera.result.support.ResultCache as ThumbnailHolder
import app.client.core.shared.ui.databinding.ReaderBinding
import feature.host.main.app.setup.StringDecoder
import java.util.Collections
import toolkit.data.parse.json.JsonUtil
import lib.window.core.util.SystemBars
import trade.intelligence.scanning.matrix.base.scan.ResultType
import trade.intelligence.scanning.matrix.scan.common.CommonResultActivity
import trade.intelligence.scanning.matrix.scan.data.Common
import trade.intelligence.scanning.matrix.scan.data.ImageResult
import trade.intelligence.scanning.matrix.scan.data.MultiResult
import trade.intelligence.scanning.matrix.scan.data.WineResult
import trade.intelligence.scanning.matrix.scan.dialog.LoadingDialog

class ScanResultActivity : CommonResultActivity<ReaderBinding>() {

    /**
     * Created in clearState, then dismissed and set to null in hideLoading or onDestroy.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Starting at 0, the first three retries raise it to 1, 2 and 3 and each calls loadData; from
     * the fourth tap on, 3 > 2 only shows a toast.
     */
    var retryCount: Int = 0 // 重试计数

    override fun clearState() {
        super.clearState()
        // Showing a dialog for a finishing or destroyed activity can fail because its window is
        // going away, so the dialog is skipped then.
        if (!isFinishing && !isDestroyed) {
            loadingDialog = LoadingDialog(this)
            loadingDialog?.show()
        }
    }

    override fun hideLoading() {
        super.hideLoading()
        // When the activity is finishing, the dialog stays up here, and onDestroy dismisses it
        // instead.
        if (!isFinishing && !isDestroyed) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    override fun onBindingReady(viewBinding: ReaderBinding, savedInstanceState: Bundle?) {
        super.onBindingReady(viewBinding, savedInstanceState)
        SystemBars.setupStatusBar(this)
        SystemBars.setupNavigationBar(this)
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(this@ScanResultActivity)
            // This is the first access to the lazy adapter, so the preference read inside it runs
            // at this point.
            adapter = this@ScanResultActivity.adapter
        }
        binding.titleText.text = configLocal?.title
        val thumb = ThumbnailHolder.instance.thumbnail
        // The cached thumbnail may be null, and setImageBitmap(null) leaves the view with no
        // image.
        binding.imageRight.setImageBitmap(thumb)
        binding.imageLeft.setOnClickListener { finish() }
        binding.dateText.setOnClickListener {
            // Nothing is launched while configLocal is null; otherwise the camera screen is
            // started again with the same config.
            configLocal?.let {
                CameraActivity.LAUNCHER.start(
                    this@ScanResultActivity, it,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
        binding.captionText.setOnClickListener { onSaveClick(it) }
    }

    override fun inflateBinding(inflater: LayoutInflater): ReaderBinding {
        return ReaderBinding.inflate(inflater)
    }

    fun onSaveClick(view: View) {
        val text = binding.captionText.text.toString()
        // showResult writes decoded strings into this caption, so its current text decides between
        // testing the thumbnail and retrying the load.
        if (text == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            ThumbnailHolder.instance.thumbnail?.let { test(it) }
        } else {
            // 重试 loadData()，超过次数后只提示
            if (retryCount > 2) {
                ToastHelper.show( this@ScanResultActivity,StringDecoder.decode(byteArrayOf(),byteArrayOf()))
            }else{
                retryCount++
                super.loadData()
            }
        }
    }

    override fun showResult(result: String?) {
        super.showResult(result)
        if (!isFinishing && !isDestroyed) {
            // For a null or empty result the caption is hidden as well, so neither the test action
            // nor a retry can be triggered.
            if (result.isNullOrEmpty()) {
                binding.captionText.visibility = View.GONE
                binding.contentLayout.visibility = View.VISIBLE
                binding.recycler.visibility = View.GONE
                binding.captionText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return
            }
            // runCatching swallows any parse error or failed !!, and its Result is ignored, so
            // views keep whatever state they had when the failure happened.
            result.runCatching {
                // A null configLocal or resultPage gives a null type, which falls to the empty
                // else branch and changes no views.
                when (configLocal?.resultPage?.type) {
                    ResultType.TYPE_COMMON -> {
                        val imageResult = JsonUtil.fromJson(result, ImageResult::class.java)
                        if (imageResult.result.isNullOrEmpty()) {
                            binding.contentLayout.visibility = View.VISIBLE
                            binding.recycler.visibility = View.GONE
                            binding.captionText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } else {
                            sortCommon(imageResult)
                            adapter.setList(imageResult.result!!)
                        }
                    }

                    ResultType.TYPE_MULTIPLE_BODY,
                    ResultType.TYPE_CAR,
                    ResultType.TYPE_FRUIT,
                    ResultType.TYPE_VEGETABLES,
                    ResultType.TYPE_ANIMAL,
                    ResultType.TYPE_PLANT -> {
                        val multiResult = JsonUtil.fromJson(result, MultiResult::class.java)
                        if (multiResult.result.isNullOrEmpty()) {
                            binding.contentLayout.visibility = View.VISIBLE
                            binding.recycler.visibility = View.GONE
                            binding.captionText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } else {
                            sortMulti(multiResult)
                            // Mapping runs after sorting, so the adapter gets the items in
                            // descending score order, each labelled with its name.
                            multiResult.result!!.map { Common(score = it.score, keyword = it.name) }
                                .let {adapter.setList(it.toMutableList()) }
                        }
                    }

                    ResultType.TYPE_LOGO,
                    ResultType.TYPE_FOOD -> {
                        val multiResult = JsonUtil.fromJson(result, MultiResult::class.java)
                        if (multiResult.result.isNullOrEmpty()) {
                            binding.contentLayout.visibility = View.VISIBLE
                            binding.recycler.visibility = View.GONE
                            binding.captionText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } else {
                            sortMulti(multiResult)
                            // These types show probability as the score, while sortMulti still
                            // orders them by the Multi score field.
                            multiResult.result!!.map { Common(score = it.probability, keyword = it.name) }
                                .let {adapter.setList(it.toMutableList()) }
                        }
                    }

                    ResultType.TYPE_RED_WINE -> {
                        val wineResult = JsonUtil.fromJson(result, WineResult::class.java)
                        if (wineResult.result == null) {
                            binding.contentLayout.visibility = View.VISIBLE
                            binding.recycler.visibility = View.GONE
                            binding.captionText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        } else {
                            // Wine results carry no score, so a fixed 0.8 is used, and a missing
                            // Chinese name becomes an empty label.
                            val common = Common(0.8f,keyword= wineResult?.result?.wineNameCn ?: "")
                            adapter.setList(mutableListOf(common))
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * 通用结果排序
     */
    fun sortCommon(result: ImageResult) {
        // Sorts the list in place; callers only reach this after an emptiness check, and the sort
        // is stable, so ties keep their JSON order.
        Collections.sort(result.result, CommonScoreComparator())
    }

    /**
     * 多种结果排序
     */
    fun sortMulti(result: MultiResult) {
        Collections.sort(result.result, MultiScoreComparator())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here whatever the finishing state, because hideLoading skips dismissal once
        // the activity is finishing.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The listeners set in onBindingReady stay in place; only the data, title and thumbnail
        // are refreshed for the new intent.
        loadData()
        binding.titleText.text = configLocal?.title
        val thumb = ThumbnailHolder.instance.thumbnail
        binding.imageRight.setImageBitmap(thumb)
    }

    val adapter by lazy {
        // The flag passed to ResultAdapter is true only when the stored preference equals 1, and
        // it is fixed once the adapter is first built.
        val acc = PrefsHelper.get(this@ScanResultActivity,StringDecoder.decode(byteArrayOf(),byteArrayOf()),StringDecoder.decode(byteArrayOf(),byteArrayOf()))
        val p= acc == 1
        ResultAdapter(p)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
