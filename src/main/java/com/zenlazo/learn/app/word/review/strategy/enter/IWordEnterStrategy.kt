package com.zenlazo.learn.app.word.review.strategy.enter

import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.app.word.common.WordTuple
import com.zenlazo.learn.app.word.review.WordReview
import java.io.Serializable

/**
 * desc   : 复习入口策略
 */
abstract class IWordEnterStrategy : Serializable {

    /**
     * 单词复习类型
     */
    abstract fun getReviewType() : Int

    /**
     * 单词复习Title
     */
    abstract fun getTitle() : String


    /**
     * 生成单词列表
     *
     * @param tuple 单词查询元组
     * @return R1 总单词列表
     * @return R2 待复习列表
     */
    abstract fun getWordList(tuple : WordTuple?): Pair<List<Word>,List<Word>>


    /**
     * 生成复习单词列表
     *
     * @param wordList  复习单词列表
     */
    abstract fun getWordReviewList(wordList: List<Word>) : List<WordReview>
}
