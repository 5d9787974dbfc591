/*
 * Checks getGrade one dBm on either side of both band edges.
 */
package com.garnotec.lem.wifianalyzer.main.signal;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The gauge's bands: (dBm + 120) / 119 of at least 0.65 is good, at least 0.3 normal. */
public class SignalGradeInterfaceTest {
    @Test
    public void gradesAtTheBandEdges() {
        // -42 gives 78/119 ≈ 0.655 and -43 gives 77/119 ≈ 0.647, on either side of 0.65. -84 gives
        // 36/119 ≈ 0.303 and -85 gives 35/119 ≈ 0.294, on either side of 0.3.
        assertEquals(SignalGradeInterface.Grade.GOOD, SignalGradeInterface.getGrade(-42));
        assertEquals(SignalGradeInterface.Grade.NORMAL, SignalGradeInterface.getGrade(-43));
        assertEquals(SignalGradeInterface.Grade.NORMAL, SignalGradeInterface.getGrade(-84));
        assertEquals(SignalGradeInterface.Grade.POOR, SignalGradeInterface.getGrade(-85));
    }
}
