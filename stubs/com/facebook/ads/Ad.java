// Stand-in for Facebook Audience Network's Ad: any ad object its listeners are told about.
package com.facebook.ads;

public interface Ad {
}
