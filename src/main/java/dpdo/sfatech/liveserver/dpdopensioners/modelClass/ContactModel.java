/*
 * Holds one contact entry's phone number, email, address, city, office and location as plain
 * strings behind getter and setter pairs.
 */
package dpdo.sfatech.liveserver.dpdopensioners.modelClass;

public class ContactModel {
    /**
     * The fields are package-private, so classes in modelClass can bypass the setters; with no
     * constructor or defaults, unset fields read as null.
     */
    String str_phoneno;
    String str_emailid;
    String str_address;
    String str_city;
    String str_office;
    String str_location;

    public String getStr_office() {
        return str_office;
    }

    public void setStr_office(String str_office) {
        this.str_office = str_office;
    }

    public String getStr_city() {
        return str_city;
    }

    public void setStr_city(String str_city) {
        this.str_city = str_city;
    }

    public String getStr_location() {
        return str_location;
    }

    public void setStr_location(String str_location) {
        this.str_location = str_location;
    }

    public String getStr_address() {
        return str_address;
    }

    public void setStr_address(String str_address) {
        this.str_address = str_address;
    }

    public String getStr_emailid() {
        return str_emailid;
    }

    public void setStr_emailid(String str_emailid) {
        this.str_emailid = str_emailid;
    }

    public String getStr_phoneno() {
        return str_phoneno;
    }

    public void setStr_phoneno(String str_phoneno) {
        this.str_phoneno = str_phoneno;
    }
}
