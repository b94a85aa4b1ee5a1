/*
 * Fragment that shows device, SIM, network and Wi-Fi details in a data-bound layout. It inflates
 * the binding, creates a MyDeviceInfoPresenter with itself as the view, and asks the presenter to
 * load the info. The presenter then calls back into the setters, and each setter writes one text
 * field. The binding exists only between onCreateView and onDestroyView.
 */
package com.veldato.coco.views.myDeviceInfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.veldato.coco.R
import com.veldato.coco.controlers.common.BaseFragment
import com.veldato.coco.databinding.MyDeviceDataFragmentBinding
import com.veldato.coco.views.myDeviceInfo.interfaces.MyDeviceInfoContractor

class MyDeviceInfo : BaseFragment(), MyDeviceInfoContractor.View {
    private var binding: MyDeviceDataFragmentBinding? = null
    private lateinit var presenter: MyDeviceInfoContractor.Presenter

    companion object {
        @JvmStatic
        fun newInstance() = MyDeviceInfo().apply {
            arguments = Bundle().apply {

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before loadDeviceInfo runs, because the presenter calls the
        // setters synchronously and each one dereferences binding with !!.
        binding = MyDeviceDataFragmentBinding.inflate(inflater, container, false)
        // The presenter casts this context to Activity when it reads the network technology, so
        // the fragment must be attached to an Activity host.
        presenter = MyDeviceInfoPresenter(requireContext(), this)

        setCustomValues()
        loadDeviceInfo()

        return binding!!.root
    }

    override fun provideYourFragmentView(
        inflater: LayoutInflater?,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding!!.root

    override fun showProgress() {

    }

    override fun hideProgress() {

    }

    override fun isBackFragment(): Boolean = true

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed view hierarchy; any setter called
        // after this point throws because of the !! dereference.
        this.binding = null
    }

    override fun getSetHeaderTitle(): Int = R.string.main_activity_info

    override fun loadDeviceInfo() {
        presenter.loadDeviceInfo()
    }

    override fun setOperator(operator: String) {
        binding!!.txtSimOperatorData.text = operator
    }

    override fun setNetwork(network: String) {
        binding!!.txtNetwork.text = getString(R.string.main_activity_network)
        binding!!.txtNetworkData.text = network
    }

    override fun setActualTechnology(actualTech: String) {
        binding!!.txtActualTechData.text = actualTech
    }

    override fun setModelBrand(modelBrand: String) {
        binding!!.txtActualTech.text = getString(R.string.main_activity_actual_tech)
        binding!!.txtModelBrandData.text = modelBrand
    }

    override fun setSO(sysVersion: String) {
        binding!!.txtSysVersionData.text = sysVersion
    }

    override fun setRouterSSID(routerSSID: String) {
        binding!!.txtWifiSSIDData.text = routerSSID
    }

    override fun setWifiIP(wifiIP: String) {
        binding!!.txtWifiIPData.text = wifiIP
    }
}
