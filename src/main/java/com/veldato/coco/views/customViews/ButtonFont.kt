/*
 * Provides an AppCompatButton whose typeface always comes from FontManager by style number, except
 * in the layout editor. Each constructor picks a style and calls createCustomFont. The setTypeface
 * override also routes styled calls through FontManager.
 */
package com.veldato.coco.views.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton

import com.veldato.coco.utils.FontManager

class ButtonFont : AppCompatButton {
    private val xmlns = "http://schemas.android.com/apk/res/android"

    constructor(context: Context?) : super(context!!) {
        if (!isInEditMode) {
            createCustomFont(0)
        }
    }

    constructor(
        context: Context?,
        attrs: AttributeSet
    ) : super(context!!, attrs) {
        if (!isInEditMode) {
            // Reads android:textStyle from the platform namespace as an unsigned int, defaulting
            // to 0. For example, textStyle="bold" yields 1, which is passed to FontManager as the
            // style.
            val textStyle = attrs.getAttributeUnsignedIntValue(xmlns, "textStyle", 0)
            createCustomFont(textStyle)
        }
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context!!, attrs, defStyle) {
        if (!isInEditMode) {
            // The defStyle argument is passed directly as the style number.
            createCustomFont(defStyle)
        }
    }

    fun createCustomFont(style: Int) {
        if (!isInEditMode) {
            typeface = FontManager.getTypeface(context, style)

        }
    }

    /**
     * Outside edit mode the supplied tf is discarded and replaced with FontManager's typeface for
     * the given style. Editor previews keep the passed typeface.
     */
    override fun setTypeface(tf: Typeface?, style: Int) {
        if (!isInEditMode) {
            val newTypeface = FontManager.getTypeface(context, style)
            super.setTypeface(newTypeface, style)
        } else {
            super.setTypeface(tf, style)
        }
    }
}
