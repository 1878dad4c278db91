// Stand-in for the CardStackView library (com.yuyakaido), which the registry does not serve: only
// the members the app calls, and the listener its layout manager takes.
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.List;

public enum Direction {
    Left, Right, Top, Bottom;

    /**
     * Only FREEDOM; the library also offers HORIZONTAL and VERTICAL.
     */
    public static final List<Direction> FREEDOM = Arrays.asList(values());
}
