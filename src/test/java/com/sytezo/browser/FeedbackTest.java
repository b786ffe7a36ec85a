/*
 * Robolectric tests of FeedbackActivity's submit button. A valid submission sends content and
 * contact to a BackendStub on BackendStub.PORT, shows the success toast and finishes. Blank
 * content, or a backend that is not running, leaves the activity open. tearDown stops the stub if
 * the test left it running, freeing the port for the next test.
 */
package com.sytezo.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.sytezo.browser.activity.FeedbackActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import backend.BackendStub;

/** Feedback goes through HttpManager.feedback to the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Null once a test has stopped the stub itself, so tearDown does not stop it twice.
     */
    private BackendStub stub;

    @Before
    public void setUp() {
        TestSupport.resetStatics();
    }

    @After
    public void tearDown() {
        if (stub != null) {
            stub.stop();
        }
    }

    @Test
    public void submitSendsFeedbackAndFinishes() throws Exception {
        stub = new BackendStub(BackendStub.PORT);
        Activity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("页面打不开");
        ((EditText) activity.findViewById(R.id.et_contact)).setText("13800000000");
        TestSupport.click(activity.findViewById(R.id.tv_submit));

        // Submission completes asynchronously, so the test idles until the activity finishes
        // before looking at what the stub received.
        TestSupport.idleUntil(activity::isFinishing);
        assertEquals(1, stub.feedbacks().size());
        Map<String, String> sent = stub.feedbacks().get(0);
        assertEquals("页面打不开", sent.get("content"));
        assertEquals("13800000000", sent.get("contact"));
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyContentOrNoBackendKeepsTheActivity() throws Exception {
        stub = new BackendStub(BackendStub.PORT);
        Activity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("  ");
        TestSupport.click(activity.findViewById(R.id.tv_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(stub.feedbacks().isEmpty());
        assertFalse(activity.isFinishing());

        // Stopping the stub makes the next submission fail to connect. Clearing the field keeps
        // tearDown from stopping it again.
        stub.stop();
        stub = null;
        ((EditText) activity.findViewById(R.id.et_content)).setText("页面打不开");
        TestSupport.click(activity.findViewById(R.id.tv_submit));
        // The first toast came from the blank-content attempt, so the failure shows as the second
        // toast.
        TestSupport.idleUntil(() -> ShadowToast.shownToastCount() == 2);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        // The error text is not fixed by the test; it only has to differ from the success text.
        assertNotEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
