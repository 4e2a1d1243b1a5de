/*
 * Holds a code, a message and one merchant detail response. That response groups four parts: a
 * merchant info record, a list of image entries, a list of POS fee rows and a list of rows with
 * payType, mercT1Fee and productStatus. Unlike the list-based envelopes in this package, the
 * response is a single object, so a missing response is null rather than an empty list. Ids are
 * long and read 0 when unset, while names, codes, dates and fees are strings kept as given.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;
import java.util.List;

public class BusinessDetailInfoBean implements Serializable {
    private String code;
    private String msg;
    /**
     * This is one object rather than a list, so callers must null-check it before reading the
     * merchant info or the lists.
     */
    private ResponseBean response;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ResponseBean getResponse() {
        return response;
    }

    public void setResponse(ResponseBean response) {
        this.response = response;
    }

    /**
     * Groups the detail parts. Each part is set independently, so any of the four may be null
     * while the others are filled.
     */
    public static class ResponseBean implements Serializable {
        /**
         * A single record for the merchant itself. The three lists sit beside it, not inside it.
         */
        private MercInfoBean mercInfo;
        /**
         * Each image entry holds its own mercId, and nothing ties it to the id in mercInfo, so a
         * caller joining them must compare the two long values itself.
         */
        private List<ImageListBean> imageList;
        /**
         * Nothing stops two rows from having the same productType, so a caller looking one up must
         * decide which to pick.
         */
        private List<MercPosFeeListBean> mercPosFeeList;
        private List<MovePayListBean> movePayList;

        public MercInfoBean getMercInfo() {
            return mercInfo;
        }

        public void setMercInfo(MercInfoBean mercInfo) {
            this.mercInfo = mercInfo;
        }

        public List<ImageListBean> getImageList() {
            return imageList;
        }

        public void setImageList(List<ImageListBean> imageList) {
            this.imageList = imageList;
        }

        public List<MercPosFeeListBean> getMercPosFeeList() {
            return mercPosFeeList;
        }

        public void setMercPosFeeList(List<MercPosFeeListBean> mercPosFeeList) {
            this.mercPosFeeList = mercPosFeeList;
        }

        public List<MovePayListBean> getMovePayList() {
            return movePayList;
        }

        public void setMovePayList(List<MovePayListBean> movePayList) {
            this.movePayList = movePayList;
        }

        /**
         * A flat merchant record of thirty fields: a long id and twenty-nine strings covering
         * names, location, corporate identity, dates, bank data, contact, mcc values and event
         * data.
         */
        public static class MercInfoBean implements Serializable {
            /**
             * This is a primitive long, so an absent id reads as 0, and a real id of 0 cannot be
             * told apart from an unset one.
             */
            private long id;
            private String mercNum;
            private String shortName;
            private String headBankID;
            /**
             * Province, city and area are three separate strings here, while bankProvinceCity
             * below holds a location in one field, and combining or splitting them is left to
             * callers.
             */
            private String businessPro;
            private String businessCity;
            private String businessArea;
            private String busAddr;
            /**
             * Field names differ from AgentUpdateData (crpIdNo against crp_id_no, clrMerc against
             * clr_merc), so copying between the two classes has to map each field by hand.
             */
            private String crpIdNo;
            private String corporationName;
            /**
             * The start and end dates are stored as text, with no check that the end follows the
             * start.
             */
            private String cardStartdate;
            private String cardEnddate;
            private String corporationPhone;
            private String clrMerc;
            private String settlementname;
            /**
             * bankpro and bankcity sit beside bankProvinceCity. The class does not derive one form
             * from the other, so they can disagree.
             */
            private String bankpro;
            private String headquartersbank;
            private String bankname;
            private String bankcity;
            private String bankProvinceCity;
            private String linkMan;
            private String phone;
            /**
             * mccCd and mccName are separate strings and are not linked by any lookup here.
             */
            private String mccCd;
            private String mccName;
            private String naturebusiness;
            private String eventName;
            private String childEventName;
            /**
             * The event and the child event each have a name and a number field, four strings in
             * all, each set independently.
             */
            private String childEventNum;
            private String eventNum;
            /**
             * This is free text, and this class gives it no meaning beyond storage.
             */
            private String retMessage;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public String getMercNum() {
                return mercNum;
            }

            public void setMercNum(String mercNum) {
                this.mercNum = mercNum;
            }

            public String getShortName() {
                return shortName;
            }

            public void setShortName(String shortName) {
                this.shortName = shortName;
            }

            public String getHeadBankID() {
                return headBankID;
            }

            public void setHeadBankID(String headBankID) {
                this.headBankID = headBankID;
            }

            public String getBusinessPro() {
                return businessPro;
            }

            public void setBusinessPro(String businessPro) {
                this.businessPro = businessPro;
            }

            public String getBusinessCity() {
                return businessCity;
            }

            public void setBusinessCity(String businessCity) {
                this.businessCity = businessCity;
            }

            public String getBusinessArea() {
                return businessArea;
            }

            public void setBusinessArea(String businessArea) {
                this.businessArea = businessArea;
            }

            public String getBusAddr() {
                return busAddr;
            }

            public void setBusAddr(String busAddr) {
                this.busAddr = busAddr;
            }

            public String getCrpIdNo() {
                return crpIdNo;
            }

            public void setCrpIdNo(String crpIdNo) {
                this.crpIdNo = crpIdNo;
            }

            public String getCorporationName() {
                return corporationName;
            }

            public void setCorporationName(String corporationName) {
                this.corporationName = corporationName;
            }

            public String getCardStartdate() {
                return cardStartdate;
            }

            public void setCardStartdate(String cardStartdate) {
                this.cardStartdate = cardStartdate;
            }

            public String getCardEnddate() {
                return cardEnddate;
            }

            public void setCardEnddate(String cardEnddate) {
                this.cardEnddate = cardEnddate;
            }

            public String getCorporationPhone() {
                return corporationPhone;
            }

            public void setCorporationPhone(String corporationPhone) {
                this.corporationPhone = corporationPhone;
            }

            public String getClrMerc() {
                return clrMerc;
            }

            public void setClrMerc(String clrMerc) {
                this.clrMerc = clrMerc;
            }

            public String getSettlementname() {
                return settlementname;
            }

            public void setSettlementname(String settlementname) {
                this.settlementname = settlementname;
            }

            public String getBankpro() {
                return bankpro;
            }

            public void setBankpro(String bankpro) {
                this.bankpro = bankpro;
            }

            public String getHeadquartersbank() {
                return headquartersbank;
            }

            public void setHeadquartersbank(String headquartersbank) {
                this.headquartersbank = headquartersbank;
            }

            public String getBankname() {
                return bankname;
            }

            public void setBankname(String bankname) {
                this.bankname = bankname;
            }

            public String getBankcity() {
                return bankcity;
            }

            public void setBankcity(String bankcity) {
                this.bankcity = bankcity;
            }

            public String getBankProvinceCity() {
                return bankProvinceCity;
            }

            public void setBankProvinceCity(String bankProvinceCity) {
                this.bankProvinceCity = bankProvinceCity;
            }

            public String getLinkMan() {
                return linkMan;
            }

            public void setLinkMan(String linkMan) {
                this.linkMan = linkMan;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getMccCd() {
                return mccCd;
            }

            public void setMccCd(String mccCd) {
                this.mccCd = mccCd;
            }

            public String getMccName() {
                return mccName;
            }

            public void setMccName(String mccName) {
                this.mccName = mccName;
            }

            public String getNaturebusiness() {
                return naturebusiness;
            }

            public void setNaturebusiness(String naturebusiness) {
                this.naturebusiness = naturebusiness;
            }

            public String getEventName() {
                return eventName;
            }

            public void setEventName(String eventName) {
                this.eventName = eventName;
            }

            public String getChildEventName() {
                return childEventName;
            }

            public void setChildEventName(String childEventName) {
                this.childEventName = childEventName;
            }

            public String getChildEventNum() {
                return childEventNum;
            }

            public void setChildEventNum(String childEventNum) {
                this.childEventNum = childEventNum;
            }

            public String getEventNum() {
                return eventNum;
            }

            public void setEventNum(String eventNum) {
                this.eventNum = eventNum;
            }

            public String getRetMessage() {
                return retMessage;
            }

            public void setRetMessage(String retMessage) {
                this.retMessage = retMessage;
            }
        }

        /**
         * One image entry: a long id and mercId, plus type code, path and typeName strings. Both
         * longs read 0 when absent.
         */
        public static class ImageListBean implements Serializable {
            private long id;
            private long mercId;
            /**
             * mercImgType and typeName are independent, and nothing maps one to the other.
             */
            private String mercImgType;
            /**
             * The path is stored as given, and this class does not decide whether it is relative
             * or absolute.
             */
            private String path;
            private String typeName;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public long getMercId() {
                return mercId;
            }

            public void setMercId(long mercId) {
                this.mercId = mercId;
            }

            public String getMercImgType() {
                return mercImgType;
            }

            public void setMercImgType(String mercImgType) {
                this.mercImgType = mercImgType;
            }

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
        }

        /**
         * One fee row: a product type plus a T1 credit rate, a T1 debit fixed amount, a T1 debit
         * rate and a T0 fee, all as strings.
         */
        public static class MercPosFeeListBean implements Serializable {
            private String productType;
            /**
             * Rates are text, so 0.6 and 0.60 are different strings. Compare them only after
             * parsing to a number such as a BigDecimal, whose compareTo treats the two as equal.
             */
            private String t1CreditCardFee;
            private String t1DebitCardFixed;
            private String t1DebitCardFee;
            private String t0Fee;

            public String getProductType() {
                return productType;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public String getT1CreditCardFee() {
                return t1CreditCardFee;
            }

            public void setT1CreditCardFee(String t1CreditCardFee) {
                this.t1CreditCardFee = t1CreditCardFee;
            }

            public String getT1DebitCardFixed() {
                return t1DebitCardFixed;
            }

            public void setT1DebitCardFixed(String t1DebitCardFixed) {
                this.t1DebitCardFixed = t1DebitCardFixed;
            }

            public String getT1DebitCardFee() {
                return t1DebitCardFee;
            }

            public void setT1DebitCardFee(String t1DebitCardFee) {
                this.t1DebitCardFee = t1DebitCardFee;
            }

            public String getT0Fee() {
                return t0Fee;
            }

            public void setT0Fee(String t0Fee) {
                this.t0Fee = t0Fee;
            }
        }

        /**
         * One row of payType, mercT1Fee and productStatus strings, with no link to the POS fee
         * rows above.
         */
        public static class MovePayListBean implements Serializable {
            private String payType;
            private String mercT1Fee;
            /**
             * This is free text, with no defined set of values in this class.
             */
            private String productStatus;

            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }

            public String getMercT1Fee() {
                return mercT1Fee;
            }

            public void setMercT1Fee(String mercT1Fee) {
                this.mercT1Fee = mercT1Fee;
            }

            public String getProductStatus() {
                return productStatus;
            }

            public void setProductStatus(String productStatus) {
                this.productStatus = productStatus;
            }
        }
    }
}
