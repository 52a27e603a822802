/*
 * Envelope of an ESB reply: a success flag, a message and the payload as untyped JSON data.
 */
package cn.com.qj.bff.core.bean;

public class HtmlJsonReBean {
    /**
     * This defaults to false, so an envelope built locally, or a reply without the flag, counts as
     * failed.
     */
    private boolean success;
    private String msg;
    private Object dataObj;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getDataObj() {
        return dataObj;
    }

    public void setDataObj(Object dataObj) {
        this.dataObj = dataObj;
    }
}
