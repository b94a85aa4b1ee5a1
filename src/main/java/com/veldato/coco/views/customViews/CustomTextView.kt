/*
 * Provides an AppCompatTextView that loads Montserrat faces from the fonts assets folder, chosen
 * by android:textStyle or a customFont attribute. Montserrat-Regular always loads first as a
 * fallback. A non-empty file name then replaces it. Styled setTypeface calls are still redirected
 * to FontManager, so a later call with a style can override the asset font.
 */
package com.veldato.coco.views.customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.veldato.coco.R
import com.veldato.coco.utils.FontManager

class CustomTextView : AppCompatTextView {
    private val xmlns = "http://schemas.android.com/apk/res/android"

    constructor(context: Context?) : super(context!!) {
        if (!isInEditMode) {
            createCustomFont(0, "")
        }
    }

    constructor(
        context: Context?,
        attrs: AttributeSet
    ) : super(context!!, attrs) {
        if (!isInEditMode) {
            val textStyle = attrs.getAttributeUnsignedIntValue(xmlns, "textStyle", 0)
            val fontName = readFontAttr(context, attrs)
            // A textStyle of 1 (bold) forces the Bold file whatever customFont says. For example,
            // textStyle 0 with customFont "Light" ends up loading fonts/Montserrat-Light.ttf.
            createCustomFont(textStyle, if (textStyle == 1) "Montserrat-Bold.ttf" else fontName)
        }
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context!!, attrs, defStyle) {
        if (!isInEditMode) {
            createCustomFont(defStyle, "")
        }
    }

    /**
     * Maps the customFont values Regular, Bold, Light and SemiBold to asset file names. A missing
     * or unrecognised value returns "", which createCustomFont treats as a request for the default
     * face.
     */
    private fun readFontAttr(context: Context, rawAttrs: AttributeSet): String {
        val typedArray = context.obtainStyledAttributes(rawAttrs, R.styleable.CustomTextView)
        val font = typedArray.getString(R.styleable.CustomTextView_customFont)
        // The TypedArray is recycled right after reading, before any return, so it goes back to
        // the pool on every path.
        typedArray.recycle()
        if (font != null) when (font) {
            "Regular" -> return "Montserrat-Regular.ttf"
            "Bold" -> return "Montserrat-Bold.ttf"
            "Light" -> return "Montserrat-Light.ttf"
            "SemiBold" -> return "Montserrat-SemiBold.ttf"
        }
        return ""
    }

    private fun createCustomFont(style: Int, fontName: String) {
        if (!isInEditMode) {
            // Se asigna una fuente por defecto para evitar que se usará "default system font"
            var typeface = Typeface.createFromAsset(
                context.assets,
                "fonts/Montserrat-Regular.ttf"
            )
            // An empty name keeps the Regular fallback loaded above.
            if (fontName != "") {
                typeface = Typeface.createFromAsset(context.assets, "fonts/$fontName")
            }
            // The one-argument setter is used, which hands the asset typeface over without a style
            // number.
            setTypeface(typeface)
        }
    }

    /**
     * When a style is supplied, the passed tf is ignored in favour of FontManager's typeface for
     * that style. Only layout-editor previews keep the caller's typeface.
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
