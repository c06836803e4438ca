/*
 * Gives AgentWeb a layout that wraps its WebView in a pull-to-refresh container with a classic
 * header. The object is also the container's refresh listener, and start reloads the page.
 */
package app.ui.web

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import com.iiitool.mhzs.R
import com.just.agentweb.IWebLayout
import com.lorvenor.ui.widget.refresh.RefreshLayout
import ui.refresh.animation.RefreshAnimation
import ui.refresh.header.ClassicsHeader
import ui.refresh.header.RefreshHeaderBase

class RefreshWebLayout(activity: Activity) : IWebLayout, RefreshAnimation {

    override fun isRunning(): Boolean {
        return true
    }

    override fun start() {
        webView.reload()
        // Ends the refresh right after reload is requested, without waiting for the page to load.
        refreshLayout.finishRefresh()
    }

    private var refreshLayout: RefreshLayout
    private var webView: WebView
    private var refreshOverView: RefreshHeaderBase

    init {
        // Inflated without a parent, so the root has no layout params until it is added to a
        // container.
        refreshLayout =
            LayoutInflater.from(activity).inflate(R.layout.layout_web, null) as RefreshLayout
        refreshOverView = ClassicsHeader(activity)
        //自定义刷新头部布局，自已实现
        refreshLayout.setDelay(500)
        refreshLayout.setRefreshOverView(refreshOverView)
        refreshLayout.setRefreshListener(this)
        // The layout must contain a WebView with id webView, or this cast throws.
        webView = refreshLayout.findViewById(R.id.webView) as WebView
    }

    override fun getLayout(): ViewGroup = refreshLayout

    override fun getWebView(): WebView = webView
}
