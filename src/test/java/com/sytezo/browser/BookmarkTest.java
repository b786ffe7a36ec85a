/*
 * Robolectric tests of BookmarkActivity. add presses the add button, fills the latest dialog's two
 * fields and presses OK. open builds a fresh activity, so a second instance shows what was kept
 * from the first. row drains the main looper and lays the RecyclerView out at a fixed 1080x1920
 * before asking for a holder, because holders exist only for laid-out rows. Covered: listing,
 * opening, rejecting empty input, deleting in delete mode, checkbox state on a rebound holder, and
 * the bookmark button in WebViewActivity.
 */
package com.sytezo.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sytezo.browser.activity.BookmarkActivity;
import com.sytezo.browser.activity.WebViewActivity;
import com.sytezo.browser.adapter.BookmarkAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Bookmarks added through the dialog, deleted in delete mode, opened, and kept. */
@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    @Before
    public void setUp() {
        TestSupport.resetStatics();
    }

    @Test
    public void addedBookmarksAreListedAfterRecreationAndOpenTheirUrl() {
        BookmarkActivity activity = open();
        // A valid entry closes the dialog, which add returns for this check.
        assertFalse(add(activity, "甲", "http://127.0.0.1/a").isShowing());
        add(activity, "乙", "http://127.0.0.1/b");

        // A second activity instance must read back both bookmarks, in the order they were added.
        BookmarkActivity again = open();
        assertEquals("甲", title(again, 0));
        assertEquals("乙", title(again, 1));
        assertEquals(2, list(again).getAdapter().getItemCount());

        // Tapping the second row must start WebViewActivity with that bookmark's address in the
        // "url" extra.
        TestSupport.click(row(again, 1));
        Intent started = shadowOf(again).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/b", started.getStringExtra("url"));
    }

    @Test
    public void emptyTitleOrUrlAddsNothing() {
        BookmarkActivity activity = open();
        // An empty title is rejected: a toast appears and the dialog stays open for correction.
        Dialog dialog = add(activity, "", "http://127.0.0.1/a");
        assertEquals("请输入名称和网址", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_net_title)).setText("甲");
        ((EditText) dialog.findViewById(R.id.et_net_url)).setText("");
        TestSupport.click(dialog.findViewById(R.id.tv_ok));
        // Two toasts in total, one per rejected attempt, so an empty address is rejected in the
        // same way as an empty title.
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(dialog.isShowing());
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void deleteModeDeletesTheCheckedRowAndKeepsTheOther() {
        BookmarkActivity activity = twoBookmarksInDeleteMode();
        // The first tv_delete press only enters delete mode and shows a checkbox on every row.
        assertTrue(activity.isDelete);
        CheckBox box = row(activity, 0).findViewById(R.id.checkBox);
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.checkBox).getVisibility());
        TestSupport.click(box);

        // The second tv_delete press removes the ticked rows, leaves delete mode and hides the
        // checkboxes again. The unticked bookmark stays.
        TestSupport.click(activity.findViewById(R.id.tv_delete));
        assertFalse(activity.isDelete);
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("乙", title(activity, 0));
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.checkBox).getVisibility());

        BookmarkActivity again = open();
        assertEquals(1, list(again).getAdapter().getItemCount());
        assertEquals("乙", title(again, 0));
    }

    @Test
    public void aReusedRowShowsTheTickOfItsNewBookmark() {
        BookmarkActivity activity = twoBookmarksInDeleteMode();
        BookmarkAdapter adapter = (BookmarkAdapter) list(activity).getAdapter();
        // A holder made outside the list can be bound to different positions by hand, which is
        // what recycling does to a row.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(list(activity), 0);
        CheckBox box = holder.itemView.findViewById(R.id.checkBox);

        adapter.onBindViewHolder(holder, 0);
        box.setChecked(true);
        adapter.onBindViewHolder(holder, 1);
        // After rebinding to position 1, the box must show that bookmark's own unticked state, not
        // the tick left from position 0.
        assertFalse(box.isChecked());
        // Ticking the box while bound to position 0 is recorded per position in statusList, not in
        // the view.
        assertEquals(List.of(true, false), adapter.statusList);
        adapter.onBindViewHolder(holder, 0);
        assertTrue(box.isChecked());
    }

    @Test
    public void browserButtonOpensBookmarks() {
        // WebViewActivity is given a loopback address in its "url" extra so it has a page to load.
        Intent intent = new Intent().putExtra("url", "http://127.0.0.1/");
        Activity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        TestSupport.click(web.findViewById(R.id.btn_bookmark));
        assertEquals(BookmarkActivity.class.getName(),
                shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    private static BookmarkActivity open() {
        return Robolectric.buildActivity(BookmarkActivity.class).setup().get();
    }

    private static BookmarkActivity twoBookmarksInDeleteMode() {
        BookmarkActivity activity = open();
        add(activity, "甲", "http://127.0.0.1/a");
        add(activity, "乙", "http://127.0.0.1/b");
        TestSupport.click(activity.findViewById(R.id.tv_delete));
        return activity;
    }

    private static Dialog add(BookmarkActivity activity, String title, String url) {
        TestSupport.click(activity.findViewById(R.id.tv_add));
        // The dialog opened by the tv_add click is the most recently created one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_net_title)).setText(title);
        ((EditText) dialog.findViewById(R.id.et_net_url)).setText(url);
        TestSupport.click(dialog.findViewById(R.id.tv_ok));
        return dialog;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.rv_bookmark);
    }

    private static View row(Activity activity, int position) {
        RecyclerView list = list(activity);
        // Idling first runs pending main-looper work, such as adapter updates posted by the
        // clicks, before layout.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so a
        // position outside the 1920-pixel layout would throw a NullPointerException here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String title(Activity activity, int position) {
        return ((TextView) row(activity, position).findViewById(R.id.tv_title)).getText().toString();
    }
}
