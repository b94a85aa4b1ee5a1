/*
 * Shows the about layout inside BaseFragment: it inflates R.layout.about without attaching it,
 * gives the header the about menu title and marks the screen as one with back navigation.
 */
package com.veldato.coco.views.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veldato.coco.R
import com.veldato.coco.controlers.common.BaseFragment

class AboutFragment: BaseFragment() {

    override fun provideYourFragmentView(
        inflater: LayoutInflater?,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return inflater!!.inflate(R.layout.about, parent, false)
    }

    override fun getSetHeaderTitle() = R.string.menu_option_about
    override fun isBackFragment(): Boolean = true

}
