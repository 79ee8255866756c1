// Stand-in for the Facebook Audience Network SDK's Ad: an ad placement.
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void destroy();
}
