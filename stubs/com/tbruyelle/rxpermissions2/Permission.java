// Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2), a runtime-permission helper that is not
// served on Maven Central (only JitPack). Written from its callers here: one answer per permission name.
package com.tbruyelle.rxpermissions2;

/**
 * The answer for one permission, as emitted by {@link RxPermissions#requestEach(String...)}.
 */
public class Permission {
    public final String name;
    /**
     * Unlike RxPermissions, whose Permission also carries shouldShowRequestPermissionRationale,
     * this stub keeps only the name and whether it was granted.
     */
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted + '}';
    }
}
