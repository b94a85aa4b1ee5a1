/*
 * Holds one plan's tariff (type, cycle start day, data amount); the enum maps each tariff type to
 * an integer code and a Spanish label.
 */
package com.veldato.coco.views.consumption.configurePlan.models

class TariffModel(
        val type: TariffType,
        val startDay: Int,
        val data: Long){

    enum class TariffType(private val type: Int) {
        UNKNOWN(-1),
        PREPAID(0),
        POSTPAID(1);

        fun toInteger(): Int {
            return type
        }

        /**
         * Only the three codes above reach a label, so the empty-string branch cannot be hit.
         */
        fun toStringValue(): String {
            return when (type) {
                -1 -> "Desconocido"
                0 -> "Prepago"
                1 -> "Recurrente"
                else -> ""
            }
        }
    }
}
