/*
 * Sits between a WebView and an optional caller-supplied WebChromeClient. Each callback checks the
 * wrapped field when it runs, then either forwards arguments and return values unchanged or falls
 * back to the WebChromeClient base behaviour. onJsPrompt is the exception: the WebEngine looks at
 * each prompt first and can answer it synchronously, which turns the page's prompt() into a call
 * channel to native code. Because wrapped is a public field that is read on each callback,
 * assigning a new client takes effect on the next event without building a new instance.
 */
package com.chaos.engine.js;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

/**
 * 所有回调都转给被包装的client，没有时使用默认实现；prompt先交给引擎处理。
 */
public class EngineChromeClient extends WebChromeClient {

    /**
     * Read afresh on every callback and never cached, so null selects the superclass default for
     * each callback.
     */
    public WebChromeClient wrapped = null;
    /**
     * Must be non-null before the page calls prompt(), because onJsPrompt dereferences it without
     * a check.
     */
    public WebEngine engine;

    /**
     * chrome may be null. Every callback then takes the default path, and onJsPrompt does so
     * whenever the engine declines the prompt.
     */
    public EngineChromeClient(WebEngine engine, WebChromeClient chrome) {
        this.wrapped = chrome;
        this.engine = engine;
    }

    @Override
    public Bitmap getDefaultVideoPoster() {
        // Every pass-through method below opens with the same null test. Since each one reads
        // wrapped separately, a reassignment from another thread can change which path a given
        // callback takes.
        if ( null == wrapped ) {
            return super.getDefaultVideoPoster();
        }
        return wrapped.getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        if ( null == wrapped ) {
            return super.getVideoLoadingProgressView();
        }
        return wrapped.getVideoLoadingProgressView();
    }

    @Override
    public void getVisitedHistory(ValueCallback<String[]> callback) {
        if ( null == wrapped ) {
            super.getVisitedHistory(callback);
            return ;
        }
        wrapped.getVisitedHistory(callback);
    }

    @Override
    public void onCloseWindow(WebView window) {
        if ( null == wrapped ) {
            super.onCloseWindow(window);
            return ;
        }
        wrapped.onCloseWindow(window);
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        if ( null == wrapped ) {
            super.onConsoleMessage(message, lineNumber, sourceID);
            return ;
        }
        wrapped.onConsoleMessage(message, lineNumber, sourceID);
    }

    /**
     * The boolean goes back to WebView unchanged, so whether the console message counts as handled
     * is decided entirely by the wrapped client or the default.
     */
    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if ( null == wrapped ) {
            return super.onConsoleMessage(consoleMessage);
        }
        return wrapped.onConsoleMessage(consoleMessage);
    }

    /**
     * Whoever returns true here must complete resultMsg. This class never touches it, so a wrapped
     * client that opens a window owns that step.
     */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if ( null == wrapped ) {
            return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
        return wrapped.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        if ( null == wrapped ) {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
            return ;
        }
        wrapped.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
    }

    @Override
    public void onGeolocationPermissionsHidePrompt() {
        if ( null == wrapped ) {
            super.onGeolocationPermissionsHidePrompt();
            return ;
        }
        wrapped.onGeolocationPermissionsHidePrompt();
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if ( null == wrapped ) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
            return ;
        }
        wrapped.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    @Override
    public void onHideCustomView() {
        if ( null == wrapped ) {
            super.onHideCustomView();
            return ;
        }
        wrapped.onHideCustomView();
    }

    /**
     * Alert, beforeunload and confirm bypass the engine, so only prompt() can carry bridge
     * traffic. Their JsResult must be confirmed or cancelled by whichever handler returns true.
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if ( null == wrapped ) {
            return super.onJsAlert(view, url, message, result);
        }
        return wrapped.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        if ( null == wrapped ) {
            return super.onJsBeforeUnload(view, url, message, result);
        }
        return wrapped.onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if ( null == wrapped ) {
            return super.onJsConfirm(view, url, message, result);
        }
        return wrapped.onJsConfirm(view, url, message, result);
    }

    /**
     * 这个函数是连接js与native的桥梁。
     * 引擎能处理的prompt直接返回结果，否则交给被包装的client或默认实现。
     */
    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Every prompt reaches the engine first, even when a wrapped client exists, with url,
        // message and defaultValue passed through as received.
        String result2 = engine.handleMessage(url, message, defaultValue);
        // Null means the engine does not own this prompt. Any non-null string, including an empty
        // one, is taken as its reply.
        if ( null != result2 ) {
            // confirm makes the page's prompt() call return this string. For example, if
            // handleMessage returns "42", the script receives "42", and returning true keeps
            // WebView from showing a dialog.
            result.confirm(result2);
            return true;
        }
        // Only prompts the engine declined get here, so the wrapped client never sees bridge
        // traffic.
        if ( null == wrapped ) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }
        return wrapped.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsTimeout() {
        if ( null == wrapped ) {
            return super.onJsTimeout();
        }
        return wrapped.onJsTimeout();
    }

    /**
     * The PermissionRequest must be granted or denied by whoever receives it, and forwarding
     * passes that duty to the wrapped client.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if ( null == wrapped ) {
            super.onPermissionRequest(request);
            return ;
        }
        wrapped.onPermissionRequest(request);
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        if ( null == wrapped ) {
            super.onPermissionRequestCanceled(request);
            return ;
        }
        wrapped.onPermissionRequestCanceled(request);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if ( null == wrapped ) {
            super.onProgressChanged(view, newProgress);
            return ;
        }
        wrapped.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        if ( null == wrapped ) {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
            return ;
        }
        wrapped.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        if ( null == wrapped ) {
            super.onReceivedIcon(view, icon);
            return ;
        }
        wrapped.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if ( null == wrapped ) {
            super.onReceivedTitle(view, title);
            return ;
        }
        wrapped.onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        if ( null == wrapped ) {
            super.onReceivedTouchIconUrl(view, url, precomposed);
            return ;
        }
        wrapped.onReceivedTouchIconUrl(view, url, precomposed);
    }

    @Override
    public void onRequestFocus(WebView view) {
        if ( null == wrapped ) {
            super.onRequestFocus(view);
            return ;
        }
        wrapped.onRequestFocus(view);
    }

    /**
     * Each onShowCustomView overload forwards only to the same overload on the wrapped client. A
     * wrapped client that overrides just the other overload is not reached for this one.
     */
    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        if ( null == wrapped ) {
            super.onShowCustomView(view, requestedOrientation, callback);
            return ;
        }
        wrapped.onShowCustomView(view, requestedOrientation, callback);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if ( null == wrapped ) {
            super.onShowCustomView(view, callback);
            return ;
        }
        wrapped.onShowCustomView(view, callback);
    }

    /**
     * Whoever returns true must invoke filePathCallback. A false result from the wrapped client or
     * the default tells WebView no chooser is shown.
     */
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if ( null == wrapped ) {
            return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        return wrapped.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }
};
