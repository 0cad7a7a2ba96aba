/*
 * Covers the photo flow with Robolectric activities built from intents carrying extras.
 * PhotoActivity's pick and take buttons are clicked, the intents they start are answered through
 * the shadow, and the next intent is read. ShoutiResultActivity's question search runs against
 * TestServer, and RecordActivity lists the kept photos. Kept photos are found under the app's
 * external files dir, in a folder named by the req_type or shouti_type.
 */
package com.priterex.shouti.shouti;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.priterex.shouti.R;
import com.priterex.shouti.TestServer;
import com.priterex.shouti.camera.PhotoActivity;
import com.priterex.shouti.zhouwen.ZhouWenResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class QuestionTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The extras ride on an explicit intent and setup runs the lifecycle, so onCreate already sees
     * them.
     */
    private <T extends Activity> T start(Class<T> type, Intent extras) {
        return Robolectric.buildActivity(type, new Intent(app, type).putExtras(extras)).setup().get();
    }

    /**
     * Clicks, takes the intent that was started, and feeds a result back as if the launched app
     * had answered. The started intent is consumed here, so a later getNextStartedActivity sees
     * only what the result handling started.
     */
    private static Intent answer(Activity activity, int button, int resultCode, Intent data) {
        activity.findViewById(button).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        shadowOf(activity).receiveResult(request, resultCode, data);
        return request;
    }

    @Test
    public void aPickedPhotoIsKeptAndOpensTheEssayResult() throws Exception {
        // Three known bytes let the test compare the kept copy byte for byte.
        File picked = new File(app.getCacheDir(), "picked.jpg");
        Files.write(picked.toPath(), new byte[]{7, 8, 9});
        PhotoActivity activity = start(PhotoActivity.class, new Intent().putExtra("req_type", 2));
        // req_type 2 with a picked file: the file is copied into folder "2" and
        // ZhouWenResultActivity opens with the copy's uri.
        answer(activity, R.id.pickPhoto, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhouWenResultActivity.class.getName(), result.getComponent().getClassName());
        // uri_path holds a file uri string whose path names the kept copy, not the picked file.
        File kept = new File(Uri.parse(result.getStringExtra("uri_path")).getPath());
        assertEquals(app.getExternalFilesDir("2"), kept.getParentFile());
        assertArrayEquals(new byte[]{7, 8, 9}, Files.readAllBytes(kept.toPath()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTakenPhotoOpensTheQuestionResultAndACancelStays() {
        PhotoActivity activity = start(PhotoActivity.class, new Intent().putExtra("req_type", 1));
        // The cancel starts nothing and leaves the activity open, and the same activity then gets
        // a successful capture. Both results carry null data, so the photo's location does not
        // come from the result.
        answer(activity, R.id.takePhoto, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        Intent camera = answer(activity, R.id.takePhoto, Activity.RESULT_OK, null);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShoutiResultActivity.class.getName(), result.getComponent().getClassName());
        // req_type 1 keeps the photo in folder "1" and opens ShoutiResultActivity instead.
        assertEquals(app.getExternalFilesDir("1"), new File(Uri.parse(result.getStringExtra("uri_path")).getPath()).getParentFile());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void questionSearchShowsEachQuestionInARow() throws Exception {
        try (TestServer server = new TestServer()) {
            // Two questions should give two rows, each a WebView whose loaded HTML contains that
            // question's text.
            server.answer = "{\"errorCode\":\"0\",\"data\":{\"questions\":[{\"content\":\"1+1=?\"},{\"content\":\"2+3=?\"}]}}";
            ShoutiResultActivity activity = start(ShoutiResultActivity.class, new Intent().putExtra("uri_path", TestServer.photo()));
            RecyclerView list = activity.findViewById(R.id.recyclerview);
            // The answer arrives on another thread; the adapter being set is the test's sign that
            // it has been handled.
            TestServer.await(() -> list.getAdapter() != null);
            TestServer.layout(list);
            assertEquals(2, list.getChildCount());
            assertTrue(shadowOf((WebView) list.getChildAt(1)).getLastLoadDataWithBaseURL().data.contains("2+3=?"));
            assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
            // path belongs to the last request, and these fields come from this single search
            // because nothing was sent before it.
            assertEquals("/ocrquestionapi", server.path);
            assertEquals("v2", server.form.get("signType"));
            assertEquals("1", server.form.get("type"));
            assertEquals("img", server.form.get("searchType"));
            // errorCode 2 should give the no-result message; the second activity uses the same
            // server, and photo() rewrites the same file.
            server.answer = "{\"errorCode\":\"2\"}";
            TestServer.assertError(start(ShoutiResultActivity.class, new Intent().putExtra("uri_path", TestServer.photo())), "未搜索到结果，题库不断更新，请持续关注！");
        }
    }

    @Test
    public void recordsListThePhotosOfTheirTypeNewestFirstAndReopenOne() throws Exception {
        // Before any file exists, type 1 shows the empty view.
        assertEquals(View.VISIBLE, start(RecordActivity.class, new Intent().putExtra("shouti_type", 1)).findViewById(R.id.empty).getVisibility());
        File[] kept = new File[3];
        // Files 0 and 1 go to folder "1" and file 2 to folder "2". Their times are base, base +
        // 60000 and base + 120000 ms, so 1.jpg is the newest of type 1.
        for (int i = 0; i < 3; i++) {
            kept[i] = new File(app.getExternalFilesDir(i == 2 ? "2" : "1"), i + ".jpg");
            Files.write(kept[i].toPath(), new byte[]{1});
            kept[i].setLastModified(1_700_000_000_000L + i * 60_000L);
        }
        RecordActivity activity = start(RecordActivity.class, new Intent().putExtra("shouti_type", 1));
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        TestServer.layout(list);
        // Only the two type 1 files make rows; 2.jpg sits in the other type's folder.
        assertEquals(2, list.getChildCount());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());
        // Row 0 must be the newest, 1.jpg, and clicking it reopens ShoutiResultActivity with that
        // file's uri.
        list.getChildAt(0).performClick();
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShoutiResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(Uri.fromFile(kept[1]).toString(), result.getStringExtra("uri_path"));
    }
}
