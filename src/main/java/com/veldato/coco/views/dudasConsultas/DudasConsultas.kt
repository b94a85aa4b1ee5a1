/*
 * Fragment that collects free text from an EditText and, when the send button is tapped, hands it
 * to an email app through a send chooser. provideYourFragmentView inflates the layout, then binds
 * the lateinit view fields, then attaches the click listener that sendIntent depends on. Empty
 * input shows a toast and swaps the field's background instead of sending.
 */
package com.veldato.coco.views.dudasConsultas

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast

import com.veldato.coco.R
import com.veldato.coco.controlers.common.BaseFragment
import com.veldato.coco.views.customViews.ButtonFont

class DudasConsultas : BaseFragment() {

    private lateinit var mBtnEnviar: ButtonFont
    private lateinit var mEtSugerencias: EditText

    override fun getSetHeaderTitle(): Int {
        return R.string.menu_option_doubts
    }

    override fun isBackFragment(): Boolean
        = true


    override fun provideYourFragmentView(inflater: LayoutInflater?, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val view: View = inflater!!.inflate(R.layout.dudas_consultas, parent, false)
        // loadViews must run before loadListeners, because loadListeners dereferences the lateinit
        // mBtnEnviar and would throw if it were unset.
        loadViews(view)
        loadListeners()
        return view
    }

    private fun loadListeners() {
        mBtnEnviar.setOnClickListener {

            // Looks up the EditText again through the fragment's view at click time. This local
            // shadows the field of the same name.
            val mEtSugerencias = view?.findViewById<View>(R.id.etSugerencias) as EditText

            // Only an exactly empty string counts as no text, so whitespace-only input still goes
            // on to sendIntent.
            if (mEtSugerencias.text.toString() == "") {
                Toast.makeText(activity, getString(R.string.fragment_consultas_no_text), Toast.LENGTH_LONG).show()
                mEtSugerencias.setBackgroundResource(R.drawable.edit_bg_null)
            } else {
                sendIntent()
            }
        }
    }

    private fun loadViews(root: View) {

        mBtnEnviar = root.findViewById(R.id.btnEnviar)
        mEtSugerencias = root.findViewById(com.veldato.R.id.etSugerencias)
    }

    private fun sendIntent() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "message/rfc822"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@support.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.fragment_consultas_tittle) + " v6.3.0.7")
        intent.putExtra(Intent.EXTRA_TEXT, mEtSugerencias.text)
        // If no activity can handle the chooser, the ActivityNotFoundException is caught and a
        // short toast is shown instead.
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.fragment_consultas_sending)))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(activity, getString(R.string.fragment_consultas_no_email_clients), Toast.LENGTH_SHORT).show()
        }
    }
}
