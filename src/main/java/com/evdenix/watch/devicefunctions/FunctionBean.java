/*
 * A plain holder for one function row. Type and name are fixed at construction, while the
 * right-hand state can be set later and is read by WatchRecyManagerAdapter when it binds the row.
 */
package com.evdenix.watch.devicefunctions;

/**
 * One row of a watch's function list: what it does (its type, which the screen acts on), its
 * name, and on the right, when needRight is set, the current state as text.
 */
public class FunctionBean {
    private final String functionType;
    private final String name;
    /**
     * False by default, so a row shows no state until this is set.
     */
    private boolean needRight;
    private int status;
    private String statusStr;

    public FunctionBean(String functionType, String name) {
        this.functionType = functionType;
        this.name = name;
    }

    public String getFunctionType() {
        return functionType;
    }

    public String getName() {
        return name;
    }

    public boolean isNeedRight() {
        return needRight;
    }

    public void setNeedRight(boolean needRight) {
        this.needRight = needRight;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }
}
