/*
 * Plain holder for one order row as shown by OrderAdapter: id, title, address, time and zhuangtai,
 * all strings and null until set.
 */
package pc.hh85.com.model;

public class OrderData {
    /**
     * time is shown exactly as stored, with no date parsing or formatting here.
     */
    private String id, title, address, time, zhuangtai;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getZhuangtai() {
        return zhuangtai;
    }

    public void setZhuangtai(String zhuangtai) {
        this.zhuangtai = zhuangtai;
    }
}
