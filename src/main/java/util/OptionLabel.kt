package util

/**
 * The label shown before an exam option: 1, 2, 3, 4 for the Japanese levels (N1 to N5), A, B, C, D
 * for the other levels.
 */
fun optionLabel(index: Int, level: String): String =
    if (level.startsWith("N")) (index + 1).toString() else ('A' + index).toString()
