/*
 * Routes three permission-gated actions of MainActivity through Android's runtime permission flow:
 * coarse location, phone state and external storage writes. Each check method either runs the
 * action at once, gives the activity a request object to show a rationale, or asks the system
 * directly. The system's answer returns through onRequestPermissionsResult, which the activity has
 * to forward here. A request code ties each request to its result branch.
 */
package com.zenrenor.zzlx.ui.activity;

import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class MainActivityPermissionsDispatcher {
    /**
     * The codes 0, 1 and 2 select the branches in onRequestPermissionsResult. They must stay
     * distinct, or a result would run the wrong action.
     */
    private static final int REQUEST_SHOWREADLOCATION = 0;

    private static final String[] PERMISSION_SHOWREADLOCATION = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};

    private static final int REQUEST_SHOWREADPHONE = 1;

    private static final String[] PERMISSION_SHOWREADPHONE = new String[]{"android.permission.READ_PHONE_STATE"};

    private static final int REQUEST_SHOWREADSTORAGE = 2;

    private static final String[] PERMISSION_SHOWREADSTORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private MainActivityPermissionsDispatcher() {
    }

    /**
     * This makes a three-way choice. If the permission is already granted, the action runs
     * directly. If the system says a rationale should be shown, for example after an earlier plain
     * denial, the activity gets a PermissionRequest and later calls proceed or cancel. Otherwise
     * the request goes straight to the system, and the answer arrives later in
     * onRequestPermissionsResult.
     */
    static void showReadLocationWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWREADLOCATION)) {
            target.showReadLocation();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWREADLOCATION)) {
            target.showRationaleForReadLocation(new MainActivityShowReadLocationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWREADLOCATION, REQUEST_SHOWREADLOCATION);
        }
    }

    /**
     * Uses the same three-way check as the location method, for phone state. Its result is handled
     * under REQUEST_SHOWREADPHONE.
     */
    static void showReadPhoneWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWREADPHONE)) {
            target.showReadPhone();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWREADPHONE)) {
            target.showRationaleForReadPhone(new MainActivityShowReadPhonePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWREADPHONE, REQUEST_SHOWREADPHONE);
        }
    }

    /**
     * Uses the same three-way check, for storage writes. Its result is handled under
     * REQUEST_SHOWREADSTORAGE.
     */
    static void showReadStorageWithPermissionCheck(MainActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWREADSTORAGE)) {
            target.showReadStorage();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWREADSTORAGE)) {
            target.showRationaleForReadStorage(new MainActivityShowReadStoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWREADSTORAGE, REQUEST_SHOWREADSTORAGE);
        }
    }

    /**
     * The activity must call this from its own permission-result callback, or no action or denial
     * handler runs after a system request. On refusal, the rationale flag tells the two cases
     * apart. If the user denied and chose not to be asked again, the flag is false and the
     * never-ask handler runs. A plain denial leaves it true, so the denied handler runs.
     */
    static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWREADLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showReadLocation();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWREADLOCATION)) {
                        target.onReadLocationNeverAskAgain();
                    } else {
                        target.onReadLocationDenied();
                    }
                }
                break;
            case REQUEST_SHOWREADPHONE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showReadPhone();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWREADPHONE)) {
                        target.onReadPhoneNeverAskAgain();
                    } else {
                        target.onReadPhoneDenied();
                    }
                }
                break;
            case REQUEST_SHOWREADSTORAGE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showReadStorage();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWREADSTORAGE)) {
                        target.onReadStorageNeverAskAgain();
                    } else {
                        target.onReadStorageDenied();
                    }
                }
                break;
            // Request codes other than these three are ignored.
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly, so a rationale dialog that outlives the activity does not keep it
     * in memory. Once the activity has been collected, proceed and cancel do nothing.
     */
    private static final class MainActivityShowReadLocationPermissionRequest implements PermissionRequest {
        private final WeakReference<MainActivity> weakTarget;

        private MainActivityShowReadLocationPermissionRequest(MainActivity target) {
            this.weakTarget = new WeakReference<MainActivity>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            // Sends the location request code again, so the answer returns to the location branch.
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWREADLOCATION, REQUEST_SHOWREADLOCATION);
        }

        public void cancel() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            // Cancelling counts as a plain denial, never as never-ask-again.
            target.onReadLocationDenied();
        }
    }

    /**
     * Follows the same weak-reference pattern for the phone-state request.
     */
    private static final class MainActivityShowReadPhonePermissionRequest implements PermissionRequest {
        private final WeakReference<MainActivity> weakTarget;

        private MainActivityShowReadPhonePermissionRequest(MainActivity target) {
            this.weakTarget = new WeakReference<MainActivity>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWREADPHONE, REQUEST_SHOWREADPHONE);
        }

        public void cancel() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            target.onReadPhoneDenied();
        }
    }

    /**
     * Follows the same weak-reference pattern for the storage request.
     */
    private static final class MainActivityShowReadStoragePermissionRequest implements PermissionRequest {
        private final WeakReference<MainActivity> weakTarget;

        private MainActivityShowReadStoragePermissionRequest(MainActivity target) {
            this.weakTarget = new WeakReference<MainActivity>(target);
        }

        @Override
        public void proceed() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWREADSTORAGE, REQUEST_SHOWREADSTORAGE);
        }

        public void cancel() {
            MainActivity target = weakTarget.get();
            if (target == null) return;
            target.onReadStorageDenied();
        }
    }
}
