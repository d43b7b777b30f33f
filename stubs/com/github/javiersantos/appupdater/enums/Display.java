// Stand-in for the AppUpdater library's display modes.
package com.github.javiersantos.appupdater.enums;

public enum Display {
    DIALOG
}
