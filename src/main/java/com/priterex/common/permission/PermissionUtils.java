/*
 * Builds a one-shot permission request for an activity. permission() captures the permissions and
 * callback() sets the receiver, which must be set before request(). request() registers a launcher
 * and launches it; when the result arrives it unregisters and calls onGranted or onDenied.
 */
package com.priterex.common.permission;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Asks the system for permissions: all granted calls onGranted, else onDenied.
 */
public class PermissionUtils {
    private final ComponentActivity activity;
    private final String[] permissions;
    private ISimpleCallback callback;

    private PermissionUtils(ComponentActivity activity, String... permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    public static PermissionUtils permission(ComponentActivity activity, String... permissions) {
        return new PermissionUtils(activity, permissions);
    }

    public PermissionUtils callback(ISimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        // The one-element array lets the result lambda reach the launcher, which exists only after
        // register returns.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        // Registering on the registry without a lifecycle owner allows this call at any point in
        // the lifecycle, but the registration must be removed by hand.
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register("PermissionUtils",
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    // The registration is removed here once the answer arrives, because nothing
                    // else removes it.
                    launcher[0].unregister();
                    // An empty result, which RequestMultiplePermissions gives when the request is
                    // cancelled, counts as denied, as does any single refusal.
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                });
        launcher[0] = request;
        request.launch(permissions);
    }
}
