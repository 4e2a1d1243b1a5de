/*
 * Groups sixty-three String properties, each with a plain getter and setter and nothing else.
 * Nothing here validates, trims, parses or cross-checks values: a setter stores exactly what it
 * receives, null included, and a getter returns it unchanged, so any rule about required fields or
 * formats lives with the caller. Because every field is a String, numeric-looking values such as
 * fees or counts stay text until a caller parses them. The class is Serializable and every field
 * is a String, so a whole instance serializes as is.
 */
package com.velbevo.xunyifub.entity;

import java.io.Serializable;

/**
 * Java computes this class's serialization identity from its shape, since none is declared, so
 * adding, removing or renaming a field makes earlier serialized instances fail to deserialize with
 * InvalidClassException.
 */
public class CollectSubmitRequestDTO implements Serializable {
    /**
     * Kept as text; an amount such as "10.50" is stored verbatim, and nothing here rounds it or
     * checks that it is a number.
     */
    private String activityReturnAmount;
    /**
     * The accessor pair getAdd_card_fee and setAdd_card_fee yields the JavaBeans property name
     * add_card_fee, matching the field, because Introspector lowercases only the first letter of
     * Add_card_fee.
     */
    private String add_card_fee;
    private String agentNum;
    private String childEventNum;
    private String eventNum;
    private String id;
    /**
     * A String here but a long in CollectSearchBean.ResponseBean, so copying a search entry in
     * needs a conversion such as String.valueOf(123L) giving "123".
     */
    private String mercId;
    private String mercNum;
    /**
     * The fields from bankCard_f through settlementname are independent; nothing ties bankname to
     * banksysnumber or headquartersbank, so a caller that changes one must update the others
     * itself.
     */
    private String bankCard_f;
    private String bank_province_city;
    private String bankname;
    private String banksysnumber;
    private String clr_merc;
    private String headquartersbank;
    private String settlementname;
    private String busAddr;
    private String businessAera;
    private String shortAera;
    private String shortName;
    /**
     * province_city and bank_province_city are separate fields; setting one leaves the other null
     * until it is set too.
     */
    private String province_city;
    /**
     * Each of the ten Picture fields holds one String; this class does not load, check or size any
     * image data, so whatever form a caller stores is what it reads back.
     */
    private String bwtrsczfzzpPicture;
    private String bwtrsfzfmPicture;
    private String bwtrsfzzmPicture;
    private String dpqjzpPicture;
    private String dsjssqszpPicture;
    private String khxkzPicture;
    private String mtzzpPicture;
    private String sytzpPicture;
    private String wtqsxyszpPicture;
    private String yyzzPicture;
    /**
     * cardType and card_type are two distinct properties with their own storage; setCardType("1")
     * leaves getCard_type() returning null, so a caller that needs both must set both.
     */
    private String cardType;
    private String card_type;
    /**
     * card_enddate and card_startdate are plain text, so nothing here parses them or checks that
     * the start comes before the end.
     */
    private String card_enddate;
    private String card_startdate;
    private String commerce_name;
    private String corporation_name;
    private String corporation_phone;
    /**
     * crp_id_typ and crp_id_no are set independently; nothing here checks that the number fits the
     * type.
     */
    private String crp_id_no;
    private String crp_id_typ;
    private String customertype;
    private String tax_cert_id;
    private String idCard_b;
    private String idCard_f;
    private String linkMan;
    /**
     * phone and corporation_phone are separate fields, and neither is filled from the other.
     */
    private String phone;
    /**
     * The fees from creditCardFee to wCreditCardFee, along with wxFee, yunFee and zfbFee, are
     * Strings, so ordering or summing them needs parsing first: as text "10".compareTo("9") is
     * negative even though 10 is greater than 9.
     */
    private String creditCardFee;
    private String debitCardFee;
    private String debitCardFixed;
    private String t0Fee;
    private String wCreditCardFee;
    private String fastPay;
    private String flag;
    /**
     * Held as a String, so a code with a leading zero such as "0123" keeps it, which a numeric
     * type would drop.
     */
    private String mcc_cd;
    private String mer_type;
    private String naturebusiness;
    private String posType;
    /**
     * Kept as text, so a count such as "3" is not checked to be a whole number or non-negative.
     */
    private String poscount;
    private String recommdMan;
    private String saveType;
    private String yaJin;
    private String wxFee;
    private String yunFee;
    private String zfbFee;

    /**
     * Returns null until setActivityReturnAmount is called, as every field in this class starts
     * null.
     */
    public String getActivityReturnAmount() {
        return activityReturnAmount;
    }

    /**
     * Stores the value with no check; passing null clears it, and a later call overwrites an
     * earlier one.
     */
    public void setActivityReturnAmount(String activityReturnAmount) {
        this.activityReturnAmount = activityReturnAmount;
    }

    public String getAdd_card_fee() {
        return add_card_fee;
    }

    public void setAdd_card_fee(String add_card_fee) {
        this.add_card_fee = add_card_fee;
    }

    public String getAgentNum() {
        return agentNum;
    }

    public void setAgentNum(String agentNum) {
        this.agentNum = agentNum;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMercId() {
        return mercId;
    }

    public void setMercId(String mercId) {
        this.mercId = mercId;
    }

    public String getMercNum() {
        return mercNum;
    }

    public void setMercNum(String mercNum) {
        this.mercNum = mercNum;
    }

    public String getBankCard_f() {
        return bankCard_f;
    }

    public void setBankCard_f(String bankCard_f) {
        this.bankCard_f = bankCard_f;
    }

    public String getBank_province_city() {
        return bank_province_city;
    }

    public void setBank_province_city(String bank_province_city) {
        this.bank_province_city = bank_province_city;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBanksysnumber() {
        return banksysnumber;
    }

    public void setBanksysnumber(String banksysnumber) {
        this.banksysnumber = banksysnumber;
    }

    public String getClr_merc() {
        return clr_merc;
    }

    public void setClr_merc(String clr_merc) {
        this.clr_merc = clr_merc;
    }

    public String getHeadquartersbank() {
        return headquartersbank;
    }

    public void setHeadquartersbank(String headquartersbank) {
        this.headquartersbank = headquartersbank;
    }

    public String getSettlementname() {
        return settlementname;
    }

    public void setSettlementname(String settlementname) {
        this.settlementname = settlementname;
    }

    public String getBusAddr() {
        return busAddr;
    }

    public void setBusAddr(String busAddr) {
        this.busAddr = busAddr;
    }

    public String getBusinessAera() {
        return businessAera;
    }

    public void setBusinessAera(String businessAera) {
        this.businessAera = businessAera;
    }

    public String getShortAera() {
        return shortAera;
    }

    public void setShortAera(String shortAera) {
        this.shortAera = shortAera;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getProvince_city() {
        return province_city;
    }

    public void setProvince_city(String province_city) {
        this.province_city = province_city;
    }

    public String getBwtrsczfzzpPicture() {
        return bwtrsczfzzpPicture;
    }

    public void setBwtrsczfzzpPicture(String bwtrsczfzzpPicture) {
        this.bwtrsczfzzpPicture = bwtrsczfzzpPicture;
    }

    public String getBwtrsfzfmPicture() {
        return bwtrsfzfmPicture;
    }

    public void setBwtrsfzfmPicture(String bwtrsfzfmPicture) {
        this.bwtrsfzfmPicture = bwtrsfzfmPicture;
    }

    public String getBwtrsfzzmPicture() {
        return bwtrsfzzmPicture;
    }

    public void setBwtrsfzzmPicture(String bwtrsfzzmPicture) {
        this.bwtrsfzzmPicture = bwtrsfzzmPicture;
    }

    public String getDpqjzpPicture() {
        return dpqjzpPicture;
    }

    public void setDpqjzpPicture(String dpqjzpPicture) {
        this.dpqjzpPicture = dpqjzpPicture;
    }

    public String getDsjssqszpPicture() {
        return dsjssqszpPicture;
    }

    public void setDsjssqszpPicture(String dsjssqszpPicture) {
        this.dsjssqszpPicture = dsjssqszpPicture;
    }

    public String getKhxkzPicture() {
        return khxkzPicture;
    }

    public void setKhxkzPicture(String khxkzPicture) {
        this.khxkzPicture = khxkzPicture;
    }

    public String getMtzzpPicture() {
        return mtzzpPicture;
    }

    public void setMtzzpPicture(String mtzzpPicture) {
        this.mtzzpPicture = mtzzpPicture;
    }

    public String getSytzpPicture() {
        return sytzpPicture;
    }

    public void setSytzpPicture(String sytzpPicture) {
        this.sytzpPicture = sytzpPicture;
    }

    public String getWtqsxyszpPicture() {
        return wtqsxyszpPicture;
    }

    public void setWtqsxyszpPicture(String wtqsxyszpPicture) {
        this.wtqsxyszpPicture = wtqsxyszpPicture;
    }

    public String getYyzzPicture() {
        return yyzzPicture;
    }

    public void setYyzzPicture(String yyzzPicture) {
        this.yyzzPicture = yyzzPicture;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    /**
     * Reads card_type only and never falls back to cardType when this one is null.
     */
    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getCard_enddate() {
        return card_enddate;
    }

    public void setCard_enddate(String card_enddate) {
        this.card_enddate = card_enddate;
    }

    public String getCard_startdate() {
        return card_startdate;
    }

    public void setCard_startdate(String card_startdate) {
        this.card_startdate = card_startdate;
    }

    public String getCommerce_name() {
        return commerce_name;
    }

    public void setCommerce_name(String commerce_name) {
        this.commerce_name = commerce_name;
    }

    public String getCorporation_name() {
        return corporation_name;
    }

    public void setCorporation_name(String corporation_name) {
        this.corporation_name = corporation_name;
    }

    public String getCorporation_phone() {
        return corporation_phone;
    }

    public void setCorporation_phone(String corporation_phone) {
        this.corporation_phone = corporation_phone;
    }

    public String getCrp_id_no() {
        return crp_id_no;
    }

    public void setCrp_id_no(String crp_id_no) {
        this.crp_id_no = crp_id_no;
    }

    public String getCrp_id_typ() {
        return crp_id_typ;
    }

    public void setCrp_id_typ(String crp_id_typ) {
        this.crp_id_typ = crp_id_typ;
    }

    public String getCustomertype() {
        return customertype;
    }

    public void setCustomertype(String customertype) {
        this.customertype = customertype;
    }

    public String getTax_cert_id() {
        return tax_cert_id;
    }

    public void setTax_cert_id(String tax_cert_id) {
        this.tax_cert_id = tax_cert_id;
    }

    public String getIdCard_b() {
        return idCard_b;
    }

    public void setIdCard_b(String idCard_b) {
        this.idCard_b = idCard_b;
    }

    public String getIdCard_f() {
        return idCard_f;
    }

    public void setIdCard_f(String idCard_f) {
        this.idCard_f = idCard_f;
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

    public String getCreditCardFee() {
        return creditCardFee;
    }

    public void setCreditCardFee(String creditCardFee) {
        this.creditCardFee = creditCardFee;
    }

    public String getDebitCardFee() {
        return debitCardFee;
    }

    public void setDebitCardFee(String debitCardFee) {
        this.debitCardFee = debitCardFee;
    }

    public String getDebitCardFixed() {
        return debitCardFixed;
    }

    public void setDebitCardFixed(String debitCardFixed) {
        this.debitCardFixed = debitCardFixed;
    }

    public String getT0Fee() {
        return t0Fee;
    }

    public void setT0Fee(String t0Fee) {
        this.t0Fee = t0Fee;
    }

    /**
     * The lowercase w after get keeps the JavaBeans property name wCreditCardFee, matching the
     * field; a getter named getWCreditCardFee would be reported as property WCreditCardFee, since
     * Introspector leaves a name unchanged when its first two letters are capitals.
     */
    public String getwCreditCardFee() {
        return wCreditCardFee;
    }

    public void setwCreditCardFee(String wCreditCardFee) {
        this.wCreditCardFee = wCreditCardFee;
    }

    public String getFastPay() {
        return fastPay;
    }

    public void setFastPay(String fastPay) {
        this.fastPay = fastPay;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getMcc_cd() {
        return mcc_cd;
    }

    public void setMcc_cd(String mcc_cd) {
        this.mcc_cd = mcc_cd;
    }

    public String getMer_type() {
        return mer_type;
    }

    public void setMer_type(String mer_type) {
        this.mer_type = mer_type;
    }

    public String getNaturebusiness() {
        return naturebusiness;
    }

    public void setNaturebusiness(String naturebusiness) {
        this.naturebusiness = naturebusiness;
    }

    public String getPosType() {
        return posType;
    }

    public void setPosType(String posType) {
        this.posType = posType;
    }

    public String getPoscount() {
        return poscount;
    }

    public void setPoscount(String poscount) {
        this.poscount = poscount;
    }

    public String getRecommdMan() {
        return recommdMan;
    }

    public void setRecommdMan(String recommdMan) {
        this.recommdMan = recommdMan;
    }

    public String getSaveType() {
        return saveType;
    }

    public void setSaveType(String saveType) {
        this.saveType = saveType;
    }

    public String getYaJin() {
        return yaJin;
    }

    public void setYaJin(String yaJin) {
        this.yaJin = yaJin;
    }

    public String getWxFee() {
        return wxFee;
    }

    public void setWxFee(String wxFee) {
        this.wxFee = wxFee;
    }

    public String getYunFee() {
        return yunFee;
    }

    public void setYunFee(String yunFee) {
        this.yunFee = yunFee;
    }

    public String getZfbFee() {
        return zfbFee;
    }

    /**
     * Like every setter here, this writes a plain field with no synchronization, so a value set on
     * one thread is not guaranteed visible to another without outside synchronization.
     */
    public void setZfbFee(String zfbFee) {
        this.zfbFee = zfbFee;
    }
}
