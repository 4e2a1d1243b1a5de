/*
 * Models a response with code and three option lists, subject, materiel and color, each a list of
 * key and value pairs, with no msg field. SubjectBean and MaterielBean name their value field
 * valye with getter getValye, while ColorBean uses value and getValue, so name-based mapping fills
 * each only from its matching spelling.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class ShareSelectBean implements Serializable {
    private String code;
    private ResponseBean response;

    public String getCode() {
        return code;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private List<SubjectBean> subject;
        private List<MaterielBean> materiel;
        private List<ColorBean> color;

        public List<SubjectBean> getSubject() {
            return subject;
        }

        public List<MaterielBean> getMateriel() {
            return materiel;
        }

        public List<ColorBean> getColor() {
            return color;
        }

        /**
         * Same shape as MaterielBean but a separate type, so lists of the two cannot be mixed.
         */
        public static class SubjectBean {
            private String key;
            private String valye;

            public String getKey() {
                return key;
            }

            public String getValye() {
                return valye;
            }
        }

        public static class MaterielBean {
            private String key;
            private String valye;

            public String getKey() {
                return key;
            }

            public String getValye() {
                return valye;
            }
        }

        /**
         * The only pair class here whose value field and getter are spelled value and getValue.
         */
        public static class ColorBean {
            private String key;
            private String value;

            public String getKey() {
                return key;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
