/*
 * Drives a launched MainActivity with Robolectric. Each step clicks a view, lets the main looper
 * run, and then reads the next intent the activity started. The tabs are checked through the tip
 * texts, the camera button's icon, and the req_type extra the button passes to PhotoActivity. A
 * denied camera permission must show a toast and start nothing. The error book opens
 * RecordActivity.
 */
package com.priterex.shouti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.priterex.shouti.camera.PhotoActivity;
import com.priterex.shouti.shouti.RecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * JUnit makes a new test instance for each method, so every test gets a fresh activity that
     * setupActivity has already taken through create, start and resume.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    /**
     * Idles the main looper so that work the click handler posted has run before the shadow's
     * queue of started intents is read. It returns null when the click started nothing.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tabsSwitchTheTipsTheIconAndTheReqTypeOfTheCamera() {
        // The permission is granted first so that the camera button starts PhotoActivity directly;
        // the refusal test shows that without it the click only asks for the permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.t_zhuowen);
        assertEquals("英语作文批改", text(R.id.tipText));
        assertEquals("作文一拍    批改秒出", text(R.id.tipText2));
        assertEquals(R.drawable.zy_ic_zhuowen, shadowOf(((ImageView) activity.findViewById(R.id.toShouti)).getDrawable()).getCreatedFromResId());
        Intent photo = click(R.id.toShouti);
        assertEquals(PhotoActivity.class.getName(), photo.getComponent().getClassName());
        // req_type is 2 on the essay tab and 1 after switching back; getIntExtra gives 0 when the
        // extra is missing, so a missing extra fails both checks.
        assertEquals(2, photo.getIntExtra("req_type", 0));
        click(R.id.t_shouti);
        assertEquals("拍照搜题", text(R.id.tipText));
        assertEquals(1, click(R.id.toShouti).getIntExtra("req_type", 0));
    }

    @Test
    public void aRefusedCameraShowsAToastAndOpensNothing() {
        // With no permission granted, this click only records a permission request, which is then
        // answered with a denial.
        click(R.id.toShouti);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需要相机权限才能使用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theErrorBookOpensTheRecordsOfType1() {
        // The essay tab is chosen first, yet the error book still passes shouti_type 1.
        click(R.id.t_zhuowen);
        Intent records = click(R.id.errorBook);
        assertEquals(RecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(1, records.getIntExtra("shouti_type", 0));
    }
}
