// Stand-in for the update checker's store sources.
package com.c.a.a.a;

public enum d_2 {
    GOOGLE_PLAY
}
