package app.ui.state

/**
 * 请求列表列表的页面状态
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean, val errMessage: String = "", val isRefresh: Boolean = false,
    val isEmpty: Boolean = false, val hasMore: Boolean = false, val isFirstEmpty: Boolean = false,
    val listData: ArrayList<T>,
    /** True while the list is still being requested; states delivered after a load carry false. */
    val isLoading: Boolean = false
)
