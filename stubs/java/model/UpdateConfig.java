// Stand-in for UpdateAppUtils (model.UpdateConfig), which no Maven registry serves: how the update prompt of
// update.UpdateAppUtils behaves.
package model;

public class UpdateConfig {

    private boolean checkWifi;
    private boolean needCheckMd5;
    private boolean force;
    private int notifyImgRes;

    /** Download only over Wi-Fi. */
    public void setCheckWifi(boolean checkWifi) {
        this.checkWifi = checkWifi;
    }

    /** Check the downloaded APK's MD5 before installing it. */
    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    /** The user cannot put the update off: the prompt cannot be dismissed. */
    public void setForce(boolean force) {
        this.force = force;
    }

    /** Drawable shown with the update (the original's download notification icon). */
    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }

    public boolean isCheckWifi() {
        return checkWifi;
    }

    public boolean isNeedCheckMd5() {
        return needCheckMd5;
    }

    public boolean isForce() {
        return force;
    }

    public int getNotifyImgRes() {
        return notifyImgRes;
    }
}
