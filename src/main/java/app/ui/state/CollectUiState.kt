package app.ui.state

/**
 * 单个事件结果
 */
data class CollectUiState(
    val isSuccess: Boolean = true,
    val collect: Boolean = false,
    val id: String = "",
    val errorMsg: String = ""
)
