// Stand-in for the Amap maps SDK's AMap (com.amap.api.maps), which no registry serves. The app only
// holds a reference to the map (no map view is drawn here), so it holds nothing.
package com.amap.api.maps;

public class AMap {
}
