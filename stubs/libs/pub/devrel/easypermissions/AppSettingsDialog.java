// Stand-in for easypermissions' AppSettingsDialog (pub.devrel.easypermissions); the library's
// support-library version is not served by any registry. Written from its callers: a dialog that
// offers the app's system settings screen; the fragment hears back in onActivityResult with
// DEFAULT_SETTINGS_REQ_CODE, whether the user went there or not.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {

    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Fragment fragment;

    private AppSettingsDialog(Fragment fragment) {
        this.fragment = fragment;
    }

    public void show() {
        new AlertDialog.Builder(fragment.getContext())
                .setTitle("Permissions required")
                .setMessage("This feature needs permissions that were denied. Open the app settings to allow them.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", fragment.getContext().getPackageName(), null));
                        fragment.startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fragment.onActivityResult(DEFAULT_SETTINGS_REQ_CODE, Activity.RESULT_CANCELED, null);
                    }
                })
                .setCancelable(false)
                .show();
    }

    public static class Builder {
        private final Fragment fragment;

        public Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(fragment);
        }
    }
}
