package control

/**
 * Settings of the player.
 */
class PlayerOptions {
    /** Index of the item to start from; C.INDEX_UNSET when none is chosen. */
    var defaultIndex: Int = 0
}
