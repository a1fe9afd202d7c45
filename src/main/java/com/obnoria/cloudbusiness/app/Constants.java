package com.obnoria.cloudbusiness.app;

import com.obnoria.cloudbusiness.app.common.AuthorityEntity;
import com.obnoria.cloudbusiness.app.common.BasicConfigEntity;
import com.obnoria.cloudbusiness.app.common.CommonConfigEntity;
import com.obnoria.cloudbusiness.app.common.ReportAuthorityEntity;
import com.obnoria.cloudbusiness.login.entity.LoginBean;
import com.obnoria.cloudbusiness.report.entity.ChannelFormEntity;
import com.obnoria.cloudbusiness.work.entity.ShopBaseConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Values shared by the screens for the running session.
 */
public class Constants {

    /**
     * The server's base address, ending in "/". It comes from the system property
     * cloudbusiness.base_url; RetrofitManager reads it each time it hands out its Retrofit.
     */
    public static String BASE_URL = System.getProperty("cloudbusiness.base_url", "http://127.0.0.1:8686/");

    /**
     * The active project: its id, its info id and its name. Set at login and by the project
     * picker on the home screen, cleared when the login screen opens.
     */
    public static String projectId;
    public static String projectInfoId;
    public static String projectName;

    /**
     * The company the user is verified with, with its project list; null when none.
     */
    public static LoginBean.CompanyInfoBean sCompanyInfoBean;

    /**
     * The user's permissions, loaded by the home screen.
     */
    public static AuthorityEntity sAuthorityEntity;

    /**
     * The report permissions (entry 2 of data.app_operate, its "report" object), null when the
     * permissions have none; REPORTSTRING is the same object as raw JSON text.
     */
    public static ReportAuthorityEntity reportAuthorityEntity;
    public static String REPORTSTRING;

    /**
     * The project's common option lists, loaded by the home screen.
     */
    public static CommonConfigEntity sCommonConfigEntity;

    /**
     * The project's basic option lists (index 1 is the customer levels), loaded by the home
     * screen.
     */
    public static List<List<BasicConfigEntity>> sBasicConfigEntity;

    /**
     * The shop option lists. Never null: the home screen refills this same list.
     */
    public static List<ShopBaseConfig> shopBaseConfig = new ArrayList<>();

    /**
     * The channel report's companies, handed to the company ranking screen.
     */
    public static List<ChannelFormEntity.Company> companies;
}
