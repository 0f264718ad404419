/*
 * Declares an annotation with no elements that can mark only type declarations.
 */
package com.garvato.modelio.javadesigner.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source retention drops the mark from class files, so reflection cannot see it at runtime.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.SOURCE)
public @interface DataType {
}
