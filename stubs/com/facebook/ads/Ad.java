// Stand-in for the Facebook Audience Network SDK: ads are not rebuilt; every load answers no fill.
package com.facebook.ads;

public interface Ad {
}
