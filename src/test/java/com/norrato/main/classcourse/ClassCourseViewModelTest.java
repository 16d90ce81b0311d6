package com.norrato.main.classcourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.norrato.main.ui.calendarview.Week;
import com.norrato.hukao.host.StubHost;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.norrato.hukao.host.HostTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

// The class tab's view model under the manifest's Application: the week strip's rule and my courses without a login.
@RunWith(HostTestRunner.class)
public class ClassCourseViewModelTest {
    @Rule
    public final StubHost host = new StubHost();

    private ClassCourseViewModel viewModel;

    @Before
    public void setUp() {
        StubHost.firstRunDone();
        viewModel = new ClassCourseViewModel(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the live data holds a value that the load set. */
    private static <T> T await(LiveData<T> data) throws InterruptedException {
        for (int i = 0; i < 200 && data.getValue() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no value from the server in time", data.getValue());
        return data.getValue();
    }

    private static Week.Day day(LocalDate date) {
        return new Week.Day(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth(), date.getDayOfWeek().getValue() - 1);
    }

    @Test
    public void weekStripShowsFiveMondayWeeksWithRedDotsOnTheDaysThatHaveLives() throws Exception {
        viewModel.loadWeeks("HKGS_CJHS");
        List<Week> weeks = await(viewModel.getWeeks());

        assertEquals(5, weeks.size());
        LocalDate today = LocalDate.now();
        // The seed's HKGS_CJHS lives fall 2 and 1 days back, today, 1, 3 and 5 days on; the
        // HKGS_ZGHS live 2 days on is another product's.
        Set<LocalDate> expected = new TreeSet<>(List.of(today.minusDays(2), today.minusDays(1), today,
                today.plusDays(1), today.plusDays(3), today.plusDays(5)));
        Set<LocalDate> dotted = new TreeSet<>();
        for (Week week : weeks) {
            assertEquals(7, week.getDays().size());
            assertEquals(0, week.getDays().get(0).getDayOfWeek());
            for (Week.Day d : week.getDays()) {
                if (d.getShowPoint()) {
                    dotted.add(LocalDate.of(d.getYear(), d.getRealMonth(), d.getDayOfMonth()));
                }
            }
        }
        assertEquals(expected, dotted);
        assertEquals(true, weeks.get(3).getDays().contains(day(today)));
    }

    @Test
    public void myCoursesFailWithoutALogin() throws Exception {
        viewModel.loadMyCourses("HKGS_CJHS");
        for (int i = 0; i < 200 && viewModel.getMyCourseViewState().getValue()
                == com.oblelio.views.StateFrameLayout.ViewState.LOADING; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(com.oblelio.views.StateFrameLayout.ViewState.OTHER_ERROR, viewModel.getMyCourseViewState().getValue());
        assertEquals(0, viewModel.getPayCourseList().getValue().size());
    }
}
