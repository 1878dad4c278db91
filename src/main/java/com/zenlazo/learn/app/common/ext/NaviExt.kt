/*
 * Moves the app between screens by resolving a NavController and calling navigateAction with an
 * action id and, where the target needs input, a Bundle of arguments under string keys. Most
 * functions hand the move as a lambda, together with the controller, to navigateIfLoggedIn or
 * navigateIfMember, leaving the running of it to those wrappers; a smaller group calls
 * navigateAction directly. Four functions choose between the two wrappers from a points value on
 * the book or paper being opened. The key strings must match what each destination reads, and
 * every object given to putSerializable has to be Serializable for the call to compile. The
 * functions keep no shared state, and those that pass arguments build a fresh Bundle on each call.
 */
package com.zenlazo.learn.app.common.ext

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.exam.common.ExamPaper
import com.zenlazo.learn.app.exam.common.ExamPaperHistory
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.app.exam.common.ExamQuestionSearch
import com.zenlazo.learn.app.exam.common.ExamQuestionUserBook
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarBookCategorySecond
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiBookCategorySecond
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategorySecond
import navigation.navigateAction

/**
 * Resolves the controller from the view hierarchy rather than from a fragment, so it can be called
 * from any View inside a navigation host; Navigation.findNavController throws
 * IllegalStateException when none is found. A null url is still stored, so the key exists with a
 * null value.
 */
fun View.navToWebViewFromView(url: String?) =
    Navigation.findNavController(this).navigateAction(R.id.action_to_web_view, Bundle().apply {
        putString("bundle_key_url", url)
    })

/**
 * Fragment counterpart of navToWebViewFromView, using the same action and key; it goes through
 * neither wrapper and calls navigateAction at once.
 */
fun Fragment.navToWebView(url: String?) =
    findNavController().navigateAction(R.id.action_to_web_view, Bundle().apply {
        putString("bundle_key_url", url)
    })

/**
 * Each gated function resolves the controller twice: once as the argument to navigateIfLoggedIn
 * and again inside the lambda, so the lambda looks it up at the moment it is invoked.
 */
fun Fragment.navToWordDetailLoading() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_word_detail_loading) }

/**
 * Default values are written into the Bundle as they stand, so the destination always finds both
 * keys; planId may also be passed as null, which is stored as a null string.
 */
fun Fragment.navToWordPatchAdd(planId: String? = "", words: String = "") =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_word_patch_add, Bundle().apply {
            // The plan id travels under bundle_key_book_id here, not under bundle_key_plan_id as
            // in the plan functions further down, so the destination must read this key.
            putString("bundle_key_book_id", planId)
            putString("bundle_key_words", words)
        })
    }

fun Fragment.navToWordList() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_word_list) }

/**
 * Both values go in as primitive ints; this function only forwards them, and their meaning is
 * fixed by the caller and the card screen.
 */
fun Fragment.navToWordListCard(type: Int, position: Int) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_word_list_card, Bundle().apply {
            putInt("bundle_key_type", type)
            putInt("bundle_key_position", position)
        })
    }

/**
 * Listening and reading detail both pass the article id under the shared bundle_key_id key; only
 * the action id tells the two destinations apart.
 */
fun Fragment.navToListeningDetail(articleId: String) = navigateIfLoggedIn(findNavController()) {
    findNavController().navigateAction(R.id.action_to_listening_detail, Bundle().apply {
        putString("bundle_key_id", articleId)
    })
}

fun Fragment.navToReadingDetail(articleId: String) = navigateIfLoggedIn(findNavController()) {
    findNavController().navigateAction(R.id.action_to_reading_detail, Bundle().apply {
        putString("bundle_key_id", articleId)
    })
}

fun Fragment.navToPunch() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_punch) }

/**
 * Unlike navToPunch above, the detail screen is opened directly with no wrapper around the call.
 */
fun Fragment.navToPunchDetail() =
    findNavController().navigateAction(R.id.action_to_punch_detail)

fun Fragment.navToRecitePlanNameEdit() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_recite_plan_name_edit) }

fun Fragment.navToCalendarReview() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_calendar_review) }

/**
 * The date string is forwarded without parsing or checking, so its format is whatever the calendar
 * word list screen expects.
 */
fun Fragment.navToCalendarWordList(date: String) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_calendar_word_list, Bundle().apply {
            putString("bundle_key_date", date)
        })
    }

/**
 * Top-level rather than an extension, taking the fragment as a BaseVbFragment with any type
 * arguments, and it passes through neither wrapper. A null note is stored as a null string, so the
 * editor still receives the key.
 */
fun navToNoteEdit(c: BaseVbFragment<*, *>, id: String, note: String?) = c.findNavController()
    .navigateAction(R.id.action_to_note_edit, Bundle().apply {
        putString("bundle_key_id", id)
        putString("bundle_key_note", note)
    })

/**
 * Chooses the gate from the wordbook's points: a value above zero, such as 5, sends the move
 * through navigateIfMember, while 0 or a negative value uses navigateIfLoggedIn. Both branches
 * target the same action and put the same wordbook under bundle_key_wordbook; only the wrapper
 * differs. The block body makes this return Unit, unlike the expression-bodied neighbours.
 */
fun Fragment.navToPlanCreate(wordbook: Wordbook) {
    if (wordbook.points > 0) {
        navigateIfMember(findNavController()) {
            findNavController().navigateAction(R.id.action_to_plan_create, Bundle().apply {
                putSerializable("bundle_key_wordbook", wordbook)
            })
        }
    } else {
        navigateIfLoggedIn(findNavController()) {
            findNavController().navigateAction(R.id.action_to_plan_create, Bundle().apply {
                putSerializable("bundle_key_wordbook", wordbook)
            })
        }
    }

}

/**
 * This and navToPlanCreateFromShare both set bundle_key_is_userbook to true and differ only in
 * action id. A null wordbook is still put, so the key exists with a null value.
 */
fun Fragment.navToPlanCreateFromUserbook(wordbook: Wordbook?) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_plan_create_from_userbook, Bundle().apply {
            putSerializable("bundle_key_wordbook", wordbook)
            putBoolean("bundle_key_is_userbook", true)
        })
    }

/**
 * Same Bundle as navToPlanCreateFromUserbook, true userbook flag included, but reached through the
 * share action.
 */
fun Fragment.navToPlanCreateFromShare(wordbook: Wordbook?) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_plan_create_from_share, Bundle().apply {
            putSerializable("bundle_key_wordbook", wordbook)
            putBoolean("bundle_key_is_userbook", true)
        })
    }

/**
 * Reached without any wrapper. When the caller omits both arguments the default values are written
 * anyway, so the destination always receives both keys.
 */
fun Fragment.navToPlanCreateByPlanId(planId: String = "", isCreatePlan: Boolean = false) =
    findNavController().navigateAction(R.id.action_to_plan_create_by_plan_id, Bundle().apply {
        putString("bundle_key_plan_id", planId)
        putBoolean("bundle_key_is_create_plan", isCreatePlan)
    })

fun Fragment.navToPlanList() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_plan_list) }

/**
 * Not gated; a null planId is forwarded as a null string under bundle_key_id, the same key the
 * article detail functions use.
 */
fun Fragment.navToPlanDetail(planId: String?) =
    findNavController().navigateAction(R.id.action_to_plan_detail, Bundle().apply {
        putString("bundle_key_id", planId)
    })

fun Fragment.navToPlanEdit() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_plan_edit) }

/**
 * Overloaded with the no-argument navToBookShare below; the two use different action ids, and only
 * this one carries a plan id.
 */
fun Fragment.navToBookShare(planId: String) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_book_share_plan, Bundle().apply {
            putString("bundle_key_plan_id", planId)
        })
    }

fun Fragment.navToBookShare() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_book_share) }

fun Fragment.navToInviteFriend() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_invite_friend) }

fun Fragment.navToWordCard() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_word_card) }

fun Fragment.navToWordNote() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_word_note) }

fun Fragment.navToWordQuick() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_word_quick) }

fun Fragment.navToWordRecite() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_word_recite) }

/**
 * DWord goes in with putSerializable, so it must implement java.io.Serializable for this call to
 * compile.
 */
fun Fragment.navToWordDetail(dWord: DWord) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_word_detail, Bundle().apply {
            putSerializable("bundle_key_word", dWord)
        })
    }

fun Fragment.navToDictSearch() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_dict_search) }

/**
 * The search object, not a word, is passed under bundle_key_search; navToDictWordDetail below uses
 * the same key plus a verb flag.
 */
fun Fragment.navToDictWordDetailSheet(wordSearch: DWordSearch) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_dict_word_detail_sheet, Bundle().apply {
            putSerializable("bundle_key_search", wordSearch)
        })
    }

/**
 * Top-level with the fragment as first parameter. The DWord object goes under bundle_key_id, a key
 * other functions use for plain string ids, and isEnInter is stored under bundle_key_en.
 */
fun navToDictWordInterSheet(fragment: Fragment, dWord: DWord, isEnInter: Boolean) =
    navigateIfLoggedIn(fragment.findNavController()) {
        fragment.findNavController().navigateAction(R.id.action_to_dict_word_inter_sheet, Bundle().apply {
            putSerializable("bundle_key_id", dWord)
            putBoolean("bundle_key_en", isEnInter)
        })
    }

fun Fragment.navToDictWordCollectSheet(dWord: DWord) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_dict_word_collect_sheet, Bundle().apply {
            putSerializable("bundle_key_id", dWord)
        })
    }

/**
 * Same shape as navToDictWordInterSheet, minus the language flag, aimed at the collocation sheet
 * action.
 */
fun navToDictWordCollocationSheet(fragment: Fragment, dWord: DWord) =
    navigateIfLoggedIn(fragment.findNavController()) {
        fragment.findNavController().navigateAction(R.id.action_to_dict_word_collocation_sheet, Bundle().apply {
            putSerializable("bundle_key_id", dWord)
        })
    }

/**
 * The book is put only when non-null, so for null the Bundle stays empty and the destination sees
 * the key absent rather than mapped to null. This one is not gated.
 */
fun Fragment.navToDictUserBook(book: DUserBook?) =
    findNavController().navigateAction(R.id.action_to_dict_user_book, Bundle().apply {
        book?.let { putSerializable("bundle_key_book", it) }
    })

/**
 * Gated version of the same optional-book pattern, aimed at the update dialog action.
 */
fun Fragment.navToDictUserBookUpdateDialog2(book: DUserBook?) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_dict_user_book_update_dialog, Bundle().apply {
            book?.let { putSerializable("bundle_key_book", it) }
        })
    }

/**
 * Same Bundle layout as navToNoteEdit but taking a plain Fragment and using the dictionary note
 * action.
 */
fun navToDictNoteEdit(fragment: Fragment, id: String, note: String?) = fragment.findNavController()
    .navigateAction(R.id.action_to_dict_note_edit, Bundle().apply {
        putString("bundle_key_id", id)
        putString("bundle_key_note", note)
    })

fun Fragment.navToDictVerbSearch() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_dict_verb_search) }

fun Fragment.navToDictWordDetail(wordSearch: DWordSearch, isVerb: Boolean) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_dict_word_detail, Bundle().apply {
            putSerializable("bundle_key_search", wordSearch)
            putBoolean("bundle_key_is_verb", isVerb)
        })
    }

fun Fragment.navToKanaCard() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_kana_card) }

fun Fragment.navToKanaChart() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_kana_chart) }

/**
 * hira is forwarded as given under bundle_key_hira; no check is made here that it is non-blank.
 */
fun Fragment.navToKanaDetail(hira: String) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_kana_detail, Bundle().apply {
            putString("bundle_key_hira", hira)
        })
    }

fun Fragment.navToKanaList() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_kana_list) }

fun Fragment.navToKanaPlanEdit() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_kana_plan_edit) }

fun Fragment.navToKanaQuick() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_kana_quick) }

fun Fragment.navToKanaRecite() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_kana_recite) }

/**
 * Always writes 1 under bundle_key_type; the function takes no arguments to vary it and calls
 * navigateAction directly.
 */
fun Fragment.navToTypeSelect() = findNavController().navigateAction(R.id.action_to_type_select, Bundle().apply {
    putInt("bundle_key_type", 1)
})

/**
 * Parameter order is groupId first and fragment second, the reverse of the other top-level
 * helpers; the move always goes through navigateIfMember, with no points check.
 */
fun navToConversation(groupId: Int, fragment: Fragment) =
    navigateIfMember(fragment.findNavController()) {
        fragment.findNavController()
            .navigateAction(R.id.action_to_conversation, Bundle().apply {
                putInt("bundle_key_id", groupId)
            })
    }

/**
 * The start screen is opened directly, while navToConversationMain below goes through
 * navigateIfLoggedIn.
 */
fun Fragment.navToConversationStart() =
    findNavController().navigateAction(R.id.action_to_conversation_start)

fun Fragment.navToConversationMain() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_conversation_main) }

fun Fragment.navToLyricsCollect() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_lyrics_collect) }

/**
 * Lyrics detail and lyrics make both use navigateIfMember unconditionally; i is stored as an int
 * under bundle_key_type.
 */
fun Fragment.navToLyricsDetail(lyricsId: String, i: Int) =
    navigateIfMember(findNavController()) {
        findNavController().navigateAction(R.id.action_to_lyrics_detail, Bundle().apply {
            putString("bundle_key_id", lyricsId)
            putInt("bundle_key_type", i)
        })
    }

fun Fragment.navToLyricsMake(lyricsId: String) =
    navigateIfMember(findNavController()) {
        findNavController().navigateAction(R.id.action_to_lyrics_make, Bundle().apply {
            putString("bundle_key_id", lyricsId)
        })
    }

fun Fragment.navToLyricsMine() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_lyrics_mine) }

fun Fragment.navToLyricsSearch() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_lyrics_search) }

/**
 * Treats a null book as having 100 points: null?.points ?: 100 gives 100, which is above zero, so
 * a null book takes the navigateIfMember branch. A book with points 0 gives 0 > 0, which is false,
 * and uses navigateIfLoggedIn. Either way the book, possibly null, is put under
 * bundle_key_wordbook, the same key the wordbook plan flow uses.
 */
fun Fragment.navToGrammarBookGrammarList(book: GrammarBook?) {
    if ((book?.points ?: 100) > 0) {
        navigateIfMember(findNavController()) {
            findNavController().navigateAction(R.id.action_to_grammar_book_grammar_list, Bundle().apply {
                putSerializable("bundle_key_wordbook", book)
            })
        }
    } else {
        navigateIfLoggedIn(findNavController()) {
            findNavController().navigateAction(R.id.action_to_grammar_book_grammar_list, Bundle().apply {
                putSerializable("bundle_key_wordbook", book)
            })
        }
    }
}

fun Fragment.navToGrammarBookCategory() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_grammar_book_category) }

fun Fragment.navToGrammarBookList(categorySecond: GrammarBookCategorySecond) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_grammar_book_list, Bundle().apply {
            putSerializable("bundle_key_category", categorySecond)
        })
    }

fun Fragment.navToGrammarCollectSheet(grammar: Grammar) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_grammar_collect_sheet, Bundle().apply {
            putSerializable("bundle_key_id", grammar)
        })
    }

/**
 * i is put with putSerializable, so it is stored as a boxed Integer; navToExamQuestionDetail
 * further down puts the same key with putInt.
 */
fun Fragment.navToGrammarDetail(grammarSearch: GrammarSearch, i: Int) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_grammar_detail, Bundle().apply {
            putSerializable("bundle_key_search", grammarSearch)
            putSerializable("bundle_key_from", i)
        })
    }

fun Fragment.navToGrammarNote() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_grammar_note) }

fun navToGrammarNoteEdit(fragment: Fragment, id: String, note: String?) =
    fragment.findNavController()
        .navigateAction(R.id.action_to_grammar_note_edit, Bundle().apply {
            putString("bundle_key_id", id)
            putString("bundle_key_note", note)
        })

fun Fragment.navToGrammarSearch() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_grammar_search) }

fun Fragment.navToGrammarStudy() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_grammar_study) }

fun Fragment.navToGrammarUserBook() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_grammar_user_book) }

fun Fragment.navToGrammarUserBookUpdateDialog2(userBook: GrammarUserBook?) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_grammar_user_book_edit_dialog, Bundle().apply {
            userBook?.let { putSerializable("bundle_key_book", it) }
        })
    }

/**
 * Not gated; the let block refers to book directly rather than to it, which is the same value here
 * because book is a parameter.
 */
fun Fragment.navToGrammarUserBookSelect(book: GrammarUserBook?) =
    findNavController().navigateAction(R.id.action_to_grammar_user_book_select, Bundle().apply {
        book?.let { putSerializable("bundle_key_book", book) }
    })

fun Fragment.navToExamAnswer() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_exam_answer) }

fun Fragment.navToExamAnswerSheet() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_exam_answer_sheet) }

/**
 * paperId goes in as a string under bundle_key_exam_paper, while navToExamPaperSubjectTest puts a
 * whole ExamPaper under that same key, so the two destinations read different types from it.
 */
fun Fragment.navToExamPaperHistory(paperId: String?) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_exam_paper_history, Bundle().apply {
            putString("bundle_key_exam_paper", paperId)
        })
    }

fun Fragment.navToExamPaperRandomTest() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_exam_paper_random_test) }

/**
 * Same points rule as navToPlanCreate, on an ExamPaper that cannot be null, so no default applies:
 * points 3 picks navigateIfMember, points 0 picks navigateIfLoggedIn.
 */
fun Fragment.navToExamPaperSubjectTest(paper: ExamPaper) {
    if (paper.points > 0) {
        navigateIfMember(findNavController()) {
            findNavController().navigateAction(R.id.action_to_exam_paper_subject_test, Bundle().apply {
                putSerializable("bundle_key_exam_paper", paper)
            })
        }
    } else {
        navigateIfLoggedIn(findNavController()) {
            findNavController().navigateAction(R.id.action_to_exam_paper_subject_test, Bundle().apply {
                putSerializable("bundle_key_exam_paper", paper)
            })
        }
    }
}

fun Fragment.navToExamQuestionCollectSheet(question: ExamQuestion) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_exam_question_collect_sheet, Bundle().apply {
            putSerializable("bundle_key_id", question)
        })
    }

fun Fragment.navToExamQuestionDetail(examQuestionSearch: ExamQuestionSearch, i: Int) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_exam_question_detail, Bundle().apply {
            putSerializable("bundle_key_search", examQuestionSearch)
            putInt("bundle_key_from", i)
        })
    }

fun Fragment.navToExamQuestionErrorBook() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_exam_question_error_book) }

fun Fragment.navToExamQuestionImageViewer(imageUrl: String?) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_exam_question_image_viewer, Bundle().apply {
            putString("bundle_key_url", imageUrl)
        })
    }

fun Fragment.navToExamQuestionNote() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_exam_question_note) }

fun Fragment.navToExamQuestionSearch() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_exam_question_search) }

/**
 * Opens a single question directly, bypassing both wrappers, with the question object under
 * bundle_key_question.
 */
fun Fragment.navToExamQuestion(examQuestion: ExamQuestion) = findNavController()
    .navigateAction(R.id.action_to_exam_question, Bundle().apply {
        putSerializable("bundle_key_question", examQuestion)
    })

fun Fragment.navToExamQuestionUserBookCollect(userBook: ExamQuestionUserBook) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_exam_question_user_book_collect, Bundle().apply {
            putSerializable("bundle_key_book", userBook)
        })
    }

fun Fragment.navToExamQuestionUserBook() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_exam_question_user_book) }

fun Fragment.navToExamQuestionUserBookUpdateDialog(book: ExamQuestionUserBook?) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_exam_question_user_book_update_dialog, Bundle().apply {
            book?.let { putSerializable("bundle_key_book", it) }
        })
    }

/**
 * The origin int and the history object travel together; history is non-nullable here, so the key
 * always holds an object.
 */
fun Fragment.navToExamResult(i: Int, history: ExamPaperHistory) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_exam_result, Bundle().apply {
            putInt("bundle_key_from", i)
            putSerializable("bundle_key_history", history)
        })
    }

/**
 * Direct navigation to the exam home with no arguments and no wrapper.
 */
fun Fragment.navToExamHome() =
    findNavController().navigateAction(R.id.action_to_exam_home)

fun Fragment.navToReadingHistory() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_reading_history) }

/**
 * Mirrors navToGrammarBookGrammarList: a null KanjiBook counts as 100 points and so goes through
 * navigateIfMember, while points of zero or below use navigateIfLoggedIn.
 */
fun Fragment.navToKanjiBookKanjiList(book: KanjiBook?) {
    if ((book?.points ?: 100) > 0) {
        navigateIfMember(findNavController()) {
            findNavController().navigateAction(R.id.action_to_kanji_book_kanji_list, Bundle().apply {
                putSerializable("bundle_key_wordbook", book)
            })
        }
    } else {
        navigateIfLoggedIn(findNavController()) {
            findNavController().navigateAction(R.id.action_to_kanji_book_kanji_list, Bundle().apply {
                putSerializable("bundle_key_wordbook", book)
            })
        }
    }
}

fun Fragment.navToKanjiBookCategory() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_kanji_book_category) }

fun Fragment.navToKanjiBookList(categorySecond: KanjiBookCategorySecond) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_kanji_book_list, Bundle().apply {
            putSerializable("bundle_key_category", categorySecond)
        })
    }

fun Fragment.navToKanjiCollectSheet(kanji: Kanji) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_kanji_collect_sheet, Bundle().apply {
            putSerializable("bundle_key_id", kanji)
        })
    }

/**
 * As in navToGrammarDetail, the origin int is stored with putSerializable under bundle_key_from.
 */
fun Fragment.navToKanjiDetail(kanjiSearch: KanjiSearch, i: Int) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_kanji_detail, Bundle().apply {
            putSerializable("bundle_key_search", kanjiSearch)
            putSerializable("bundle_key_from", i)
        })
    }

fun Fragment.navToKanjiNote() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_kanji_note) }

fun navToKanjiNoteEdit(fragment: Fragment, id: String, note: String?) =
    fragment.findNavController()
        .navigateAction(R.id.action_to_kanji_note_edit, Bundle().apply {
            putString("bundle_key_id", id)
            putString("bundle_key_note", note)
        })

fun Fragment.navToKanjiSearch() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_kanji_search) }

fun Fragment.navToKanjiStudy() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_kanji_study) }

fun Fragment.navToKanjiUserBook() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_kanji_user_book) }

/**
 * Ungated select screen; the book key is set only for a non-null book.
 */
fun Fragment.navToKanjiUserBookSelect(book: KanjiUserBook?) =
    findNavController().navigateAction(R.id.action_to_kanji_user_book_select, Bundle().apply {
        book?.let { putSerializable("bundle_key_book", book) }
    })

fun Fragment.navToKanjiUserBookUpdateDialog2(book: KanjiUserBook?) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_kanji_user_book_update_dialog, Bundle().apply {
            book?.let { putSerializable("bundle_key_book", it) }
        })
    }

/**
 * Overloaded: this no-argument form uses the plain category action, the planId form below uses the
 * by-plan action, and navToWordbookCategoryFromMain uses a third; all three are gated by
 * navigateIfLoggedIn.
 */
fun Fragment.navToWordbookCategory() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_wordbook_category) }

fun Fragment.navToWordbookCategory(planId: String) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_wordbook_category_by_plan, Bundle().apply {
            putString("bundle_key_plan_id", planId)
        })
    }

fun Fragment.navToWordbookCategoryFromMain() =
    navigateIfLoggedIn(findNavController()) { findNavController().navigateAction(R.id.action_to_wordbook_category_from_main) }

/**
 * second may be null and is still put, so bundle_key_category is always present. planId is a
 * String stored through putSerializable, which accepts it because String is Serializable.
 */
fun Fragment.navToWordbookList(second: WordbookCategorySecond?, planId: String) =
    navigateIfLoggedIn(findNavController()) {
        findNavController().navigateAction(R.id.action_to_wordbook_list, Bundle().apply {
            putSerializable("bundle_key_category", second)
            putSerializable("bundle_key_plan_id", planId)
        })
    }
