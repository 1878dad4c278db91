/*
 * Mutable holder that KanjiSegmentViewModel.parseInfo fills from the check answer and
 * checkFinished reads for the dialog's title and message.
 */
package update;

/**
 * What an update check found: whether a newer version exists, its name, its notes and where to get
 * it.
 */
public final class BannerScrollConfig {
    public boolean hasUpdate;
    public String version = "";
    public String updateContent = "";
    public String url = "";
}
