// Stand-in for the CardStackView library (com.yuyakaido), which the registry does not serve: only
// the members the app calls, and the listener its layout manager takes.
package com.yuyakaido.android.cardstackview;

/** Which side the cards under the top one peek out of. */
public enum StackFrom {
    /**
     * Fewer values than the library, which also stacks from the sides and corners.
     */
    None, Top, Bottom
}
