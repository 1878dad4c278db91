package result

/**
 * A lyrics record just made or updated, published so other screens can refresh.
 */
class LyricsResult(
    val objectId: String,
    val name: String,
    val artist: String?,
    val lyricist: String?,
    val composer: String?
)
