package com.norrato.main.classcourse.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The rule the class-course tab's clicks rest on: a live's status by the clock, and its permission. */
public class TimeTableLiveStatusTest {
    private static final long MINUTE = 60_000L;

    private static TimeTable live(long startFromNow, long endFromNow, int role, int flag, int signin, String recordId) {
        long now = System.currentTimeMillis();
        return new TimeTable("room", 0, "", "1", now + endFromNow, flag, 1, "", 2002, recordId, role, signin,
                now + startFromNow, "", "李老师", "课", 2);
    }

    @Test
    public void statusFollowsTheEntryWindowFromThirtyMinutesBeforeToTwentyAfter() {
        assertEquals(LiveStatus.NOT_ORDER, live(31 * MINUTE, 90 * MINUTE, 7, 0, 0, "").getLiveStatus());
        assertEquals(LiveStatus.ORDERED, live(31 * MINUTE, 90 * MINUTE, 0, 0, 1, "").getLiveStatus());
        assertEquals(LiveStatus.LIVING, live(29 * MINUTE, 90 * MINUTE, 7, 0, 0, "").getLiveStatus());
        assertEquals(LiveStatus.LIVING, live(-90 * MINUTE, -19 * MINUTE, 7, 0, 0, "").getLiveStatus());
        assertEquals(LiveStatus.PLAY_BACK_PREPARING, live(-90 * MINUTE, -21 * MINUTE, 7, 0, 0, "").getLiveStatus());
        assertEquals(LiveStatus.PLAY_BACK_READY, live(-90 * MINUTE, -21 * MINUTE, 7, 0, 0, "CCREC1").getLiveStatus());
    }

    @Test
    public void onlyRoleSevenOrABookingGivesPermission() {
        assertTrue(live(0, MINUTE, 7, 0, 0, "").hasPermission());
        assertTrue(live(0, MINUTE, 0, 1, 0, "").hasPermission());
        assertFalse(live(0, MINUTE, 0, 0, 1, "").hasPermission());
    }
}
