/*
 * Empty class marked for DeepLinkDispatch, whose annotation processor generates this module's
 * deep-link registry.
 */
package app.deeplink

import com.airbnb.deeplinkdispatch.DeepLinkModule

@DeepLinkModule()
class AppDeepLinkModule
