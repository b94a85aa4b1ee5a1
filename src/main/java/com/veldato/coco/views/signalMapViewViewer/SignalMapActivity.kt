/*
 * Shows a signal map in a WebView. onCreate inflates the binding and switches the shared header to
 * its alternate container. It wires the back arrow to finish, sets the title, and then configures
 * the WebView and loads one of two map pages chosen by the stored country code.
 */
package com.veldato.coco.views.signalMapViewViewer

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.veldato.coco.R
import com.veldato.coco.databinding.ActivitySignalMapBinding
import com.veldato.coco.utils.SharedPreference

class SignalMapActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySignalMapBinding
    private lateinit var mWebView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignalMapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadViews()
        loadListeners()
        setTitle()
        setMap()
    }

    private fun loadViews(){
        mWebView = binding.root.findViewById(R.id.webView)
        // Shows one header container and removes the other from layout with GONE.
        binding.includeHeader.mainActivityContentIdB.visibility = View.VISIBLE
        binding.includeHeader.mainActivityContentId.visibility = View.GONE
    }

    private fun loadListeners(){
        binding.includeHeader.imgBackArrow.setOnClickListener {
            finish()
        }
    }

    private fun setTitle(){
        binding.includeHeader.mainTitle2.text = getString(R.string.title_map)
    }

    /**
     * This must run after loadViews, because mWebView is lateinit and is only assigned there.
     */
    private fun setMap(){
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to another app.
        mWebView.webViewClient = WebViewClient()
        mWebView.settings.loadsImagesAutomatically = true
        mWebView.settings.javaScriptEnabled = true
        mWebView.settings.builtInZoomControls = true
        mWebView.settings.setSupportZoom(true)
        mWebView.settings.loadWithOverviewMode = true
        mWebView.settings.useWideViewPort = true
        mWebView.settings.allowContentAccess = true

        // A stored value equal to "es" picks the first page. Any other result, including an absent
        // value, picks the second.
        if(SharedPreference.getValueString(this, "com.veldato.coco.COUNTRY_CODE") == "es") {
            mWebView.loadUrl("https://maps.hosting.speedtestsrv.com/v02/ui/index.html?bWNjPTIxNCZ6b29tPTQ=")
        } else {
            mWebView.loadUrl("https://maps.hosting.speedtestsrv.com/v02/ui/index.html?bWNjPTMzNCZ6b29tPTQ=")
        }
    }
}
