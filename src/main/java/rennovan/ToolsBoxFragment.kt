/*
 * Shows a tools screen whose buttons open tool activities through ToolsBoxManage. createBinding
 * inflates the layout into a ToolsboxBinding, and onBindingCreated casts it back to wire the click
 * listeners. The camera and audio tools go through withPermissions, so they open only after a full
 * grant; the others open at once.
 */
package rennovan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.NestedScrollView

import databinding.ToolsboxBinding

import common.library.ui.base.ViewBindingFragment
import common.library.ui.res.DrawableIds
import common.library.ui.res.StringIds

import org.brilaria.template.tools.ToolsBoxManage

import permission.request.api.PermissionRequest

import ui.binding.BindingContract

class ToolsBoxFragment : ViewBindingFragment() {

    override fun onBindingCreated(binding: BindingContract, savedInstanceState: Bundle?) {
        // The cast holds because createBinding always returns a ToolsboxBinding; returning another
        // type would throw ClassCastException here.
        bindClickListeners(binding as ToolsboxBinding)
    }

    // region ======= 创建绑定 (集中式) =======
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BindingContract {
        // The layout is inflated without attaching it to the container, so the returned root
        // becomes the fragment's view; it must be a NestedScrollView for the cast below.
        val view = inflater.inflate(StringIds.stringNext, container, false)

        // 缺少必需的子视图时抛出异常
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // The arguments are positional and must follow the ToolsboxBinding constructor order; any
        // missing id throws a NullPointerException naming the resource, so view creation fails
        // early.
        return ToolsboxBinding(
            view as NestedScrollView,
            findRequiredView(DrawableIds.iconCheck),
            findRequiredView(DrawableIds.iconRuler),
            findRequiredView(DrawableIds.iconSpirit),
            findRequiredView(DrawableIds.iconUpload),
            findRequiredView(DrawableIds.iconDecibel),
            findRequiredView(DrawableIds.iconProtractor),
            findRequiredView(DrawableIds.textRuler),
            findRequiredView(DrawableIds.iconAudio),
            findRequiredView(DrawableIds.textSpirit),
            findRequiredView(DrawableIds.textDecibel),
            findRequiredView(DrawableIds.textProtractor)
        )
    }
    // endregion

    // region ======= 事件监听集中绑定 =======
    fun bindClickListeners(binding: ToolsboxBinding) {
        binding.protractorButton.setOnClickListener {
            onProtractorClick(it)
        }

        binding.rulerButton.setOnClickListener {
            onRulerClick(it)
        }

        binding.spiritButton.setOnClickListener {
            onSpiritClick(it)
        }

        binding.decibelButton.setOnClickListener {
            onDecibelClick(it)
        }

        binding.guaHuaButton.setOnClickListener {
            onGuaHuaClick(it)
        }
    }
    // endregion

    // region ======= 按钮点击事件 =======
    fun onProtractorClick(view: View) {
        // context is null once the fragment is detached, and then the click is dropped silently.
        context?.let { ctx ->
            withPermissions(arrayOf(android.Manifest.permission.CAMERA)) {
                ToolsBoxManage.INSTANCE.goProtractorActivity(ctx)
            }
        }
    }

    private fun onRulerClick(view: View?) {
        context?.let { ToolsBoxManage.INSTANCE.goRulerActivity(it) }
    }

    private fun onSpiritClick(view: View) {
        context?.let { ToolsBoxManage.INSTANCE.goSpiritActivity(it) }
    }

    private fun onDecibelClick(view: View) {
        // The decibel tool opens only if both audio recording and storage writing are granted.
        context?.let { ctx ->
            withPermissions(arrayOf(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            ) {
                ToolsBoxManage.INSTANCE.goDecibelActivity(ctx)
            }
        }
    }

    private fun onGuaHuaClick(view: View) {
        context?.let { ctx ->
            withPermissions(arrayOf(android.Manifest.permission.CAMERA)) {
                ToolsBoxManage.INSTANCE.goGuaHuaActivity(ctx)
            }
        }
    }

    /**
     * Hands the action to a PermissionResultListener, which runs it only on a full grant and shows
     * a toast on denial; with no context, nothing is requested.
     */
    fun withPermissions(permissions: Array<String>, action: () -> Unit) {
        val ctx = context
        if (ctx != null) {
            val request = PermissionRequest.with(ctx)
            request.permissions(arrayOf(permissions))
            request.request(PermissionResultListener(action, ctx))
        }
    }

}
