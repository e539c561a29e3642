// Stand-in for UpdateAppUtils (update.UpdateAppUtils), which no Maven registry serves. update() shows the
// configured prompt (title, content) as an AlertDialog; its button hands the APK's address to whatever app
// views it (ACTION_VIEW) instead of downloading and installing it here. A forced update cannot be dismissed.
package update;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import model.UpdateConfig;

public class UpdateAppUtils {

    private static Context context;
    private static UpdateAppUtils instance;

    private String apkUrl;
    private String updateTitle;
    private String updateContent;
    private UpdateConfig updateConfig = new UpdateConfig();

    /** The context the prompt is shown in (the calling Activity). */
    public static void init(Context context) {
        UpdateAppUtils.context = context;
    }

    public static UpdateAppUtils getInstance() {
        if (instance == null) {
            instance = new UpdateAppUtils();
        }
        return instance;
    }

    public UpdateAppUtils apkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils updateTitle(String updateTitle) {
        this.updateTitle = updateTitle;
        return this;
    }

    public UpdateAppUtils updateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public UpdateAppUtils updateConfig(UpdateConfig updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public void update() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(updateTitle)
                .setMessage(updateContent)
                .setCancelable(!updateConfig.isForce())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openApkUrl();
                    }
                });
        if (updateConfig.getNotifyImgRes() != 0) {
            builder.setIcon(updateConfig.getNotifyImgRes());
        }
        if (!updateConfig.isForce()) {
            builder.setNegativeButton("暂不更新", null);
        }
        final AlertDialog dialog = builder.create();
        if (updateConfig.isForce()) {
            // A forced prompt stays up after its button is pressed.
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface d) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openApkUrl();
                        }
                    });
                }
            });
        }
        dialog.show();
    }

    private void openApkUrl() {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(apkUrl)));
        } catch (ActivityNotFoundException e) {
            // No app on the device views the address; the prompt stays as it is.
        }
    }
}
