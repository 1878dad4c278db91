/*
 * Static forwarding helpers. Most register inspectable view properties with a PropertyMapper and
 * return the id it assigns. The rest create an empty WindowInsets.Builder, set gesture insets on
 * one, build a DisplayCutout or end a Trace async section.
 */
package app.ui.callbacks;

import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Trace;
import android.view.DisplayCutout;
import android.view.WindowInsets;
import android.view.inspector.PropertyMapper;

public final class WindowInsetsHelper
{



    public static int mapCheckMarkTint(final PropertyMapper mapper, final int id)
    {
        return mapper.mapObject("checkMarkTint", id);
    }



    public static int mapContentInsetEnd(final PropertyMapper mapper, final int id)
    {
        return mapper.mapInt("contentInsetEnd", id);
    }



    public static int mapThumbTextPadding(final PropertyMapper mapper, final int id)
    {
        return mapper.mapInt("thumbTextPadding", id);
    }



    public static int mapNavigationIcon(final PropertyMapper mapper, final int id)
    {
        return mapper.mapObject("navigationIcon", id);
    }



    /**
     * Maps against the fixed framework attribute android.R.attr.textOn; mapMaxWidth likewise uses
     * android.R.attr.maxWidth, so neither takes an id.
     */
    public static int mapTextOn(final PropertyMapper mapper)
    {
        return mapper.mapObject("textOn", android.R.attr.textOn);
    }



    public static int mapBackgroundTintMode(final PropertyMapper mapper, final int id)
    {
        return mapper.mapObject("backgroundTintMode", id);
    }



    public static int mapAutoSizeStepGranularity(final PropertyMapper mapper, final int id)
    {
        return mapper.mapInt("autoSizeStepGranularity", id);
    }



    public static int mapMaxWidth(final PropertyMapper mapper)
    {
        return mapper.mapInt("maxWidth", android.R.attr.maxWidth);
    }



    public static int mapDivider(final PropertyMapper mapper, final int id)
    {
        return mapper.mapObject("divider", id);
    }



    public static WindowInsets.Builder createWindowInsetsBuilder()
    {
        return new WindowInsets.Builder();
    }



    /**
     * The arguments are swapped relative to Trace.endAsyncSection. The name and cookie must equal
     * those given to the matching Trace.beginAsyncSection to close that section.
     */
    public static void endAsyncSection(final int cookie, final String sectionName)
    {
        Trace.endAsyncSection(sectionName, cookie);
    }



    /**
     * The four rects are the cutout bounds on the left, top, right and bottom edges, passed in
     * that order after the safe insets.
     */
    public static DisplayCutout createDisplayCutout(
        final Insets safeInsets, final Rect boundLeft, final Rect boundTop,
        final Rect boundRight, final Rect boundBottom)
    {
        return new DisplayCutout(safeInsets, boundLeft, boundTop, boundRight, boundBottom);
    }



    public static void setSystemGestureInsets(final WindowInsets.Builder b,
        final Insets systemGestureInsets)
    {
        b.setSystemGestureInsets(systemGestureInsets);
    }
}
