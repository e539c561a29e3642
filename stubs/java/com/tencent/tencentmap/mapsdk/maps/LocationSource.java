// Stand-in for the Tencent Map SDK's LocationSource: whatever supplies "my location" fixes to the
// map; it passes each fix to the listener it was activated with.
package com.tencent.tencentmap.mapsdk.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
