// Stand-in for the maker's permission helper (stark.common.basic, not served): asks through
// utilcodex's PermissionUtils; "stark.permission.ACCESS_IMAGE_VIDEO" stands for the media read
// permissions of the device's Android version.
package stark.common.basic.utils;

import android.Manifest;
import android.os.Build;

import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class StkPermissionHelper {
    private final List<String> permissions = new ArrayList<>();
    private ACallback callback;

    public abstract static class ACallback {
        public abstract void onGranted();
    }

    public static StkPermissionHelper permission(String... permissions) {
        StkPermissionHelper helper = new StkPermissionHelper();
        for (String permission : permissions) {
            if ("stark.permission.ACCESS_IMAGE_VIDEO".equals(permission)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    helper.permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                    helper.permissions.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    helper.permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else {
                helper.permissions.add(permission);
            }
        }
        return helper;
    }

    /**
     * The stand-in asks without showing the description first.
     */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        PermissionUtils.permission(permissions.toArray(new String[0])).callback(new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                callback.onGranted();
            }

            @Override
            public void onDenied() {
            }
        }).request();
    }
}
