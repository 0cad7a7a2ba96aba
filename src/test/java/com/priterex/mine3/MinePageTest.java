/*
 * Robolectric tests for MainActivity's mine tab. Before each test, setup writes two files into
 * external storage, opens the activity, switches to the mine tab and lays out its first page. The
 * tests then check the header, the three menu rows, clearing the cache (with and without the video
 * ad state), the feedback popup and the subject picker. row and click reach rows by child index
 * and return the popup a click opened.
 */
package com.priterex.mine3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.priterex.common.ad.util.AdSpUtils;
import com.priterex.common.ad.util.AdUtils;
import com.priterex.mine3.view.MyHeaderView;
import com.priterex.mine3.view.MyMenuView;
import com.priterex.shouti.MainActivity;
import com.priterex.shouti.R;
import com.priterex.shouti.TestServer;
import com.priterex.shouti.view.ViewUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MinePageTest {
    /**
     * Root of the app's external files; the cache row measures and clears this tree.
     */
    private final File files = RuntimeEnvironment.getApplication().getExternalFilesDir(null);
    private MainActivity activity;
    private ViewGroup page;

    @Before
    public void openTheMinePage() throws Exception {
        // The 1000-byte file here and the 24-byte file in subdirectory "1" total 1024 bytes, which
        // the cache row shows as 1.00KB.
        Files.write(new File(files, "a.jpg").toPath(), new byte[1000]);
        Files.write(new File(RuntimeEnvironment.getApplication().getExternalFilesDir("1"), "b.jpg").toPath(), new byte[24]);
        // The files are written before the activity starts, so the page computes the cache size
        // with both files present.
        activity = Robolectric.setupActivity(MainActivity.class);
        ((RadioGroup) activity.findViewById(R.id.tabs)).check(R.id.tab_mine);
        // The page is the first child of the container once the mine tab is checked.
        page = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        // The queued main-thread work must run before the layout, so the page has its rows when
        // the tests read them.
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.layout(page);
    }

    /**
     * Index 0 is the header, so the menu rows are 1 to 3.
     */
    private MyMenuView row(int index) {
        return (MyMenuView) page.getChildAt(index);
    }

    private PopupWindow click(int row) {
        row(row).performClick();
        // Advancing 300 ms lets posted work run before the newest popup is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void showsTheHeaderAndTheThreeRows() {
        MyHeaderView header = (MyHeaderView) page.getChildAt(0);
        assertEquals("", header.binding.name.getText().toString());
        assertSame(header.viewModel.headBitmap.getValue(), ((BitmapDrawable) header.binding.head.getDrawable()).getBitmap());
        // One header and three rows make four children.
        assertEquals(4, page.getChildCount());
        String[] titles = {"清除缓存", "意见反馈", "选择科目"};
        for (int i = 0; i < 3; i++) assertEquals(titles[i], row(i + 1).binding.title.getText().toString());
    }

    @Test
    public void clearCacheShowsTheSizeAndClearsIt() {
        // 1024 bytes formats as 1.00KB.
        assertEquals("1.00KB", row(1).binding.cache.getText().toString());
        assertEquals(View.VISIBLE, row(1).binding.cache.getVisibility());
        row(1).performClick();
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", row(1).binding.cache.getText().toString());
        // Zero entries in the root also means the "1" subdirectory and its file are gone.
        assertEquals(0, files.listFiles().length);
    }

    @Test
    public void aRecycledCacheRowShowsTheNextRowOnly() {
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) page;
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.getChildViewHolder(row(1));
        // Recycling row 1's holder and binding it to position 2 checks that binding hides the
        // cache text, which only the first row shows.
        list.getAdapter().onViewRecycled(holder);
        list.getAdapter().onBindViewHolder(holder, 2);
        assertEquals("意见反馈", row(1).binding.title.getText().toString());
        assertEquals(View.GONE, row(1).binding.cache.getVisibility());
    }

    @Test
    public void withAdStateOneClearingStartsTheVideoAd() {
        // commit writes synchronously, so the click below already sees ad state 1.
        activity.getSharedPreferences(AdSpUtils.SP_NAME, 0).edit().putInt(AdSpUtils.KEY_AD_STATE, 1).commit();
        row(1).performClick();
        assertEquals(AdUtils.VideoAdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("看视频清除缓存", ShadowToast.getTextOfLatestToast());
        assertEquals("0B", row(1).binding.cache.getText().toString());
    }

    @Test
    public void feedbackNeedsTextThenClosesWithThanks() {
        PopupWindow feedback = click(2);
        // While the feedback popup shows, the window is dimmed to alpha 0.4; closing it restores
        // 1.
        assertEquals(0.4f, activity.getWindow().getAttributes().alpha, 0.01);
        View submit = feedback.getContentView().findViewById(R.id.feedbackSubmit);
        submit.performClick();
        assertEquals("请输入反馈内容后提交", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isShowing());
        ((EditText) feedback.getContentView().findViewById(R.id.etFeedback)).setText("很好用");
        submit.performClick();
        assertFalse(feedback.isShowing());
        assertEquals("反馈已提交。谢谢您的支持！", ShadowToast.getTextOfLatestToast());
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0.01);
    }

    @Test
    public void theSubjectPickerMarksOneRowAndSaveHandsItOn() {
        assertTrue(click(3).isShowing());
        // A one-element array lets the lambda record the saved tag.
        String[] saved = {null};
        // The picker is opened directly here so the test can supply its own save listener.
        ViewUtils.showSubjectSelect(activity, v -> saved[0] = (String) v.getTag());
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView subjects = picker.getContentView().findViewById(R.id.recyclerview);
        TestServer.layout(subjects);
        // The picker lays out seven subject rows.
        assertEquals(7, subjects.getChildCount());
        subjects.getChildAt(2).performClick();
        TestServer.layout(subjects);
        for (int i = 0; i < 7; i++) {
            // After the click at index 2, only that row is selected, so a choice clears the
            // others.
            assertEquals(i == 2, subjects.getChildAt(i).isSelected());
        }
        picker.getContentView().findViewById(R.id.save).performClick();
        assertFalse(picker.isShowing());
        // Save closes the popup and passes a view whose tag is the third subject.
        assertEquals("英语", saved[0]);
    }
}
