package com.zenlazo.learn.app.exam.start.answer

/**
 * 答题状态
 */
enum class ExamAnswerState {
    /**
     * DONE marks an answer not yet judged. CORRECT and ERROR mark judged answers.
     */
    NOT,             // 未答
    DONE,            // 作答
    CORRECT,         // 作答正确
    ERROR            // 作答错误
}
