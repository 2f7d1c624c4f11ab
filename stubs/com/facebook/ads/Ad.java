// Stand-in for the ad SDK's Ad: no ad network is reachable from this host.
package com.facebook.ads;

public interface Ad {
}
