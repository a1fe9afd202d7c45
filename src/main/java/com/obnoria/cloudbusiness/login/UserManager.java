/*
 * Keeps the signed-in user's state on the device behind an eagerly created singleton. Object
 * values, the LoginBean and the UserInfoBean, go through CacheUtils under fixed keys. The token,
 * saved account, saved password and first-launch flag go through PrefenceManager. loginIn writes
 * both the cached LoginBean and the token, and loginOut clears both, so getToken returns an empty
 * string once signed out.
 */
package com.obnoria.cloudbusiness.login;

import android.content.Context;

import com.obnoria.cloudbusiness.app.AppApplication;
import com.obnoria.cloudbusiness.login.entity.LoginBean;
import com.obnoria.cloudbusiness.user.entity.UserInfoBean;
import com.obnoria.cloudbusiness.utils.CacheUtils;
import com.obnoria.cloudbusiness.utils.PrefenceManager;

public class UserManager {

    /**
     * Created when the class loads, so getInstance needs no locking and always returns this one
     * object.
     */
    private static final UserManager sUserManager = new UserManager();

    private UserManager() {
    }

    public static final UserManager getInstance() {
        return sUserManager;
    }

    /**
     * 缓存UserInfoBean
     *
     * @param userInfoBean
     */
    public void putUserInfo(Context context, UserInfoBean userInfoBean) {
        // The cache is reached through the application context rather than the caller's, so it
        // does not depend on which Activity passes the Context.
        CacheUtils.get(context.getApplicationContext()).put("userInfo", userInfoBean);
    }

    /**
     * 获取UserInfoBean信息
     *
     * @return
     */
    public UserInfoBean getUserInfo(Context context) {
        // The cast assumes that only putUserInfo writes the userInfo key.
        return (UserInfoBean) CacheUtils.get(context.getApplicationContext()).getAsObject("userInfo");
    }

    public String getToken() {
        return PrefenceManager.getInstance().get("token", "");
    }

    public boolean isFirst() {
        // Defaults to true, so a fresh install counts as a first launch until setIsFirst(false)
        // runs, which GuideActivity does as soon as it opens.
        return PrefenceManager.getInstance().get("isFirst", true);
    }

    public void setIsFirst(boolean isFirst) {
        PrefenceManager.getInstance().put("isFirst", isFirst);
    }

    //*************************************************************//

    /**
     * 获取用户登录信息
     *
     * @return
     */
    public LoginBean getLoginInfo() {
        // Never returns null: when nothing is cached it hands back an empty LoginBean, so callers
        // must check its fields rather than the reference. The cache is read twice, once for the
        // test and once for the cast.
        if (CacheUtils.get(AppApplication.getInstance()).getAsObject("loginInfo") == null) {
            return new LoginBean();
        }
        return (LoginBean) CacheUtils.get(AppApplication.getInstance()).getAsObject("loginInfo");
    }

    /**
     * 登录操作
     *
     * @param loginBean
     */
    public void loginIn(LoginBean loginBean) {
        CacheUtils.get(AppApplication.getInstance()).put("loginInfo", loginBean);
        // Keeping the token in preferences as well lets getToken read it without deserializing the
        // cached LoginBean.
        PrefenceManager.getInstance().put("token", loginBean.getToken());
    }

    /**
     * 注销操作
     */
    public void loginOut() {
        CacheUtils.get(AppApplication.getInstance()).remove("loginInfo");
        // The token is overwritten with an empty string rather than deleted, which matches the
        // empty default in getToken.
        PrefenceManager.getInstance().put("token", "");
    }

    /**
     * 保存密码
     */
    public void putPassword(String pwd) {
        PrefenceManager.getInstance().put("password", pwd);
    }

    /**
     * 获取缓存的密码
     */
    public String getPassword() {
        return PrefenceManager.getInstance().get("password", "");
    }

    /**
     * 保存账号
     */
    public void putAccount(String account) {
        PrefenceManager.getInstance().put("account", account);
    }

    /**
     * 缓存登录信息
     *
     * @param loginBean
     */
    public void putLoginInfo(LoginBean loginBean) {
        // Unlike loginIn, this replaces the cached LoginBean without updating the stored token.
        CacheUtils.get(AppApplication.getInstance()).put("loginInfo", loginBean);
    }


    /**
     * 获取缓存的账号
     */
    public String getAccount() {
        return PrefenceManager.getInstance().get("account", "");
    }
}
