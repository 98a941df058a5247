// Stand-in for the Amap maps SDK's LocationSource (com.amap.api.maps), which no registry serves: the map
// asks it to start (activate) and stop (deactivate) locating.
package com.amap.api.maps;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    /** Where a location source reports positions to the map; the app never calls it. */
    interface OnLocationChangedListener {
    }
}
