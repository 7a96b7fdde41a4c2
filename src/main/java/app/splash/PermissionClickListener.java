/*
 * Handles the two buttons of the first-open permission screen, chosen by the action code: code 0
 * asks for the notification permission, and any other code leaves the screen for MainActivity.
 */
package app.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.galtedor.finance.loan.emicalculator.MainActivity;
import com.galtedor.finance.loan.emicalculator.Pages.PermissionFirstOpenActivity;

import prefs.AppPreferences;

public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final PermissionFirstOpenActivity activity;

    public PermissionClickListener(PermissionFirstOpenActivity permissionFirstOpenActivity, int i) {
        this.action = i;
        this.activity = permissionFirstOpenActivity;
    }

    @Override
    public final void onClick(View view) {

        PermissionFirstOpenActivity permissionFirstOpenActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = PermissionFirstOpenActivity.DEFAULT_VALUE;
                boolean isGranted = true;
                // POST_NOTIFICATIONS is a runtime permission only from API 33, so on API 32, for
                // example, the check is skipped, isGranted stays true and the switch is checked
                // without a prompt.
                if (Build.VERSION.SDK_INT >= 33) {
                    String str = "android.permission.POST_NOTIFICATIONS";
                    if (ContextCompat.checkSelfPermission(permissionFirstOpenActivity, str) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1 identifies this request; when it is shown the switch is
                        // left as is here, so on API 34 with the permission denied the method
                        // returns right after asking.
                        ActivityCompat.requestPermissions(permissionFirstOpenActivity, new String[]{str}, 1);
                        isGranted = false;
                    }
                }
                if (isGranted) {
                    permissionFirstOpenActivity.permissionSwitch.setChecked(true);
                    return;
                }
                return;

            default:
                // The first-launch flag is cleared only when the remote config value is false;
                // apply() updates the preferences in memory at once and writes them to disk in the
                // background.
                if (!permissionFirstOpenActivity.remoteConfig.getBoolean("do_not_need_is_first_time_launch")) {
                    SharedPreferences.Editor edit = AppPreferences.preferences.edit();
                    edit.putBoolean("firstTimeOpenApp", false);
                    edit.apply();
                }
                permissionFirstOpenActivity.startActivity(new Intent(permissionFirstOpenActivity, MainActivity.class));
                permissionFirstOpenActivity.finish();
                return;
        }
    }

}
