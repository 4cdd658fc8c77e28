/*
 * Plain data record of one customer with three lists of contract records. Every class here is
 * Serializable, so the whole object, lists included, can go through Java serialization. Setters
 * store values unchanged. Each String getter turns both null and the text "null" into "". The int
 * getters return the stored value, which defaults to 0, and the list getters may return null.
 */
package com.alvivio.ken.crm.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 客户: type 0 准客户, otherwise 成交客户.
 */
public class BeanCustomer implements Serializable {

    /**
     * id, sex, type, state, level, money and days are plain ints, so a missing value reads as 0
     * rather than as empty.
     */
    private int id;
    private String name;
    private int sex;
    private String phone;
    private String idCard;
    private String birthday;
    private String province;
    private String city;
    private String district;
    private String address;
    private String product;
    private int type;
    private int state;
    private int level;
    private String time;
    /**
     * money is an int here but a String in the contract records.
     */
    private int money;
    private int days;
    /**
     * Each element type must itself be Serializable, or writing out this customer fails with
     * NotSerializableException once a list holds elements.
     */
    private List<DebtContractsBean> debtContracts;
    private List<StockContractsBean> stockContracts;
    private List<ApiContractsBean> apiContracts;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        // Both null and the four-letter text "null" read back as "", so views can show the name
        // without a null check. Any other text, such as "abc", comes back unchanged.
        return name!=null&&!TextUtils.equals(name,"null")?name:"";
    }

    public void setName(String name) {
        // The value is stored as given; the mapping of null happens only on read.
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPhone() {
        // A stored null or "null" gives "", so to callers an empty phone and a missing one look
        // alike.
        return phone!=null&&!TextUtils.equals(phone,"null")?phone:"";
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCard() {
        return idCard!=null&&!TextUtils.equals(idCard,"null")?idCard:"";
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getBirthday() {
        return birthday!=null&&!TextUtils.equals(birthday,"null")?birthday:"";
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province!=null&&!TextUtils.equals(province,"null")?province:"";
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city!=null&&!TextUtils.equals(city,"null")?city:"";
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district!=null&&!TextUtils.equals(district,"null")?district:"";
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address!=null&&!TextUtils.equals(address,"null")?address:"";
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProduct() {
        // product is text on the customer, unlike the int product of the debt and stock contracts.
        return product!=null&&!TextUtils.equals(product,"null")?product:"";
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getTime() {
        // time is kept as the text it was set to; no date parsing happens here.
        return time!=null&&!TextUtils.equals(time,"null")?time:"";
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public List<DebtContractsBean> getDebtContracts() {
        // The list is returned as stored. It is null until set, so callers must check, and changes
        // to the returned list change this customer.
        return debtContracts;
    }

    public void setDebtContracts(List<DebtContractsBean> debtContracts) {
        this.debtContracts = debtContracts;
    }

    public List<StockContractsBean> getStockContracts() {
        return stockContracts;
    }

    public void setStockContracts(List<StockContractsBean> stockContracts) {
        this.stockContracts = stockContracts;
    }

    public List<ApiContractsBean> getApiContracts() {
        return apiContracts;
    }

    public void setApiContracts(List<ApiContractsBean> apiContracts) {
        this.apiContracts = apiContracts;
    }

    /**
     * 债权合同
     */
    public static class DebtContractsBean implements Serializable {
        private String number;
        /**
         * product is an int here, while ApiContractsBean and the customer hold it as text.
         */
        private int product;
        private String startDate;
        private String endDate;
        /**
         * loan is text, so any number inside it must be read by the caller.
         */
        private String loan;

        public String getNumber() {
            return number!=null&&!TextUtils.equals(number,"null")?number:"";
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getProduct() {
            return product;
        }

        public void setProduct(int product) {
            this.product = product;
        }

        /**
         * Dates stay strings in whatever format they were set in, and "null" becomes "".
         */
        public String getStartDate() {
            return startDate!=null&&!TextUtils.equals(startDate,"null")?startDate:"";
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public String getEndDate() {
            return endDate!=null&&!TextUtils.equals(endDate,"null")?endDate:"";
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public String getLoan() {
            return loan!=null&&!TextUtils.equals(loan,"null")?loan:"";
        }

        public void setLoan(String loan) {
            this.loan = loan;
        }
    }

    /**
     * 股权合同
     */
    public static class StockContractsBean implements Serializable {
        private String number;
        private int product;
        private String signDate;
        /**
         * buy is an int and reads 0 when never set.
         */
        private int buy;
        /**
         * money is text here, unlike the customer's int money, and a missing value reads as "".
         */
        private String money;
        private String stockAmount;

        public String getNumber() {
            return number!=null&&!TextUtils.equals(number,"null")?number:"";
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getProduct() {
            return product;
        }

        public void setProduct(int product) {
            this.product = product;
        }

        public String getSignDate() {
            return signDate!=null&&!TextUtils.equals(signDate,"null")?signDate:"";
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public int getBuy() {
            return buy;
        }

        public void setBuy(int buy) {
            this.buy = buy;
        }

        public String getMoney() {
            return money!=null&&!TextUtils.equals(money,"null")?money:"";
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getStockAmount() {
            return stockAmount!=null&&!TextUtils.equals(stockAmount,"null")?stockAmount:"";
        }

        public void setStockAmount(String stockAmount) {
            this.stockAmount = stockAmount;
        }
    }

    /**
     * 准客户合同
     */
    public static class ApiContractsBean implements Serializable {
        /**
         * Every field of this record is text, so each getter maps null and "null" to "".
         */
        private String number;
        private String date;
        private String money;
        private String product;

        public String getNumber() {
            return number!=null&&!TextUtils.equals(number,"null")?number:"";
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getDate() {
            return date!=null&&!TextUtils.equals(date,"null")?date:"";
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getMoney() {
            return money!=null&&!TextUtils.equals(money,"null")?money:"";
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getProduct() {
            // The same text rule applies to the last field.
            return product!=null&&!TextUtils.equals(product,"null")?product:"";
        }

        public void setProduct(String product) {
            this.product = product;
        }
    }
}
