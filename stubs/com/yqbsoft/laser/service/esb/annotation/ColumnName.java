// Stand-in for the laser framework's ColumnName, which names a bean field's column.
package com.yqbsoft.laser.service.esb.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ColumnName {
	String value();
}
