/*
 * Models a response whose response object holds one app record with an int versionCode and string
 * versionName, content, url and flag, all read-only. Reaching a field takes
 * getResponse().getApp(), and either step may return null.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

public class UpdateBean implements Serializable {
    private ResponseBean response;

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private AppBean app;

        public AppBean getApp() {
            return app;
        }

        public static class AppBean {
            /**
             * The only int field here: it defaults to 0 when unset, while the strings stay null,
             * so comparisons against it need no null check.
             */
            private int versionCode;
            private String versionName;
            private String content;
            private String url;
            private String flag;

            public int getVersionCode() {
                return versionCode;
            }

            public String getVersionName() {
                return versionName;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }

            public String getFlag() {
                return flag;
            }
        }
    }
}
