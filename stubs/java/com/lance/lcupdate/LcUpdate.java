// Stand-in for LcUpdate (library not served by any registry): the Builder collects the update's details and build() shows them in an AlertDialog whose 立即更新 toasts the app name and opens the download URL.
package com.lance.lcupdate;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

public class LcUpdate {

    public static class Builder {
        private final Context context;
        private String appName;
        private String releaseTime;
        private String size;
        private String updateDesc;
        private String url;
        private String versionName;
        private boolean forceUpdate;
        private String title;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder AppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder AppReleaseTime(String releaseTime) {
            this.releaseTime = releaseTime;
            return this;
        }

        public Builder AppSize(String size) {
            this.size = size;
            return this;
        }

        public Builder AppUpdateDesc(String updateDesc) {
            this.updateDesc = updateDesc;
            return this;
        }

        public Builder AppUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder AppVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder isForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public Builder Title(String title) {
            this.title = title;
            return this;
        }

        /** Shows the dialog; a forced update cannot be dismissed or postponed. */
        public void build() {
            StringBuilder msg = new StringBuilder();
            if (versionName != null) msg.append("版本：").append(versionName).append('\n');
            if (size != null) msg.append("大小：").append(size).append('\n');
            if (releaseTime != null) msg.append("发布时间：").append(releaseTime).append('\n');
            if (updateDesc != null) msg.append('\n').append(updateDesc);
            AlertDialog.Builder b = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(msg.toString())
                    .setCancelable(!forceUpdate)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (appName != null) Toast.makeText(context, appName, Toast.LENGTH_SHORT).show();
                            if (url == null) return;
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(context, url, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
            if (!forceUpdate) b.setNegativeButton("以后再说", null);
            b.show();
        }
    }
}
