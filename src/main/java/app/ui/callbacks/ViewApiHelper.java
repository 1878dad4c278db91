/*
 * Static one-call wrappers over framework APIs. Most register a named inspectable property with a
 * PropertyMapper and return the property id the mapper hands back. The rest pass a value straight
 * into a Notification or WindowInsets builder, or build a TouchDelegateInfo. No wrapper checks or
 * changes its arguments.
 */
package app.ui.callbacks;

import android.app.Notification;
import android.graphics.Insets;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inspector.PropertyMapper;

import java.util.Map;
import java.util.function.IntFunction;

/**
 * Helper class for e.g. View specific properties.
 */
public final class ViewApiHelper
{



    /**
     * Like the other map methods, this returns the id that must later be given to the
     * PropertyReader when the value is read.
     */
    public static int mapAutoSizeMaxTextSize(final PropertyMapper mapper, final int id)
    {
        return mapper.mapInt("autoSizeMaxTextSize", id);
    }



    public static int mapTitleMarginTop(final PropertyMapper mapper, final int id)
    {
        return mapper.mapInt("titleMarginTop", id);
    }



    public static int mapSwitchMinWidth(final PropertyMapper mapper, final int id)
    {
        return mapper.mapInt("switchMinWidth", id);
    }



    /**
     * Unlike the int mappers, the attribute id is fixed to android.R.attr.orientation, and f turns
     * each stored int into the enum name that is shown.
     */
    public static int mapOrientation(final PropertyMapper mapper, final IntFunction f)
    {
        return mapper.mapIntEnum("orientation", android.R.attr.orientation, f);
    }



    public static int mapContentInsetStart(final PropertyMapper mapper, final int id)
    {
        return mapper.mapInt("contentInsetStart", id);
    }



    public static int mapTitleMarginBottom(final PropertyMapper mapper, final int id)
    {
        return mapper.mapInt("titleMarginBottom", id);
    }



    public static int mapMenu(final PropertyMapper mapper, final int id)
    {
        // Uses mapObject rather than mapInt, so the menu, like the tints below, is read as an
        // object value.
        return mapper.mapObject("menu", id);
    }


    /**
     * The map is handed to the TouchDelegateInfo constructor unchanged.
     */
    public static AccessibilityNodeInfo.TouchDelegateInfo createTouchDelegateInfo(final Map map)
    {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }



    public static void setBubbleMetadata(final Notification.Builder b,
        final Notification.BubbleMetadata bubbleMetadata)
    {
        b.setBubbleMetadata(bubbleMetadata);
    }



    /**
     * Sets only the system window insets on b; other inset types keep whatever the builder already
     * holds.
     */
    public static void setSystemWindowInsets(final WindowInsets.Builder b,
        final Insets insets)
    {
        b.setSystemWindowInsets(insets);
    }



    public static void setDisplayCutout(final WindowInsets.Builder b,
        final DisplayCutout displayCutout)
    {
        b.setDisplayCutout(displayCutout);
    }



    public static int mapButtonTint(final PropertyMapper mapper, final int id)
    {
        return mapper.mapObject("buttonTint", id);
    }



    public static int mapTrackTint(final PropertyMapper mapper, final int id)
    {
        return mapper.mapObject("trackTint", id);
    }
}
