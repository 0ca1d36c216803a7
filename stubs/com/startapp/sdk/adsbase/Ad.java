// Stand-in for StartApp's Ad: the ad object its listeners are told about.
package com.startapp.sdk.adsbase;

public class Ad {
}
