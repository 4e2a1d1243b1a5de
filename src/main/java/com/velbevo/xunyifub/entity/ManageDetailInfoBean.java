/*
 * Holds a code and a ResponseBean that gathers one detail view. It contains a MercInfoBean with
 * twenty-one string fields, three lists (mercPosFeeList, movePayList and imageList), and two
 * picture strings each paired with a long ID. Most types expose getters only, so they are filled
 * reflectively. ImageListBean alone has setters, one for every field except id, so callers can
 * change list entries after loading. Unlike the other envelopes there is no msg field.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class ManageDetailInfoBean implements Serializable {
    private String code;
    private ResponseBean response;

    public String getCode() {
        return code;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public static class ResponseBean {
        private MercInfoBean mercInfo;
        /**
         * The three lists are kept exactly as loaded, and each is null rather than empty when
         * absent.
         */
        private List<MercPosFeeListBean> mercPosFeeList;
        private List<MovePayListBean> movePayList;
        private List<ImageListBean> imageList;
        /**
         * Each picture string is separate from its ID, and nothing keeps jsyhk_zPicture and
         * jsyhk_zPictureID in step.
         */
        private String jsyhk_zPicture;
        /**
         * The two picture IDs are primitive longs, so an absent value reads as 0 rather than null.
         * That cannot be told apart from a real ID of 0.
         */
        private long jsyhk_zPictureID;
        private String jsyhk_fPicture;
        private long jsyhk_fPictureID;

        public MercInfoBean getMercInfo() {
            return mercInfo;
        }

        public List<MercPosFeeListBean> getMercPosFeeList() {
            return mercPosFeeList;
        }

        public List<MovePayListBean> getMovePayList() {
            return movePayList;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public String getJsyhk_zPicture() {
            return jsyhk_zPicture;
        }

        public long getJsyhk_zPictureID() {
            return jsyhk_zPictureID;
        }

        public String getJsyhk_fPicture() {
            return jsyhk_fPicture;
        }

        public long getJsyhk_fPictureID() {
            return jsyhk_fPictureID;
        }

        /**
         * All fields are strings with getters only. The pairs routeType and routeTypeValue, and
         * mccCd and mccName, are stored side by side with no check that each pair agrees.
         */
        public static class MercInfoBean {
            private String mercNum;
            private String shortName;
            private String corporationPhone;
            private String corporationName;
            private String crpIdNo;
            private String settlementname;
            private String clrMerc;
            private String eventNum;
            private String headBankID;
            private String bankProvinceCity;
            private String bankpro;
            private String bankcity;
            private String headquartersbank;
            private String bankname;
            private String routeType;
            private String naturebusiness;
            private String mccCd;
            private String mccName;
            private String routeTypeValue;
            private String eventName;
            private String childEventName;

            public String getMercNum() {
                return mercNum;
            }

            public String getShortName() {
                return shortName;
            }

            public String getCorporationPhone() {
                return corporationPhone;
            }

            public String getCorporationName() {
                return corporationName;
            }

            public String getCrpIdNo() {
                return crpIdNo;
            }

            public String getSettlementname() {
                return settlementname;
            }

            public String getClrMerc() {
                return clrMerc;
            }

            public String getEventNum() {
                return eventNum;
            }

            public String getHeadBankID() {
                return headBankID;
            }

            public String getBankProvinceCity() {
                return bankProvinceCity;
            }

            public String getBankpro() {
                return bankpro;
            }

            public String getBankcity() {
                return bankcity;
            }

            public String getHeadquartersbank() {
                return headquartersbank;
            }

            public String getBankname() {
                return bankname;
            }

            public String getRouteType() {
                return routeType;
            }

            public String getNaturebusiness() {
                return naturebusiness;
            }

            public String getMccCd() {
                return mccCd;
            }

            public String getMccName() {
                return mccName;
            }

            public String getRouteTypeValue() {
                return routeTypeValue;
            }

            public String getEventName() {
                return eventName;
            }

            public String getChildEventName() {
                return childEventName;
            }
        }

        /**
         * Holds one fee row per productType as given. Nothing prevents two rows with the same
         * productType.
         */
        public static class MercPosFeeListBean {
            private String productType;
            private String t1DebitCardFee;
            private String t1DebitCardFixed;
            private String t1CreditCardFee;
            /**
             * t0Fee appears only in this row type. The upload rows in ManageAgentDetailUploadBean
             * carry t1 fees only, so a t0Fee read here has no matching field there to be sent back
             * through.
             */
            private String t0Fee;

            public String getProductType() {
                return productType;
            }

            public String getT1DebitCardFee() {
                return t1DebitCardFee;
            }

            public String getT1DebitCardFixed() {
                return t1DebitCardFixed;
            }

            public String getT1CreditCardFee() {
                return t1CreditCardFee;
            }

            public String getT0Fee() {
                return t0Fee;
            }
        }

        /**
         * Pairs a payType with mercT1Fee as text. The upload counterpart uses agentT1Fee and
         * productType instead, so copying between the two means mapping fields by hand.
         */
        public static class MovePayListBean {
            private String payType;
            private String mercT1Fee;

            public String getPayType() {
                return payType;
            }

            public String getMercT1Fee() {
                return mercT1Fee;
            }
        }

        /**
         * The only nested type here with setters, so entries can be edited in place after loading,
         * for example to fill base64 or imgPath. id can only be read.
         */
        public static class ImageListBean {
            private String path;
            private String typeName;
            private String mercImgType;
            private String mercId;
            /**
             * id has a getter but no setter, so it keeps whatever value reflective loading gave
             * it.
             */
            private String id;
            /**
             * base64 holds image data as a String, which can be large. path and imgPath are
             * separate fields, and neither is derived from the other.
             */
            private String base64;
            private String imgPath;

            public String getPath() {
                return path;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getMercImgType() {
                return mercImgType;
            }

            public void setMercImgType(String mercImgType) {
                this.mercImgType = mercImgType;
            }

            public String getMercId() {
                return mercId;
            }

            public void setMercId(String mercId) {
                this.mercId = mercId;
            }

            public String getId() {
                return id;
            }

            public String getBase64() {
                return base64;
            }

            public void setBase64(String base64) {
                this.base64 = base64;
            }

            public String getImgPath() {
                return imgPath;
            }

            public void setImgPath(String imgPath) {
                this.imgPath = imgPath;
            }
        }
    }
}
