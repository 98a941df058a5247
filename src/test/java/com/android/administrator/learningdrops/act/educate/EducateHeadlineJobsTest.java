/*
 * Tests the education headline list and its detail page against a fresh backend. The first test
 * opens the list for typeId 2, waits for its single row, taps it and builds the detail page from
 * the intent the tap started, then waits for the message text. The second opens the detail for
 * newsId 99, which the backend does not have, and expects a toast and the page finishing. Both
 * pages take their arguments as a bundle under BundleKeys key 0, built by intent.
 */
package com.android.administrator.learningdrops.act.educate;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.administrator.learningdrops.Debounce;
import com.android.administrator.learningdrops.MainLooper;
import com.android.administrator.learningdrops.R;
import com.android.administrator.shawbeframe.util.BundleKeys;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EducateHeadlineJobsTest {

    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Reset before each test as well, so a click from an earlier class cannot block the first
        // tap here.
        Debounce.reset();
        backend = Backend.start();
    }

    @After
    public void tearDown() throws Exception {
        Debounce.reset(); // a last click leaves butterknife closed to the next tests
        backend.stop();
    }

    @Test
    public void listsTheHeadlinesOfATypeAndOpensOne() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putLong("typeId", 2);
        EducateHeadlineActivity headlines = Robolectric.buildActivity(EducateHeadlineActivity.class,
                intent(EducateHeadlineActivity.class, bundle)).setup().get();
        final RecyclerView list = (RecyclerView) headlines.findViewById(R.id.recycler_view_education_headline);
        // A child can appear before its title view is there; waiting on both keeps the cast below
        // from reading null.
        MainLooper.idleUntil(() -> list.getChildCount() == 1
                && list.getChildAt(0).findViewById(R.id.txv_item_education_headline_title) != null);
        TextView title = (TextView) list.getChildAt(0).findViewById(R.id.txv_item_education_headline_title);
        assertEquals("如何为孩子选择兴趣班", title.getText().toString());

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(headlines).getNextStartedActivity();
        // The detail page is built from the exact intent the row started, so it gets the newsId
        // the list passed.
        final EducateHeadlineDetailActivity detail = Robolectric.buildActivity(EducateHeadlineDetailActivity.class, opened).setup().get();
        // The message is empty until the detail answer arrives, which makes it the signal to wait
        // on.
        MainLooper.idleUntil(() -> text(detail, R.id.txv_msg).length() > 0);
        assertEquals("如何为孩子选择兴趣班", text(detail, R.id.txv_title));
        assertEquals("从孩子的兴趣出发，先试听再报名。", text(detail, R.id.txv_msg));
    }

    @Test
    public void aHeadlineThatIsGoneIsToldAndTheDetailCloses() throws Exception {
        Robolectric.buildActivity(EducateHeadlineActivity.class, intent(EducateHeadlineActivity.class, null)).setup();
        Bundle bundle = new Bundle();
        bundle.putLong("newsId", 99);
        final EducateHeadlineDetailActivity detail = Robolectric.buildActivity(EducateHeadlineDetailActivity.class,
                intent(EducateHeadlineDetailActivity.class, bundle)).setup().get();
        // Any toast ends the wait; its text is then checked.
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该头条不存在", ShadowToast.getTextOfLatestToast());
        // Finishing is posted after the toast, so the looper runs once more before isFinishing is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
    }

    /**
     * Puts the bundle, which may be null, under key 0 as the pages read it.
     */
    private static Intent intent(Class<?> page, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page);
        intent.putExtra(BundleKeys.getKeyName(0), bundle);
        return intent;
    }

    private static String text(EducateHeadlineDetailActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }
}
