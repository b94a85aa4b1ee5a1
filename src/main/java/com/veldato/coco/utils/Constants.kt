package com.veldato.coco.utils

/**
 * Preference keys carry the package prefix; renaming a key leaves any value already stored under
 * the old name unread.
 */
object Constants {

    // COCO PACKAGE APP CONSTANTS
    const val COCO_PACKAGE: String = "com.veldato.coco"
    const val COCO_PACKAGE_DEBUG: String = "com.veldato.coco.debug"

    // CONSUMPTION PACKAGE APP CONSTANTS
    const val CONSUMPTION_PACKAGE: String = "com.veldato.mx"
    const val CONSUMPTION_PACKAGE_DEBUG: String = "com.veldato.mx.debug"

    // COUNTRY MCC
    const val COUNTRY_MCC_MX: String = "334"

    const val COUNTRY_MCC_ES: String = "214"

    // COUNTRY CODE
    const val COUNTRY_CODE: String = "com.veldato.coco.COUNTRY_CODE"

    const val COUNTRY_CODE_MX: String = "mx"

    const val COUNTRY_CODE_ES: String = "es"

    const val COUNTRY_CODE_FR: String = "fr"

    // APP SHARED PREFERENCES MODEL
    const val MY_SHARED_PREFERENCES: String = "CocoSharedData"

    // APP RESTART BROADCAST
    const val RESTART_INTENT: String = "com.veldato.coco"

    // DATA PERMISSION GRANTED
    const val DATA_SUMMARY_GRANTED: String = "com.veldato.coco.DATA_SUMMARY_GRANTED"

    // DATA QUANTITY
    const val DATA_QUANTITY: String = "com.veldato.coco.DATA_QUANTITY"

    // WASTED DATA
    const val DATA_QUANTITY_WASTED: String = "com.veldato.coco.DATA_QUANTITY_WASTED"

    // DATE TO START DATA COUNTING
    const val START_BILLING_DATE: String = "com.veldato.coco.START_BILLING_DATE"

    // DATE TO HALT DATA COUNTING
    const val END_BILLING_DATE: String = "com.veldato.coco.END_BILLING_DATE"

    // BILLING CURRENT RANGE DAYS
    const val PERIOD_DAYS: String = "com.veldato.coco.PERIOD_DAYS"

    // DATABASE VERSION ID
    const val DATABASE_VERSION: String = "com.veldato.coco.DATABASE_VERSION"

    // BILLING CYCLE DAY
    const val CICLE_DAY: String = "com.veldato.coco.CICLE_DAY"

    // IS PLAN CONFIGURED
    const val IS_PLAN_CONFIG: String = "com.veldato.coco.IS_PLAN_CONFIG"

    // PLAN TYPE
    const val PLAN_TYPE: String = "com.veldato.coco.PLAN_TYPE"

    const val PLAN_TYPE_DAY: String = "com.veldato.coco.PLAN_TYPE_DAY"

    // AMOUNT OF LAUNCHES
    const val LAUNCHES: String = "com.veldato.coco.LAUNCHES"

    // OPERATOR NAME
    const val OPERATOR_NAME: String = "com.veldato.coco.OPERATOR_NAME"

    // APPS TABLE
    const val APPS_TABLE: String = "apps_table"

    // APPS USAGE TABLE
    const val APPS_USAGE_TABLE: String = "apps_usage_table"

    const val TABLE_APPS_2: String = "app_table"

    // INTENT EXTRAS
    const val EXTRA_ID: String = "com.veldato.coco.ID"

    // CONNECTION TYPES
    const val CONNECTION_TYPES: String = "com.veldato.coco.TYPE"

    // CONNECTION DATE START
    const val CONNECTION_DATE_START: String = "com.veldato.coco.DATE_START"

    // CONNECTION DATE END
    const val CONNECTION_DATE_END: String = "com.veldato.coco.DATE_END"

    // CONNECTION ELAPSED TIME
    const val CONNECTION_ELAPSED_TIME: String = "com.veldato.coco.ELAPSED_TIME"

    // DATA UNITS
    const val GB_UNIT: String = "GB"

    const val MB_UNIT: String = "MB"

    // DEFAULT BILLING CYCLE
    const val DEFAULT_CYCLE_DAYS: Int = 30

    // DEFAULT DATA QUANTITY (5GB)
    const val DEFAULT_DATA_QUANTITY: Long = 5368709120L

    // BILLING CYCLE'S DATE FORMAT
    const val DATE_FORMAT: String = "dd/MM/yyyy"

    const val DATE_FORMAT_HOUR: String = "dd/MM/yyyy HH:mm:ss"

    /**
     * The leading space matters: "dd/MM/yyyy" + " 23:59:59" gives a string in DATE_FORMAT_HOUR
     * layout, ending the day at its last second.
     */
    const val DATE_FORMAT_HOUR_DEFAULT: String = " 23:59:59"

    // COMPARATOR URL
    const val GET_COMPARATOR: String = "https://comparator-api.example/"

    /**
     * Starts with "/" while GET_COMPARATOR ends with "/", so joining the two as plain strings
     * gives a double slash.
     */
    const val URL_COMPARATOR_PATH: String = "/prod/get_cell_usage_ratio"

    const val URL_COMPARATOR_OPERATOR_ALL: String = "ALL"

    // OPERATOR URL
    const val GET_OPERATORS: String = "https://operators-api.example/"

    // CONNECTION TYPES
    const val ALL: String = "ALL"

    const val MOBILE: Int = 301

    // INTEGER TYPE IDS
    const val TYPE_LIMIT_WITH_LIMIT: Int = 1

    const val TYPE_LIMIT_NO_LIMIT: Int = 0

    const val TYPE_LIMIT_UNLIMITED: Int = -1

    // TAG FOR LOGS
    const val TAG: String = "CocoLogDebug"

    // URL SIGNAL MAP
    const val URL_SIGNAL_MAP_BASE: String = "https://maps.hosting.speedtestsrv.com/v02/ui/index.html?"

    /**
     * The encoded query is appended directly after the base URL's trailing "?".
     */
    const val URL_SIGNAL_MAP_NETWORK_ES: String = URL_SIGNAL_MAP_BASE + "bWNjPTIxNCZ6b29tPTQ="

    const val URL_SIGNAL_MAP_NETWORK_MX: String = URL_SIGNAL_MAP_BASE + "bWNjPTMzNCZ6b29tPTQ="

    const val URL_SIGNAL_MAP_QUALITY: String = URL_SIGNAL_MAP_BASE + "bWNjPTMzNCZ6b29tPTQmdHlwZT1zaWduYWw="

    // LOCALE LANGUAGES
    enum class LOCALE_LANGUAGE(var type: String) {
        LOCALE_LANGUAGE_EN("en"),
        LOCALE_LANGUAGE_ES("es"),
        LOCALE_LANGUAGE_FR("fr"),
        LOCALE_LANGUAGE_IT("it"),
        LOCALE_LANGUAGE_DE("de")
    }

    // CELL TECH
    enum class VALUES_4G_TECH(var type: Int) {
        /**
         * MIN must stay below MAX, because both are negative numbers.
         */
        MIN(-140),
        MAX(-44)
    }

    enum class VALUES_3G_TECH(var type: Int) {
        MIN(-120),
        MAX(-25)
    }

    enum class VALUES_2G_TECH(var type: Int) {
        MIN(-113),
        MAX(-51)
    }

    /**
     * Uses the same bounds as VALUES_4G_TECH.
     */
    enum class VALUES_5G_TECH(var type: Int) {
        MIN(-140),
        MAX(-44)
    }

    // EMAIL TO SEND
    const val EMAIL_TO_SEND: String = "support@mailbox.example"

    // PLAN TYPE NAME STRINGS
    const val TYPE_POSTPAID: String = "Recurrente"
    const val TYPE_PREPAID: String = "Prepago"
    const val TYPE_CUSTOM: String = "Personalizado"
    const val TYPE_UNKNOWN: String = "Desconocido"
    const val TYPE_MOTHLY: String = "Mensual"

    // URLS
    const val TERMINOS_CONDICIONES: String = "https://www.legal-pages.example/terminos-condiciones-legales.html"
    const val POLITICA_PRIVACIDAD: String = "https://www.legal-pages.example/politica-privacidad.html"

    // DATA TYPES
    const val DATA_TYPE_MB: String = "MB"
    const val DATA_TYPE_GB: String = "GB"

    // DATABASE VERSION
    const val ACTUAL_DATABASE_VERSION: Int = 2

    /**
     * This enum contains all connection possibilities
     */
    enum class CONNECTION_TYPE(var type: String) {
        WIFI("WIFI"),
        CONNECTION_5G("5G"),
        CONNECTION_4G("4G"),
        CONNECTION_3G("3G"),
        CONNECTION_2G("2G"),
        /**
         * Short label for an unclassified connection.
         */
        UNKNOWN("Desc.")
    }

    /**
     * This enum contains ALL posibilities on filters
     */
    enum class ELAPSED_TIMES(var type: Int) {
        /**
         * The int values follow declaration order, from 0 to 5; adding an entry in the middle
         * shifts the meaning of stored or compared ints.
         */
        TODAY(0),
        YESTERDAY(1),
        LAST_SEVEN_DAYS(2),
        LAST_MONTH(3),
        LAST_THREE_MONTH(4),
        SHOW_ALL(5)
    }

    /**
     * This enum contains ALL connection types
     */
    enum class DATA_TYPE(var type: Int) {
        /**
         * WIFI is 0 here, while the Constants.MOBILE value 301 is a separate constant.
         */
        WIFI(0),
        MOBILE(1),
    }

    enum class TECH_SPINNER_TYPE(var type: Int) {
        SIGNAL(0),
        COVERAGE(1)
    }

    enum class CONSUMPTION_SPINNER_TYPE(var type: String) {
        APPS("Aplicaciones"),
        HISTORY("Históricos"),
        CALCULATOR("Calculadora")
    }

    enum class CONSUMPTION_STATUS(var type: Int) {
        WEEKLY(0),
        MONTHLY(1),
        LAST_THREE_MONTHS(2)
    }
}
