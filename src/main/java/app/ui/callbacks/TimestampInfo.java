package app.ui.callbacks;

/**
 * Timestamp Information Data Holder
 */
public final class TimestampInfo
{



    public boolean ready;

    public long startUs;

    public long endUs;
}
