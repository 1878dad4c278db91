/*
 * Carries the outcome of one item action; the two extra constructors fill the same four fields
 * from other argument orders.
 */
package state

/**
 * Result of one add, remove or delete action on an item: whether it succeeded, the item's id, the
 * error message on failure and, for collect actions, whether the item ends up collected.
 */
class ActionState(
    val isSuccess: Boolean,
    val actionId: String = "",
    val errorMessage: String = "",
    val collect: Boolean = false
) {
    /**
     * errorMessage stays empty with this constructor.
     */
    constructor(isSuccess: Boolean, collect: Boolean, actionId: String) :
        this(isSuccess, actionId, "", collect)

    /**
     * Passes all four values through, only reordered.
     */
    constructor(actionId: String, errorMessage: String, isSuccess: Boolean, collect: Boolean) :
        this(isSuccess, actionId, errorMessage, collect)
}
