package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class carrying compiler-generated metadata (kept at run time). */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassMetadata {
}
