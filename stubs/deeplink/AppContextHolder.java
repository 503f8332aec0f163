// Stands in for the delegate that DeepLinkDispatch's processor generates for the @DeepLinkHandler activity
// (DeepLinkActivity names it deeplink.AppContextHolder): dispatches over the module's registry.
package deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Collections;

public final class AppContextHolder extends BaseDeepLinkDelegate {
    public AppContextHolder(DeepLinkModuleImpl registry) {
        super(Collections.singletonList(registry));
    }
}
