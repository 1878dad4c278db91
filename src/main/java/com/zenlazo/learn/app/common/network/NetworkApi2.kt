/*
 * Declares the app's server endpoints as one Retrofit service interface, with one suspend method
 * per POST request. The endpoints cover accounts, payment, study plans, dictionaries, punch-in
 * records, articles, grammar, conversation, kanji, lyrics and exams. A caller gets an
 * implementation from a configured Retrofit instance and calls the methods from coroutines. Each
 * call builds its URL from the annotation, fills @Path placeholders from the arguments, and
 * serializes any @Body map with that instance's converter. Every method returns its payload inside
 * ApiResponse. The interface keeps no state, so it forces no order between calls.
 */
package com.zenlazo.learn.app.common.network

import com.zenlazo.learn.app.account.common.BooleanInfo
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.config.AppConfig
import com.zenlazo.learn.app.common.upload.TencentCosParams
import com.zenlazo.learn.app.conversation.common.list.Conversation
import com.zenlazo.learn.app.conversation.emergency.Emergency
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.DWordSound
import com.zenlazo.learn.app.exam.common.ExamPaperCategory
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.app.exam.common.ExamPaperReport
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionErrorBook
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.app.explore.Banner
import com.zenlazo.learn.app.explore.Recommend
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarBookCategory
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiBookCategory
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.app.listening.common.Listening
import com.zenlazo.learn.app.listening.common.ListeningDetail
import com.zenlazo.learn.app.lyrics.common.Lyrics
import com.zenlazo.learn.app.lyrics.common.LyricsMain
import com.zenlazo.learn.app.lyrics.common.LyricsSearch
import com.zenlazo.learn.app.mine.pay.OrderInfo
import com.zenlazo.learn.app.mine.pay.PayInfo
import com.zenlazo.learn.app.mine.punch.PunchCardInfo
import com.zenlazo.learn.app.mine.punch.PunchInfo
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.app.reading.common.ReadingDetail
import com.zenlazo.learn.app.segment.Segment
import com.zenlazo.learn.app.translate.Translate
import com.zenlazo.learn.app.translate.TranslateTtsToken
import com.zenlazo.learn.app.word.common.PlanData
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.common.StudyData
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategory

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface NetworkApi2 {

    //------------------------------ User业务模块 ------------------------------//

    /**
     * 邮箱登录
     */
    @POST("https://en.api.example/v1/en/email/login")
    suspend fun loginByEmail(@Body map: Map<String, String>): ApiResponse<UserInfo>

    /**
     * 手机号登录
     */
    @POST("https://en.api.example/v1/en/phone/login")
    suspend fun loginByPhone(@Body map: Map<String, String>): ApiResponse<UserInfo>

    /**
     * 手机号快捷登录
     */
    @POST("https://en.api.example/v1/en/phone/fast/login")
    suspend fun fastLoginByPhone(@Body map: Map<String, String>): ApiResponse<UserInfo>

    /**
     * 获取手机号快捷登录验证码
     */
    @POST("https://en.api.example/v1/en/phone/fast/getVerifyCode")
    suspend fun getPhoneFastVerifyCode(@Body map: Map<String, String>): ApiResponse<BooleanInfo>

    /**
     * 获取邮箱重置验证码
     */
    @POST("https://en.api.example/v1/en/email/pwd/getVerifyCode")
    suspend fun getEmailPwdVerifyCode(@Body map: Map<String, String>): ApiResponse<BooleanInfo>

    /**
     * 邮箱重置密码
     */
    @POST("https://en.api.example/v1/en/email/pwd/reset")
    suspend fun resetEmailPwd(@Body map: Map<String, String>): ApiResponse<UserInfo>

    /**
     * 获取手机号重置验证码
     */
    @POST("https://en.api.example/v1/en/phone/pwd/getVerifyCode")
    suspend fun getPhonePwdVerifyCode(@Body map: Map<String, String>): ApiResponse<BooleanInfo>

    /**
     * 手机号重置密码
     */
    @POST("https://en.api.example/v1/en/phone/pwd/reset")
    suspend fun resetPhonePwd(@Body map: Map<String, String>): ApiResponse<UserInfo>

    /**
     * 第三方登录
     */
    @POST("https://en.api.example/v1/en/login/third")
    suspend fun loginThirdParty(@Body map: Map<String, String>): ApiResponse<UserInfo>

    /**
     * 获取用户信息
     */
    @POST("https://en.api.example/v1/en/users/{userId}/{deviceId}")
    suspend fun getUserInfo(@Path("userId") userId: String, @Path("deviceId") deviceId: String): ApiResponse<UserInfo>

    /**
     * 账号绑定
     */
    @POST("https://en.api.example/v1/en/users/bind/{userId}")
    suspend fun bindAccount(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<UserInfo>

    /**
     * 账号解绑
     */
    @POST("https://en.api.example/v1/en/users/unbind/{userId}")
    suspend fun unbindAccount(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<UserInfo>

    /**
     * 动态更新用户信息
     */
    @POST("https://en.api.example/v1/en/users/{userId}")
    suspend fun updateUserInfo(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<UserInfo>

    /**
     * 邮箱更新
     */
    @POST("https://en.api.example/v1/en/users/update/email/{userId}")
    suspend fun updateEmail(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<UserInfo>

    /**
     * 获取更新邮箱验证码
     */
    @POST("https://en.api.example/v1/en/users/update/email/getVerifyCode/{userId}")
    suspend fun getUpdateEmailVerifyCode(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<BooleanInfo>

    /**
     * 获取更新手机号验证码
     */
    @POST("https://en.api.example/v1/en/users/update/phone/getVerifyCode/{userId}")
    suspend fun getUpdatePhoneVerifyCode(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<BooleanInfo>

    /**
     * 更新手机号码
     */
    @POST("https://en.api.example/v1/en/users/update/phone/{userId}")
    suspend fun updatePhone(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<UserInfo>

    /**
     * 注销用户
     */
    @POST("https://en.api.example/v1/en/users/logoff/{userId}")
    suspend fun logoffUser(@Path("userId") userId: String): ApiResponse<Any>

    // ----------------------------------- app配置模块 -----------------------------------//

    /**
     * 获取app配置
     */
    @POST("v1/en/app/config/{versionCode}")
    suspend fun getAppConfig(@Path("versionCode") versionCode : Int): ApiResponse<AppConfig>

    /**
     * 腾讯云上传操作签证
     */
    @POST("https://en.api.example/v1/en/users/upload/sign/{userId}/{fileName}")
    suspend fun getUploadSign(@Path("userId")  userId : String, @Path("fileName")  fileName : String): ApiResponse<TencentCosParams>

    /**
     * 腾讯云其他路径上传操作签证
     */
    @POST("v1/en/users/upload/others/sign/{bucket}/{filePath}/{fileName}/{userId}")
    suspend fun getOtherUploadSign(@Path("bucket")  bucket : String
                                    , @Path("filePath")  filePath : String
                                    , @Path("fileName")  fileName : String, @Path("userId") userId : String): ApiResponse<TencentCosParams>

    /**
     * 支付参数查询
     */
    @POST("https://en.api.example/v1/en/payInfo")
    suspend fun getPayInfos(): ApiResponse<ArrayList<PayInfo>>

    /**
     * 创建订单
     */
    @POST("https://en.api.example/v1/en/users/order/create/{userId}")
    suspend fun createOrder(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<OrderInfo>

    /**
     * 激活领取免费vip
     */
    @POST("v1/en/users/free/vip/{userId}")
    suspend fun activateFreeVip(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<UserInfo>

    /**
     * 看广告奖励vip
     */
    @POST("v1/en/users/verify/ad/reward/{userId}")
    suspend fun verifyAdReward(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<UserInfo>

    /**
     * 获取邀请的朋友
     */
    @POST("v1/en/users/invited//friend/{userId}")
    suspend fun getInvitedFriends(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<UserInfo>

    //------------------------------ Word业务模块 ------------------------------//

    /**
     * 查询计划列表
     */
    @POST("v1/en/users/recite/plan/list/{userId}")
    suspend fun listRecitePlans(@Path("userId") userId: String): ApiResponse<ArrayList<RecitePlan>>

    /**
     *  添加计划
     */
    @POST("v1/en/users/recite/plan/add/{userId}")
    suspend fun addRecitePlan(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<RecitePlan>

    /**
     *  删除计划
     */
    @POST("v1/en/users/recite/plan/delete/{userId}")
    suspend fun deleteRecitePlan(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<RecitePlan>

    /**
     * 修改默认计划
     */
    @POST("v1/en/users/recite/plan/switch/{userId}")
    suspend fun switchRecitePlan(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<RecitePlan>

    /**
     * 更新计划
     */
    @POST("v1/en/users/recite/plan/update/{userId}")
    suspend fun updateRecitePlan(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<RecitePlan>

    /**
     * 更新已学习的单词数量
     */
    @POST("v1/en/users/recite/plan/recite/all/{userId}")
    suspend fun reciteAllPlan(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<RecitePlan>

    /**
     * 查询计划学习数据
     */
    @POST("v1/en/users/recite/plan/learning/{userId}")
    suspend fun getLearningPlanData(@Path("userId") userId: String): ApiResponse<PlanData>

    /**
     * 计划数据同步（本地计划数据同步到云端）
     */
    @POST("v1/en/users/recite/plan/sync/upload/{userId}")
    suspend fun uploadRecitePlanSync(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    /**
     * 计划数据同步（云端计划数据下载到本地）
     */
    @POST("v1/en/users/recite/plan/sync/download/{userId}")
    suspend fun downloadRecitePlanSync(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<RecitePlan>

    /**
     * 重置计划
     */
    @POST("v1/en/users/recite/plan/reset/{userId}")
    suspend fun resetRecitePlan(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<RecitePlan>

    /**
     * 检测是否userbook的所有单词是否在计划里
     */
    @POST("v1/en/users/recite/plan/userbook/check/{userId}")
    suspend fun checkRecitePlanUserbook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<DUserBook>

    /**
     * 添加计划userbook里的所有单词到计划当中
     */
    @POST("v1/en/users/recite/plan/userbook/add/{userId}")
    suspend fun addRecitePlanUserBook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<RecitePlan>

    /**
     * 添加计划userbook里的单词到计划当中
     */
    @POST("v1/en/users/recite/plan/add/userbook/word/{userId}")
    suspend fun addRecitePlanUserbookWord(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<RecitePlan>

    /**
     * 添加计划wordbook里的单词到计划当中
     */
    @POST("v1/en/users/recite/plan/add/wordbook/word/{userId}")
    suspend fun addRecitePlanWordbookWord(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<RecitePlan>

    /**
     *    查询单词列表
     */
    @POST("v1/en/users/word/find/word/ids/{userId}")
    suspend fun findWordsByIds(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<DWord>>

    /**
     *    批量查询单词
     */
    @POST("v1/en/users/word/patch/find/word/{userId}")
    suspend fun findWordsPatch(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<DWordSearch>>

    /**
     *    搜索单词
     */
    @POST("v1/en/users/word/query/inter/{keyword}/{page}/{size}/{userId}")
    suspend fun queryWords(@Path("userId") userId: String, @Path("keyword") keyword : String, @Path("page") page : Int, @Path("size") size : Int): ApiResponse<ArrayList<DWordSearch>>

    /**
     *    查询单词详情
     */
    @POST("v1/en/users/word/find/word/detail/{userId}")
    suspend fun getWordDetail(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<DWord>

    /**
     *    查询单词发音
     */
    @POST("v1/en/word/get/voice/{speaker}/{type}/{rate}/{id}")
    suspend fun getWordVoice(@Path("speaker") speaker : String, @Path("type") type : String, @Path("rate") rate: String, @Path("id") id : String): ApiResponse<DWordSound>

    /**
     *    获取单词相关翻译
     */
    @POST("v1/en/translate")
    suspend fun translate(@Body map: Map<String, String>): ApiResponse<Translate>

    //------------------------------ Word备忘录模块 ------------------------------//

    /**
     *    添加备忘录
     */
    @POST("v1/en/users/word/note/add/{userId}")
    suspend fun addWordNote(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    /**
     *    删除备忘录
     */
    @POST("v1/en/users/word/note/delete/{userId}")
    suspend fun deleteWordNote(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    /**
     *    查询备忘录
     */
    @POST("v1/en/users/word/note/list/{userId}")
    suspend fun listWordNotes(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<DWordSearch>>

    /**
     * 查询是否在收藏夹中
     */
    @POST("v1/en/users/word/collect/is/{userId}")
    suspend fun checkWordCollected(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<DUserBook>>


    //------------------------------ Word收藏模块 ------------------------------//

    /**
     * 添加收藏夹（收藏单词）
     */
    @POST("v1/en/users/word/collect/add/state/{userId}")
    suspend fun addWordCollectState(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<DWord>

    /**
     * 添加默认主题收藏夹（收藏单词）
     */
    @POST("v1/en/users/word/collect/add/default/state/{userId}")
    suspend fun addWordCollectDefaultState(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<DWord>

    /**
     * 删除默认主题收藏夹（收藏单词）
     */
    @POST("v1/en/users/word/collect/delete/default/state/{userId}")
    suspend fun deleteWordCollectDefaultState(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<DWord>

    /**
     * 查询收藏夹列表(收藏单词)
     */
    @POST("v1/en/users/word/collect/find/{userId}")
    suspend fun findWordCollects(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<DWordSearch>>

    /**
     *  添加收藏夹（收藏单词）一次性包数组
     */
    @POST("v1/en/users/word/collect/patch/add/{userId}")
    suspend fun addWordCollectPatch(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    /**
     *  添加默认主题收藏夹（收藏单词）一次性包数组
     */
    @POST("v1/en/users/word/collect/patch/add/default/{userId}")
    suspend fun addWordCollectPatchDefault(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    //------------------------------ Word词典模块 ------------------------------//

    /**
     * 查询当前分类下的词典分支
     */
    @POST("v1/en/users/word/dict/wordbook/find/category/second/{categoryId}/{userId}")
    suspend fun findWordbookSecondCategory(@Path("categoryId") categoryId: String, @Path("userId") userId: String): ApiResponse<ArrayList<Wordbook>>

    /**
     *  查询当前分类下的词典叶子（列表）
     */
    @POST("v1/en/users/word/dict/wordbook/find/list/{userId}")
    suspend fun findWordbookList(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<DWordSearch>>

    /**
     *  查询单个词典
     */
    @POST("v1/en/users/word/dict/wordbook/find/wordbook/{bookId}/{userId}")
    suspend fun findWordbook(@Path("bookId") bookId: String, @Path("userId") userId: String): ApiResponse<Wordbook>

    //------------------------------ Word生词本模块 ------------------------------//

    /**
     * 添加生词本
     */
    @POST("v1/en/users/word/wordbook/add/{userId}")
    suspend fun addWordbook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<DUserBook>

    /**
     * 删除生词本
     */
    @POST("v1/en/users/word/wordbook/delete/{userId}")
    suspend fun deleteWordbook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    /**
     * 查询生词本列表
     */
    @POST("v1/en/users/word/wordbook/find/{userId}")
    suspend fun findWordbooks(@Path("userId") userId: String): ApiResponse<ArrayList<DUserBook>>

    /**
     * 更新生词本
     */
    @POST("v1/en/users/word/wordbook/update/{userId}")
    suspend fun updateWordbook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<DUserBook>

    /**
     * 添加或更新生词本
     */
    @POST("v1/en/users/word/wordbook/add/update/{userId}")
    suspend fun addOrUpdateWordbook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<DUserBook>

    /**
     * 查询词典分类
     */
    @POST("v1/en/users/word/dict/wordbook/find/category/{userId}")
    suspend fun findWordbookCategories(@Path("userId") userId: String): ApiResponse<ArrayList<WordbookCategory>>

    //------------------------------ Word错误纠错单模块 ------------------------------//

    /**
     * 错误纠错单提交
     */
    @POST("v1/en/users/word/error/report/add/{userId}")
    suspend fun addWordErrorReport(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    /**
     * 例句 错误纠错单提交
     */
    @POST("v1/en/users/example/error/report/add/{userId}")
    suspend fun addExampleErrorReport(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    //------------------------------ Translate朗读token模块 ------------------------------//

    /**
     * 朗读token
     */
    @POST("v1/en/users/tts/token/{userId}")
    suspend fun getTtsToken(@Path("userId") userId: String): ApiResponse<TranslateTtsToken>

    //------------------------------ Banner模块 ------------------------------//

    /**
     * 获取Banner
     */
    @POST("v2/japanese/banner")
    suspend fun getBanners(): ApiResponse<ArrayList<Banner>>

    //------------------------------ Punch模块 ------------------------------//

    /**
     * 获取打卡天数信息
     */
    @POST("v1/en/users/punch/card/get/{userId}")
    suspend fun getPunchCardInfo(@Path("userId") userId: String): ApiResponse<PunchCardInfo>

    /**
     * 打卡
     */
    @POST("v1/en/users/punch/card/{userId}")
    suspend fun punchCard(@Path("userId") userId: String): ApiResponse<PunchCardInfo>

    /**
     * 获取指定月份的打卡信息
     */
    @POST("v1/en/users/punch/list/{userId}/{year}/{month}")
    suspend fun listPunchInfos(@Path("userId") userId: String, @Path("year") year: Int, @Path("month") month: Int): ApiResponse<ArrayList<PunchInfo>>

    /**
     * 获取打卡信息
     */
    @POST("v1/en/users/punch/{userId}")
    suspend fun getPunchInfo(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<PunchInfo>

    /**
     * 获取打卡的时间信息
     */
    @POST("v1/en/users/punch/time/{userId}")
    suspend fun getPunchTime(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<PunchInfo>

    /**
     * 获取学习背单词记录
     */
    @POST("v1/en/users/study/record/get/{userId}")
    suspend fun getStudyRecord(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<StudyData>

    /**
     * 更新学习背单词记录
     */
    @POST("v1/en/users/study/record/update/{userId}")
    suspend fun updateStudyRecord(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>



    //////////////////////////////////////////////////////////HomeModule//////////////////////////////////////////

    /**
     * 听力搜索
     */
    @POST("v1/jp/listening/article/find")
    suspend fun findListeningArticles(@Body map: Map<String, String>): ApiResponse<ArrayList<Listening>>

    /**
     * 听力详情
     */
    @POST("v3/jp/check/vip/listening/article/find/{articleId}/{userId}")
    suspend fun findVipListeningDetail(@Path("articleId") articleId: String, @Path("userId") userId: String): ApiResponse<ListeningDetail>

    /**
     * 听力文章生词
     */
    @POST("v1/jpword/listening/article/find/nwords/{userId}")
    suspend fun findListeningNewWords(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<DWordSearch>>

    /**
     * 阅读新闻搜索
     */
    @POST("v1/jp/article/find")
    suspend fun findArticles(@Body map: Map<String, String>): ApiResponse<ArrayList<Reading>>

    /**
     * 阅读新闻详情
     */
    @POST("v3/jp/check/vip/article/find/{articleId}/{userId}")
    suspend fun findVipArticleDetail(@Path("articleId") articleId: String, @Path("userId") userId: String): ApiResponse<ReadingDetail>

    /**
     * 阅读文章生词
     */
    @POST("v1/jpword/article/find/nwords/{userId}")
    suspend fun findArticleNewWords(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<DWordSearch>>

    /**
     * 每日汉字
     */
    @POST("v1/jp/kanji/daily/kanji/{level}")
    suspend fun getDailyKanji(@Path("level") level: Int): ApiResponse<Kanji>

    /**
     * Fetches a daily grammar item for one level, which is the only input. The Int goes into the
     * path as text, so level 3 gives "v2/jp/grammar/daily/grammar/3" relative to the base URL.
     * There is no body and no user id, so the request changes only with level. The payload is
     * GrammarSearch, not the Grammar type returned by the by-id lookups below, so code showing the
     * daily item and code showing a full entry handle different types.
     */
    @POST("v2/jp/grammar/daily/grammar/{level}")
    suspend fun getDailyGrammar(@Path("level") level: Int): ApiResponse<GrammarSearch>

    /**
     * Follows the same pattern as getDailyKanji and getDailyGrammar, except that level is a
     * String. The caller therefore passes the exact text for the path. Retrofit percent-encodes
     * that text, so a value such as "a b" becomes "a%20b", and a slash inside the value is encoded
     * rather than adding a path segment. Unlike the grammar call, this endpoint sits under v1/jp,
     * and it likewise carries no user id.
     */
    @POST("v1/jp/exam/question/daily/{level}")
    suspend fun getDailyExamQuestion(@Path("level") level: String): ApiResponse<ExamQuestionSearch>

    @POST("v3/jp/check/vip/kanji/find/by/kanji/{kanji}/{userId}")
    suspend fun findVipKanjiByKanji(@Path("userId") userId: String, @Path("kanji") kanji: String): ApiResponse<Kanji>

    /**
     * The free counterpart of findVipKanjiByKanji, with the same parameters, the same placeholder
     * order and the same Kanji result. Only the path differs: it sits under v1/jpword with a free
     * segment instead of the v3 check/vip prefix. Nothing here chooses between the two, so each
     * caller picks one. The same split appears in findVipGrammarById and findFreeGrammarById, and
     * in findVipExamQuestionById and findExamQuestionById.
     */
    @POST("v1/jpword/kanji/find/by/kanji/free/{kanji}/{userId}")
    suspend fun findFreeKanjiByKanji(@Path("userId") userId: String, @Path("kanji") kanji: String): ApiResponse<Kanji>

    //////////////////////////////////////////////////////////GrammarModule//////////////////////////////////////////

    /*
     * 搜索语法
     */
    @POST("v1/jpword/grammar/query/{keyword}/{page}/{size}/{userId}")
    suspend fun queryGrammar(@Path("userId") userId: String, @Path("keyword") keyword: String, @Path("page") page: Int, @Path("size") size: Int): ApiResponse<ArrayList<GrammarSearch>>

    /*
     * 查询语法列表
     */
    @POST("v1/jpword/grammar/book/find/grammar/list/{userId}")
    suspend fun findGrammarBookGrammars(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<GrammarSearch>>

    /*
     * 查询单个语法
     */
    @POST("v3/jp/check/vip/grammar/find/id/{grammarId}/{userId}")
    suspend fun findVipGrammarById(@Path("userId") userId: String, @Path("grammarId") grammarId: String): ApiResponse<Grammar>

    /*
     * 查询收藏的语法列表
     */
    @POST("v1/jpword/grammar/userbook/collect/find/{userId}")
    suspend fun findGrammarCollects(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<GrammarSearch>>

    /*
     * 查询单个语法
     */
    @POST("v1/jpword/grammar/find/id/free/{grammarId}/{userId}")
    suspend fun findFreeGrammarById(@Path("userId") userId: String, @Path("grammarId") grammarId: String): ApiResponse<Grammar>

    /*
     * 查询语法收藏状态
     */
    @POST("v1/jpword/grammar/userbook/collect/is/{userId}")
    suspend fun checkGrammarCollected(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<java.util.ArrayList<GrammarUserBook>>

    /*
     * 查询免费的语法
     */
    @POST("v1/jpword/grammar/book/find/collect/free/state/{userId}")
    suspend fun findGrammarCollectFreeState(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Grammar>

    /*
     * 添加默认收藏
     */
    @POST("v1/jpword/grammar/userbook/collect/add/default/state/{userId}")
    suspend fun addGrammarCollectDefaultState(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Grammar>

    /*
     * 删除默认收藏
     */
    @POST("v1/jpword/grammar/userbook/collect/delete/default/state/{userId}")
    suspend fun deleteGrammarCollectDefaultState(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Grammar>

    /*
     * 添加收藏
     */
    @POST("v1/jpword/grammar/userbook/collect/add/state/{userId}")
    suspend fun addGrammarCollectState(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Grammar>

    /*
     * 查询语法本
     */
    @POST("v1/jpword/grammar/userbook/find/{userId}")
    suspend fun findGrammarUserBooks(@Path("userId") userId: String): ApiResponse<ArrayList<GrammarUserBook>>

    /*
     * 添加语法本
     */
    @POST("v1/jpword/grammar/userbook/add/{userId}")
    suspend fun addGrammarUserBook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<GrammarUserBook>

    /*
     * 添加或更新语法本
     */
    @POST("v1/jpword/grammar/userbook/add/update/{userId}")
    suspend fun addOrUpdateGrammarUserBook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<GrammarUserBook>

    /*
     * 修改语法本
     */
    @POST("v1/jpword/grammar/userbook/update/{userId}")
    suspend fun updateGrammarUserBook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<GrammarUserBook>

    /*
     * 删除语法本
     */
    @POST("v1/jpword/grammar/userbook/delete/{userId}")
    suspend fun deleteGrammarUserBook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    /*
     * 查询语法备忘录
     */
    @POST("v1/jpword/grammar/note/list/{userId}")
    suspend fun listGrammarNotes(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<GrammarSearch>>

    /*
     * 添加语法备忘录
     */
    @POST("v1/jpword/grammar/note/add/{userId}")
    suspend fun addGrammarNote(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    /*
     * 删除语法备忘录
     */
    @POST("v1/jpword/grammar/note/delete/{userId}")
    suspend fun deleteGrammarNote(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    /*
     * 添加语法 错误纠错单提交
     */
    @POST("v1/jpword/grammar/error/report/add/{userId}")
    suspend fun addGrammarErrorReport(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    /*
     * 查询语法分类
     */
    @POST("v1/jp/grammar/book/find/category")
    suspend fun findGrammarBookCategories(): ApiResponse<ArrayList<GrammarBookCategory>>

    /*
     * 查询语法分类列表
     */
    @POST("v1/jp/grammar/book/find/category/second/{categoryId}")
    suspend fun findGrammarBooksBySecondCategory(@Path("categoryId") categoryId: String): ApiResponse<ArrayList<GrammarBook>>

    //////////////////////////////////////////////////////////ConversationModule//////////////////////////////////////////

    //分句接口
    @POST("v3/jp/check/vip/sentence/token/{userId}")
    suspend fun getSentenceSegment(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Segment>

    // 获取紧急情况用语
    @POST("v1/jp/emergency")
    suspend fun getEmergencies(): ApiResponse<ArrayList<Emergency>>

    // 获取推荐
    @POST("v2/japanese/recommend")
    suspend fun getRecommendations(): ApiResponse<ArrayList<Recommend>>

    // 场景会话列表
    @POST("v2/japanese/users/conversation/{groupId}/20/{userId}")
    suspend fun getConversations(@Path("groupId") groupId : Int, @Path("userId") userId : String): ApiResponse<ArrayList<Conversation>>

    ///////////////////////////////////////////////////////////KanjiModule//////////////////////////////////////////////

    // 查询分组分类
    @POST("v1/jp/kanji/kanjibook/find/category")
    suspend fun findKanjiBookCategories(): ApiResponse<ArrayList<KanjiBookCategory>>

    // 查询分组分类列表
    @POST("v1/jpword/kanji/kanjibook/find/category/second/{categoryId}/{userId}")
    suspend fun findKanjiBookSecondCategory(@Path("userId")  userId : String, @Path("categoryId") categoryId: String): ApiResponse<ArrayList<KanjiBook>>

    // 查询分组分类列表详情
    @POST("v1/jpword/kanji/kanjibook/find/list/{userId}")
    suspend fun findKanjiBookList(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<KanjiSearch>>

    // 查询汉字及收藏状态
    @POST("v1/jpword/kanji/kanjibook/find/collect/state/{userId}")
    suspend fun findKanjiBookCollectState(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Kanji>

    // 获取用户的汉字本列表
    @POST("v1/jpword/kanji/kanjibook/find/{userId}")
    suspend fun findKanjiBooks(@Path("userId") userId: String): ApiResponse<ArrayList<KanjiUserBook>>

    // 更新用户词本
    @POST("v1/jpword/kanji/kanjibook/update/{userId}")
    suspend fun updateKanjiBook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<KanjiUserBook>

    // 添加单个词本
    @POST("v1/jpword/kanji/kanjibook/add/{userId}")
    suspend fun addKanjiBook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<KanjiUserBook>

    // 删除单个词本
    @POST("v1/jpword/kanji/kanjibook/delete/{userId}")
    suspend fun deleteKanjiBook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    // 添加或更新用户词本
    @POST("v1/jpword/kanji/kanjibook/add/update/{userId}")
    suspend fun addOrUpdateKanjiBook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<KanjiUserBook>

    // 添加收藏
    @POST("v1/jpword/kanji/collect/add/state/{userId}")
    suspend fun addKanjiCollectState(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Kanji>

    // 添加默认主题收藏
    @POST("v1/jpword/kanji/collect/add/default/state/{userId}")
    suspend fun addKanjiCollectDefaultState(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Kanji>

    // 删除默认主题收藏
    @POST("v1/jpword/kanji/collect/delete/default/state/{userId}")
    suspend fun deleteKanjiCollectDefaultState(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Kanji>

    // 删除备忘录
    @POST("v1/jpword/kanji/note/delete/{userId}")
    suspend fun deleteKanjiNote(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    // 添加备忘录
    @POST("v1/jpword/kanji/note/add/{userId}")
    suspend fun addKanjiNote(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    // 查询备忘录
    @POST("v1/jpword/kanji/note/list/{userId}")
    suspend fun listKanjiNotes(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<KanjiSearch>>

    // 汉字查询收藏列表
    @POST("v1/jpword/kanji/collect/find/{userId}")
    suspend fun findKanjiCollects(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<KanjiSearch>>

    // 汉字纠错
    @POST("v1/jpword/kanji/error/report/add/{userId}")
    suspend fun addKanjiErrorReport(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    // 查询汉字收藏状态
    @POST("v1/jpword/kanji/collect/is/{userId}")
    suspend fun checkKanjiCollected(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<KanjiUserBook>>

    // 汉字搜索
    @POST("v1/jpword/kanji/query/{keyword}/{userId}")
    suspend fun queryKanji(@Path("userId") userId: String, @Path("keyword") keyword : String): ApiResponse<ArrayList<KanjiSearch>>

    ///////////////////////////////////////////////////////////LyricsModule//////////////////////////////////////////////

    // 歌词搜索
    @POST("v1/jpword/nlyrics/query/{keyword}/{type}/{page}/{size}/{userId}")
    suspend fun queryLyrics(@Path("keyword") keyword : String, @Path("type") type : Int, @Path("page") page : Int,
                            @Path("size") size : Int, @Path("userId") userId: String): ApiResponse<ArrayList<LyricsSearch>>

    // 歌词排行榜
    @POST("v1/jp/nlyrics/ranking")
    suspend fun getLyricsRanking(): ApiResponse<ArrayList<LyricsSearch>>

    // 歌词首页
    @POST("v1/jp/nlyrics/main")
    suspend fun getLyricsMain(): ApiResponse<LyricsMain>

    // 歌词详情
    @POST("v2/jp/check/vip/nlyrics/{lyricsId}/{userId}")
    suspend fun getVipLyrics(@Path("lyricsId") lyricsId: String, @Path("userId") userId: String): ApiResponse<Lyrics>

    /**
     * Lyrics lookup under the user sub-path of the same v2 check/vip prefix that getVipLyrics
     * uses. Both methods take lyricsId then userId, matching the placeholder order, and both
     * return Lyrics, so only the path segment differs. No body is sent, so the two ids are the
     * whole request.
     */
    @POST("v2/jp/check/vip/nlyrics/user/{lyricsId}/{userId}")
    suspend fun getVipLyricsUser(@Path("lyricsId") lyricsId: String, @Path("userId") userId: String): ApiResponse<Lyrics>

    /**
     * Sends lyrics changes in the body and receives a Lyrics result. Its path starts with
     * v1/jp/users/nlyrics, while the neighbouring user-lyrics calls use v1/jpword/nlyrics, so a
     * change to one prefix does not carry over to the other. Only userId is in the path, so
     * anything that selects a lyrics entry must go in the map, as strings.
     */
    @POST("v1/jp/users/nlyrics/user/update/{userId}")
    suspend fun updateLyricsUser(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Lyrics>

    /**
     * Pages through the user's lyrics list with page and size as Int path segments. For example,
     * listLyricsUser(2, 20, "u1") requests "v1/jpword/nlyrics/user/list/2/20/u1". The client sends
     * both numbers unchanged, including zero or negative values, and the server decides whether
     * pages count from zero or one. listLyricsCollects and findExamErrorBooks use the same page,
     * size, userId order.
     */
    @POST("v1/jpword/nlyrics/user/list/{page}/{size}/{userId}")
    suspend fun listLyricsUser(@Path("page") page : Int, @Path("size") size : Int, @Path("userId") userId: String): ApiResponse<ArrayList<LyricsSearch>>

    /**
     * Adds a lyrics entry to the user's list, with both ids in the path and no body, so repeated
     * calls send identical requests. The server decides what a duplicate add does. The result is
     * ApiResponse<Any>, so its data has no declared type, and callers can check only the wrapper
     * reliably.
     */
    @POST("v1/jpword/nlyrics/user/add/{lyricsId}/{userId}")
    suspend fun addLyricsUser(@Path("lyricsId") lyricsId : String, @Path("userId") userId: String): ApiResponse<Any>

    /**
     * The reverse of addLyricsUser, with the same two placeholders in the same order and the same
     * untyped ApiResponse<Any> result. Both ids are plain Strings, so a call that swaps lyricsId
     * and userId still compiles and sends each id in the wrong segment.
     */
    @POST("v1/jpword/nlyrics/user/delete/{lyricsId}/{userId}")
    suspend fun deleteLyricsUser(@Path("lyricsId") lyricsId : String, @Path("userId") userId: String): ApiResponse<Any>

    /**
     * Has the same shape as addLyricsUser: lyricsId then userId in the path, no body, and an
     * untyped result. The path segment is collect instead of user, so it reaches a different
     * endpoint. Entries added here are read back through listLyricsCollects, not listLyricsUser.
     */
    @POST("v1/jpword/nlyrics/collect/add/{lyricsId}/{userId}")
    suspend fun addLyricsCollect(@Path("lyricsId") lyricsId : String, @Path("userId") userId: String): ApiResponse<Any>

    /**
     * Reads collected lyrics one page at a time, using the same page, size, userId path order as
     * listLyricsUser. It returns the same LyricsSearch list type, so both lists share one element
     * type. The interface has no paging logic of its own, so the caller decides when to stop
     * requesting pages.
     */
    @POST("v1/jpword/nlyrics/collect/{page}/{size}/{userId}")
    suspend fun listLyricsCollects(@Path("page") page : Int, @Path("size") size : Int, @Path("userId") userId: String): ApiResponse<ArrayList<LyricsSearch>>

    /**
     * Removes an entry from the collected lyrics. It pairs with addLyricsCollect, taking the same
     * two path values in the same order and returning the untyped ApiResponse<Any>.
     */
    @POST("v1/jpword/nlyrics/collect/delete/{lyricsId}/{userId}")
    suspend fun deleteLyricsCollect(@Path("lyricsId") lyricsId : String, @Path("userId") userId: String): ApiResponse<Any>

    /**
     * Posts a map to the v2 check/vip lyrics token endpoint and receives a Lyrics result. The path
     * identifies no lyrics entry, so any text or id the server needs must go in the map.
     * getSentenceSegment uses the same layout under v3, with userId in the path and content in the
     * body, but returns Segment instead.
     */
    @POST("v2/jp/check/vip/nlyrics/token/{userId}")
    suspend fun getLyricsToken(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Lyrics>

    /**
     * Fetches a translation for one lyrics entry under the v2 check/vip prefix, with lyricsId and
     * userId in the path and no body. It returns the same Lyrics type as getVipLyrics, so the
     * translation comes back in the same model as the lyrics themselves.
     */
    @POST("v2/jp/check/vip/nlyrics/translate/{lyricsId}/{userId}")
    suspend fun getLyricsTranslation(@Path("lyricsId") lyricsId: String, @Path("userId") userId: String): ApiResponse<Lyrics>

    ///////////////////////////////////////////////////////////ExamModule//////////////////////////////////////////////

    /*
     * 添加试题备忘录
     */
    @POST("v1/jpword/exam/question/note/add/{userId}")
    suspend fun addExamQuestionNote(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>
    /*
     * 查询试题备忘录
     */
    @POST("v1/jpword/exam/question/note/list/{userId}")
    suspend fun listExamQuestionNotes(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<ExamQuestionSearch>>
    /*
     * 删除试题备忘录
     */
    @POST("v1/jpword/exam/question/note/delete/{userId}")
    suspend fun deleteExamQuestionNote(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>
    /*
     * 查询试题收藏
     */
    @POST("v1/jpword/exam/question/collect/find/{userId}")
    suspend fun findExamQuestionCollects(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<ExamQuestionSearch>>
    /*
     * 添加试题收藏
     */
    @POST("v1/jpword/exam/question/collect/add/{userId}")
    suspend fun addExamQuestionCollect(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ExamQuestion>
    /*
     * 添加默认收藏夹试题收藏
     */
    @POST("v1/jpword/exam/question/collect/add/default/{userId}")
    suspend fun addExamQuestionCollectDefault(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ExamQuestion>
    /*
     * 删除试题收藏
     */
    @POST("v1/jpword/exam/question/collect/delete/default/{userId}")
    suspend fun deleteExamQuestionCollectDefault(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ExamQuestion>
    /*
     * 试题纠错单提交
     */
    @POST("v1/jpword/exam/question/error/report/add/{userId}")
    suspend fun addExamQuestionErrorReport(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>
    /*
     * 添加试题错题本
     */
    @POST("v1/jpword/exam/question/errorbook/rand/collect/add/{userId}")
    suspend fun addRandomErrorCollect(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>
    /*
     * 删除试题错题本
     */
    @POST("v1/jpword/exam/question/errorbook/delete/{userId}")
    suspend fun deleteExamQuestionErrorBook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>
    /*
     * 删除试题错题本收藏
     */
    @POST("v1/jpword/exam/question/errorbook/collect/delete/{userId}")
    suspend fun deleteExamErrorBookCollect(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>
    /*
     * 查询试题错题本
     */
    @POST("v1/jpword/exam/question/errorbook/find/{page}/{size}/{userId}")
    suspend fun findExamErrorBooks(@Path("page") page : Int, @Path("size") size : Int, @Path("userId") userId: String): ApiResponse<ArrayList<ExamQuestionErrorBook>>
    /*
     * 查询试题错题本收藏数据
     */
    @POST("v1/jpword/exam/question/errorbook/collect/find/{userId}")
    suspend fun findExamErrorBookCollects(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<ExamQuestionSearch>>
    /*
     * 查询试题错题本收藏详情
     */
    @POST("v1/jpword/exam/question/errorbook/collect/find/detail/{userId}")
    suspend fun findExamErrorBookCollectDetail(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ExamPaperReport>
    /*
     * 搜索试题
     */
    @POST("v1/jpword/exam/query/{keyword}/{page}/{size}/{userId}")
    suspend fun queryExams(@Path("userId") userId: String, @Path("keyword") keyword : String, @Path("page") page : Int, @Path("size") size : Int): ApiResponse<ArrayList<ExamQuestionSearch>>
    /*
     * 查询随机题目
     */
    @POST("v2/jp/check/vip/exam/question/find/rand/{userId}")
    suspend fun findRandomExamQuestions(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<ExamQuestion>>
    /*
     * 查询单个试题
     */
    @POST("v3/jp/check/vip/exam/question/find/id/{questionId}/{userId}")
    suspend fun findVipExamQuestionById(@Path("userId") userId: String, @Path("questionId") questionId : String): ApiResponse<ExamQuestion>

    /*
     * 查询单个试题
     */
    @POST("v1/jpword/exam/question/find/id/{questionId}/{userId}")
    suspend fun findExamQuestionById(@Path("userId") userId: String, @Path("questionId") questionId : String): ApiResponse<ExamQuestion>

    /*
     * 添加试卷历史记录和试题错题本
     */
    @POST("v1/jpword/exam/question/paper/history/and/error/item/add/{userId}")
    suspend fun addExamPaperHistoryAndErrorItem(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ExamPaperHistory>

    /*
     * 删除试卷历史记录
     */
    @POST("v1/jpword/exam/paper/history/delete/{userId}")
    suspend fun deleteExamPaperHistory(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>

    /*
     * 查询试卷历史记录
     */
    @POST("v1/jpword/exam/paper/history/find/{userId}")
    suspend fun findExamPaperHistories(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<ExamPaperHistory>>

    /*
     * 查询历史记录详情
     */
    @POST("v1/jpword/exam/question/find/history/{userId}")
    suspend fun findExamHistoryReport(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ExamPaperReport>

    /*
     * 查询试卷列表
     */
    @POST("v1/jpword/exam/question/find/paper/{userId}")
    suspend fun findExamPaperQuestions(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<ExamQuestion>>

    /*
     * 查询试卷分类
     */
    @POST("v1/jp/exam/paper/category")
    suspend fun getExamPaperCategories(): ApiResponse<ArrayList<ExamPaperCategory>>

    /*
     * 查询试题收藏状态
     */
    @POST("v1/jpword/exam/question/collect/book/is/{userId}")
    suspend fun checkExamQuestionCollectBook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ArrayList<ExamQuestionUserBook>>

    /*
     * 查询收藏本
     */
    @POST("v1/jpword/exam/question/userbook/find/{userId}")
    suspend fun findExamQuestionUserBooks(@Path("userId") userId: String): ApiResponse<ArrayList<ExamQuestionUserBook>>

    /*
     * 更新收藏本
     */
    @POST("v1/jpword/exam/question/userbook/update/{userId}")
    suspend fun updateExamQuestionUserBook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<ExamQuestionUserBook>

    /*
     * 删除收藏本
     */
    @POST("v1/jpword/exam/question/userbook/delete/{userId}")
    suspend fun deleteExamQuestionUserBook(@Path("userId") userId: String, @Body map: Map<String, String>): ApiResponse<Any>
}
