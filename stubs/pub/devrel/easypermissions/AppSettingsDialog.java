// Replacement for the EasyPermissions library (not served), written from this app's calls: a dialog
// saying that denied permissions are needed, with a button that opens this app's settings screen.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

/**
 * Shows a fixed-text alert whose Settings button opens the app details screen by startActivity, so
 * no result reaches onActivityResult, unlike EasyPermissions.
 */
public class AppSettingsDialog {
    private final Context context;

    private AppSettingsDialog(Context context) {
        this.context = context;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setTitle("Permissions required")
                .setMessage("This app needs the permissions you denied. Open the app settings to allow them.")
                .setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {
        private final Context context;

        public Builder(Activity activity) {
            context = activity;
        }

        public Builder(Fragment fragment) {
            context = fragment.getContext();
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(context);
        }
    }
}
