/*
 * Sends account actions (logins, password resets, contact and nickname edits, verification codes,
 * third-party links, logoff, avatar upload and profile refresh) to apiService, each through the
 * shared request helper. Each method builds a string map of fields, then hands request an executor
 * lambda and one of three LiveData fields to publish into. Results that concern the signed-in user
 * go to UserSession: sign-ins and resets call saveUser, edits of the current account call
 * updateUser, and unbinding calls deleteAuth. Calls that use UserSession.getCurrentUserId expect a
 * signed-in user, and only userInfoUpdate checks isLoggedIn before sending.
 */
package com.zenlazo.learn.app.account.common

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.network.AppException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.result.ResultState
import java.io.File

class AccountViewModel : BaseViewModel(){

    /**
     * All five verification-code requests share this field, so an observer sees whichever of them
     * reported last.
     */
    val verifyCodeState = MutableLiveData<ResultState<BooleanInfo>>()

    /**
     * Logins, resets, edits, bind, unbind, avatar upload and refresh all publish here, so one
     * observer receives the outcome of whichever of these actions ran last.
     */
    val userState = MutableLiveData<ResultState<UserInfo>>()

    /**
     * Only logoff writes here, and nothing in this class reads its Any payload.
     */
    val logoffState = MutableLiveData<ResultState<Any>>()

    // 邮箱相关
    /**
     * 邮箱登录
     */
    fun emailLogin(email: String, password: String){
        val map = HashMap<String, String>()
        map["email"] = email
        map["password"] = password
        // On success the returned user goes to UserSession.saveUser, and the lambda ends with
        // true, which is what request gets back from onSuccessBack.
        request(
            executor = { apiService.loginByEmail(map) },
            uiState = userState,
            onSuccessBack = {
                UserSession.saveUser(it)
                true
            },
            isShowDialog = true,
            loadingMessage = "正在登录中，请稍后……"
        )
    }

    /**
     * 邮箱重置密码
     */
    fun emailPwdReset(email: String, verifyCode: String, password: String){
        val map = HashMap<String, String>()
        map["email"] = email
        map["verifyCode"] = verifyCode
        map["password"] = password
        request(
            executor = { apiService.resetEmailPwd(map) },
            uiState = userState,
            onSuccessBack = {
                UserSession.saveUser(it)
                true
            },
            isShowDialog = true,
            loadingMessage = "正在重置密码，请稍等……"
        )
    }

    /**
     * 邮箱编辑
     */
    fun emailUpdate(email: String, verifyCode: String, password: String?){
        val map = HashMap<String, String>()
        map["email"] = email
        map["verifyCode"] = verifyCode
        // The password is added only when it is neither null nor empty, so emailUpdate(e, c, null)
        // or emailUpdate(e, c, "") sends just email and verifyCode.
        if (!password.isNullOrEmpty()){
            map["password"] = password
        }

        // The user id is read inside the executor lambda, so it is taken whenever request invokes
        // it; the result goes to updateUser, as with every edit of the current account here.
        request(
            executor = { apiService.updateEmail(UserSession.getCurrentUserId(), map) },
            uiState = userState,
            onSuccessBack = {
                UserSession.updateUser(it)
                true
            },
            isShowDialog = true,
            loadingMessage = "正在请求网络，请稍等……"
        )
    }

    /**
     * Verification-code calls pass no success callback, dialog flag or message, so they publish
     * only into verifyCodeState and leave UserSession untouched.
     */
    fun getEmailPwdResetVerifyCode(email: String){
        val map = HashMap<String, String>()
        map["email"] = email
        request(
            executor = { apiService.getEmailPwdVerifyCode(map) },
            uiState = verifyCodeState,
        )
    }

    /**
     * Unlike the reset code, this request is tied to the current user id.
     */
    fun getEmailUpdateVerifyCode(email: String){
        val map = HashMap<String, String>()
        map["email"] = email
        request(
            executor = { apiService.getUpdateEmailVerifyCode(UserSession.getCurrentUserId(), map) },
            uiState = verifyCodeState,
        )
    }

    // 手机号相关
    /**
     * 手机快捷登录
     */
    fun phoneFastLogin(phone: String, verifyCode: String){
        val map = HashMap<String, String>()
        map["phone"] = phone
        map["verifyCode"] = verifyCode
        // Quick login sends the code where the password logins send a password, then saves the
        // user in the same way.
        request(
            executor = { apiService.fastLoginByPhone(map) },
            uiState = userState,
            onSuccessBack = {
                UserSession.saveUser(it)
                true
            },
            isShowDialog = true,
            loadingMessage = "正在登录中，请稍后……"
        )
    }

    /**
     * 手机号登录
     */
    fun phoneLogin(phone: String, password: String){
        val map = HashMap<String, String>()
        map["phone"] = phone
        map["password"] = password
        request(
            executor = { apiService.loginByPhone(map) },
            uiState = userState,
            onSuccessBack = {
                UserSession.saveUser(it)
                true
            },
            isShowDialog = true,
            loadingMessage = "正在登录中，请稍后……"
        )
    }

    fun phonePwdReset(phone: String, verifyCode: String, password: String){
        val map = HashMap<String, String>()
        map["phone"] = phone
        map["verifyCode"] = verifyCode
        map["password"] = password
        request(
            executor = { apiService.resetPhonePwd(map) },
            uiState = userState,
            onSuccessBack = {
                UserSession.saveUser(it)
                true
            },
            isShowDialog = true,
            loadingMessage = "正在重置密码，请稍等……"
        )
    }

    /**
     * Unlike emailUpdate, password is always sent, as "" when omitted, and isChange is sent as the
     * text "true" or "false"; phoneUpdate(p, c) sends phone p, code c, "", the current user id and
     * "false".
     */
    fun phoneUpdate(phone: String, verifyCode: String, password: String = "", isChange: Boolean = false){
        val map = HashMap<String, String>()
        map["phone"] = phone
        map["verifyCode"] = verifyCode
        map["password"] = password
        // The user id is read here when the method is called and read again inside the executor
        // for the path argument, so the two reads happen at different moments.
        map["userId"] = UserSession.getCurrentUserId()
        map["isChange"] = isChange.toString()
        request(
            executor = { apiService.updatePhone(UserSession.getCurrentUserId(), map) },
            uiState = userState,
            onSuccessBack = {
                UserSession.updateUser(it)
                true
            },
            isShowDialog = true,
            loadingMessage = "正在请求网络，请稍等……"
        )
    }

    fun getFastLoginVerifyCode(phone: String){
        val map = HashMap<String, String>()
        map["phone"] = phone
        request(
            executor = { apiService.getPhoneFastVerifyCode(map) },
            uiState = verifyCodeState,
        )
    }

    fun getPhonePwdResetVerifyCode(phone: String){
        val map = HashMap<String, String>()
        map["phone"] = phone
        request(
            executor = { apiService.getPhonePwdVerifyCode(map) },
            uiState = verifyCodeState,
        )
    }

    fun getPhoneUpdateVerifyCode(phone: String){
        val map = HashMap<String, String>()
        map["phone"] = phone
        request(
            executor = { apiService.getUpdatePhoneVerifyCode(UserSession.getCurrentUserId(), map) },
            uiState = verifyCodeState,
        )
    }

    // 账号相关
    fun logoff(){
        // Logoff passes a loading message but not isShowDialog = true, and has no onSuccessBack,
        // so UserSession is not changed here on success.
        request(
            executor = { apiService.logoffUser(UserSession.getCurrentUserId()) },
            uiState = logoffState,
            loadingMessage = "正在注销，请稍等……"
        )
    }

    fun nicknameEdit(nickname: String){
        val map = HashMap<String, String>()
        map["nickname"] = nickname

        request(
            executor = { apiService.updateUserInfo(UserSession.getCurrentUserId(), map) },
            uiState = userState,
            onSuccessBack = {
                UserSession.updateUser(it)
                true
            },
            isShowDialog = true,
            loadingMessage = "正在修改昵称，请稍等……"
        )
    }

    // 第三方相关
    /**
     * 第三方绑定
     */
    fun thirdBind(auth: ThirdUserAuth){
        // These are the same five ThirdUserAuth fields that thirdLogin sends; binding attaches
        // them to the current account and uses updateUser, while thirdLogin signs in and uses
        // saveUser.
        val map = HashMap<String, String>()
        map["unionid"] = auth.unionid
        map["openid"] = auth.openid
        map["token"] = auth.token
        map["expires"] = auth.expires
        map["snsType"] = auth.snsType

        request(
            executor = { apiService.bindAccount(UserSession.getCurrentUserId(), map) },
            uiState = userState,
            onSuccessBack = {
                UserSession.updateUser(it)
                true
            },
            isShowDialog = true,
            loadingMessage = "正在绑定中，请稍后……"
        )
    }

    /**
     * 第三方登录
     */
    fun thirdLogin(auth: ThirdUserAuth){
        val map = HashMap<String, String>()
        map["unionid"] = auth.unionid
        map["openid"] = auth.openid
        map["token"] = auth.token
        map["expires"] = auth.expires
        map["snsType"] = auth.snsType

        request(
            executor = { apiService.loginThirdParty(map) },
            uiState = userState,
            onSuccessBack = {
                UserSession.saveUser(it)
                true
            },
            isShowDialog = true,
            loadingMessage = "正在登录中，请稍后……"
        )
    }

    /**
     * 第三方解绑
     */
    fun thirdUnbind(snsType: String){
        val map = HashMap<String, String>()
        map["snsType"] = snsType

        // Success only removes the local auth for this snsType through deleteAuth; the returned
        // user is not written to UserSession.
        request(
            executor = { apiService.unbindAccount(UserSession.getCurrentUserId(), map) },
            uiState = userState,
            onSuccessBack = {
                UserSession.deleteAuth(snsType)
                true
            },
            isShowDialog = true,
            loadingMessage = "正在解绑中，请稍后……"
        )
    }

    // 用户相关
    fun userIconEdit(file: File) {
        // LiveData.value must be assigned on the main thread, so the loading state is set before
        // the launch, and userIconEdit must itself be called on the main thread.
        userState.value = ResultState.Loading("正在上传与审核，请稍等……")
        // 使用协程在后台线程中执行上传操作
        viewModelScope.launch(Dispatchers.IO) {
            // Runs on Dispatchers.IO inside viewModelScope, so the coroutine is cancelled when the
            // ViewModel is cleared.
            userIconEditRequest(file)
        }
    }

    /**
     * 更新用户信息
     */
    fun userInfoUpdate(){
        // 检查登录状态
        if (!UserSession.isLoggedIn()) {
            // The error is built from NO_LOGIN_ERROR's key and value, and the early return means
            // no network call is made while logged out; this assignment also requires the main
            // thread.
            val error = AppException(AccountError.NO_LOGIN_ERROR.getKey(), AccountError.NO_LOGIN_ERROR.getValue())
            userState.value = ResultState.Error(error)
            return
        }
        // The success callback only logs, and this method makes no UserSession call of its own.
        request(
            executor = { fetchUserInfoUpdate() },
            uiState = userState,
            onSuccessBack = {
                Log.d("AccountViewModel", "userInfo update")
            }
        )
    }
}
