/*
 * Shows the current signal quality percentage and the stored operator name, then compares
 * operators in the user's area. It reads the device's last known location, turns it into an
 * administrative area through Geocoder, and asks an Amplify REST endpoint for usage ratios of all
 * operators in that area. The location lookup and the request both finish later in callbacks.
 * Every success or failure path ends in parseComparatorData, which hides the loading view and
 * shows either the LTE list or the no-data text.
 */
package com.veldato.coco.views.comparator

import android.annotation.SuppressLint
import android.app.Activity
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar
import com.amplifyframework.api.rest.RestOptions
import com.amplifyframework.core.Amplify
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.GsonBuilder
import com.veldato.coco.R
import com.veldato.coco.controlers.common.BaseFragment
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.views.comparator.adapters.ComparatorAdapter
import com.veldato.coco.views.comparator.objects.ComparatorDTO
import com.veldato.coco.views.customViews.CustomTextView
import java.util.Locale

class OperatorComparator : BaseFragment() {
    private var lastKnownLocation: Location? = null
    private lateinit var mProgressBar4G: TextRoundCornerProgressBar
    private lateinit var mTxtQualitysignal4: CustomTextView
    private lateinit var mTxtOperator: CustomTextView
    private lateinit var mTxtOperadorActual: CustomTextView
    private lateinit var mTxtNoData: CustomTextView
    private lateinit var rvDetails: RecyclerView
    private lateinit var mLlLoading: LinearLayout
    private lateinit var comparatorAdapter: ComparatorAdapter
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    private lateinit var cvDetails: LinearLayout
    override fun provideYourFragmentView(
            inflater: LayoutInflater?,
            parent: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val myView = inflater!!.inflate(R.layout.fragment_operator_comparator, parent, false)
        // This must run before anything else here, because every later step writes to the lateinit
        // views that loadViews assigns.
        loadViews(myView)

        // This only starts the location lookup. The loading view stays up until a callback reaches
        // parseComparatorData, while the percent and operator name below are set at once.
        getAllStateData()

        try {
            // getFloat gives 0 when the key is missing. Without any arguments the value is null
            // and the non-null assertion in setActualPercent throws, so this catch shows 0
            // instead.
            setActualPercent(this.arguments?.getFloat("percentValue"))
        } catch (e: Exception) {
            setActualPercent(0F)
        }

        setOperatorName()

        return myView
    }

    override fun getSetHeaderTitle(): Int = R.string.menu_option_comparator

    override fun isBackFragment(): Boolean {
        return true
    }

    private fun loadViews(root: View) {
        comparatorAdapter = ComparatorAdapter()
        mProgressBar4G = root.findViewById(com.veldato.R.id.progressBar4G)
        mTxtQualitysignal4 = root.findViewById(R.id.txtQualitysignal4)
        mTxtOperator = root.findViewById(R.id.txtOperator)
        mTxtOperadorActual = root.findViewById(R.id.txtOperadorActual)
        mTxtNoData = root.findViewById(R.id.tv_no_data)
        cvDetails = root.findViewById(com.veldato.R.id.cvDetails)
        mLlLoading = root.findViewById(com.veldato.R.id.llLoading)
        rvDetails = root.findViewById(com.veldato.R.id.rvDetailList)
        // Fixed size lets RecyclerView skip re-measuring itself when the adapter's items change.
        rvDetails.layoutManager = LinearLayoutManager(context)
        rvDetails.setHasFixedSize(true)

        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(requireContext())
    }

    private fun setActualPercent(value: Float?) {
        // The float is formatted as text before it fills the string resource, so 75.5F shows as
        // "75.5".
        mTxtQualitysignal4.text = requireContext().getString(R.string.main_activity_percent, value.toString())
        mProgressBar4G.progress = value!!
    }

    private fun setOperatorName() {
        mTxtOperator.text = SharedPreference.getValueString(requireContext(), "com.veldato.coco.OPERATOR_NAME")
    }

    @SuppressLint("MissingPermission")
    private fun getAllStateData() {
        try {
            val locationResult =
                LocationServices.getFusedLocationProviderClient(requireContext()).lastLocation
            var lastKnownLocation: Location? = null

            // Tying the listener to the activity removes it when that activity stops. The Task API
            // runs it on the main thread.
            locationResult.addOnCompleteListener(context as Activity) { task ->
                if (task.isSuccessful) {
                    lastKnownLocation = task.result
                    // A successful task can still hold no cached location. In that case nothing
                    // else happens and the loading view stays.
                    if (lastKnownLocation != null) {
                        try {
                            val geocoder = Geocoder(requireContext(), Locale.getDefault())
                            // Only one address is requested. Its adminArea is the state, used both
                            // in the title and as the query value.
                            val addressesList = geocoder.getFromLocation(
                                lastKnownLocation!!.latitude,
                                lastKnownLocation!!.longitude,
                                1
                            )

                            mTxtOperadorActual.text =
                                getString(
                                    R.string.operator_comparator_title,
                                    addressesList[0].adminArea
                                )

                            // The request is made only after the title is set, so a geocoder
                            // failure before this point never sends a request.
                            makeRequest(addressesList[0].adminArea)
                        } catch (e: Exception) {
                            // A geocoder error or no address for the location: the error text goes
                            // through the same parser, so when it cannot be read as ComparatorDTO
                            // the catch below shows the no-data view.
                            parseComparatorData(e.toString())
                        }
                    }
                } else {
                    Log.d("CocoLogDebug", "Current location is null. Using defaults.")
                    Log.e("CocoLogDebug", "Exception: %s", task.exception)
                    // The exception text is not valid ComparatorDTO JSON, so the parse fails and
                    // the no-data view replaces the loading view.
                    parseComparatorData(task.exception.toString())
                }
            }

        } catch (e: SecurityException) {
            // Location services throw SecurityException when location permission is missing; this
            // is why the lint warning above is suppressed.
            Log.e("CocoLogDebug", e.message, e)
            parseComparatorData(e.message!!)
        }
    }

    @SuppressLint("MissingPermission")
    private fun makeRequest(state: String) {
        // The query asks for every operator ("ALL") in one state, for example the adminArea found
        // by the geocoder.
        val options = RestOptions.builder().addPath("/prod/get_cell_usage_ratio")
                .addQueryParameters(mapOf("operator" to "ALL", "state" to state)).build()
        Amplify.API.get(
            options,
            { response ->
                Log.i("CocoLogDebug", "GET succeeded: ${response.data.asString()}")

                // The raw response body is passed on as a string, and Gson turns it into
                // ComparatorDTO.
                val dataValue = response.data.asString()

                parseComparatorData(dataValue)
            },
            { error ->
                Log.e("CocoLogDebug", "GET failed.", error)
                // A failed request ends in the no-data view, as other failures do.
                parseComparatorData(error.toString())
            }
        )
    }

    private fun parseComparatorData(valueComparatorData: String) {
        // Both the location listener and the Amplify success callback end up here, so all view
        // changes are posted to the UI thread. Once the screen is left there is no activity and
        // the reply is dropped.
        activity?.runOnUiThread {
            Log.i("CocoLogDebug", "GET valueDataString: $valueComparatorData")
            rvDetails.adapter = comparatorAdapter
            val gson = GsonBuilder().create()

            try {
                val comparatorData = gson.fromJson(valueComparatorData, ComparatorDTO::class.java)
                // The DTO is copied into a mutable list so that entries can be removed before the
                // adapter gets it.
                val dataList = comparatorData.toList().toMutableList()
                // Only LTE entries are shown
                dataList.removeIf { it.ratFamily != "LTE" }

                // The loading view is hidden on both paths, so the screen never stays stuck
                // loading once this block runs.
                mLlLoading.visibility = View.GONE
                cvDetails.visibility = View.VISIBLE
                // The adapter was attached above, so the filtered list is drawn as soon as it is
                // set.
                comparatorAdapter.setComparatorList(dataList, requireContext())
            } catch (e: Exception) {
                mLlLoading.visibility = View.GONE
                // On this path cvDetails keeps whatever visibility the layout gave it; only the
                // no-data text is shown.
                mTxtNoData.visibility = View.VISIBLE
            }
        }
    }
}
