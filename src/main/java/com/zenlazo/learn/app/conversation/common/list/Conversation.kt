package com.zenlazo.learn.app.conversation.common.list

import com.zenlazo.learn.app.common.base.BaseEntity

//如果传入参数引用属性不是用val或var修饰，则该属性不会生成setter方法
class Conversation (
    var id: String,
    var sentence: String,
    var interpretation: String,
    var sentenceSplit: String,
    var kanaSplit: String
): BaseEntity()
