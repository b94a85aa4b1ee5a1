package com.veldato.coco.views.myDeviceInfo

import android.net.wifi.WifiManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.amazonaws.mobile.auth.core.internal.util.ThreadUtils
import com.veldato.coco.R
import com.veldato.coco.databinding.SignalWifidataFragmentBinding
import com.veldato.coco.views.main.wifiData.WifiDataPresenter
import com.veldato.coco.views.main.wifiData.interfaces.WifiDataContractor

/**
 * Acts both as the presenter's view and as the ViewModelStoreOwner passed to it.
 */
class WifiData(private val deviceAppListener: WifiDataListener? = null) : Fragment(), WifiDataContractor.View {
    private var binding: SignalWifidataFragmentBinding? = null
    private lateinit var presenter: WifiDataContractor.Presenter

    companion object {
        @JvmStatic
        fun newInstance(wifiDataListener: WifiDataListener ) = WifiData(wifiDataListener).apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SignalWifidataFragmentBinding.inflate(inflater, container, false)
        presenter = WifiDataPresenter(requireContext(), this)

        // Passes itself so the presenter can scope the view model to this fragment.
        presenter.loadWifiData(this)

        loadListeners()

        return binding!!.root
    }

    private fun loadListeners() {

    }


    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun setTitle(title: String) {

    }

    /**
     * Called from the presenter's background coroutine, which is why the progress update is posted
     * to the UI thread. A reading that arrives after the view is gone is dropped.
     */
    override fun loadWifiData(wifiDbm: Long) {
        Log.d("CocoLogDebug", "datos")
        (binding ?: return).progressBarWifi.apply {
            ThreadUtils.runOnUiThread {
                // The bar's fill is the signal level of wifiDbm on a 0-100 scale.
                setProgress(WifiManager.calculateSignalLevel(wifiDbm.toInt(), 101).toFloat())
                setProgressText(String.format(getString(R.string.main_activity_dbm), wifiDbm.toString()))

            // Fills of 80 or more get light text and lower fills get dark text.
            if(progress >= 80f) {
                setTextProgressColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.background_light_white
                    )
                )
            }else {
                setTextProgressColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_color_dark
                    )
                )
            }
            setProgressColor(ContextCompat.getColor(requireActivity(), R.color.bar_quality_excellent))
            }
        }
    }

    /**
     * Hides this panel through the listener given at construction, or through the parent fragment
     * when the system re-created this one.
     */
    override fun closeInfo() {
        (deviceAppListener ?: parentFragment as WifiDataListener).setWifiDataVisibility(false)
    }


    interface WifiDataListener {
        fun setWifiDataVisibility(isVisible: Boolean)
    }
}
