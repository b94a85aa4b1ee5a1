/*
 * Gives BaseActivity this activity as its context and activity_sdk_data_permission as its layout.
 * onCreate adds nothing beyond the base setup, and className is a fixed label.
 */
package com.veldato.coco.views.aboutDataSummary

import android.content.Context
import android.os.Bundle
import com.veldato.coco.R
import com.veldato.coco.controlers.common.BaseActivity

class SDKDataPermissionActivity : BaseActivity() {

    override fun getMContext(): Context = this
    override fun getLayoutId()= R.layout.activity_sdk_data_permission

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    companion object {
        const val className = "SDKDataPermissionActivity"
    }
}
