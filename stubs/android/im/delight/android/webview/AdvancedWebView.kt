// Stand-in for AdvancedWebView (delight-im): a WebView that opens the pages it is sent to inside itself.
// The app only uses WebView members on it.
package im.delight.android.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.webkit.WebViewClient

class AdvancedWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    init {
        webViewClient = WebViewClient()
    }
}
