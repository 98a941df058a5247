// Stand-in for easypermissions' AfterPermissionGranted (pub.devrel.easypermissions); the library's
// support-library version is not served by any registry (3.x is AndroidX only). Marks a method that
// EasyPermissions runs again once every permission of the request with this code is granted.
package pub.devrel.easypermissions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface AfterPermissionGranted {
    int value();
}
