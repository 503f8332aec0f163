// Stand-in for Play Core's AppUpdateInfo: the update availability the Play Store reports for this package
// (1 not available, 2 available, 3 in progress).
package app.update.api;

public final class UpdateInfo {
    private final int updateAvailability;

    UpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int getUpdateAvailability() {
        return updateAvailability;
    }
}
