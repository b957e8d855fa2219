/*
 * Shows the text recognized from a captured image and translates it between languages the user
 * picks. onTextRecognized parses the recognition JSON, joins its words into recognizedText, fills
 * the two language labels and detectedLanguage, then calls startTranslation. startTranslation
 * compares the code of the chosen source label with detectedLanguage and shows a colored hint if
 * they differ; otherwise it checks the session and calls translate. translate signs a sorted
 * key-value string, posts the TranslateParam JSON with OkHttp, and hands the reply back to the UI
 * thread to show text or an error. clearState and hideLoading bracket each request with a loading
 * dialog.
 */
package defPackage

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import sdk.base.core.AppSdk
import ralveto.usraae.ast.ast.account.AccountHelper
import app.core.base.common.support.util.ToastHelper
import scanner.app.text.core.main.R
import scanner.app.text.core.main.adapter.LanguageAdapter
import app.core.scan.camera.result.support.ResultCache as ThumbnailCache
import app.client.core.shared.ui.databinding.ScreenFormBinding
import feature.support.core.api.service.CallManager
import feature.support.core.api.service.SupportHost
import feature.support.core.api.service.SupportStrings
import feature.host.main.app.setup.StringDecoder
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import trade.intelligence.scanning.matrix.scan.common.CommonResultActivity
import trade.intelligence.scanning.matrix.scan.data.ResultError
import trade.intelligence.scanning.matrix.scan.data.TranslateParam
import trade.intelligence.scanning.matrix.scan.data.TranslateResult
import trade.intelligence.scanning.matrix.scan.data.TranslateResultCode
import trade.intelligence.scanning.matrix.scan.data.TranslateResultSuccess
import trade.intelligence.scanning.matrix.scan.data.WordResultEntity
import trade.intelligence.scanning.matrix.scan.dialog.LoadingDialog

class TextTranslateActivity : CommonResultActivity<ScreenFormBinding>() {
    /**
     * Counts manual retries from the action button. With the check below, taps raise it 0→1→2→3,
     * and the fourth tap only shows a toast, so three retries are allowed per activity instance.
     */
    private var retryCount = 0

    /**
     * Reassigned each time a language panel opens, pointing at either the source or the target
     * list view.
     */
    private lateinit var recyclerView: RecyclerView

    /**
     * Four display names filled in onBindingReady; it is lateinit, so the panel handlers must not
     * run before binding is ready.
     */
    private lateinit var sourceLanguages: MutableList<String>

    /**
     * Fifteen target display names; each must match a branch in languageCode, or that choice maps
     * to an empty code.
     */
    private lateinit var targetLanguages: MutableList<String>

    /**
     * Rebuilt on every panel open with the current list and selectedIndex.
     */
    private lateinit var languageAdapter: LanguageAdapter

    /**
     * Shared by both panels: if the current label is not found in the list being opened, the index
     * from the earlier search is kept.
     */
    private var selectedIndex = 0

    /**
     * Raised after each parsed recognition result. It is raised after startTranslation returns, so
     * the first translation from onTextRecognized sees 0 and skips clearState, and later ones show
     * the dialog.
     */
    private var requestCount = 0

    /**
     * One payload object reused for every request; translate overwrites all its fields before it
     * is serialized.
     */
    private val translateParam = TranslateParam()

    /**
     * Recognized words joined together. Empty means nothing has been recognized yet, so retry
     * reloads data instead of translating and a language pick does not start a request.
     */
    private var recognizedText = ""

    /**
     * Language code from the recognition result; while empty, startTranslation skips the mismatch
     * check.
     */
    private var detectedLanguage = ""

    private var loadingDialog: LoadingDialog? = null

    /**
     * Becomes true once a recognition result has been parsed, and hasResult reports it to the base
     * class.
     */
    private var resultReady = false

    override fun onTextRecognized(text: String?) {
        super.onTextRecognized(text)
        // The callback can arrive after the user has left the screen, so views are not touched
        // then.
        if (isFinishing || isDestroyed) {
            return
        }

        // Null or empty text shows the error view and relabels the action button as retry, which
        // sends onRetryClick down its retry branch.
        if (text.isNullOrEmpty()) {
            binding.errorText.visibility = View.VISIBLE
            binding.statusText.visibility = View.GONE
            binding.actionButton.text = getString(R.string.retry)
            return
        }
        // Any exception from parsing or from the decoder is swallowed; the views set just below
        // stay in their success state even then.
        runCatching {
            binding.statusText.visibility = View.VISIBLE
            binding.errorText.visibility = View.GONE
            binding.actionButton.text = resources.getString(R.string.view_original)
            val wordResultEntity = Gson().fromJson(text, WordResultEntity::class.java)
            if (wordResultEntity != null) {
                if (!wordResultEntity.words_result.isNullOrEmpty()) {
                    var temp = ""
                    // A separator string is added before every word, so the joined text starts
                    // with that separator; for words "a","b" it reads separator,a,separator,b.
                    for (result in wordResultEntity.words_result) {
                        temp = temp + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result.words
                    }
                    recognizedText = temp
                }
                // Values 0 to 3 set both labels and detectedLanguage; any other value leaves the
                // earlier labels and detectedLanguage unchanged, and translation still starts.
                when (wordResultEntity.language) {
                    0 -> {
                        binding.titleText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        binding.detailText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        detectedLanguage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }

                    1 -> {
                        binding.titleText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        binding.detailText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        detectedLanguage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }

                    2 -> {
                        binding.titleText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        binding.detailText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        detectedLanguage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }

                    3 -> {
                        binding.titleText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        binding.detailText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        detectedLanguage = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
                resultReady = true
                startTranslation()
                requestCount++
            }
        }
    }

    override fun onBindingReady(binding: ScreenFormBinding, inState: Bundle?) {
        super.onBindingReady(binding, inState)
        com.blankj.utilcode.util.BarUtils.transparentStatusBar(this)
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true)

        // Source and target lists are rebuilt on each binding, in the order the language panels
        // display them.
        sourceLanguages = ArrayList()
        sourceLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        sourceLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        targetLanguages = ArrayList()
        targetLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        targetLanguages.add(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // The thumbnail comes from a shared cache filled elsewhere; a null value clears the image.
        binding.previewImage.setImageBitmap(ThumbnailCache.thumbnail)
        // Every click target delegates to a private handler below; the action button is shared
        // between preview and retry.
        binding.iconOne.setOnClickListener { onBackClick(it) }
        binding.cameraButton.setOnClickListener { onCameraClick(it) }
        binding.actionButton.setOnClickListener { onRetryClick(it) }
        binding.sourceLanguageView.setOnClickListener { onSourceLanguageClick(it) }
        binding.targetLanguageView.setOnClickListener { onTargetLanguageClick(it) }
        binding.copySourceButton.setOnClickListener { onCopySourceClick(it) }
        binding.hintText.setOnClickListener { onCopyInputClick(it) }
    }

    private fun onCopyInputClick(v: View) {
        // The target text box is copied trimmed, so leading and trailing whitespace never reaches
        // the clipboard.
        ClipboardUtils.copyText(binding.inputText.text.toString().trim())
    }

    private fun onCopySourceClick(v: View) {
        ClipboardUtils.copyText(binding.sourceText.text.toString().trim())
    }

    private fun onRetryClick(v: View) {
        // Behaviour depends on the button's current label: showTranslation and the success path
        // set it to view_original, while error paths set it to retry.
        if (TextUtils.equals(binding.actionButton.text, getString(R.string.view_original))) {
            val bitmap = ThumbnailCache.thumbnail
            if (bitmap != null) {
                showPreview(bitmap)
            }
        } else {
            // retryCount is never reset inside this class, so the cap counts every retry made on
            // this screen.
            if (retryCount > 2) {
                ToastHelper.show(this, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
            retryCount++
            if (TextUtils.equals(recognizedText, "")) {
                super.loadData()
            } else {
                startTranslation()
            }
        }
    }

    /**
     * 显示或隐藏源语言列表
     */
    private fun onSourceLanguageClick(v: View) {
        // Linear search for the index of the current source label so the adapter can mark it; an
        // empty list skips the search.
        var i = 0
        val len = sourceLanguages.size - 1
        if (len < 0) {
        } else {
            while (true) {
                val curSrcLang = sourceLanguages[i]
                if (TextUtils.equals(curSrcLang, binding.titleText.text)) {
                    selectedIndex = i
                    break
                }
                if (i == len) {
                    break
                }
                i++
            }
        }
        recyclerView = findViewById(R.id.source_language_list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // On pick, the name is written to both source views, the panel closes, and translation
        // reruns if text exists. translate later takes the source code from the label again, so
        // the label is what matters.
        languageAdapter = LanguageAdapter(
            sourceLanguages,
            selectedIndex
        ) { lan ->
            binding.sourceText.text =
                Editable.Factory.getInstance().newEditable(lan)
            binding.titleText.text = binding.sourceText.text
            translateParam.sourceLanguage = languageCode(lan)
            binding.contentLayout.visibility = View.GONE
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.language_text))
            if (!TextUtils.equals(recognizedText, "")) {
                startTranslation()
            }
        }
        recyclerView.adapter = languageAdapter
        // Opening the source panel closes the target panel and highlights the source label in
        // blue; a second tap closes it and restores the normal color.
        if (binding.contentLayout.visibility == View.GONE) {
            binding.contentLayout.visibility = View.VISIBLE
            binding.footerLayout.visibility = View.GONE
            binding.titleText.setTextColor(Color.BLUE)
            binding.detailText.setTextColor(ContextCompat.getColor(this, R.color.language_text))
        } else {
            binding.contentLayout.visibility = View.GONE
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.language_text))
        }
    }

    /**
     * 显示或隐藏目标语言列表
     */
    private fun onTargetLanguageClick(v: View) {
        // Same search as the source panel, here against the target label in detailText.
        var i = 0
        val len = targetLanguages.size - 1
        if (len < 0) {
        } else {
            while (true) {
                val curSrcLang = targetLanguages[i]
                if (TextUtils.equals(curSrcLang, binding.detailText.text)) {
                    selectedIndex = i
                    break
                }
                if (i == len) {
                    break
                }
                i++
            }
        }
        recyclerView = findViewById(R.id.target_language_list)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // On pick, the name is written to the target views and the panel closes; translate reads
        // the target code from detailText, so updating that label is required.
        languageAdapter = LanguageAdapter(
            targetLanguages,
            selectedIndex
        ) { lan ->
            binding.inputText.text =
                Editable.Factory.getInstance().newEditable(lan)
            binding.detailText.text = binding.inputText.text
            translateParam.targetLanguage = languageCode(lan)
            binding.footerLayout.visibility = View.GONE
            binding.detailText.setTextColor(ContextCompat.getColor(this, R.color.language_text))
            if (!TextUtils.equals(recognizedText, "")) {
                startTranslation()
            }
        }
        recyclerView.adapter = languageAdapter
        // Opening the target panel hides the source panel, so at most one list is visible at a
        // time.
        if (binding.footerLayout.visibility == View.GONE) {
            binding.footerLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
            binding.detailText.setTextColor(Color.BLUE)
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.language_text))
        } else {
            binding.footerLayout.visibility = View.GONE
            binding.detailText.setTextColor(ContextCompat.getColor(this, R.color.language_text))
        }
    }

    /**
     * camera
     */
    private fun onCameraClick(v: View) {
        // If the base class has no camera config, no camera screen is started, but this screen
        // still finishes.
        val config = cameraConfig
        if (config != null) {
            CameraActivity.LAUNCHER.start(
                this, config, StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
        }
        finishAfterTransition()
    }

    private fun onBackClick(v: View) {
        finish()
    }

    override fun clearState() {
        super.clearState()
        if (isFinishing || isDestroyed) return
        // Each call creates and shows a fresh dialog; the lifecycle check avoids showing a window
        // for a finishing activity.
        loadingDialog = LoadingDialog(this)
        loadingDialog?.show()
    }

    override fun hideLoading() {
        super.hideLoading()
        if (isFinishing || isDestroyed) return
        // Dismisses and drops the dialog so a later clearState starts from null.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    override fun hasResult(): Boolean {
        // The base result is ignored; only resultReady decides the answer.
        super.hasResult()
        return resultReady
    }

    private var httpClient: OkHttpClient? = null
    /**
     * Builds one client lazily with 15-second connect, write and read timeouts under a lock on the
     * activity; later calls return the same instance.
     */
    private fun obtainHttpClient(): OkHttpClient? {
        synchronized(this) {
            if (httpClient == null) {
                synchronized(this) {
                    httpClient = OkHttpClient()
                    httpClient = httpClient?.newBuilder()?.apply {
                        connectTimeout(15, TimeUnit.SECONDS)
                        writeTimeout(15, TimeUnit.SECONDS)
                        readTimeout(15, TimeUnit.SECONDS)
                    }?.build()
                }
            }
        }
        return httpClient
    }

    /**
     * api接口返回错误后的UI显示
     */
    private fun handleResult(result: TranslateResult?) {
        binding.errorText.visibility = View.VISIBLE
        binding.errorText.text = result!!.msg
        binding.statusText.visibility = View.GONE
        binding.actionButton.text =
            if (result.code == -1) resources.getString(R.string.retry) else getString(
                R.string.view_original
            )
        hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog from outliving the activity window.
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * Maps a display name to its API language code through fifteen branches, checked top to
     * bottom; a name matching none returns the empty string.
     */
    private fun languageCode(language: String): String {
        var code = ""
        when (language) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                code = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                code = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                code = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                code = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                code = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                code = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                code = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                code = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                code = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                code = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                code = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                code = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                code = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                code = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }

            StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                code = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        return code
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A new intent reuses this activity, so recognition is rerun and the thumbnail refreshed
        // from the cache.
        super.loadData()
        binding.previewImage.setImageBitmap(ThumbnailCache.thumbnail)
    }

    /**
     * 翻译
     */
    private fun startTranslation() {
        // Later translations show the loading dialog first; hideLoading on every exit path below
        // closes it.
        if (requestCount != 0)
            clearState()
        if (isFinishing || isDestroyed) return
        // The source code is taken from the source label, not from translateParam, so the label is
        // the source of truth.
        val sFrom = languageCode(binding.titleText.text.toString())
        // When a detected language exists and differs from the chosen source, no request is sent;
        // the user sees a hint naming the detected language instead.
        if (!TextUtils.equals(sFrom, detectedLanguage) && !TextUtils.equals(detectedLanguage, "")) {
            var from = ""
            binding.errorText.visibility = View.GONE
            // Turns the detected code back into a display name for the hint; an unmatched code
            // leaves it empty.
            when (detectedLanguage) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    from = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    from = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    from = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> {
                    from = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }

            val explicitText = getString(R.string.language_mismatch, from)
            val spannableString = SpannableString(explicitText)
            // The first eight characters of the formatted hint are red and the rest blue, so the
            // string resource's layout must keep its lead-in at that length.
            spannableString.setSpan(
                ForegroundColorSpan(Color.RED),
                0,
                8,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                ForegroundColorSpan(Color.BLUE),
                8,
                spannableString.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.statusText.text = spannableString
            // The loading dialog is closed because this path returns before any request.
            hideLoading()
            return
        }
        // Logged-out users need a session check first; its callback either continues with
        // translate or reports a session error with code 601 in ResultError.
        if (!AccountHelper.isLoggedIn(AppSdk.getContext())) {
            CallManager.locator.get()
                .checkSession(AppSdk.getContext(), false) { success: Boolean ->
                    if (success) {
                        translate(sFrom)
                    } else {
                        handleResult(
                            TranslateResult(
                                TranslateResultCode.SESSION_CHICK_ERROR.getCODE(),
                                resources.getString(R.string.session_check_failed),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                ResultError(601)
                            )
                        )
                    }
                }
        } else {
            translate(sFrom)
        }
    }

    /**
     * 翻译
     */
    private fun translate(sFrom: String) {
        // All payload fields are refreshed from current state, so a stale earlier selection cannot
        // leak into the request.
        translateParam.input = recognizedText
        translateParam.packageName = packageName
        val appId = SupportHost.locator.get().getAppId(AppSdk.getContext())
        translateParam.appId = appId
        translateParam.sourceLanguage = sFrom
        translateParam.targetLanguage = languageCode(binding.detailText.text.toString())
        // These five values feed only the signature string; the request body is the whole
        // TranslateParam serialized separately.
        val paramMap = ArrayMap<String, String?>()
        paramMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = translateParam.input
        paramMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = translateParam.sourceLanguage
        paramMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = translateParam.targetLanguage
        paramMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = translateParam.packageName
        paramMap[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = translateParam.appId
        val gson = Gson()
        val json = gson.toJson(translateParam)
        // prepare request
        val client: OkHttpClient? = obtainHttpClient()
        val root = StringBuilder()
        // sort
        val keys = ArrayList(paramMap.keys)
        keys.sort()
        // Each pair is written as key, separator, value, pair separator. For keys b then a,
        // sorting gives a first: a,sep,value-a,pair-sep,b,sep,value-b,pair-sep.
        for (key in keys) {
            root.append(key).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .append(paramMap[key]).append(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // The trailing pair separator is removed so the string ends with the last value.
        val ptf = root.removeSuffix(StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()
        // The sorted string is passed to the support host to produce the header value; null
        // becomes empty.
        var first =
            SupportHost.locator.get().resolveText(AppSdk.getContext(), ptf)
        if (first == null) {
            first = ""
        }
        // A provider token is appended only when the resolved value is non-empty and a provider
        // exists.
        if (first != "") {
            val preview = SupportHost.locator.get().getSupportProvider()
            if (preview != null) {
                first = first + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + preview.token
            }
        }

        // The endpoint is the app signature placed between two decoded parts.
        val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
            SupportHost.locator.get().getSignature(AppSdk.getContext()) +
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val request: Request = Request.Builder()
            .addHeader(StringDecoder.decode(byteArrayOf(), byteArrayOf()), first)
            .url(url)
            .post(
                json.toRequestBody(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()).toMediaTypeOrNull()
                )
            )
            .build()

        // The call is asynchronous; its callbacks run off the main thread, so every view update
        // goes through runOnUiThread.
        client?.newCall(request)?.enqueue(object : Callback {
            // Transport failures show a network error and set the button to retry.
            override fun onFailure(call: Call, e: IOException) {
                runOnUiThread {
                    if (isFinishing || isDestroyed) return@runOnUiThread
                    binding.errorText.visibility = View.VISIBLE
                    binding.errorText.text = getString(R.string.network_error)
                    binding.statusText.visibility = View.GONE
                    binding.actionButton.text = getString(R.string.retry)
                    hideLoading()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                // Responses arriving after the screen closes are dropped before the body is read.
                if (isFinishing || isDestroyed) return
                // The body can be read only once, so it is kept in data and parsed up to three
                // times below.
                val data = response.body?.string()
                var baseResponse: JsonObject? = null
                // Unparseable JSON leaves baseResponse null, which is reported as a generic
                // translation failure.
                try {
                    baseResponse = gson.fromJson(data, JsonObject::class.java)
                } catch (e: Exception) {
                }
                if (baseResponse == null) {
                    val finalResult = TranslateResult(
                        TranslateResultCode.OTHERS.getCODE(),
                        resources.getString(R.string.translate_failed),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ResultError(-1)
                    )
                    runOnUiThread {
                        handleResult(
                            finalResult
                        )
                    }
                    return
                }
                // A status field that differs from the success code is treated as an API error
                // carrying the server's own message.
                if (baseResponse.get(StringDecoder.decode(byteArrayOf(), byteArrayOf())).asInt
                    != TranslateResultCode.SUCCESS.getCODE()
                ) {
                    // If the error body cannot be mapped to TranslateResult, a generic failure
                    // result with ResultError(-1) is shown instead.
                    var errorResult: TranslateResult? = null
                    try {
                        errorResult =
                            gson.fromJson(data, TranslateResult::class.java)
                    } catch (e: Exception) {
                        errorResult = TranslateResult(
                            TranslateResultCode.OTHERS.getCODE(),
                            resources.getString(R.string.translate_failed),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            ResultError(-1)
                        )
                    }
                    val finalErrorResult = errorResult
                    runOnUiThread {
                        handleResult(
                            finalErrorResult
                        )
                    }
                    return
                }
                // A success status with a body that fails to map to TranslateResultSuccess is
                // still reported as failure.
                var resultSuccess: TranslateResultSuccess?
                resultSuccess = try {
                    gson.fromJson(data, TranslateResultSuccess::class.java)
                } catch (e: Exception) {
                    null
                }
                if (resultSuccess == null) {
                    val finalResult = TranslateResult(
                        TranslateResultCode.OTHERS.getCODE(),
                        resources.getString(R.string.translate_failed),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        ResultError(-1)
                    )
                    runOnUiThread {
                        handleResult(
                            finalResult
                        )
                    }
                    return
                }
                val finalResultSuccess: TranslateResultSuccess = resultSuccess
                val translationText = finalResultSuccess.data
                // The translated text first gets a regex replacement and then a literal removal
                // before it is rendered as HTML.
                val firstReplace = translationText
                    .replace(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()).toRegex(),
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                    .replace(StringDecoder.decode(byteArrayOf(), byteArrayOf()), "")
                runOnUiThread {
                    showTranslation(
                        firstReplace
                    )
                }
            }
        })
    }

    /**
     * Shows the cached image full-size in a plain dialog; this is the view_original action.
     */
    private fun showPreview(bitmap: android.graphics.Bitmap) {
        val image = android.widget.ImageView(this)
        image.setImageBitmap(bitmap)
        androidx.appcompat.app.AlertDialog.Builder(this).setView(image).show()
    }

    /**
     * Successful text is rendered as HTML with flags 0, and the button switches back to
     * view_original.
     */
    private fun showTranslation(text: String) {
        binding.errorText.visibility = View.GONE
        binding.statusText.visibility = View.VISIBLE
        binding.actionButton.text = getString(R.string.view_original)
        binding.statusText.text = HtmlCompat.fromHtml(text, 0)
        hideLoading()
    }

    /**
     * Supplies the binding type the base class inflates before calling onBindingReady.
     */
    override fun inflateBinding(inflater: LayoutInflater): ScreenFormBinding {
        return ScreenFormBinding.inflate(inflater)
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
