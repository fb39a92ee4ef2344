/*
 * A lazily created single instance that caches three Lato typefaces loaded from the app's assets,
 * so each font file is read at most once per instance. The Context passed on the first call for a
 * font supplies the assets; later calls return the cached Typeface and ignore their context.
 */
package com.ellara.ui.widget;

import android.content.Context;
import android.graphics.Typeface;

final class FontManager {

    private Typeface latoBlack;
    private Typeface latoRegular;
    private Typeface latoBold;

    /**
     * Created on first getInstance call; the check and the assignment are not synchronized.
     */
    private static FontManager INSTANCE = null;

    private FontManager() {
    }

    static FontManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FontManager();
        }
        return INSTANCE;
    }

    /**
     * The first call loads the typeface and stores it; every later call returns the same Typeface
     * object.
     */
    Typeface getLatoBlack(Context context) {
        if (latoBlack == null) {
            latoBlack = Typeface.createFromAsset(context.getAssets(), "fonts/latoblack.ttf");
        }
        return latoBlack;
    }

    Typeface getLatoRegular(Context context) {
        if (latoRegular == null) {
            latoRegular = Typeface.createFromAsset(context.getAssets(), "fonts/latoregular.ttf");
        }
        return latoRegular;
    }

    Typeface getLatoBold(Context context) {
        if (latoBold == null) {
            latoBold = Typeface.createFromAsset(context.getAssets(), "fonts/latobold.ttf");
        }
        return latoBold;
    }
}
