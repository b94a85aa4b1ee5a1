package com.veldato.coco.utils

import android.content.Context
import android.graphics.Typeface
import android.util.SparseArray
import java.util.HashMap

/**
 * Singleton Pattern to avoid memory leaks for manage fonts
 */
object FontManager{

    /**
     * Folder path of asset.
     */
    var FONTS_BENTONSANS: SparseArray<String>? = SparseArray<String>()
    /**
     * Temporal storage when allocating memory.
     */
    var TYPEFACE_CACHE: MutableMap<String, Typeface> = HashMap()

    /**
     * getTypeface expects one of these keys: 0 regular, 1 bold, 2 light, 3 semibold.
     */
    init{
        FONTS_BENTONSANS!!.put(0, "fonts/Montserrat-Regular.ttf");
        FONTS_BENTONSANS!!.put(1, "fonts/Montserrat-Bold.ttf");
        FONTS_BENTONSANS!!.put(2, "fonts/Montserrat-Light.ttf");
        FONTS_BENTONSANS!!.put(3, "fonts/Montserrat-SemiBold.ttf");
    }

    /**
     * Gets the path of file, return created if contains, otherwise. created.
     *
     * @param context   context the app.
     * @param fontStyle fontStyle the position for use array folder.
     * @return the typeface.
     */
    fun getTypeface(context: Context, fontStyle:Int): Typeface? {
        val fontPath = FONTS_BENTONSANS!!.get(fontStyle)
        // Each asset is loaded once and then reused for the life of the process, keyed by its
        // path.
        if (!TYPEFACE_CACHE.containsKey(fontPath)) {
            TYPEFACE_CACHE[fontPath] = Typeface.createFromAsset(context.assets, fontPath)
        }
        return TYPEFACE_CACHE[fontPath]
    }
}
