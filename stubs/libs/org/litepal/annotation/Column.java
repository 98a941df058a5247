// Stand-in for LitePal's Column annotation (org.litepal.annotation); LitePal is not served by any
// registry. Marks a field's column as unique and gives its default value in the table's definition.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean unique() default false;

    String defaultValue() default "";
}
