/*
 * Holds the chosen card back and background drawable ids in static fields, read when a screen is
 * built and replaced through the setters; being static, they last only as long as the app process.
 */
package com.nordefen.wship;

import android.app.Application;

/**
 * The app's Application. Holds the chosen shirt (card back) and wall (background) drawables; the
 * free place and wall1 are the defaults.
 */
public class AFApplication extends Application {
    private static int shirt=R.drawable.place;
    private static int bg=R.drawable.wall1;

    public static int getShirt() {
        return shirt;
    }
    public static void setShirt(int shirt) {
        AFApplication.shirt = shirt;
    }
    public static int getBg() {
        return bg;
    }
    public static void setBg(int bg) {
        AFApplication.bg = bg;
    }
}
