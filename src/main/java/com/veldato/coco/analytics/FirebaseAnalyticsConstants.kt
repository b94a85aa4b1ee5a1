/*
 * Holds fixed strings for analytics: an enum of event names, plus string constants grouped by
 * topic. The object only stores values and has no behaviour of its own.
 */
package com.veldato.coco.analytics

object FirebaseAnalyticsConstants {

    /**
     * Each entry keeps its event name in type, and the entry name is the upper-case form of that
     * string, e.g. TRE_SCREEN_VIEW carries tre_screen_view.
     */
    enum class EVENT_TYPE(var type: String) {
        TRE_FIRST_OPEN("tre_first_open"),
        TRE_SDK_DATA("tre_sdk_data"),
        TRE_PERMISSION_GRANTED("tre_permission_granted"),
        TRE_PERMISSION_DENIED("tre_permission_denied"),
        TRE_PERMISSION_USAGE_GRANTED("tre_permission_usage_granted"),
        TRE_SCREEN_VIEW("tre_screen_view")
    }

    /**
     * Matching outcomes share one numeric prefix, e.g. LOCATION_PERMISSION_ALLOWED and
     * LOCATION_PERMISSION_DENIED both start with 3_, and VIEW_MAP and VIEW_COMPARATOR both start
     * with 7_.
     */
    const val FIRST_OPEN = "1_FIRST_OPEN"
    const val SDK_GET_DATA_ALLOWED = "2_SDK_GET_DATA_ALLOWED"
    const val LOCATION_PERMISSION_ALLOWED = "3_LOCATION_PERMISSION_ALLOWED"
    const val LOCATION_PERMISSION_DENIED = "3_LOCATION_PERMISSION_DENIED"
    const val PHONE_PERMISSION_ALLOWED = "4_PHONE_PERMISSION_ALLOWED"
    const val PHONE_PERMISSION_DENIED = "4_PHONE_PERMISSION_DENIED"
    const val MAIN_PERMISSONS_ALLOWED = "5_MAIN_PERMISSONS_ALLOWED"
    const val MAIN_PERMISSONS_SETTINGS_PRESSED = "5_MAIN_PERMISSONS_SETTINGS_PRESSED"
    const val USAGE_PERMISSION_ALLOWED = "6_USAGE_PERMISSION_ALLOWED"
    const val VIEW_MAP = "7_VIEW_MAP"
    const val VIEW_COMPARATOR = "7_VIEW_COMPARATOR"

    /**
     * These are readable labels rather than identifiers, so editing one changes the exact text
     * that callers receive.
     */
    const val LOCATION_PERMISSION_SUMMARY = "Elección de permisos"
    const val ABOUT_PERMISSION_SUMMARY = "Sobre la recopilación de datos"

    const val MAIN_STATS_CONSUMPTION = "Ventana principal de consumo"
    const val MAIN_STATS_CONSUMPTION_WIFI = "Principal estadística de consumo wifi"
    const val MAIN_STATS_CONSUMPTION_MOBILE = "Principal estadística de consumo móvil"
    const val MAIN_STATS_COVERAGE = "Ventana principal de cobertura"
    const val MAIN_STATS_QUALITY = "Principal estadística de cobertura por calidad"
    const val MAIN_STATS_TECHNOLOGY = "Principal estadística de cobertura por tecnología"
}
