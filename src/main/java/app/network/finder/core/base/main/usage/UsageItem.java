package app.network.finder.core.base.main.usage;

/**
 * One row of the Data Use list: the day's label and its Wi-Fi, mobile and total usage as shown.
 */
public class UsageItem {
    private String date;
    private String wifi;
    private String mobile;
    private String total;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
