// Stand-in for DeepLinkDispatch's com.airbnb.deeplinkdispatch.DeepLinkHandler: marks the activity that dispatches
// deep links of the named @DeepLinkModule classes.
package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DeepLinkHandler {
    Class<?>[] value();
}
