// Stand-in for DeepLinkDispatch's com.airbnb.deeplinkdispatch.DeepLinkModule: marks a module whose @DeepLink
// elements the processor gathers into a registry (here written out in stubs/deeplink/DeepLinkModuleImpl).
package com.airbnb.deeplinkdispatch;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface DeepLinkModule {
}
