// Stand-in for the face SDK (com.facefr.instance): its settings, kept in memory; it holds no project licence.
package com.facefr.instance;

public class SharedPrefCfgInstance {
    private static SharedPrefCfgInstance instance;
    private boolean remLogin;
    private String loginName;
    private String loginIdcard;
    private String loginHis;

    public static synchronized SharedPrefCfgInstance getInstance() {
        if (instance == null) {
            instance = new SharedPrefCfgInstance();
        }
        return instance;
    }

    /** No licence is installed on this device, so there is none to return. */
    public String getProjectLicense() {
        return null;
    }

    public boolean isRemLogin() {
        return remLogin;
    }

    public void setRemLogin(boolean remLogin) {
        this.remLogin = remLogin;
    }

    public void setLoginInfo(String name, String idcard) {
        this.loginName = name;
        this.loginIdcard = idcard;
    }

    public void setLoginHis(String loginHis) {
        this.loginHis = loginHis;
    }
}
