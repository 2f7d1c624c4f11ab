// Stand-in for the ad SDK's AdError: no ad network is reachable from this host.
package com.facebook.ads;

public class AdError {
}
