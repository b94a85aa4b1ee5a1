/*
 * Checks the quality percentage StrengthCoverageUtils gives 4G at -44, the top value 100, and 5G
 * at -94, which is 75.
 */
package com.veldato.coco.utils

import com.veldato.coco.utils.Constants.CONNECTION_TYPE
import org.junit.Assert.assertEquals
import org.junit.Test

class StrengthCoverageUtilsTest {

    @Test
    fun fourAndFiveGFillTheWholeExcellentBand() {
        assertEquals(100f, StrengthCoverageUtils.getNetworkQualityPercent(CONNECTION_TYPE.CONNECTION_4G, -44))
        assertEquals(75f, StrengthCoverageUtils.getNetworkQualityPercent(CONNECTION_TYPE.CONNECTION_5G, -94))
    }
}
