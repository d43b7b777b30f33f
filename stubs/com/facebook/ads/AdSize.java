// Stand-in for the Facebook Audience Network SDK: banner sizes.
package com.facebook.ads;

public class AdSize {
    public static final AdSize c = new AdSize();
    public static final AdSize d = new AdSize();
}
