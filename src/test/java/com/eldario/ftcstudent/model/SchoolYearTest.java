package com.eldario.ftcstudent.model;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchoolYearTest {

    private static long seconds(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 12, 0);
        return c.getTimeInMillis() / 1000L;
    }

    @Test
    public void monthListRunsFromStartToEndMonthAfterTheNoDueEntry() {
        SchoolYear year = new SchoolYear();
        year.syid = 7;
        year.startTime = seconds(2025, 9, 1);
        year.endTime = seconds(2026, 8, 31);

        year.buildMonthList(RuntimeEnvironment.getApplication(), Arrays.asList(year), 0);

        assertEquals(13, year.getOptions().size());
        assertEquals(0, year.getOptions().get(0).schoolMonth);
        SchoolYear first = year.getOptions().get(1);
        assertEquals(9, first.schoolMonth);
        assertEquals(7, first.syid);
        assertEquals("Sep 2025", first.schoolyearname);
        assertEquals(8, year.getOptions().get(12).schoolMonth);
        // a year that starts at noon still gives months from midnight to the last second of the day
        assertEquals(seconds(2025, 9, 1) - 12 * 3600, first.startTime);
        assertEquals(seconds(2026, 8, 31) + 12 * 3600 - 1, year.getOptions().get(12).endTime);
    }
}
