/*
 * Exercises ZhouWenResultActivity, which sends the photo at uri_path to TestServer's essay
 * correction endpoint and lists each sentence with its correction. The tests check the signed form
 * fields, the message and hidden loading view for each kind of failure, and the back and
 * shoot-again buttons. With ad state 1 in shared preferences, they also check the retake dialog
 * after a failure and the video ad offered after a success.
 */
package com.priterex.shouti.zhouwen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priterex.common.ad.util.AdSpUtils;
import com.priterex.common.ad.util.AdUtils;
import com.priterex.shouti.Params;
import com.priterex.shouti.R;
import com.priterex.shouti.TestServer;
import com.priterex.shouti.camera.PhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ZhouWenResultTest {
    /**
     * The first sentence has no correctedSent and the second has one, so row 1 must show both
     * texts.
     */
    static final String CORRECTION = "{\"errorCode\":\"0\",\"Result\":{\"essayFeedback\":{\"sentsFeedback\":["
            + "{\"rawSent\":\"I has a cat.\"},{\"rawSent\":\"It are big.\",\"correctedSent\":\"It is big.\"}]}}}";
    /**
     * Names no file, so the activity fails with its own message, different from the connection
     * failure.
     */
    static final String NONE = "file:///no/such/photo.jpg";

    /**
     * Each call builds a new activity, which sends its request during setup; the tests set
     * server.answer beforehand.
     */
    static ZhouWenResultActivity start(String uriPath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhouWenResultActivity.class).putExtra("uri_path", uriPath);
        return Robolectric.buildActivity(ZhouWenResultActivity.class, intent).setup().get();
    }

    @Test
    public void aCorrectionListsEachSentenceOfASignedRequest() throws Exception {
        try (TestServer server = new TestServer()) {
            server.answer = CORRECTION;
            ZhouWenResultActivity activity = start(TestServer.photo());
            RecyclerView list = activity.findViewById(R.id.recyclerview);
            TestServer.await(() -> list.getAdapter() != null);
            TestServer.layout(list);
            assertEquals(2, list.getChildCount());
            assertEquals("It are big.", ((TextView) list.getChildAt(1).findViewById(R.id.rawSent)).getText().toString());
            assertEquals("It is big.", ((TextView) list.getChildAt(1).findViewById(R.id.correctedSent)).getText().toString());
            assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
            Map<String, String> form = server.form;
            // The app must send the Base64 of the photo file's bytes as q, and photoBytes holds
            // exactly what photo() wrote.
            String q = Base64.getEncoder().encodeToString(TestServer.photoBytes);
            assertEquals("/correct_writing_image", server.path);
            assertEquals(q, form.get("q"));
            assertEquals("v3", form.get("signType"));
            // The v3 sign input is appKey, then q's first 10 characters, its length and its last
            // 10, then salt, curtime and the secret. For example, a 100-character q adds q[0..10),
            // "100" and q[90..100).
            String signed = form.get("appKey") + q.substring(0, 10) + q.length() + q.substring(q.length() - 10) + form.get("salt") + form.get("curtime") + Params.YOUDAO_APP_SECRET_API;
            byte[] sha = MessageDigest.getInstance("SHA-256").digest(signed.getBytes());
            // 64 upper-case hex digits, zero padded because BigInteger drops leading zero bytes.
            assertEquals(String.format("%064X", new BigInteger(1, sha)), form.get("sign"));
        }
    }

    @Test
    public void eachFailureShowsItsMessageAndStopsLoading() throws Exception {
        try (TestServer server = new TestServer()) {
            // errorCode 302 shows the no-result message, and an empty body, sent with no content
            // at all, shows the request-failed one.
            server.answer = "{\"errorCode\":\"302\"}";
            TestServer.assertError(start(TestServer.photo()), "未搜索到结果，题库不断更新，请持续关注！");
            server.answer = "";
            TestServer.assertError(start(TestServer.photo()), "请求失败");
        }
        // After close the base URL still names the stopped server's port, so this request cannot
        // connect.
        TestServer.assertError(start(TestServer.photo()), "网络异常");
        TestServer.assertError(start(NONE), "应用网络异常");
    }

    @Test
    public void backClosesAndShootAgainReopensTheEssayCamera() {
        ZhouWenResultActivity activity = start(NONE);
        // back only finishes; shoutiAgain must also start PhotoActivity for essays, as checked
        // below.
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        activity = start(NONE);
        activity.findViewById(R.id.shoutiAgain).performClick();
        assertReopensEssayCamera(activity);
    }

    /**
     * Shared by the shoot-again button and the dialog's OK: both must start PhotoActivity with
     * req_type 2 and finish.
     */
    static void assertReopensEssayCamera(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("req_type", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withAdStateOneAFailureOffersARetakeAndASuccessTheVideoAd() throws Exception {
        // commit writes synchronously, so the activities created next read ad state 1.
        RuntimeEnvironment.getApplication().getSharedPreferences(AdSpUtils.SP_NAME, 0).edit().putInt(AdSpUtils.KEY_AD_STATE, 1).commit();
        ZhouWenResultActivity failed = start(NONE);
        // Idling lets the failure caused by NONE show its dialog before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // Cancel must finish the activity; OK on a second failed activity must reopen the essay
        // camera.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_cancel).performClick();
        assertTrue(failed.isFinishing());
        failed = start(NONE);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
        assertReopensEssayCamera(failed);
        try (TestServer server = new TestServer()) {
            server.answer = CORRECTION;
            ZhouWenResultActivity done = start(TestServer.photo());
            View adView = done.findViewById(R.id.adView);
            // After a success adView turns visible and a dialog appears, and that dialog's OK
            // starts the video ad for a result.
            TestServer.await(() -> adView.getVisibility() == View.VISIBLE);
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_ok).performClick();
            ShadowActivity.IntentForResult video = shadowOf(done).getNextStartedActivityForResult();
            assertEquals(4001, video.requestCode);
            assertEquals(AdUtils.VideoAdActivity.class.getName(), video.intent.getComponent().getClassName());
            // Feeding back result code 4002 for request 4001 must hide adView again.
            shadowOf(done).receiveResult(video.intent, 4002, null);
            assertEquals(View.GONE, adView.getVisibility());
        }
    }
}
