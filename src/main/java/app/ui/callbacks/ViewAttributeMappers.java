/*
 * Another set of static pass-through helpers. Most register inspectable properties with a
 * PropertyMapper and return the id it assigns. The rest set single options on an SSL socket, a
 * shortcut, a notification builder or a search text view, or save styleable attribute data for a
 * CoordinatorLayout.
 */
package app.ui.callbacks;

import android.app.Notification;
import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.content.res.TypedArray;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.inspector.PropertyMapper;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.function.IntFunction;

import javax.net.ssl.SSLSocket;

public final class ViewAttributeMappers
{



    /**
     * Uses the framework attribute android.R.attr.baselineAligned itself, so unlike most mappers
     * here it takes no id from the caller; mapGravity does the same with android.R.attr.gravity.
     */
    public static int mapBaselineAligned(final PropertyMapper g)
    {
        return g.mapBoolean("baselineAligned", android.R.attr.baselineAligned);
    }



    public static int mapDrawableTintMode(final PropertyMapper g, final int id)
    {
        return g.mapObject("drawableTintMode", id);
    }



    /**
     * Always turns session tickets on. SSLSockets throws IllegalArgumentException for a socket
     * that SSLSockets.isSupportedSocket would not accept.
     */
    public static void enableSessionTickets(final SSLSocket socket)
    {
        SSLSockets.setUseSessionTickets(socket, true);
    }



    public static int mapGravity(final PropertyMapper g)
    {
        return g.mapGravity("gravity", android.R.attr.gravity);
    }



    public static int mapCollapseContentDescription(final PropertyMapper g, final int id)
    {
        return g.mapObject("collapseContentDescription", id);
    }



    public static int mapTitle(final PropertyMapper g, final int id)
    {
        return g.mapObject("title", id);
    }



    public static int mapTintMode(final PropertyMapper g, final int id)
    {
        return g.mapObject("tintMode", id);
    }



    public static int mapTitleMarginStart(final PropertyMapper g, final int id)
    {
        return g.mapInt("titleMarginStart", id);
    }



    /**
     * The last argument, the default style resource, is fixed at 0. The other values are passed
     * through in the order View.saveAttributeDataForStyleable expects.
     */
    public static void saveStyleableAttributeData(final CoordinatorLayout v, final Context c,
        int[] attrs, AttributeSet attributeSet, TypedArray sh, final int defStyleAttr)
    {
        v.saveAttributeDataForStyleable(c, attrs, attributeSet, sh, defStyleAttr, 0);
    }



    public static int mapContentInsetRight(final PropertyMapper g, final int id)
    {
        return g.mapInt("contentInsetRight", id);
    }



    /**
     * f maps each flag int to its name, so a showDividers value can be shown as several set flags.
     */
    public static int mapShowDividers(final PropertyMapper g, final int id,
        final IntFunction f)
    {
        return g.mapIntFlag("showDividers", id, f);
    }



    public static void setLongLived(final ShortcutInfo.Builder view, final boolean longLived)
    {
        view.setLongLived(longLived);
    }



    public static void setAllowSystemGeneratedActions(final Notification.Builder view,
    boolean allow)
    {
        view.setAllowSystemGeneratedContextualActions(allow);
    }



    public static int mapSplitTrack(final PropertyMapper g, final int id)
    {
        // mapBoolean is used here, so splitTrack is read as a boolean, unlike the object-valued
        // track below.
        return g.mapBoolean("splitTrack", id);
    }



    public static int mapTrack(final PropertyMapper g, final int id)
    {
        return g.mapObject("track", id);
    }



    public static void setDefaultInputMethodMode(final SearchView.SearchAutoComplete v)
    {
        // Always sets input method mode 1, whatever mode the view had before.
        v.setInputMethodMode(1);
    }
}
