/*
 * Accepts a folder total up to maxBytes, so a total of exactly maxBytes is kept.
 */
package diskusage

/** A cache folder of at most maxBytes. */
class DiskSizeLimit(private val maxBytes: Long) : DiskUsage() {
    override fun accept(totalSize: Long): Boolean = totalSize <= maxBytes
}
