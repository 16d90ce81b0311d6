package com.tellenix.ixbebex.topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.norrato.global.AppProductManager;
import com.norrato.hukao.host.HostTestRunner;
import com.norrato.hukao.host.StubHost;
import com.tellenix.ixbebex.topic.wrong.TopicWrong;
import com.tellenix.ixbebex.topic.wrong.TopicWrongViewModel;
import com.tellenix.ixbebex.topic.wrong.TopicWrongWrapper;
import com.tellenix.view.pagestate.PageState;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.State;

// TopicWrongPreViewActivity waits for the question-bank engine's tab adapter (view/TopicTypeTabAdapter):
// the wrong-question book runs here through its view model, as the screen drives it.
@RunWith(HostTestRunner.class)
@Config(application = Application.class)
public class TopicWrongBookTest {

    @Rule
    public final StubHost host = new StubHost();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = TopicTestHost.startApp();
        TopicTestHost.logIn(host.server(), "13800138000", "hukao123");
    }

    @Test
    public void wrongQuestionsShowByCategoryAndDeleteAllClearsThem() throws Exception {
        // What a practice of unit 1011 (questions 5001-5003) left on the server: two wrong answers.
        String productType = AppProductManager.getCurrentProduct().getProductType();
        Map<Integer, State.Wrong> wrongs = new LinkedHashMap<>();
        for (int id : new int[]{5001, 5003}) {
            State.Wrong w = new State.Wrong();
            w.questionId = id;
            w.count = 1;
            w.ansow = "A";
            wrongs.put(id, w);
        }
        host.server().state().wrongs.put("13800138000|" + productType, wrongs);

        TopicWrongViewModel viewModel = new TopicWrongViewModel(app);
        viewModel.loadWrongTopic();
        TopicTestHost.waitFor("the wrong questions", () -> viewModel.getWrongWrapperLiveData().getValue() != null);

        TopicWrongWrapper wrapper = viewModel.getWrongWrapperLiveData().getValue();
        assertEquals("章节练习", wrapper.getTopicTypeCategoryList().get(0).getTitle());
        assertEquals(2, wrapper.getTopicTypeCategoryList().get(0).getCount());
        TopicWrong.TopicChapter unit = wrapper.getTopicList().get(0).getTopicUnitList().get(0).getTopicChapterList().get(0);
        assertEquals("急救护理", unit.getCharpterName());
        assertEquals(2, unit.getCount());
        assertEquals("5001", unit.getQuestionList().get(0).getQuestionID());
        assertEquals(PageState.SuccessState.INSTANCE, viewModel.getPageStateLiveData().getValue());

        viewModel.deleteAllWrong();
        TopicTestHost.waitFor("the emptied book", () -> viewModel.getPageStateLiveData().getValue() instanceof PageState.EmptyState);

        assertTrue(host.server().state().wrongs.get("13800138000|" + productType).isEmpty());
    }
}
