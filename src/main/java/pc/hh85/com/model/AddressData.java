/*
 * Plain holder for one address entry whose fields are all strings and null until set;
 * AddressAdapter shows only name and address.
 */
package pc.hh85.com.model;

public class AddressData {
    /**
     * lat and lng are stored as strings, unparsed, so any numeric use must convert them first.
     */
    private String name, address, city, district, lat, lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
