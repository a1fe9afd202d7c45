package com.obnoria.cloudbusiness.app.service;

import cn.jpush.android.service.JCommonService;

/**
 * 使用极光推送，需要继承JCommonService
 */
public class JpushService extends JCommonService {

}
