// Stand-in for the MagicIndicator library, which the registry does not serve: only the members
// the app calls or overrides.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One title; told when it becomes (or stops being) the current one. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
