package com.zendenor.ihr.zlb.bean;

/**
 * Holds an invoice request: a title and title name, the content, and the recipient's name, phone,
 * email code and address. Unlike the order beans it is not Serializable, so it cannot travel as a
 * Serializable extra without change.
 */
public class InvoiceBean {

    private String title;
    /**
     * The underscores carry into the accessor names, such as getTitle_name, so anything that maps
     * properties by name must use them too.
     */
    private String title_name;
    private String content;

    /**
     * These recipient fields are unchecked strings, so empty or malformed values pass through
     * untouched.
     */
    private String rcv_name;
    private String phone;
    private String email_code;
    private String address;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_name() {
        return title_name;
    }

    public void setTitle_name(String title_name) {
        this.title_name = title_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getRcv_name() {
        return rcv_name;
    }

    public void setRcv_name(String rcv_name) {
        this.rcv_name = rcv_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail_code() {
        return email_code;
    }

    public void setEmail_code(String email_code) {
        this.email_code = email_code;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
