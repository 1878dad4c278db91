package com.zenlazo.learn.app.exam.common

/**
 * Mode a paper screen runs in; ANSWER shows results of a finished attempt.
 */
enum class ExamPaperMode {
    /**考试模式*/
    EXAM,

    /**练习模式*/
    EXERCISE,

    /**答题结果模式*/
    ANSWER
}
