package helpers;

import com.torreren.minus1.data.model.Asset;

/**
 * Checks on an asset's tracking.
 */
public final class AssetChecks {

    private AssetChecks() {
    }

    /** Omniture beacons go with the partner assets that carry a VMN ad id (a "vmn:" keyword). */
    public static boolean isOmnitureEnabled(Asset asset) {
        return asset != null && asset.getViacomAdId() != null;
    }
}
