// Stand-in for the update checker's display modes.
package com.c.a.a.a;

public enum b_2 {
    DIALOG
}
